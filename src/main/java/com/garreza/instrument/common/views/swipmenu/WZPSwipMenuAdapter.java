/*
 * Wraps each list row in a SwipeMenuLayout so the row can slide sideways to show buttons built by
 * a SwipeMenuCreator. onCreateViewHolder moves the inflated row into the wrapper. onBindViewHolder
 * resets the wrapper to closed, rebuilds its menus when the adapter's creator differs from the
 * wrapper's, and then lets the base adapter bind the row content. A menu button tap comes back
 * through onMenuItemClick, which reads the row's current adapter position and hands the listener a
 * SwipeMenuBridge that carries a close action. Touch handling inside the wrapper decides between a
 * drag, a tap that only closes the menu, and a normal press of the row.
 */
package com.garreza.instrument.common.views.swipmenu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;
import com.dalderio.sweepmenulibrary.lister.SwipeMenuItemClickListener;
import com.dalderio.sweepmenulibrary.swep.SwipeMenu;
import com.dalderio.sweepmenulibrary.swep.SwipeMenuBridge;
import com.dalderio.sweepmenulibrary.swep.SwipeMenuCreator;
import com.dalderio.sweepmenulibrary.swep.SwipeMenuItem;

import java.util.List;

/**
 * 带侧滑菜单的列表适配器：每条的布局外包一层 SwipeMenuLayout，左右两侧的菜单由 SwipeMenuCreator
 * 按条目的 viewType 填写，向左滑出右侧菜单、向右滑出左侧菜单；点菜单项交给 SwipeMenuItemClickListener。
 * 子类照常在 convert 里填写条目
 */
public abstract class WZPSwipMenuAdapter<T> extends WZPRecyclerViewCommonAdapter<T> {

    /**
     * Shared by all rows. Each wrapper compares against it at bind time, so setting a new creator
     * rebuilds menus as each row is next bound, not at once.
     */
    private SwipeMenuCreator mSwipeMenuCreator;
    /**
     * May stay null; menu taps are then dropped in onMenuItemClick.
     */
    private SwipeMenuItemClickListener mSwipeMenuItemClickListener;

    public WZPSwipMenuAdapter(Context context, List<T> data, int layoutId) {
        super(context, data, layoutId);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator swipeMenuCreator) {
        mSwipeMenuCreator = swipeMenuCreator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        mSwipeMenuItemClickListener = listener;
    }

    @NonNull
    @Override
    public WZPRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 条目布局作为内容放进 SwipeMenuLayout，条目的外边距留在外层
        View content = super.onCreateViewHolder(parent, viewType).itemView;
        ViewGroup.LayoutParams contentParams = content.getLayoutParams();
        SwipeMenuLayout swipeLayout = new SwipeMenuLayout(parent.getContext(), this);
        // The wrapper takes over the row's own layout params, so the size and margins declared on
        // the row apply to the wrapper in the list.
        swipeLayout.setLayoutParams(contentParams);
        // The content gets new FrameLayout params with only width and height.
        // SwipeMenuLayout.onMeasure casts the content's params to that type.
        swipeLayout.setContent(content, new FrameLayout.LayoutParams(contentParams.width, contentParams.height));
        WZPRecyclerViewHolder holder = new WZPRecyclerViewHolder(swipeLayout);
        // The wrapper keeps its holder so a menu tap can ask for the position at tap time instead
        // of the position at bind time.
        swipeLayout.mHolder = holder;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull WZPRecyclerViewHolder holder, int position) {
        SwipeMenuLayout swipeLayout = (SwipeMenuLayout) holder.itemView;
        // A recycled wrapper may come back with a menu open, an animation running or a gesture
        // half done. Resetting it instantly means every bound row starts closed.
        swipeLayout.closeMenuNow();
        // The creators are compared by identity. A new wrapper starts with a null creator, so the
        // first bind builds menus when a creator is set, and builds nothing when none is set.
        if (swipeLayout.mCreator != mSwipeMenuCreator) {
            swipeLayout.setMenus(mSwipeMenuCreator, holder.getItemViewType());
        }
        super.onBindViewHolder(holder, position);
    }

    private void onMenuItemClick(SwipeMenuLayout swipeLayout, int direction, int menuPosition) {
        if (mSwipeMenuItemClickListener == null) {
            return;
        }
        // The position is read at tap time because rows can move after binding. NO_POSITION, for a
        // row that is not in the current adapter data, drops the tap.
        int adapterPosition = swipeLayout.mHolder.getAbsoluteAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        // The close action handed to the listener is this row's smoothCloseMenu, so the listener
        // decides whether the menu animates shut.
        mSwipeMenuItemClickListener.onItemClick(new SwipeMenuBridge(direction, menuPosition, adapterPosition,
                swipeLayout::smoothCloseMenu));
    }

    /**
     * 一个条目：中间是条目内容，左菜单排在内容左边、右菜单排在右边，横向滑动整体平移露出菜单。
     * 滑过菜单宽度一半松手即展开，否则收回；菜单展开时点内容区只收回菜单
     */
    static class SwipeMenuLayout extends FrameLayout {

        /**
         * Length of the settle and close animations in milliseconds.
         */
        private static final int SCROLL_DURATION = 200;

        private final WZPSwipMenuAdapter<?> mAdapter;
        private View mContent;
        private LinearLayout mLeftMenu;
        private LinearLayout mRightMenu;
        private SwipeMenuCreator mCreator;
        /**
         * Set by onCreateViewHolder right after the wrapper is built.
         */
        private WZPRecyclerViewHolder mHolder;

        private ValueAnimator mAnimator;
        /**
         * System touch slop in pixels; horizontal movement at or under it is not treated as a
         * swipe.
         */
        private final int mTouchSlop;

        private float mDownX;
        private float mDownY;
        /**
         * The finger x and the scrollX at drag start. The scroll then follows as the start scroll
         * minus the finger's travel.
         */
        private float mDragStartX;
        private int mDragStartScroll;
        /**
         * True from the start of a drag until up or cancel, or until closeMenuNow.
         */
        private boolean mDragging;
        /**
         * 菜单展开时按在内容区：这次手势只用来收回菜单
         */
        private boolean mClosingTap;

        SwipeMenuLayout(Context context, WZPSwipMenuAdapter<?> adapter) {
            super(context);
            mAdapter = adapter;
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        void setContent(View content, FrameLayout.LayoutParams params) {
            mContent = content;
            addView(content, params);
        }

        /**
         * 按 creator 为 viewType 生成左右菜单，creator 为空时没有菜单
         */
        void setMenus(SwipeMenuCreator creator, int viewType) {
            // The creator is stored before the null check, so a null creator is recorded too and
            // the next bind does not rebuild again.
            mCreator = creator;
            // Old menu views are removed before new ones are built, so a rebuild never stacks
            // menus.
            if (mLeftMenu != null) {
                removeView(mLeftMenu);
                mLeftMenu = null;
            }
            if (mRightMenu != null) {
                removeView(mRightMenu);
                mRightMenu = null;
            }
            if (creator == null) {
                return;
            }
            SwipeMenu leftMenu = new SwipeMenu(SwipeMenu.LEFT_DIRECTION);
            SwipeMenu rightMenu = new SwipeMenu(SwipeMenu.RIGHT_DIRECTION);
            // The creator fills both sides. A side left empty gets no view, so its width stays 0
            // and no swipe opens in that direction.
            creator.onCreateMenu(leftMenu, rightMenu, viewType);
            if (leftMenu.hasMenuItems()) {
                mLeftMenu = createMenuView(leftMenu);
                addView(mLeftMenu);
            }
            if (rightMenu.hasMenuItems()) {
                mRightMenu = createMenuView(rightMenu);
                addView(mRightMenu);
            }
        }

        /**
         * Builds a horizontal strip with one TextView per item. Background, text colour and text
         * size are applied only when set (nonzero or positive), and each view gets the item's own
         * width and height.
         */
        private LinearLayout createMenuView(SwipeMenu menu) {
            LinearLayout menuView = new LinearLayout(getContext());
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            menuView.setGravity(Gravity.CENTER_VERTICAL);
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                SwipeMenuItem item = items.get(i);
                TextView itemView = new TextView(getContext());
                itemView.setGravity(Gravity.CENTER);
                if (item.getBackground() != 0) {
                    itemView.setBackgroundResource(item.getBackground());
                }
                if (item.getText() != null) {
                    itemView.setText(item.getText());
                    if (item.getTextColor() != 0) {
                        itemView.setTextColor(item.getTextColor());
                    }
                    if (item.getTextSize() > 0) {
                        itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSize());
                    }
                }
                // Copied to final locals for the listener; menuPosition is the item's index within
                // its own menu.
                final int direction = menu.getDirection();
                final int menuPosition = i;
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAdapter.onMenuItemClick(SwipeMenuLayout.this, direction, menuPosition);
                    }
                });
                menuView.addView(itemView, new LinearLayout.LayoutParams(item.getWidth(), item.getHeight()));
            }
            return menuView;
        }

        private int leftMenuWidth() {
            return mLeftMenu == null ? 0 : mLeftMenu.getMeasuredWidth();
        }

        private int rightMenuWidth() {
            return mRightMenu == null ? 0 : mRightMenu.getMeasuredWidth();
        }

        /**
         * Any nonzero scroll counts as open, including a partly dragged row or one in
         * mid-animation.
         */
        boolean isMenuOpen() {
            return getScrollX() != 0;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // This cast relies on setContent having given the content FrameLayout params.
            LayoutParams lp = (LayoutParams) mContent.getLayoutParams();
            // The content is measured from the parent spec and its own width and height with no
            // padding. The wrapper then takes exactly the content's size.
            mContent.measure(getChildMeasureSpec(widthMeasureSpec, 0, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
            int width = mContent.getMeasuredWidth();
            int height = mContent.getMeasuredHeight();
            // Menus get the content height exactly and their natural width; leftMenuWidth and
            // rightMenuWidth read that width back.
            int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            int menuWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            if (mLeftMenu != null) {
                mLeftMenu.measure(menuWidthSpec, menuHeightSpec);
            }
            if (mRightMenu != null) {
                mRightMenu.measure(menuWidthSpec, menuHeightSpec);
            }
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            int width = mContent.getMeasuredWidth();
            int height = mContent.getMeasuredHeight();
            // The content fills 0..width. The left menu sits at negative x and the right menu past
            // width, both outside the visible area until scrollX brings one in.
            mContent.layout(0, 0, width, height);
            if (mLeftMenu != null) {
                mLeftMenu.layout(-leftMenuWidth(), 0, 0, height);
            }
            if (mRightMenu != null) {
                mRightMenu.layout(width, 0, width + rightMenuWidth(), height);
            }
            // 菜单宽度可能变化，滚动位置不超出范围
            int scrollX = clampScroll(getScrollX());
            if (scrollX != getScrollX()) {
                scrollTo(scrollX, 0);
            }
        }

        private int clampScroll(int scrollX) {
            // Keeps scrollX within -leftMenuWidth..rightMenuWidth. With a 120px left menu and a
            // 200px right menu, 250 becomes 200 and -300 becomes -120.
            return Math.max(-leftMenuWidth(), Math.min(rightMenuWidth(), scrollX));
        }

        /**
         * 触点在当前露出的菜单上
         */
        private boolean isOnMenu(float x) {
            // x is in the wrapper's own coordinates. At width 1000 and scrollX 200 the right menu
            // covers x above 800; at scrollX -120 the left menu covers x below 120.
            int scrollX = getScrollX();
            if (scrollX > 0) {
                return x > getWidth() - scrollX;
            } else if (scrollX < 0) {
                return x < -scrollX;
            }
            return false;
        }

        /**
         * 手指横向移动超过阈值且该方向有菜单可滑
         */
        private boolean shouldStartDrag(float x, float y) {
            float dx = x - mDownX;
            float dy = y - mDownY;
            // Movement must pass the slop and be more horizontal than vertical, which leaves
            // vertical list scrolling to the parent.
            if (Math.abs(dx) <= mTouchSlop || Math.abs(dx) <= Math.abs(dy)) {
                return false;
            }
            // Moving left opens the right menu, or closes an open left menu (negative scroll).
            // Moving right mirrors this for the other side.
            if (dx < 0) {
                return rightMenuWidth() > 0 || getScrollX() < 0;
            }
            return leftMenuWidth() > 0 || getScrollX() > 0;
        }

        private void startDrag(float x) {
            mDragging = true;
            mDragStartX = x;
            mDragStartScroll = getScrollX();
            // Stops the parent list from taking the rest of this gesture as a list scroll.
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = ev.getX();
                    mDownY = ev.getY();
                    mDragging = false;
                    // A new touch stops any running animation where it is.
                    stopAnimation();
                    // A down on the content while a menu is open is intercepted, so the row never
                    // sees it and the gesture only closes the menu. A down on a visible menu
                    // passes through to its buttons.
                    mClosingTap = isMenuOpen() && !isOnMenu(ev.getX());
                    return mClosingTap;
                case MotionEvent.ACTION_MOVE:
                    // Intercepting on move takes the rest of the gesture away from the child that
                    // got the down, such as a menu button or the row content.
                    if (shouldStartDrag(ev.getX(), ev.getY())) {
                        startDrag(ev.getX());
                        return true;
                    }
                    break;
            }
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = ev.getX();
                    mDownY = ev.getY();
                    // Lets the FrameLayout base run its normal press handling for a down that no
                    // child took.
                    super.onTouchEvent(ev);
                    // 收下整个手势，之后的横向移动才会到这里
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // A drag can also start here when no child consumed the down and the wrapper
                    // got the events directly.
                    if (!mDragging && shouldStartDrag(ev.getX(), ev.getY())) {
                        startDrag(ev.getX());
                        // Cancelling the press keeps a swipe from ending in a click on the row.
                        cancelPress(ev);
                    } else if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                        // 没有菜单可滑的横向滑动也不算点击
                        cancelPress(ev);
                    }
                    if (mDragging) {
                        // Moving the finger left raises the scroll. Starting at scroll 0 with down
                        // x 500, x 440 gives scroll 60, clamped to the menu widths.
                        scrollTo(clampScroll((int) (mDragStartScroll + mDragStartX - ev.getX())), 0);
                        return true;
                    }
                    // Moves of a closing tap are swallowed so the base view does nothing with
                    // them.
                    if (mClosingTap) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mDragging) {
                        mDragging = false;
                        // On release, settle decides whether the menu ends open or closed.
                        settle();
                        cancelPress(ev);
                        return true;
                    }
                    // A closing tap ends in a close whether or not the finger moved.
                    if (mClosingTap) {
                        mClosingTap = false;
                        smoothCloseMenu();
                        cancelPress(ev);
                        return true;
                    }
                    break;
            }
            return super.onTouchEvent(ev);
        }

        /**
         * 取消按下状态，滑动和收回菜单都不算点击
         */
        private void cancelPress(MotionEvent ev) {
            // A copy of the event is turned into a cancel and fed to the base handler to clear the
            // press state. The copy is recycled because obtain takes it from a shared pool.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }

        /**
         * 松手：滑过菜单宽度的一半则展开，否则收回
         */
        private void settle() {
            int scrollX = getScrollX();
            // With a 200px right menu, releasing at 120 (more than 100) opens it fully and
            // releasing at 80 closes it. Halving uses integer division, so 201 gives 100. The left
            // side works the same with negative scroll.
            if (scrollX > 0 && scrollX > rightMenuWidth() / 2) {
                smoothScrollTo(rightMenuWidth());
            } else if (scrollX < 0 && -scrollX > leftMenuWidth() / 2) {
                smoothScrollTo(-leftMenuWidth());
            } else {
                smoothScrollTo(0);
            }
        }

        private void smoothScrollTo(int x) {
            // The previous animator is stopped first so two animations never fight over scrollX.
            stopAnimation();
            // Already at the target, so no animator is started and mAnimator stays null.
            if (x == getScrollX()) {
                return;
            }
            // Animates scrollX from its current value to the target, calling scrollTo on each
            // frame.
            mAnimator = ValueAnimator.ofInt(getScrollX(), x);
            mAnimator.setDuration(SCROLL_DURATION);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scrollTo((Integer) animation.getAnimatedValue(), 0);
                }
            });
            mAnimator.start();
        }

        /**
         * 停在当前位置
         */
        private void stopAnimation() {
            if (mAnimator != null) {
                // Cancel leaves the scroll at the frame it had reached.
                mAnimator.cancel();
                mAnimator = null;
            }
        }

        /**
         * Used by the list, the menu bridge and closing taps; does nothing when the menu is
         * already closed.
         */
        void smoothCloseMenu() {
            if (isMenuOpen()) {
                smoothScrollTo(0);
            }
        }

        /**
         * Instant reset used at bind. It also clears the gesture flags so a gesture left over from
         * the previous item cannot continue on the new one.
         */
        void closeMenuNow() {
            stopAnimation();
            mDragging = false;
            mClosingTap = false;
            scrollTo(0, 0);
        }
    }
}
