/*
 * Declares the paging helper contract. setViews wires the swipe layout, list, header, footer and
 * result listener. After that, setAutoRefresh starts an initial refresh and setAutoLoadMore
 * triggers load-more at the bottom of the list.
 */
package com.dalderio.baselibrary.paging.refreshHelper;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderio.baselibrary.paging.recyclerviewRefresh.SwipeLoadMoreFooterLayout;
import com.dalderio.baselibrary.paging.recyclerviewRefresh.SwipeRefreshHeaderLayout;
import com.dalderio.baselibrary.paging.recyclerviewRefresh.SwipeToLoadLayout;

public interface WZPIRefreshHelper {

    /**
     * 初次进入自动下拉刷新
     */
    void setAutoRefresh();

    /**
     * 自动加载更多功能打开
     */
    void setAutoLoadMore();

    /**
     * 设置相关UI
     * @param swipeToLoadLayout
     * @param mRecyclerView
     * @param refreshHeader
     * @param loadMoreFooter
     * @param listener
     */
    <W> void  setViews(SwipeToLoadLayout swipeToLoadLayout,RecyclerView mRecyclerView, SwipeRefreshHeaderLayout refreshHeader, SwipeLoadMoreFooterLayout loadMoreFooter, WZPRefreshResponseListener<W> listener);

}
