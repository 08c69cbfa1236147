package com.garreza.instrument.common.paging;

import android.app.Activity;

import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.PageList;
import com.garreza.instrument.networkService.entity.community.CartList;
import com.dalderio.baselibrary.paging.WZPRefreshConstant;
import com.dalderio.baselibrary.paging.refreshHelper.WZPARefreshHelper;
import com.dalderio.baselibrary.paging.refreshHelper.WZPRefreshResponseListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Paging source for cart goods: each `refreshData` call detaches any loading listener from the
 * shared `NetworkService`, then requests the page given by the inherited page number and size.
 * Page 1 replaces the accumulated cart list and further pages append to it. The listener then
 * receives the whole list plus a has-more flag, an empty-state marker or the failure code and
 * message. `mData` remembers the last first page and decides whether a page-1 result counts as a
 * first refresh.
 */
public class CartPagingHelper extends WZPARefreshHelper {
    private List<CartList> mData;

    /**
     * Accumulated rows across pages; handed to the listener as is on every delivery.
     */
    private List<CartList> mTotalData = new ArrayList<>();

    public NetworkService mService = NetworkService.getInstance();

    private Activity mActivity;

    /**
     * 刷新数据的时间
     */
    private Date mRefreshDate;

    public CartPagingHelper(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public <W> void refreshData(WZPRefreshResponseListener<W> responseListener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("offset", mNumPerPage);
        // Zero-based start of the page: page 1 starts at 0, and page 2 with 20 per page starts at
        // 20.
        params.put("start", (mCurrentPage - 1) * mNumPerPage);


        // Removes any status listener a screen set through `baseRequest`, so that screen's loading
        // callbacks are not bound to this paging request.
        mService.setRequestStatusListener(null);

        // 设置请求网络参数进行分页
        mService.baseRequest2Page(UrlConfig.getCartGoodsList, params, CartList.class, new NetworkService.NetworkServiceListener<PageList>() {
            /**
             * 返回成功结果
             * @param data
             */
            @Override
            public void success(PageList data) {
                // `data` is dereferenced directly, so a successful response must carry a
                // `PageList`.
                List<CartList> dataList = data.getList();

                int totalNo = data.getTotalNo();

                // A null or empty first page reports REFRESH_EMPTY, before the page checks
                // below.
                if (mCurrentPage == 1 && (dataList == null || dataList.size() == 0)) {
                    if (responseListener != null) {
                        responseListener.sucessEmpty(WZPRefreshConstant.REFRESH_EMPTY);
                    }

                    return;
                }

                if (mCurrentPage == 1) {
                    // 已有数据时直接替换
                    if (mData != null && mData.size() > 0) {
                        // Page 1 arriving after data was already loaded: the rows are swapped in,
                        // the old refresh date is reused and the delivery is flagged as not a
                        // refresh.
                        mData = dataList;

                        mTotalData.clear();
                        mTotalData.addAll(mData);

                        // 准备分发数据给调用者
                        if (responseListener != null) {
                            __deliverData(responseListener, false, mRefreshDate, totalNo);
                        }
                    } else {
                        // 有数据就替换
                        if (dataList != null && dataList.size() > 0) {
                            // First page-1 data on this helper: record when it arrived and deliver
                            // it as a refresh.
                            mRefreshDate = new Date();

                            mData = dataList;

                            mTotalData.clear();
                            mTotalData.addAll(dataList);

                            if (responseListener != null) {
                                __deliverData(responseListener, true, mRefreshDate, totalNo);
                            }
                        } else {
                            // 显示无数据
                            if (responseListener != null) {
                                responseListener.sucessEmpty(WZPRefreshConstant.REFRESH_EMPTY);
                            }
                        }
                    }
                } else {
                    if (responseListener != null) {
                        if (dataList != null && dataList.size() > 0) {
                            // Pages after the first extend the running list rather than replacing
                            // it.
                            mTotalData.addAll(dataList);

                            __deliverData(responseListener, false, null, totalNo);
                        } else {
                            // A page beyond the first with no rows is signalled as `LOADMORE`
                            // instead of as an empty screen.
                            responseListener.sucessEmpty(WZPRefreshConstant.LOADMORE);
                        }
                    }
                }
            }

            @Override
            public void falied(int code, String errMsg) {
                if (responseListener != null) {
                    // Errors reach the listener unchanged and loaded data stays in place.
                    responseListener.failed(code, errMsg);
                }
            }
        });
    }

    /**
     * 当数据请求完毕，分发数据给界面
     *
     * @param responseListener
     * @param isRefresh        是否是刷新
     * @param date
     * @param totalNo,总数据量
     * @param <W>
     */
    private <W> void __deliverData(WZPRefreshResponseListener<W> responseListener, boolean isRefresh, Date date, int totalNo) {
        // Has-more compares items requested so far with the server total; page 1 at 20 per page
        // with `totalNo` 20 gives 20 < 20, which is false.
        boolean hasMore = mCurrentPage * mNumPerPage < totalNo;

        responseListener.sucess((W) mTotalData, hasMore, isRefresh, date);
    }
}
