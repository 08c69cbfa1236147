/* Stand-in for MPAndroidChart's BarDataSet (not served): the bars of one set, in one colour or in
 * a vertical gradient from the start colour (top) to the end colour (bottom). */
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

    private boolean mGradient;
    private int mGradientStart;
    private int mGradientEnd;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public void setGradientColor(int startColor, int endColor) {
        mGradient = true;
        mGradientStart = startColor;
        mGradientEnd = endColor;
    }

    public boolean hasGradient() {
        return mGradient;
    }

    public int getGradientStart() {
        return mGradientStart;
    }

    public int getGradientEnd() {
        return mGradientEnd;
    }
}
