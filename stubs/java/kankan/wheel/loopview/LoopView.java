/* Stand-in for LoopView's LoopView (not served): a vertical wheel of text items with the
 * selected one on the centre line between two dividers. Dragging scrolls it, a fling throws it,
 * a tap brings the tapped item to the centre; when it comes to rest on another item the listener
 * gets that index. It wraps around until setNotLoop(). setPercent(true) (the default) draws
 * items smaller the farther they are from the centre; setFirst(true) (the default) makes
 * setInitPosition report its item to the listener as a selection. */
package kankan.wheel.loopview;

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

import java.util.ArrayList;
import java.util.List;

public class LoopView extends View {
    private static final int VISIBLE_COUNT = 7;
    private static final int COLOR_CENTER = 0xFF313131;
    private static final int COLOR_OUTER = 0xFFAFAFAF;
    private static final int COLOR_DIVIDER = 0xFFD5D5D5;

    private final List<String> mItems = new ArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestureDetector;
    private OnItemSelectedListener mListener;
    private boolean mLoop = true;
    private boolean mPercent = true;
    private boolean mFirst = true;
    /** Scroll position in items: the (unwrapped) item on the centre line. */
    private float mPosition;
    private int mSelectedIndex;
    private ValueAnimator mAnimator;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mDividerPaint.setColor(COLOR_DIVIDER);
        mDividerPaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        setTextSize(16);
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

    public void setListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setNotLoop() {
        mLoop = false;
        mPosition = clampPosition(mPosition);
        invalidate();
    }

    public void setPercent(boolean percent) {
        mPercent = percent;
        invalidate();
    }

    public void setFirst(boolean first) {
        mFirst = first;
    }

    public void setItems(List<String> items) {
        stopAnimation();
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        mSelectedIndex = clampIndex(mSelectedIndex);
        mPosition = mSelectedIndex;
        requestLayout();
        invalidate();
    }

    /** An index outside the items shows the nearest end (or, looping, wraps). */
    public void setInitPosition(int position) {
        stopAnimation();
        mSelectedIndex = clampIndex(position);
        mPosition = mSelectedIndex;
        invalidate();
        if (mFirst && mListener != null && !mItems.isEmpty()) {
            mListener.onItemSelected(mSelectedIndex, this);
        }
    }

    /** Size in sp. */
    public void setTextSize(float size) {
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    private float itemHeight() {
        return mTextPaint.getTextSize() * 2f;
    }

    private float centreY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    private int clampIndex(int index) {
        int count = mItems.size();
        if (count == 0) {
            return 0;
        }
        return mLoop ? Math.floorMod(index, count) : Math.max(0, Math.min(index, count - 1));
    }

    private float clampPosition(float position) {
        return mLoop ? position : Math.max(0, Math.min(position, Math.max(0, mItems.size() - 1)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (String item : mItems) {
            widest = Math.max(widest, mTextPaint.measureText(item));
        }
        int width = (int) (widest + mTextPaint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * VISIBLE_COUNT) + getPaddingTop() + getPaddingBottom();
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
        int count = mItems.size();
        if (count == 0) {
            return;
        }
        canvas.save();
        canvas.clipRect(left, getPaddingTop(), right, getHeight() - getPaddingBottom());
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        int half = (int) Math.ceil(centreY / itemHeight) + 1;
        int centre = Math.round(mPosition);
        for (int i = centre - half; i <= centre + half; i++) {
            if (!mLoop && (i < 0 || i >= count)) {
                continue;
            }
            float distance = i - mPosition;
            float y = centreY + distance * itemHeight;
            float scale = mPercent ? Math.max(0.6f, 1 - 0.1f * Math.abs(distance)) : 1f;
            mTextPaint.setColor(Math.abs(distance) < 0.5f ? COLOR_CENTER : COLOR_OUTER);
            canvas.save();
            canvas.scale(scale, scale, centreX, y);
            canvas.drawText(mItems.get(Math.floorMod(i, count)), centreX, y - (metrics.ascent + metrics.descent) / 2, mTextPaint);
            canvas.restore();
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mItems.isEmpty()) {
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
                if (index != mSelectedIndex) {
                    mSelectedIndex = index;
                    if (mListener != null) {
                        mListener.onItemSelected(index, LoopView.this);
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
        mPosition = mSelectedIndex;
        super.onDetachedFromWindow();
    }
}
