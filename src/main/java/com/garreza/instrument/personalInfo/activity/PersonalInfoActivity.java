/*
 * Collects nickname, sex, birthday and height after sign-up and sends them to the completeBaseInfo
 * endpoint for the user id passed in the intent. initViews reads userId, the mIsFromWechantLogin
 * flag and an openId from the extras, sets up the top bar and wires the rows and submit button to
 * this activity. Each row opens an XPopup picker whose callback stores the choice in an mPre*
 * field, shows it and raises the row to full opacity. Submit requires all four values before
 * sending; on success a flagged user is logged in with the openId and taken to MainActivity, while
 * others are told to log in and the screen closes.
 */
package com.garreza.instrument.personalInfo.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonFullScreenBaseActivity;
import com.garreza.instrument.databinding.ActivityCompletePersonalInfoBinding;
import com.garreza.instrument.main.activity.MainActivity;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.personalInfo.views.DateSelectHelper;
import com.garreza.instrument.personalInfo.views.SingleSelectHelper;
import com.lxj.xpopup.XPopup;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.baselibrary.utils.StatusBarUtil;

import java.util.HashMap;

/**
 * 补充个人信息界面
 */
public class PersonalInfoActivity extends CommonFullScreenBaseActivity<ActivityCompletePersonalInfoBinding> implements View.OnClickListener {

    private SingleSelectHelper mSexHelper;
    private DateSelectHelper mDateHelper;
    private SingleSelectHelper mHieghtHelper;
    /**
     * Each stays empty until its picker returns, and submit refuses while any is empty.
     * mPreBirthday keeps the picker's raw 年/月/日 text, while the view shows the dashed form.
     */
    private String mPreSex = "";
    private String mPreHeight = "";
    private String mPreBirthday = "";
    // -10086 表示未取得用户 id
    private int mUserId = -10086;
    /**
     * Chooses what follows a successful submit: immediate login with mOpenId when true, a return
     * to the previous screen when false.
     */
    private boolean mIsFromWechantLogin;
    private String mOpenId;


    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is missing, so the -10086 sentinel only
            // survives when the intent has no extras at all.
            mUserId = bundle.getInt("userId");
            mIsFromWechantLogin = bundle.getBoolean("isFromWechantLogin", false);
            // Defaults to "" and becomes the login name in request2Login.
            mOpenId = bundle.getString("openId", "");
        }
        // Users arriving after registration get a prompt; the flagged path skips it.
        if (!mIsFromWechantLogin) {
            WZPSnackbarUtils.showSnackbar(mBinding.top.backTv, "注册成功请继续完善个人信息");
        }
        StatusBarUtil.setPaddingTop(this, mBinding.top.baseTop);
        mBinding.top.backLin.setVisibility(View.VISIBLE);
        mBinding.top.back.setImageResource(R.mipmap.back_white);
        mBinding.top.title.setText("信息录入");
        mBinding.top.backTv.setText("返回");
        mBinding.top.backLin.setOnClickListener(this);
        mBinding.sex.setOnClickListener(this);
        mBinding.birthday.setOnClickListener(this);
        mBinding.height.setOnClickListener(this);
        mBinding.submit.setOnClickListener(this);
        mBinding.nickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The nickname field is at half opacity while empty and full once text is typed,
                // matching the picker rows after a choice.
                String nickname = s.toString();
                if (TextUtils.isEmpty(nickname)) {
                    mBinding.nickname.setAlpha(0.5f);
                } else {
                    mBinding.nickname.setAlpha(1.0f);
                }
            }
        });
    }

    @Override
    public void processOnClickListener(View v) {
        switch (v.getId()) {
            case R.id.sex:
                {
                    if (mSexHelper == null) {
                        // The first sex picker starts on "男士"; later taps reload the current
                        // choice via createData.
                        mSexHelper = new SingleSelectHelper(this, "男士", "sex", new SingleSelectHelper.IDialogClickListener() {
                            @Override
                            public void select(int id, String name) {
                                mPreSex = name;
                                mBinding.sex.setText(name);
                                mBinding.sex.setAlpha(1.0f);
                            }
                        });
                    } else {
                        mSexHelper.createData("sex", mPreSex);
                    }
                    new XPopup.Builder(this)
                            .asCustom(mSexHelper).show();
                }
                break;
            case R.id.birthday:
                    {
                        if (mDateHelper == null) {
                            mDateHelper = new DateSelectHelper(this, mPreBirthday, 2,
                                    new DateSelectHelper.IDialogClickListener() {
                                        @Override
                                        public void onSubmit(int year, String day) {
                                            // mPreBirthday keeps the raw picked text, which
                                            // initView receives on reopening, while the view shows
                                            // and submit sends the dashed form, e.g. "1990年5月3日"
                                            // shown as "1990-5-3".
                                            mPreBirthday = day;
                                            mBinding.birthday.setText(day.replace("年", "-").replace("月", "-").replace("日", ""));
                                            mBinding.birthday.setAlpha(1.0f);
                                        }
                                    });
                        } else {
                            mDateHelper.initView(mPreBirthday);
                        }

                        new XPopup.Builder(this)
                                .asCustom(mDateHelper).show();
                    }
                break;
            case R.id.height:
                    {
                        if (mHieghtHelper == null) {
                            mHieghtHelper = new SingleSelectHelper(this, mPreHeight, "height", new SingleSelectHelper.IDialogClickListener() {
                                @Override
                                public void select(int id, String name) {
                                    mPreHeight = name;
                                    mBinding.height.setText(name);
                                    mBinding.height.setAlpha(1.0f);
                                }
                            });
                        } else {
                            mHieghtHelper.createData("height", mPreHeight);
                        }
                        new XPopup.Builder(this)
                                .asCustom(mHieghtHelper).show();
                    }
                break;
            case R.id.submit:
                {
                    // Checks run in the order nickname, sex, birthday, height; only the first
                    // missing value is reported and submit stops there.
                    String nickName = mBinding.nickname.getText().toString();
                    if (TextUtils.isEmpty(nickName)) {
                        WZPSnackbarUtils.showSnackbar(mBinding.submit, "请输入昵称");
                        break;
                    }
                    if (TextUtils.isEmpty(mPreSex)) {
                        WZPSnackbarUtils.showSnackbar(mBinding.submit, "请选择性别");
                        break;
                    }
                    if (TextUtils.isEmpty(mPreBirthday)) {
                        WZPSnackbarUtils.showSnackbar(mBinding.submit, "请选择生日");
                        break;
                    }
                    if (TextUtils.isEmpty(mPreHeight)) {
                        WZPSnackbarUtils.showSnackbar(mBinding.submit, "请选择身高");
                        break;
                    }
                    request2SubmitPersonalInf(nickName);
                }
                break;
        }
    }

    private void request2SubmitPersonalInf(String nickName) {
        // Submit stops when no extras supplied a user id.
        if (mUserId == -10086) {
            WZPSnackbarUtils.showSnackbar("用户信息异常");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("nickName", nickName);
        params.put("userId", mUserId);
        // Same height mapping as the profile editor: "以下" sends 139, "以上" sends 201, otherwise
        // "170cm" sends the string "170".
        if (mPreHeight.contains("以下")) {
            params.put("height", 139);
        } else if(mPreHeight.contains("以上")) {
            params.put("height", 201);
        } else {
            params.put("height", mPreHeight.replace("cm", ""));
        }
        // After the submit checks mPreSex is never empty here; a label containing "男" sends 1 and
        // any other label 2.
        params.put("sex", TextUtils.isEmpty(mPreSex) ? 0 : (mPreSex.contains("男") ? 1 : 2));
        // The birthday goes from the view, so the server gets the dashed form rather than
        // mPreBirthday's raw text.
        params.put("birthDay", mBinding.birthday.getText().toString());

        super.baseRequest("");
        mNetworkService.baseRequest2Obj(UrlConfig.completeBaseInfo,
                params,
                String.class,
                new NetworkService.NetworkServiceListener<String>() {
                    @Override
                    public void success(String token) {
                        // 微信一键登陆来的
                        if (mIsFromWechantLogin) {
                            // The flagged path logs in right away instead of sending the user back
                            // to a login screen.
                            request2Login();
                        } else {
                            WZPSnackbarUtils.finishShowSnackbar(1, "操作成功，请登录");
                            finish();
                        }
                    }
                    @Override
                    public void falied(int code, String msg) {
                        // Empty failure messages are dropped rather than shown as a blank
                        // snackbar.
                        if (!TextUtils.isEmpty(msg)) {
                            WZPSnackbarUtils.showSnackbar(mBinding.inputWrap, msg);
                        }
                    }
                }, false);
    }

    /**
     * 使用微信 openId 登录
     */
    private void request2Login() {

        HashMap<String, Object> params = new HashMap<>();
        // The openId is sent as the login name with an empty password and a fixed loginType value.
        params.put("loginName", mOpenId);
        params.put("password", "");
        params.put("loginType", "WECHAT");
        mNetworkService.baseRequest2Obj(UrlConfig.numberLogin,
                params,
                String.class,
                new NetworkService.NetworkServiceListener<String>() {

                    @Override
                    public void success(String data) {
                        // The returned string is stored as the token under "mesmoothToken" before
                        // MainActivity opens, so it is in place when that screen starts.
                        mSPUtils.setString("mesmoothToken", data);
                        enterActivity(null, MainActivity.class);
                        mToFinishAll.finishActivity(2);
                    }

                    @Override
                    public void falied(int code, String msg) {
                        // On failure the user stays here with the entered data, and tapping submit
                        // again resends the profile before retrying login.
                        if (!TextUtils.isEmpty(msg)) {
                            WZPSnackbarUtils.showSnackbar(mBinding.submit, msg);
                        }
                    }
                });
    }
}
