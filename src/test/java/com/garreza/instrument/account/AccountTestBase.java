package com.garreza.instrument.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garreza.instrument.AppTestBase;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** What the account tests share: typing, clicking, and reading the messages the app shows. */
abstract class AccountTestBase extends AppTestBase {

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits until a Snackbar with this text is on the activity's screen. */
    static void waitForSnackbar(Activity a, String text) {
        waitFor("snackbar \"" + text + "\"", () -> {
            idle(50);
            return texts(a.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text, new ArrayList<>())
                    .contains(text);
        });
    }

    /** The texts of the TextViews under v with this id (0: any). */
    private static List<String> texts(View v, int id, List<String> into) {
        if (v instanceof TextView && (id == 0 || v.getId() == id)) {
            into.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), id, into);
            }
        }
        return into;
    }

    /** The text of the latest Toast, a plain one or one with its own view (utilcode's ToastUtils). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return texts(toast.getView(), 0, new ArrayList<>()).get(0);
    }

    /** The popup shown last over the activity (XPopup puts them in the content view). */
    static BasePopupView popup(Activity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i) instanceof BasePopupView) {
                return (BasePopupView) content.getChildAt(i);
            }
        }
        throw new AssertionError("no popup shown");
    }

    /** Drags the popup's wheel by a number of items (negative: towards the first) and lets it settle. */
    static void turn(Activity a, int wheelId, int steps) {
        idle(100);
        View wheel = popup(a).findViewById(wheelId);
        float item = 2 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, a.getResources().getDisplayMetrics());
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, y - steps * item, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y - steps * item, 0));
        idle(700);
    }

    /**
     * A response from WeChat, delivered as WeChat delivers it: an Intent sent through the WeChat SDK's own channel
     * from WeChat's package to the app's wxapi activity. Returns the Intent Android would start.
     */
    static Intent fromWeChat(BaseResp resp, Class<? extends Activity> entry) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp";
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The user allows what the activity asked for in the system's permission dialog. */
    static void allowPermissions(Activity a) {
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
    }

    /** The class name of the activity this one started last, or null. */
    static String started(Activity a) {
        Intent next = shadowOf(a).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    static void assertStarted(Activity a, Class<?> expected) {
        assertEquals(expected.getName(), started(a));
    }
}
