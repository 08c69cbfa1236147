package com.dalderio.baselibrary.paging.recyclerviewRefresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

/**
 * Pull-to-refresh and pull-up-to-load-more around one scrolling content view (the target).
 *
 * Its children are a refresh header (a view that is a SwipeRefreshTrigger and SwipeTrigger, such
 * as a SwipeRefreshHeaderLayout), the target, and a load-more footer (a SwipeLoadMoreTrigger and
 * SwipeTrigger, such as a SwipeLoadMoreFooterLayout), in any order; header and footer are optional.
 * The header sits just above the target and the footer just below it, both out of sight; a pull
 * moves the target and them together by half the finger's distance.
 *
 * Pulling down while the target is at its top shows the header; released once the header is fully
 * shown (the pull reached the header's height) it stays there and the refresh starts: the header
 * gets onRelease and onRefresh, then the OnRefreshListener is called. Released earlier, it slides
 * back. Pulling up while the target is at its end does the same with the footer and the
 * OnLoadMoreListener, if load more is enabled. setRefreshing(true) / setLoadingMore(true) start
 * the same from code; setRefreshing(false) / setLoadingMore(false) end them: the trigger gets
 * onComplete, slides back and gets onReset.
 *
 * The trigger's onMove gets the offset (positive for the header, negative for the footer) and
 * isComplete false while the finger pulls, true while the layout moves by itself (after a release,
 * or returning after completion).
 */
public class SwipeToLoadLayout extends ViewGroup {

    private static final float DRAG_RATIO = 0.5f;
    private static final int SCROLL_DURATION = 200;
    /**
     * How long the header shows the refresh result before it slides back.
     */
    private static final int REFRESH_COMPLETE_DELAY = 300;

    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_SWIPING_TO_REFRESH = 1;
    private static final int STATUS_RELEASE_TO_REFRESH = 2;
    private static final int STATUS_REFRESHING = 3;
    private static final int STATUS_SWIPING_TO_LOAD_MORE = -1;
    private static final int STATUS_RELEASE_TO_LOAD_MORE = -2;
    private static final int STATUS_LOADING_MORE = -3;

    private View mHeaderView;
    private View mTargetView;
    private View mFooterView;
    private int mHeaderHeight;
    private int mFooterHeight;
    /**
     * How far the target is moved down (up when negative).
     */
    private int mTargetOffset;
    private int mStatus = STATUS_DEFAULT;
    private boolean mAutomatic;
    private boolean mLoadMoreEnabled = true;
    private int mLoadMoreCompleteDuration = SCROLL_DURATION;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private ValueAnimator mAnimator;

    private final int mTouchSlop;
    private int mActivePointerId = MotionEvent.INVALID_POINTER_ID;
    private float mInitialDownY;
    private boolean mDragging;
    private float mDragStartY;
    private int mDragStartOffset;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public boolean isLoadMoreEnabled() {
        return mLoadMoreEnabled;
    }

    /**
     * Whether pulling up (or setLoadingMore(true)) starts loading more. A load already running is
     * not stopped.
     */
    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    /**
     * How long, in ms, the footer takes to slide back after loading more has completed.
     */
    public void setLoadMoreCompleteToDefaultScrollingDuration(int duration) {
        mLoadMoreCompleteDuration = duration;
    }

    /**
     * true starts a refresh (ignored while another refresh, load or pull is going on); false ends
     * the running refresh.
     */
    public void setRefreshing(boolean refreshing) {
        findChildren();
        if (refreshing) {
            if (mStatus != STATUS_DEFAULT || mHeaderView == null) return;
            stopAnimation();
            trigger(mHeaderView).onPrepare();
            startRefresh(true);
        } else if (mStatus == STATUS_REFRESHING) {
            stopAnimation();
            mStatus = STATUS_DEFAULT;
            trigger(mHeaderView).onComplete();
            final SwipeTrigger header = trigger(mHeaderView);
            animateTo(0, SCROLL_DURATION, REFRESH_COMPLETE_DELAY, new Runnable() {
                @Override
                public void run() {
                    header.onReset();
                }
            });
        }
    }

    /**
     * true starts loading more if it is enabled (ignored while a refresh, another load or a pull
     * is going on); false ends the running load.
     */
    public void setLoadingMore(boolean loadingMore) {
        findChildren();
        if (loadingMore) {
            if (mStatus != STATUS_DEFAULT || !mLoadMoreEnabled || mFooterView == null) return;
            stopAnimation();
            trigger(mFooterView).onPrepare();
            startLoadMore(true);
        } else if (mStatus == STATUS_LOADING_MORE) {
            stopAnimation();
            mStatus = STATUS_DEFAULT;
            trigger(mFooterView).onComplete();
            final SwipeTrigger footer = trigger(mFooterView);
            animateTo(0, mLoadMoreCompleteDuration, 0, new Runnable() {
                @Override
                public void run() {
                    footer.onReset();
                }
            });
        }
    }

    private void startRefresh(boolean automatic) {
        mAutomatic = automatic;
        mStatus = STATUS_REFRESHING;
        SwipeTrigger header = trigger(mHeaderView);
        header.onRelease();
        ((SwipeRefreshTrigger) mHeaderView).onRefresh();
        animateTo(mHeaderHeight, SCROLL_DURATION, 0, null);
        // Last, as the listener may end the refresh at once.
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    private void startLoadMore(boolean automatic) {
        mAutomatic = automatic;
        mStatus = STATUS_LOADING_MORE;
        SwipeTrigger footer = trigger(mFooterView);
        footer.onRelease();
        ((SwipeLoadMoreTrigger) mFooterView).onLoadMore();
        animateTo(-mFooterHeight, SCROLL_DURATION, 0, null);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    private static SwipeTrigger trigger(View view) {
        return (SwipeTrigger) view;
    }

    /**
     * Sorts the children into header, footer and target by what they are.
     */
    private void findChildren() {
        if (mTargetView != null && mTargetView.getParent() == this) return;
        mHeaderView = null;
        mTargetView = null;
        mFooterView = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeRefreshTrigger && child instanceof SwipeTrigger && mHeaderView == null) {
                mHeaderView = child;
            } else if (child instanceof SwipeLoadMoreTrigger && child instanceof SwipeTrigger && mFooterView == null) {
                mFooterView = child;
            } else if (mTargetView == null) {
                mTargetView = child;
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findChildren();
        int width = 0;
        int height = 0;
        if (mTargetView != null) {
            measureChildWithMargins(mTargetView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mTargetView.getLayoutParams();
            width = mTargetView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = mTargetView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        if (mHeaderView != null) {
            measureChildWithMargins(mHeaderView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mHeaderView.getLayoutParams();
            mHeaderHeight = mHeaderView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        if (mFooterView != null) {
            measureChildWithMargins(mFooterView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mFooterView.getLayoutParams();
            mFooterHeight = mFooterView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        findChildren();
        if (mAnimator == null && !mDragging) {
            // E.g. after setRefreshing(true) before the header was measured.
            mTargetOffset = restOffset();
        }
        layoutChildren();
    }

    /**
     * Where the status keeps the target when nothing moves it.
     */
    private int restOffset() {
        return mStatus == STATUS_REFRESHING ? mHeaderHeight : mStatus == STATUS_LOADING_MORE ? -mFooterHeight : 0;
    }

    private void layoutChildren() {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (mTargetView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mTargetView.getLayoutParams();
            int childLeft = left + lp.leftMargin;
            int childTop = top + lp.topMargin + mTargetOffset;
            mTargetView.layout(childLeft, childTop, childLeft + mTargetView.getMeasuredWidth(),
                    childTop + mTargetView.getMeasuredHeight());
        }
        if (mHeaderView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mHeaderView.getLayoutParams();
            int childLeft = left + lp.leftMargin;
            int childTop = top + mTargetOffset - lp.bottomMargin - mHeaderView.getMeasuredHeight();
            mHeaderView.layout(childLeft, childTop, childLeft + mHeaderView.getMeasuredWidth(),
                    childTop + mHeaderView.getMeasuredHeight());
        }
        if (mFooterView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mFooterView.getLayoutParams();
            int childLeft = left + lp.leftMargin;
            int childTop = bottom + mTargetOffset + lp.topMargin;
            mFooterView.layout(childLeft, childTop, childLeft + mFooterView.getMeasuredWidth(),
                    childTop + mFooterView.getMeasuredHeight());
        }
    }

    private void setTargetOffset(int offset) {
        mTargetOffset = offset;
        layoutChildren();
        invalidate();
    }

    private void stopAnimation() {
        if (mAnimator != null) {
            ValueAnimator animator = mAnimator;
            mAnimator = null;
            // Runs the animation's end action, e.g. the reset after a completion.
            animator.cancel();
        }
    }

    /**
     * Slides the target to offset, telling the header or footer where it is; end runs when it is
     * there, or when the slide is stopped by the next action.
     */
    private void animateTo(int offset, int duration, int delay, final Runnable end) {
        final ValueAnimator animator = ValueAnimator.ofInt(mTargetOffset, offset);
        animator.setDuration(Math.max(duration, 0));
        animator.setStartDelay(delay);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                setTargetOffset(value);
                if (value > 0 && mHeaderView != null) {
                    trigger(mHeaderView).onMove(value, true, mAutomatic);
                } else if (value < 0 && mFooterView != null) {
                    trigger(mFooterView).onMove(value, true, mAutomatic);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animator) {
                    mAnimator = null;
                }
                if (!mCanceled && mAnimator == null && !mDragging && mTargetOffset != restOffset()) {
                    // The header or footer was measured while it moved.
                    setTargetOffset(restOffset());
                }
                if (end != null) {
                    end.run();
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    private boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView
                || !(view instanceof ViewGroup)) {
            return false;
        }
        // A plain container (e.g. a wrapper around the list): look at what it holds.
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == VISIBLE && canScroll(child, direction)) return true;
        }
        return false;
    }

    /**
     * Starts a pull if the finger has moved far enough in a direction the layout can be pulled.
     */
    private boolean tryStartDrag(float y) {
        if (mStatus != STATUS_DEFAULT || mTargetView == null) return false;
        float dy = y - mInitialDownY;
        int status;
        SwipeTrigger trigger;
        if (dy > mTouchSlop && mHeaderView != null && !canScroll(mTargetView, -1)) {
            status = STATUS_SWIPING_TO_REFRESH;
            trigger = trigger(mHeaderView);
        } else if (dy < -mTouchSlop && mLoadMoreEnabled && mFooterView != null && !canScroll(mTargetView, 1)) {
            status = STATUS_SWIPING_TO_LOAD_MORE;
            trigger = trigger(mFooterView);
        } else {
            return false;
        }
        stopAnimation();
        mStatus = status;
        mAutomatic = false;
        mDragging = true;
        mDragStartY = y;
        // Continues from a header or footer still sliding back, if it is the one pulled now.
        mDragStartOffset = status > 0 ? Math.max(mTargetOffset, 0) : Math.min(mTargetOffset, 0);
        trigger.onPrepare();
        return true;
    }

    private void onDrag(float y) {
        int offset = mDragStartOffset + (int) ((y - mDragStartY) * DRAG_RATIO);
        if (mStatus > 0) {
            offset = Math.max(offset, 0);
            setTargetOffset(offset);
            mStatus = offset >= mHeaderHeight ? STATUS_RELEASE_TO_REFRESH : STATUS_SWIPING_TO_REFRESH;
            trigger(mHeaderView).onMove(offset, false, false);
        } else {
            offset = Math.min(offset, 0);
            setTargetOffset(offset);
            mStatus = -offset >= mFooterHeight ? STATUS_RELEASE_TO_LOAD_MORE : STATUS_SWIPING_TO_LOAD_MORE;
            trigger(mFooterView).onMove(offset, false, false);
        }
    }

    private void onRelease() {
        mDragging = false;
        mActivePointerId = MotionEvent.INVALID_POINTER_ID;
        if (mStatus == STATUS_RELEASE_TO_REFRESH) {
            startRefresh(false);
        } else if (mStatus == STATUS_RELEASE_TO_LOAD_MORE) {
            startLoadMore(false);
        } else if (mStatus == STATUS_SWIPING_TO_REFRESH || mStatus == STATUS_SWIPING_TO_LOAD_MORE) {
            final SwipeTrigger trigger = trigger(mStatus > 0 ? mHeaderView : mFooterView);
            mStatus = STATUS_DEFAULT;
            animateTo(0, SCROLL_DURATION, 0, new Runnable() {
                @Override
                public void run() {
                    trigger.onReset();
                }
            });
        }
    }

    /**
     * Follows another finger when the followed one is lifted or a new one comes down.
     */
    private void followPointer(MotionEvent ev, int index) {
        mActivePointerId = ev.getPointerId(index);
        mInitialDownY = ev.getY(index);
        mDragStartY = mInitialDownY;
        mDragStartOffset = mTargetOffset;
    }

    private void onPointerUp(MotionEvent ev) {
        int index = ev.getActionIndex();
        if (ev.getPointerId(index) == mActivePointerId) {
            followPointer(ev, index == 0 ? 1 : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        findChildren();
        if (!isEnabled()) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = ev.getPointerId(0);
                mInitialDownY = ev.getY(0);
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(mActivePointerId);
                if (index >= 0 && !mDragging) {
                    tryStartDrag(ev.getY(index));
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                mActivePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Nothing below took the touch: follow it here.
                mActivePointerId = ev.getPointerId(0);
                mInitialDownY = ev.getY(0);
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(mActivePointerId);
                if (index < 0) return false;
                float y = ev.getY(index);
                if (!mDragging && !tryStartDrag(y)) return true;
                onDrag(y);
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                followPointer(ev, ev.getActionIndex());
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(ev);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    onRelease();
                }
                mDragging = false;
                mActivePointerId = MotionEvent.INVALID_POINTER_ID;
                return true;
        }
        return true;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
