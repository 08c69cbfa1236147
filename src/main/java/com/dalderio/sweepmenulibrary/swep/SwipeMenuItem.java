package com.dalderio.sweepmenulibrary.swep;

import android.content.Context;
import android.view.ViewGroup;

/**
 * One button of a swipe menu. The setters return the item so a menu item is built in one
 * expression; the getters are read by whoever draws the menu.
 */
public class SwipeMenuItem {

    private final Context mContext;
    /**
     * A colour or drawable resource id, 0 for none.
     */
    private int mBackground;
    private String mText;
    private int mTextColor;
    /**
     * In sp, 0 keeps the default size.
     */
    private int mTextSize;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.MATCH_PARENT;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public SwipeMenuItem setBackground(int resId) {
        mBackground = resId;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        mText = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        mTextColor = color;
        return this;
    }

    public SwipeMenuItem setTextSize(int sp) {
        mTextSize = sp;
        return this;
    }

    /**
     * In px, or a ViewGroup.LayoutParams constant.
     */
    public SwipeMenuItem setWidth(int width) {
        mWidth = width;
        return this;
    }

    /**
     * In px, or a ViewGroup.LayoutParams constant (-1 is MATCH_PARENT).
     */
    public SwipeMenuItem setHeight(int height) {
        mHeight = height;
        return this;
    }

    public Context getContext() {
        return mContext;
    }

    public int getBackground() {
        return mBackground;
    }

    public String getText() {
        return mText;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public int getTextSize() {
        return mTextSize;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
