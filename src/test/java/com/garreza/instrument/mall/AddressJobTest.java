/*
 * Works the address pages against the stub server's addresses table. It covers the edit page's
 * refusals on save, the region picker wheels, editing an existing row, and the manage page's
 * default choice and delete. save taps save and waits for a given snackbar text; turn taps a wheel
 * below its centre; saved reads table rows back by index. Each test logs in first, and the later
 * ones seed rows with address().
 */
package com.garreza.instrument.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garreza.instrument.R;
import com.garreza.instrument.mine.address.AddressEditActivity;
import com.garreza.instrument.mine.address.AddressListActivity;
import com.garreza.instrument.mine.address.AddressManageListActivity;

import org.junit.Test;

import java.util.Map;

import stubserver.StubServer;

/** Addresses: add and edit with the region picker, refusals, manage (default, delete). */
public class AddressJobTest extends MallTestBase {

    /**
     * Rows are read by insertion index, so 0 is the first address added.
     */
    private Map<String, Object> saved(int index) {
        return server.table("addresses").get(index);
    }

    /** A tap on a wheel, steps items below its centre line; the wheel turns there and reports it. */
    private static void turn(View wheel, int steps) {
        // The item height is taken as twice 15 scaled pixels; with a scaledDensity of 1 that is 30
        // px, so one step taps 30 px below the centre.
        float itemHeight = wheel.getResources().getDisplayMetrics().scaledDensity * 15 * 2;
        float y = wheel.getHeight() / 2f + steps * itemHeight;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap rather than a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, y, 0));
        idle(1000);
    }

    private static void type(AddressEditActivity edit, int id, String text) {
        ((EditText) edit.findViewById(id)).setText(text);
    }

    /**
     * refusal is both the wait's label and the exact snackbar text expected.
     */
    private static void save(AddressEditActivity edit, String refusal) {
        edit.findViewById(R.id.save).performClick();
        waitFor(refusal, () -> {
            idle(50); // the bar before it slides out first
            return refusal.equals(snackbar(edit));
        });
    }

    @Test
    public void addWithTheRegionPickerThenEdit() {
        login("13800000008", "secret8");
        AddressListActivity list = open(AddressListActivity.class, new Intent());
        list.findViewById(R.id.add_address).performClick();
        AddressEditActivity add = next(list, AddressEditActivity.class);
        // The refusals come in the order the page checks its fields: receiver, phone, phone form
        // (10 digits are refused, 11 pass), region, then detail; filling each field moves the
        // refusal on to the next one.
        save(add, "请输入收货人");
        type(add, R.id.receiver, "王五");
        save(add, "请输入手机号码");
        type(add, R.id.receiver_phone, "1391234567");
        save(add, "请输入正确的手机号码");
        type(add, R.id.receiver_phone, "13912345678");
        save(add, "请选择所在地区");

        // The picker: 浙江省 (the next province) and the second district of its first city.
        add.findViewById(R.id.select_address).performClick();
        idle(100);
        turn(add.findViewById(R.id.loop_day), 1);
        turn(add.findViewById(R.id.loop_time), 1);
        add.findViewById(R.id.submit).performClick();
        String region = shown(add, R.id.select_address);
        // Only the prefix is fixed here; the district part is checked against the saved county
        // below.
        assertTrue(region, region.startsWith("浙江省杭州市"));
        save(add, "请输入详细地址");
        // No row is written while any refusal stands.
        assertTrue(server.table("addresses").isEmpty());
        type(add, R.id.detail_address, "文三路2号");
        add.findViewById(R.id.save).performClick();
        waitFor("saved", add::isFinishing);
        assertEquals("王五", saved(0).get("consignee"));
        assertEquals("浙江省", saved(0).get("province"));
        assertEquals("杭州市", saved(0).get("city"));
        assertEquals(region, "浙江省杭州市" + saved(0).get("county"));
        // The first address becomes the default, although no default was chosen on the page.
        assertEquals("the first address is the default", 1, saved(0).get("defaultFlag"));

        // The list shows it; its setting opens it for editing.
        list = open(AddressListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.address_list);
        waitFor("list", () -> items(rows) == 1);
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.tag_default).getVisibility());
        row(rows, 0).findViewById(R.id.setting).performClick();
        AddressEditActivity edit = next(list, AddressEditActivity.class);
        assertEquals("王五", ((EditText) edit.findViewById(R.id.receiver)).getText().toString());
        assertEquals(region, shown(edit, R.id.select_address));
        type(edit, R.id.receiver, "王六");
        edit.findViewById(R.id.save).performClick();
        waitFor("updated", edit::isFinishing);
        // The edit updates the same row rather than adding another one.
        assertEquals(1, server.table("addresses").size());
        assertEquals("王六", saved(0).get("consignee"));
        // The detail address, which was not touched, is kept.
        assertEquals("文三路2号", saved(0).get("address"));
    }

    @Test
    public void editingTheDefaultKeepsItDefault() {
        StubServer.Account user = login("13800000010", "secret10");
        address(user, "张三", "广州市", 0);
        // The second row is seeded with the last argument 1 and is the one edited, so the assert
        // below checks that its flag survives the save.
        address(user, "李四", "深圳市", 1);
        AddressListActivity list = open(AddressListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.address_list);
        waitFor("list", () -> items(rows) == 2);
        row(rows, 1).findViewById(R.id.setting).performClick();
        AddressEditActivity edit = next(list, AddressEditActivity.class);
        type(edit, R.id.detail_address, "二路2号");
        edit.findViewById(R.id.save).performClick();
        waitFor("updated", edit::isFinishing);
        assertEquals("二路2号", saved(1).get("address"));
        assertEquals(1, saved(1).get("defaultFlag"));
    }

    @Test
    public void manageSetsTheDefaultAndDeletes() {
        StubServer.Account user = login("13800000009", "secret9");
        int first = address(user, "张三", "广州市", 1);
        int second = address(user, "李四", "深圳市", 0);
        address(user, "赵七", "广州市", 0);

        AddressManageListActivity manage = open(AddressManageListActivity.class, new Intent());
        RecyclerView rows = manage.findViewById(R.id.address_list);
        waitFor("list", () -> items(rows) == 3);
        // Row 0's default tag hides as soon as row 2 is ticked, before the choice is sent with
        // right_tv.
        row(rows, 2).findViewById(R.id.default_checkbox).performClick();
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.tag_default).getVisibility());
        manage.findViewById(R.id.right_tv).performClick();
        waitFor("default saved", manage::isFinishing);
        // After the save exactly one row is default: row 0 is cleared and row 2 is set.
        assertEquals(0, saved(0).get("defaultFlag"));
        assertEquals(1, saved(2).get("defaultFlag"));

        // Deleting the default leaves another one default.
        AddressManageListActivity again = open(AddressManageListActivity.class, new Intent());
        RecyclerView list = again.findViewById(R.id.address_list);
        waitFor("list", () -> items(list) == 3);
        row(list, 2).findViewById(R.id.del_address).performClick();
        // The confirm button is found by its text in the dialog's window.
        text(again.getWindow().getDecorView(), "确定").performClick();
        waitFor("deleted", () -> items(list) == 2);
        assertEquals("删除成功", snackbar(again));
        // Rows 0 and 1 keep the ids first and second, so the deleted row was row 2, the default,
        // and row 0 then carries the default.
        assertEquals(first, ((Number) saved(0).get("id")).intValue());
        assertEquals(second, ((Number) saved(1).get("id")).intValue());
        assertEquals(1, saved(0).get("defaultFlag"));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tag_default).getVisibility());
    }

    @Test
    public void manageSetsAFirstDefault() {
        StubServer.Account user = login("13800000009", "secret9");
        address(user, "张三", "广州市", 0);
        address(user, "李四", "深圳市", 0);
        AddressManageListActivity manage = open(AddressManageListActivity.class, new Intent());
        RecyclerView rows = manage.findViewById(R.id.address_list);
        waitFor("list", () -> items(rows) == 2);
        // Neither row starts as default; ticking row 1 and saving makes it the only default.
        row(rows, 1).findViewById(R.id.default_checkbox).performClick();
        manage.findViewById(R.id.right_tv).performClick();
        waitFor("default saved", manage::isFinishing);
        assertEquals(0, saved(0).get("defaultFlag"));
        assertEquals(1, saved(1).get("defaultFlag"));
    }
}
