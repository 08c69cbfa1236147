package com.dalderio.baselibrary.paging.recyclerviewRefresh;

/**
 * Only the refresh callback. The drag and completion states come from SwipeTrigger.
 */
public interface SwipeRefreshTrigger {
    /**
     * Callback a refresh action.
     */
    void onRefresh();
}
