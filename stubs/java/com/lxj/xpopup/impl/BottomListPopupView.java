/* Stand-in for XPopup's bottom list popup (not served): a bottom sheet built in code - a title and one TextView
   per choice. A tap on a choice closes it and tells the OnSelectListener the position and text. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {

    private final LinearLayout mRoot;

    public BottomListPopupView(Context context, CharSequence title, String[] data, OnSelectListener listener) {
        super(context);
        float dp = getResources().getDisplayMetrics().density;
        mRoot = new LinearLayout(context);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mRoot.setBackgroundColor(Color.WHITE);
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = new TextView(context);
            tvTitle.setText(title);
            tvTitle.setTextSize(16);
            tvTitle.setTextColor(Color.parseColor("#333333"));
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setPadding(0, (int) (16 * dp), 0, (int) (16 * dp));
            mRoot.addView(tvTitle);
        }
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(data[i]);
            item.setTextSize(15);
            item.setTextColor(Color.parseColor("#666666"));
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, (int) (14 * dp), 0, (int) (14 * dp));
            // Each tap closes the sheet first and always closes it. XPopup instead tells the
            // OnSelectListener first, then closes only when autoDismiss is set.
            item.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onSelect(position, data[position]);
                }
            });
            mRoot.addView(item);
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((FrameLayout) getPopupContentView()).addView(mRoot,
                new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
