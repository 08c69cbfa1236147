/*
 * Centered popup whose clickable row, found in onCreate, forwards a tap to the caller's onSubmit
 * and then closes the popup, with its height capped at 85% of the screen.
 */
package com.garreza.instrument.personalInfo.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.garreza.instrument.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * 绑定微信
 */
public class BindWechantDialogHelper extends CenterPopupView implements View.OnClickListener {
    private LinearLayout mBind;
    private Context mContext;
    private IDialogClickListener mListener;

    public BindWechantDialogHelper(Context context,  IDialogClickListener listener) {
        super(context);
        mContext = context;
        mListener = listener;
    }

    @Override
    protected int getMaxHeight() {

        // Caps the popup height at 85% of the screen, e.g. a 2000 px screen gives 1700.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.85f);

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
        // Must follow initViews, because setListener dereferences mBind, which initViews looks up.
        setListener();
    }

    private void initViews() {
        mBind = findViewById(R.id.rl_bind);
    }

    private void setListener() {
        mBind.setOnClickListener(this);
    }

    public interface IDialogClickListener {
        void onSubmit();
    }

    @Override
    public void onClick(View v) {
        // With a null listener a tap does nothing at all, not even dismiss, so the popup stays
        // open.
        if (mListener != null) {
            mListener.onSubmit();
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bind_wechant;
    }

}
