/*
 * A centred popup with a text field and two buttons. Cancel only dismisses. Confirm trims the
 * input, shows a toast and keeps the dialog open for an empty name, and otherwise dismisses and
 * passes the name to the Listener. The views are looked up in onCreate, so the fields stay null
 * until the popup has been created.
 */
package com.garreza.instrument.coreFunction.nursingMode.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garreza.instrument.R;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 自定义护肤方案命名弹窗：输入名称后确定交给 Listener，取消直接关闭
 */
public class CustomModeNameDialog extends CenterPopupView implements View.OnClickListener {

    private EditText mEtInput;
    private TextView mTvCancel;
    private TextView mTvConfirm;
    /**
     * May be null; confirm then only closes the dialog.
     */
    private Listener mListener;

    public CustomModeNameDialog(Context context, Listener listener) {
        super(context);
        this.mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_custom_mode_name;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mEtInput = findViewById(R.id.et_input);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvCancel.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            // 名称去掉首尾空白，为空时提示并保持弹窗
            String name = mEtInput.getText().toString().trim();
            // A name made only of spaces trims to empty and is treated as missing.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort("请输入方案名称");
                return;
            }
            // The dialog is dismissed before the callback runs.
            dismiss();
            if (mListener != null) {
                mListener.name(name);
            }
        }
    }

    /**
     * Receives the trimmed, non-empty name.
     */
    public interface Listener {
        void name(String name);
    }
}
