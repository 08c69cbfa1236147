/*
 * Receives a paged request's outcome: data with a more-data flag, an empty status code, or a
 * failure.
 */
package com.dalderio.baselibrary.paging.refreshHelper;

import java.util.Date;

public interface WZPRefreshResponseListener<R>{
    void sucess(R data, boolean isClean, boolean result, Date mLastRefreshDate);

    /**
     * 一次相应码
     * @param code
     */
    void sucessEmpty(int code);
    void failed(int code, String message);
}
