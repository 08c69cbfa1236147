/*
 * Disk log adapter that accepts every message, since isLoggable ignores both priority and tag.
 */
package com.dalderio.baselibrary.logger;

import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.FormatStrategy;

/**
 * 重构 DiskLogAdapter 的 isLoggable 方法 , 返回true
 */
public class SHCustomLogAdapter extends DiskLogAdapter {

    public SHCustomLogAdapter(FormatStrategy formatStrategy) {
        super(formatStrategy);
    }

    /**
     * Returning true means this adapter does no level or tag filtering.
     */
    @Override public boolean isLoggable(int priority, String tag) {
        return true;
    }
}
