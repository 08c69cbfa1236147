/*
 * Reads a page's text for the skin tests, either by view id or by searching the activity's whole
 * window for a shown TextView with exactly the given text.
 */
package com.garreza.instrument.skin;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

/** What the user reads on a screen: the text views shown in its window (pages, dialogs, snackbars). */
final class Views {

    private Views() {
    }

    static boolean shows(Activity activity, String text) {
        // The main looper's pending work runs first, so dialogs and posted updates are in the view
        // tree before the search.
        ShadowLooper.idleMainLooper();
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    static TextView find(View view, String text) {
        // A match needs the view and all its ancestors visible (isShown) and its whole text equal
        // to the one sought.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            // Depth first in child order; the first match wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        // The id must name a TextView on the page.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
