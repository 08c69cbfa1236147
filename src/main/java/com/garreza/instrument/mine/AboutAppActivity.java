/*
 * Shows the app's name and version, loads customer-service contact settings from the server and
 * lets each row act on them. request2CheckNumber fetches key/value entries and writes the phone
 * number, website text and WeChat value into the views. processOnClickListener later reads those
 * values back from the views rather than from fields. A click that arrives before the request
 * succeeds finds no value, so the WeChat and phone rows do nothing. The remaining rows open
 * SHWebviewActivity with a local asset page or a fixed web address.
 */
package com.garreza.instrument.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garreza.instrument.R;
import com.garreza.instrument.common.activity.SHWebviewActivity;
import com.garreza.instrument.common.base.CommonBaseActivityV2;
import com.garreza.instrument.databinding.ActivityAboutAppBinding;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.community.ContactWay;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.baselibrary.utils.APPVersionUtils;
import com.dalderio.baselibrary.utils.Tools;

import java.util.HashMap;
import java.util.List;

public class AboutAppActivity extends CommonBaseActivityV2<ActivityAboutAppBinding> {
    @Override
    protected void setPageParams() {
        setActivityType(10003, R.mipmap.back_white, new String[] {"关于软件"});
        setBackTip("个人中心");
    }

    @Override
    protected void initViews() {
        // The request is sent before the rows get their listeners, but the rows stay empty until
        // success writes into them.
        request2CheckNumber();
        mBinding.rlWechant.setOnClickListener(this);
        mBinding.rlPhone.setOnClickListener(this);
        mBinding.rlProtool.setOnClickListener(this);
        mBinding.rlWeb.setOnClickListener(this);
        mBinding.rlXy.setOnClickListener(this);
        // The version name gets a "V" prefix, so a version name of 2.1.0 is shown as V2.1.0.
        mBinding.version.setText("V" + APPVersionUtils.getVersionName(this));
        mBinding.appName.setText(APPVersionUtils.getAppName(this));
    }

    private void request2CheckNumber() {
        // The map is sent empty because this endpoint takes no arguments from this screen.
        HashMap<String, Object> params = new HashMap<>();
        super.baseRequest("");
        mNetworkService.baseRequest2List(UrlConfig.getCustomerService, params, ContactWay.class, new NetworkService.NetworkServiceListener<List<ContactWay>>() {
            @Override
            public void success(List<ContactWay> bean) {
                // A null or empty list leaves all three rows as the layout defines them.
                if (bean != null && bean.size() > 0) {
                    // Each entry is matched on its key and unknown keys are skipped; if a key
                    // appears twice, the later value overwrites the earlier one.
                    for (ContactWay bean1 : bean) {
                        if (bean1.getConfKey().equals("app_customer_service_phone")) {
                            mBinding.showCall.setText(bean1.getConfValue());
                        } else if (bean1.getConfKey().equals("app_official_website")) {
                            mBinding.tvWeb.setText(bean1.getConfValue());
                        } else if (bean1.getConfKey().equals("app_customer_service_wx")) {
                            // The WeChat value is also stored as the row's tag because the click
                            // handler reads it from the tag, not from the text.
                            mBinding.rlWechant.setTag(bean1.getConfValue());
                            mBinding.tvWechant.setText(bean1.getConfValue());
                        }
                    }
                }
            }

            @Override
            public void falied(int code, String msg) {
                // The failure is reported only when the server gave a message; an empty message is
                // dropped silently.
                if (!TextUtils.isEmpty(msg)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.root, msg);
                }
            }
        });
    }

    @Override
    protected void processOnClickListener(View v) {
        switch (v.getId()) {
            case R.id.rl_wechant:
                // The tag stays null until a successful load stores it, and isEmpty treats null as
                // empty, so nothing is copied before then.
                String wechant = (String) mBinding.rlWechant.getTag();
                if (!TextUtils.isEmpty(wechant)) {
                    Tools.copy2Clipboard(this, wechant);
                    WZPSnackbarUtils.showSnackbar(mBinding.root, "复制成功");
                }
                break;
            case R.id.rl_phone:
                // The number comes from the text that success wrote into showCall; empty text ends
                // the handler without opening a dialog.
                String phone = mBinding.showCall.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    return;
                }
                // The call is placed only from onConfirm, after the user accepts the prompt that
                // names the number.
                new XPopup.Builder(this).asConfirm("提示", "确认拨打" + phone + "吗？", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Tools.makeCall(AboutAppActivity.this, phone);
                    }
                }).show();
                break;
            case R.id.rl_protool:
                // Unlike the other two pages, this bundle sets no pageTitle, only the asset URL
                // and the back text.
                Bundle worksActBundle = new Bundle();
                worksActBundle.putString("fileUrl", "file:///android_asset/protocol.html");
                worksActBundle.putString("backTxt", "关于软件");
                enterActivity(worksActBundle, SHWebviewActivity.class);
                break;
            case R.id.rl_xy:
                Bundle argumentBundle = new Bundle();
                argumentBundle.putString("fileUrl", "file:///android_asset/policy.html");
                argumentBundle.putString("pageTitle", "用户协议");
                argumentBundle.putString("backTxt", "关于软件");
                enterActivity(argumentBundle, SHWebviewActivity.class);
                break;
            case R.id.rl_web:
                Bundle resumeBundle = new Bundle();
                // This address is fixed in code and does not use the website value loaded into
                // tvWeb.
                resumeBundle.putString("fileUrl", "https://www.official.example/");
                resumeBundle.putString("pageTitle", "品牌官网");
                resumeBundle.putString("backTxt", "关于软件");
                enterActivity(resumeBundle, SHWebviewActivity.class);
                break;
        }
    }
}
