/* Stand-in for MPAndroidChart's AxisBase (not served): an axis's style (grid lines, axis line,
 * labels, formatter), its range (from the data, or fixed by setAxisMinimum/-Maximum) and the
 * label values computed for a range: about labelCount of them at a round step no finer than the
 * granularity. */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

public abstract class AxisBase extends ComponentBase {

    private ValueFormatter mValueFormatter;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;
    protected int mGridColor = 0xFFDDDDDD;
    protected float mGridLineWidth = Utils.convertDpToPixel(1f);
    protected int mAxisLineColor = Color.GRAY;
    protected float mAxisLineWidth = Utils.convertDpToPixel(1f);
    protected int mLabelCount = 6;
    protected float mGranularity = 0f;
    private boolean mCustomAxisMin;
    private boolean mCustomAxisMax;

    /** The range last computed by calculate(). */
    public float mAxisMinimum = 0f;
    public float mAxisMaximum = 0f;
    /** The label values last computed by computeEntries(). */
    public float[] mEntries = new float[0];

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        if (mValueFormatter == null) {
            mValueFormatter = new ValueFormatter();
        }
        return mValueFormatter;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public float getGridLineWidth() {
        return mGridLineWidth;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setAxisLineWidth(float widthDp) {
        mAxisLineWidth = Utils.convertDpToPixel(widthDp);
    }

    public float getAxisLineWidth() {
        return mAxisLineWidth;
    }

    public void setLabelCount(int count) {
        mLabelCount = Math.max(0, Math.min(25, count));
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    /**
     * Sets the range from the data's extremes, leaving the given fractions of the range as space
     * below and above; a fixed minimum or maximum is kept as it is.
     */
    public void calculate(float dataMin, float dataMax, float spaceBottom, float spaceTop) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        if (max - min <= 0f) {
            if (!mCustomAxisMax) {
                max = min + 1f;
            } else if (!mCustomAxisMin) {
                min = max - 1f;
            } else {
                max = min + 1f;
            }
        }
        float range = max - min;
        if (!mCustomAxisMin && min != 0f) {
            min -= range * spaceBottom;
        }
        if (!mCustomAxisMax) {
            max += range * spaceTop;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }

    /** Computes the label values between min and max. */
    public void computeEntries(float min, float max) {
        if (mLabelCount <= 0 || !(max > min)) {
            mEntries = new float[0];
            return;
        }
        double interval = roundUp((max - min) / (double) mLabelCount);
        if (mGranularity > 0f && interval < mGranularity) {
            interval = mGranularity;
        }
        double first = Math.ceil(min / interval) * interval;
        double last = max + interval * 1e-4;
        int n = 0;
        for (double v = first; v <= last && n < 1000; v += interval) {
            n++;
        }
        mEntries = new float[n];
        for (int i = 0; i < n; i++) {
            float v = (float) (first + i * interval);
            mEntries[i] = v == 0f ? 0f : v;
        }
    }

    /** Rounds a step up to 1, 2 or 5 times a power of ten. */
    private static double roundUp(double raw) {
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double sig = raw / magnitude;
        if (sig <= 1) {
            return magnitude;
        } else if (sig <= 2) {
            return 2 * magnitude;
        } else if (sig <= 5) {
            return 5 * magnitude;
        }
        return 10 * magnitude;
    }
}
