/*
 * Runs the base class's recommended combo to the end on the simulated instrument. It goes through
 * three guide screens, then two NursingProjectActivity steps, then the result page and the record
 * list. Last, the result page is opened with no intent. Time moves only when the test calls idle,
 * so every countdown and step change is driven from here. open builds each next screen from its
 * started intent, and close takes down the step that just ended. At each stage the test checks
 * instrument.written and the stub server's nurseSteps and nurseLogs tables.
 */
package com.garreza.instrument.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garreza.instrument.R;
import com.garreza.instrument.coreFunction.device.activity.GuideActivity;
import com.garreza.instrument.coreFunction.device.activity.NursingProjectActivity;
import com.garreza.instrument.coreFunction.device.activity.NursingRecordListActivity;
import com.garreza.instrument.coreFunction.device.activity.NursingResultActivity;
import com.garreza.instrument.coreFunction.nursingMode.NursingModeDetailActivity;
import com.garreza.instrument.coreFunction.nursingMode.NursingModeListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Map;

import cn.jzvd.Jzvd;

/**
 * The guide before nursing, the run of the plan on the instrument, its result and the history. The run's
 * screen is instrumented so that its System.currentTimeMillis() reads Robolectric's clock, as its timers do.
 */
@Config(instrumentedPackages = "com.garreza.instrument.coreFunction.device.activity")
public class NursingRunJobTest extends DeviceTestBase {

    /**
     * The exact strings each step must write to the instrument, compared whole and in order
     * against instrument.written.
     */
    static final String LIFT = "A55A0F8301000001010202CC33C33C";
    static final String ICE = "A55A0F8301000000060101CC33C33C";

    @Test
    public void guideRunResultAndHistory() {
        NursingModeListActivity list = modeList();
        click(list, "日常护理");
        NursingModeDetailActivity detail = next(list, NursingModeDetailActivity.class);
        assertShows(detail, "紧致轮廓");
        detail.findViewById(R.id.bottom_btn).performClick();

        GuideActivity first = next(detail, GuideActivity.class);
        assertShows(first, "步骤一");
        assertShows(first, "清洁面部");
        first.findViewById(R.id.next_step).performClick();
        GuideActivity second = next(first, GuideActivity.class);
        assertShows(second, "涂抹精华");
        second.findViewById(R.id.next_step).performClick();
        GuideActivity sure = next(second, GuideActivity.class);
        // Each guide finishes itself when it starts the next one, so only the confirmation screen
        // stays.
        assertTrue(first.isFinishing() && second.isFinishing());
        assertShows(sure, "护肤前脸部确认");
        assertShows(sure, "请确认面部已清洁干爽");
        sure.findViewById(R.id.next_step).performClick();

        // Step one: the instrument is told the mode, gear and minutes, and its answer starts the clock.
        ActivityController<NursingProjectActivity> lift = open(sure, NursingProjectActivity.class);
        assertTrue(sure.isFinishing());
        assertShows(lift.get(), "提拉紧致");
        // The combo gives lift 120 seconds, shown as 2’00’’.
        assertShows(lift.get(), "2’00’’");
        Jzvd video = lift.get().findViewById(R.id.jz_video);
        // Only the player's preparing state and its URL, the lift model's modelVideoUrl, are
        // checked.
        assertEquals(Jzvd.STATE_PREPARING, video.state);
        assertEquals(server.url() + "/files/lift.mp4", video.jzDataSource.getCurrentUrl());
        // After 60 s the countdown reads 1’00’’, and ticksTo allows a few frames of lag. Another
        // 61 s goes past the 120 s end, so the screen starts the ice step.
        idle(60_000);
        ticksTo(lift.get(), "1’00’’");
        idle(61_000);
        ActivityController<NursingProjectActivity> ice = open(lift.get(), NursingProjectActivity.class);
        close(lift);
        Map<String, Object> done = server.table("nurseSteps").get(0);
        assertEquals(1, done.get("status"));
        // nurseTime must be 120 within 1 second.
        assertEquals(120, (int) done.get("nurseTime"), 1);

        // The last step ends the run: the instrument is stopped and the result shows both steps.
        assertShows(ice.get(), "冰敷镇静");
        assertShows(ice.get(), "完成");
        // Ice runs 60 s, so it starts at 1’00’’. As the last step, it shows 完成.
        assertShows(ice.get(), "1’00’’");
        idle(61_000);
        ActivityController<NursingResultActivity> result = open(ice.get(), NursingResultActivity.class);
        close(ice);
        // A further 10 s lets the last writes and saves settle before they are checked.
        idle(10_000);
        // Each step's string is written twice. The run ends with ICE in which 8301000000 is
        // replaced by 8301020000.
        assertEquals(Arrays.asList(LIFT, LIFT, ICE, ICE, ICE.replace("8301000000", "8301020000")), instrument.written);
        // The log's 180 seconds (120 + 60) read as 3.0, which is three minutes.
        assertShows(result.get(), "3.0");
        Map<String, Object> log = server.table("nurseLogs").get(0);
        assertEquals(1, server.table("nurseLogs").size());
        // The tolerance of 2 allows one second over for each of the two steps.
        assertEquals(180, (int) log.get("nurseTime"), 2);
        assertShows(result.get(), "提拉紧致");
        assertShows(result.get(), "冰敷镇静");

        click(result.get(), "查看更多护理记录");
        NursingRecordListActivity history = next(result.get(), NursingRecordListActivity.class);
        // The first step's runStamp is what the record list and the result page show for this run.
        assertShows(history, (String) done.get("runStamp"));
        assertShows(history, "提拉紧致");
        assertShows(history, "冰敷镇静");

        // Opened without the run's records, the result reads the last run from the server; then on to a skin test.
        NursingResultActivity again = Robolectric.buildActivity(NursingResultActivity.class).setup().get();
        // The same stamp and 3.0 show that the page found the run above.
        assertShows(again, (String) done.get("runStamp"));
        assertShows(again, "3.0");
        click(again, "去测肤");
        GuideActivity detect = next(again, GuideActivity.class);
        assertShows(detect, "擦干面部");
        // 去测肤 leads to the skin test guide and closes the result page.
        assertTrue(again.isFinishing());
    }
}
