/*
 * Checks the skin-test and nursing record pages against a stub server seeded with one user's
 * instrument test, two face analyses and two nursing runs, all in last month, plus an analysis and
 * a run of a second account on day 12. Each test opens its page from the main screen, waits for
 * the server's rows to show, then narrows the range with chooseDays. chooseDays drives the
 * calendar page by touches and hands its result back to the record page. Expected figures come
 * from the seeded rows, the arithmetic of scores() and the nursing seconds, and chart values are
 * read from each chart's first data set.
 */
package com.garreza.instrument.skin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.garreza.instrument.AppTestBase;
import com.garreza.instrument.R;
import com.garreza.instrument.main.activity.MainActivity;
import com.garreza.instrument.record.CalendarSelectActivity;
import com.garreza.instrument.record.DetectRecordActivity;
import com.garreza.instrument.record.NursingRecordActivity;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.Entry;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.SkinRoutes;
import stubserver.StubServer;

/** The skin-test and nursing records, by step and by the days chosen in the calendar. */
public class RecordsJobTest extends AppTestBase {

    private StubServer.Account user;
    /**
     * Last month, set once in setUp; day() reads its year and month, and chooseDays clones it to
     * find the weekday of the 1st.
     */
    private Calendar month;
    /**
     * The instrument test of day 10 at 08:00; its skinQuota enters the day-10 mean of the trend
     * and its skinAge the younger figure of the nursing page.
     */
    private Map<String, Object> first;
    private Map<String, Object> analysisA;
    /**
     * The latest analysis, day 12 at 09:00, whose figures the skin-test page is expected to show
     * first.
     */
    private Map<String, Object> analysisB;

    @Before
    public void setUp() {
        user = login("13900002222", "secret88");
        // A second account with an analysis and a nursing run on day 12; the counts, totals and
        // points asserted below hold only if the pages leave its rows out.
        StubServer.Account other = server.newAccount("13900003333", "x");
        month = Calendar.getInstance();
        // Every seeded row is dated in this month, one before the current one.
        month.add(Calendar.MONTH, -1);
        first = SkinRoutes.saveInstrumentTest(server, user, 41, 22, 46, day(10) + " 08:00:00");
        // scores(80) gives the nine scores 80 to 88 in key order.
        analysisA = SkinRoutes.saveAnalysis(server, user, scores(80), "{}", day(10) + " 10:00:00");
        // scores(90) gives 90 to 98: sensitiveQuota is 92 and skinColor 98, the two figures the
        // pages are expected to show.
        analysisB = SkinRoutes.saveAnalysis(server, user, scores(90), "{}", day(12) + " 09:00:00");
        SkinRoutes.saveAnalysis(server, other, scores(10), "{}", day(12) + " 11:00:00");
        // Nursing runs are in seconds: 600 on day 10 and 125 on day 12 make the 725 s (12.1
        // minutes) of the nursing test.
        server.table("nurseLogs").add(StubServer.obj("userId", user.id(), "nurseTime", 600, "nurseStamp", day(10) + " 10:30:00"));
        server.table("nurseLogs").add(StubServer.obj("userId", user.id(), "nurseTime", 125, "nurseStamp", day(12) + " 09:30:00"));
        server.table("nurseLogs").add(StubServer.obj("userId", other.id(), "nurseTime", 999, "nurseStamp", day(12) + " 12:00:00"));
    }

    /** "yyyy-MM-dd" of a day of last month. */
    private String day(int d) {
        // Calendar.MONTH counts from 0, hence the +1; month and day are zero-padded to two digits,
        // so day(5) ends in "-05".
        return String.format(Locale.US, "%d-%02d-%02d", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1, d);
    }

    private String shown(int d) {
        // The same date with slashes, the form the range label and the month axis show.
        return day(d).replace("-", "/");
    }

    /**
     * Nine scores in a fixed key order valued base, base+1 … base+8; the LinkedHashMap keeps that
     * order, so scores(90) puts 92 on sensitiveQuota, the third key, and 98 on skinColor, the
     * last.
     */
    private static Map<String, Object> scores(double base) {
        Map<String, Object> scores = new LinkedHashMap<>();
        for (String key : new String[]{"skinQuality", "eyesQuota", "sensitiveQuota", "skinMooth", "wrinkleQuota",
                "speckleQuota", "blackheadQuota", "poreQuota", "skinColor"}) {
            scores.put(key, base++);
        }
        return scores;
    }

    private static String num(Map<String, Object> log, String key) {
        double v = ((Number) log.get(key)).doubleValue();
        // A whole number prints without its ".0" (80.0 gives "80"), any other as Java prints a
        // double, so it can be compared with the page's text.
        return v == Math.rint(v) ? String.valueOf((int) v) : String.valueOf(v);
    }

    private static <T extends Activity> T openFromRecordTab(int entry, Class<T> page) {
        // The main page is taken through create, start and resume; 100 ms pass between the two
        // clicks, and the page the entry starts is returned.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ly_first).performClick();
        idle(100);
        main.findViewById(entry).performClick();
        return follow(main, page);
    }

    /** Chooses the days from..to of last month in the calendar the page opens, and brings the choice back. */
    private void chooseDays(Activity page, int from, int to) {
        page.findViewById(R.id.select_calendar).performClick();
        // The page asks for the calendar with startActivityForResult; that intent starts the
        // calendar page here and is given back later with the result.
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        CalendarSelectActivity calendar = Robolectric.buildActivity(CalendarSelectActivity.class, asked.intent).setup().get();
        // The day grid is taken as calendarView's second child.
        View grid = ((ViewGroup) calendar.findViewById(R.id.calendarView)).getChildAt(1);
        // A drag across the grid from its left to its right edge, then one draw into an offscreen
        // bitmap, before any cell is tapped.
        touch(grid, 10, 100, grid.getWidth() - 10, 100);
        grid.draw(new Canvas(Bitmap.createBitmap(grid.getWidth(), grid.getHeight(), Bitmap.Config.ARGB_8888)));
        Calendar first = (Calendar) month.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Weeks start on Sunday: lead is the number of cells before the 1st, 0 when the 1st is a
        // Sunday and 6 when it is a Saturday.
        int lead = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // from is tapped before to; a single day taps the same cell twice.
        for (int d : new int[]{from, to}) {
            // Cells count row by row from 0; with lead 3, day 12 is cell 14, column 0 of row 2,
            // tapped at x = 0.5 * (width / 7) and y = 2.5 * (height / 6), the centre of that cell
            // on a 7 by 6 grid.
            int cell = lead + d - 1;
            // width / 7 is integer division, so a grid 1000 px wide gives cells of 142 px.
            float x = (cell % 7 + 0.5f) * (grid.getWidth() / 7);
            float y = (cell / 7 + 0.5f) * (grid.getHeight() / 6);
            touch(grid, x, y, x, y);
        }
        calendar.findViewById(R.id.submit).performClick();
        ShadowActivity result = shadowOf(calendar);
        // The calendar's result code and intent reach the page as if the calendar had returned to
        // it.
        shadowOf(page).receiveResult(asked.intent, result.getResultCode(), result.getResultIntent());
    }

    private static void touch(View view, float x, float y, float upX, float upY) {
        long t = SystemClock.uptimeMillis();
        // Down and up are 50 ms apart; the same point for both makes a tap, different points a
        // drag.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, upX, upY, 0));
    }

    private static List<? extends Entry> entries(View chart) {
        if (chart instanceof RadarChart) {
            // Only the first data set of a chart is read.
            return ((RadarChart) chart).getData().getDataSets().get(0).getEntries();
        }
        // Any chart other than a radar is cast to a bar or line chart base.
        return ((BarLineChartBase<?>) chart).getData().getDataSets().get(0).getEntries();
    }

    private static String label(View chart, float x) {
        // The x axis's formatter turns an index into its label, e.g. 0 into the first day's
        // "MM/dd".
        return ((BarLineChartBase<?>) chart).getXAxis().getValueFormatter().getFormattedValue(x);
    }

    @Test
    public void skinTestRecordsByStepAndByChosenDays() {
        DetectRecordActivity page = openFromRecordTab(R.id.detect_record, DetectRecordActivity.class);
        // fz holds "0" until the records load.
        waitFor("the records", () -> !Views.text(page, R.id.fz).equals("0"));
        // The latest test: its figures and radar; the trend has a point per day.
        assertEquals(num(analysisB, "skinQuota"), Views.text(page, R.id.fz));
        assertEquals(num(analysisB, "skinAge"), Views.text(page, R.id.show_nursing_count));
        // The page shows analysisB's skinColor (90 + 8) and its sensitiveQuota (90 + 2); the
        // latter is also the radar's third point.
        assertEquals("98", Views.text(page, R.id.show_nursing_duration));
        assertEquals("92", Views.text(page, R.id.show_nother));
        assertEquals(92f, entries(page.findViewById(R.id.chart)).get(2).getY(), 0.01f);
        View trend = page.findViewById(R.id.linechart);
        List<? extends Entry> days = entries(trend);
        // Days 10 and 12 only: the other account's analysis on day 12 adds no point.
        assertEquals(2, days.size());
        // Day 10 has two rows, the instrument test and analysis A, so its point is the mean of
        // their skinQuota.
        double meanOf10 = (((Number) first.get("skinQuota")).doubleValue() + ((Number) analysisA.get("skinQuota")).doubleValue()) / 2;
        assertEquals(meanOf10, days.get(0).getY(), 0.06);
        // substring(5) drops the "yyyy-", leaving "MM/dd".
        assertEquals(day(10).substring(5).replace("-", "/"), label(trend, 0));

        page.findViewById(R.id.filter_month).performClick();
        waitFor("a point for the month", () -> entries(page.findViewById(R.id.linechart)).size() == 1);
        // With the month filter the single point is labelled "yyyy/MM", the first seven characters
        // of a slashed date.
        assertEquals(shown(12).substring(0, 7), label(page.findViewById(R.id.linechart), 0));

        chooseDays(page, 12, 12);
        // With only day 12 chosen, the point is analysisB's own skinQuota.
        waitFor("the chosen day", () -> entries(page.findViewById(R.id.linechart)).get(0).getY()
                == ((Number) analysisB.get("skinQuota")).floatValue());
        assertEquals(shown(12) + " - " + shown(12), Views.text(page, R.id.tv_show_range));

        chooseDays(page, 20, 21);
        waitFor("an empty range", () -> entries(page.findViewById(R.id.linechart)).isEmpty());
        // With no rows in the range the figure goes blank and the radar's third point is 0.
        assertEquals("", Views.text(page, R.id.fz));
        assertEquals(0f, entries(page.findViewById(R.id.chart)).get(2).getY(), 0f);
    }

    @Test
    public void nursingRecordsTotalTheRunsOfTheChosenDays() {
        NursingRecordActivity page = openFromRecordTab(R.id.nursing_record, NursingRecordActivity.class);
        // Two runs of the user; the other account's 999 s run on day 12 is not counted.
        waitFor("the records", () -> Views.text(page, R.id.show_nursing_count).equals("2"));
        // 725 s are 12 min and 5 s: 12.1 minutes; the skin got younger from the first test to the latest.
        assertEquals("12.1", Views.text(page, R.id.show_nursing_duration));
        double younger = ((Number) first.get("skinAge")).doubleValue() - ((Number) analysisB.get("skinAge")).doubleValue();
        // The difference prints as a Java double after the ≈ sign, e.g. 3.0 as "3.0".
        assertEquals("≈" + younger, Views.text(page, R.id.show_nother));
        View bars = page.findViewById(R.id.barchart);
        // Bars hold seconds, one per day in date order.
        assertEquals(600f, entries(bars).get(0).getY(), 0f);
        assertEquals(125f, entries(bars).get(1).getY(), 0f);
        // 98 is analysisB's skinColor here as well.
        assertEquals(98f, entries(page.findViewById(R.id.chart)).get(2).getY(), 0.01f);

        chooseDays(page, 12, 12);
        waitFor("the chosen day", () -> Views.text(page, R.id.show_nursing_count).equals("1"));
        // 125 s are 2 min 5 s, shown as 2.1.
        assertEquals("2.1", Views.text(page, R.id.show_nursing_duration));
        assertEquals(1, entries(page.findViewById(R.id.barchart)).size());
        assertEquals(day(12).substring(5).replace("-", "/"), label(page.findViewById(R.id.barchart), 0));

        // A run of an hour and more: its bar reads 62 minutes and 5 s.
        server.table("nurseLogs").add(StubServer.obj("userId", user.id(), "nurseTime", 3725, "nurseStamp", day(14) + " 20:00:00"));
        chooseDays(page, 14, 14);
        waitFor("the long run", () -> Views.text(page, R.id.show_nursing_duration).equals("62.1"));
        BarLineChartBase<?> chart = page.findViewById(R.id.barchart);
        // The bar's value formatter writes the minutes, the ‘ sign, the seconds and two
        // apostrophes.
        assertEquals("62‘5''", chart.getData().getDataSets().get(0).getValueFormatter().getFormattedValue(entries(chart).get(0).getY()));
    }
}
