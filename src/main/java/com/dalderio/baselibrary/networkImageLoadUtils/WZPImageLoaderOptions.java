package com.dalderio.baselibrary.networkImageLoadUtils;

import android.view.View;

/**
 * What to load (a URL or a file path) into which view, and how: placeholder and error images,
 * round corners or a circle crop, cross-fade.
 */
public class WZPImageLoaderOptions {

    private final View mViewContainer;
    private final String mUrl;
    private final int mPlaceholder;
    private final int mError;
    private final int mImageRadiusDp;
    private final boolean mIsCircle;
    private final boolean mIsCrossFade;

    private WZPImageLoaderOptions(Builder builder) {
        mViewContainer = builder.mViewContainer;
        mUrl = builder.mUrl;
        mPlaceholder = builder.mPlaceholder;
        mError = builder.mError;
        mImageRadiusDp = builder.mImageRadiusDp;
        mIsCircle = builder.mIsCircle;
        mIsCrossFade = builder.mIsCrossFade;
    }

    public View getViewContainer() {
        return mViewContainer;
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * Drawable resource id, 0 for none.
     */
    public int getPlaceholder() {
        return mPlaceholder;
    }

    /**
     * Drawable resource id, 0 for none.
     */
    public int getError() {
        return mError;
    }

    /**
     * Corner radius in dp, 0 for square corners.
     */
    public int getImageRadiusDp() {
        return mImageRadiusDp;
    }

    public boolean isCircle() {
        return mIsCircle;
    }

    public boolean isCrossFade() {
        return mIsCrossFade;
    }

    public static class Builder {
        private final View mViewContainer;
        private final String mUrl;
        private int mPlaceholder;
        private int mError;
        private int mImageRadiusDp;
        private boolean mIsCircle;
        private boolean mIsCrossFade;

        /**
         * @param view an ImageView
         * @param url  an http(s) URL or a file path
         */
        public Builder(View view, String url) {
            mViewContainer = view;
            mUrl = url;
        }

        public Builder placeholder(int resId) {
            mPlaceholder = resId;
            return this;
        }

        public Builder error(int resId) {
            mError = resId;
            return this;
        }

        public Builder imageRadiusDp(int radiusDp) {
            mImageRadiusDp = radiusDp;
            return this;
        }

        public Builder isCircle() {
            mIsCircle = true;
            return this;
        }

        public Builder isCrossFade(boolean crossFade) {
            mIsCrossFade = crossFade;
            return this;
        }

        public WZPImageLoaderOptions build() {
            return new WZPImageLoaderOptions(this);
        }
    }
}
