/*
 * A touch slider with TICK_COUNT evenly spaced ticks on a horizontal line. The line's ends, its
 * height and every tick's x are recomputed from the view size and padding on each draw and each
 * touch, so no layout state is stored. While a finger is down the thumb follows mDragX. On release
 * the x is rounded to a tick, stored as mCurrentPosition and reported to the listener.
 */
package com.garreza.instrument.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 刻度滑竿：一条横线上 7 个刻度（位置 0~6），圆形滑块可拖动或点选，松手时停到最近的刻度并回调位置；
 * 第一个刻度下方显示起始文字
 */
public class FontSizeView extends View {

    /**
     * 刻度数
     */
    private static final int TICK_COUNT = 7;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Display density, used to turn the dp sizes below into pixels.
     */
    private final float mDensity;
    private final float mThumbRadius;
    private final float mTickHeight;

    /**
     * 当前刻度位置
     */
    private int mCurrentPosition = 0;

    /**
     * 拖动中滑块的 x，非拖动时为 -1
     */
    private float mDragX = -1;

    private String mStartTxt = "";

    private OnChangeCallbackListener mListener;

    public FontSizeView(Context context) {
        this(context, null);
    }

    public FontSizeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontSizeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
        mThumbRadius = 10 * mDensity;
        mTickHeight = 8 * mDensity;

        mLinePaint.setColor(Color.parseColor("#D8D8D8"));
        mLinePaint.setStrokeWidth(2 * mDensity);

        mThumbPaint.setColor(Color.parseColor("#FF6CAB"));

        mTextPaint.setColor(Color.parseColor("#999999"));
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default height is 56 dp plus vertical padding; resolveSize gives way to an exact
        // height from the parent, or to a smaller at-most limit.
        int defaultHeight = (int) (56 * mDensity) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    private float lineLeft() {
        // The line is inset by the thumb radius plus 4 dp at each end, so a thumb at either end is
        // not cut off.
        return getPaddingLeft() + mThumbRadius + mDensity * 4;
    }

    private float lineRight() {
        return getWidth() - getPaddingRight() - mThumbRadius - mDensity * 4;
    }

    private float lineY() {
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The line sits 40% of the way down the content height, leaving room below for the start
        // text.
        return getPaddingTop() + contentHeight * 0.4f;
    }

    private float tickX(int position) {
        // Example: width 300 px, density 1 and no padding give a line from 14 to 286; tick 3 is at
        // 14 + 272 * 3 / 6 = 150.
        return lineLeft() + (lineRight() - lineLeft()) * position / (TICK_COUNT - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A view narrower than the two insets has no usable line, so nothing is drawn and touches
        // are refused.
        if (lineRight() <= lineLeft()) {
            return;
        }
        float y = lineY();
        canvas.drawLine(lineLeft(), y, lineRight(), y, mLinePaint);
        for (int i = 0; i < TICK_COUNT; i++) {
            float x = tickX(i);
            canvas.drawLine(x, y - mTickHeight / 2, x, y + mTickHeight / 2, mLinePaint);
        }

        if (mStartTxt != null && mStartTxt.length() > 0) {
            // ascent is negative, so subtracting it puts the top of the text 6 dp below the
            // thumb's bottom edge, centred under tick 0.
            canvas.drawText(mStartTxt, tickX(0), y + mThumbRadius + mDensity * 6 - mTextPaint.ascent(), mTextPaint);
        }

        // mDragX is only ever set from an x clamped to the line, which starts right of 0, so -1
        // can never be a real drag position.
        float thumbX = mDragX >= 0 ? mDragX : tickX(mCurrentPosition);
        canvas.drawCircle(thumbX, y, mThumbRadius, mThumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || lineRight() <= lineLeft()) {
            return false;
        }
        // Touches past either end are pinned to that end, so both the dragged thumb and the chosen
        // tick stay on the line.
        float x = Math.max(lineLeft(), Math.min(lineRight(), event.getX()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Asks scrolling parents not to take over the gesture, so a sideways drag is
                    // not lost to them.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mDragX = x;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                mDragX = x;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                mDragX = -1;
                // In the 300 px example, releasing at x = 100 gives (100 - 14) / 272 * 6 ≈ 1.9,
                // which rounds to tick 2.
                mCurrentPosition = Math.round((x - lineLeft()) / (lineRight() - lineLeft()) * (TICK_COUNT - 1));
                invalidate();
                if (mListener != null) {
                    mListener.onChangeListener(mCurrentPosition);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture returns the thumb to the last settled tick without calling
                // the listener.
                mDragX = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置滑块所在刻度（0~6），不回调
     */
    public void setDefaultPosition(int position) {
        // Values out of range are pinned to the nearest end, so 9 becomes 6; a drag under way is
        // dropped, so the thumb jumps straight to the new tick.
        mCurrentPosition = Math.max(0, Math.min(TICK_COUNT - 1, position));
        mDragX = -1;
        invalidate();
    }

    /**
     * 第一个刻度下方的文字
     */
    public void setStartTxt(String startTxt) {
        mStartTxt = startTxt;
        invalidate();
    }

    public void setChangeCallbackListener(OnChangeCallbackListener listener) {
        mListener = listener;
    }

    public interface OnChangeCallbackListener {
        /**
         * @param position 松手后停靠的刻度，0~6
         */
        void onChangeListener(int position);
    }
}
