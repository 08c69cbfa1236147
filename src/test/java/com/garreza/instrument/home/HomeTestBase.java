package com.garreza.instrument.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garreza.instrument.AppTestBase;
import com.garreza.instrument.main.activity.MainActivity;
import com.garreza.instrument.main.activity.StartActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** What the main screen's tests share: a logged-in user with a profile, the app started up to MainActivity. */
abstract class HomeTestBase extends AppTestBase {

    protected StubServer.Account me;
    protected ActivityController<MainActivity> mainController;

    /** Closes the main screen, so that its tabs leave the event bus and later tests' events. */
    @After
    public void closeMain() {
        if (mainController != null) {
            mainController.pause().stop().destroy();
        }
    }

    /** A user as after registering and completing the personal info, logged in on the phone. */
    protected StubServer.Account user(String phone, String nickName) {
        StubServer.Account a = login(phone, "secret1");
        a.info.put("nickName", nickName);
        a.info.put("sex", "2");
        a.info.put("age", 31);
        a.info.put("avator", "");
        return a;
    }

    /** The app from its launcher activity to the main screen, as after a login. */
    protected MainActivity startMain() {
        if (me == null) {
            me = user("13800000001", "Lin");
        }
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle(2100);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        mainController = Robolectric.buildActivity(MainActivity.class, next).setup();
        return mainController.get();
    }

    /** The view of a main-screen tab (several tabs use the same ids). */
    protected static View tab(MainActivity main, Class<? extends Fragment> page) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(page.getSimpleName() + " not created");
    }

    /** Whether a text the user sees (a page's, a dialog's or a message's) shows in the activity. */
    protected static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** Waits for a text to show, letting time pass (a message may queue behind an earlier one). */
    protected static void waitShown(Activity activity, String text) {
        waitFor(text, () -> {
            idle(100);
            return shows(activity, text);
        });
    }

    static TextView find(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
