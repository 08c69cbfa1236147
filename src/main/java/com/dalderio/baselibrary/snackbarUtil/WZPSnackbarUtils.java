package com.dalderio.baselibrary.snackbarUtil;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.dalderio.baselibrary.utils.CHToFinishAllActivityManager;

/**
 * Short messages for the user: a Snackbar at the bottom of the screen a view belongs to, or a
 * Toast where there is no such screen (a view outside any, or a screen that is closing).
 */
public class WZPSnackbarUtils {

    /**
     * Shows msg in a Snackbar under view's screen; an empty msg shows nothing.
     */
    public static void showSnackbar(View view, String msg) {
        if (TextUtils.isEmpty(msg)) return;
        if (view == null) {
            showSnackbar(msg);
            return;
        }
        try {
            Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
        } catch (RuntimeException e) {
            // No screen to put the bar in (e.g. the view is not attached to one).
            Toast.makeText(view.getContext().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows msg on the screen of the activity opened last.
     */
    public static void showSnackbar(String msg) {
        Activity activity = topActivity();
        if (activity != null) {
            showSnackbar(activity.findViewById(android.R.id.content), msg);
        }
    }

    /**
     * For a screen that is closing: shows msg in a Toast, which outlives the screen. type 1 is a
     * success, 0 a failure (shown a little longer).
     */
    public static void finishShowSnackbar(int type, String msg) {
        Activity activity = topActivity();
        if (activity == null || TextUtils.isEmpty(msg)) return;
        Toast.makeText(activity.getApplicationContext(), msg, type == 1 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }

    private static Activity topActivity() {
        CHToFinishAllActivityManager manager = CHToFinishAllActivityManager.getInstance();
        try {
            return manager.getTargetActivity(manager.getStackSize() - 1);
        } catch (RuntimeException e) {
            // No activity has been created yet.
            return null;
        }
    }
}
