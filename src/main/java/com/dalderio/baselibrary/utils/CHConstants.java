/*
 * Integer codes for Activity layout types: a plain screen, one with a close control, and ones
 * whose right side holds an ImageView, a TextView, or both.
 */
package com.dalderio.baselibrary.utils;

public class CHConstants {
    /**
     * 普通Activity
     */
    public static final int ACTIVITY_TYPE_DEFAULT = 10000;

    /**
     * 带关闭的Activity
     */
    public static final int ACTIVITY_TYPE_CLOSE = 10001;

    /**
     * 右侧带有`ImageView`的Activity
     */
    public static final int ACTIVITY_TYPE_RIGHT_IMAGEVIEW = 10002;

    /**
     * 右侧带有`TextView`的Activity
     */
    public static final int ACTIVITY_TYPE_RIGHT_TEXTVIEW = 10003;

    /**
     * 右侧带有`TextView+ImageView`的Activity
     */
    public static final int ACTIVITY_TYPE_RIGHT_TEXTVIEW_IMAGEVIEW = 10004;

}
