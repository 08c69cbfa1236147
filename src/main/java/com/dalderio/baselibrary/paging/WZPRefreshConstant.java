/*
 * Defines integer status codes for paged responses; WZPARefreshHelper compares sucessEmpty codes
 * against REFRESH_EMPTY and LOADMOREENF.
 */
package com.dalderio.baselibrary.paging;

public class WZPRefreshConstant {
    /**
     * 更新数据
     */
    public static final int REFRESH = 1;
    /**
     * 加载更多
     */
    public static final int LOADMORE = 2;
    /**
     * 加载更多响应成功，但数据已处于最后一页，且无数据了，无需再继续加载更多
     */
    public static final int LOADMOREENF = 3;

    /**
     * 更新数据或加载更多，相应成功，但无数据此时可以判断是更新还是加载更多处于没数据状态
     */
    public static final int REFRESH_EMPTY = 4;

    public static final int ERROR = 5;


}
