/*
 * Lets the user delete addresses and choose which one is the default. Every resume and every
 * successful delete reloads the list. Each load records the first address flagged as default in
 * mPreAddressBean. When the right-hand title text is tapped, the first address now flagged 1 is
 * compared with that record. A different id sends a request that makes it the default, and the
 * screen closes after that request succeeds; in every other case the screen closes at once. Adding
 * an address opens the edit form with "isAdd" set to true.
 */
package com.garreza.instrument.mine.address;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseActivityV2;
import com.garreza.instrument.databinding.ActivityAddressManageBinding;
import com.garreza.instrument.mine.address.adapter.AddressManageAdapter;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.community.AddressListBean;
import com.dalderio.baselibrary.logger.SHLogUtil;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddressManageListActivity extends CommonBaseActivityV2<ActivityAddressManageBinding> {
    private List<AddressListBean> mAddressList = new ArrayList<>();
    private AddressManageAdapter mAddressListAdapter;
    /**
     * Holds the default address from the most recent load; a load that finds no default keeps the
     * previous value, because the loop only assigns on a match.
     */
    private AddressListBean mPreAddressBean;

    @Override
    protected void setPageParams() {
        setActivityType(10003, R.mipmap.back_white, new String[] {"收货地址", "完成"});
        setBackTip("个人中心");
    }

    @Override
    protected void initViews() {
        mBinding.addAddress.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        // The list is fetched after super.onResume on every resume, including the first display.
        super.onResume();
        request2GetAddressList();
    }

    private void __setAdapter() {
        // The first load builds the adapter and hooks its delete callback; later loads only swap
        // in the data and refresh.
        if (mAddressListAdapter == null) {
            mAddressListAdapter = new AddressManageAdapter(this, mAddressList, R.layout.item_address_manage);
            mBinding.addressList.setLayoutManager(new LinearLayoutManager(this));
            mBinding.addressList.setAdapter(mAddressListAdapter);
            mAddressListAdapter.setDeleteListener(new AddressManageAdapter.DeleteListener() {
                @Override
                public void deleteClick(AddressListBean bean) {
                    // A delete request is sent as soon as the adapter reports a delete, and this
                    // screen shows no confirmation.
                    request2DeleteAddress(bean);
                }
            });
        } else {
            mAddressListAdapter.setData(mAddressList);
            mAddressListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void processOnClickListener(View v) {
        switch (v.getId()) {
            case R.id.add_address:
                Bundle addAddressB = new Bundle();
                addAddressB.putBoolean("isAdd", true);
                enterActivity(addAddressB, AddressEditActivity.class);
                break;
        }
    }

    @Override
    protected void processRightTextViewClick(TextView textView) {
        // Only send an update when the default address differs from the one loaded
        if (mAddressList != null && mAddressList.size() != 0) {
            // newBean stays null when no address has a flag of 1.
            AddressListBean newBean = null;
            // Only the first address flagged 1 counts. With ids 3 (flag 0), 5 (flag 1) and 7 (flag
            // 1) and a recorded id of 5, the screen just closes; with a recorded id of 7, id 5 is
            // sent as the new default.
            for (AddressListBean bean : mAddressList) {
                int defaultF = bean.getDefaultFlag();
                if (defaultF == 1) {
                    // With no recorded default, any flagged address counts as changed and is sent.
                    if (mPreAddressBean != null && bean.getId() == mPreAddressBean.getId()) {
                        finish();
                        return;
                    } else {
                        newBean = bean;
                        break;
                    }
                }
            }
            if (newBean != null) {
                request2UpdateAddress(newBean.getId());
            } else {
                // If no address is flagged as default, the screen closes without a request.
                finish();
            }
        } else {
            // A null or empty list also closes the screen without a request.
            finish();
        }
    }

    private void request2DeleteAddress(AddressListBean bean) {
        HashMap<String, Object> params = new HashMap<>();
        // Only the address id is sent to delete it.
        params.put("id", bean.getId());
        super.baseRequest();
        mNetworkService.baseRequest2Obj(UrlConfig.addressDelete, params, String.class, new NetworkService.NetworkServiceListener<String>() {
            @Override
            public void success(String bean) {
                WZPSnackbarUtils.showSnackbar(mBinding.addAddress, "删除成功");
                // The reload refreshes the list and recomputes mPreAddressBean from the remaining
                // addresses.
                request2GetAddressList();
            }

            @Override
            public void falied(int code, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.addAddress, msg);
                }
            }
        });
    }

    private void request2GetAddressList() {
        super.baseRequest();
        mNetworkService.baseRequest2List(UrlConfig.addressList, null, AddressListBean.class,
                new NetworkService.NetworkServiceListener<List<AddressListBean>>() {
                    @Override
                    public void success(List<AddressListBean> bean) {
                        SHLogUtil.i("dizhi", bean.toString());
                        mAddressList = bean;
                        // The first address flagged 1 becomes the baseline that
                        // processRightTextViewClick compares against.
                        for (AddressListBean b : mAddressList) {
                            if (b.getDefaultFlag() == 1) {
                                mPreAddressBean = b;
                                break;
                            }
                        }
                        __setAdapter();
                    }

                    @Override
                    public void falied(int code, String msg) {
                        if (!TextUtils.isEmpty(msg)) {
                            WZPSnackbarUtils.showSnackbar(mBinding.addAddress, msg);
                        }
                    }
                });
    }

    private void request2UpdateAddress(int id) {
        super.baseRequest();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        // Only the new default is sent, always with defaultFlag 1, and no request clears the old
        // one from this screen.
        params.put("defaultFlag", 1);
        mNetworkService.baseRequest2Obj(UrlConfig.updateDefaultAddress, params, String.class, new NetworkService.NetworkServiceListener<String>() {
            @Override
            public void success(String bean) {
                // The screen closes only when the update succeeds; on failure it stays open and
                // shows the server message.
                WZPSnackbarUtils.finishShowSnackbar(1, "修改成功");
                finish();
            }

            @Override
            public void falied(int code, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.addAddress, msg);
                }
            }
        });
    }
}
