/*
 * Runs StartActivity as a fresh launch without the stub server. On a first run a protocol dialog
 * blocks the way until the user agrees. Agreeing stores the flag and goes on to LoginWayActivity
 * after a delay of about two seconds. The dialog's two links open the policy and protocol pages in
 * the web view screen. A stored agreement together with a token skips the dialog and goes to
 * MainActivity.
 */
package com.garreza.instrument;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.dalderio.baselibrary.sharePreferenceMMKV.ShareferenceUtils;
import com.garreza.instrument.common.activity.SHWebviewActivity;
import com.garreza.instrument.main.activity.MainActivity;
import com.garreza.instrument.main.activity.StartActivity;
import com.garreza.instrument.personalInfo.activity.LoginWayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The start, as Android starts it (AppApplication, then the launcher activity). */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    /**
     * getNextStartedActivity removes the intent it returns, so a null result consumes nothing and
     * each later call sees only newer starts.
     */
    private static String next(StartActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void firstRunAsksForAgreementThenGoesToLoginWay() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity activity = controller.get();
        View agree = activity.findViewById(R.id.btn_dialog_right);
        assertNotNull("protocol dialog shown", agree);
        assertTrue(agree.isShown());

        // Neither back nor a wait passes the dialog.
        activity.onBackPressed();
        // Three seconds is longer than the start delay, so a timer running before agreement would
        // already have started the next screen.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(agree.isShown());
        assertNull(next(activity));

        agree.performClick();
        assertTrue(ShareferenceUtils.getShareferenceUtils().getBoolean("agreedProtocal", false));
        // The two waits bracket the delay between 1.9 s and 2.1 s after the click: nothing starts
        // at 1900 ms, and LoginWayActivity has started by 2100 ms.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull("goes on only after the delay", next(activity));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(LoginWayActivity.class.getName(), next(activity));
        // The start screen closes itself, so back from LoginWayActivity does not return to it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void protocolLinksOpenTheirPages() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        TextView content = activity.findViewById(R.id.tv_dialog_content);
        // The spans come back in text order: policy first, then protocol.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        links[0].onClick(content);
        Intent first = shadowOf(activity).getNextStartedActivity();
        assertEquals(SHWebviewActivity.class.getName(), first.getComponent().getClassName());
        // The page is passed as an asset URL in the "fileUrl" extra, which SHWebviewActivity
        // loads.
        assertEquals("file:///android_asset/policy.html", first.getStringExtra("fileUrl"));

        links[1].onClick(content);
        assertEquals("file:///android_asset/protocol.html", shadowOf(activity).getNextStartedActivity().getStringExtra("fileUrl"));
    }

    @Test
    public void storedAgreementSkipsTheDialogAndATokenGoesToMain() {
        ShareferenceUtils prefs = ShareferenceUtils.getShareferenceUtils();
        prefs.setBoolean("agreedProtocal", true);
        prefs.setString("mesmoothToken", "a-token");

        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The dialog's button may be absent or merely hidden; either counts as no dialog.
        assertFalse(activity.findViewById(R.id.btn_dialog_right) != null
                && activity.findViewById(R.id.btn_dialog_right).isShown());
        // The same two-second delay applies here. With a stored token the destination is
        // MainActivity, not LoginWayActivity.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), next(activity));
    }
}
