/* Stand-in for wheelview's WheelView (not served): a vertical wheel of the adapter's items with
 * the current one on the centre line between two dividers. Dragging scrolls it, a fling throws
 * it, a tap brings the tapped item to the centre; when it comes to rest on another item the
 * listener gets that index. It wraps around unless setCyclic(false). The label follows the
 * centre item only (isCenterLabel(true), the default) or every item. */
package com.contrarywind.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private static final int COLOR_OUTER = 0xFFA8A8A8;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestureDetector;
    private WheelAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private boolean mCyclic = true;
    private boolean mAlphaGradient;
    private boolean mCenterLabel = true;
    private String mLabel;
    private int mVisibleCount = 7;
    private float mLineSpacingMultiplier = 1.6f;
    private int mTextColorCenter = 0xFF2A2A2A;
    /** Scroll position in items: the (unwrapped) item on the centre line. */
    private float mPosition;
    private int mCurrentItem;
    private ValueAnimator mAnimator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mDividerPaint.setColor(0xFFD5D5D5);
        mDividerPaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        setTextSize(20);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                stopAnimation();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                mPosition = clampPosition(mPosition + distanceY / itemHeight());
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling travels about a quarter of a second's worth of its speed.
                float target = clampPosition(mPosition - velocityY * 0.25f / itemHeight());
                settle(Math.round(target));
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int steps = Math.round((e.getY() - centreY()) / itemHeight());
                settle(Math.round(mPosition) + steps);
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        stopAnimation();
        mAdapter = adapter;
        mCurrentItem = clampIndex(mCurrentItem);
        mPosition = mCurrentItem;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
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

    /** Size in sp. */
    public void setTextSize(float size) {
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setItemsVisibleCount(int visibleCount) {
        mVisibleCount = Math.max(1, visibleCount);
        requestLayout();
        invalidate();
    }

    /** Item height as a multiple of the text height. */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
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

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private String text(int index) {
        Object item = mAdapter.getItem(index);
        return item == null ? "" : String.valueOf(item);
    }

    private float itemHeight() {
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        return (metrics.descent - metrics.ascent) * mLineSpacingMultiplier;
    }

    private float centreY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    private int clampIndex(int index) {
        int count = count();
        if (count == 0) {
            return 0;
        }
        return mCyclic ? Math.floorMod(index, count) : Math.max(0, Math.min(index, count - 1));
    }

    private float clampPosition(float position) {
        return mCyclic ? position : Math.max(0, Math.min(position, Math.max(0, count() - 1)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (int i = 0; i < count(); i++) {
            widest = Math.max(widest, mTextPaint.measureText(text(i)));
        }
        if (mLabel != null) {
            widest += mTextPaint.measureText(mLabel) * 2;
        }
        int width = (int) (widest + mTextPaint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * mVisibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float centreY = centreY();
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centreX = (left + right) / 2f;
        canvas.drawLine(left, centreY - itemHeight / 2, right, centreY - itemHeight / 2, mDividerPaint);
        canvas.drawLine(left, centreY + itemHeight / 2, right, centreY + itemHeight / 2, mDividerPaint);
        int count = count();
        if (count == 0) {
            return;
        }
        canvas.save();
        canvas.clipRect(left, getPaddingTop(), right, getHeight() - getPaddingBottom());
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2;
        float halfVisible = mVisibleCount / 2f + 0.5f;
        int half = (int) Math.ceil(centreY / itemHeight) + 1;
        int centre = Math.round(mPosition);
        for (int i = centre - half; i <= centre + half; i++) {
            if (!mCyclic && (i < 0 || i >= count)) {
                continue;
            }
            float distance = i - mPosition;
            String text = text(Math.floorMod(i, count));
            if (mLabel != null && !mCenterLabel) {
                text += mLabel;
            }
            mTextPaint.setColor(Math.abs(distance) < 0.5f ? mTextColorCenter : COLOR_OUTER);
            if (mAlphaGradient) {
                mTextPaint.setAlpha((int) (255 * Math.max(0.2f, 1 - Math.abs(distance) / halfVisible)));
            }
            canvas.drawText(text, centreX, centreY + distance * itemHeight + baselineShift, mTextPaint);
        }
        if (mLabel != null && mCenterLabel) {
            float textWidth = mTextPaint.measureText(text(clampIndex(centre)));
            mTextPaint.setColor(mTextColorCenter);
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(mLabel, centreX + textWidth / 2 + mTextPaint.getTextSize() / 4, centreY + baselineShift, mTextPaint);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || count() == 0) {
            return super.onTouchEvent(event);
        }
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && (mAnimator == null || !mAnimator.isStarted())) {
            settle(Math.round(mPosition));
        }
        return true;
    }

    /** Scrolls to the (unwrapped) item and reports it once there. */
    private void settle(int target) {
        stopAnimation();
        final int end = Math.round(clampPosition(target));
        long duration = Math.min(600, 150 + (long) (100 * Math.abs(end - mPosition)));
        mAnimator = ValueAnimator.ofFloat(mPosition, end);
        mAnimator.setDuration(duration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPosition = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mCanceled) {
                    return;
                }
                int index = clampIndex(end);
                mPosition = index;
                invalidate();
                if (index != mCurrentItem) {
                    mCurrentItem = index;
                    if (mListener != null) {
                        mListener.onItemSelected(index);
                    }
                }
            }
        });
        mAnimator.start();
    }

    private void stopAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        mPosition = mCurrentItem;
        super.onDetachedFromWindow();
    }
}
