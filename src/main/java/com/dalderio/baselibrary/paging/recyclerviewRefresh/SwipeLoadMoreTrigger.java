package com.dalderio.baselibrary.paging.recyclerviewRefresh;

/**
 * Only the load-more callback. The drag and completion states come from SwipeTrigger.
 */
public interface SwipeLoadMoreTrigger {
    /**
     * Callback a loadMore action.
     */
    void onLoadMore();
}
