/*
 * Draws a rounded horizontal bar. onMeasure asks for a 6dp default height plus vertical padding.
 * onDraw paints the whole padded track first, then a fill from the left whose width is the
 * progress fraction of the track. setMax and setProgress keep progress within 0..max and call
 * invalidate, so the next onDraw uses the new values.
 */
package com.garreza.instrument.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆角横向进度条：底色条上从左画出 progress / max 的进度，max 默认 100
 */
public class WZPProgress extends View {

    /**
     * Track paint; its colour is set once in the constructor, and the fill paint below works the
     * same way.
     */
    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One rectangle is reused for both the track and the fill, so onDraw allocates nothing per
     * frame.
     */
    private final RectF mRectF = new RectF();

    private int mMax = 100;
    private int mProgress = 0;

    public WZPProgress(Context context) {
        this(context, null);
    }

    public WZPProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WZPProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackPaint.setColor(Color.parseColor("#FFE1EE"));
        mProgressPaint.setColor(Color.parseColor("#FF6CAB"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 布局未给出高度时默认 6dp
        int defaultHeight = (int) (6 * getResources().getDisplayMetrics().density);
        // resolveSize uses this wish under AT_MOST or UNSPECIFIED, but an EXACTLY spec wins. For
        // example, density 2 with 4px padding top and bottom asks for 12 + 8 = 20px.
        int height = resolveSize(defaultHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // When the padding is larger than the view, no area is left to draw in.
        if (right <= left || bottom <= top) {
            return;
        }
        // Half the height as the corner radius makes both ends fully round.
        float radius = (bottom - top) / 2f;
        mRectF.set(left, top, right, bottom);
        canvas.drawRoundRect(mRectF, radius, radius, mBackPaint);

        if (mProgress > 0 && mMax > 0) {
            // The fill edge is linear in progress. With a track from 10 to 210 and progress 30 of
            // 100, the right edge is 10 + 200 * 30 / 100 = 70. The float width keeps the result
            // from being cut to an integer.
            float progressRight = left + (right - left) * mProgress / mMax;
            mRectF.set(left, top, progressRight, bottom);
            canvas.drawRoundRect(mRectF, radius, radius, mProgressPaint);
        }
    }

    /**
     * 最大值，小于 1 时按 1 算
     */
    public void setMax(int max) {
        // Keeping max at 1 or more keeps the division in onDraw from dividing by zero.
        mMax = Math.max(1, max);
        // Lowering max clips the current progress, so the fill never runs past the track.
        if (mProgress > mMax) {
            mProgress = mMax;
        }
        invalidate();
    }

    /**
     * 当前进度，超出 0~max 时取边界值
     */
    public void setProgress(int progress) {
        // Clamped into 0..max; with max 100, -5 becomes 0 and 150 becomes 100.
        mProgress = Math.max(0, Math.min(mMax, progress));
        invalidate();
    }
}
