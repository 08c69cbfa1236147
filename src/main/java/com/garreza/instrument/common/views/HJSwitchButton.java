/*
 * Draws a two-state toggle switch from three bitmaps (an "on" background, an "off" background and
 * a thumb) and lets the user change it by tapping or dragging. The single field mSwitchStatus
 * picks one of four drawing modes in onDraw: fixed off, fixed on, finger-driven scrolling (via
 * mScrollX) and timed animation (via mAinmX). onTouchEvent feeds these fields: a drag past 10 px
 * enters scrolling and settles on release by which half the finger is in, while a short tap starts
 * setAnim. setAnim sweeps the thumb across and flips the state when it ends. Both paths report the
 * final state to the one registered listener.
 */
package com.garreza.instrument.common.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.garreza.instrument.R;

/**
 * 开关按钮控件
 */
public class HJSwitchButton extends View {


    /**
     * 开关状态：关闭
     */
    public static final int SWITCH_OFF = 0;
    /**
     * 开关状态：开启
     */
    public static final int SWITCH_ON = 1;
    /**
     * 开关状态：滑动中
     */
    public static final int SWITCH_SCROLING = 2;
    /**
     * 开关状态：自动动画中
     */
    public static final int SWITCH_ANIM = 3;

    /**
     * 开关状态
     */
    private int mSwitchStatus = SWITCH_OFF;

    /**
     * 开关按钮监听.
     *
     */
    public interface OnSwitchChangedListener {
        /**
         * 当开关状态改变时候调用.
         *
         * @param view switcher本身
         * @param status the switch status {@link #SWITCH_OFF}, {@link #SWITCH_ON}
         */
        public void onSwitchChanged(HJSwitchButton view, int status);
    }


    /**
     * 上下文
     */
    private Context mContext;

    /**
     * 开背景
     */
    private Bitmap mSwitchOn;

    /**
     * 关背景
     */
    private Bitmap mSwitchOff;

    /**
     * 滑动按钮
     */
    private Bitmap mSwitchThumb;

    /**
     * mSwitchOn \ mSwitchOff的Rect
     */
    private Rect mBitmapRect;

    /**
     * 背景Bitmap的宽高
     */
    private int mBmpWidth = 0, mBmpHeight = 0;

    /**
     * mSwitchThumb的宽
     */
    private int mThumbWidth = 0;

    /**
     * mSwitchThumb与背景边界的横竖间距
     */
    private int Xlen = 0, Ylen = 0;

    /**
     * Canvas的Save变量
     */
    private int mCanvasSaveCount;

    /**
     * View监听Touch的滑动绝对值的X
     */
    private int mEventScrollX;

    /**
     * View监听Touch的Down的原始X
     */
    private int mEventDownX;

    /**
     * 开关按钮监听
     */
    private OnSwitchChangedListener mOnSwitchChangedListener = null;

    /**
     * 画笔做抗锯齿处理
     */
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 滑动状态的Touch中的Scroll的X
     */
    private int mScrollX;

    /**
     * View滚动动画
     */
    private ValueAnimator mVaAnimator;

    /**
     * 通过Touch事件的按(dow)与弹(up)，判断响应时间是否在200ms内
     */
    private long mStartTime, mEndTime;

    /**
     * {@link #mVaAnimator}
     */
    private int mStartX, mEndX;

    /**
     * View滚动动画中当前Switch的值X
     */
    private int mAinmX;

    /**
     * 记录当前开关的状态
     */
    private int mCurrState;

    /**
     * 是否在动画过程中
     */
    private boolean mIsAnimRunning = false;

    /**
     * 是否被滑步过
     */
    private boolean mIsScrolled = false;

    private static final String Tag = "HJSwitchButton";
    private static final String Tag1 = "onTouchEvent";

    /**
     * Each constructor stores the context before init, because init loads the bitmaps through it.
     */
    public HJSwitchButton(Context context) {
        super(context);
        mContext = context;
        init();
    }


    public HJSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public HJSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // Each drawable is cast to BitmapDrawable, so these resources must be plain bitmaps or the
        // cast throws ClassCastException while the view is being constructed.
        mSwitchOn = ((BitmapDrawable) ContextCompat.getDrawable(mContext, R.mipmap.switch_on))
                .getBitmap();
        mSwitchOff = ((BitmapDrawable) ContextCompat.getDrawable(mContext, R.mipmap.switch_off))
                .getBitmap();
        mSwitchThumb = ((BitmapDrawable) ContextCompat.getDrawable(mContext, R.mipmap.switch_btn))
                .getBitmap();

        // The size is read from the "on" bitmap only; the "off" bitmap is drawn through the same
        // mBitmapRect, so it is treated as having the same size.
        mBmpWidth = mSwitchOn.getWidth();
        mBmpHeight = mSwitchOn.getHeight();
        mThumbWidth = mSwitchThumb.getWidth();

        // The thumb is centred vertically and given the same horizontal inset. Example: a 100x40
        // background with a 30 px thumb gives Ylen = Xlen = 5, so the off thumb sits at x=5 and
        // the on thumb at 100-5-30 = 65.
        Ylen = (mSwitchOn.getHeight() - mSwitchThumb.getHeight()) / 2;
        Xlen = Ylen;

        // Used as both source and destination rect, so backgrounds are drawn unscaled at the
        // view's top-left corner.
        mBitmapRect = new Rect(0, 0, mBmpWidth, mBmpHeight);
    }

    /**
     * 功能：设置 View 开关的初始状态
     */
    public void setStatus(boolean state) {
        // Only the field changes: no invalidate and no listener call. The new state appears on the
        // next onDraw.
        if (state) {
            mSwitchStatus = SWITCH_ON;
        } else {
            mSwitchStatus = SWITCH_OFF;
        }
    }


    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {

        // The caller's params object is overwritten with the background bitmap size, so any width
        // or height requested through this method is replaced.
        params.width = mBmpWidth;
        params.height = mBmpHeight;

        super.setLayoutParams(params);

        Log.i(Tag, "setLayoutParams()  params.width == " + params.width + "  params.height == "
                + params.height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Measuring is left to View's default, with logging only; the size matches the bitmaps
        // only when the layout params carry that size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Log.i(Tag, "onMeasure()  widthMeasureSpec ==" + widthMeasureSpec + "  heightMeasureSpec == " + heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);

        Log.i(Tag, "onSizeChanged()  w == " + w + "  h == " + h + "  oldw == " + oldw + "  oldh == " + oldh);
    }

    @Override
    public void layout(int l, int t, int r, int b) {

        super.layout(l, t, r, b);

        Log.i(Tag, "layout()  l == " + l + "  t == " + t + "  r == " + r + "  b == " + b);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // 1  构造Rect
        // 2  画On/Off background
        // 3  _drawSwitchThumb
        if (mSwitchStatus == SWITCH_OFF) {
            // Fixed off state: full "off" background, thumb at the left inset (Xlen, Ylen).
            canvas.drawBitmap(mSwitchOff, mBitmapRect, mBitmapRect, mPaint); // 画Switch的“關閉”背景
            __drawSwitchThumb(canvas, Xlen, Ylen, 0, mThumbWidth); // 画滑动按钮

        } else if (mSwitchStatus == SWITCH_ON) {

            canvas.drawBitmap(mSwitchOn, mBitmapRect, mBitmapRect, mPaint); // 画Switch的“開啟”背景

            // The thumb is treated as square (its height is taken as mThumbWidth), so y equals
            // Ylen up to rounding. With 100x40 and a 30 px thumb: x=65, y=40-5-30=5.
            int x = mBmpWidth - Xlen - mThumbWidth;
            int y = mBmpHeight - Ylen - mThumbWidth;
            __drawSwitchThumb(canvas, x, y, 0, mThumbWidth); // 画滑动按钮

        } else if (mSwitchStatus == SWITCH_ANIM) {

            // `mAinmX`是滑动按钮中心的横坐标

            // 首选保证Switch的边界在控件内 (Scroll过渡时，边界是 Xlen ~ (Bitmap Width - Xlen))

            if (mAinmX >= (Xlen + mThumbWidth / 2)
                    && mAinmX <= (mBmpWidth - Xlen - mThumbWidth / 2)) {

                // 画Scroll时候的背景
                // "開啟" Background 是在:[ Rect 参数制定的区域(矩形) | 位置重合 ]
                canvas.drawBitmap(mSwitchOn, new Rect(0, 0, mAinmX, mBmpHeight), new Rect(0, 0,
                        mAinmX, mBmpHeight), mPaint);

                // "關閉" Background 是在:[ Rect 参数制定的区域(矩形) | 位置重合 ]
                canvas.drawBitmap(mSwitchOff, new Rect(mAinmX, 0, mBmpWidth, mBmpHeight),
                        new Rect(mAinmX, 0, mBmpWidth, mBmpHeight), mPaint);

                // drawLeft and drawRight place the thumb relative to the 0/Ylen origin set by
                // the translate.
                __drawSwitchThumb(canvas, 0, Ylen, mAinmX - mThumbWidth / 2, mAinmX
                        + mThumbWidth / 2);

            } else {

                // 画Scroll时候的背景
                // "開啟" Background 是在:[ Rect 参数制定的区域(矩形) | 位置重合 ]
                canvas.drawBitmap(mSwitchOn, new Rect(0, 0, mAinmX, mBmpHeight), new Rect(0, 0,
                        mAinmX, mBmpHeight), mPaint);

                // "關閉" Background 是在:[ Rect 参数制定的区域(矩形) | 位置重合 ]
                canvas.drawBitmap(mSwitchOff, new Rect(mAinmX, 0, mBmpWidth, mBmpHeight),
                        new Rect(mAinmX, 0, mBmpWidth, mBmpHeight), mPaint);

                // 超出边界时,把滑動按鈕畫在固定位置
                if (mAinmX < (Xlen + mThumbWidth / 2)) {
                    // mAinmX runs over the whole width (0 to mBmpWidth), so near the ends a
                    // centred thumb would stick out. With W=100, Xlen=5 and a 30 px thumb, the
                    // thumb follows mAinmX only between 20 and 80 and is pinned to an end position
                    // outside that range. The background split still follows mAinmX.
                    __drawSwitchThumb(canvas, Xlen, Ylen, 0, mThumbWidth);
                } else {
                    int x = mBmpWidth - Xlen - mThumbWidth;
                    int y = mBmpHeight - Ylen - mThumbWidth;
                    __drawSwitchThumb(canvas, x, y, 0, mThumbWidth); // 画滑动按钮
                }
            }

        } else if (mSwitchStatus == SWITCH_SCROLING) {

            // mScrollX is the raw touch x, used as the thumb centre. Past either end (≤20 or ≥80
            // in the 100 px example) the switch is drawn exactly as the fixed off or on state.
            if (mScrollX <= (Xlen + mThumbWidth / 2)) {

                // 切换Off背景
                canvas.drawBitmap(mSwitchOff, mBitmapRect, mBitmapRect, mPaint); // 画Switch的“關閉”背景
                __drawSwitchThumb(canvas, Xlen, Ylen, 0, mThumbWidth); // 画滑动按钮

            } else if (mScrollX >= (mBmpWidth - Xlen - mThumbWidth / 2)) {

                // 切换On背景
                canvas.drawBitmap(mSwitchOn, mBitmapRect, mBitmapRect, mPaint); // 画Switch的“開啟”背景

                int x = mBmpWidth - Xlen - mThumbWidth;
                int y = mBmpHeight - Ylen - mThumbWidth;
                __drawSwitchThumb(canvas, x, y, 0, mThumbWidth); // 画滑动按钮

            } else {

                // 画Scroll时候的背景
                // "開啟" Background 是在:[ Rect 参数制定的区域(矩形) | 位置重合 ]
                canvas.drawBitmap(mSwitchOn, new Rect(0, 0, mScrollX, mBmpHeight), new Rect(0, 0,
                        mScrollX, mBmpHeight), mPaint);

                // "關閉" Background 是在:[ Rect 参数制定的区域(矩形) | 位置重合 ]
                canvas.drawBitmap(mSwitchOff, new Rect(mScrollX, 0, mBmpWidth, mBmpHeight),
                        new Rect(mScrollX, 0, mBmpWidth, mBmpHeight), mPaint);

                // The thumb is centred on the finger. For mScrollX=50 and a 30 px thumb, the
                // destination spans x 35 to 65, shifted down by Ylen.
                __drawSwitchThumb(canvas, 0, Ylen, mScrollX - mThumbWidth / 2, mScrollX
                        + mThumbWidth / 2);
            }
        }
    }

    /**
     * 功能：画出 开关 上的小球按钮
     *
     * @param canvas    画布
     * @param x         坐标系 X轴
     * @param y         坐标系 Y轴
     * @param drawLeft  左小球坐标X
     * @param drawRight 右小球坐标X

     */
    private void __drawSwitchThumb(Canvas canvas, int x, int y, int drawLeft, int drawRight) {

        // 保存在栈中的原始Canvas “绘画信息” ,此时的Canvas还没有被translate和剪切
        mCanvasSaveCount = canvas.save();

        // 把原点 (0,0) 放到控件的 x,y 的坐标上
        canvas.translate(x, y);

        // 画滑动按钮
        canvas.drawBitmap(mSwitchThumb, new Rect(0, 0, mThumbWidth, mThumbWidth), new Rect(drawLeft,
                0, drawRight, mThumbWidth), mPaint);

        // Canvas出厂设置,
        // 防止重复translate次数的累加
        canvas.restoreToCount(mCanvasSaveCount);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // getAction keeps pointer-index bits, so secondary-pointer events match no case and are
        // ignored.
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:

                // 记录Down的原始x
                mEventDownX = (int) event.getX();

                // Start time for the tap test on release.
                mStartTime = System.currentTimeMillis();
                // Reset on every press, so each gesture starts as a possible tap.
                mIsScrolled = false;
                break;

            case MotionEvent.ACTION_MOVE:

                // 记录滑动的x
                mEventScrollX = (int) event.getX();

                // Once a drag has started, every move redraws the thumb at the finger with no
                // threshold.
                if (mIsScrolled) {

                    __scrollInvalidate();

                } else {

                    // 滑动大于10个像素就认为是滑动 , 如果小于10个像素是按钮的动态抖动。
                    if (Math.abs(mEventScrollX - mEventDownX) > 10) {

                        // Example: pressing at x=40, a move to x=51 (difference 11) starts the
                        // drag, while a move to x=50 does not.
                        mIsScrolled = true;
                        __scrollInvalidate();
                    }
                }

                break;

            case MotionEvent.ACTION_CANCEL:

                // A cancel without dragging changes nothing; after a drag it falls through to the
                // release branch, so the switch settles by thumb position.
                if (!mIsScrolled) {
                    break;
                }
                // 滑动中被取消时，与抬起一样确定开或关的状态

            case MotionEvent.ACTION_UP:

                // 判断是单击还是 滑动
                if (!mIsScrolled) {

                    mEndTime = System.currentTimeMillis();// 当前系统时间

                    // Only a release within 200 ms toggles. A longer press that never moved leaves
                    // the state unchanged.
                    if ((mEndTime - mStartTime) <= 200) { // <= 200ms 就认为是点击事件

                        setAnim(); // 开始动画
                    }

                } else {

                    // 设置开或关的状态
                    if (mScrollX <= (mBmpWidth / 2)) {

                        // Split at half the background width. With W=100, a release at x=50 gives
                        // off and at x=51 gives on; positions beyond the bitmap also land here.
                        mSwitchStatus = SWITCH_OFF;

                    } else {
                        mSwitchStatus = SWITCH_ON;
                    }

                    invalidate();

                    // 调用用户Listener
                    if (mOnSwitchChangedListener != null) {
                        // Called after every drag, even when the settled state equals the one
                        // before the drag.
                        mOnSwitchChangedListener.onSwitchChanged(this, mSwitchStatus);
                    }
                }

                break;
        }

        // Returning true for every event, DOWN included, keeps the move and up events of the
        // gesture coming to this view.
        return true;
    }

    /**
     * 功能：View 更新
     */
    private void __scrollInvalidate() {

        // Switching to the scrolling mode makes onDraw read mScrollX instead of the fixed
        // positions.
        mSwitchStatus = SWITCH_SCROLING;
        mScrollX = mEventScrollX;
        invalidate();
    }


    /**
     * Holds a single listener; a new call replaces the old one, and null stops notifications.
     */
    public void setOnSwitchChangedListener(OnSwitchChangedListener listener) {
        mOnSwitchChangedListener = listener;
    }


    /**
     * 功能：View 滑块自动划过动画
     */
    public void setAnim() {

        // Taps during a running animation are ignored, so two animators never drive mAinmX at
        // once.
        if (mIsAnimRunning) // 在自动滑动，直接返回
            return;

        mIsAnimRunning = true;

        // Saved because mSwitchStatus becomes SWITCH_ANIM below, and the final state is computed
        // from this value.
        mCurrState = mSwitchStatus;

        if (mCurrState == SWITCH_OFF) {

            // The sweep covers the full width, from 0 to mBmpWidth or back. onDraw pins the thumb
            // at the ends, so the thumb visibly moves only over the middle part of the 500 ms.
            mStartX = 0;
            mEndX = mBmpWidth;

        } else if (mCurrState == SWITCH_ON) {

            mStartX = mBmpWidth;
            mEndX = 0;
        }

        mSwitchStatus = SWITCH_ANIM;

        // A new animator is built for each toggle with ValueAnimator's default interpolator. It
        // produces integer thumb-centre positions between mStartX and mEndX.
        mVaAnimator = ValueAnimator.ofInt(mStartX, mEndX);
        mVaAnimator.setDuration(500);
        mVaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // Each frame stores the position that the SWITCH_ANIM branch of onDraw reads after
                // the invalidate below.
                mAinmX = (Integer) animation.getAnimatedValue();

                // The end is detected when the animated value equals mEndX. Only then do the
                // status flip and the listener call happen, so the listener fires once per
                // animated toggle.
                if((Integer) animation.getAnimatedValue() == mEndX) {

                    mSwitchStatus = mCurrState == SWITCH_OFF ? SWITCH_ON : SWITCH_OFF;
                    if (mOnSwitchChangedListener != null) {
                        mOnSwitchChangedListener.onSwitchChanged(HJSwitchButton.this, mSwitchStatus);
                    }

                    // Cleared only at the end frame, which re-enables setAnim.
                    mIsAnimRunning = false;
                }

                // 更新
                invalidate();
            }
        });

        // start is called on the thread running setAnim, and the update listener's invalidate
        // calls run on the same looper.
        mVaAnimator.start();
    }

}
