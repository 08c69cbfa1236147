package com.dalderio.baselibrary.paging.recyclerviewRefresh;

/**
 * WZPARefreshHelper implements this to reload from page one.
 */
public interface OnRefreshListener {

    /**
     * Called when the view is refreshing.
     */
    void onRefresh();

}
