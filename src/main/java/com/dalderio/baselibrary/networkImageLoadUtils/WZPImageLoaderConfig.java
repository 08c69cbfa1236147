/*
 * Holds image loader engines keyed by engine type and a memory limit in bytes, both filled in by
 * the Builder. The Builder starts with one engine and a 40 MB default, and build passes its map
 * and limit to the config.
 */
package com.dalderio.baselibrary.networkImageLoadUtils;

import java.util.HashMap;

public class WZPImageLoaderConfig {
    private HashMap<WZPLoaderEnum, WZPIImageLoaderstrategy> mImageloaderMap;
    private long mMaxMemory = 0L;

    private WZPImageLoaderConfig(Builder builder) {
        this.mImageloaderMap = builder.mImageloaderMap;
        this.mMaxMemory = builder.mMaxMemory;
    }

    public long getMaxMemory() {
        // A limit of zero or less falls back to 1024*1024*40 = 41,943,040 bytes.
        return mMaxMemory <= 0 ? 1024 * 1024 * 40 : mMaxMemory;
    }

    public HashMap<WZPLoaderEnum, WZPIImageLoaderstrategy> getImageloaderMap() {
        return mImageloaderMap;
    }

    public static class Builder {
        private long mMaxMemory = 1024 * 1024 * 40;
        private HashMap<WZPLoaderEnum, WZPIImageLoaderstrategy> mImageloaderMap =
                new HashMap<>();

        public Builder(WZPLoaderEnum enginetype, WZPIImageLoaderstrategy imageLoader) {
            mImageloaderMap.put(enginetype, imageLoader);
        }

        /**
         * Auto-unboxing makes a null argument throw NullPointerException here.
         */
        public Builder maxMemory(Long maxMemory) {
            mMaxMemory = maxMemory;
            return this;
        }

        public WZPImageLoaderConfig build() {
            return new WZPImageLoaderConfig(this);
        }
    }
}
