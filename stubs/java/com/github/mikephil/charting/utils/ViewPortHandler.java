/* Stand-in for MPAndroidChart's ViewPortHandler (not served): the chart's content rectangle
 * (the view less its axis labels and offsets) and the horizontal scale and scroll a Matrix sets
 * through refresh(); a scale above 1 makes the content wider than the view, so it can be
 * dragged. */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ViewPortHandler {

    private final RectF mContentRect = new RectF();
    private float mChartWidth;
    private float mChartHeight;
    private float mScaleX = 1f;
    private float mTransX = 0f;

    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
        limitTransX();
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        float right = Math.max(offsetLeft, mChartWidth - offsetRight);
        float bottom = Math.max(offsetTop, mChartHeight - offsetBottom);
        mContentRect.set(offsetLeft, offsetTop, right, bottom);
        limitTransX();
    }

    /** Takes the x scale and x translation of the given matrix (a scale below 1 becomes 1). */
    public void refresh(Matrix newMatrix, View chart, boolean invalidate) {
        float[] values = new float[9];
        newMatrix.getValues(values);
        mScaleX = Math.max(1f, values[Matrix.MSCALE_X]);
        mTransX = values[Matrix.MTRANS_X];
        limitTransX();
        if (invalidate) {
            chart.invalidate();
        }
    }

    public void translateX(float dx) {
        mTransX += dx;
        limitTransX();
    }

    public boolean canScrollX() {
        return mScaleX > 1f;
    }

    private void limitTransX() {
        float maxTrans = mContentRect.width() * (mScaleX - 1f);
        mTransX = Math.min(0f, Math.max(-maxTrans, mTransX));
    }

    public float getScaleX() {
        return mScaleX;
    }

    public float getTransX() {
        return mTransX;
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }
}
