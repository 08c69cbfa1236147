/*
 * Shows a centered consent popup for the user agreement and privacy policy, with agree and decline
 * buttons. When it is created, the body text is assembled as a SpannableStringBuilder holding two
 * clickable spans, and each opens SHWebviewActivity with a page title and a bundled asset HTML
 * file. Agree stores the "agreedProtocal" flag through ShareferenceUtils, calls the optional
 * IDialogClickListener, then dismisses. Decline dismisses and finishes every activity tracked by
 * CHToFinishAllActivityManager.
 */
package com.garreza.instrument.main.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garreza.instrument.R;
import com.garreza.instrument.common.activity.SHWebviewActivity;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.dalderio.baselibrary.sharePreferenceMMKV.ShareferenceUtils;
import com.dalderio.baselibrary.utils.CHToFinishAllActivityManager;

public class ProtocalDialogHelper extends CenterPopupView implements View.OnClickListener {
    private ShareferenceUtils mSPUtils = ShareferenceUtils.getShareferenceUtils();
    private IDialogClickListener mListener;
    private Context mContext;
    private CHToFinishAllActivityManager mToFinishAll= CHToFinishAllActivityManager.getInstance();
    /**
     * Shared by both link spans, so each tap overwrites the same two keys before the Intent copies
     * them.
     */
    private Bundle mPolicyBundle=new Bundle();

    public ProtocalDialogHelper(Context context) {
        super(context);
        mContext=context;
    }
    /**
     * Optional; if it is never set, agreeing still saves the flag but nothing is notified.
     */
    public void setDialogListener(IDialogClickListener clickListener) {
        this.mListener = clickListener;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 85% of screen height, so a 2000px screen gives at most 1700px.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_token_tip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
    }

    private void initViews() {
        // Swaps the single-button row for the two-button row, which holds the left and right
        // buttons wired up below.
        View vRight = findViewById(R.id.tv_dialog_right);
        vRight.setVisibility(View.GONE);
        View vWrap = findViewById(R.id.two_btn_wrap);
        vWrap.setVisibility(View.VISIBLE);

        TextView vBottom = (TextView) findViewById(R.id.tv_tv_dialog_bottom);
        TextView vContent = (TextView) findViewById(R.id.tv_dialog_content);
        vBottom.setText("服务协议和隐私政策");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("请您务必审慎阅读、充分理解“用户使用协议“和”隐私政策“各条款，包括但不限于："+
                "为了测试皮肤，我们需要获取您的授权并打开相机等。"+
                "您可以在”设置“中查看、变更您的授权。您可以阅读");

        ForegroundColorSpan redSpan1 = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_333333));
        ForegroundColorSpan redSpan2 = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_333333));
        // The offset where the first link begins is passed to its span, which uses it to choose
        // which document to open.
        int start = builder.length();
        builder.append("《用户使用协议》");
        builder.setSpan(new ClickableColorSpan(start),start,builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append("，");
        // Recolors only the comma just appended, because length()-1 to length() spans exactly one
        // character.
        builder.setSpan(redSpan2,builder.length()-1,builder.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        start = builder.length();
        builder.append("《隐私政策》");
        builder.setSpan(new ClickableColorSpan(start),start,builder.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append("了解消息信息。如您同意，请点击”同意“开始接受我们的服务。");
        vContent.setText(builder);
        // ClickableSpan taps are delivered only when the TextView has LinkMovementMethod as its
        // movement method.
        vContent.setMovementMethod(LinkMovementMethod.getInstance());

        TextView vSubmit = (TextView) findViewById(R.id.btn_dialog_right);
        vSubmit.setText("同意");
        vSubmit.setOnClickListener(this);
        TextView vCancel = (TextView) findViewById(R.id.btn_dialog_left);
        vCancel.setText("暂不使用");
        vCancel.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_dialog_left:
                dismiss();
                // Declining leaves the app by closing every tracked activity, not just this popup.
                mToFinishAll.finishAllActivity();
                break;
            case R.id.btn_dialog_right:
                // The flag is written before the listener runs, so code in onSubmit already sees
                // the agreement stored.
                mSPUtils.setBoolean("agreedProtocal",true);
                if (mListener != null) {
                    mListener.onSubmit();
                }
                dismiss();
                break;
            default:
                break;
        }

    }

    /**
     * Link span that remembers its start offset and uses it on tap to pick the title and asset
     * page; it is drawn in color_ff6cab without an underline.
     */
    class ClickableColorSpan extends ClickableSpan {
        private int mAtIndex;

        public ClickableColorSpan(int protocolIndex) {
            mAtIndex = protocolIndex;
        }

        @Override
        public void onClick(View widget) {
            if (widget instanceof TextView) {
                ((TextView) widget).setHighlightColor(getResources().
                        getColor(android.R.color.transparent));

                // 87 is the start index of the first link in the content text
                if(mAtIndex==87){
                    mPolicyBundle.putString("pageTitle","用户使用协议");
                    mPolicyBundle.putString("fileUrl","file:///android_asset/policy.html");
                }else {
                    mPolicyBundle.putString("pageTitle","隐私政策");
                    mPolicyBundle.putString("fileUrl","file:///android_asset/protocol.html");
                }
                Intent toWebView=new Intent(mContext, SHWebviewActivity.class);
                toWebView.putExtras(mPolicyBundle);
                mContext.startActivity(toWebView);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ContextCompat.getColor(mContext, R.color.color_ff6cab));
            ds.setUnderlineText(false); //去掉下划线
            // Drops any shadow the TextView's paint carries, so the link text is drawn flat.
            ds.clearShadowLayer();
        }
    }


    /**
     * Called only from the agree button, just before the popup dismisses.
     */
    public interface IDialogClickListener {
        void onSubmit();
    }
}
