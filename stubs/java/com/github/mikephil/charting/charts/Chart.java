/* Stand-in for MPAndroidChart's Chart (not served): the base of the chart views: holds the data,
 * the x axis, description, legend and viewport; without data (or after clear()) it draws its
 * no-data text in the middle, otherwise the subclass draws the chart. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final XAxis mXAxis = new XAxis();
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private String mNoDataText = "No chart data available.";
    private final Paint mNoDataTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float mExtraLeftOffset;
    protected float mExtraBottomOffset;
    /** Space kept free on every side of the content. */
    protected final float mMinOffset = Utils.convertDpToPixel(10f);

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mNoDataTextPaint.setColor(Color.rgb(247, 189, 51));
        mNoDataTextPaint.setTextAlign(Paint.Align.CENTER);
        mNoDataTextPaint.setTextSize(Utils.convertDpToPixel(12f));
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data: the chart shows its no-data text until new data is set. */
    public void clear() {
        mData = null;
        invalidate();
    }

    /** Re-reads the data (entries may have been added or removed) and redraws. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.calcMinMax();
        }
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
        invalidate();
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextPaint.setColor(color);
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setExtraLeftOffset(float offsetDp) {
        mExtraLeftOffset = Utils.convertDpToPixel(offsetDp);
    }

    public void setExtraBottomOffset(float offsetDp) {
        mExtraBottomOffset = Utils.convertDpToPixel(offsetDp);
    }

    protected boolean hasData() {
        return mData != null && mData.getEntryCount() > 0;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                Paint.FontMetrics fm = mNoDataTextPaint.getFontMetrics();
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2f, mNoDataTextPaint);
            }
            return;
        }
        mData.calcMinMax();
        drawChart(canvas);
    }

    /** Draws the chart; called only when there is data. */
    protected abstract void drawChart(Canvas canvas);

    /** Writes a value centred on x with its baseline at y. */
    protected void drawValue(Canvas c, ValueFormatter formatter, float value, float x, float y, int color, float textSize) {
        mValuePaint.setColor(color);
        mValuePaint.setTextSize(textSize);
        c.drawText(formatter.getFormattedValue(value), x, y, mValuePaint);
    }
}
