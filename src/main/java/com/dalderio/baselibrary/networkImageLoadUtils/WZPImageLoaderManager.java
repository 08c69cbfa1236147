package com.dalderio.baselibrary.networkImageLoadUtils;

import android.content.Context;

/**
 * The app's one entry for loading network images; it passes the work to the loader strategy
 * configured in init (the Application does it).
 */
public class WZPImageLoaderManager {

    private static final WZPImageLoaderManager sInstance = new WZPImageLoaderManager();

    private WZPIImageLoaderstrategy mStrategy;

    private WZPImageLoaderManager() {
    }

    public static WZPImageLoaderManager getInstance() {
        return sInstance;
    }

    /**
     * Uses the Glide strategy of config and lets it set itself up.
     */
    public void init(Context context, WZPImageLoaderConfig config) {
        mStrategy = config.getImageloaderMap().get(WZPLoaderEnum.GLIDE);
        if (mStrategy != null) {
            mStrategy.init(context, config);
        }
    }

    public void showImage(WZPImageLoaderOptions options) {
        if (mStrategy == null) {
            throw new IllegalStateException("WZPImageLoaderManager.init has not run");
        }
        mStrategy.showImage(options);
    }
}
