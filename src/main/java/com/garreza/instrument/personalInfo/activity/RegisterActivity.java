/*
 * Drives account registration: it checks the typed account, verification code and password in a
 * fixed order, fetches a verification code for the account, and submits the registration. Every
 * failed check shows a snackbar and stops, so at most one message appears per tap. The send-code
 * button and the register button both run the same email-or-phone account rule, and that rule also
 * picks the request type. A successful registration passes the returned user id to
 * PersonalInfoActivity and closes this screen.
 */
package com.garreza.instrument.personalInfo.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonFullScreenBaseActivity;
import com.garreza.instrument.databinding.ActivityRegisterBinding;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.personalInfo.PersonalInfo;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.baselibrary.utils.APPValidationUtils;
import com.dalderio.baselibrary.utils.MD5Util;
import com.dalderio.baselibrary.utils.StatusBarUtil;
import com.dalderio.baselibrary.views.SHMsgCodeButton;

import java.util.HashMap;

public class RegisterActivity extends CommonFullScreenBaseActivity<ActivityRegisterBinding> implements View.OnClickListener{

    private String mType = "number";
    private String mNumber = "";
    private String mPwd = "";

    @Override
    protected void initViews() {
        // Extras are optional: a caller may pre-fill the account field from "loginNumber" and pass
        // a message, which is shown only when it is non-empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            String msg = bundle.getString("msg");
            String number = bundle.getString("loginNumber","");

            mBinding.number.setText(number);

            if(!TextUtils.isEmpty(msg)){
                WZPSnackbarUtils.showSnackbar(mBinding.pwd,msg);
            }
        }
        __initPwdEdittext();
        __initToolbBar();
        __initListner();
    }

    private void __initPwdEdittext() {
        // Both the password field and its confirmation field are masked so typed characters are
        // hidden.
        mBinding.pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        mBinding.pwdEntify.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    private void __initToolbBar() {
        mBinding.top.title.setText("注册");
        StatusBarUtil.setPaddingTop(this,mBinding.top.baseTop);
        mBinding.top.backLin.setVisibility(View.VISIBLE);
        mBinding.top.back.setImageResource(R.mipmap.back_white);
        mBinding.top.backTv.setText("返回");
        mBinding.top.title.setTextColor(ContextCompat.getColor(this,R.color.white));
    }

    private void __initListner() {
        mBinding.top.backLin.setOnClickListener(this);
        mBinding.number2Login.setOnClickListener(this);
        mBinding.smsCodeBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back area closes the screen; the other two ids start the code request or the
        // registration check chain.
        switch (v.getId()){
            case R.id.sms_code_btn:
                __toSendSmsCode();
                break;
            case R.id.number2Login:
                //注册
                String number = mBinding.number.getText().toString();
                String smsCode = mBinding.smscode.getText().toString();
                String pwd = mBinding.pwd.getText().toString();
                String entifyPwd = mBinding.pwdEntify.getText().toString();

                if(TextUtils.isEmpty(number)){
                    WZPSnackbarUtils.showSnackbar(mBinding.number,"请输入账号");
                }else if((APPValidationUtils.isEmail(number)) || (number.length() == 11 && number.startsWith("1"))){
                    if(TextUtils.isEmpty(smsCode)){
                        WZPSnackbarUtils.showSnackbar(mBinding.number,"请输入验证码");
                    }else{
                        if(TextUtils.isEmpty(pwd)){
                            WZPSnackbarUtils.showSnackbar(mBinding.number,"请输入密码");
                        }else{
                            // The password is trimmed before the format check, so leading or
                            // trailing spaces do not count toward the format rule.
                            boolean isValidPassword = APPValidationUtils.isValidPassword(pwd.trim());
                            if(isValidPassword){
                                if(TextUtils.isEmpty(entifyPwd)){
                                    WZPSnackbarUtils.showSnackbar(mBinding.number,"请再次输入密码");
                                }else{
                                    // The confirmation is compared with the untrimmed password
                                    // text, while the format check and the hash both use the
                                    // trimmed text.
                                    if(entifyPwd.equals(pwd)){
                                        //那么就可以执行注册的网络请求了
                                        HashMap<String,Object> params = new HashMap<>();
                                        params.put("registerKey",number);
                                        // The same email test that accepted the account decides
                                        // whether the server is told it is an "EMAIL" or a "PHONE"
                                        // account.
                                        params.put("type",(APPValidationUtils.isEmail(number))?"EMAIL":"PHONE");
                                        // Only the MD5 digest of the trimmed password is placed in
                                        // the request, never the plain text.
                                        params.put("password", MD5Util.MD5(pwd.trim()));
                                        params.put("verifyCode",smsCode);
                                        request2Register(params);
                                    }else{
                                        WZPSnackbarUtils.showSnackbar(mBinding.number,"两次输入的密码不一致");
                                    }
                                }
                            }else{
                                WZPSnackbarUtils.showSnackbar(mBinding.number,"密码必须是6-10位字母或数字或特殊符号组合");
                            }
                        }
                    }
                }else{
                    WZPSnackbarUtils.showSnackbar(mBinding.number,"请输入正确的手机号或者邮箱账号");
                }
                break;
            case R.id.back_lin:
                finish();
                break;
        }
    }

    /**
     * 发送验证码
     * */
    private void __toSendSmsCode() {
        String number = mBinding.number.getText().toString();
        if(TextUtils.isEmpty(number)){
            WZPSnackbarUtils.showSnackbar(mBinding.number,"请输入账号");
        }else{
            if((APPValidationUtils.isEmail(number)) || (number.length() == 11 && number.startsWith("1"))){
                // The listener is attached again on every valid tap, before the request is made;
                // it swaps the button background between its enabled and disabled images based on
                // the state the button reports.
                mBinding.smsCodeBtn.setSmsStatusListener(new SHMsgCodeButton.SmsStatusListener() {
                    @Override
                    public void currrentStatus(boolean isChecked) {
                        mBinding.smsCodeBtn.setBackground(ContextCompat.getDrawable(RegisterActivity.this,(isChecked)?R.mipmap.login_btn_code:R.mipmap.login_btn_code_dis));
                    }
                });
                requestSmsCode(number);
            }else{
                WZPSnackbarUtils.showSnackbar(mBinding.number,"请输入正确的手机号或者邮箱账号");
            }
        }
    }

    /**
     * 网络请求发送验证码
     * */
    private void requestSmsCode(String number) {
        HashMap<String,Object> params = new HashMap<>();
        String url = "";
        // Email accounts are sent under the "email" key to the email endpoint, and other accounts
        // under the "phone" key to the phone endpoint, so the key always matches the URL.
        if(APPValidationUtils.isEmail(number)){
            params.put("email",number);
            url = UrlConfig.emailSmsCode;
        }else{
            params.put("phone",number);
            url = UrlConfig.phoneSmsCode;
        }

        // Both requests call the base class request hook with an empty string before going through
        // mNetworkService.
        super.baseRequest("");
        mNetworkService.baseRequest2Obj(
                url,
                params,
                String.class,
                new NetworkService.NetworkServiceListener<String>() {
                    @Override
                    public void success(String result) {
                        // changeNumber is called on the code button only after the server accepts
                        // the code request.
                        mBinding.smsCodeBtn.changeNumber();
                    }

                    @Override
                    public void falied(int code, String msg) {
                        // Failures with an empty message are silent; otherwise the server text is
                        // shown against the input area.
                        if(!TextUtils.isEmpty(msg)){
                            WZPSnackbarUtils.showSnackbar(mBinding.inputWrap,msg);
                        }
                    }
                }
        );
    }

    /**
     * 注册的网络请求
     * */
    private void request2Register(HashMap<String,Object> params) {
        super.baseRequest("");
        mNetworkService.baseRequest2Obj(
                UrlConfig.register,
                params,
                PersonalInfo.class,
                new NetworkService.NetworkServiceListener<PersonalInfo>() {
                    @Override
                    public void success(PersonalInfo result) {
                        Bundle bundle = new Bundle();
                        // The new user id is the only value passed on to the profile screen.
                        bundle.putInt("userId",result.getUserId());
                        enterActivity(bundle,PersonalInfoActivity.class);
                        // Finishing after the navigation keeps the registration screen out of the
                        // back stack.
                        finish();
                    }

                    @Override
                    public void falied(int code, String msg) {
                        if(!TextUtils.isEmpty(msg)){
                            WZPSnackbarUtils.showSnackbar(mBinding.inputWrap,msg);
                        }
                    }
                }
        );
    }
}
