package com.garreza.instrument;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalderio.baselibrary.sharePreferenceMMKV.ShareferenceUtils;
import com.dalderio.baselibrary.utils.MD5Util;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.AppStart;
import stubserver.StubServer;

/**
 * What the job tests share: the server stand-in up and the app's base-URL setting pointed at it, a user who has
 * agreed to the protocol (and, through login(), holds a token as after a login), and waiting for the app's
 * requests, which answer on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected StubServer server;
    protected ShareferenceUtils prefs;

    @Before
    public void startServer() throws Exception {
        // Each test is a fresh start of the app, but the event bus and the snackbar queue are statics of the shared
        // class loader: the screens of earlier tests (never destroyed under Robolectric) would still get this
        // test's events, and a snackbar of theirs, whose timeout the reset looper dropped, would hold the queue.
        reset(EventBus.class, "defaultInstance");
        reset(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager");
        server = new StubServer();
        AppStart.pointApp(server);
        server.start();
        prefs = ShareferenceUtils.getShareferenceUtils();
        prefs.setBoolean("agreedProtocal", true);
    }

    private static void reset(Class<?> owner, String staticField) throws Exception {
        Field field = owner.getDeclaredField(staticField);
        field.setAccessible(true);
        field.set(null, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** An account on the server, logged in on the phone: its token stored where the app keeps it. */
    protected StubServer.Account login(String loginName, String password) {
        StubServer.Account account = server.newAccount(loginName, MD5Util.MD5(password));
        prefs.setString("mesmoothToken", server.tokenFor(account));
        return account;
    }

    /** Runs the main looper until the condition holds (the app's requests answer there), or fails after 10 s. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Lets the main looper run for a while (delays, timers). */
    protected static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Starts the activity that the given one started last, as Android would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }
}
