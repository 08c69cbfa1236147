/*
 * Logs in over two steps that share a single input field. The account is checked with the server
 * first, and only a known account moves on to the password step. mType holds the step, and
 * updateTitle redraws the title, button, hint, input type and field text for it, refilling the
 * field from mNumber or mPwd. onClick copies the field into the member for the current step before
 * validating. The register and find-password links pass the last confirmed account as
 * "loginNumber". A successful login stores the returned token and opens MainActivity.
 */
package com.garreza.instrument.personalInfo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonFullScreenBaseActivity;
import com.garreza.instrument.databinding.ActivityNumberLoginBinding;
import com.garreza.instrument.main.activity.MainActivity;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.baselibrary.utils.APPValidationUtils;
import com.dalderio.baselibrary.utils.MD5Util;
import com.dalderio.baselibrary.utils.StatusBarUtil;

import java.util.HashMap;

public class LoginActivity extends CommonFullScreenBaseActivity<ActivityNumberLoginBinding> implements View.OnClickListener {
    /**
     * "number" means the account step. Any other value, which is only ever "pwd", means the
     * password step.
     */
    private String mType = "number";
    /**
     * Kept between step switches, so returning to a step can restore what was typed there.
     */
    private String mNumber = "", mPwd = "";

    @Override
    protected void initViews() {
        __initToolbBar();
        __initListner();
    }

    private void __initToolbBar() {
        isStart = false;
        StatusBarUtil.setPaddingTop(this, mBinding.top.baseTop);
        mBinding.top.backLin.setVisibility(View.VISIBLE);
        mBinding.top.back.setImageResource(R.mipmap.back_white);
        mBinding.top.backTv.setText("返回");
        updateTitle("number");
        mBinding.top.title.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    private void updateTitle(String type) {
        mType = type;
        mBinding.top.title.setText(mType.equals("number") ? "账号输入" : "密码登录");
        mBinding.number2Login.setText(mType.equals("number") ? "下一步" : "登录");
        mBinding.number.setHint(mType.equals("number") ? "请输入账号" : "请输入密码");
        // 1 is plain TYPE_CLASS_TEXT, and 129 adds the password variation so the password is
        // masked.
        mBinding.number.setInputType(mType.equals("number") ? 1 : 129);
        mBinding.number.setText(mType.equals("number") ? mNumber : mPwd);
        // Moves the cursor to the end of the restored text, e.g. mNumber "abc" gives selection 3.
        mBinding.number.setSelection((mType.equals("number") ? mNumber : mPwd).length());
    }

    private void __initListner() {
        mBinding.top.backLin.setOnClickListener(this);
        mBinding.number2Login.setOnClickListener(this);
        mBinding.register.setOnClickListener(this);
        mBinding.findPwd.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_lin:
                // In the password step, back returns to the account step and clears the password
                // instead of closing the screen.
                if (mType.equals("number"))
                    finish();
                else {
                    mPwd = "";
                    updateTitle("number");
                }
                break;
            case R.id.number2Login:
                if (mType.equals("number")) {
                    // mNumber changes only here, so the register and find-password links send the
                    // last account submitted, or "" if none.
                    mNumber = mBinding.number.getText().toString();
                    if (TextUtils.isEmpty(mNumber))
                        WZPSnackbarUtils.showSnackbar(mBinding.number, "请输入账号");
                    else
                        request2CheckNumber();
                } else {
                    mPwd = mBinding.number.getText().toString();
                    if (TextUtils.isEmpty(mPwd))
                        WZPSnackbarUtils.showSnackbar(mBinding.number, "请输入密码");
                    else
                        request2Login();
                }
                break;
            case R.id.register:
                Bundle b = new Bundle();
                b.putString("loginNumber", mNumber);
                enterActivity(b, RegisterActivity.class);
                break;
            case R.id.find_pwd:
                Bundle b2 = new Bundle();
                b2.putString("loginNumber", mNumber);
                enterActivity(b2, ForgetPasswordActivity.class);
                break;
        }
    }

    private void request2CheckNumber() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("loginName", mNumber);
        super.baseRequest("");
        mNetworkService.baseRequest2Obj(UrlConfig.checkLoginName, map, Integer.class, new NetworkService.NetworkServiceListener<Integer>() {
            @Override
            public void success(Integer o) {
                // 0 means the account is unknown and opens registration with a notice and the
                // prefilled account. Any other value switches the field to the password step.
                if (o == 0) {
                    Bundle b = new Bundle();
                    b.putString("msg", "账号不存在，请注册");
                    b.putString("loginNumber", mNumber);
                    enterActivity(b, RegisterActivity.class);
                } else
                    updateTitle("pwd");
            }

            @Override
            public void falied(int status, String msg) {
                if (!TextUtils.isEmpty(msg))
                    WZPSnackbarUtils.showSnackbar(mBinding.number2Login, msg);
            }
        });
    }

    private void request2Login() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("loginName", mNumber);
        map.put("password", MD5Util.MD5(mPwd));
        // Any account that is not an email is sent as PHONE. Unlike the reset screen, no length or
        // prefix check is applied.
        map.put("loginType", APPValidationUtils.isEmail(mNumber) ? "EMAIL" : "PHONE");
        super.baseRequest("");
        mNetworkService.baseRequest2Obj(UrlConfig.numberLogin, map, String.class, new NetworkService.NetworkServiceListener<String>() {
            @Override
            public void success(String o) {
                // The token is saved under "mesmoothToken" before MainActivity opens.
                mSPUtils.setString("mesmoothToken", o);
                enterActivity(null, MainActivity.class);
                mToFinishAll.finishActivity(2);
            }

            @Override
            public void falied(int status, String msg) {
                if (!TextUtils.isEmpty(msg))
                    WZPSnackbarUtils.showSnackbar(mBinding.number2Login, msg);
            }
        });
    }

}
