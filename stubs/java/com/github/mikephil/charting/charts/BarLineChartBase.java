/* Stand-in for MPAndroidChart's BarLineChartBase (not served): the frame of bar and line charts:
 * lays out the content between the y-axis labels (left and right axis) and the x-axis labels
 * (drawn by a replaceable XAxisRenderer), draws grid, axis lines, optional grid background and
 * border, then the subclass's data clipped to the content and the values of the entries in
 * view. A horizontal drag scrolls content scaled wider than the view (ViewPortHandler.refresh);
 * a tap, or a drag when nothing can scroll and highlight-per-drag is on, highlights the nearest
 * x of data sets that allow it. There are no zoom gestures (the app turns zooming off). */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);

    private boolean mDragEnabled = true;
    private boolean mHighlightPerDragEnabled = true;
    private boolean mDrawGridBackground = false;
    private boolean mDrawBorders = false;

    private final Paint mYLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridBackgroundPaint = new Paint();
    private final float mYLabelOffset = Utils.convertDpToPixel(5f);

    /** The x of the highlighted entries, NaN when none. */
    protected float mHighlightX = Float.NaN;
    private float mDownX;
    private float mLastX;
    private boolean mDragging;
    private final int mTouchSlop;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mGridBackgroundPaint.setColor(0xFFF0F0F0);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** There is one value-to-pixel transformer; both y axes show the same range. */
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return mLeftAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
        invalidate();
    }

    // This chart has no zoom gestures, so the three zoom switches below only confirm the "off"
    // the app asks for.
    public void setPinchZoom(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
        invalidate();
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
        invalidate();
    }

    @Override
    public void clear() {
        mHighlightX = Float.NaN;
        super.clear();
    }

    protected float getXChartMin() {
        return mData.getXMin();
    }

    protected float getXChartMax() {
        return mData.getXMax();
    }

    /** Sets a y axis's range from the data. */
    protected void calculateYAxis(YAxis axis) {
        axis.calculate(mData.getYMin(), mData.getYMax(), 0.1f, 0.1f);
    }

    /** Draws the data sets (clipped to the content). */
    protected abstract void drawData(Canvas c);

    /** Draws the values of the data sets (not clipped: skip entries outside isInBoundsX). */
    protected abstract void drawValues(Canvas c);

    /** Whether a pixel x lies over the content. */
    protected boolean isInBoundsX(float px) {
        return px >= mViewPortHandler.contentLeft() - 1f && px <= mViewPortHandler.contentRight() + 1f;
    }

    /** Marks the entries at mHighlightX. */
    protected abstract void drawHighlight(Canvas c);

    @Override
    protected void drawChart(Canvas c) {
        calculateYAxis(mAxisLeft);
        calculateYAxis(mAxisRight);
        mAxisLeft.computeEntries(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum);
        mAxisRight.computeEntries(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum);

        float offLeft = getPaddingLeft() + mMinOffset + mExtraLeftOffset + yLabelsWidth(mAxisLeft);
        float offRight = getPaddingRight() + mMinOffset + yLabelsWidth(mAxisRight);
        float offTop = getPaddingTop() + mMinOffset;
        float offBottom = getPaddingBottom() + mMinOffset + mExtraBottomOffset;

        float xMin = getXChartMin();
        float xMax = getXChartMax();
        if (xMax - xMin <= 0f) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        float yMin = mAxisLeft.mAxisMinimum;
        float yRange = mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum;

        // The x labels depend on the x values in view, which need the content's left and right.
        mViewPortHandler.restrainViewPort(offLeft, offTop, offRight, offBottom);
        mLeftAxisTransformer.prepareMatrixValuePx(xMin, xMax - xMin, yRange, yMin);
        float visibleMin = mLeftAxisTransformer.pixelToValueX(mViewPortHandler.contentLeft());
        float visibleMax = mLeftAxisTransformer.pixelToValueX(mViewPortHandler.contentRight());
        offBottom += mXAxisRenderer.computeAxis(visibleMin, visibleMax);
        mViewPortHandler.restrainViewPort(offLeft, offTop, offRight, offBottom);

        RectF content = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            c.drawRect(content, mGridBackgroundPaint);
        }
        mXAxisRenderer.renderGridLines(c);
        drawYGridLines(c, mAxisLeft);
        drawYGridLines(c, mAxisRight);

        c.save();
        c.clipRect(content);
        drawData(c);
        drawHighlight(c);
        c.restore();
        drawValues(c);

        mXAxisRenderer.renderAxisLine(c);
        drawYAxisLine(c, mAxisLeft, content.left);
        drawYAxisLine(c, mAxisRight, content.right);
        if (mDrawBorders) {
            mLinePaint.setColor(0xFF000000);
            mLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
            c.drawRect(content, mLinePaint);
        }
        mXAxisRenderer.renderAxisLabels(c);
        drawYLabels(c, mAxisLeft, true);
        drawYLabels(c, mAxisRight, false);
    }

    private float yLabelsWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled() || axis.mEntries.length == 0) {
            return 0f;
        }
        mYLabelPaint.setTextSize(axis.getTextSize());
        float width = 0f;
        for (float value : axis.mEntries) {
            width = Math.max(width, mYLabelPaint.measureText(axis.getValueFormatter().getFormattedValue(value)));
        }
        return width + mYLabelOffset;
    }

    private float yToPixel(float value) {
        float[] pt = {0f, value};
        mLeftAxisTransformer.pointValuesToPixel(pt);
        return pt[1];
    }

    private void drawYGridLines(Canvas c, YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) {
            return;
        }
        mLinePaint.setColor(axis.getGridColor());
        mLinePaint.setStrokeWidth(axis.getGridLineWidth());
        for (float value : axis.mEntries) {
            float y = yToPixel(value);
            c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mLinePaint);
        }
    }

    private void drawYAxisLine(Canvas c, YAxis axis, float x) {
        if (!axis.isEnabled() || !axis.isDrawAxisLineEnabled()) {
            return;
        }
        mLinePaint.setColor(axis.getAxisLineColor());
        mLinePaint.setStrokeWidth(axis.getAxisLineWidth());
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mLinePaint);
    }

    private void drawYLabels(Canvas c, YAxis axis, boolean left) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return;
        }
        mYLabelPaint.setTextSize(axis.getTextSize());
        mYLabelPaint.setColor(axis.getTextColor());
        mYLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        Paint.FontMetrics fm = mYLabelPaint.getFontMetrics();
        float x = left ? mViewPortHandler.contentLeft() - mYLabelOffset : mViewPortHandler.contentRight() + mYLabelOffset;
        for (float value : axis.mEntries) {
            float y = yToPixel(value) - (fm.ascent + fm.descent) / 2f;
            c.drawText(axis.getValueFormatter().getFormattedValue(value), x, y, mYLabelPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasData()) {
            return super.onTouchEvent(event);
        }
        ViewParent parent = getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mDragging) {
                    if (mDragEnabled && mViewPortHandler.canScrollX()) {
                        mViewPortHandler.translateX(event.getX() - mLastX);
                        invalidate();
                    } else if (mHighlightPerDragEnabled) {
                        highlightAt(event.getX(), false);
                    }
                }
                mLastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    highlightAt(event.getX(), true);
                    performClick();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Highlights the x of the entry nearest to the pixel; a tap on the highlighted x clears it. */
    private void highlightAt(float px, boolean toggle) {
        float value = mLeftAxisTransformer.pixelToValueX(px);
        float nearest = Float.NaN;
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (Entry e : set.getEntries()) {
                if (Float.isNaN(nearest) || Math.abs(e.getX() - value) < Math.abs(nearest - value)) {
                    nearest = e.getX();
                }
            }
        }
        if (toggle && !Float.isNaN(nearest) && nearest == mHighlightX) {
            nearest = Float.NaN;
        }
        if (Float.compare(nearest, mHighlightX) != 0) {
            mHighlightX = nearest;
            invalidate();
        }
    }
}
