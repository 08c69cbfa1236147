/* Stand-in for XPopup's XPopupUtils (not served): the screen sizes the app's popups size themselves by. */
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {

    /** Height of the screen in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Width of the screen in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
