/* Stand-in for XPopup's SmartGlideImageLoader (not served): loads the image viewer's pictures with Glide,
   showing the given drawable while loading and when loading fails. */
package com.lxj.xpopup.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class SmartGlideImageLoader {

    private final int mErrImg;

    public SmartGlideImageLoader(int errImg) {
        mErrImg = errImg;
    }

    /** Loads one picture (url, file, uri or resource id) into the image view. */
    public void loadImage(int position, Object uri, ImageView imageView) {
        Glide.with(imageView).load(uri).placeholder(mErrImg).error(mErrImg).into(imageView);
    }
}
