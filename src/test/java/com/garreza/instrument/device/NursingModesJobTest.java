/*
 * Tests the plan list and plans of one's own, built from the instrument's models that the base
 * class seeds. The main test first checks that a left swipe on a recommended plan opens nothing.
 * It then builds a plan in CustomNursingModeListActivity: an empty save is refused, lift is added
 * with the strong gear and the longest time, a duplicate is refused, and ice is added and removed.
 * Next it saves the plan and checks the nurseCombos row, and hands the result back to the list by
 * hand. Finally it selects the plan, which writes nurseSteps, and deletes it. The second test
 * checks that a step just added can be opened again.
 */
package com.garreza.instrument.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garreza.instrument.R;
import com.garreza.instrument.coreFunction.device.activity.GuideActivity;
import com.garreza.instrument.coreFunction.nursingMode.CustomNursingModeListActivity;
import com.garreza.instrument.coreFunction.nursingMode.NursingModeDetailActivity;
import com.garreza.instrument.coreFunction.nursingMode.NursingModeListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

import stubserver.DeviceRoutes;

/** The plans, a plan of one's own built from the instrument's modes, selecting it and deleting it. */
public class NursingModesJobTest extends DeviceTestBase {

    /** Turns the time wheel to its end with a few full-height drags, and lets it settle. */
    private static void turnWheelToEnd(View wheel) {
        // The first idle comes before the wheel's size is read. Each pass drags from the bottom
        // edge to the top edge in 300 ms, lifts 300 ms later and idles a second to settle. Three
        // passes bring the wheel to its end, which the test later reads as 10分钟.
        idle(100);
        float x = wheel.getWidth() / 2f;
        for (int i = 0; i < 3; i++) {
            long t = SystemClock.uptimeMillis();
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, wheel.getHeight() - 1, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, x, 1, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, 1, 0));
            idle(1000);
        }
    }

    @Test
    public void buildSelectAndDeleteAPlanOfOnesOwn() {
        NursingModeListActivity list = modeList();
        assertShows(list, "日常护理");
        // A left swipe across a recommended plan, whose row has no menu, is no tap.
        View row = text(list, "日常护理");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        long t = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f;
        // The drag starts at 80% of the width and moves 10% left every 20 ms, six times, then
        // lifts at 20% after 140 ms. On a 1000 px row, x goes 800, 700, 600, 500, 400, 300, 200.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.getWidth() * 0.8f, y, 0));
        for (int i = 1; i <= 6; i++) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, row.getWidth() * (0.8f - 0.1f * i), y, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 140, MotionEvent.ACTION_UP, row.getWidth() * 0.2f, y, 0));
        idle(100);
        assertNull(shadowOf(list).getNextStartedActivity());
        list.findViewById(R.id.bottom_btn).performClick();
        // The intent is kept so that the custom page's result can be handed back to the list under
        // it later.
        Intent toCustom = shadowOf(list).getNextStartedActivity();
        CustomNursingModeListActivity custom = Robolectric.buildActivity(CustomNursingModeListActivity.class, toCustom).setup().get();

        custom.findViewById(R.id.to_detect).performClick();
        // Saving through to_detect with no step yields 请添加护理项目.
        assertEquals("请添加护理项目", toast());

        // Lift, strong, for the wheel's longest time, ten minutes.
        custom.findViewById(R.id.bottom_btn).performClick();
        // 强 picks the strong gear of the first model offered, lift. Turning on the 时长 row's radio
        // opens the time wheel.
        click(custom, "强");
        ((View) text(custom, "时长").getParent()).findViewById(R.id.radio).performClick();
        turnWheelToEnd(custom.findViewById(R.id.whellView));
        click(custom, "完成");
        // The wheel's end is 10分钟, which is saved below as modelContinuedTime 600 (10 × 60
        // seconds).
        assertShows(custom, "10分钟");
        click(custom, "确定");
        assertShows(custom, "紧致轮廓");
        custom.findViewById(R.id.bottom_btn).performClick();
        click(custom, "确定");
        // Adding lift a second time is refused with 已存在此步骤.
        assertEquals("已存在此步骤", toast());

        // Ice as it comes, then taken out again through its row's menu.
        custom.findViewById(R.id.bottom_btn).performClick();
        click(custom, "冰敷镇静");
        click(custom, "确定");
        assertShows(custom, "镇静舒缓");
        // clickInRow climbs from 镇静舒缓 to its list row and taps that row's 删除, and 确定 confirms the
        // removal.
        clickInRow(custom, "镇静舒缓", "删除");
        click(custom, "确定");
        assertNotShown(custom, "镇静舒缓");

        custom.findViewById(R.id.to_detect).performClick();
        ((EditText) custom.findViewById(R.id.et_input)).setText("  我的方案 ");
        click(custom, "确定");
        waitFor("the plan saved", custom::isFinishing);
        // Row 0 of nurseCombos is the base class's recommended combo, so the new plan is row 1. It
        // holds only lift, because ice was removed, with gear 0x03 and 600 seconds.
        Map<String, Object> mine = server.table("nurseCombos").get(1);
        assertEquals("我的方案", mine.get("comboName"));
        List<?> models = (List<?>) mine.get("models");
        assertEquals(1, models.size());
        Map<?, ?> model = (Map<?, ?>) models.get(0);
        assertEquals(lift.get("id"), model.get("hardModelId"));
        assertEquals("0x03", model.get("modelGear"));
        assertEquals(600, model.get("modelContinuedTime"));

        // Back on the list the plan is there; its page selects it and leads to the guide.
        shadowOf(list).receiveResult(toCustom, shadowOf(custom).getResultCode(), null);
        assertShows(list, "我的方案");
        click(list, "我的方案");
        NursingModeDetailActivity detail = next(list, NursingModeDetailActivity.class);
        assertShows(detail, "紧致轮廓");
        detail.findViewById(R.id.bottom_btn).performClick();
        GuideActivity guide = next(detail, GuideActivity.class);
        assertShows(guide, "清洁面部");
        // Selecting the plan starts a run, so nurseSteps row 0 takes the plan's name and its gear.
        Map<String, Object> step = server.table("nurseSteps").get(0);
        assertEquals("我的方案", step.get("comboName"));
        assertEquals("0x03", step.get("modelGear"));

        // The list is still alive under the detail and guide screens. Deleting the plan leaves one
        // nurseCombos row, the recommended combo.
        clickInRow(list, "我的方案", "删除");
        click(list, "确定");
        assertNotShown(list, "我的方案");
        assertShows(list, "日常护理");
        assertEquals(1, server.table("nurseCombos").size());
    }

    @Test
    public void aStepOfAShortModeOpensForEditing() {
        DeviceRoutes.addHardwareModel(server, "眼周舒缓", "0x03", "0x01", 10, "淡化细纹", "步骤：轻点眼周");
        NursingModeListActivity list = modeList();
        list.findViewById(R.id.bottom_btn).performClick();
        CustomNursingModeListActivity custom = Robolectric.buildActivity(CustomNursingModeListActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        custom.findViewById(R.id.bottom_btn).performClick();
        // Adding this model closes the add dialog. Tapping the new step's row (淡化细纹) shows 确定
        // again, so the step opens for editing.
        click(custom, "眼周舒缓");
        click(custom, "确定");
        assertNotShown(custom, "确定");
        click(custom, "淡化细纹");
        assertShows(custom, "确定");
    }
}
