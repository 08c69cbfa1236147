package com.dalderio.baselibrary.paging.recyclerviewRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base footer whose callbacks all do nothing, so subclasses override only the states they draw.
 * WZPARefreshHelper casts it to WZPLoadMoreFooterView when loading more fails, so any footer
 * passed there must be of that type.
 */
public  class SwipeLoadMoreFooterLayout extends FrameLayout implements SwipeLoadMoreTrigger,SwipeTrigger {
    public SwipeLoadMoreFooterLayout(@NonNull Context context) {
        this(context,null);
    }

    public SwipeLoadMoreFooterLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SwipeLoadMoreFooterLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * When the content view has reached bottom and loading has been completed, view will be reset.
     */
    @Override
    public void onReset() {

    }

    @Override
    public void onPrepare() {

    }

    /**
     * @param y                   Pulling offset Y.
     * @param isComplete          True if drag to the target distance.
     * @param automaticLoadAction True if the footer view is automatic load more action.
     */
    @Override
    public void onMove(int y, boolean isComplete, boolean automaticLoadAction) {

    }


    /**
     * When load more begins
     */
    @Override
    public void onRelease() {

    }

    /**
     * When load more completes
     */
    @Override
    public void onComplete() {

    }
}
