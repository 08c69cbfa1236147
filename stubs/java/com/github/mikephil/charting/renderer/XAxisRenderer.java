/* Stand-in for MPAndroidChart's XAxisRenderer (not served): draws a bar/line chart's x axis: the
 * axis line under the content, vertical grid lines and the formatted labels of the x values in
 * view, each centred under its value and turned by the axis's label angle. Subclasses may
 * measure and draw a label differently (measureLabel, drawLabel). */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer {

    protected final ViewPortHandler mViewPortHandler;
    protected final XAxis mXAxis;
    protected final Transformer mTrans;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mLabelOffset = Utils.convertDpToPixel(5f);

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Computes the labels for the x values from visibleMin to visibleMax and returns the height
     * they need below the content.
     */
    public float computeAxis(float visibleMin, float visibleMax) {
        mXAxis.computeEntries(visibleMin, visibleMax);
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return 0f;
        }
        applyLabelStyle();
        float height = 0f;
        for (float value : mXAxis.mEntries) {
            String label = mXAxis.getValueFormatter().getFormattedValue(value);
            float[] size = measureLabel(label);
            height = Math.max(height, rotatedHeight(size[0], size[1], mXAxis.getLabelRotationAngle()));
        }
        return height + mLabelOffset;
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        applyLabelStyle();
        float y = mViewPortHandler.contentBottom() + mLabelOffset;
        float[] pt = new float[2];
        for (float value : mXAxis.mEntries) {
            pt[0] = value;
            pt[1] = 0f;
            mTrans.pointValuesToPixel(pt);
            if (pt[0] < mViewPortHandler.contentLeft() - 1f || pt[0] > mViewPortHandler.contentRight() + 1f) {
                continue;
            }
            drawLabel(c, mXAxis.getValueFormatter().getFormattedValue(value), pt[0], y, mXAxis.getLabelRotationAngle());
        }
    }

    public void renderGridLines(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawGridLinesEnabled()) {
            return;
        }
        mLinePaint.setColor(mXAxis.getGridColor());
        mLinePaint.setStrokeWidth(mXAxis.getGridLineWidth());
        float[] pt = new float[2];
        for (float value : mXAxis.mEntries) {
            pt[0] = value;
            pt[1] = 0f;
            mTrans.pointValuesToPixel(pt);
            if (pt[0] < mViewPortHandler.contentLeft() || pt[0] > mViewPortHandler.contentRight()) {
                continue;
            }
            c.drawLine(pt[0], mViewPortHandler.contentTop(), pt[0], mViewPortHandler.contentBottom(), mLinePaint);
        }
    }

    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawAxisLineEnabled()) {
            return;
        }
        mLinePaint.setColor(mXAxis.getAxisLineColor());
        mLinePaint.setStrokeWidth(mXAxis.getAxisLineWidth());
        float y = mViewPortHandler.contentBottom();
        c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mLinePaint);
    }

    private void applyLabelStyle() {
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
    }

    /** Width and height of a label before it is turned. */
    protected float[] measureLabel(String label) {
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        return new float[]{mAxisLabelPaint.measureText(label), fm.descent - fm.ascent};
    }

    /** Height of a width x height box turned by the angle. */
    protected float rotatedHeight(float width, float height, float angleDegrees) {
        double r = Math.toRadians(angleDegrees);
        return (float) (Math.abs(width * Math.sin(r)) + Math.abs(height * Math.cos(r)));
    }

    /** Draws the label with its turned box centred under x and its top at y. */
    protected void drawLabel(Canvas c, String label, float x, float y, float angleDegrees) {
        float[] size = measureLabel(label);
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        c.save();
        c.translate(x, y + rotatedHeight(size[0], size[1], angleDegrees) / 2f);
        c.rotate(angleDegrees);
        c.drawText(label, 0f, -(fm.ascent + fm.descent) / 2f, mAxisLabelPaint);
        c.restore();
    }
}
