/*
 * Shows the picked images or videos in a three-column grid backed by mSelectList, plus an add cell
 * while fewer than mMaxCount are picked. Tapping the add cell opens the picture selector with the
 * current picks handed in, and its result replaces the whole list; deleting a cell removes that
 * one entry. Both paths refresh the grid and then pass the list to the SelectListener. setActivity
 * must be called before the add cell does anything, and onDestroy clears the activity and the
 * listener.
 */
package com.garreza.instrument.common.views.PictureSelectGrid;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garreza.instrument.databinding.GvFilterImageBinding;
import com.garreza.instrument.databinding.LayoutSelectPicWrapBinding;
import com.garreza.instrument.personalInfo.util.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片/视频的宫格：每行三格，未选满时最后一格是“添加”，点它打开相册（已选的带入相册继续选）；
 * 每张右上角的删除按钮移除该项。每次增删都把当前列表交给 SelectListener
 */
public class PictureSelectGridView extends FrameLayout {

    private static final int SPAN_COUNT = 3;

    private LayoutSelectPicWrapBinding mBinding;
    private GridAdapter mAdapter;

    private Activity mActivity;
    private int mMaxCount = 9;
    private int mMimeType = PictureMimeType.ofImage();
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private SelectListener mSelectListener;

    public PictureSelectGridView(Context context) {
        this(context, null);
    }

    public PictureSelectGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated into this FrameLayout with attach set to true; the layout's tvDeleteText is
        // hidden and not used by this view.
        mBinding = LayoutSelectPicWrapBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.tvDeleteText.setVisibility(GONE);
        mBinding.recycler.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        mAdapter = new GridAdapter();
        mBinding.recycler.setAdapter(mAdapter);
    }

    /**
     * 打开相册所用的页面
     */
    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * 最多可选的数量
     */
    public void setMaxCount(int maxCount) {
        // At least one item must be allowed, so 0 or a negative value becomes 1; the refresh adds
        // or drops the add cell as the limit changes.
        mMaxCount = Math.max(1, maxCount);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 可选的类型："all" 图片和视频，"video" 只选视频，其它只选图片
     */
    public void setMediaType(String mediaType) {
        // Only the mime type used by the next openGallery call changes; the grid itself is not
        // refreshed.
        if ("all".equals(mediaType)) {
            mMimeType = PictureMimeType.ofAll();
        } else if ("video".equals(mediaType)) {
            mMimeType = PictureMimeType.ofVideo();
        } else {
            mMimeType = PictureMimeType.ofImage();
        }
    }

    public void setSelectListener(SelectListener listener) {
        mSelectListener = listener;
    }

    /**
     * 页面销毁时调用，放开对页面和回调的引用
     */
    public void onDestroy() {
        // After this the add cell does nothing, and a selector result still arriving updates the
        // grid but notifies no one.
        mActivity = null;
        mSelectListener = null;
    }

    private void openGallery() {
        // Without an activity the selector cannot be opened, so a tap on the add cell is ignored.
        if (mActivity == null) {
            return;
        }
        PictureSelector.create(mActivity)
                .openGallery(mMimeType)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(mMaxCount)
                .selectionData(mSelectList)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // 结果里已包含带入的已选项，整体替换
                        mSelectList = new ArrayList<>(result);
                        mAdapter.notifyDataSetChanged();
                        notifySelect();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void notifySelect() {
        if (mSelectListener != null) {
            // The listener receives the grid's own working list, the same object that later delete
            // taps edit in place, not a snapshot.
            mSelectListener.selectResult(mSelectList);
        }
    }

    private class GridAdapter extends RecyclerView.Adapter<GridAdapter.ViewHolder> {

        private boolean isAddItem(int position) {
            // The add cell sits just after the last pick, and it exists only while the list is
            // shorter than mMaxCount.
            return position == mSelectList.size();
        }

        @Override
        public int getItemCount() {
            // With a limit of 9, 3 picks give 4 cells (index 3 is the add cell), and 9 picks give
            // exactly 9 cells with no add cell.
            return mSelectList.size() < mMaxCount ? mSelectList.size() + 1 : mSelectList.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every cell uses one layout; bind decides whether it shows a pick or the add sign.
            return new ViewHolder(GvFilterImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            GvFilterImageBinding item = holder.mItem;
            if (isAddItem(position)) {
                // 这一格先前可能显示过图片，先取消它的加载
                Glide.with(item.fiv).clear(item.fiv);
                item.fiv.setImageDrawable(new SignDrawable(true));
                item.ivDel.setVisibility(GONE);
                item.tvDuration.setVisibility(GONE);
                item.fiv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGallery();
                    }
                });
                return;
            }

            LocalMedia media = mSelectList.get(position);
            GlideEngine.createGlideEngine().loadGridImage(item.fiv.getContext(), media.getPath(), item.fiv);
            // Holders are reused between add cells and pick cells, so each branch resets
            // everything the other one changes: the image click listener, the delete button and
            // the duration label.
            item.fiv.setOnClickListener(null);
            if (PictureMimeType.isHasVideo(media.getMimeType())) {
                item.tvDuration.setVisibility(VISIBLE);
                // Video entries show their length, formatted by the selector library's DateUtils
                // from getDuration.
                item.tvDuration.setText(DateUtils.formatDurationTime(media.getDuration()));
            } else {
                item.tvDuration.setVisibility(GONE);
            }
            item.ivDel.setVisibility(VISIBLE);
            item.ivDel.setImageDrawable(new SignDrawable(false));
            item.ivDel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than taken from bind, since
                    // earlier removals may have shifted this cell; a stale or vanished cell is
                    // ignored.
                    int index = holder.getBindingAdapterPosition();
                    if (index == RecyclerView.NO_POSITION || index >= mSelectList.size()) {
                        return;
                    }
                    mSelectList.remove(index);
                    // A full refresh also brings back the add cell once the list drops below the
                    // limit.
                    notifyDataSetChanged();
                    notifySelect();
                }
            });
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final GvFilterImageBinding mItem;

            ViewHolder(GvFilterImageBinding item) {
                super(item.getRoot());
                mItem = item;
            }
        }
    }

    /**
     * “添加”格（浅灰底灰色加号）和删除按钮（深色圆底白色叉号）的图形
     */
    private static class SignDrawable extends Drawable {

        private final boolean mIsAdd;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        SignDrawable(boolean isAdd) {
            mIsAdd = isAdd;
            // Colour, style and stroke width are set in draw for each variant, so one Paint serves
            // both.
            mPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            // Sizes follow the smaller side of the bounds. Each arm of the add sign reaches size/6
            // from the centre, so a 90 px cell gets a 30 px plus with a 3 px stroke.
            float size = Math.min(b.width(), b.height());
            if (mIsAdd) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(Color.parseColor("#F5F5F5"));
                canvas.drawRect(b, mPaint);
                float half = size / 6;
                mPaint.setColor(Color.parseColor("#BBBBBB"));
                mPaint.setStrokeWidth(Math.max(2, size / 30));
                canvas.drawLine(cx - half, cy, cx + half, cy, mPaint);
                canvas.drawLine(cx, cy - half, cx, cy + half, mPaint);
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(0x99000000);
                // The delete sign is a circle as wide as the smaller side, with a cross reaching
                // size/5 each way; a 40 px button gets a 16 px cross with a 4 px stroke.
                canvas.drawCircle(cx, cy, size / 2, mPaint);
                float half = size / 5;
                mPaint.setColor(Color.WHITE);
                mPaint.setStrokeWidth(Math.max(2, size / 10));
                canvas.drawLine(cx - half, cy - half, cx + half, cy + half, mPaint);
                canvas.drawLine(cx - half, cy + half, cx + half, cy - half, mPaint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent for both variants, so the view does not assume every pixel
            // is covered; the delete variant paints only a circle.
            return PixelFormat.TRANSLUCENT;
        }
    }

    public interface SelectListener {
        /**
         * @param result 当前已选的全部图片/视频
         */
        void selectResult(List<LocalMedia> result);
    }
}
