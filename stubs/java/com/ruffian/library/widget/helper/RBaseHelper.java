/* Stand-in for RWidgetHelper's base helper (not served): paints the view's background as a
 * GradientDrawable whose fill and border colours the app sets at run time. */
package com.ruffian.library.widget.helper;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RBaseHelper {
    protected final View mView;
    private GradientDrawable mBackground;
    private int mBackgroundColorNormal = Color.TRANSPARENT;
    private int mBorderColorNormal = Color.TRANSPARENT;
    private final int mBorderWidth;

    public RBaseHelper(View view) {
        mView = view;
        // One dp, so a border colour set without a width still shows.
        mBorderWidth = Math.max(1, Math.round(view.getResources().getDisplayMetrics().density));
    }

    public void setBackgroundColorNormal(int color) {
        GradientDrawable background = background();
        mBackgroundColorNormal = color;
        background.setColor(color);
        mView.invalidate();
    }

    public void setBorderColorNormal(int color) {
        GradientDrawable background = background();
        mBorderColorNormal = color;
        background.setStroke(mBorderWidth, color);
        mView.invalidate();
    }

    /**
     * The first setter call takes over the view's background: a shape from the layout is kept
     * (with its corners), a plain colour becomes the fill colour.
     */
    private GradientDrawable background() {
        if (mBackground == null) {
            Drawable current = mView.getBackground();
            if (current instanceof GradientDrawable) {
                mBackground = (GradientDrawable) current.mutate();
            } else {
                mBackground = new GradientDrawable();
                if (current instanceof ColorDrawable) {
                    mBackgroundColorNormal = ((ColorDrawable) current).getColor();
                }
                mBackground.setColor(mBackgroundColorNormal);
                mBackground.setStroke(mBorderWidth, mBorderColorNormal);
            }
            mView.setBackground(mBackground);
        }
        return mBackground;
    }
}
