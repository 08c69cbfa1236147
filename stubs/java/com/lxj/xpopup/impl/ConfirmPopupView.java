/* Stand-in for XPopup's ConfirmPopupView (not served): a centre popup built in code - title, content, and a row
   of cancel and confirm TextViews. A tap on either closes it and tells its listener. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {

    private final LinearLayout mRoot;
    private final TextView mConfirm;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                            CharSequence confirmText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        float dp = getResources().getDisplayMetrics().density;
        mRoot = new LinearLayout(context);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * dp);
        mRoot.setBackground(bg);
        mRoot.setPadding((int) (20 * dp), (int) (20 * dp), (int) (20 * dp), 0);

        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextSize(18);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        mRoot.addView(tvTitle);

        TextView tvContent = new TextView(context);
        tvContent.setText(content);
        tvContent.setTextSize(15);
        tvContent.setTextColor(Color.parseColor("#666666"));
        tvContent.setPadding(0, (int) (12 * dp), 0, (int) (12 * dp));
        mRoot.addView(tvContent);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        TextView tvCancel = new TextView(context);
        // Empty button texts fall back to fixed strings here. XPopup takes its default cancel and
        // confirm texts from its own string resources, which follow the device language.
        tvCancel.setText(TextUtils.isEmpty(cancelText) ? "取消" : cancelText);
        tvCancel.setTextSize(16);
        tvCancel.setTextColor(Color.parseColor("#666666"));
        tvCancel.setPadding((int) (16 * dp), (int) (14 * dp), (int) (16 * dp), (int) (14 * dp));
        tvCancel.setVisibility(isHideCancel ? GONE : VISIBLE);
        tvCancel.setOnClickListener(v -> {
            dismiss();
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        });
        buttons.addView(tvCancel);
        mConfirm = new TextView(context);
        mConfirm.setText(TextUtils.isEmpty(confirmText) ? "确定" : confirmText);
        mConfirm.setTextSize(16);
        mConfirm.setTextColor(Color.parseColor("#1E88E5"));
        mConfirm.setPadding((int) (16 * dp), (int) (14 * dp), (int) (16 * dp), (int) (14 * dp));
        // The popup closes before the listener runs and always closes. XPopup's confirm button
        // calls the listener first and closes only when autoDismiss is set.
        mConfirm.setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
        buttons.addView(mConfirm);
        mRoot.addView(buttons);
    }

    public TextView getConfirmTextView() {
        return mConfirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((FrameLayout) getPopupContentView()).addView(mRoot,
                new FrameLayout.LayoutParams(getMaxWidth(), LayoutParams.WRAP_CONTENT));
    }
}
