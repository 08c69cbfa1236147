/* Stand-in for XLHRatingBar's XLHRatingBar (not served): a row of rating items, one IRatingView
 * each, told its state whenever the rating changes; a tap on an item sets the rating while the
 * bar is enabled. The item class comes from a "ratingViewClassName" attribute when a layout sets
 * one, otherwise a plain star is drawn. */
package com.xingliuhua.xlhratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XLHRatingBar extends LinearLayout {
    private static final int COUNT = 5;

    private final List<IRatingView> mRatingViews = new ArrayList<>();
    private float mRating;

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        String className = null;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("ratingViewClassName".equals(attrs.getAttributeName(i))) {
                    className = attrs.getAttributeValue(i);
                }
            }
        }
        for (int i = 0; i < COUNT; i++) {
            IRatingView ratingView = newRatingView(className);
            ViewGroup itemView = ratingView.getRatingView(context, i, 0);
            final int rating = i + 1;
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isEnabled()) {
                        setRating(rating);
                    }
                }
            });
            mRatingViews.add(ratingView);
            addView(itemView);
        }
        setRating(0);
    }

    private static IRatingView newRatingView(String className) {
        if (className != null) {
            try {
                return (IRatingView) Class.forName(className).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot create rating view " + className, e);
            }
        }
        return new StarView();
    }

    public float getRating() {
        return mRating;
    }

    /**
     * Items before the rating are full, the item the rating ends half-way in is half, the rest
     * empty. lastRate is the rating before this call.
     */
    public void setRating(float rating) {
        int lastRate = (int) mRating;
        mRating = Math.max(0, Math.min(rating, mRatingViews.size()));
        for (int i = 0; i < mRatingViews.size(); i++) {
            int state;
            if (mRating >= i + 1) {
                state = 2;
            } else if (mRating >= i + 0.5f) {
                state = 1;
            } else {
                state = 0;
            }
            mRatingViews.get(i).setCurrentState(state, i, lastRate);
        }
    }

    /** The item used when no class is named: a star character, grey, half-pink or pink. */
    private static class StarView implements IRatingView {
        private TextView mStar;

        @Override
        public void setCurrentState(int state, int position, int lastRate) {
            mStar.setTextColor(state == 2 ? Color.parseColor("#FF6CAB")
                    : state == 1 ? Color.parseColor("#FFB6D5") : Color.parseColor("#D8D8D8"));
        }

        @Override
        public ViewGroup getRatingView(Context ctx, int index, int xlhRatingBarStyle) {
            FrameLayout frame = new FrameLayout(ctx);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.weight = 1;
            frame.setLayoutParams(lp);
            mStar = new TextView(ctx);
            mStar.setText("\u2605");
            mStar.setTextSize(18);
            mStar.setGravity(Gravity.CENTER);
            frame.addView(mStar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return frame;
        }
    }
}
