/*
 * Checks where the device page's entries lead, a saved device's detail page, and the nursing entry
 * when no device is saved. The first test only reads the intents the page starts and their extras;
 * expect waits for each intent, asserts its target and returns it without building the next
 * screen. The stub server's equipment and nurseSteps tables, together with the recentConnectDevice
 * and connectDeviceMac preferences, decide what each entry does. The detail test builds the next
 * screens with next to play the video, connect and delete.
 */
package com.garreza.instrument.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.clj.fastble.BleManager;
import com.garreza.instrument.R;
import com.garreza.instrument.coreFunction.device.activity.DeviceDetailActivity;
import com.garreza.instrument.coreFunction.device.activity.DeviceIntroduceActivity;
import com.garreza.instrument.coreFunction.device.activity.DeviceIntroduceVideoActivity;
import com.garreza.instrument.coreFunction.device.activity.GuideActivity;
import com.garreza.instrument.coreFunction.device.activity.NursingProjectActivity;
import com.garreza.instrument.coreFunction.nursingMode.NursingModeListActivity;
import com.garreza.instrument.networkService.entity.core.CustomMode;

import org.junit.Test;

import java.util.List;

import cn.jzvd.Jzvd;
import stubserver.DeviceRoutes;
import stubserver.HomeRoutes;

/** The device page, its entries, and a device's own page. */
public class DevicePagesJobTest extends DeviceTestBase {

    /**
     * Unlike the base class's open, this takes the started intent off the shadow without building
     * the next activity, so the caller can read its extras. It fails when the intent names another
     * class. Because getNextStartedActivity removes the intent, a later call sees only the page's
     * next start.
     */
    private static Intent expect(DeviceIntroduceActivity page, Class<?> next) {
        waitFor(next.getSimpleName(), () -> started(page) != null);
        Intent intent = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void devicePageLeadsToNursingSkinTestAndBinding() {
        // A saved device plus a recent device in prefs make the nursing entry connect to it
        // instead of asking the user to bind one.
        equip("我的美容仪", MAC);
        prefs.setString("recentConnectDeviceName", NAME);
        prefs.setString("recentConnectDeviceMac", MAC);
        DeviceIntroduceActivity page = devicePage();
        assertShows(page, "我的美容仪");

        // No run yet: nursing connects the recent instrument, then offers the plans.
        page.findViewById(R.id.to_nursing).performClick();
        // With no run in nurseSteps, the entry goes to the plan list after connecting, and
        // connectDeviceMac then holds the MAC.
        expect(page, NursingModeListActivity.class);
        assertTrue(BleManager.getInstance().isConnected(MAC));
        assertEquals(MAC, prefs.getString("connectDeviceMac", ""));

        // A run with its first step done goes on at the second step.
        DeviceRoutes.selectCombo(server, user, combo, 1);
        server.table("nurseSteps").get(0).put("status", 1);
        page.findViewById(R.id.to_nursing).performClick();
        Intent run = expect(page, NursingProjectActivity.class);
        assertEquals(1, run.getIntExtra("projectIndex", -1));
        List<CustomMode> steps = run.getParcelableArrayListExtra("guideArr");
        // Index 1 is the combo's second model, ice, with the gear 0x01 that the combo gives it in
        // the base class.
        assertEquals("冰敷镇静", steps.get(1).getModelName());
        assertEquals("0x01", steps.get(1).getModelGear());

        page.findViewById(R.id.detect_skin).performClick();
        Intent detect = expect(page, GuideActivity.class);
        // Both the skin test and binding open GuideActivity, and the pageType extra tells them
        // apart. The bind guide carries the guide registered under
        // getHardwareEquipLinkPreOperators.
        assertEquals(GuideActivity.PAGE_RESC_DETECT_SKIN, detect.getStringExtra("pageType"));

        openPage(page, "绑定设备");
        Intent bind = expect(page, GuideActivity.class);
        assertEquals(GuideActivity.PAGE_RESC_SINGLE_GUIDE, bind.getStringExtra("pageType"));
        assertEquals("第一步：长按开机键", ((CustomMode) bind.getParcelableArrayListExtra("guideArr").get(0)).getModelOperateDesc());
    }

    @Test
    public void deviceDetailPlaysTheVideoConnectsAndDeletesTheDevice() {
        equip("我的美容仪", MAC);
        DeviceIntroduceActivity page = devicePage();
        openPage(page, "我的美容仪");
        DeviceDetailActivity detail = next(page, DeviceDetailActivity.class);
        assertShows(detail, "设备名称：我的美容仪");
        assertShows(detail, "连接状态：未连接");
        String film = server.url() + "/files/intro.mp4";
        // The conf file is added only after the detail page is up, and the video page still finds
        // it.
        HomeRoutes.addConfFile(server, "app_product_video", film, "一分钟了解美容仪");
        detail.findViewById(R.id.video).performClick();
        DeviceIntroduceVideoActivity video = next(detail, DeviceIntroduceVideoActivity.class);
        assertShows(video, "一分钟了解美容仪");
        assertEquals(film, ((Jzvd) video.findViewById(R.id.jz_video)).jzDataSource.getCurrentUrl());

        click(detail, "连接设备");
        assertShows(detail, "连接状态：已连接");
        // Connecting from the detail page stores the MAC under recentConnectDeviceMac.
        assertEquals(MAC, prefs.getString("recentConnectDeviceMac", ""));

        // Opened again, the device shows as the connected one; deleting it forgets and drops the connection.
        openPage(page, "我的美容仪");
        detail = next(page, DeviceDetailActivity.class);
        // For the device that is already connected, the bind view is hidden.
        assertFalse(detail.findViewById(R.id.bind).isShown());
        click(detail, "删除设备");
        click(detail, "确定");
        DeviceDetailActivity closing = detail;
        waitFor("the detail closes", closing::isFinishing);
        // Deleting empties equipment, clears recentConnectDeviceMac and drops the Bluetooth
        // connection. The device page then falls back to 绑定设备.
        assertTrue(server.table("equipment").isEmpty());
        assertEquals("", prefs.getString("recentConnectDeviceMac", ""));
        assertFalse(BleManager.getInstance().isConnected(MAC));
        assertNotShown(page, "我的美容仪");
        assertShows(page, "绑定设备");
    }

    @Test
    public void nursingWithNoInstrumentBoundAsksToBindOne() {
        DeviceIntroduceActivity page = devicePage();
        // With nothing in equipment, the page shows the message in its own window and starts no
        // activity.
        page.findViewById(R.id.to_nursing).performClick();
        assertShows(page, "您未绑定任何设备，请先绑定并连接");
        assertNull(started(page));
    }
}
