/*
 * Covers the first pairing of the simulated Instrument (MAC and NAME from DeviceTestBase) and the
 * Bluetooth test page. The pairing test goes from the device page's bind entry through the guide
 * to the scan menu and grants the location permissions by hand. It then taps the found instrument
 * and checks the saved equipment row, the toast, the stored MAC and the device page's list. On
 * that connection, the test page writes typed hex to the instrument and shows its reply. The
 * second test opens the test page with nothing connected and checks that nothing is written.
 */
package com.garreza.instrument.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.garreza.instrument.R;
import com.garreza.instrument.coreFunction.device.activity.BluetoothMenuActivity;
import com.garreza.instrument.coreFunction.device.activity.BluetoothTestActivity;
import com.garreza.instrument.coreFunction.device.activity.DeviceIntroduceActivity;
import com.garreza.instrument.coreFunction.device.activity.GuideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/** Finding the instrument, connecting and saving it; the write/notify test page. */
public class BluetoothJobTest extends DeviceTestBase {

    @Test
    public void scanConnectAndSaveTheInstrumentThenTalkToIt() {
        // devicePage goes from the start screen with the stored login to the device page and waits
        // until 绑定设备 is shown.
        DeviceIntroduceActivity page = devicePage();
        openPage(page, "绑定设备");
        GuideActivity guide = next(page, GuideActivity.class);
        assertShows(guide, "长按开机键");
        guide.findViewById(R.id.next_step).performClick();
        BluetoothMenuActivity menu = next(guide, BluetoothMenuActivity.class);
        // The guide finishes itself when it moves on to the scan menu.
        assertTrue(guide.isFinishing());

        // The scan waits for the location permissions.
        waitFor("the permission request", () -> shadowOf(menu).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(menu).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        assertNotShown(menu, NAME);
        // Robolectric gives no permission answer by itself. The shadow application grants both
        // permissions, and the test calls onRequestPermissionsResult with the request's own code
        // and names and one PERMISSION_GRANTED per name.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        menu.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);

        assertShows(menu, "点击连接");
        click(menu, NAME);
        // Tapping the name connects to the instrument and saves it. The first equipment row must
        // hold the shown name, and the MAC as equipUuid.
        waitFor("the equipment saved", () -> !server.table("equipment").isEmpty());
        Map<String, Object> saved = server.table("equipment").get(0);
        assertEquals(NAME, saved.get("equipName"));
        assertEquals(MAC, saved.get("equipUuid"));
        waitFor("the list closes", menu::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // connectDeviceMac in prefs holds the connected instrument. The device page, still alive
        // behind the menu, now lists it.
        assertEquals(MAC, prefs.getString("connectDeviceMac", ""));
        assertShows(page, NAME);

        // The test page writes what is typed as hex to ae01 and shows what ae02 notifies; nothing typed, nothing sent.
        BluetoothTestActivity test = Robolectric.buildActivity(BluetoothTestActivity.class,
                new Intent(page, BluetoothTestActivity.class)).setup().get();
        assertShows(test, "打开通知成功");
        test.findViewById(R.id.btn).performClick();
        // Idling 500 ms gives any write time to reach instrument.written before the check that it
        // is empty.
        idle(500);
        assertTrue(instrument.written.isEmpty());
        ((EditText) test.findViewById(R.id.et)).setText("A55A0F8301000001030202CC33C33C");
        test.findViewById(R.id.btn).performClick();
        // The reply is shown as the simulated instrument notified it. The written list holds the
        // typed text exactly as entered.
        assertShows(test, "接收到消息是：a55a098403cc33c33c");
        assertEquals(Arrays.asList("A55A0F8301000001030202CC33C33C"), instrument.written);
    }

    @Test
    public void theTestPageWithNoInstrumentConnectedSendsNothing() {
        // Built without an intent and with no connection, the page shows only its title, and a
        // typed message is not written.
        BluetoothTestActivity test = Robolectric.buildActivity(BluetoothTestActivity.class).setup().get();
        assertShows(test, "测试蓝牙发送和接收数据");
        ((EditText) test.findViewById(R.id.et)).setText("A55A0F8301000001030202CC33C33C");
        test.findViewById(R.id.btn).performClick();
        idle(500);
        assertTrue(instrument.written.isEmpty());
    }
}
