/*
 * Bottom sheet that lets the user pick a payment channel, held in mPayChannel as 1 for WeChat or 2
 * for Alipay, with Alipay as the default. Tapping a row sets the channel and swaps the selected
 * and unselected images on the two icons. Submit passes the channel to the listener and closes the
 * sheet; cancel closes it without a callback.
 */
package com.garreza.instrument.mine.mall.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garreza.instrument.R;
import com.lxj.xpopup.core.BottomPopupView;

public class OrderPayWayDialogHelper extends BottomPopupView {
    /**
     * Kept so that setPayTag can load drawables.
     */
    private Context mContext;
    private TextView mSubmit, mCancle;
    private RelativeLayout mRlWXPay,mRlAliPay;
    private ImageView mIvAli,mIvWechat;
    private PayWaySelectListener mSelectListener;
    private int mPayChannel = 2; //1微信支付：2支付宝支付

    public OrderPayWayDialogHelper(Context context) {
        super(context);
        mContext = context;
    }

    public interface PayWaySelectListener {
        void selectPayWay(int payChannel);
    }

    public void setPayWaySelectListener(PayWaySelectListener listener) {
        mSelectListener = listener;
    }

    @Override
    protected void onCreate() {
        initViews();
    }

    private void initViews() {
        mSubmit = findViewById(R.id.submit);
        mCancle = findViewById(R.id.cancle);
        // Clicks are dispatched by view id, not by field. The row with id rl_ali_pay selects 2 and
        // rl_wechat_pay selects 1, whichever field holds each.
        mRlWXPay = findViewById(R.id.rl_ali_pay);
        mRlAliPay = findViewById(R.id.rl_wechat_pay);
        mIvAli = findViewById(R.id.ali_select);
        mIvWechat = findViewById(R.id.wechat_select);

        mSubmit.setOnClickListener(clickListener);
        mCancle.setOnClickListener(clickListener);
        mRlWXPay.setOnClickListener(clickListener);
        mRlAliPay.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.cancle:
                    dismiss();
                    break;
                case R.id.submit:
                    if (mSelectListener != null) {
                        // Sends the last tapped channel, or 2 if no row was tapped.
                        mSelectListener.selectPayWay(mPayChannel);
                    }
                    dismiss();
                    break;
                case R.id.rl_ali_pay:
                    mPayChannel = 2;
                    setPayTag();
                    break;
                case R.id.rl_wechat_pay:
                    mPayChannel = 1;
                    setPayTag();
                    break;
            }
        }
    };

    private void setPayTag(){
        // Any value other than 2 is drawn as WeChat selected. Exactly one icon gets pay_select_2
        // and the other gets pay_unselect.
        if(mPayChannel == 2){
            mIvAli.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.pay_select_2));
            mIvWechat.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.pay_unselect));
        }else{
            mIvWechat.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.pay_select_2));
            mIvAli.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.pay_unselect));
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_order_pay;
    }
}
