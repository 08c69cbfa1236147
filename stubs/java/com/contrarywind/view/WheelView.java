/* Stand-in for wheelview's WheelView (not served): a vertical wheel of the adapter's items with
 * the current one on the centre line between two dividers (stubwidgets.TextWheel: dragging,
 * flinging, tapping, coming to rest); the listener gets the index it comes to rest on. It wraps
 * around unless setCyclic(false). The label follows the centre item only (isCenterLabel(true),
 * the default) or every item. */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

import stubwidgets.TextWheel;

public class WheelView extends TextWheel {
    private static final int COLOR_OUTER = 0xFFA8A8A8;

    private WheelAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private boolean mAlphaGradient;
    private boolean mCenterLabel = true;
    private String mLabel;
    private float mLineSpacingMultiplier = 1.6f;
    private int mTextColorCenter = 0xFF2A2A2A;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs, 20);
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        moveTo(mSelected);
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public int getCurrentItem() {
        return mSelected;
    }

    public void setCyclic(boolean cyclic) {
        mLoop = cyclic;
        mPosition = clampPosition(mPosition);
        invalidate();
    }

    /** Items fade out towards the top and bottom. */
    public void setAlphaGradient(boolean alphaGradient) {
        mAlphaGradient = alphaGradient;
        invalidate();
    }

    public void isCenterLabel(boolean centerLabel) {
        mCenterLabel = centerLabel;
        invalidate();
    }

    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    /**
     * This stub keeps any count of at least 1 as given, even an even one, while the library's
     * WheelView rounds an even count up to the next odd number.
     */
    public void setItemsVisibleCount(int visibleCount) {
        mVisibleCount = Math.max(1, visibleCount);
        requestLayout();
        invalidate();
    }

    /** Item height as a multiple of the text height. */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // Any value is stored here unchecked, zero and negatives included, while the library's
        // WheelView ignores zero and clamps the multiplier to between 1.0 and 4.0.
        mLineSpacingMultiplier = lineSpacingMultiplier;
        requestLayout();
        invalidate();
    }

    public void setTextColorCenter(int color) {
        mTextColorCenter = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        mDividerPaint.setColor(color);
        invalidate();
    }

    @Override
    protected int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    @Override
    protected String text(int index) {
        Object item = mAdapter.getItem(index);
        return item == null ? "" : String.valueOf(item);
    }

    @Override
    protected float itemHeight() {
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        return (metrics.descent - metrics.ascent) * mLineSpacingMultiplier;
    }

    @Override
    protected float widestText() {
        float widest = super.widestText();
        return mLabel == null ? widest : widest + mTextPaint.measureText(mLabel) * 2;
    }

    @Override
    protected void drawItem(Canvas canvas, String text, float centreX, float y, float distance) {
        if (mLabel != null && !mCenterLabel) {
            text += mLabel;
        }
        mTextPaint.setColor(Math.abs(distance) < 0.5f ? mTextColorCenter : COLOR_OUTER);
        if (mAlphaGradient) {
            float halfVisible = mVisibleCount / 2f + 0.5f;
            mTextPaint.setAlpha((int) (255 * Math.max(0.2f, 1 - Math.abs(distance) / halfVisible)));
        }
        canvas.drawText(text, centreX, baseline(y), mTextPaint);
    }

    @Override
    protected void drawCentre(Canvas canvas, String centreText, float centreX, float centreY) {
        if (mLabel != null && mCenterLabel) {
            float textWidth = mTextPaint.measureText(centreText);
            mTextPaint.setColor(mTextColorCenter);
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(mLabel, centreX + textWidth / 2 + mTextPaint.getTextSize() / 4, baseline(centreY), mTextPaint);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
        }
    }

    @Override
    protected void onSelected(int index) {
        if (mListener != null) {
            mListener.onItemSelected(index);
        }
    }
}
