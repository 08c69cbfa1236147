package com.dalderio.baselibrary.paging.recyclerviewRefresh;

/**
 * WZPARefreshHelper implements this to request the next page.
 */
public interface OnLoadMoreListener {

    /**
     * Called when the view is loading more.
     */
    void onLoadMore();

}
