/*
 * Lays out up to nine image views from an adapter. One image is shown at the single-image size and
 * scaled down to fit the width. Four images form a 2×2 grid, and any other count fills rows of
 * three. setAdapter rebuilds the children and pools the old ones for the adapter to reuse.
 * onMeasure fixes mColumns and mCellSize, and onLayout reads those two values to place each child,
 * so layout always follows a measure pass.
 */
package com.garreza.instrument.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.garreza.instrument.main.adapter.NineImageAdapter;

/**
 * 九宫格图片：一张图按 setSingleImageSize 的宽高显示；四张排成两列；其余每行三张，最多九张。
 * 换适配器时旧的图片 View 放进对象池复用
 */
public class NineGridView extends ViewGroup {

    private static final int MAX_COUNT = 9;

    private OnImageClickListener mListener;

    /**
     * 图片间距
     */
    private int mSpacing;

    /**
     * 单图的宽高（像素）
     */
    private int mSingleWidth;
    private int mSingleHeight;

    /**
     * 多图时每格的边长（像素），测量时算出
     */
    private int mCellSize;

    private int mColumns;

    private final SimpleWeakObjectPool<View> mImagePool = new SimpleWeakObjectPool<>(MAX_COUNT);

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults are in dp, converted to pixels. At density 2 the spacing is 8 px and a single
        // image is 240×240 px.
        float density = getResources().getDisplayMetrics().density;
        mSpacing = (int) (4 * density);
        mSingleWidth = (int) (120 * density);
        mSingleHeight = (int) (120 * density);
    }

    /**
     * 单图的宽高，单位 dp
     */
    public void setSingleImageSize(int widthDp, int heightDp) {
        float density = getResources().getDisplayMetrics().density;
        // The cast drops the fraction, so 33 dp at density 1.5 gives 49 px.
        mSingleWidth = (int) (widthDp * density);
        mSingleHeight = (int) (heightDp * density);
        requestLayout();
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        mListener = listener;
    }

    /**
     * 按适配器重新放入图片，超过九张的只显示前九张
     */
    public void setAdapter(NineImageAdapter adapter) {
        // Old children go into the pool before removal so adapter.getView can hand one back
        // instead of inflating a new view.
        for (int i = 0; i < getChildCount(); i++) {
            mImagePool.put(getChildAt(i));
        }
        // removeAllViewsInLayout and addViewInLayout skip a layout request per child. The single
        // requestLayout at the end covers all of them.
        removeAllViewsInLayout();

        // A null adapter leaves no children, and the view then measures to its padding alone.
        int count = adapter == null ? 0 : Math.min(adapter.getCount(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            View child = adapter.getView(i, mImagePool.get());
            // Each listener keeps its own index. mListener is read at click time, so a listener
            // set after setAdapter still receives clicks.
            final int position = i;
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onImageClick(position, v);
                    }
                }
            });
            addViewInLayout(child, i, generateDefaultLayoutParams(), true);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int available = widthSize - getPaddingLeft() - getPaddingRight();
        // With no width limit, the room for the images is taken as three single-image widths.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            available = mSingleWidth * 3;
        }
        int contentWidth = 0;
        int contentHeight = 0;

        if (count == 1) {
            int w = Math.min(mSingleWidth, available);
            // The height keeps the single image's aspect ratio. For example, a 240×180 size with
            // 200 px available gives w 200 and h 180·200/240 = 150. A zero width skips the
            // division.
            int h = mSingleWidth == 0 ? mSingleHeight : mSingleHeight * w / mSingleWidth;
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            mColumns = 1;
            contentWidth = w;
            contentHeight = h;
        } else if (count > 1) {
            mColumns = count == 4 ? 2 : 3;
            // The cell size always divides the room by three, even with two columns. With 308 px
            // and 8 px spacing each cell is 97 px, so a four-image grid is 202 px wide.
            mCellSize = Math.max(0, (available - mSpacing * 2) / 3);
            // This is a ceiling division: five images in three columns give (5+2)/3 = 2 rows.
            int rows = (count + mColumns - 1) / mColumns;
            int cellSpec = MeasureSpec.makeMeasureSpec(mCellSize, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(cellSpec, cellSpec);
            }
            contentWidth = mCellSize * mColumns + mSpacing * (mColumns - 1);
            contentHeight = mCellSize * rows + mSpacing * (rows - 1);
        }

        // resolveSize keeps the wanted size within what the parent's spec allows.
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        // A single image sits at the top-left padding corner at its measured size.
        if (count == 1) {
            View child = getChildAt(0);
            child.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            return;
        }
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // For example, index 4 with three columns lands in row 1, column 1, one cell plus one
            // spacing in from the padding on each axis.
            int row = i / mColumns;
            int column = i % mColumns;
            int left = getPaddingLeft() + column * (mCellSize + mSpacing);
            int top = getPaddingTop() + row * (mCellSize + mSpacing);
            child.layout(left, top, left + mCellSize, top + mCellSize);
        }
    }

    public interface OnImageClickListener {
        /**
         * @param position 被点击图片的位置
         */
        void onImageClick(int position, View view);
    }
}
