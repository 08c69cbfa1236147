package com.dalderio.baselibrary.networkImageLoadUtils;

import android.content.Context;
import android.view.View;

/**
 * Implementations are registered in WZPImageLoaderConfig, keyed by WZPLoaderEnum. pause and resume
 * should be called in pairs from the same lifecycle owner.
 */
public interface WZPIImageLoaderstrategy {
    /**
     * 初始化图片加载库
     *
     * @param context 上下文信息
     * @param config  配置信息
     */
    void init(Context context, WZPImageLoaderConfig config);

    /**
     * 加载图片
     *
     * @param options 选项集合
     */
    void showImage(WZPImageLoaderOptions options);

    /**
     * 隐藏图片
     *
     * @param imageView
     */
    void hideImage(View imageView, int errorImg);

    /**
     * 在fragment或者activity的onPause方法中调用
     *
     * @param context 上下文信息
     */
    void pause(Context context);

    /**
     * 在fragment或者activity的onResume方法中调用
     *
     * @param context 上下文信息
     */
    void resume(Context context);

    /**
     * 清理内存
     *
     * @param context
     */
    void cleanMemory(Context context);
}
