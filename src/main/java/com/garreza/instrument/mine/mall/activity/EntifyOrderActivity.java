/*
 * Confirms an order for goods handed over in the launch bundle, either one item or a cart
 * selection, then submits it and starts payment. On setup the goods are posted to a cost endpoint
 * whose reply fills the goods list, prices, freight and points. Each resume reloads the address
 * list and resolves which shipping address is selected. Buying needs an address; it submits the
 * order, keeps the returned order and the channel used, then requests payment parameters that go
 * to ZSLPayUtil. Payment outcomes come back as event-bus events with code 2000, which either
 * trigger a server check of the pay result or open the order list.
 */
package com.garreza.instrument.mine.mall.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseActivityV2;
import com.garreza.instrument.databinding.ActivityEntifyOrderBinding;
import com.garreza.instrument.mine.address.AddressListActivity;
import com.garreza.instrument.mine.mall.utils.ZSLPayUtil;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.community.AddressListBean;
import com.garreza.instrument.networkService.entity.community.EntifyOrder;
import com.garreza.instrument.networkService.entity.community.EntifyOrderList;
import com.garreza.instrument.networkService.entity.community.MallGoodsSpecs;
import com.garreza.instrument.networkService.entity.community.OrderBean;
import com.garreza.instrument.networkService.entity.community.OrderRequestBean;
import com.garreza.instrument.networkService.entity.community.WeChant;
import com.dalderio.baselibrary.ResultBack.WZPResultBack;
import com.dalderio.baselibrary.eventBusUtil.WZPEvent;
import com.dalderio.baselibrary.eventBusUtil.WZPEventBusUil;
import com.dalderio.baselibrary.logger.SHLogUtil;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderManager;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderOptions;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.common.WZPRecyclerViewCommonAdapter;
import com.dalderio.recyclerview.common.WZPRecyclerViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description 订单确认
 */

public class EntifyOrderActivity extends CommonBaseActivityV2<ActivityEntifyOrderBinding> {

    /**
     * Intent to AddressListActivity, built once in __initData and reused for every address pick;
     * the isFromOrder extra is put on it again at each click.
     */
    private Intent mIntent;
    private AddressListBean mSelectAddress;
    /**
     * Request body for the cost endpoint: all cart items when coming from the cart, otherwise
     * exactly one item.
     */
    private List<OrderRequestBean> mOrderRequestList = new ArrayList<>();
    /**
     * Priced goods returned by the cost request and shared with the adapter; stays null until that
     * request succeeds, and request2SubmitOrder does nothing while it is null.
     */
    private List<EntifyOrderList> mGoodsOrderList;
    private EntifyOrderAdapter mAdapter;
    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();
    private boolean mIsFromCart;
    /**
     * Kept apart from mOrderRequestList because cart orders send this list unchanged as cartList.
     */
    private List<OrderRequestBean> mCartDataList;
    /**
     * Starts at 2, so Alipay is the initial choice; setPayTag draws any value other than 2 as
     * WeChat.
     */
    private int mPayChannel = 2;//支付渠道（1-微信，2-支付宝 ）
    private ZSLPayUtil mPayUtil = ZSLPayUtil.getInstance();
    /**
     * Order created by the last successful submit; null means no order exists yet. request2Pay and
     * request2UpdatePayStatus read its order number.
     */
    private OrderBean mOrderBean;
    /**
     * Set only when a submit succeeds, so -1 means nothing has been submitted; the purchase click
     * compares it with mPayChannel.
     */
    private int mPreChannel = -1;//保存上次支付的渠道
    /**
     * Broadcast on every payment-result event this page receives, before the status is acted on.
     */
    private WZPEvent mEvent = new WZPEvent(400004);

    @Override
    protected void setPageParams() {
        setActivityType(10003, R.mipmap.back_white, new String[]{"确认订单"});
        setBackTip("返回");
    }

    @Override
    protected void initViews() {
        __initData();
        mBinding.addressSelect.setOnClickListener(this);
        mBinding.rlAliPay.setOnClickListener(this);
        mBinding.rlWechatPay.setOnClickListener(this);
        mBinding.purchase.setOnClickListener(this);
    }

    /**
     * @description 获取传递过来的单个商品或者购物车选中的商品信息
     */
    private void __initData() {
        // The pay helper is a shared instance, so it is pointed at this activity before any
        // payment call can run.
        mPayUtil.setActivity(this);
        mIntent = new Intent(this, AddressListActivity.class);
        Bundle mBundle = getIntent().getExtras();
        // Without extras, no goods are loaded and the cost request is never sent, so the list
        // stays empty and buying is a no-op.
        if (mBundle != null) {
            //是否来自购物车
            mIsFromCart = mBundle.getBoolean("isFromCart", false);
            if (mIsFromCart) {
                // The cart path reads a parcelable list under "goods"; it is both kept and copied
                // into the request list.
                mCartDataList = mBundle.getParcelableArrayList("goods");
                mOrderRequestList.addAll(mCartDataList);
            } else {
                // The single-item path reads one parcelable under the same "goods" key.
                OrderRequestBean mOrderRequestBean = mBundle.getParcelable("goods");
                mOrderRequestList.add(mOrderRequestBean);
            }
            String mGetOrderCostUrl = mIsFromCart ? UrlConfig.getGoodsOtherCostByCart : UrlConfig.getGoodsOtherCost;
            requestGoodsCost(mGetOrderCostUrl);
        }
    }

    @Override
    protected void onResume() {
        // Runs on every return to the page, including after the address list closes, so the
        // selection is re-resolved against fresh server data.
        super.onResume();
        //获取地址信息
        request2GetAddressList();
    }

    @Override
    protected void processOnClickListener(View v) {
        super.processOnClickListener(v);
        switch (v.getId()) {
            //选择地址
            case R.id.address_select:
                // Opens the address list and delivers its result to the callback below; only
                // RESULT_OK replaces the selection.
                WZPResultBack mResultBack = new WZPResultBack(this);
                mIntent.putExtra("isFromOrder", true);
                mResultBack.startForResult(mIntent, new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            mSelectAddress = data.getParcelableExtra("selectAddress");
                            setAddressInfo();
                            updateAddressLayout(true);
                        }
                    }
                });
                break;
            //支付宝支付
            case R.id.rl_ali_pay:
                mPayChannel = 2;
                setPayTag();
                break;
            //微信支付
            case R.id.rl_wechat_pay:
                mPayChannel = 1;
                setPayTag();
                break;
            //购买
            case R.id.purchase:
                // A purchase cannot start without a selected address.
                if (mSelectAddress == null) {
                    WZPSnackbarUtils.showSnackbar(mBinding.recyclerview, "请选择收货地址");
                    return;
                }
                // No order yet submits one. With an order, a channel different from the one it was
                // submitted with pays that same order again; an unchanged channel submits a new
                // order. Example: submit with Alipay (mPreChannel 2), switch to WeChat and tap: 2
                // differs from 1, so request2Pay runs with channel 1 and mPreChannel stays 2.
                if (mOrderBean == null) {
                    request2SubmitOrder();
                } else {
                    if (mPreChannel != mPayChannel) {
                        //支付
                        request2Pay();
                    } else {
                        request2SubmitOrder();
                    }
                }
                break;
        }
    }

    /**
     * @description 获取订单费用
     */
    private void requestGoodsCost(String url) {
        super.baseRequest();
        mNetworkService.baseRequest2Obj(url, mOrderRequestList, EntifyOrder.class, new NetworkService.NetworkServiceListener<EntifyOrder>() {
            @Override
            public void success(EntifyOrder data) {
                // Fills the list first, then the totals; prices are shown through string
                // concatenation, so 59.0 appears as "59.0".
                __setAdapter(data.getGoodsOrderList());
                //实付款
                double mShowRealPay = data.getTotalPayPrice();
                mBinding.actualPrice.setText(mShowRealPay + "");
                mBinding.showPice.setText(mShowRealPay + "");
                // Freight, and on the next line the points awarded, come from the same cost reply.
                mBinding.fare.setText("" + data.getGoodsFare());
                //赠送的积分
                mBinding.tvJifen.setText("" + data.getTotalPayIntegral());
            }

            @Override
            public void falied(int statusCode, String mes) {
                if (!TextUtils.isEmpty(mes)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.recyclerview, mes);
                }
            }
        });
    }

    private void request2GetAddressList() {
        super.baseRequest();
        // Fetches all saved addresses without parameters.
        mNetworkService.baseRequest2List(UrlConfig.addressList, null, AddressListBean.class, new NetworkService.NetworkServiceListener<List<AddressListBean>>() {
            @Override
            public void success(List<AddressListBean> data) {
                if (data != null && data.size() > 0) {
                    AddressListBean mDefault = null;
                    AddressListBean mTemp = null;
                    // One pass records the first address whose id equals the current selection and
                    // the first with defaultFlag 1.
                    for (AddressListBean mAddressListBean : data) {
                        if (mSelectAddress != null && mSelectAddress.getId() == mAddressListBean.getId() && mTemp == null) {
                            mTemp = mAddressListBean;
                        }
                        if (mAddressListBean.getDefaultFlag() == 1 && mDefault == null) {
                            mDefault = mAddressListBean;
                        }
                    }
                    // Priority is: current selection still in the list, then default, then the
                    // first entry. Example: selection id 7 absent and address 3 flagged default
                    // gives 3; with no match and no default, data.get(0) is used.
                    if (mDefault == null && mTemp == null) {
                        mSelectAddress = data.get(0);
                    } else if (mTemp != null) {
                        mSelectAddress = mTemp;
                    } else if (mDefault != null) {
                        mSelectAddress = mDefault;
                    }
                    setAddressInfo();
                }
                // A null or empty list shows the "select address" prompt and leaves mSelectAddress
                // unchanged.
                updateAddressLayout(data != null && data.size() > 0);
            }

            @Override
            public void falied(int statusCode, String mes) {
            }
        });
    }

    private void updateAddressLayout(boolean isAddress) {
        mBinding.tvSelectAddress.setVisibility(isAddress ? View.GONE : View.VISIBLE);
        mBinding.rlShowAddress.setVisibility(isAddress ? View.VISIBLE : View.GONE);
    }

    /**
     * @description 填充订单商品列表
     */
    private void __setAdapter(List<EntifyOrderList> list) {
        // The adapter is created on the first call with this list; later calls only refresh it.
        mGoodsOrderList = list;
        if (mAdapter == null) {
            mAdapter = new EntifyOrderAdapter(this, list);
            mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
            mBinding.recyclerview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * @description 填充选择的地址信息
     */
    private void setAddressInfo() {
        mBinding.name.setText(mSelectAddress.getConsignee());
        mBinding.phone.setText(mSelectAddress.getPhone());
        //省份市区县
        StringBuffer address = new StringBuffer();
        address.append(mSelectAddress.getProvince());
        address.append(mSelectAddress.getCity());
        address.append(mSelectAddress.getCounty());
        address.append(mSelectAddress.getAddress());
        mBinding.address.setText(address.toString());
    }

    /**
     * @description 设置支付方式
     */
    private void setPayTag() {
        // Exactly one of the two markers shows the selected image.
        if (mPayChannel == 2) {
            mBinding.aliSelect.setBackground(ContextCompat.getDrawable(this, R.mipmap.pay_select_2));
            mBinding.wechatSelect.setBackground(ContextCompat.getDrawable(this, R.mipmap.pay_unselect));
        } else {
            mBinding.wechatSelect.setBackground(ContextCompat.getDrawable(this, R.mipmap.pay_select_2));
            mBinding.aliSelect.setBackground(ContextCompat.getDrawable(this, R.mipmap.pay_unselect));
        }
    }

    /**
     * @description 提交订单
     */
    private void request2SubmitOrder() {
        // Tapping buy before the cost request has succeeded does nothing.
        if (mGoodsOrderList == null) {
            return;
        }
        // Copies each item's nested goodsSpecs id into specsId as a string before sending;
        // goodsSpecs is dereferenced here for every item.
        for (EntifyOrderList mEntifyOrderList : mGoodsOrderList) {
            mEntifyOrderList.setSpecsId(mEntifyOrderList.getGoodsSpecs().getId() + "");
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("addressId", mSelectAddress.getId());
        // Cart orders send the original cart beans as cartList; single orders send the priced
        // goods as goodsList. Both carry addressId.
        if (mIsFromCart) {
            map.put("cartList", mCartDataList);//购物车中点击付款所需要的数据
        } else {
            map.put("goodsList", mGoodsOrderList);//商品列表
        }
        super.baseRequest();
        String mSubmitOrderUrl = mIsFromCart ? UrlConfig.submitCartOrder : UrlConfig.submitOrder;
        mNetworkService.baseRequest2Obj(mSubmitOrderUrl, map, OrderBean.class, new NetworkService.NetworkServiceListener<OrderBean>() {
            @Override
            public void success(OrderBean data) {
                // On success the order and its channel are recorded, and payment starts at once.
                mOrderBean = data;
                mPreChannel = mPayChannel;
                request2Pay();
            }

            @Override
            public void falied(int statusCode, String mes) {
                if (!TextUtils.isEmpty(mes)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.recyclerview, mes);
                }
            }
        });

    }

    /**
     * @description 请求支付
     */
    private <P> void request2Pay() {
        // Sends the current order number and the channel chosen now.
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderNo", mOrderBean.getOrderNo());
        map.put("payChannel", mPayChannel);
        super.baseRequest();
        // Alipay returns a String that is handed to the Alipay SDK, and WeChat returns a WeChant
        // object. success() picks its cast from the channel captured here.
        final int mChannel = mPayChannel;
        Class mReturn = mChannel == 2 ? String.class : WeChant.class;
        mNetworkService.baseRequest2Obj(UrlConfig.payOrder, map, mReturn, new NetworkService.NetworkServiceListener<P>() {
            @Override
            public void success(P data) {
                if (mChannel == 2) {
                    __aliPay((String) data);
                } else {
                    __wechatPay((WeChant) data);
                }
            }

            @Override
            public void falied(int statusCode, String mes) {
                if (!TextUtils.isEmpty(mes)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.recyclerview, mes);
                }
            }
        });
    }

    private void __aliPay(String data) {
        mPayUtil.aliPay(data, "");
    }

    private void __wechatPay(WeChant data) {
        mPayUtil.wechatPay(data);
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Subscribing to the event bus makes receiveEvent get called.
        return true;
    }

    @Override
    protected void receiveEvent(WZPEvent mEventT) {
        // Only code 2000 is handled, and its data is cast to an int status.
        if (mEventT.getCode() == 2000) {
            SHLogUtil.i("支付", "页面收到消息" + mEventT.getData());
            int mStatus = (int) mEventT.getData();
            WZPEventBusUil.sendEvent(mEvent);
            // Status 200001 asks the server to confirm payment; 200002 and 200003 open the order
            // list with orderIndex 1 and close this page. Other statuses only trigger the
            // broadcast above.
            if (mStatus == 200001) {
                request2UpdatePayStatus();
            } else if (mStatus == 200002 || mStatus == 200003) {
                Bundle mBundle = new Bundle();
                mBundle.putInt("orderIndex", 1);
                enterActivity(mBundle, OrderListActivity.class);
                finish();
            }
        }
    }

    private void request2UpdatePayStatus() {
        HashMap<String, Object> map = new HashMap<>();
        // Uses the channel selected now, not the one captured when payment was requested.
        map.put("orderNo", mOrderBean.getOrderNo());
        map.put("payChannel", mPayChannel);
        super.baseRequest();
        mNetworkService.baseRequest2Obj(UrlConfig.checkPayResult, map, String.class, new NetworkService.NetworkServiceListener<String>() {
            @Override
            public void success(String data) {
                // Once the server confirms, the order list opens with no bundle.
                enterActivity(null, OrderListActivity.class);
                mToFinishAll.finishActivity(2);
            }

            @Override
            public void falied(int statusCode, String mes) {
                if (!TextUtils.isEmpty(mes)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.recyclerview, mes);
                }
            }
        });
    }

    /**
     * @description 订单页面商品列表的适配器
     */
    class EntifyOrderAdapter extends WZPRecyclerViewCommonAdapter<EntifyOrderList> {

        /**
         * Each row is inflated from item_entify_order.
         */
        public EntifyOrderAdapter(Context context, List<EntifyOrderList> data) {
            super(context, data, R.layout.item_entify_order);

        }

        @Override
        protected void convert(WZPRecyclerViewHolder holder, EntifyOrderList data, int position) {
            holder.setText(R.id.goods_name, data.getTitle());
            holder.setText(R.id.price, data.getPayPrice() + "");
            holder.setText(R.id.show_num, "x" + data.getNum());
            MallGoodsSpecs mSpecs = data.getGoodsSpecs();
            if (mSpecs != null) {
                SpannableStringBuilder mSpannableString = new SpannableStringBuilder();
                // The prefix "原件￥" is three characters, so the span from index 2 strikes through
                // only "￥" and the price. Example: price 99.0 gives "原件￥99.0", struck from index 2
                // to 7.
                mSpannableString.append("原件￥" + mSpecs.getGoodsPrice());
                mSpannableString.setSpan(new StrikethroughSpan(), 2, mSpannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ((TextView)holder.getView(R.id.good_original_price)).setText(mSpannableString);
                //规格型号
                String mStandard = mSpecs.getGoodsSpecs();
                if (TextUtils.isEmpty(mStandard)) {
                    holder.setText(R.id.good_spec, "");
                } else {
                    // Drops the first and last characters, removes quotes and newlines, then
                    // trims, so ["Red","L"] becomes Red,L. Assumes the text is wrapped in one
                    // leading and one trailing character.
                    mStandard = mStandard.substring(1, mStandard.length() - 1).replace("\"", "").replace("\n", "").trim();
                    holder.setText(R.id.good_spec, mStandard);
                }
            }
            //间隙
            View mGap = holder.getView(R.id.gap);
            // Every row but the last shows a gap. Example: with three items, rows 0 and 1 show it
            // and row 2 hides it.
            if (mData.size() > 0 && position < (mData.size() - 1)) {
                mGap.setVisibility(View.VISIBLE);
            } else {
                mGap.setVisibility(View.GONE);
            }
            //商品封面图
            WZPImageLoaderOptions mOptions = new WZPImageLoaderOptions.Builder(holder.getView(R.id.goods_pic), data.getStandardImgUrl()).imageRadiusDp(10).build();
            mImageUtil.showImage(mOptions);
        }
    }
}
