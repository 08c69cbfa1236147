package com.dalderio.baselibrary.paging.recyclerviewRefresh;

public interface SwipeTrigger {
    /**
     * When the view is on refreshing.
     */
    void onPrepare();

    /**
     * y is the pull offset. isComplete is true once the drag has reached the target distance.
     */
    void onMove(int y, boolean isComplete, boolean automatic);

    /**
     * When load or refresh is released
     */
    void onRelease();

    /**
     * When load or refresh is complete
     */
    void onComplete();

    /**
     * When the content view has reached top and refresh has been completed, view will be reset.
     */
    void onReset();
}
