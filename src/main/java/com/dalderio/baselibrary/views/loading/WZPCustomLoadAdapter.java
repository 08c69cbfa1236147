package com.dalderio.baselibrary.views.loading;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The app's status views: while loading, a dark box with a spinner and the request message in
 * the middle (the content stays visible around it); on failure, a page saying so, and without data
 * the words alone over the screen; either retries when tapped if the holder has a retry task.
 * Success shows no status view.
 */
public class WZPCustomLoadAdapter implements WZPLoading.Adapter {

    @Override
    public View getView(WZPLoading.WZPHolder holder, View convertView, int status) {
        switch (status) {
            case WZPLoading.STATUS_LOADING:
                return loadingView(holder, convertView);
            case WZPLoading.STATUS_LOAD_FAILED:
                return messageView(holder, convertView, "加载失败", holder.getRetryTask() == null ? null : "点击屏幕重新加载");
            case WZPLoading.STATUS_EMPTY_DATA:
                // Over an empty screen: what lies around it (a title bar, tabs) stays in sight, and in reach
                // unless a tap retries.
                View empty = messageView(holder, convertView, "暂无数据", holder.getRetryTask() == null ? null : "点击屏幕刷新");
                empty.setBackground(null);
                empty.setClickable(holder.getRetryTask() != null);
                return empty;
            default:
                return null;
        }
    }

    private View loadingView(WZPLoading.WZPHolder holder, View convertView) {
        Context context = holder.getContext();
        LinearLayout page;
        TextView message;
        if (convertView == null) {
            page = new LinearLayout(context);
            page.setGravity(Gravity.CENTER);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            int padding = dp(context, 16);
            box.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#B3000000"));
            background.setCornerRadius(dp(context, 8));
            box.setBackground(background);
            box.addView(new ProgressBar(context), new LinearLayout.LayoutParams(dp(context, 36), dp(context, 36)));
            message = new TextView(context);
            message.setTextColor(Color.WHITE);
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = dp(context, 8);
            box.addView(message, lp);
            page.addView(box);
            page.setTag(message);
        } else {
            page = (LinearLayout) convertView;
            message = (TextView) page.getTag();
        }
        String msg = holder.getRequestMsg();
        message.setText(TextUtils.isEmpty(msg) ? "加载中..." : msg);
        return page;
    }

    private View messageView(WZPLoading.WZPHolder holder, View convertView, String title, String hint) {
        Context context = holder.getContext();
        LinearLayout page;
        if (convertView == null) {
            page = new LinearLayout(context);
            page.setOrientation(LinearLayout.VERTICAL);
            page.setGravity(Gravity.CENTER);
            page.setBackgroundColor(Color.WHITE);
            TextView titleView = new TextView(context);
            titleView.setTextColor(Color.parseColor("#333333"));
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            page.addView(titleView);
            TextView hintView = new TextView(context);
            hintView.setTextColor(Color.parseColor("#999999"));
            hintView.setGravity(Gravity.CENTER);
            hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            hintView.setPadding(0, dp(context, 6), 0, 0);
            page.addView(hintView);
        } else {
            page = (LinearLayout) convertView;
        }
        ((TextView) page.getChildAt(0)).setText(title);
        TextView hintView = (TextView) page.getChildAt(1);
        hintView.setText(hint);
        hintView.setVisibility(hint == null ? View.GONE : View.VISIBLE);
        // Read at tap time, so a retry task set after this view was made is the one run.
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getRetryTask() != null) {
                    holder.getRetryTask().run();
                }
            }
        });
        return page;
    }

    private static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
