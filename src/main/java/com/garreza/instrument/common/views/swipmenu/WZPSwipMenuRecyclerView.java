/*
 * Closes open swipe menus on visible rows. On each down it closes every row except the one under
 * the finger, and when the list starts being dragged it closes them all. Rows are recognised by
 * being SwipeMenuLayout children, so header and footer views are passed over.
 */
package com.garreza.instrument.common.views.swipmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

/**
 * 侧滑菜单列表（可加头尾布局）：同一时间只展开一条的菜单，按下别的条目或开始滚动列表时收回已展开的菜单。
 * 适配器用 WZPSwipMenuAdapter
 */
public class WZPSwipMenuRecyclerView extends WZPWrapRecyclerView {

    public WZPSwipMenuRecyclerView(@NonNull Context context) {
        super(context);
    }

    public WZPSwipMenuRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WZPSwipMenuRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // This runs before the list decides whether to intercept, so other rows start closing
            // whether or not the touch turns into a scroll. A down on an empty area gives null and
            // closes every row.
            closeOpenMenus(findChildViewUnder(e.getX(), e.getY()));
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_DRAGGING) {
            // A null except leaves no row out.
            closeOpenMenus(null);
        }
    }

    /**
     * 收回除 except 外所有已展开的菜单
     */
    private void closeOpenMenus(View except) {
        // Only attached children are visited; rows that have been recycled off screen are reset
        // when the adapter binds them.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != except && child instanceof WZPSwipMenuAdapter.SwipeMenuLayout) {
                ((WZPSwipMenuAdapter.SwipeMenuLayout) child).smoothCloseMenu();
            }
        }
    }
}
