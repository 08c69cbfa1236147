/*
 * Drives the main screen through its bottom bar and its pager, and checks that both agree after
 * every move. The test starts MainActivity and waits until the stub server holds exactly one sign
 * row, dated today. It then checks the user's integral, taps the tabs in a fixed order, fake-drags
 * the pager, and presses back twice. The four id arrays are parallel, so index i in each names the
 * layout, icon, text and background of tab i.
 */
package com.garreza.instrument.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;

import androidx.viewpager2.widget.ViewPager2;

import com.garreza.instrument.R;
import com.garreza.instrument.main.activity.MainActivity;

import org.junit.Test;

import java.time.LocalDate;

/** The main screen's five tabs by tap and by swipe, the daily sign, back twice to leave. */
public class MainTabsJobTest extends HomeTestBase {

    /**
     * All four arrays must keep the same tab order and have five entries, because assertSelected
     * loops i from 0 to 4 over all of them.
     */
    private static final int[] TABS = {R.id.ly_first, R.id.ly_second, R.id.ly_third, R.id.ly_fourth, R.id.ly_fifth};
    private static final int[] ICONS = {R.id.img_bottom_first, R.id.img_bottom_second, R.id.img_bottom_third,
            R.id.img_bottom_fourth, R.id.img_bottom_fifth};
    private static final int[] TEXTS = {R.id.tx_bottom_first, R.id.tx_bottom_second, R.id.tx_bottom_third,
            R.id.tx_bottom_fourth, R.id.tx_bottom_fifth};
    private static final int[] BACKS = {R.id.navi_bg_1, R.id.navi_bg_2, R.id.navi_bg_3, R.id.navi_bg_4, R.id.navi_bg_5};

    @Test
    public void tabsFollowTapsAndSwipesTheDayIsSignedAndBackTwiceLeaves() {
        MainActivity main = startMain();
        ViewPager2 pager = main.findViewById(R.id.viewpager);
        // The test takes no sign action, so the row comes from starting the main screen alone; a
        // size of exactly 1 also shows the day was signed only once.
        waitFor("the daily sign", () -> server.table("signDays").size() == 1);
        assertEquals(LocalDate.now().toString(), server.table("signDays").get(0).get("day"));
        // The user's stored integral must read 5 once that single sign is recorded.
        assertEquals(5, ((Number) me.info.get("currentIntegral")).intValue());
        // The screen opens on the middle tab, index 2.
        assertSelected(main, pager, 2);

        // The order reaches both ends and ends on 2, so every tab gets selected once and each tap
        // changes the selection, for example 2 to 0 first.
        for (int tab : new int[]{0, 4, 3, 1, 2}) {
            main.findViewById(TABS[tab]).performClick();
            idle(100);
            assertSelected(main, pager, tab);
        }

        // A swipe to the left shows the next page, and the bar follows.
        pager.beginFakeDrag();
        // A negative x drags the content left by 70% of the width, past the halfway point, so the
        // pager settles on the next page (2 to 3) rather than springing back.
        pager.fakeDragBy(-pager.getWidth() * 0.7f);
        pager.endFakeDrag();
        // The longer idle lets the settle after the drag finish before the pager is read.
        idle(1000);
        assertSelected(main, pager, 3);

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        idle(100);
        // The first back only shows the prompt and leaves the activity running; the second, sent
        // at once, finishes it.
        assertTrue(shows(main, "再按一次退出"));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    /**
     * For the chosen tab, only its icon and text are selected, and its background is the only one
     * that is not a plain white ColorDrawable; for tab 3, icons 0, 1, 2 and 4 are unselected and
     * their backgrounds are white.
     */
    private static void assertSelected(MainActivity main, ViewPager2 pager, int tab) {
        assertEquals(tab, pager.getCurrentItem());
        for (int i = 0; i < 5; i++) {
            assertEquals("icon " + i, i == tab, main.findViewById(ICONS[i]).isSelected());
            assertEquals("text " + i, i == tab, main.findViewById(TEXTS[i]).isSelected());
            Drawable bg = main.findViewById(BACKS[i]).getBackground();
            boolean white = bg instanceof ColorDrawable && ((ColorDrawable) bg).getColor() == Color.WHITE;
            assertEquals("background " + i, i != tab, white);
        }
    }
}
