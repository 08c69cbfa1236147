package com.garreza.instrument.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garreza.instrument.AppTestBase;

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
            return snackbars(a.getWindow().getDecorView(), new ArrayList<>()).contains(text);
        });
    }

    private static List<String> snackbars(View v, List<String> into) {
        if (v.getId() == com.google.android.material.R.id.snackbar_text) {
            into.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                snackbars(((ViewGroup) v).getChildAt(i), into);
            }
        }
        return into;
    }

    /** The class name of the activity this one started last, or null. */
    static String started(Activity a) {
        android.content.Intent next = shadowOf(a).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    static void assertStarted(Activity a, Class<?> expected) {
        assertEquals(expected.getName(), started(a));
    }
}
