/*
 * Shows the signed-in user's role and linked phone, email and WeChat name, taken from the JSON
 * stored under "userInfo" in shared preferences, and routes taps to the bind, change, password,
 * removal and logout screens. initViews registers the WeChat helper, fills the page and then sets
 * the click listeners, and processOnClickListener dispatches taps by view id. Event 400003 refills
 * the page. Event 10000 carries a WeChat user code that is sent to the bind endpoint, and success
 * posts a 400001 event. mPersonalInfo is set only when stored JSON is present, yet the bind and
 * change branches read it.
 */
package com.garreza.instrument.personalInfo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseActivityV2;
import com.garreza.instrument.databinding.ActivityAccountSettingBinding;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.personalInfo.PersonalInfo;
import com.garreza.instrument.networkService.entity.personalInfo.SysRole;
import com.garreza.instrument.personalInfo.util.WXHelper;
import com.garreza.instrument.personalInfo.views.BindWechantDialogHelper;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dalderio.baselibrary.eventBusUtil.WZPEvent;
import com.dalderio.baselibrary.eventBusUtil.WZPEventBusUil;
import com.dalderio.baselibrary.logger.SHLogUtil;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;

import java.util.HashMap;

import rxhttp.wrapper.utils.GsonUtil;

public class AccountSettingActivity extends CommonBaseActivityV2<ActivityAccountSettingBinding> {

    /**
     * One Bundle is shared by every tap and reused, so keys put earlier stay for later screens.
     * For example, loginType from a bind tap is still present when the change-number screen opens
     * afterwards.
     */
    private Bundle mBundle = new Bundle();
    /**
     * Parsed from preferences in __initPageData; it stays null if nothing was stored.
     */
    private PersonalInfo mPersonalInfo;
    @Override
    protected void setPageParams() {
        SHLogUtil.i("授权登录",mToFinishAll.getStackSize()+"89");
        setActivityType(10003, R.mipmap.back_white, new String[]{"账号设置"});
        setBackTip("个人中心");
    }

    @Override
    protected void initViews() {
        // Runs before the listeners are set, so the WeChat helper is registered before any bind
        // tap can reach send2Auth.
        WXHelper.regToWx(this);
        __initPageData();
        __setListener();
    }

    private void __initPageData() {
        // With "" as the default, a missing entry skips the whole block and the views keep their
        // layout values.
        String user = mSPUtils.getString("userInfo", "");
        if(!TextUtils.isEmpty(user))
        {
            mPersonalInfo=(PersonalInfo)GsonUtil.fromJson(user,PersonalInfo.class);
            SysRole role=mPersonalInfo.getSysRole();
            if(null!=role)
            {
                mBinding.userRole.setText(role.getRoleName());
            }
            //登录方式：WECHAT 微信，PHONE 手机号，其他为邮箱
            String loginType=mPersonalInfo.getLoginType();
            String loginPhone=mPersonalInfo.getPhone();
            // Shown by default; only the WECHAT branch hides it, together with the password row.
            mBinding.rlBindWechant.setVisibility(View.VISIBLE);
            // The number row depends on loginType: WECHAT shows the WeChat nickname, PHONE shows
            // the phone, and any other value shows the email. For example, a loginType of "EMAIL"
            // falls to the email branch.
            if(TextUtils.isEmpty(loginType))
            {
                mBinding.tvNumber.setText("");
            }else{
                if(loginType.equals("WECHAT")) {
                    mBinding.tvNumber.setText(mPersonalInfo.getWxNickName());
                    mBinding.rlChangePwd.setVisibility(View.GONE);
                    mBinding.rlBindWechant.setVisibility(View.GONE);
                }else if(loginType.equals("PHONE")){
                    mBinding.tvNumber.setText(loginPhone);
                }else {
                    mBinding.tvNumber.setText(mPersonalInfo.getEmail());
                }
            }
            // The three bound rows are filled whatever the login type.
            mBinding.tvBindWechant.setText(mPersonalInfo.getWxNickName());
            mBinding.tvBindPhone.setText(loginPhone);
            mBinding.tvBindEmail.setText(mPersonalInfo.getEmail());
        }


    }

    private void __setListener() {
        mBinding.rlChangePhoneNumber.setOnClickListener(this);
        mBinding.rlChangePwd.setOnClickListener(this);
        mBinding.logout.setOnClickListener(this);
        mBinding.rlBindPhone.setOnClickListener(this);
        mBinding.rlBindEmail.setOnClickListener(this);
        mBinding.rlBindWechant.setOnClickListener(this);
        mBinding.rlAccountCancellation.setOnClickListener(this);
    }

    @Override
    protected void processOnClickListener(View v) {
        switch (v.getId())
        {
            case R.id.rl_account_cancellation:
                enterActivity(null, AccountCancellationActivity.class);
                break;
            case R.id.logout:
                // On confirm, the token and the stored user JSON are removed before the login
                // screen opens and the activity stack is finished, so later reads of these keys
                // find nothing.
                new XPopup.Builder(this).asConfirm("提示", "确认退出登录吗？", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        mSPUtils.remove("mesmoothToken");
                        mSPUtils.remove("userInfo");
                        enterActivityWithAnim(null, LoginWayActivity.class);
                        mToFinishAll.finishAllActivity();

                    }
                }).show();



                break;
            case R.id.rl_bind_phone:
                String phone=mPersonalInfo.getPhone();
                // pre carries the current phone; the email row opens the same screen with type
                // bindEmail and the current email.
                mBundle.putString("type","bindPhone");
                mBundle.putString("pre",phone);
                mBundle.putString("loginType",mPersonalInfo.getLoginType());
                enterActivity(mBundle, BindNumberActivity.class);
                break;
            case R.id.rl_bind_email:
                String email=mPersonalInfo.getEmail();
                mBundle.putString("type","bindEmail");
                mBundle.putString("pre",email);
                mBundle.putString("loginType",mPersonalInfo.getLoginType());
                enterActivity(mBundle, BindNumberActivity.class);
                break;
            case R.id.rl_change_phone_number:
                mBundle.putString("type","bindPhone");
                mBundle.putString("pre",mPersonalInfo.getPhone());
                enterActivity(mBundle, ChangePhoneNumberActivity.class);
                break;
            case R.id.rl_change_pwd:
                enterActivity(null, ModifyPasswordActivity.class);
                break;
            case R.id.rl_bind_wechant:
                // Submit only calls WXHelper.send2Auth; the server binding itself happens in
                // request2WechantLogin, which is started from receiveEvent.
                new XPopup.Builder(this).asCustom(new BindWechantDialogHelper(this, new BindWechantDialogHelper.IDialogClickListener() {
                    @Override
                    public void onSubmit() {
                        WXHelper.send2Auth();


                    }
                })).show();
                break;



        }
    }


    @Override
    protected void receiveEvent(WZPEvent event) {
        int code = event.getCode();
        SHLogUtil.i("eventbus", "账号管理界面收到更新的消息"+code);
        // Code 400003 reloads the page from preferences. Code 10000 must carry a String in its
        // data, or the cast below throws.
        if (code == 400003) {
            __initPageData();
        }else if(event.getCode()==10000)
        {
            request2WechantLogin((String)event.getData());
        }


    }

    private void request2WechantLogin(String wxUserCode) {
        // The request body holds the WeChat user code and the fixed type value that the bind
        // endpoint receives.
        HashMap<String, Object> map = new HashMap<>();
        map.put("wxUserCode", wxUserCode);
        map.put("type", "WECHANT");
        baseRequest("");
        mNetworkService.baseRequest2Obj(UrlConfig.bind, map, String.class, new NetworkService.NetworkServiceListener<String>() {
            @Override
            public void success(String mPersonalInfo) {
                SHLogUtil.i("eventbus", "开始发消息");
                // Success does not update this page directly; it only posts event 400001 for
                // whatever listens for it.
                WZPEventBusUil.sendEvent(new WZPEvent(400001));

            }

            @Override
            public void falied(int errorCode, String errorMsg) {
                // A failure with an empty message shows nothing; any other message appears in a
                // snackbar anchored to the logout view.
                if (!TextUtils.isEmpty(errorMsg))
                    WZPSnackbarUtils.showSnackbar(mBinding.logout, errorMsg);
            }
        });
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
