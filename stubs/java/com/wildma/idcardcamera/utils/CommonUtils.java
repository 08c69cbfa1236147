/* Stand-in for IDCardCamera's CommonUtils (not served): the repeated-tap guard the camera screen uses. */
package com.wildma.idcardcamera.utils;

import android.os.SystemClock;

public class CommonUtils {

    private static final long MIN_CLICK_INTERVAL = 1000;
    private static long sLastClickTime = -1;

    /**
     * True when the previous accepted tap was less than a second ago; otherwise the tap is accepted and
     * false is returned.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (sLastClickTime >= 0 && now - sLastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
