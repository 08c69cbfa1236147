/* Stand-in for MPAndroidChart's BarChart (not served): draws each BarEntry as a bar barWidth x
 * units wide from 0 to its value (plain colour or vertical gradient), optionally over a grey
 * full-height shadow, with its value written above the bar (or just inside its top); a
 * highlighted bar is darkened. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.Utils;

/**
 * There is no touch handling here beyond what the base class gives, so only tap and drag
 * highlighting apply; no line needs more, as the bar highlight below is noted where it is drawn.
 */
public class BarChart extends BarLineChartBase<BarData> {

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShadowPaint = new Paint();
    private boolean mDrawBarShadow = false;
    private boolean mDrawValueAboveBar = true;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShadowPaint.setColor(0xFFD7D7D7);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
        invalidate();
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
        invalidate();
    }

    @Override
    protected float getXChartMin() {
        // The x range always gains half a bar width on each side; MPAndroidChart does this only
        // after setFitBars(true) and otherwise cuts the outer bars in half.
        return mData.getXMin() - mData.getBarWidth() / 2f;
    }

    @Override
    protected float getXChartMax() {
        return mData.getXMax() + mData.getBarWidth() / 2f;
    }

    /** Bars stand on 0, so the range always holds 0 and has no space below a 0 minimum. */
    @Override
    protected void calculateYAxis(YAxis axis) {
        axis.calculate(Math.min(0f, mData.getYMin()), Math.max(0f, mData.getYMax()), 0.1f, 0.1f);
    }

    private RectF barRect(BarEntry e) {
        float half = mData.getBarWidth() / 2f;
        float[] pts = {e.getX() - half, Math.max(0f, e.getY()), e.getX() + half, Math.min(0f, e.getY())};
        mLeftAxisTransformer.pointValuesToPixel(pts);
        return new RectF(pts[0], pts[1], pts[2], pts[3]);
    }

    @Override
    protected void drawData(Canvas c) {
        for (BarDataSet set : mData.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                RectF bar = barRect(e);
                if (mDrawBarShadow) {
                    c.drawRect(bar.left, mViewPortHandler.contentTop(), bar.right, mViewPortHandler.contentBottom(), mShadowPaint);
                }
                if (set.hasGradient()) {
                    mBarPaint.setShader(new LinearGradient(bar.left, bar.top, bar.left, bar.bottom,
                            set.getGradientStart(), set.getGradientEnd(), Shader.TileMode.CLAMP));
                } else {
                    mBarPaint.setShader(null);
                    mBarPaint.setColor(set.getColor());
                }
                c.drawRect(bar, mBarPaint);
            }
        }
        mBarPaint.setShader(null);
    }

    @Override
    protected void drawValues(Canvas c) {
        float gap = Utils.convertDpToPixel(4f);
        for (BarDataSet set : mData.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            mValuePaint.setTextSize(set.getValueTextSize());
            Paint.FontMetrics fm = mValuePaint.getFontMetrics();
            for (BarEntry e : set.getEntries()) {
                RectF bar = barRect(e);
                if (!isInBoundsX(bar.centerX())) {
                    continue;
                }
                boolean up = e.getY() >= 0f;
                float y;
                if (mDrawValueAboveBar) {
                    y = up ? bar.top - gap - fm.descent : bar.bottom + gap - fm.ascent;
                } else {
                    y = up ? bar.top + gap - fm.ascent : bar.bottom - gap - fm.descent;
                }
                drawValue(c, set.getValueFormatter(), e.getY(), bar.centerX(), y, set.getValueTextColor(), set.getValueTextSize());
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas c) {
        if (Float.isNaN(mHighlightX)) {
            return;
        }
        mBarPaint.setShader(null);
        // The tint is a fixed translucent black for every highlighted bar; MPAndroidChart takes
        // the colour and alpha from each data set's highlight settings.
        mBarPaint.setColor(0x40000000);
        for (BarDataSet set : mData.getDataSets()) {
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (BarEntry e : set.getEntries()) {
                // Each highlight-enabled set's bar at this x is tinted, whereas MPAndroidChart's
                // highlight names one data set and tints only its bar.
                if (e.getX() == mHighlightX) {
                    c.drawRect(barRect(e), mBarPaint);
                }
            }
        }
    }
}
