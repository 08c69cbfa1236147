/*
 * Runs the login choice screen: an agreement checkbox, a WeChat login button and a phone-number
 * login button, and both login buttons stay blocked until the mAgreePravcy flag is true. WeChat
 * login sends an auth request through WXHelper, then gets the returned code back as an event bus
 * event and posts it to the auth endpoint. New accounts go on to PersonalInfoActivity. Other
 * accounts log in with the returned open id, store the token and enter MainActivity. The agreement
 * sentence holds two clickable spans that open local HTML pages in SHWebviewActivity.
 */
package com.garreza.instrument.personalInfo.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.garreza.instrument.R;
import com.garreza.instrument.common.activity.SHWebviewActivity;
import com.garreza.instrument.common.base.CommonFullScreenBaseActivity;
import com.garreza.instrument.databinding.ActivityLoginBinding;
import com.garreza.instrument.main.activity.MainActivity;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.personalInfo.WechatAuthLogin;
import com.garreza.instrument.personalInfo.util.WXHelper;
import com.dalderio.baselibrary.eventBusUtil.WZPEvent;
import com.dalderio.baselibrary.logger.SHLogUtil;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.baselibrary.utils.StatusBarUtil;

import java.util.HashMap;

/*
 * 登录方式选择
 * */
public class LoginWayActivity extends CommonFullScreenBaseActivity<ActivityLoginBinding> implements View.OnClickListener {
    /**
     * Starts false on every creation, so the box must be ticked again each time the screen opens;
     * only taps on the xieyi view flip it.
     */
    private boolean mAgreePravcy = false;
    /**
     * One bundle shared by both agreement links; each click overwrites pageTitle and fileUrl
     * before opening the page, so the previous link's values never carry over.
     */
    private Bundle mPolicyBundle = new Bundle();

    @Override
    protected void initViews() {
        StatusBarUtil.setPaddingTop(this, mBinding.loginWay);

        __initData();
    }

    /**
     * Spans and listeners are set up first, then registration with WXHelper runs once, before any
     * tap can reach send2Auth.
     */
    private void __initData() {
        __initPravcyInfo();
        __initListener();
        WXHelper.regToWx(this);
    }

    /**
     * Builds the agreement sentence by index: the 7-character prefix occupies 0..7, the first link
     * 7..15, "及" 15..16 and the second link 16..22.
     */
    private void __initPravcyInfo() {
        SpannableStringBuilder _builder = new SpannableStringBuilder();
        _builder.append("我已阅读并同意");

        ForegroundColorSpan normalSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_cccccc));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_cccccc));
        _builder.setSpan(normalSpan, 0, _builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Here _startIndex is 7, the prefix length; ClickableColorSpan later compares against this
        // value to tell the two links apart.
        int _startIndex = _builder.length();
        _builder.append("《用户使用协议》");
        _builder.setSpan(new ClickableColorSpan(_startIndex), _startIndex, _builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        _builder.append("及");
        // Colours only the single character just appended, using its end minus one as the start.
        _builder.setSpan(colorSpan, _builder.length() - 1, _builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        _startIndex = _builder.length();
        _builder.append("《隐私政策》");
        _builder.setSpan(new ClickableColorSpan(_startIndex), _startIndex, _builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        mBinding.xieyiInfo.setText(_builder);
        // Without LinkMovementMethod the TextView would not pass taps on to ClickableSpan.onClick.
        mBinding.xieyiInfo.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void __initListener() {
        mBinding.xieyi.setOnClickListener(this);
        mBinding.auth2Login.setOnClickListener(this);
        mBinding.number2Login.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.xieyi) {
            // Each tap flips the flag and swaps the background between the selected and unselected
            // images to match.
            mAgreePravcy = !mAgreePravcy;
            if (mAgreePravcy) {
                mBinding.xieyi.setBackground(ContextCompat.getDrawable(this, R.mipmap.pay_select));
            } else {
                mBinding.xieyi.setBackground(ContextCompat.getDrawable(this, R.mipmap.pay_unselect));
            }
        } else if (id == R.id.auth2Login) {
            // Same guard as the phone branch; the hint snackbar is anchored on the checkbox
            // itself.
            if (!mAgreePravcy) {
                WZPSnackbarUtils.showSnackbar(mBinding.xieyi, "请先阅读并勾选隐私协议");
                return;
            }
            WXHelper.send2Auth();
        } else if (id == R.id.number2Login) {
            if (!mAgreePravcy) {
                WZPSnackbarUtils.showSnackbar(mBinding.xieyi, "请先阅读并勾选隐私协议");
                return;
            }
            // Opens LoginActivity without finishing this screen, so back returns here.
            enterActivity(null, LoginActivity.class);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(WZPEvent event) {
        // WeChat authorization callback
        if (event.getCode() == 10000) {
            SHLogUtil.i("授权登录", "选择登录方式页面");
            // The event data is cast to String and treated as the WeChat auth code.
            request2WechantLogin((String) event.getData());
        }
    }

    /**
     * Sends the code as wxUserCode; the reply decides between first-time profile setup and a
     * direct login.
     */
    private void request2WechantLogin(String code) {
        HashMap<String, Object> _map = new HashMap<>();
        _map.put("wxUserCode", code);
        baseRequest("");
        mNetworkService.baseRequest2Obj(UrlConfig.AuthLogin, _map, WechatAuthLogin.class, new NetworkService.NetworkServiceListener<WechatAuthLogin>() {
            @Override
            public void success(WechatAuthLogin wrappedData) {
                // initFlag 1 leads to profile setup with userId, isFromWechantLogin true and
                // openId; any other value logs in straight away.
                if (wrappedData.getInitFlag() == 1) {
                    Bundle _bundle = new Bundle();
                    _bundle.putInt("userId", wrappedData.getUserId());
                    _bundle.putBoolean("isFromWechantLogin", true);
                    _bundle.putString("openId", wrappedData.getWxOpenId());
                    enterActivity(_bundle, PersonalInfoActivity.class);
                } else {
                    request2Login(wrappedData.getWxOpenId());
                }
            }

            @Override
            public void falied(int errorCode, String errorMessage) {
                // An empty error message shows nothing.
                if (!TextUtils.isEmpty(errorMessage)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.number2Login, errorMessage);
                }
            }
        },false);
    }
    /**
     * Logs in with the open id as loginName, an empty password and loginType WECHAT. The response
     * string is saved as the token under mesmoothToken before MainActivity opens, and finish()
     * keeps back from returning here.
     */
    private void request2Login(String wxOpenId) {
        HashMap<String,Object> _map = new HashMap<>();
        _map.put("loginName",wxOpenId);
        _map.put("password","");
        _map.put("loginType","WECHAT");
        mNetworkService.baseRequest2Obj(UrlConfig.numberLogin, _map, String.class,new NetworkService.NetworkServiceListener<String>() {
            @Override
            public void success(String wrappedData) {
                mSPUtils.setString("mesmoothToken",wrappedData);
                enterActivity(null,MainActivity.class);
                finish();
            }

            @Override
            public void falied(int errorCode, String errorMessage) {
                if (!TextUtils.isEmpty(errorMessage)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.number2Login, errorMessage);
                }
            }
        });
    }
    /**
     * Tells the two links apart by their start index; it also greys their text and removes the
     * default link underline.
     */
    class ClickableColorSpan extends ClickableSpan {
        private int mAtIndex;

        public ClickableColorSpan(int atIndex) {
            this.mAtIndex = atIndex;
        }

        @Override
        public void onClick(@NonNull View view) {
            if (view instanceof TextView) {
                ((TextView) view).setHighlightColor(getResources().getColor(android.R.color.transparent));
                // 7 is the first link's start; the second link starts at 16 and falls through to
                // the else branch.
                if (mAtIndex == 7) {
                    mPolicyBundle.putString("pageTitle", "用户使用协议");
                    mPolicyBundle.putString("fileUrl", "file:///android_asset/policy.html");
                } else {
                    mPolicyBundle.putString("pageTitle", "隐私政策");
                    mPolicyBundle.putString("fileUrl", "file:///android_asset/protocol.html");
                }
                enterActivity(mPolicyBundle, SHWebviewActivity.class);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(ContextCompat.getColor(LoginWayActivity.this, R.color.color_999999));
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
    }
}
