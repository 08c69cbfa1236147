/*
 * Seeds the stub server's signDays and orders tables, opens the fifth tab of the main screen, and
 * checks what the mine page shows and where its entries lead. openMine fills the shared fields
 * main and page, which text() and the tests read, so it runs after the seeding and before any
 * lookup. markedDays reads the month view by drawing it onto a recording Canvas, not through the
 * calendar's own API. The first test checks the user, score, order tags, sign-in, month view and
 * each entry's started intent; the second pages the month view back and forth.
 */
package com.garreza.instrument.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.garreza.instrument.R;
import com.garreza.instrument.main.activity.MainActivity;
import com.garreza.instrument.main.fragment.MineFragment;
import com.garreza.instrument.mine.AboutAppActivity;
import com.garreza.instrument.mine.address.AddressListActivity;
import com.garreza.instrument.mine.mall.activity.MallListActivity;
import com.garreza.instrument.mine.mall.activity.OrderListActivity;
import com.garreza.instrument.mine.mall.activity.ShoppingCartActivity;
import com.garreza.instrument.networkService.entity.personalInfo.PersonalInfo;
import com.garreza.instrument.personalInfo.activity.AccountSettingActivity;
import com.garreza.instrument.personalInfo.activity.ModifyPersonalInfoActivity;
import com.haibin.calendarview.CalendarView;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import stubserver.StubServer;

/** The mine tab: the user, the sign-in and its month view, pending orders, and its entries. */
public class MineJobTest extends HomeTestBase {

    /**
     * Both are null until openMine sets them.
     */
    private MainActivity main;
    private View page;

    private void openMine() {
        main = startMain();
        // The tab is opened only after prefs hold env "pro", because the order counts are checked
        // later.
        waitFor("the version check", () -> "pro".equals(prefs.getString("env", ""))); // production shows orders
        main.findViewById(R.id.ly_fifth).performClick();
        idle(100);
        // page is the MineFragment's view as returned by tab(), and is the root for text().
        page = tab(main, MineFragment.class);
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * LocalDate.toString gives the ISO yyyy-MM-dd form, which is the form the day column is
     * compared in elsewhere.
     */
    private void signedOn(LocalDate day) {
        server.table("signDays").add(StubServer.obj("userId", me.id(), "day", day.toString()));
    }

    /**
     * Each call adds one row with the given owner and status number.
     */
    private void order(int userId, int status) {
        server.table("orders").add(StubServer.obj("userId", userId, "status", status));
    }

    /** The days of the shown month that the month view marks as signed, as it draws them. */
    private static TreeSet<Integer> markedDays(CalendarView calendar) {
        // Child 1 of the CalendarView is taken as the month grid; it is measured and laid out at a
        // fixed 700 by 600 so that it has a size to draw into.
        View month = calendar.getChildAt(1);
        month.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        month.layout(0, 0, 700, 600);
        // The grid opens with the last days of the month before; the month runs from its "1" to the next "1".
        TreeSet<Integer> days = new TreeSet<>();
        // Single-element arrays let the anonymous Canvas update these values, since it can only
        // capture effectively final locals.
        int[] ones = {0};
        boolean[] circle = {false};
        month.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                // Only a filled circle marks the text drawn right after it as a signed day.
                circle[0] = paint.getStyle() == Paint.Style.FILL;
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // Counting "1"s splits the grid: days before the first "1" belong to the month
                // before (count 0), and days from the second "1" on belong to the next month
                // (count 2), so only texts drawn at count 1 are kept.
                ones[0] += text.equals("1") ? 1 : 0;
                if (circle[0] && ones[0] == 1) {
                    days.add(Integer.parseInt(text));
                }
                // Every text clears the flag, so a circle affects only the next text drawn.
                circle[0] = false;
            }
        });
        return days;
    }

    @Test
    public void showsTheUserTheSignedDaysThePendingOrdersAndOpensEachPage() {
        me = user("13800000005", "Yun");
        LocalDate today = LocalDate.now();
        signedOn(today.minusDays(1));
        signedOn(today.minusDays(3));
        // The last order belongs to a different account, so it sits in the same table as the
        // user's four orders but is not the user's.
        order(me.id(), 0);
        order(me.id(), 1);
        order(me.id(), 2);
        order(me.id(), 4);
        order(server.newAccount("13800000006", "x").id(), 0);
        openMine();
        waitFor("the user", () -> text(R.id.nickname).equals("Yun"));
        assertEquals("女士,31岁", text(R.id.sex));
        // Today's sign was made by the main screen on start, which gives the score of 5.
        waitFor("the score after today's sign", () -> text(R.id.score).equals("5"));
        waitFor("the pending orders", () -> page.findViewById(R.id.tag_1).getVisibility() == View.VISIBLE);
        assertEquals("1", text(R.id.tag_1));
        assertEquals("2", text(R.id.tag_2));

        // Today is signed already (the main screen did it): signing again says so and earns nothing.
        page.findViewById(R.id.to_sign).performClick();
        // A second sign leaves the integral at 5.
        waitShown(main, "今日已签到");
        assertEquals(5, ((Number) me.info.get("currentIntegral")).intValue());

        page.findViewById(R.id.sign_in).performClick();
        CalendarView calendar = main.findViewById(R.id.calendarView);
        TextView streak = main.findViewById(R.id.tv_continuousSign);
        // Today and yesterday form a run of 2; the sign three days back is cut off by the unsigned
        // day between them.
        waitFor("the month's signs", () -> streak.getText().toString().equals("已经连续签到2天"));
        TreeSet<Integer> expected = new TreeSet<>();
        // Only days in today's month are expected, because the view shows that month. On the 2nd,
        // for example, the day three back falls in the month before and is left out, which leaves
        // {1, 2}.
        for (LocalDate d : new LocalDate[]{today, today.minusDays(1), today.minusDays(3)}) {
            if (d.getMonth() == today.getMonth()) {
                expected.add(d.getDayOfMonth());
            }
        }
        assertEquals(expected, markedDays(calendar));
        // Back closes the sign-in view before the page's entries are tapped.
        main.onBackPressed();

        // Order matters: the checks below read started intents 0, 2, 3 and 4 by position.
        Object[][] entries = {
                {R.id.modify_personal_info, ModifyPersonalInfoActivity.class}, {R.id.rl_account_setting, AccountSettingActivity.class},
                {R.id.order_all_order, OrderListActivity.class}, {R.id.order_unpay, OrderListActivity.class},
                {R.id.order_unreceive, OrderListActivity.class}, {R.id.order_cart, ShoppingCartActivity.class},
                {R.id.rl_address, AddressListActivity.class}, {R.id.lin_mall, MallListActivity.class},
                {R.id.rl_version, AboutAppActivity.class}};
        List<Intent> started = new ArrayList<>();
        for (Object[] entry : entries) {
            page.findViewById((Integer) entry[0]).performClick();
            // getNextStartedActivity consumes the intent, so each click is checked against its own
            // start.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
            started.add(next);
        }
        PersonalInfo info = started.get(0).getParcelableExtra("personalInfo");
        assertEquals("Yun", info.getNickName());
        assertEquals(me.id(), info.getUserId());
        // The three order entries open the same activity and differ only by orderIndex 0, 1 and 2;
        // -1 is returned if the extra is missing.
        assertEquals(0, started.get(2).getIntExtra("orderIndex", -1));
        assertEquals(1, started.get(3).getIntExtra("orderIndex", -1));
        assertEquals(2, started.get(4).getIntExtra("orderIndex", -1));
    }

    @Test
    public void pagingTheMonthViewShowsEachMonthsOwnSigns() {
        me = user("13800000007", "Hua");
        // Only last month has signs from the test; this month shows just today, which the main
        // screen signs on start.
        LocalDate lastMonth = LocalDate.now().minusMonths(1);
        signedOn(lastMonth.withDayOfMonth(10));
        signedOn(lastMonth.withDayOfMonth(11));
        openMine();
        page.findViewById(R.id.sign_in).performClick();
        CalendarView calendar = main.findViewById(R.id.calendarView);
        TreeSet<Integer> thisMonth = new TreeSet<>(List.of(LocalDate.now().getDayOfMonth()));
        // markedDays draws the grid again on each check, so the wait ends once the loaded signs
        // are drawn.
        waitFor("this month's signs", () -> markedDays(calendar).equals(thisMonth));

        main.findViewById(R.id.calendar_change_left).performClick();
        // getMonthValue is not zero-padded, so March reads 3, not 03.
        assertEquals(lastMonth.getYear() + "年" + lastMonth.getMonthValue() + "月", ((TextView) main.findViewById(R.id.current_month)).getText().toString());
        waitFor("last month's signs", () -> markedDays(calendar).equals(new TreeSet<>(List.of(10, 11))));
        main.findViewById(R.id.calendar_change_right).performClick();
        waitFor("this month's signs again", () -> markedDays(calendar).equals(thisMonth));
    }
}
