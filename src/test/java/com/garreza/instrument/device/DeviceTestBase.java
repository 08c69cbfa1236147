package com.garreza.instrument.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.garreza.instrument.AppTestBase;
import com.garreza.instrument.Instrument;
import com.garreza.instrument.R;
import com.garreza.instrument.coreFunction.device.activity.DeviceIntroduceActivity;
import com.garreza.instrument.coreFunction.nursingMode.NursingModeListActivity;
import com.garreza.instrument.main.activity.MainActivity;
import com.garreza.instrument.main.activity.StartActivity;
import com.garreza.instrument.networkService.UrlConfig;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.DeviceRoutes;
import stubserver.StubServer;

/**
 * The device jobs' setting: a logged-in user, the instrument in reach (not yet connected), the instrument's models,
 * a recommended combo and the guides on the server; and ways to reach the device page from the start and to find
 * what a screen shows.
 */
abstract class DeviceTestBase extends AppTestBase {

    static final String MAC = "A4:C1:38:00:00:01";
    static final String NAME = "MESMOOTH-01";

    StubServer.Account user;
    Instrument instrument;
    Map<String, Object> lift;
    Map<String, Object> ice;
    int combo;

    @Before
    public void seedDevice() {
        user = login("13800000001", "123456");
        instrument = new Instrument(MAC, NAME);
        lift = DeviceRoutes.addHardwareModel(server, "提拉紧致", "0x01", "0x01\r,0x02\r,0x03", 480, "紧致轮廓", "步骤：由下往上提拉");
        lift.put("modelVideoUrl", server.url() + "/files/lift.mp4");
        ice = DeviceRoutes.addHardwareModel(server, "冰敷镇静", "0x06", "0x01", 360, "镇静舒缓", "步骤：轻贴面部");
        combo = DeviceRoutes.addCombo(server, "日常护理", "1002", lift.get("id"), "0x02", 120, ice.get("id"), "0x01", 60);
        DeviceRoutes.addGuide(server, UrlConfig.getPreNurseOperateGuide, "清洁", "第一步：清洁面部");
        DeviceRoutes.addGuide(server, UrlConfig.getPreNurseOperateGuide, "精华", "第二步：涂抹精华");
        DeviceRoutes.addGuide(server, UrlConfig.getPreNurseFaceSure, "确认", "请确认面部已清洁干爽");
        DeviceRoutes.addGuide(server, UrlConfig.getPreTestSkinModel, "测肤", "第一步：擦干面部");
        DeviceRoutes.addGuide(server, UrlConfig.getHardwareEquipLinkPreOperators, "开机", "第一步：长按开机键");
    }

    @After
    public void dropConnections() {
        BleManager.getInstance().destroy();
    }

    /** Equipment the user saved before. */
    void equip(String name, String mac) {
        server.table("equipment").add(StubServer.obj("id", server.newId(), "userId", user.id(), "equipName", name, "equipUuid", mac));
    }

    /** From the start, with the stored login, to the home tab and its instrument entry: the device page. */
    DeviceIntroduceActivity devicePage() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle(2100);
        MainActivity main = follow(start, MainActivity.class);
        main.findViewById(R.id.lin_beauty_instrument).performClick();
        DeviceIntroduceActivity page = follow(main, DeviceIntroduceActivity.class);
        waitFor("the device list", () -> text(page, "绑定设备") != null);
        return page;
    }

    /** From the start to the plans: the device page's nursing entry with the saved instrument and no run yet. */
    NursingModeListActivity modeList() {
        equip("我的美容仪", MAC);
        prefs.setString("recentConnectDeviceName", NAME);
        prefs.setString("recentConnectDeviceMac", MAC);
        DeviceIntroduceActivity page = devicePage();
        page.findViewById(R.id.to_nursing).performClick();
        return next(page, NursingModeListActivity.class);
    }

    /** Taps the page of the device page's pager that carries that name. */
    static void openPage(DeviceIntroduceActivity page, String name) {
        ((View) text(page, name).getParent()).findViewById(R.id.iv_target).performClick();
    }

    /** Waits for the activity to start the next one, and starts it. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        return open(from, expected).get();
    }

    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> expected) {
        waitFor(expected.getSimpleName(), () -> started(from) != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }

    static Intent started(Activity from) {
        return shadowOf(from).peekNextStartedActivity();
    }

    /** Pauses, stops and destroys a finishing activity, as Android does when the next one is up. */
    static void close(ActivityController<?> controller) {
        controller.pause().stop().destroy();
    }

    /** The shown view whose text is that, anywhere in the activity's window (popups and snackbars too), or null. */
    static View text(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the item of the row (of a list) that shows rowText, e.g. its swipe menu's 删除. */
    static void clickInRow(Activity activity, String rowText, String item) {
        View row = text(activity, rowText);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        find(row, item).performClick();
    }

    static void click(Activity activity, String text) {
        waitFor(text, () -> text(activity, text) != null);
        View view = text(activity, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static void assertShows(Activity activity, String text) {
        waitFor("\"" + text + "\" on " + activity.getClass().getSimpleName(), () -> text(activity, text) != null);
    }

    /** Lets the clock run on until the countdown shows that (Robolectric's frames may hold a tick back a little). */
    static void ticksTo(Activity activity, String time) {
        for (int i = 0; i < 20 && text(activity, time) == null; i++) {
            idle(100);
        }
        assertShows(activity, time);
    }

    /** The latest Toast's text, a plain one or utilcode's ToastUtils' own view. */
    static String toast() {
        idle(100);
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    static void assertNotShown(Activity activity, String text) {
        waitFor("\"" + text + "\" gone from " + activity.getClass().getSimpleName(), () -> text(activity, text) == null);
    }
}
