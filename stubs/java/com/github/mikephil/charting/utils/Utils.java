/* Stand-in for MPAndroidChart's Utils (not served): the dp-to-pixel conversion the chart parts
 * use for their sizes. */
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {

    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
