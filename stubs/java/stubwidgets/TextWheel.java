/* Shared by the stand-ins for wheelview's WheelView and LoopView (neither is served): a vertical
 * wheel of text items with the centre one on the centre line between two dividers. Dragging
 * scrolls it, a fling throws it, a tap brings the tapped item to the centre; when it comes to rest
 * on another item, onSelected gets that index. It wraps around while mLoop is set. Each wheel gives
 * its items, their height and how one is drawn. */
package stubwidgets;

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

public abstract class TextWheel extends View {
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestureDetector;
    protected boolean mLoop = true;
    protected int mVisibleCount = 7;
    /** Scroll position in items: the (unwrapped) item on the centre line. */
    protected float mPosition;
    /** The item the wheel rests on. */
    protected int mSelected;
    private ValueAnimator mAnimator;

    protected TextWheel(Context context, AttributeSet attrs, float textSize) {
        super(context, attrs);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mDividerPaint.setColor(0xFFD5D5D5);
        mDividerPaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        setTextSize(textSize);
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

    protected abstract int count();

    protected abstract String text(int index);

    protected abstract float itemHeight();

    /** Draws one item centred on y, distance items from the centre line (negative: above it). */
    protected abstract void drawItem(Canvas canvas, String text, float centreX, float y, float distance);

    /** The wheel came to rest on another item. */
    protected abstract void onSelected(int index);

    /** Draws over the centre item once the items are drawn; nothing here. */
    protected void drawCentre(Canvas canvas, String centreText, float centreX, float centreY) {
    }

    /** Size in sp. */
    public void setTextSize(float size) {
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    /** Stops the wheel on this item (an index outside the items shows the nearest end or, looping, wraps). */
    protected void moveTo(int index) {
        stopAnimation();
        mSelected = clampIndex(index);
        mPosition = mSelected;
    }

    /** The baseline that centres the text on y. */
    protected float baseline(float y) {
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        return y - (metrics.ascent + metrics.descent) / 2;
    }

    private float centreY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    private int clampIndex(int index) {
        int count = count();
        if (count == 0) {
            return 0;
        }
        return mLoop ? Math.floorMod(index, count) : Math.max(0, Math.min(index, count - 1));
    }

    protected float clampPosition(float position) {
        return mLoop ? position : Math.max(0, Math.min(position, Math.max(0, count() - 1)));
    }

    /** The widest text the wheel shows. */
    protected float widestText() {
        float widest = 0;
        for (int i = 0; i < count(); i++) {
            widest = Math.max(widest, mTextPaint.measureText(text(i)));
        }
        return widest;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (widestText() + mTextPaint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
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
        int half = (int) Math.ceil(centreY / itemHeight) + 1;
        int centre = Math.round(mPosition);
        for (int i = centre - half; i <= centre + half; i++) {
            if (!mLoop && (i < 0 || i >= count)) {
                continue;
            }
            float distance = i - mPosition;
            drawItem(canvas, text(Math.floorMod(i, count)), centreX, centreY + distance * itemHeight, distance);
        }
        drawCentre(canvas, text(clampIndex(centre)), centreX, centreY);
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
                if (index != mSelected) {
                    mSelected = index;
                    onSelected(index);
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
        mPosition = mSelected;
        super.onDetachedFromWindow();
    }
}
