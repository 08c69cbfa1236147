/*
 * Resets a forgotten password by account, which must be an email or an 11-character value starting
 * with "1". initViews prefills the account from the "loginNumber" extra and hooks up the back,
 * send-code and save views, whose clicks processOnClickListener routes by id. Sending a code and
 * saving both repeat the same account check first. Sending picks the email or phone code endpoint
 * from the account's form. Saving posts the code and MD5 hashes of the trimmed passwords to the
 * forget endpoint and closes the screen on success.
 */
package com.garreza.instrument.personalInfo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonFullScreenBaseActivity;
import com.garreza.instrument.databinding.ActivityForgetPassword1Binding;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.baselibrary.utils.APPValidationUtils;
import com.dalderio.baselibrary.utils.MD5Util;
import com.dalderio.baselibrary.utils.StatusBarUtil;
import com.dalderio.baselibrary.views.SHMsgCodeButton;

import java.util.HashMap;

public class ForgetPasswordActivity extends CommonFullScreenBaseActivity<ActivityForgetPassword1Binding> {

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The "" default leaves the field empty when the extra is absent, instead of setting
            // null.
            String num = bundle.getString("loginNumber", "");
            mBinding.etPhone.setText(num);
        }
        __initToolbBar();
        // 129 is TYPE_CLASS_TEXT (1) plus TYPE_TEXT_VARIATION_PASSWORD (128), so both password
        // fields mask what is typed.
        mBinding.etPwd.setInputType(129);
        mBinding.etEntifyPwd.setInputType(129);
        mBinding.save.setOnClickListener(this);
        mBinding.smsCodeBtn.setOnClickListener(this);
        mBinding.top.backLin.setOnClickListener(this);
    }

    private void __initToolbBar() {
        mBinding.top.title.setText("密码修改");
        StatusBarUtil.setPaddingTop(this, mBinding.top.baseTop);
        mBinding.top.backLin.setVisibility(View.VISIBLE);
        mBinding.top.back.setImageResource(R.mipmap.back_white);
        mBinding.top.backTv.setText("返回");
        mBinding.top.title.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    protected void processOnClickListener(View view) {
        // Any id other than these three is ignored.
        switch (view.getId()) {
            case R.id.back_lin:
                finish();
                break;
            case R.id.sms_code_btn:
                __toSendSmsCode();
                break;
            case R.id.save:
                __request2Modify();
                break;
        }
    }

    private void __toSendSmsCode() {
        String account = mBinding.etPhone.getText().toString();
        if (TextUtils.isEmpty(account)) {
            WZPSnackbarUtils.showSnackbar(mBinding.etPhone, "请输入账号");
        } else if (!APPValidationUtils.isEmail(account) && (account.length() != 11 || !account.startsWith("1"))) {
            WZPSnackbarUtils.showSnackbar(mBinding.etPhone, "请输入正确的手机号或者邮箱账号");
        } else {
            // The listener is set before the request, so each status the button reports swaps its
            // background between the enabled and disabled images.
            mBinding.smsCodeBtn.setSmsStatusListener(new SHMsgCodeButton.SmsStatusListener() {
                @Override
                public void currrentStatus(boolean status) {
                    mBinding.smsCodeBtn.setBackground(ContextCompat.getDrawable(ForgetPasswordActivity.this, status ? R.mipmap.login_btn_code : R.mipmap.login_btn_code_dis));
                }
            });
            requestSmsCode(account);
        }
    }

    private void requestSmsCode(String account) {
        String url;
        HashMap<String, Object> params = new HashMap<>();
        // An email goes to the email code endpoint under key "email". Any other value that passed
        // the check goes to the phone endpoint under "phone".
        if (APPValidationUtils.isEmail(account)) {
            params.put("email", account);
            url = UrlConfig.emailSmsCode;
        } else {
            params.put("phone", account);
            url = UrlConfig.phoneSmsCode;
        }

        super.baseRequest("");
        mNetworkService.baseRequest2Obj(url, params, String.class, new NetworkService.NetworkServiceListener<String>() {
            @Override
            public void success(String o) {
                // changeNumber runs only after the server accepts the send.
                mBinding.smsCodeBtn.changeNumber();
            }

            @Override
            public void falied(int status, String msg) {
                // A failure with an empty or null message shows nothing.
                if (!TextUtils.isEmpty(msg))
                    WZPSnackbarUtils.showSnackbar(mBinding.smsCodeBtn, msg);
            }
        });
    }

    private void __request2Modify() {
        String account = mBinding.etPhone.getText().toString();
        String code = mBinding.etCode.getText().toString();
        String newPwd = mBinding.etPwd.getText().toString();
        String enPwd = mBinding.etEntifyPwd.getText().toString();
        // Checks run in order and stop at the first failure, so only one message appears, always
        // anchored to the account field.
        if (TextUtils.isEmpty(account)) {
            WZPSnackbarUtils.showSnackbar(mBinding.etPhone, "请输入账号");
        } else if (!APPValidationUtils.isEmail(account) && (account.length() != 11 || !account.startsWith("1"))) {
            WZPSnackbarUtils.showSnackbar(mBinding.etPhone, "请输入正确的手机号或者邮箱账号");
        } else if (TextUtils.isEmpty(code)) {
            WZPSnackbarUtils.showSnackbar(mBinding.etPhone, "请输入验证码");
        } else if (TextUtils.isEmpty(newPwd)) {
            WZPSnackbarUtils.showSnackbar(mBinding.etPhone, "请输入新密码");
        } else if (!APPValidationUtils.isValidPassword(newPwd.trim())) {
            WZPSnackbarUtils.showSnackbar(mBinding.etPhone, "密码必须是6-10位字母或数字或特殊符号组合");
        } else if (TextUtils.isEmpty(enPwd)) {
            WZPSnackbarUtils.showSnackbar(mBinding.etPhone, "请再次输入密码");
        } else if (!enPwd.equals(newPwd)) {
            WZPSnackbarUtils.showSnackbar(mBinding.etPhone, "两次密码输入不一致");
        } else {
            super.baseRequest("");
            HashMap<String, Object> params = new HashMap<>();
            params.put("action", "f");
            params.put("registerKey", account);
            params.put("verifyCode", code);
            // Both passwords are sent as MD5 of the trimmed text, never as plain text.
            params.put("newPwd", MD5Util.MD5(newPwd.trim()));
            params.put("newConfirmedPwd", MD5Util.MD5(enPwd.trim()));

            mNetworkService.baseRequest2Obj(UrlConfig.forget, params, String.class, new NetworkService.NetworkServiceListener<String>() {
                @Override
                public void success(String o) {
                    WZPSnackbarUtils.finishShowSnackbar(1, "密码修改成功！");
                    // On success the screen closes after the success message is queued, returning
                    // to the screen that opened it.
                    finish();
                }

                @Override
                public void falied(int status, String msg) {
                    // As with the code request, an empty message gives no feedback.
                    if (!TextUtils.isEmpty(msg))
                        WZPSnackbarUtils.showSnackbar(mBinding.smsCodeBtn, msg);
                }
            });
        }
    }

}
