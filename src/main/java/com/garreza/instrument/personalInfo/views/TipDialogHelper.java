/*
 * Shows a centred tip popup whose one button reports to an IDialogClickListener and then closes
 * the popup.
 */
package com.garreza.instrument.personalInfo.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garreza.instrument.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class TipDialogHelper extends CenterPopupView implements View.OnClickListener{

    private Context mContext;
    private TextView mSubmit;
    private IDialogClickListener mListener;

    public TipDialogHelper(Context context,IDialogClickListener listener) {
        super(context);
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_tip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
        setListener();
    }

    private void initViews(){
        mSubmit = findViewById(R.id.entify);
    }

    private void setListener(){
        mSubmit.setOnClickListener(this);
    }

    public interface IDialogClickListener {
        void onSubmit();
    }

    @Override
    public void onClick(View v) {
        // The dismiss sits inside the null check, so without a listener a click leaves the popup
        // open.
        if(mListener != null){
            mListener.onSubmit();
            this.dismiss();
        }
    }
}
