/* Stand-in for XPopup's ImageViewerPopupView (not served): shows pictures full-window on the given background,
   one per page of a ViewPager2, starting at the given position, loaded by the given loader, with "n/total" on top.
   Each page change is reported to the OnSrcViewUpdateListener; a tap closes the viewer. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.util.List;

public class ImageViewerPopupView extends BasePopupView {

    private final List<Object> mUrls;
    private final int mStartPosition;
    private final OnSrcViewUpdateListener mSrcViewUpdateListener;
    private final SmartGlideImageLoader mImageLoader;
    private final OnImageViewerLongPressListener mLongPressListener;

    public ImageViewerPopupView(Context context, int currentPosition, List<Object> urls, int bgColor,
                                OnSrcViewUpdateListener srcViewUpdateListener, SmartGlideImageLoader imageLoader,
                                OnImageViewerLongPressListener longPressListener) {
        super(context);
        mUrls = urls;
        mStartPosition = currentPosition;
        mSrcViewUpdateListener = srcViewUpdateListener;
        mImageLoader = imageLoader;
        mLongPressListener = longPressListener;
        setBackgroundColor(bgColor);
    }

    @Override
    LayoutParams createContentLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onCreate() {
        FrameLayout box = (FrameLayout) getPopupContentView();
        ViewPager2 pager = new ViewPager2(getContext());
        TextView indicator = new TextView(getContext());
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each picture is a plain ImageView, so it cannot be pinch-zoomed or dragged away
                // as in XPopup's viewer. Here a tap is the only way to close it.
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ImageView image = (ImageView) holder.itemView;
                image.setOnClickListener(v -> dismiss());
                if (mLongPressListener != null) {
                    image.setOnLongClickListener(v -> {
                        mLongPressListener.onLongPressed(ImageViewerPopupView.this, holder.getBindingAdapterPosition());
                        return true;
                    });
                }
                if (mImageLoader != null) {
                    mImageLoader.loadImage(position, mUrls.get(position), image);
                }
            }

            @Override
            public int getItemCount() {
                return mUrls.size();
            }
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + mUrls.size());
                if (mSrcViewUpdateListener != null) {
                    mSrcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, position);
                }
            }
        });
        pager.setCurrentItem(mStartPosition, false);
        indicator.setText((mStartPosition + 1) + "/" + mUrls.size());
        box.addView(pager, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = (int) (24 * getResources().getDisplayMetrics().density);
        box.addView(indicator, lp);
    }
}
