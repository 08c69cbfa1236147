/*
 * A caller extends this class to decide how an image path is loaded into a page's ImageView. The
 * pager calls loadImage while it builds its pages.
 */
package com.dalderio.viewpager2.library;

import android.widget.ImageView;

/**
 * 图片加载平台，对于这个平台具体怎么加载图片的策略是使用者决定的
 */
public abstract class WZPImageLoadLibraryUtil {

    private String  mPath;
    public WZPImageLoadLibraryUtil(){}

    public WZPImageLoadLibraryUtil(String path){
        this.mPath = path;
    }

    public String getPath() {
        return mPath;
    }

    /**
     * 实现设置viewpager的图片方式由使用者自己实现
     */
    public abstract void loadImage(ImageView image, String path);
}
