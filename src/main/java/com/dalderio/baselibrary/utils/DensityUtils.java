/*
 * Converts dp sizes to pixels for the device's screen.
 */
package com.dalderio.baselibrary.utils;

import android.content.Context;

public class DensityUtils {

    /**
     * dp to px, rounded.
     */
    public static int dp2px(Context context, float dp) {
        // At density 1.5, 10 dp gives 15 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
