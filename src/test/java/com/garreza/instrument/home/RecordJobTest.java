/*
 * Seeds the stub server's nurseLogs table, opens the first tab of the main screen, and reads its
 * text views for the latest run's end time, the nursing total and the user's details. The first
 * test also checks that the two record entries start their activities. The second test stops and
 * restarts the activity through mainController, adding a log in between, to show that the tab
 * reloads when it comes back.
 */
package com.garreza.instrument.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.garreza.instrument.R;
import com.garreza.instrument.main.activity.MainActivity;
import com.garreza.instrument.record.DetectRecordActivity;
import com.garreza.instrument.record.NursingRecordActivity;

import org.junit.Test;

import stubserver.StubServer;

/** The record tab shows the user and the latest nursing runs, and opens the two record pages. */
public class RecordJobTest extends HomeTestBase {

    /**
     * userId is stored as a string, the mode is fixed, and both start and end times are set to
     * end.
     */
    private void nurseLog(StubServer.Account who, int seconds, String end) {
        server.table("nurseLogs").add(StubServer.obj("userId", String.valueOf(who.id()), "nurseModel", "补水",
                "nurseTime", seconds, "startTime", end, "endTime", end));
    }

    @Test
    public void showsTheUserAndTheLatestRunsAndOpensTheRecords() {
        me = user("13800000002", "Qiao");
        me.info.put("sysRole", StubServer.obj("roleName", "银卡会员"));
        nurseLog(me, 90, "2026-03-01 09:00:00");
        nurseLog(me, 60, "2026-03-04 21:30:00");
        // This account's 600 seconds must stay out of the total: 90 + 60 = 150 seconds shows as
        // 2.5, that is, minutes with one decimal.
        nurseLog(server.newAccount("13800000003", "x"), 600, "2026-03-05 08:00:00");
        MainActivity main = startMain();
        main.findViewById(R.id.ly_first).performClick();
        // The latest-run field reads "--" until the runs have loaded.
        waitFor("the latest runs", () -> !text(main, R.id.lastNurseTime).equals("--"));
        // This is the later end time of the user's two runs.
        assertEquals("2026-03-04 21:30:00", text(main, R.id.lastNurseTime));
        assertEquals("2.5", text(main, R.id.tv_nursing_duration));
        waitFor("the user", () -> text(main, R.id.nickname).equals("Qiao"));
        assertEquals("女士,31岁", text(main, R.id.sex_age));
        assertEquals("银卡会员", text(main, R.id.rolename));

        main.findViewById(R.id.nursing_record).performClick();
        assertEquals(NursingRecordActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.detect_record).performClick();
        assertEquals(DetectRecordActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTotalRoundsTheSecondsAndRefreshesOnReturn() {
        me = user("13800000004", "Mei");
        // 119 seconds is 1.983 minutes, which shows as 2.0 at one decimal.
        nurseLog(me, 119, "2026-03-01 09:00:00");
        MainActivity main = startMain();
        main.findViewById(R.id.ly_first).performClick();
        waitFor("the total", () -> text(main, R.id.tv_nursing_duration).equals("2.0"));

        // A run finished while the user was on another page shows when the tab comes back.
        mainController.pause().stop();
        nurseLog(me, 31, "2026-03-02 10:00:00");
        mainController.restart().start().resume();
        waitFor("the new total", () -> text(main, R.id.tv_nursing_duration).equals("2.5"));
        assertEquals("2026-03-02 10:00:00", text(main, R.id.lastNurseTime));
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
