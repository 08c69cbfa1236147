/*
 * Drives the nursing step screen against a simulated instrument and checks the frames it writes,
 * its countdown and its messages. Each test builds the screen from an intent that carries a
 * two-entry plan, the first entry set to run for 120 seconds. The frames are read back from
 * instrument.written. Time moves only through idle, so every assertion on the clock or on the
 * count of frames follows from the milliseconds idled since the screen opened.
 */
package com.garreza.instrument.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garreza.instrument.R;
import com.garreza.instrument.coreFunction.device.activity.NursingProjectActivity;
import com.garreza.instrument.networkService.entity.core.CustomMode;
import com.garreza.instrument.networkService.entity.core.NursingRecord;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** The rules for one nursing step on the instrument: the frames for gear, current and pause, and waiting for its answer. */
@Config(instrumentedPackages = "com.garreza.instrument.coreFunction.device.activity")
public class NursingStepRulesTest extends DeviceTestBase {

    /**
     * Connects the instrument before the screen is built, so the step starts with a link in place;
     * liftStepScreen on its own gives the unconnected case.
     */
    private NursingProjectActivity liftStep() {
        instrument.connect();
        return liftStepScreen();
    }

    private NursingProjectActivity liftStepScreen() {
        return Robolectric.buildActivity(NursingProjectActivity.class, liftIntent()).setup().get();
    }

    /**
     * The 120 seconds set here are why a fresh step shows 2’00’’ and, after 10 s idled, 1’50’’.
     * The plan goes under the "guideArr" key, with a second, blank CustomMode after the configured
     * one.
     */
    private static Intent liftIntent() {
        CustomMode step = new CustomMode();
        step.setModelName("提拉紧致");
        step.setModelCommand("0x01");
        step.setModelGear("0x02");
        step.setModelContinuedTime(120);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NursingProjectActivity.class);
        return intent.putParcelableArrayListExtra("guideArr", new ArrayList<>(Arrays.asList(step, new CustomMode())));
    }

    @Test
    public void anUnansweredStepIsAskedThreeTimesThenEnds() {
        // With the instrument silent nothing is answered, so every frame counted below comes from
        // the screen's own repeats.
        instrument.silent = true;
        NursingProjectActivity step = liftStep();
        waitFor("the first frames", () -> instrument.written.size() == 2);
        // Two frames at the start, then one more after each 3 s idled: 3 at 3 s, 5 at 9 s. At 12 s
        // the error message shows and the count stays at 5.
        idle(3000);
        assertEquals(3, instrument.written.size());
        idle(6000);
        assertEquals(5, instrument.written.size());
        assertNotShown(step, "设备异常请稍后再试");
        idle(3000);
        assertShows(step, "设备异常请稍后再试");
        assertEquals(5, instrument.written.size());
        // Confirming the error dialog finishes the activity.
        click(step, "确定");
        assertTrue(step.isFinishing());
    }

    @Test
    public void anInstrumentAnsweringWithAModeOfThePlanOpensThatStepWithTheRunSoFar() {
        instrument.silent = true;
        instrument.connect();
        NursingRecord earlier = new NursingRecord(0, "");
        earlier.setNurseModel("清洁导入");
        Intent intent = liftIntent().putExtra("isMajor", true)
                .putParcelableArrayListExtra("records", new ArrayList<>(Collections.singletonList(earlier)));
        ActivityController<NursingProjectActivity> step = Robolectric.buildActivity(NursingProjectActivity.class, intent).setup();
        waitFor("the first frames", () -> instrument.written.size() == 2);
        // The instrument's frame makes this screen finish and open a new NursingProjectActivity,
        // which next returns; close(step) then tears the first one down.
        instrument.send("A55A0F8301CC33C33C");
        NursingProjectActivity skipped = next(step.get(), NursingProjectActivity.class);
        assertTrue(step.get().isFinishing());
        close(step);

        // The acknowledgement, then the step opened writes its mode at once and runs with no handshake, and the
        // records and kind of run travel along.
        String major = "A55A0F8301000101010202CC33C33C";
        assertEquals(Arrays.asList(major, major, "A55A098400CC33C33C", major), instrument.written);
        assertShows(skipped, "提拉紧致");
        // Idling 12 s from 120 leaves 108 s, shown as 1’48’’. The count staying at 4 shows that no
        // repeat was written, even though the instrument stays silent.
        idle(12_000);
        ticksTo(skipped, "1’48’’");
        assertEquals(4, instrument.written.size());
        assertEquals("清洁导入", skipped.getIntent().<NursingRecord>getParcelableArrayListExtra("records").get(0).getNurseModel());
    }

    @Test
    public void foreignModeGearCurrentAndPause() {
        NursingProjectActivity step = liftStep();
        assertShows(step, "2’00’’");
        // Idling 10 s from the 120-second start leaves 110 s, shown as 1’50’’.
        idle(10_000);
        ticksTo(step, "1’50’’");

        // The instrument reporting a mode the plan lacks: the step is asked for again, and its answer restarts it.
        instrument.send("A55A0F8309CC33C33C");
        assertShows(step, "模式不存在");
        assertShows(step, "2’00’’");
        assertEquals("A55A0F8301000001010202CC33C33C", instrument.written.get(instrument.written.size() - 1));

        // Gear, current and pause are written at once; the answers to them leave the clock alone.
        instrument.written.clear();
        step.findViewById(R.id.tv_strong).performClick();
        step.findViewById(R.id.tv_electric).performClick();
        assertShows(step, "电流已关闭");
        // Restarted at 2’00’’, the step reads 1’57’’ after 3 s idled. The 5 s idled while paused
        // leave it at 1’57’’, and 1 s after resuming gives 1’56’’.
        idle(3000);
        ticksTo(step, "1’57’’");
        step.findViewById(R.id.iv_pause).performClick();
        idle(5000);
        assertShows(step, "1’57’’");
        step.findViewById(R.id.iv_pause).performClick();
        idle(1000);
        ticksTo(step, "1’56’’");
        assertEquals(Arrays.asList("A55A0F8301000001010302CC33C33C", "A55A0F8301000001010302CC33C33C",
                "A55A0F8301000000010302CC33C33C",
                "A55A0F8301010000010302CC33C33C", "A55A0F8301000000010302CC33C33C"), instrument.written);
    }

    @Test
    public void aStepOpenedWithNoInstrumentConnectedShowsItselfAndWritesNothing() {
        // Built without instrument.connect(), so the step opens with no link and the written list
        // must stay empty.
        NursingProjectActivity step = liftStepScreen();
        assertShows(step, "提拉紧致");
        idle(3000);
        assertTrue(instrument.written.isEmpty());
    }
}
