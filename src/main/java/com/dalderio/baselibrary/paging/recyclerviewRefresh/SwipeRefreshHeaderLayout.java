package com.dalderio.baselibrary.paging.recyclerviewRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 头部刷新布局，可自定义布局扩展
 */
public class SwipeRefreshHeaderLayout extends FrameLayout implements SwipeRefreshTrigger,SwipeTrigger  {


    /**
     * Base header whose callbacks all do nothing. WZPARefreshHelper casts it to
     * WZPRefreshHeaderView when a refresh fails, so any header passed there must be of that type.
     */
    public SwipeRefreshHeaderLayout(@NonNull Context context) {
        this(context,null);
    }

    public SwipeRefreshHeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SwipeRefreshHeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * When content view pull down
     */
    @Override
    public void onRefresh() {

    }

    /**
     * UP 手指放开
     */
    @Override
    public void onPrepare() {

    }

    /**
     * 移动中
     * @param y  滑动距离
     * @param isComplete  True if drag to the target distance. 是否拖拽到目标距离。
     * @param automatic  True if the header view is automatic refresh action.
     *                   如果header视图是自动刷新操作，则为True。
     */
    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {

    }

    /**
     * Release to refresh  固定RefreshHeaderView距离头部距离时
     */
    @Override
    public void onRelease() {

    }

    /**
     * When refresh complete  刷新完成
     */
    @Override
    public void onComplete() {

    }

    /**
     * When the content view has reached top and refresh has been complete, return to
     * the start position
     */
    @Override
    public void onReset() {

    }
}
