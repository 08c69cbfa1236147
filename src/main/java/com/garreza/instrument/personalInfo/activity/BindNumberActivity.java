/*
 * Lets the user bind a phone number or email address to the account. The intent extras set the
 * mode and the pre-filled value. The send-code button checks the field and then asks the server
 * for a verification code. The confirm button checks the field and code and then posts both to the
 * bind endpoint. When the kind being bound matches the current login kind, a confirm dialog comes
 * first, and on success the stored token and user info are cleared and every activity is finished
 * behind the login-way screen. Any other bind posts a bus event and closes this screen.
 */
package com.garreza.instrument.personalInfo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseActivityV2;
import com.garreza.instrument.databinding.ActivityChangePhonenumberBinding;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dalderio.baselibrary.eventBusUtil.WZPEvent;
import com.dalderio.baselibrary.eventBusUtil.WZPEventBusUil;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.baselibrary.utils.APPValidationUtils;
import com.dalderio.baselibrary.views.SHMsgCodeButton;

import java.util.HashMap;

public class BindNumberActivity extends CommonBaseActivityV2<ActivityChangePhonenumberBinding> {

    /**
     * Either "bindPhone" or "bindEmail", read from the extras; it picks the title, labels, prompts
     * and which format check the send-code path applies.
     */
    private String mType;

    /**
     * The value already bound, pre-filled into the field; both the send-code and confirm paths
     * reject the same text being entered again.
     */
    private String mPre;

    /**
     * The current login kind, compared with "PHONE" or "EMAIL" to decide whether this bind
     * replaces the login account and so needs a fresh login.
     */
    private String mLoginType;

    @Override
    protected void setPageParams() {
        super.setActivityType(10003,R.mipmap.back_white,new String[]{"换绑手机"});
        super.setBackTip("账号设置");
    }

    @Override
    protected void initViews() {
        mBinding.btnControl.setText("确定");

        Bundle ex = getIntent().getExtras();
        if(ex != null){
            mType = ex.getString("type");
            mPre = ex.getString("pre");
            mLoginType = ex.getString("loginType");
            // A missing pre-fill value leaves the field empty instead of showing the text "null".
            mBinding.etNumber.setText(TextUtils.isEmpty(mPre) ? "" : mPre);
            // Any other type value keeps the layout's default title and labels.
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
        // Listeners are registered even when the intent carries no extras.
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
                String number = mBinding.etNumber.getText().toString();
                String verifyCode = mBinding.etCode.getText().toString();
                // The checks run in order (unchanged value, empty value, empty code), and only the
                // first failing one is shown; format checks are made only in the send-code path.
                if (!TextUtils.isEmpty(mPre) && mPre.equals(number)){
                    WZPSnackbarUtils.showSnackbar(mBinding.btnControl,"该账号已绑定");
                }else if (TextUtils.isEmpty(number)) {
                    WZPSnackbarUtils.showSnackbar("请输入"+(mType.equals("bindPhone") ? "手机号" : "邮箱"));
                } else if (TextUtils.isEmpty(verifyCode)) {
                    WZPSnackbarUtils.showSnackbar("请输入验证码");
                } else {
                    // For example, login kind PHONE with type bindPhone changes the login account
                    // itself, so the user must confirm first, while login kind EMAIL with
                    // bindPhone is sent at once.
                    if ((mLoginType.equals("PHONE") && mType.equals("bindPhone"))
                            || (mLoginType.equals("EMAIL") && mType.equals("bindEmail"))) {
                        // The lambda captures number and verifyCode as they were at the click, so
                        // edits made while the dialog is open do not change what is sent.
                        new XPopup.Builder(this)
                                .asConfirm("提示","更改当前的登录账号需要重新登录，确认更改吗？"
                                , (OnConfirmListener) () -> request2Server(number, verifyCode, true))
                                .show();
                    } else {
                        request2Server(number, verifyCode, false);
                    }
                }
                break;
            case R.id.sms_code_btn:
                __toSendSmsCode();
                break;
        }
    }

    private void __toSendSmsCode(){
        String number = mBinding.etNumber.getText().toString();
        // The checks match the confirm path's order, with format checks added, so a code is only
        // requested for a plausible new value.
        if (!TextUtils.isEmpty(mPre) && mPre.equals(number)){
            WZPSnackbarUtils.showSnackbar(mBinding.btnControl,"该账号已绑定");
            return;
        }else if(TextUtils.isEmpty(number)){
            WZPSnackbarUtils.showSnackbar("请输入" + (mType.equals("bindPhone") ? "手机号" : "邮箱"));
            return;
        }else if (mType.equals("bindEmail") && !APPValidationUtils.isEmail(number)){
            WZPSnackbarUtils.showSnackbar(mBinding.btnControl,"请输入正确邮箱账号");
            return;
        }else if(mType.equals("bindPhone") && (number.length() != 11 || !number.startsWith("1"))){
            WZPSnackbarUtils.showSnackbar(mBinding.btnControl,"请输入正确的手机号");
            return;
        }

        // The listener is reattached before each request; the button shows the normal drawable
        // while isSend is true and the disabled one otherwise.
        mBinding.smsCodeBtn.setSmsStatusListener(new SHMsgCodeButton.SmsStatusListener() {
            @Override
            public void currrentStatus(boolean isSend) {
                mBinding.smsCodeBtn.setBackground(ContextCompat.getDrawable(BindNumberActivity.this,isSend ?  R.mipmap.login_btn_code : R.mipmap.login_btn_code_dis));
            }
        });
        requestSmsCode(number);
    }
    /**
     * 获取短信验证码
     * @param pNumber
     */
    private void requestSmsCode(String pNumber){
        HashMap<String,Object> params = new HashMap<>();
        String url = null;
        // The endpoint is chosen from the value's shape, not from mType. Text that passes the
        // email check goes to the email code URL under key "email", and everything else goes to
        // the phone URL under key "phone".
        if (APPValidationUtils.isEmail(pNumber)) {
            params.put("email",pNumber);
            url = UrlConfig.emailSmsCode;
        }else {
            params.put("phone",pNumber);
            url = UrlConfig.phoneSmsCode;
        }

        super.baseRequest("");
        mNetworkService.baseRequest2Obj(url,params,String.class, new NetworkService.NetworkServiceListener<String>() {
            @Override
            public void success(String result) {
                // changeNumber runs only after the server accepts, so a failed request leaves the
                // button as it was, ready to retry.
                mBinding.smsCodeBtn.changeNumber();
            }

            @Override
            public void falied(int errorCode, String pMessage) {
                // A failure that comes with no message shows nothing.
                if(!TextUtils.isEmpty(pMessage))
                    WZPSnackbarUtils.showSnackbar(mBinding.smsCodeBtn,pMessage);
            }
        });
    }

    /**
     * 发送请求到服务端
     * @param pNumber
     * @param pCode
     * @param isNeedReLogin
     */
    private void request2Server(String pNumber,String pCode,boolean isNeedReLogin){
        HashMap<String,Object> params = new HashMap<>();
        params.put("verifyCode",pCode);
        // The bind payload differs from the code request: email sends type EMAIL with key "mail",
        // phone sends type PHONE with key "phone", and both send verifyCode.
        if (APPValidationUtils.isEmail(pNumber)) {
            params.put("type","EMAIL");
            params.put("mail",pNumber);
        }else {
            params.put("type","PHONE");
            params.put("phone",pNumber);
        }

        super.baseRequest("绑定中...");
        mNetworkService.baseRequest2Obj(UrlConfig.bind,params,String.class, new NetworkService.NetworkServiceListener<String>() {
            @Override
            public void success(String result) {
                // The relogin path drops the saved token and user info before opening the
                // login-way screen, then finishes all activities so no screen from the old session
                // is left on the stack.
                if(isNeedReLogin) {
                    mSPUtils.remove("mesmoothToken");
                    mSPUtils.remove("userInfo");
                    enterActivityWithAnim(null, LoginWayActivity.class);
                    mToFinishAll.finishAllActivity();
                }else {
                    // The normal path notifies bus listeners, shows the success text and closes
                    // only this screen.
                    WZPEventBusUil.sendEvent(new WZPEvent<>(400001));
                    WZPSnackbarUtils.finishShowSnackbar(1,"绑定成功");
                    finish();
                }
            }

            @Override
            public void falied(int errorCode, String pMessage) {
                if(!TextUtils.isEmpty(pMessage))
                    WZPSnackbarUtils.showSnackbar(mBinding.smsCodeBtn,pMessage);
            }
        });
    }


}
