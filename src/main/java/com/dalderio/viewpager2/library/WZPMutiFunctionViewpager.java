/*
 * A FrameLayout that wraps a ViewPager2 whose pages are ImageViews built from an
 * OnViewpagerListener, in plain, looping or guide form. Looping mode adds a copy of the last image
 * in front and a copy of the first image at the end; the page callback jumps across those copies
 * without animation and reports real image indices to CurrentPageListener. A Handler-posted
 * runnable advances the page on a timer, pausing during a user drag and across detach and attach.
 * For guide screens, scrollFinish adds a gesture detector that reports a long fling on the last
 * page with fromSmoothScroll true. mCurrentIndex holds the raw adapter position; the page callback
 * and the timer write it, and the fling check reads it.
 */
package com.dalderio.viewpager2.library;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

/**
 * 这是对ViewPager2的功能扩展 1、手动无限轮播。 2、手动封顶，功能是手动禁死并对外提供最后一页的回调 3、自动轮播功能，可以手动点击。手动滑动回到原始位置
 */
public class WZPMutiFunctionViewpager extends FrameLayout {

    private ViewPager2 mViewPager;
    private OnViewpagerListener mListener;
    /**
     * Holds the raw adapter position, not the real image index: in looping mode, slot 0 and the
     * last slot are the copied end pages. The page callback, the timer runnable and drag handling
     * write it, and the fling check reads it.
     */
    private int mCurrentIndex = 0; // 当前viewpager的位置
    private CurrentPageListener mCurrentPageListener;
    private Context mContext;
    private ArrayList<View> mAllView;
    /**
     * Adapter item count: listener.pageSize() for plain pages, pageSize()+2 for looping pages.
     */
    private int mPageSize;
    private WZPMutifunctionalViewPagerAdapter mViewpagerAdapter;
    /**
     * Set once auto-rotation has been started; drag handling in the page callback runs only while
     * it is true.
     */
    private boolean mIsAuto = false;
    private long mDuration;
    private Handler mHandler;
    private Runnable mRunable;
    private WZPImageLoadLibraryUtil mImageLoadUtil;
    private int mItem = -1;
    /**
     * Set when a drag begins in auto mode, so the next idle state restarts the timer only after a
     * user drag and not after a programmatic scroll.
     */
    private boolean mTouch = false;
    private ViewPager2.OnPageChangeCallback mPageChangeCallback;
    /**
     * Tracks whether the timer is currently scheduled; onDetachedFromWindow copies it into
     * mResumeOnAttach, so onAttachedToWindow restarts the timer only if it was running.
     */
    private boolean mAutoRunning = false;
    private boolean mResumeOnAttach = false;

    // smooth
    private boolean mIsSmoothGuide = false;
    private GestureDetector mGestureDetector;
    /**
     * Minimum leftward fling distance in pixels, a quarter of the screen width, set by
     * scrollFinish.
     */
    private float mFlaggingWidth;

    public WZPMutiFunctionViewpager(Context context) {
        super(context);
        this.mContext = context;
        __init();
    }

    public WZPMutiFunctionViewpager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;
        __init();
    }

    /** 拿到当前viewpager 的页码 */
    public void getCurrentPageListener(CurrentPageListener currentPageListener) {
        // Stores a single listener; a later call replaces the earlier one.
        this.mCurrentPageListener = currentPageListener;
    }

    private void __init() {
        mViewPager = new ViewPager2(mContext);
        // The ViewPager2 is the only child and takes FrameLayout's default match-parent params.
        addView(mViewPager);
    }

    /**
     * 引导页的布局情况
     */
    public void setGuidePages(OnViewpagerListener listener) {
        // Guide pages are always drawable-backed and non-looping, and each call creates a new
        // adapter instead of reusing mViewpagerAdapter.
        this.mListener = listener;
        this.mPageSize = listener.pageSize();
        if (mPageSize > 0) {
            __initViewpager(mPageSize, true, false);
        }

        /** 设置适配器 */
        WZPMutifunctionalViewPagerAdapter adapter =
                new WZPMutifunctionalViewPagerAdapter(mContext, mAllView);
        mViewPager.setAdapter(adapter);
        // Each call replaces the page callback registered by an earlier call.
        __addOnPageChangeListener(false);
    }

    /** 设置图片加载平台 */
    public void setLoadPlateform(WZPImageLoadLibraryUtil imageLoadUtil) {
        this.mImageLoadUtil = imageLoadUtil;
    }

    /** 正常viewpager的页面的加载 */
    public void setOrginalPages(boolean isDrawable, OnViewpagerListener listener) {
        // mPageSize must be set before __setPages, which builds that many views.
        this.mPageSize = listener.pageSize();
        __setPages(listener, isDrawable, false);
    }
    /** 无线轮播的viewPager */
    public void setUnlimitPages(boolean isDrawable, OnViewpagerListener listener) {
        // Two extra slots hold the copied last image (slot 0) and the copied first image (last
        // slot); for example, 3 images give 5 pages showing 3,1,2,3,1.
        this.mPageSize = listener.pageSize() + 2;
        __setPages(listener, isDrawable, true);
        // Registers the looping callback again, replacing the one __setPages just added.
        this.__addOnPageChangeListener(true);
        // Moves to slot 1, the first real image, 100 ms later on the view's queue, after the
        // adapter has been set; mCurrentIndex is synced by hand as well.
        postDelayed(
                new Runnable() {
                    public void run() {
                        mViewPager.setCurrentItem(1);
                        // 第0个位置放了当前的最后一张，所以此时应该加载第一张
                        mCurrentIndex = 1;
                    }
                }, 100L);
    }

    /**
     * The plain and looping setters share this method. It rebuilds mAllView, then either attaches
     * a new adapter or hands the rebuilt list to the existing adapter and refreshes it. Finally it
     * registers the page callback for the chosen mode.
     */
    private void __setPages(OnViewpagerListener listener, boolean isDrawable, boolean isUnlimit) {
        this.mListener = listener;
        if (listener.pageSize() > 0) {
            __initViewpager(mPageSize, isDrawable, isUnlimit);
        }

        if (mViewpagerAdapter == null) {
            mViewpagerAdapter = new WZPMutifunctionalViewPagerAdapter(mContext, mAllView);
            mViewPager.setAdapter(mViewpagerAdapter);
        }else{
            mViewpagerAdapter.setData(mAllView);
            mViewpagerAdapter.notifyDataSetChanged();
        }

        __addOnPageChangeListener(isUnlimit);
    }

    /** 存放每一张页面 */
    private void __initViewpager(int pageSize, boolean isDrawable, boolean isUnlimit) {
        // Creates one ImageView per slot and fills it from a drawable id or through
        // mImageLoadUtil. With a URL source and no loader set, the view stays empty, so
        // setLoadPlateform must be called first.
        if (mAllView == null) {
            mAllView = new ArrayList<View>();
        }

        //必须先清空化，方便notifyData
        mAllView.clear();

        for (int index = 0; index < pageSize; index++) {
            ImageView imageView = __initViewImages(index, isUnlimit);
            if (isUnlimit == false) {
                if (isDrawable) {
                    imageView.setBackgroundResource(mListener.showDrawableImage(index));
                } else {
                    if (mImageLoadUtil != null) {
                        mImageLoadUtil.loadImage(imageView, mListener.showImageUrl(index));
                    }
                }
            } else {
                // Looping slots map to real images: slot 0 takes the last image, slot pageSize-1
                // takes the first, and slot i takes image i-1. For example, pageSize 5 with 3
                // images loads images 2,0,1,2,0.
                if (isDrawable) {
                    if (index == 0) {
                        imageView.setBackgroundResource(
                                mListener.showDrawableImage(mListener.pageSize() - 1));
                    } else if (index == pageSize - 1) {
                        imageView.setBackgroundResource(mListener.showDrawableImage(0));
                    } else {
                        imageView.setBackgroundResource(mListener.showDrawableImage(index - 1));
                    }

                } else {
                    if (mImageLoadUtil != null) {
                        if (index == 0) {
                            mImageLoadUtil.loadImage(
                                    imageView, mListener.showImageUrl(mListener.pageSize() - 1));
                        } else if (index == pageSize - 1) {
                            mImageLoadUtil.loadImage(imageView, mListener.showImageUrl(0));
                        } else {
                            mImageLoadUtil.loadImage(imageView, mListener.showImageUrl(index - 1));
                        }
                    }
                }
            }
            mAllView.add(imageView);
        }
    }

    private ImageView __initViewImages(int index, boolean isUnlimit) {
        // Each page fills its container, stretches the image to fit, and gets a click listener
        // that knows its real index.
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(
                new RelativeLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setOnClickListener(new ViewpagerClickListener(index, isUnlimit));
        return imageView;
    }

    /**
     * Translates the slot index to the real image index once, at construction, using the same
     * mapping as the looping image fill, and forwards clicks to listener.clickPage.
     */
    public class ViewpagerClickListener implements View.OnClickListener {

        private int mPosition;

        public ViewpagerClickListener(int position, boolean isUnlimit) {
            if (isUnlimit) {
                if (position == 0) {
                    mPosition = (mListener.pageSize() - 1);
                } else if (position == mPageSize - 1) {
                    mPosition = 0;
                } else {
                    mPosition = position - 1;
                }
            } else {
                mPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            mListener.clickPage(mPosition);
        }
    }

    /**
     * 设置页码的显示的监听
     *
     * @param isUnlimit 是否是无限滑动
     */
    private void __addOnPageChangeListener(boolean isUnlimit) {

        // Only one callback stays registered: the previous one is removed before the new one is
        // added, so switching modes does not leave two callbacks active.
        if (mPageChangeCallback != null) {
            mViewPager.unregisterOnPageChangeCallback(mPageChangeCallback);
        }
        mPageChangeCallback =
                new ViewPager2.OnPageChangeCallback() {

                    @Override
                    public void onPageScrolled(
                            int position, float positionOffset, int positionOffsetPixels) {
                        Log.i("图片viewpager", "=onPageScrolled===" + position + "---" + positionOffset);
                        // arg1 当前页面，及你点击滑动的页面 arg2 当前页面偏移的百分比 arg3 当前页面偏移的像素位置

                        // 无限轮播时，滑到首尾的占位页后无动画跳到对应的真实页
                        if (isUnlimit) {
                            // Jumps only when the scroll has settled exactly on a copy page
                            // (offset 0), so the swap is not visible. For example, with 5 slots,
                            // landing on slot 0 jumps to slot 3 and landing on slot 4 jumps to
                            // slot 1.
                            if (positionOffset == 0) {
                                if (position == 0) {
                                    mViewPager.setCurrentItem(mPageSize - 2, false);
                                } else if (position == mPageSize - 1) {
                                    mViewPager.setCurrentItem(1, false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onPageSelected(int position) {
                        Log.i("图片viewpager", "====onPageSelected-->" + position);
                        // Stores the raw slot before the real-index mapping below, so the timer
                        // and the fling check keep working in adapter positions.
                        mCurrentIndex = position;
                        /*思路：设置指示器的时候实际是指示器要和你原来写的图片的顺序保持一致
                        原始界面：1,2,3
                        不限滑动时的实际界面：3,1,2,3,1
                        位置0对应原始的最后一个元素，最后一个位置对应原始的第一个元素，其余位置减1
                         */
                        if (isUnlimit) {
                            // For example, with 3 images, slot 0 gives 3-1 = 2, slot 4 gives 0 and
                            // slot 2 gives 1.
                            if (position == 0) {
                                position = mListener.pageSize();
                                position--;
                            } else if (position == mPageSize - 1) {
                                position = 0;
                            } else {
                                position--;
                            }
                        }

                        if (mCurrentPageListener != null) {
                            // Page selection always reports fromSmoothScroll false; only the fling
                            // handler reports true.
                            mCurrentPageListener.currentPage(position, false);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        Log.i("图片viewpager", "====ViewPager.SCROLL_STATE_DRAGGING" + state);

                        // Drag pausing applies only after startAutoChangeImage has run.
                        if (mIsAuto == false) {
                            return;
                        }

                        switch (state) {
                            case ViewPager2.SCROLL_STATE_DRAGGING: // 拖拽
                                Log.i(
                                        "你好",
                                        "====ViewPager.SCROLL_STATE_DRAGGING" + mTouch);
                                // A drag cancels the pending timer and resyncs mCurrentIndex to
                                // the page under the finger, so the next auto step starts from
                                // there.
                                stopAutoChange();
                                mItem =
                                        mViewPager.getCurrentItem();
                                mTouch = true;
                                mCurrentIndex = mItem;
                                break;

                            case ViewPager2.SCROLL_STATE_IDLE: // 停止
                                // Restarts with the stored duration only when a drag preceded this
                                // idle state.
                                if (mTouch) {
                                    Log.i(
                                            "你好",
                                            "====ViewPager.SCROLL_STATE_IDLE===>" + mTouch);
                                    startAutoChangeImage(mDuration);
                                    mTouch = false;
                                }
                                break;

                            default:
                                break;
                        }
                    }
                };
        mViewPager.registerOnPageChangeCallback(mPageChangeCallback);
    }

    /**
     * Starts or restarts the timed page advance. The handler and runnable are created once and
     * reused, and the pending post is removed before the new one, so a repeated call leaves a
     * single pending post.
     */
    public void startAutoChangeImage(final long duration) {
        this.mDuration = duration;
        this.mIsAuto = true;
        this.mAutoRunning = true;
        if (mHandler == null) {
            // new Handler() binds to the calling thread's Looper, and the runnable changes views,
            // so this must be called on the UI thread.
            mHandler = new Handler();
        }

        if (mRunable == null) {
            mRunable =
                    new Runnable() {
                        @Override
                        public void run() {
                            // Wraps to slot 0 after the last slot and otherwise steps forward; for
                            // example, with mPageSize 5, index 4 goes to 0 and index 2 goes to 3.
                            // The change is animated, and the runnable reposts itself to keep the
                            // cycle going.
                            if (mCurrentIndex >= mPageSize - 1) {
                                mCurrentIndex = 0; // 防止越界.
                            } else if (mCurrentIndex < mPageSize) {
                                mCurrentIndex++;
                            }
                            mViewPager.setCurrentItem(mCurrentIndex);
                            mHandler.postDelayed(mRunable, duration);
                        }
                    };
        }

        mHandler.removeCallbacks(mRunable);
        mHandler.postDelayed(mRunable, duration);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only if the timer was running at detach time; the flag is cleared first, so the
        // resume happens once.
        if (mResumeOnAttach) {
            mResumeOnAttach = false;
            startAutoChangeImage(mDuration);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Captures the running state before stopAutoChange clears mAutoRunning.
        mResumeOnAttach = mAutoRunning;
        stopAutoChange();
        super.onDetachedFromWindow();
    }

    public void stopAutoChange() {
        mAutoRunning = false;
        // Touches no handler if auto-rotation was never started.
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunable);
        }
    }

    /************************************ 引导页添加一个最后滑动的事件处理 ***************************
     *
     * @param activity
     */
    public void scrollFinish(Activity activity) {
        Log.i("你好", "====scrollFinish(Activity activity) {");
        // Turns on guide mode, so touch events also go to the gesture detector. An Activity is
        // needed to read the screen width.
        this.mIsSmoothGuide = true;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Integer division on the pixel width; for example, 1080 px gives a 270 px threshold.
        mFlaggingWidth = displayMetrics.widthPixels / 4;
        mGestureDetector = new GestureDetector(activity, onGestureListener);
    }

    /** 如果引导页全屏滑动，则是隐藏所有的点击 */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // mGestureDetector is created only in scrollFinish, so it is used only once mIsSmoothGuide
        // is set.
        if (mIsSmoothGuide) {
            mGestureDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }
    /** 如果引导页全屏滑动，则是隐藏所有的点击 */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mIsSmoothGuide) {
            // When the detector reports a qualifying fling, the event becomes ACTION_CANCEL before
            // it reaches the ViewPager2 and the page views, so the gesture does not also act as a
            // scroll or a click.
            if (mGestureDetector.onTouchEvent(ev)) {
                ev.setAction(MotionEvent.ACTION_CANCEL);
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    private GestureDetector.OnGestureListener onGestureListener =
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onFling(
                        MotionEvent e1,
                        MotionEvent e2,
                        float velocityX,
                        float velocityY) {
                    // Positive for a right-to-left swipe; for example, starting at x=900 and
                    // ending at x=500 gives 400, which passes a 270 px threshold.
                    int distance = (int) (e1.getRawX() - e2.getRawX());
                    // Counts only on the last slot, and returns true so dispatchTouchEvent cancels
                    // the event.
                    if (mCurrentIndex == mPageSize - 1
                            && distance >= mFlaggingWidth) {
                        if (mCurrentPageListener != null) {
                            mCurrentPageListener.currentPage(mCurrentIndex, true);
                        }
                        return true;
                    }
                    return false;
                }
            };

    /**
     * 自定义一个监听设置加载图片资源以及点击相关的事件
     */
    public interface OnViewpagerListener {
        /** 加载本地图片等资源 */
        int showDrawableImage(int position);

        /** 加载网络图片 */
        String showImageUrl(int position);

        /** viewpager 的大小 */
        int pageSize();

        /** viewpager的点击事件 */
        void clickPage(int postion);
    }
 }
