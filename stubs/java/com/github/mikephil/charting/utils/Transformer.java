/* Stand-in for MPAndroidChart's Transformer (not served): turns chart values into pixels of the
 * content rectangle (x scaled and scrolled by the ViewPortHandler, y upwards) and back. */
package com.github.mikephil.charting.utils;

public class Transformer {

    private final ViewPortHandler mViewPortHandler;
    private float mXChartMin;
    private float mDeltaX = 1f;
    private float mYChartMin;
    private float mDeltaY = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mXChartMin = xChartMin;
        mDeltaX = deltaX > 0f ? deltaX : 1f;
        mYChartMin = yChartMin;
        mDeltaY = deltaY > 0f ? deltaY : 1f;
    }

    /** Converts x,y value pairs in place into pixel positions. */
    public void pointValuesToPixel(float[] pts) {
        float left = mViewPortHandler.contentLeft();
        float bottom = mViewPortHandler.contentBottom();
        float width = mViewPortHandler.contentWidth() * mViewPortHandler.getScaleX();
        float height = mViewPortHandler.contentHeight();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = left + mViewPortHandler.getTransX() + (pts[i] - mXChartMin) / mDeltaX * width;
            pts[i + 1] = bottom - (pts[i + 1] - mYChartMin) / mDeltaY * height;
        }
    }

    public float pixelToValueX(float px) {
        float width = mViewPortHandler.contentWidth() * mViewPortHandler.getScaleX();
        if (width <= 0f) {
            return mXChartMin;
        }
        return mXChartMin + (px - mViewPortHandler.contentLeft() - mViewPortHandler.getTransX()) / width * mDeltaX;
    }
}
