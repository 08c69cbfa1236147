/*
 * Reserves and paints a gap after each list item except the last. getItemOffsets makes room below
 * each child (vertical) or to its right (horizontal), and onDraw fills that room with the paint
 * colour. Both use the same isLast and isVertical tests, so the space and the painting line up.
 */
package com.dalderio.sweepmenulibrary;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Coloured gaps between the items of a linear list: height px under each item but the last in a
 * vertical list, width px right of each item but the last in a horizontal one. A size of 0 or less
 * gives no gap.
 */
public class DefaultItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mWidth;
    private final int mHeight;

    public DefaultItemDecoration(int color, int width, int height) {
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        mWidth = Math.max(width, 0);
        mHeight = Math.max(height, 0);
    }

    private boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any layout manager other than a LinearLayoutManager, including none at all, is treated
        // as vertical.
        return !(manager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL;
    }

    private boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no gap. With 5 items,
        // positions 0 to 3 get a gap and position 4 does not.
        return position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (isLast(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (isVertical(parent)) {
            // Only one side is set; a size of zero leaves the item flush against the next.
            outRect.set(0, 0, 0, mHeight);
        } else {
            outRect.set(0, 0, mWidth, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        boolean vertical = isVertical(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) continue;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical && mHeight > 0) {
                // The gap starts under the child's bottom margin and follows its Y translation, so
                // it moves with the item during animations; it spans the child's width including
                // the side margins.
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(child.getLeft() - lp.leftMargin, top, child.getRight() + lp.rightMargin, top + mHeight, mPaint);
            } else if (!vertical && mWidth > 0) {
                // Mirrors the vertical case: the gap starts after the right margin, is shifted by
                // the X translation, and is as tall as the child plus its top and bottom margins.
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, child.getTop() - lp.topMargin, left + mWidth, child.getBottom() + lp.bottomMargin, mPaint);
            }
        }
    }
}
