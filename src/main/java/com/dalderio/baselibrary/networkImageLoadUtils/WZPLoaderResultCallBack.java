package com.dalderio.baselibrary.networkImageLoadUtils;

/**
 * 网络图片加载成功失败的回调
 */
public interface WZPLoaderResultCallBack {
    /**
     * 加载成功的回调
     */
    void onSucc();
    /**
     * 加载失败的回调
     */
    void onFail();
}
