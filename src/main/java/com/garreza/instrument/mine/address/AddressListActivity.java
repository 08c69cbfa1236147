/*
 * Lists the user's shipping addresses and reloads them every time the screen resumes, so changes
 * made on the edit or manage screens show on return. The right-hand title text opens the
 * management screen, and the add button opens the edit form with "isAdd" set to true. When the
 * screen is started with "isFromOrder" true, tapping an address returns it to the caller under
 * "selectAddress" with RESULT_OK. Without that flag, taps on items do nothing.
 */
package com.garreza.instrument.mine.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseActivityV2;
import com.garreza.instrument.databinding.ActivityAddressListBinding;
import com.garreza.instrument.mine.address.adapter.AddressListAdapter;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.community.AddressListBean;
import com.dalderio.baselibrary.logger.SHLogUtil;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AddressListActivity extends CommonBaseActivityV2<ActivityAddressListBinding> {
    /**
     * Each successful load replaces the whole list, which is the data the adapter and the item
     * click handler read.
     */
    private List<AddressListBean> mAddressList = new ArrayList<>();
    private AddressListAdapter mAddressListAdapter;
    /**
     * Read once in initViews from the starting intent and consulted on every item tap.
     */
    private boolean mIsFromOrder = false;

    @Override
    protected void setPageParams() {
        setActivityType(10003, R.mipmap.back_white, new String[] {"收货地址", "管理"});
        setBackTip("个人中心");
    }

    @Override
    protected void initViews() {
        mIsFromOrder = getIntent().getBooleanExtra("isFromOrder", false);
        __initListener();
    }

    @Override
    protected void onResume() {
        // The list is reloaded on every resume, which covers the first display and each return
        // from another screen.
        request2GetAddressList();
        super.onResume();
    }

    private void __initListener() {
        mBinding.addAddress.setOnClickListener(this);
    }

    @Override
    protected void processRightTextViewClick(TextView textView) {
        enterActivity(null, AddressManageListActivity.class);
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

    private void request2GetAddressList() {
        super.baseRequest();
        mNetworkService.baseRequest2List(UrlConfig.addressList, null, AddressListBean.class,
                new NetworkService.NetworkServiceListener<List<AddressListBean>>() {
                    @Override
                    public void success(List<AddressListBean> bean) {
                        SHLogUtil.i("dizhi", bean.toString());
                        // The new list replaces the field, so later loads must hand it to the
                        // adapter through setData.
                        mAddressList = bean;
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

    private void __setAdapter() {
        // The first successful load creates the adapter, layout manager and click listener once;
        // later loads only swap in the data and refresh.
        if (mAddressListAdapter == null) {
            mAddressListAdapter = new AddressListAdapter(this, mAddressList, R.layout.item_address_list);
            mBinding.addressList.setLayoutManager(new LinearLayoutManager(this));
            mBinding.addressList.setAdapter(mAddressListAdapter);
            mAddressListAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Outside the order flow an item tap is ignored.
                    if (mIsFromOrder) {
                        // The position indexes mAddressList, which each load also hands to the
                        // adapter, so the tapped row and the returned address match.
                        AddressListBean addressClick = mAddressList.get(position);
                        // The starting intent is reused as the result, with the chosen address
                        // added under "selectAddress".
                        Intent selectIntent = AddressListActivity.this.getIntent();
                        selectIntent.putExtra("selectAddress", addressClick);
                        setResult(RESULT_OK, selectIntent);
                        // onBackPressed leaves the screen, and the caller then receives RESULT_OK
                        // with the address.
                        AddressListActivity.this.onBackPressed();
                    }
                }
            });
        } else {
            mAddressListAdapter.setData(mAddressList);
            mAddressListAdapter.notifyDataSetChanged();
        }
    }
}
