package com.garreza.instrument.main.listener;

/**
 * 动态列表条目的事件回调
 */
public interface Explore_dongtai1_listener {

    /**
     * 点击了动态里的图片（图片查看器已打开）
     */
    void imageOnclick();
}
