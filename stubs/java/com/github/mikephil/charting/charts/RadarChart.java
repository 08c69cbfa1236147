/* Stand-in for MPAndroidChart's RadarChart (not served): one spoke per entry index, starting at
 * the top and going clockwise; draws the web (spokes and a ring at each y-axis label value),
 * each RadarDataSet as a polygon (optionally filled) with its values, and the x-axis labels
 * (formatted spoke index) outside the spoke ends. The centre is the y axis's minimum. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.utils.Utils;

/**
 * There is no touch handling here, so the chart neither rotates nor highlights, while
 * MPAndroidChart's radar chart does both by default.
 */
public class RadarChart extends Chart<RadarData> {

    private final YAxis mYAxis = new YAxis();
    private int mWebColor = 0xFFC8C8C8;
    private float mWebLineWidth = Utils.convertDpToPixel(1f);
    private final Paint mWebPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWebPaint.setStyle(Paint.Style.STROKE);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    public void setWebColor(int color) {
        mWebColor = color;
        invalidate();
    }

    public void setWebLineWidth(float widthDp) {
        mWebLineWidth = Utils.convertDpToPixel(widthDp);
        invalidate();
    }

    @Override
    protected void drawChart(Canvas c) {
        int spokes = 0;
        for (RadarDataSet set : mData.getDataSets()) {
            for (RadarEntry e : set.getEntries()) {
                // Spokes are counted, and entries placed, by each entry's x; MPAndroidChart places
                // entries by their index in the set and counts spokes by the largest set's entry
                // count.
                spokes = Math.max(spokes, (int) e.getX() + 1);
            }
        }
        if (spokes <= 0) {
            return;
        }
        mYAxis.calculate(Math.min(0f, mData.getYMin()), mData.getYMax(), 0f, 0.1f);
        mYAxis.computeEntries(mYAxis.mAxisMinimum, mYAxis.mAxisMaximum);

        float left = getPaddingLeft() + mMinOffset + mExtraLeftOffset;
        float top = getPaddingTop() + mMinOffset;
        float right = getWidth() - getPaddingRight() - mMinOffset;
        float bottom = getHeight() - getPaddingBottom() - mMinOffset - mExtraBottomOffset;
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;

        String[] labels = new String[spokes];
        boolean drawLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        mLabelPaint.setTextSize(mXAxis.getTextSize());
        mLabelPaint.setColor(mXAxis.getTextColor());
        Paint.FontMetrics fm = mLabelPaint.getFontMetrics();
        float labelHeight = fm.descent - fm.ascent;
        float labelWidth = 0f;
        for (int i = 0; i < spokes; i++) {
            labels[i] = drawLabels ? mXAxis.getValueFormatter().getFormattedValue(i) : "";
            labelWidth = Math.max(labelWidth, mLabelPaint.measureText(labels[i]));
        }
        float gap = Utils.convertDpToPixel(5f);
        float radius = Math.min((right - left) / 2f - (drawLabels ? labelWidth + gap : 0f),
                (bottom - top) / 2f - (drawLabels ? labelHeight + gap : 0f));
        if (radius <= 0f) {
            return;
        }
        float min = mYAxis.mAxisMinimum;
        float factor = radius / (mYAxis.mAxisMaximum - min);

        // The web: spokes, then a ring at each label value above the centre.
        mWebPaint.setColor(mWebColor);
        // Rings and spokes share one colour and width here; MPAndroidChart draws the rings with
        // its separate inner web colour and width.
        mWebPaint.setStrokeWidth(mWebLineWidth);
        for (int i = 0; i < spokes; i++) {
            c.drawLine(cx, cy, x(cx, radius, i, spokes), y(cy, radius, i, spokes), mWebPaint);
        }
        for (float value : mYAxis.mEntries) {
            float r = (value - min) * factor;
            if (r <= 0f) {
                continue;
            }
            Path ring = new Path();
            for (int i = 0; i < spokes; i++) {
                if (i == 0) {
                    ring.moveTo(x(cx, r, i, spokes), y(cy, r, i, spokes));
                } else {
                    ring.lineTo(x(cx, r, i, spokes), y(cy, r, i, spokes));
                }
            }
            ring.close();
            c.drawPath(ring, mWebPaint);
        }

        for (RadarDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path polygon = new Path();
            boolean first = true;
            for (RadarEntry e : set.getEntries()) {
                float r = Math.max(0f, (e.getY() - min) * factor);
                int i = (int) e.getX();
                if (first) {
                    polygon.moveTo(x(cx, r, i, spokes), y(cy, r, i, spokes));
                    first = false;
                } else {
                    polygon.lineTo(x(cx, r, i, spokes), y(cy, r, i, spokes));
                }
            }
            polygon.close();
            if (set.isDrawFilledEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                // The fill is drawn opaque; MPAndroidChart applies the set's fill alpha, 85 by
                // default.
                mPaint.setColor(set.getFillColor());
                c.drawPath(polygon, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(set.getLineWidth());
            mPaint.setColor(set.getColor());
            c.drawPath(polygon, mPaint);
            if (set.isDrawValuesEnabled()) {
                for (RadarEntry e : set.getEntries()) {
                    float r = Math.max(0f, (e.getY() - min) * factor) + gap;
                    int i = (int) e.getX();
                    drawValue(c, set.getValueFormatter(), e.getY(), x(cx, r, i, spokes), y(cy, r, i, spokes),
                            set.getValueTextColor(), set.getValueTextSize());
                }
            }
        }

        if (mYAxis.isEnabled() && mYAxis.isDrawLabelsEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mYAxis.getTextColor());
            mPaint.setTextSize(mYAxis.getTextSize());
            for (float value : mYAxis.mEntries) {
                c.drawText(mYAxis.getValueFormatter().getFormattedValue(value), cx + gap, cy - (value - min) * factor, mPaint);
            }
        }

        if (drawLabels) {
            for (int i = 0; i < spokes; i++) {
                // The label's centre sits beyond the spoke end by half its extent in that direction.
                double angle = angle(i, spokes);
                float half = (float) (Math.abs(Math.cos(angle)) * mLabelPaint.measureText(labels[i]) / 2f
                        + Math.abs(Math.sin(angle)) * labelHeight / 2f);
                float r = radius + gap + half;
                c.drawText(labels[i], x(cx, r, i, spokes), y(cy, r, i, spokes) - (fm.ascent + fm.descent) / 2f, mLabelPaint);
            }
        }
    }

    /** Angle of spoke i in radians: the first points up, the others follow clockwise. */
    private static double angle(int i, int spokes) {
        return Math.toRadians(-90.0 + 360.0 * i / spokes);
    }

    private static float x(float cx, float r, int i, int spokes) {
        return cx + (float) (r * Math.cos(angle(i, spokes)));
    }

    private static float y(float cy, float r, int i, int spokes) {
        return cy + (float) (r * Math.sin(angle(i, spokes)));
    }
}
