/*
 * Turns each WZPImageLoaderOptions into one Glide request built step by step, where each option
 * either adds a call to the request or leaves it untouched. The strategy holds no state of its
 * own; init configures Glide's memory cache, and the other methods act on Glide for a view or a
 * context.
 */
package com.dalderio.baselibrary.networkImageLoadUtils.glide;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPIImageLoaderstrategy;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderConfig;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderOptions;

/**
 * Loads images with Glide, its memory cache sized by the config.
 */
public class WZPGlildeStrategy implements WZPIImageLoaderstrategy {

    @Override
    public void init(Context context, WZPImageLoaderConfig config) {
        Glide.init(context, new GlideBuilder().setMemoryCache(new LruResourceCache(config.getMaxMemory())));
    }

    @Override
    public void showImage(WZPImageLoaderOptions options) {
        // The options' view must be an ImageView, or this cast throws ClassCastException.
        ImageView view = (ImageView) options.getViewContainer();
        RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(view).load(options.getUrl());
        if (options.getPlaceholder() != 0) {
            request = request.placeholder(options.getPlaceholder());
        }
        if (options.getError() != 0) {
            request = request.error(options.getError());
        }
        // A circle crop wins over a corner radius, so the radius is ignored when isCircle is set.
        if (options.isCircle()) {
            request = request.transform(new CircleTransformation());
        } else if (options.getImageRadiusDp() > 0) {
            // Converts dp to pixels, e.g. 8 dp at density 2.75 gives 22 px.
            int radius = Math.round(options.getImageRadiusDp() * view.getResources().getDisplayMetrics().density);
            // CenterCrop runs first so the corners are rounded on the image as cropped to the
            // view.
            request = request.transform(new CenterCrop(), new RoundedCorners(radius));
        }
        if (options.isCrossFade()) {
            request = request.transition(DrawableTransitionOptions.withCrossFade());
        }
        request.into(view);
    }

    /**
     * Stops any load into imageView and shows errorImg (0 for nothing) instead.
     */
    @Override
    public void hideImage(View imageView, int errorImg) {
        // Clearing first cancels a pending load, so a late result cannot replace the image set
        // below.
        Glide.with(imageView).clear(imageView);
        if (errorImg != 0) {
            ((ImageView) imageView).setImageResource(errorImg);
        } else {
            ((ImageView) imageView).setImageDrawable(null);
        }
    }

    @Override
    public void pause(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resume(Context context) {
        Glide.with(context).resumeRequests();
    }

    @Override
    public void cleanMemory(Context context) {
        // Drops only the memory cache; Glide requires this call on the main thread.
        Glide.get(context).clearMemory();
    }
}
