/* Stand-in for MPAndroidChart's ValueFormatter (not served): turns an axis or data value into the
 * text drawn for it. The app overrides getFormattedValue; by default whole numbers show without
 * decimals and others with up to two. */
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ValueFormatter {

    private static final DecimalFormat FORMAT = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));

    public String getFormattedValue(float value) {
        synchronized (FORMAT) {
            return FORMAT.format(value == 0f ? 0f : value);
        }
    }
}
