/*
 * Binds a SwipeToLoadLayout to a paged request that subclasses run in refreshData, tracking the
 * page number and turning load-more on or off from each response. setViews must run first. It
 * stores the views and installs listeners: refresh resets to page 1 and load-more advances the
 * page, then both call refreshData. Each callback forwards to the caller's listener and stops the
 * matching spinner.
 */
package com.dalderio.baselibrary.paging.refreshHelper;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderio.baselibrary.paging.WZPRefreshConstant;
import com.dalderio.baselibrary.paging.recyclerviewRefresh.OnLoadMoreListener;
import com.dalderio.baselibrary.paging.recyclerviewRefresh.OnRefreshListener;
import com.dalderio.baselibrary.paging.recyclerviewRefresh.SwipeLoadMoreFooterLayout;
import com.dalderio.baselibrary.paging.recyclerviewRefresh.SwipeRefreshHeaderLayout;
import com.dalderio.baselibrary.paging.recyclerviewRefresh.SwipeToLoadLayout;
import com.dalderio.baselibrary.paging.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.dalderio.baselibrary.paging.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;

import java.util.Date;

/**
 * 刷新加载缓冲相应
 */

public abstract class WZPARefreshHelper implements WZPIRefreshHelper{

    /**
     * Mirror WZPRefreshConstant; sucessEmpty codes are compared against LOADMORE (2) below.
     */
    public final static  int LOADMORE = 2;
    public final static  int REFRESH = 1;

    private RecyclerView mRecyclerView;
    private SwipeToLoadLayout mSwipeToLoadLayout;

    /*请求参数*/
    public int mCurrentPage = 1;
    /**
     * Page size for refreshData implementations to read; only mCurrentPage is changed here.
     */
    public int mNumPerPage = 10;


    @Override
    public <W> void setViews(SwipeToLoadLayout swipeToLoadLayout, RecyclerView mRecyclerView,
                             SwipeRefreshHeaderLayout refreshHeader,
                             SwipeLoadMoreFooterLayout loadMoreFooter, WZPRefreshResponseListener<W> listener) {
        mSwipeToLoadLayout = swipeToLoadLayout;
        this.mRecyclerView = mRecyclerView;
        mSwipeToLoadLayout.setLoadMoreCompleteToDefaultScrollingDuration(1);
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from page 1, discarding how far load-more had advanced.
                mCurrentPage = 1;
                Log.i("分页","==="+swipeToLoadLayout.isLoadMoreEnabled());
                refreshData(new WZPRefreshResponseListener<W>() {
                    @Override
                    public void sucess(W object,boolean hasMore,boolean result,Date mLastRefreshDate) {
                        if(listener!=null) listener.sucess(object,hasMore,result,mLastRefreshDate);
                        swipeToLoadLayout.setRefreshing(false);
                        // A successful refresh with more data re-enables load-more after it was
                        // switched off at the end.
                        if(!hasMore){
                            //没有更多数据,禁用加载更多
                            swipeToLoadLayout.setLoadMoreEnabled(false);
                        }else{
                            swipeToLoadLayout.setLoadMoreEnabled(true);
                        }
                    }
                    @Override
                    public void sucessEmpty(int code) {
                        swipeToLoadLayout.setRefreshing(false);
                        if(listener!=null)   listener.sucessEmpty(code);
                        // An empty refresh or code 2 stops and disables load-more, while
                        // LOADMOREENF sets loading-more on and keeps it enabled.
                        if(code==LOADMORE||code==WZPRefreshConstant.REFRESH_EMPTY){
                            //加载更多因为没有数据直接禁用加载
                            swipeToLoadLayout.setLoadingMore(false);
                            swipeToLoadLayout.setLoadMoreEnabled(false);
                        }else if(code==WZPRefreshConstant.LOADMOREENF){
                            swipeToLoadLayout.setLoadingMore(true);
                            swipeToLoadLayout.setLoadMoreEnabled(true);
                        }




                    }

                    @Override
                    public void failed(int code, String message) {
                        swipeToLoadLayout.setRefreshing(false);
                        // A failed refresh reaches the caller as sucessEmpty with code 1, not as
                        // failed. The header passed to setViews must be a WZPRefreshHeaderView for
                        // this cast.
                        if(listener!=null)    listener.sucessEmpty(REFRESH);
                        ((WZPRefreshHeaderView)refreshHeader).refreshFail();
                    }
                });
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, so refreshData reads the next page
                // number.
                mCurrentPage++;
                refreshData(new WZPRefreshResponseListener<W>() {
                    @Override
                    public void sucess(W object,boolean hasMore,boolean result,Date mLastRefreshDate) {
                        if(listener!=null)    listener.sucess(object,hasMore,result,mLastRefreshDate);
                        swipeToLoadLayout.setLoadingMore(false);
                        if(!hasMore){
                            //没有更多数据
                            swipeToLoadLayout.setLoadMoreEnabled(false);
                        }

                    }
                    @Override
                    public void sucessEmpty(int code) {
                        // An empty page rolls back the counter: a request for page 3 that returns
                        // nothing leaves mCurrentPage at 2. Load-more then stays disabled until a
                        // refresh re-enables it.
                        mCurrentPage--;
                        if(listener!=null)    listener.sucessEmpty(code);
                        swipeToLoadLayout.setLoadingMore(false);
                        swipeToLoadLayout.setLoadMoreEnabled(false);

                    }

                    @Override
                    public void failed(int code, String message) {
                        // A failure also rolls back the page, so the next load-more asks for the
                        // same page; load-more stays enabled. The footer must be a
                        // WZPLoadMoreFooterView.
                        mCurrentPage--;
                        if(listener!=null)    listener.failed(code,message);
                        Log.i("分页","加载失败");
                        ((WZPLoadMoreFooterView)loadMoreFooter).loadFail();
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                });
            }
        });




    }

    @Override
    public void setAutoRefresh() {
        if(mSwipeToLoadLayout!=null)   mSwipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public void setAutoLoadMore() {
        // Starts load-more once scrolling stops and the list can no longer scroll down (direction
        // 1); both views come from setViews.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if(newState==RecyclerView.SCROLL_STATE_IDLE){
                    //无法向下滚动了
                    if(!mRecyclerView.canScrollVertically(1)){
                        mSwipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }
        });
    }

    /**
     * 刷新数据
     * @param listener
     */
    public abstract <W> void refreshData(WZPRefreshResponseListener<W> listener);
}
