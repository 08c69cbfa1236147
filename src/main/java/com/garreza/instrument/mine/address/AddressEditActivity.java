/*
 * Provides a form that creates a new shipping address or edits one passed in through the intent.
 * initViews reads "isAdd"; when it is false, the Parcelable "itemData" fills the fields, the
 * region, and the default switch. The region is chosen in a popup and kept in three fields, and
 * the switch listener keeps mSwitchStatus in step with the switch. Save checks the inputs in a
 * fixed order, then request2Add sends either an add request or an update request carrying the id.
 * The screen closes only after the server reports success.
 */
package com.garreza.instrument.mine.address;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseActivityV2;
import com.garreza.instrument.common.views.HJSwitchButton;
import com.garreza.instrument.databinding.ActivityAddressSettingBinding;
import com.garreza.instrument.mine.mall.views.AddressSelectDialogHelper;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.community.AddressListBean;
import com.lxj.xpopup.XPopup;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;

import java.util.HashMap;

public class AddressEditActivity extends CommonBaseActivityV2<ActivityAddressSettingBinding> {
    /**
     * Mirrors the switch (its prefilled state, then its listener) and is sent as defaultFlag.
     */
    private int mSwitchStatus = 0;
    /**
     * When true, a new address is being created; when false, mPreAddress holds the address being
     * edited.
     */
    private boolean mIsAdd;
    /**
     * The picker is created on the first region click and reused on later clicks.
     */
    private AddressSelectDialogHelper mAddressHelper;
    /**
     * mProvince, mCity and mArea come from the edited address or from the picker; save refuses to
     * run only when mProvince is empty.
     */
    private String mProvince;
    private String mCity;
    private String mArea;
    private AddressListBean mPreAddress;

    @Override
    protected void setPageParams() {
        setActivityType(10003, R.mipmap.back_white, new String[] {"地址设置"});
        setBackTip("收货地址");
    }

    @Override
    protected void initViews() {
        mBinding.selectAddress.setOnClickListener(this);
        mBinding.save.setOnClickListener(this);
        mBinding.switchBtn.setOnSwitchChangedListener(new HJSwitchButton.OnSwitchChangedListener() {
            @Override
            public void onSwitchChanged(HJSwitchButton button, int status) {
                mSwitchStatus = status;
            }
        });
        // The starting intent must carry extras; a missing "isAdd" defaults to false, which takes
        // the edit path.
        Bundle dataB = getIntent().getExtras();
        mIsAdd = dataB.getBoolean("isAdd", false);
        if (!mIsAdd) {
            mPreAddress = dataB.getParcelable("itemData");
            mBinding.receiver.setText(mPreAddress.getConsignee());
            mBinding.receiverPhone.setText(mPreAddress.getPhone());
            mBinding.detailAddress.setText(mPreAddress.getAddress());
            int defaultF = mPreAddress.getDefaultFlag();
            // A defaultFlag of 1 turns the switch on and any other value turns it off.
            // mSwitchStatus is set directly so that save sends the loaded flag even if the switch
            // is never touched.
            mBinding.switchBtn.setStatus(defaultF == 1 ? true : false);
            mSwitchStatus = defaultF == 1 ? 1 : 0;
            mProvince = mPreAddress.getProvince();
            mCity = mPreAddress.getCity();
            mArea = mPreAddress.getCounty();
            // The region text joins the three names with no separator, so Zhejiang, Hangzhou and
            // Xihu show as ZhejiangHangzhouXihu.
            mBinding.selectAddress.setText(mProvince + mCity + mArea);
        }
    }

    @Override
    protected void processOnClickListener(View v) {
        switch (v.getId()) {
            case R.id.select_address:
                if (mAddressHelper == null) {
                    mAddressHelper = new AddressSelectDialogHelper(this);
                }
                // The listener is set again on every click, replacing the previous one on the
                // reused helper.
                mAddressHelper.setAddressSelectListener(new AddressSelectDialogHelper.AddressSelectListener() {
                    @Override
                    public void selectAddress(String province, String city, String area) {
                        mProvince = province;
                        mCity = city;
                        mArea = area;
                        mBinding.selectAddress.setText(mProvince + mCity + mArea);
                    }
                });
                // The popup is anchored to the region field that opened it.
                new XPopup.Builder(this).atView(mBinding.selectAddress).asCustom(mAddressHelper).show();
                break;
            case R.id.save:
                String receive = mBinding.receiver.getText().toString();
                String receivePhone = mBinding.receiverPhone.getText().toString();
                String detailAddress = mBinding.detailAddress.getText().toString();
                // The checks run in this order, and only the first failure shows a message. With
                // an empty receiver and a ten-digit phone, only the receiver prompt appears.
                if (TextUtils.isEmpty(receive)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.save, "请输入收货人");
                } else if (TextUtils.isEmpty(receivePhone)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.save, "请输入手机号码");
                } else if (receivePhone.length() != 11) {
                    WZPSnackbarUtils.showSnackbar(mBinding.save, "请输入正确的手机号码");
                } else if (TextUtils.isEmpty(mProvince)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.save, "请选择所在地区");
                } else if (TextUtils.isEmpty(detailAddress)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.save, "请输入详细地址");
                } else {
                    request2Add(receive, receivePhone, detailAddress);
                }
                break;
        }
    }

    private void request2Add(String receive, String receivePhone, String detailAddress) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("province", mProvince);
        params.put("city", mCity);
        params.put("county", mArea);
        // The town is always sent as an empty string.
        params.put("town", "");
        params.put("address", detailAddress);
        params.put("phone", receivePhone);
        params.put("consignee", receive);
        // defaultFlag is 1 when the switch is on and 0 when it is off.
        params.put("defaultFlag", mSwitchStatus);
        String url = UrlConfig.addressAdd;
        // An edit adds the existing id and switches to the update URL; otherwise the add URL is
        // used without an id.
        if (!mIsAdd && mPreAddress != null) {
            params.put("id",mPreAddress.getId());
            url = UrlConfig.addressUpdate;
        }
        super.baseRequest();
        mNetworkService.baseRequest2Obj(url, params, String.class, new NetworkService.NetworkServiceListener<String>() {
            @Override
            public void success(String bean) {
                // The success message goes to finishShowSnackbar before finish() closes the
                // screen; on failure, the form stays open with the server message.
                WZPSnackbarUtils.finishShowSnackbar(1, "保存成功");
                finish();
            }

            @Override
            public void falied(int code, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.save, msg);
                }
            }
        });
    }
}
