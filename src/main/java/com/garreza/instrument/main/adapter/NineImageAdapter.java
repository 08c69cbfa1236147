/*
 * Supplies views for a grid of image addresses. getCount and getItem read the list, and a null
 * list counts as empty. getView reuses a given ImageView or makes a new centre-cropped one, then
 * starts a Glide load of the address with the request and transition options passed to the
 * constructor.
 */
package com.garreza.instrument.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 九宫格图片的适配器：每个地址一个 ImageView，用 Glide 按给定的选项加载
 */
public class NineImageAdapter {

    private Context mContext;
    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;
    private List<String> mImageBeans;

    public NineImageAdapter(Context context, RequestOptions requestOptions,
                            DrawableTransitionOptions drawableTransitionOptions, List<String> imageBeans) {
        this.mContext = context;
        this.mRequestOptions = requestOptions;
        this.mDrawableTransitionOptions = drawableTransitionOptions;
        this.mImageBeans = imageBeans;
    }

    public int getCount() {
        // A null list reports 0 images.
        return mImageBeans == null ? 0 : mImageBeans.size();
    }

    public String getItem(int position) {
        // Returns null for a null list; otherwise the position must be within 0..size-1, because
        // List.get throws outside that range.
        return mImageBeans == null ? null : mImageBeans.get(position);
    }

    /**
     * 第 position 张图的 View，recycleView 不是 ImageView 时新建
     */
    public View getView(int position, View recycleView) {
        ImageView imageView;
        // A reused view keeps the scale type and background it got when it was created; only new
        // views have them set here.
        if (recycleView instanceof ImageView) {
            imageView = (ImageView) recycleView;
        } else {
            imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(0xFFF2F2F2);
        }
        // into() on a reused view replaces Glide's earlier request for that view, so a recycled
        // image does not end up showing the old address.
        Glide.with(mContext)
                .load(getItem(position))
                .apply(mRequestOptions)
                .transition(mDrawableTransitionOptions)
                .into(imageView);
        return imageView;
    }
}
