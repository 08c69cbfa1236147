/*
 * Maps a list kind to the paging helper for that list, each created for the given activity;
 * callers receive it as a WZPIRefreshHelper.
 */
package com.garreza.instrument.common.paging.common;

import android.app.Activity;

import com.garreza.instrument.common.paging.ArticleListPagingHelper;
import com.garreza.instrument.common.paging.CartPagingHelper;
import com.garreza.instrument.common.paging.OrderPagingHelper;
import com.dalderio.baselibrary.paging.refreshHelper.WZPIRefreshHelper;

/**
 * 分页刷新帮助类工厂：按列表类型给出对应的分页帮助类
 */
public class SHRefreshFactory {

    public enum RefreshEnum {
        re_article, re_cart, re_oder
    }

    public static WZPIRefreshHelper create(RefreshEnum type, Activity activity) {
        switch (type) {
            case re_cart:
                return new CartPagingHelper(activity);
            case re_oder:
                return new OrderPagingHelper(activity);
            // re_article and any constant not listed fall back to the article list helper; a null
            // type throws a NullPointerException from the switch itself.
            case re_article:
            default:
                return new ArticleListPagingHelper(activity);
        }
    }
}
