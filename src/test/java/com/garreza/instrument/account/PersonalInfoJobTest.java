/*
 * Edits the user's info on ModifyPersonalInfoActivity, reached from the mine tab, and checks the
 * stub server's account and the tab afterwards. mineTab seeds the stored info and walks from
 * StartActivity to the tab. The edits are driven through the wheel popups with turn and confirmed
 * with their submit views. The avatar is picked by feeding a file to the picture library's result
 * listener. One test turns every wheel, one confirms wheels without turning them, and one checks
 * that the pickers open on the stored sex and birthday.
 */
package com.garreza.instrument.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garreza.instrument.R;
import com.garreza.instrument.main.fragment.MineFragment;
import com.garreza.instrument.main.activity.MainActivity;
import com.garreza.instrument.main.activity.StartActivity;
import com.garreza.instrument.personalInfo.activity.ModifyPersonalInfoActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Collections;

import stubserver.StubServer;

/** The user edits their info (avatar, nickname, birthday, sex, height); the mine tab shows it after. */
public class PersonalInfoJobTest extends AccountTestBase {

    /**
     * Bytes written as the picked picture and later compared byte for byte with what the avatar
     * URL serves.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /** A text on the mine tab (other tabs use the same ids). */
    static String mine(MainActivity main, int id) {
        // Searches the attached fragments for the MineFragment, because other tabs reuse the same
        // view ids; returns null while it is not attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return ((TextView) f.requireView().findViewById(id)).getText().toString();
            }
        }
        return null;
    }

    /** The account's info as stored; the app starts and shows it on the mine tab. */
    private static MainActivity mineTab(StubServer.Account account) {
        // Nickname and height are always reset, but sex and birthday use putIfAbsent, so values a
        // test stored before calling this survive.
        account.info.put("nickName", "Lin");
        account.info.putIfAbsent("sex", "1");
        account.info.put("height", 170);
        account.info.putIfAbsent("birthDay", "1990-5-20");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle(2100);
        MainActivity main = follow(start, MainActivity.class);
        click(main, R.id.ly_fifth);
        // The wait ends when the mine tab shows the seeded nickname, which proves the stored info
        // reached it.
        waitFor("mine tab", () -> "Lin".equals(mine(main, R.id.nickname)));
        return main;
    }

    @Test
    public void editedInfoIsSavedAndShownOnTheMineTab() throws Exception {
        StubServer.Account account = login("13800000007", "abc123");
        MainActivity main = mineTab(account);
        click(main, R.id.modify_personal_info);
        ModifyPersonalInfoActivity edit = follow(main, ModifyPersonalInfoActivity.class);
        // The stored sex 1 shows as the male label and height 170 as 170cm.
        assertEquals("男", text(edit, R.id.tv_sex));
        assertEquals("170cm", text(edit, R.id.height));

        // A new avatar: the user allows the camera and storage, then picks a picture in the gallery.
        click(edit, R.id.rl_avator);
        // Grants what the avatar row asked for; only then is the picture selector started.
        allowPermissions(edit);
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", started(edit));
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        Files.write(picture.toPath(), PNG);
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        media.setMimeType("image/png");
        // Delivers the pick through the library's static listener, as the selector screen would
        // after a choice.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));

        type(edit, R.id.tv_nickname, "Lin Yu");
        click(edit, R.id.rl_sex);
        // One item toward the first moves the sex wheel from male to female, stored as 2.
        turn(edit, R.id.loop_day, -1);
        popup(edit).findViewById(R.id.submit).performClick();
        click(edit, R.id.rl_birthday);
        // One step on this wheel moves 1990-5-20 to 1990-05-21, shown zero-padded.
        turn(edit, R.id.loop_time, 1);
        popup(edit).findViewById(R.id.submit).performClick();
        click(edit, R.id.rl_height);
        // Five items on from 170 gives a height of 175.
        turn(edit, R.id.loop_day, 5);
        popup(edit).findViewById(R.id.submit).performClick();
        assertEquals("女", text(edit, R.id.tv_sex));
        assertEquals("1990-05-21", text(edit, R.id.birthday));
        click(edit, R.id.btn_modify);
        waitFor("saved", edit::isFinishing);
        assertEquals("修改成功", toast());

        assertEquals("Lin Yu", account.get("nickName"));
        assertEquals("2", account.get("sex"));
        // Height goes back to the server as a string, though it was seeded as the number 170.
        assertEquals("175", account.get("height"));
        assertEquals("1990-05-21", account.get("birthDay"));
        // The avatar field holds a URL, and reading it must return the very bytes that were
        // picked.
        try (InputStream in = new URL(account.get("avator")).openStream()) {
            assertArrayEquals(PNG, in.readAllBytes());
        }
        waitFor("mine tab updated", () -> mine(main, R.id.nickname).equals("Lin Yu"));
        // The mine tab now shows the female form of address, followed by a comma.
        assertTrue(mine(main, R.id.sex).startsWith("女士,"));
    }

    @Test
    public void wheelsConfirmedUnturnedKeepTheItemShown() {
        StubServer.Account account = login("13800000007", "abc123");
        MainActivity main = mineTab(account);
        click(main, R.id.modify_personal_info);
        ModifyPersonalInfoActivity edit = follow(main, ModifyPersonalInfoActivity.class);

        click(edit, R.id.rl_sex);
        // The popup needs this moment to appear before its submit view can be found.
        idle(100);
        popup(edit).findViewById(R.id.submit).performClick();
        click(edit, R.id.rl_height);
        idle(100);
        popup(edit).findViewById(R.id.submit).performClick();
        assertEquals("男", text(edit, R.id.tv_sex));
        assertEquals("170cm", text(edit, R.id.height));
        click(edit, R.id.btn_modify);
        waitFor("saved", edit::isFinishing);
        assertEquals("1", account.get("sex"));
        assertEquals("170", account.get("height"));
    }

    @Test
    public void pickersOpenOnTheStoredSexAndBirthday() {
        StubServer.Account account = login("13800000007", "abc123");
        // Set before mineTab, which keeps them because it only fills sex and birthday when absent.
        account.info.put("sex", "2");
        account.info.put("birthDay", "1990-1-31");
        MainActivity main = mineTab(account);
        click(main, R.id.modify_personal_info);
        ModifyPersonalInfoActivity edit = follow(main, ModifyPersonalInfoActivity.class);

        click(edit, R.id.rl_sex);
        idle(100);
        popup(edit).findViewById(R.id.submit).performClick();
        assertEquals("女", text(edit, R.id.tv_sex));
        click(edit, R.id.rl_birthday);
        idle(100);
        popup(edit).findViewById(R.id.submit).performClick();
        // The picker opened on the stored date; it only comes back zero-padded.
        assertEquals("1990-01-31", text(edit, R.id.birthday));
        // February has no 31st: turning the month rebuilds the days.
        click(edit, R.id.rl_birthday);
        turn(edit, R.id.loop_hour, 1);
        popup(edit).findViewById(R.id.submit).performClick();
        // Moving 1990-01-31 one month on gives 1990-02-01, not a February 31st.
        assertEquals("1990-02-01", text(edit, R.id.birthday));
        click(edit, R.id.btn_modify);
        waitFor("saved", edit::isFinishing);
        assertEquals("2", account.get("sex"));
        assertEquals("1990-02-01", account.get("birthDay"));
    }
}
