/*
 * Drives the personal-center screen. It shows the user profile, pending-order badges and app
 * version, and offers entries to settings, address, mall, cart, orders and daily sign-in. initData
 * sets up views, loads data and then registers click listeners. The profile is fetched from the
 * server and cached as JSON under "userInfo" in mSPUtils, and mPersonalInfoData keeps the latest
 * copy for the edit screen. Signing in refetches the profile, event-bus codes 400001 and 400004
 * re-run the profile and order-count requests, and each successful profile load sends code 400003.
 */
package com.garreza.instrument.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseFragment;
import com.garreza.instrument.databinding.FragmentMineBinding;
import com.garreza.instrument.mine.AboutAppActivity;
import com.garreza.instrument.mine.address.AddressListActivity;
import com.garreza.instrument.mine.mall.activity.MallListActivity;
import com.garreza.instrument.mine.mall.activity.OrderListActivity;
import com.garreza.instrument.mine.mall.activity.ShoppingCartActivity;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.community.MallOrderNoInHome;
import com.garreza.instrument.networkService.entity.personalInfo.PersonalInfo;
import com.garreza.instrument.networkService.entity.personalInfo.SignResult;
import com.garreza.instrument.networkService.entity.personalInfo.SignStatus;
import com.garreza.instrument.personalInfo.activity.AccountSettingActivity;
import com.garreza.instrument.personalInfo.activity.ModifyPersonalInfoActivity;
import com.garreza.instrument.personalInfo.views.SignInDialogHelper;
import com.lxj.xpopup.XPopup;
import com.dalderio.baselibrary.eventBusUtil.WZPEvent;
import com.dalderio.baselibrary.eventBusUtil.WZPEventBusUil;
import com.dalderio.baselibrary.logger.SHLogUtil;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderManager;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderOptions;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.baselibrary.utils.APPVersionUtils;
import com.dalderio.baselibrary.utils.StatusBarUtil;

import java.util.HashMap;

import rxhttp.wrapper.utils.GsonUtil;

public class MineFragment extends CommonBaseFragment<FragmentMineBinding> implements View.OnClickListener {

    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();
    /**
     * Last profile passed to setPersonalInfo. It stays null until the first load completes and is
     * handed to the edit screen as it is.
     */
    private PersonalInfo mPersonalInfoData;
    /**
     * Created the first time the sign-in dialog opens and then reused. Its calendar listener is
     * replaced on every open.
     */
    private SignInDialogHelper mSignInHelper;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Log.i("viewpager2预加载","我的initData");
        SHLogUtil.i("你好","----ee -------");
        __initView();
        __initDta();
        __initListener();
    }

    private void __initView() {
        StatusBarUtil.setTransparentForWindow(getActivity());
        StatusBarUtil.setPaddingTop(getActivity(), mBinding.toolbar);
        mBinding.toolbarLayout.title.setText("个人中心");
        mBinding.toolbarLayout.title.setTextColor(Color.WHITE);
        // The mall and order rows are made visible only when the stored env equals exactly "pro".
        // A missing value reads as empty, so their visibility stays as the layout set it.
        if(mSPUtils.getString("env","").equals("pro")){
            mBinding.llJfSc.setVisibility(View.VISIBLE);
            mBinding.llOrder.setVisibility(View.VISIBLE);
        }
    }

    private void __initDta() {
        // For example, version name 1.2.0 is shown as V1.2.0.
        mBinding.tvVersion.setText("V"+ APPVersionUtils.getVersionName(getActivity()));
        if(mSPUtils.getString("env","").equals("pro")){
            mBinding.jf.setVisibility(View.VISIBLE);
        }
        // Passing true makes the profile load go to the network even when a cached copy exists.
        request2GetAppUser(true);
        request2OrderNoInfo();
    }

    private void __initListener() {
        mBinding.rlVersion.setOnClickListener(this);
        mBinding.rlAccountSetting.setOnClickListener(this);
        mBinding.modifyPersonalInfo.setOnClickListener(this);
        mBinding.rlAddress.setOnClickListener(this);
        mBinding.linMall.setOnClickListener(this);
        mBinding.orderCart.setOnClickListener(this);
        mBinding.orderUnpay.setOnClickListener(this);
        mBinding.orderUnreceive.setOnClickListener(this);
        mBinding.orderAllOrder.setOnClickListener(this);
        mBinding.toSign.setOnClickListener(this);
        mBinding.signIn.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Only the edit-profile case fills this bundle.
        Bundle bundle;
        switch (v.getId()){
            case R.id.rl_version:
                enterActivity(null, AboutAppActivity.class);
                break;
            case R.id.rl_account_setting:
                enterActivity(null,AccountSettingActivity.class);
                break;
            case R.id.modify_personal_info:
                bundle=new Bundle();
                // This is null if the profile has not loaded yet, and it is still passed on.
                bundle.putParcelable("personalInfo",mPersonalInfoData);
                enterActivity(bundle, ModifyPersonalInfoActivity.class);
                break;
            case R.id.rl_address:
                enterActivity(null, AddressListActivity.class);
                break;
            case R.id.lin_mall:
                enterActivity(null, MallListActivity.class);
                break;
            case R.id.order_cart:
                enterActivity(null, ShoppingCartActivity.class);
                break;
            case R.id.order_unreceive:
                // The order list opens on an index: 0 for all orders, 1 for unpaid, 2 for
                // unreceived.
                enterOrderPage(2);
                break;
            case R.id.order_unpay:
                enterOrderPage(1);
                break;
            case R.id.order_all_order:
                enterOrderPage(0);
                break;
            case R.id.to_sign:
                request2Sign();
                break;
            case R.id.sign_in:
                showSignInDialog();
                break;
        }
    }

    private void enterOrderPage(int orderIndex) {
        Bundle bundle=new Bundle();
        bundle.putInt("orderIndex",orderIndex);
        enterActivity(bundle,OrderListActivity.class);
    }

    /**
     * The cached JSON is used only when it is non-empty and showProgress is false. Every call in
     * this file passes true, so each call hits the network. On success the cache is overwritten
     * before the UI is filled, and then event 400003 is sent. A failure is ignored and leaves the
     * screen as it was.
     */
    private void request2GetAppUser(boolean showProgress) {
        String userInfo = mSPUtils.getString("userInfo", "");
        if(TextUtils.isEmpty(userInfo)||showProgress){
            mNetworkService.baseRequest2Obj(UrlConfig.getAppUser,new HashMap<>(), PersonalInfo.class, new NetworkService.NetworkServiceListener<PersonalInfo>() {
                @Override
                public void success(PersonalInfo result) {
                    mSPUtils.setString("userInfo", GsonUtil.toJson(result));
                    setPersonalInfo(result);
                    WZPEventBusUil.sendEvent(new WZPEvent<>(400003));
                }

                @Override
                public void falied(int code, String msg) {

                }
            });
        }else {
            // The stored JSON is parsed back into a PersonalInfo and shown without any request.
            PersonalInfo pertData= GsonUtil.fromJson(userInfo,PersonalInfo.class);
            setPersonalInfo(pertData);
        }
    }

    /**
     * Stores the profile and fills the avatar, nickname, role, sex and age, and points. The avatar
     * is drawn as a circle, with the default avatar while loading or on error. A missing role
     * shows empty text. Sex "1" picks the first label and any other value the second, followed by
     * a comma and the age, so age 30 renders as the label, ",30" and the age suffix.
     */
    private void setPersonalInfo(PersonalInfo data) {
        mPersonalInfoData=data;
        String userAvator = data.getAvator();
        WZPImageLoaderOptions options=new WZPImageLoaderOptions.Builder(mBinding.userAvator,userAvator)
                .placeholder(R.mipmap.avator)
                .error(R.mipmap.avator)
                .isCircle()
                .build();
        mImageUtil.showImage(options);
        mBinding.nickname.setText(data.getNickName());
        if(data.getSysRole()==null) {
            mBinding.rolename.setText("");
        }else{
            mBinding.rolename.setText(data.getSysRole().getRoleName());
        }
        String sex = data.getSex();
        int age = data.getAge();
        mBinding.sex.setText((sex.equals("1")?"男士":"女士")+","+age+"岁");
        // Appending an empty string turns the numeric points into text, so 120 shows as "120".
        mBinding.score.setText(data.getCurrentIntegral()+"");
    }

    /**
     * Badge tag1 shows the pre-pay count and tag2 the pre-accept count. A count of 0 hides its
     * badge, while for example 3 shows "3". A failure is ignored, so the badges keep their
     * previous state.
     */
    private void request2OrderNoInfo() {
        mNetworkService.baseRequest2Obj(UrlConfig.getMallOrderNoInHome,new HashMap<>(), MallOrderNoInHome.class, new NetworkService.NetworkServiceListener<MallOrderNoInHome>() {
            @Override
            public void success(MallOrderNoInHome result) {
                int prePayOrderNo = result.getPrePayOrderNo();
                if(prePayOrderNo==0) {
                    mBinding.tag1.setVisibility(View.GONE);
                }else{
                    mBinding.tag1.setVisibility(View.VISIBLE);
                    mBinding.tag1.setText(prePayOrderNo+"");
                }
                int preAcceptOrderNo = result.getPreAcceptOrderNo();
                if(preAcceptOrderNo==0){
                    mBinding.tag2.setVisibility(View.GONE);
                }else{
                    mBinding.tag2.setVisibility(View.VISIBLE);
                    mBinding.tag2.setText(preAcceptOrderNo+"");
                }
            }

            @Override
            public void falied(int code, String msg) {

            }
        });
    }

    /**
     * On success a snackbar confirms the sign-in and the profile is fetched again so the new
     * points appear. On failure the server message is shown if there is one.
     */
    private void request2Sign(){
        super.baseRequest();
        mNetworkService.baseRequest2Obj(UrlConfig.toSign,new HashMap<>(), SignResult.class, new NetworkService.NetworkServiceListener<SignResult>() {
            @Override
            public void success(SignResult result) {
                WZPSnackbarUtils.showSnackbar(mBinding.userAvator,"签到成功");
                request2GetAppUser(true);
            }

            @Override
            public void falied(int code, String msg) {
                if(!TextUtils.isEmpty(msg)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.userAvator, msg);
                }
            }
        });
    }

    /**
     * Year and month come from the dialog's calendar. On success the monthly signed days and the
     * continuous-sign count go to the helper to preselect dates, and a failure leaves the calendar
     * unchanged.
     */
    private void request2SignStatus(int year,int month){
        super.baseRequest();
        HashMap<String,Object>params=new HashMap<>();
        params.put("year",year);
        params.put("month",month);
        mNetworkService.baseRequest2Obj(UrlConfig.signStatus,params, SignStatus.class, new NetworkService.NetworkServiceListener<SignStatus>() {
            @Override
            public void success(SignStatus result) {
                mSignInHelper.setPreSelect(result.getMonthlySinged(),result.getContinuousSign());
            }

            @Override
            public void falied(int code, String msg) {

            }
        });
    }


    private void showSignInDialog() {
        if(mSignInHelper==null) {
            mSignInHelper = new SignInDialogHelper(mActivity);
        }
        // The listener is set again on every open. Each month change in the calendar triggers a
        // sign-status request for that year and month.
        mSignInHelper.setCalendarChangeListener(new SignInDialogHelper.CalendarChangeListener() {
            @Override
            public void monthChange(int year, int month) {
                request2SignStatus(year,month);
            }
        });
        // A new popup is built on each tap, wrapping the same helper instance.
        new XPopup.Builder(mActivity).asCustom(mSignInHelper).show();
    }

    /**
     * Returning true registers the fragment on the event bus, and receiveEvent depends on that.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(WZPEvent event) {
        // Only codes 400001 and 400004 trigger a refresh. Any other code is just logged.
        int code = event.getCode();
        SHLogUtil.i("eventbus","我的界面收到更新的消息"+code);
        if(code==400001){
            request2GetAppUser(true);
        } else if(code==400004){
            request2OrderNoInfo();
        }
    }
}
