/*
 * Supplies the star cells for an xlhratingbar rating bar through its IRatingView interface.
 * getRatingView inflates one cell, gives it an equal share of the row and a 20dp star, and keeps
 * it in mViewGroup. setCurrentState then restyles the cell held there: it hides the state text and
 * picks the empty or filled star image.
 */
package com.garreza.instrument.coreFunction.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garreza.instrument.R;
import com.luck.picture.lib.tools.ScreenUtils;
import com.xingliuhua.xlhratingbar.IRatingView;

public class MestoothRatingBar implements IRatingView {
    /**
     * Null until getRatingView runs, then always the most recently inflated cell; setCurrentState
     * acts on that cell.
     */
    ViewGroup mViewGroup;

    @Override
    public void setCurrentState(int state, int position, final int lastRate) {
        final TextView tv_state = (TextView) mViewGroup.findViewById(R.id.tv_state);
        ImageView iv_star = (ImageView) mViewGroup.findViewById(R.id.iv_star);
        tv_state.setVisibility(View.GONE);
        // State 0 shows the empty star and state 2 the filled one; any other value, such as 1,
        // leaves the current image as it is.
        switch (state) {
            case 0:
                iv_star.setImageResource(R.mipmap.rating_false);
                break;
            case 2:
                iv_star.setImageResource(R.mipmap.rating_true);
                break;
        }
    }

    @Override
    public ViewGroup getRatingView(Context ctx, int index, int xlhRatingBarStyle) {
        mViewGroup = (ViewGroup) View.inflate(ctx, R.layout.rating, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With weight 1 and wrap_content, the cells share the free width of a horizontal
        // LinearLayout evenly.
        lp.weight = 1;
        mViewGroup.setLayoutParams(lp);
        ImageView iv_star = (ImageView) mViewGroup.findViewById(R.id.iv_star);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ScreenUtils.dip2px(ctx, 20), ScreenUtils.dip2px(ctx, 20));
        iv_star.setLayoutParams(lp2);

        return mViewGroup;
    }

}
