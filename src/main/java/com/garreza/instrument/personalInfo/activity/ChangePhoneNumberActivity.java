/*
 * Changes a bound phone or email in two steps on one screen. The user first verifies the old value
 * with a code, then enters a new value with its code. mIsNew holds the current step, and
 * __updatePageTag swaps the labels and flips it. The toolbar back and the hardware back both step
 * from the new value to the old one before they leave the screen. Each step posts the field and
 * code to the bind endpoint; success on the old step moves to the new step, and success on the new
 * step posts a bus event and closes the screen.
 */
package com.garreza.instrument.personalInfo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseActivityV2;
import com.garreza.instrument.databinding.ActivityChangePhonenumberBinding;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.dalderio.baselibrary.eventBusUtil.WZPEvent;
import com.dalderio.baselibrary.eventBusUtil.WZPEventBusUil;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;

import java.util.HashMap;

public class ChangePhoneNumberActivity extends CommonBaseActivityV2<ActivityChangePhonenumberBinding> {
    /**
     * false on the old-value step and true on the new-value step; only __updatePageTag changes it,
     * so labels and flag always move together.
     */
    private boolean mIsNew = false;
    private String mType;

    @Override
    protected void setPageParams() {
        super.setActivityType(10003, R.mipmap.back_white,new String[]{"换绑手机"});
        super.setBackTip("账号设置");
    }

    @Override
    protected void initViews() {
        mIsMultiPage = true;

        Bundle ex = getIntent().getExtras();
        if(ex != null){
            mType = ex.getString("type");
            String pre = ex.getString("pre");
            // The pre-filled text is the current value, which the old step verifies.
            mBinding.etNumber.setText(TextUtils.isEmpty(pre) ? "" : pre);
            if(mType.equals("bindPhone")){
                changeTitle("绑定手机");
                mBinding.tvTag.setText("绑定手机");
                mBinding.tvNumberTag.setText("手机号");

            }else if (mType.equals("bindEmail")){
                changeTitle("绑定邮箱");
                mBinding.tvTag.setText("绑定邮箱");
                mBinding.tvNumberTag.setText("邮箱");
            }
        }
        __setListener();
    }

    private void __setListener(){
        mBinding.btnControl.setOnClickListener(this);
        mBinding.smsCodeBtn.setOnClickListener(this);
    }

    @Override
    protected void processOnClickListener(View v) {
        switch (v.getId()){
            case R.id.btn_control:
                // On the old step the field and code must both be non-empty before anything is
                // sent; the new step sends them without these checks.
                if(!mIsNew) {
                    String number = mBinding.etNumber.getText().toString();
                    String verifyCode = mBinding.etCode.getText().toString();
                    if (TextUtils.isEmpty(number)) {
                        WZPSnackbarUtils.showSnackbar("请输入" + (mType.equals("bindPhone") ? "手机号" : "邮箱"));
                    } else if (TextUtils.isEmpty(verifyCode)) {
                        WZPSnackbarUtils.showSnackbar("请输入验证码");
                    } else {
                        request2Server();
                    }
                    // The switch to the new-value step happens once the server accepts the old value.
                    return;
                }
                request2Server();
                break;
            case R.id.sms_code_btn:
                // The field is sent as typed, and mType alone picks the endpoint.
                requestSmsCode(mBinding.etNumber.getText().toString());
                break;
        }
    }

    @Override
    public void leftFinish() {
        __processBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so that the hardware back follows the same step-back rule as
        // the toolbar arrow; other keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            __processBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void __processBack(){
        if(mIsNew){
            __updatePageTag();
        }else {
            finish();
        }
    }

    private void __updatePageTag(){
        // Labels are set for the step being entered, and then the flag flips. From the old step
        // (false) the field becomes the new value and the button reads confirm; from the new step
        // it returns to the old value with the button reading next.
        if(!mIsNew){
            mBinding.tvNumberTag.setText(mType.equals("bindPhone") ? "新手机号" : "新邮箱");
            mBinding.btnControl.setText("确定");
        }else{
            mBinding.tvNumberTag.setText(mType.equals("bindPhone") ? "旧手机号" : "旧邮箱");
            mBinding.btnControl.setText("下一步");
        }
        mIsNew = !mIsNew;
    }

    /**
     * Sends a code to the number or address in the field.
     */
    private void requestSmsCode(String pNumber){
        HashMap<String,Object> params = new HashMap<>();
        // The parameter key and URL follow mType, so an email-looking value still goes to the
        // phone endpoint in bindPhone mode.
        params.put(mType.equals("bindPhone") ? "phone" : "email",pNumber);
        super.baseRequest("");
        mNetworkService.baseRequest2Obj(mType.equals("bindPhone") ? UrlConfig.phoneSmsCode : UrlConfig.emailSmsCode,params,String.class, new NetworkService.NetworkServiceListener<String>() {
            @Override
            public void success(String result) {
                mBinding.smsCodeBtn.changeNumber();
            }

            @Override
            public void falied(int errorCode, String pMessage) {
                if(!TextUtils.isEmpty(pMessage))
                    WZPSnackbarUtils.showSnackbar(mBinding.smsCodeBtn,pMessage);
            }
        });
    }

    /**
     * Binds the value in the field with its code. On the old-value step this proves the old value
     * is the user's; on the new-value step it changes it and the screen closes.
     */
    private void request2Server(){
        // The step is captured when the request is sent, so the callback acts on the step the
        // request came from even if the user steps back before the reply.
        boolean isNew = mIsNew;
        HashMap<String,Object> params = new HashMap<>();
        params.put("verifyCode",mBinding.etCode.getText().toString());
        params.put("type",mType.equals("bindPhone") ? "PHONE" : "EMAIL");
        // mType sets the pair: PHONE with key "phone", or EMAIL with key "mail".
        params.put(mType.equals("bindPhone") ? "phone" : "mail",mBinding.etNumber.getText().toString());
        super.baseRequest("");
        mNetworkService.baseRequest2Obj(UrlConfig.bind,params,String.class, new NetworkService.NetworkServiceListener<String>() {
            @Override
            public void success(String result) {
                if(isNew) {
                    WZPEventBusUil.sendEvent(new WZPEvent<>(400001));
                    WZPSnackbarUtils.finishShowSnackbar(1,"修改成功");
                    finish();
                } else if (!mIsNew) {
                    __updatePageTag();
                }
            }

            @Override
            public void falied(int errorCode, String pMessage) {
                if(!TextUtils.isEmpty(pMessage))
                    WZPSnackbarUtils.showSnackbar(mBinding.btnControl,pMessage);
            }
        });
    }

}
