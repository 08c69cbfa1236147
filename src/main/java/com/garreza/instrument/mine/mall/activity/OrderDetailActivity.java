/*
 * Shows one order's details and lets the user pay, confirm receipt, request a refund or copy the
 * order number. initViews reads an OrderList from the intent extras and requests the full order by
 * its number. Each successful load stores the order in mOrder and redraws all fields and button
 * visibility in __setOrderInfo; the later actions take their order number from mOrder. Payment
 * goes through a chooser dialog, request2Pay and ZSLPayUtil. The result comes back as an EventBus
 * event with code 2000; on success the server is asked to check the payment and the order is
 * reloaded. Refund and receipt actions also reload the order and broadcast mEvent.
 */
package com.garreza.instrument.mine.mall.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseActivityV2;
import com.garreza.instrument.databinding.ActivityOrderDetailBinding;
import com.garreza.instrument.mine.mall.adapter.OrdersGoodAdapter;
import com.garreza.instrument.mine.mall.utils.ZSLPayUtil;
import com.garreza.instrument.mine.mall.views.OrderPayWayDialogHelper;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.community.AddressListBean;
import com.garreza.instrument.networkService.entity.community.OrderGoods;
import com.garreza.instrument.networkService.entity.community.OrderList;
import com.garreza.instrument.networkService.entity.community.WeChant;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dalderio.baselibrary.eventBusUtil.WZPEvent;
import com.dalderio.baselibrary.eventBusUtil.WZPEventBusUil;
import com.dalderio.baselibrary.logger.SHLogUtil;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.baselibrary.utils.Tools;

import java.util.HashMap;
import java.util.List;

/**
 * 订单详情页面
 */
public class OrderDetailActivity extends CommonBaseActivityV2<ActivityOrderDetailBinding> {
    /**
     * Shared singleton helper; initViews hands it this activity before any payment can start.
     */
    private ZSLPayUtil mPayUtil = ZSLPayUtil.getInstance();
    /**
     * Set only by the detail response. The pay, refund, receipt, status-check and copy actions all
     * read its order number, so they depend on that response having arrived.
     */
    private OrderList mOrder;
    //选择支付方式弹窗
    private OrderPayWayDialogHelper mPayWayHelper;
    //支付渠道
    private int mPayChannel;
    //订单商品适配器
    private OrdersGoodAdapter mAdapter;
    //事件对象
    private WZPEvent mEvent = new WZPEvent(400004);

    @Override
    protected void setPageParams() {
        setActivityType(10003, R.mipmap.back_white,new String[]{"订单详情"});
        setBackTip("返回");
    }

    @Override
    protected void initViews() {
        // All four clickable views use this activity as their listener, so taps arrive in
        // processOnClickListener.
        mBinding.toPay.setOnClickListener(this);
        mBinding.entify.setOnClickListener(this);
        mBinding.returnPay.setOnClickListener(this);
        mBinding.linShowOrder.setOnClickListener(this);
        mPayUtil.setActivity(this);
        //从intent中取出上个页面传过来的对象
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is requested and the page stays unfilled.
        if (bundle != null) {
            //取出对象
            OrderList orderList = (OrderList) bundle.getParcelable("itemData");
            // The tab index defaults to 0 and becomes mEvent's data, so the refund and receipt
            // broadcasts carry it.
            int fragmentIndex = bundle.getInt("fragmentIndex",0);
            mEvent.setData(fragmentIndex);
            //请求数据详情
            request2Deatil(orderList.getOrderNo());
        }
    }

    /**
     * 初始化控件值
     */
    private void __setOrderInfo(){
        // Runs on every detail response, so each view's text and visibility is set on every path,
        // and the page follows the latest status after a payment, refund or receipt reload.
        mBinding.tvIntegral.setText(""+mOrder.getIntegral());
        mBinding.fare.setText(""+mOrder.getGoodsFare());
        mBinding.realPay.setText(""+mOrder.getPayPrice());
        mBinding.orderStatus.setText(__getOrderStatus(mOrder.getStatus(),mOrder.getPayStatus()));

        AddressListBean addressListBean = mOrder.getOrderAddressLog();
        mBinding.name.setText(addressListBean.getConsignee());
        mBinding.phone.setText(addressListBean.getPhone());
        StringBuffer address = new StringBuffer();
        // The parts are joined with no separator, in province, city, county, street order.
        address.append(addressListBean.getProvince()).append(addressListBean.getCity()).append(addressListBean.getCounty()).
                append(addressListBean.getAddress());
        mBinding.address.setText(address.toString());

        mBinding.tvShowOrderNo.setText(mOrder.getOrderNo());
        int status = mOrder.getStatus();
        // Status 0 shows the close row and the pay button and hides the payment rows. Every other
        // status shows channel, payment id and pay time, and hides the pay button.
        if(status == 0){
            //待付款
            mBinding.linClose.setVisibility(View.VISIBLE);
            mBinding.linPayWay.setVisibility(View.GONE);
            mBinding.linPayNo.setVisibility(View.GONE);
            mBinding.linPayTime.setVisibility(View.GONE);
            mBinding.toPay.setVisibility(View.VISIBLE);
        }else{
            mBinding.linClose.setVisibility(View.GONE);
            mBinding.linPayWay.setVisibility(View.VISIBLE);
            // Only the channel "1" gets the first label; any other value, including null, gets the
            // second.
            mBinding.payChannel.setText("1".equals(mOrder.getPayChannel()) ? "微信" : "支付宝");
            mBinding.linPayNo.setVisibility(View.VISIBLE);
            mBinding.payNo.setText(mOrder.getPayId());
            mBinding.linPayTime.setVisibility(View.VISIBLE);
            mBinding.payTime.setText(mOrder.getPayTime());
            mBinding.toPay.setVisibility(View.GONE);
        }
        mBinding.createdTime.setText(mOrder.getCreatedTime());
        if(status == 4){
            //完成
            mBinding.linFinish.setVisibility(View.VISIBLE);
            mBinding.finishTime.setText(mOrder.getFinishTime());
        }else{
            mBinding.linFinish.setVisibility(View.GONE);
        }
        // Refund and receipt buttons appear only for status 1 or 2. For example, status 4 shows
        // the finish row and hides both of them, so with the pay button also hidden the bottom bar
        // is removed below.
        if(status == 1 || status == 2){
            //待发货或待收货
            mBinding.returnPay.setVisibility(View.VISIBLE);
            mBinding.entify.setVisibility(View.VISIBLE);
        }else{
            mBinding.returnPay.setVisibility(View.GONE);
            mBinding.entify.setVisibility(View.GONE);
        }
        // Set back to visible first, because an earlier draw may have hidden it and the new status
        // may need it.
        mBinding.bottomControl.setVisibility(View.VISIBLE);
        //如果去支付，确认收货，退货按钮都隐藏，底部栏不显示
        if(mBinding.toPay.getVisibility() == View.GONE
                && mBinding.returnPay.getVisibility() == View.GONE
                && mBinding.entify.getVisibility() == View.GONE){
            mBinding.bottomControl.setVisibility(View.GONE);
        }
        //商品列表
        __setAdapter(mOrder.getOrderDetails());
    }

    private void __setAdapter(List<OrderGoods> goodsList){
        // A new adapter and layout manager are built each time, since every detail reload passes
        // the new goods list here.
        mAdapter = new OrdersGoodAdapter(this,goodsList);
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerview.setAdapter(mAdapter);
    }


    private <P> void request2Deatil(String orderNo){
        HashMap<String,Object> params = new HashMap<>();
        params.put("orderNo",orderNo);
        super.baseRequest();
        // On success mOrder is replaced and the whole page is redrawn. On failure a non-empty
        // server message is shown and the previous order stays on screen.
        mNetworkService.baseRequest2Obj(UrlConfig.getOrderById,params, OrderList.class, new NetworkService.NetworkServiceListener<OrderList>() {
            @Override
            public void success(OrderList data) {
                mOrder = data;
                __setOrderInfo();
            }

            @Override
            public void falied(int errocode, String data) {
                if (!TextUtils.isEmpty(data)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.recyclerview, data);
                }
            }
        });
    }

    private <P> void request2Pay(final int payChannel){
        // Saved so that request2UpdatePayStatus, which runs later from the result event, sends the
        // same channel.
        this.mPayChannel = payChannel;
        HashMap<String,Object> params = new HashMap<>();
        params.put("orderNo",mOrder.getOrderNo());
        params.put("payChannel",payChannel);
        super.baseRequest();
        // Channel 2 expects a plain string from the server, which goes to __aliPay. Any other
        // channel expects a WeChant object, which goes to __wechatPay. The success callback casts
        // to the type chosen here.
        Class responseClass = payChannel == 2 ?String.class : WeChant.class;
        mNetworkService.baseRequest2Obj(UrlConfig.payOrder,params, responseClass, new NetworkService.NetworkServiceListener<P>() {
            @Override
            public void success(P data) {
                if(payChannel == 2){
                    //支付宝支付
                    __aliPay((String)data);
                }else{
                    //微信支付
                    __wechatPay((WeChant)data);
                }
            }

            @Override
            public void falied(int errocode, String data) {
                if (!TextUtils.isEmpty(data)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.recyclerview, data);
                }
            }
        });
    }

    private void __aliPay(String alipayOrder){
        mPayUtil.aliPay(alipayOrder,"");
    }

    private void __wechatPay(WeChant weChantOrder){
        mPayUtil.wechatPay(weChantOrder);
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Needed for receiveEvent to be called, which is how the code-2000 payment result reaches
        // this page.
        return true;
    }

    @Override
    protected void receiveEvent(WZPEvent event) {
        //处理EventBus消息，2000为支付结果事件
        if(event.getCode() == 2000){
            SHLogUtil.i("支付","页面收到消息" + event.getData());
            // The data is cast to int, so a code-2000 event must carry an Integer. Values other
            // than the three handled below are ignored.
            int data = (int) event.getData();
            if(data == 200001){
                //支付成功，告诉后台修改状态
                request2UpdatePayStatus();
            }else if(data == 200003){
                //取消
                WZPSnackbarUtils.showSnackbar(mBinding.recyclerview, "支付取消");
            }else if(data == 200002){
                //支付失败
                WZPSnackbarUtils.showSnackbar(mBinding.recyclerview, "支付失败");
            }
        }
    }

    //告诉后台支付成功
    private void request2UpdatePayStatus(){
        // Runs only after the success value 200001. It sends the order number and saved channel to
        // the check endpoint and, once the server answers, reloads the order so status and payment
        // rows update.
        HashMap<String,Object> params = new HashMap<>();
        params.put("orderNo",mOrder.getOrderNo());
        params.put("payChannel",mPayChannel);
        super.baseRequest();
        mNetworkService.baseRequest2Obj(UrlConfig.checkPayResult,params, String.class, new NetworkService.NetworkServiceListener<String>() {
            @Override
            public void success(String data) {
                //重新查询一遍
                request2Deatil(mOrder.getOrderNo());
            }

            @Override
            public void falied(int errocode, String data) {
                if (!TextUtils.isEmpty(data)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.recyclerview, data);
                }
            }
        });
    }

    @Override
    protected void processOnClickListener(final View v) {
        switch (v.getId()){
            case R.id.to_pay:
                //去支付
                if(mPayWayHelper == null){
                    mPayWayHelper = new OrderPayWayDialogHelper(this);
                }
                mPayWayHelper.setPayWaySelectListener(new OrderPayWayDialogHelper.PayWaySelectListener() {
                    @Override
                    public void selectPayWay(int channel) {
                        //调用后台支付
                        request2Pay(channel);
                    }
                });
                new XPopup.Builder(this)
                        .asCustom(mPayWayHelper)
                        .show();
                break;
            case R.id.entify:
            // Both buttons share one confirm dialog. The view id picks the message and also which
            // request runs on confirm.
            case R.id.return_pay:
                //退货或收货
                new XPopup.Builder(this)
                        .asConfirm("提示", v.getId() == R.id.return_pay ? "确认申请退款吗？" : "确认收货吗",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                if(v.getId() == R.id.return_pay){
                                    request2ReturnPay();
                                }else{
                                    request2Entify();
                                }
                            }
                        })
                        .show();
                break;
            case R.id.lin_show_order:
                //复制单号
                Tools.copy2Clipboard(this,mOrder.getOrderNo());
                WZPSnackbarUtils.showSnackbar(mBinding.recyclerview, "复制成功");
                break;
        }
    }

    private void request2ReturnPay(){
        HashMap<String,Object> params = new HashMap<>();
        params.put("orderNo",mOrder.getOrderNo());
        super.baseRequest();
        // Refund request. Success reloads the order and broadcasts mEvent with the tab index from
        // the intent; failure only shows a non-empty message.
        mNetworkService.baseRequest2Obj(UrlConfig.applyRefundOrder,params, String.class, new NetworkService.NetworkServiceListener<String>() {
            @Override
            public void success(String data) {
                //申请退款，之后重新查询一次，并发送消息
                request2Deatil(mOrder.getOrderNo());
                WZPEventBusUil.sendEvent(mEvent);
            }

            @Override
            public void falied(int errocode, String data) {
                if (!TextUtils.isEmpty(data)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.recyclerview, data);
                }
            }
        });
    }

    private void request2Entify(){
        HashMap<String,Object> params = new HashMap<>();
        params.put("orderNo",mOrder.getOrderNo());
        super.baseRequest();
        // Receipt confirmation; it follows the same reload-and-broadcast path as the refund
        // request.
        mNetworkService.baseRequest2Obj(UrlConfig.sureAcceptedGoods,params, String.class, new NetworkService.NetworkServiceListener<String>() {
            @Override
            public void success(String data) {
                //确认收货，之后重新查询一次，并发送消息
                request2Deatil(mOrder.getOrderNo());
                WZPEventBusUil.sendEvent(mEvent);
            }

            @Override
            public void falied(int errocode, String data) {
                if (!TextUtils.isEmpty(data)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.recyclerview, data);
                }
            }
        });
    }

    /**
     * 根据订单状态获取名字
     */
    private String __getOrderStatus(int status,int payStatus){
        // A status outside 0 to 6 matches no case and yields an empty label.
        String name = "";
        switch (status){
            case 0:
                name = "待支付";
                break;
            case 1:
                name = "待发货";
                break;
            case 2:
                name = "待收货";
                break;
            case 3:
                name = "申请退货";
                break;
            case 4:
                name = "完成";
                break;
            case 5:
                name = "关闭";
                break;
            case 6:
                name = "退货中";
                break;
        }
        return name;
    }
}
