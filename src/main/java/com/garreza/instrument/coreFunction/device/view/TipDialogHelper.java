/*
 * Shows a centred XPopup with one fixed message and a single confirm button. The flag given at
 * construction picks the message, and tapping the button calls the listener and then closes the
 * popup.
 */
package com.garreza.instrument.coreFunction.device.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garreza.instrument.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class TipDialogHelper extends CenterPopupView implements View.OnClickListener {

    private IDialogClickListener mListener;
    private Context mContext;

    private TextView mSubmit;

    /**
     * Picks the message in initViews: true shows the skin-detection error text and false the
     * device error text. The two-argument constructor always sets false.
     */
    private boolean mIsDetectException;

    public TipDialogHelper(Context context, IDialogClickListener mListener) {
        super(context);
        this.mContext = context;
        this.mListener = mListener;
        mIsDetectException = false;
    }

    public TipDialogHelper(Context context, boolean mIsDetectException,IDialogClickListener mListener) {
        super(context);
        this.mContext = context;
        this.mIsDetectException = mIsDetectException;
        this.mListener = mListener;

    }

    @Override
    protected int getMaxHeight() {
        // Limits the popup to 85% of the screen height, truncated to an int; for example, a
        // 2000-pixel screen gives 1700.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .85f);
    }

    @Override
    protected void onCreate() {
        // Views exist only after super.onCreate inflates getImplLayoutId's layout, so initViews
        // and setListener must run after it.
        super.onCreate();
        initViews();
        setListener();
    }

    private void initViews() {
        mSubmit = findViewById(R.id.entify);
        TextView textView = findViewById(R.id.content);
        if (mIsDetectException) {
            textView.setText("测肤结果数据异常,请重新操作");
        } else {
            textView.setText("设备异常请稍后再试");
        }
        mSubmit.setText("确定");
    }

    private void setListener() {
        mSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismiss sits inside the null check, so with no listener a tap leaves the popup open.
        if (mListener != null) {
            mListener.onSubmit();
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_tip;
    }

    public interface IDialogClickListener {

        void onSubmit();
    }
}
