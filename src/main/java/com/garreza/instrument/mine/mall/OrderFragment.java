/*
 * Shows one tab of a paged order list and runs the order actions: paying, confirming receipt,
 * applying for a refund and opening details. initData reads the tab type and starts a refresh
 * through the paging helper. The helper reports back through sucess, sucessEmpty or failed, which
 * build or clear the adapter. Menu taps go from the adapter listener to a confirm or pay-way
 * dialog, then to a network request, and reload the list on success. Payment results arrive as bus
 * events; a success reloads the list and reports the order and channel remembered when payment
 * began.
 */
package com.garreza.instrument.mine.mall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseFragment;
import com.garreza.instrument.common.paging.OrderPagingHelper;
import com.garreza.instrument.common.paging.common.SHRefreshFactory;
import com.garreza.instrument.databinding.FragmentOrderBinding;
import com.garreza.instrument.mine.mall.activity.OrderDetailActivity;
import com.garreza.instrument.mine.mall.adapter.OrderListAdapter;
import com.garreza.instrument.mine.mall.utils.ZSLPayUtil;
import com.garreza.instrument.mine.mall.views.OrderPayWayDialogHelper;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.community.OrderList;
import com.garreza.instrument.networkService.entity.community.WeChant;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dalderio.baselibrary.paging.WZPRefreshConstant;
import com.dalderio.baselibrary.eventBusUtil.WZPEvent;
import com.dalderio.baselibrary.logger.SHLogUtil;
import com.dalderio.baselibrary.paging.refreshHelper.WZPRefreshResponseListener;
import com.dalderio.baselibrary.paging.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.dalderio.baselibrary.paging.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * @describe：订单列表
 * 顶部refresh负责刷新，底部负责显示加载加载
 */

public class OrderFragment extends CommonBaseFragment<FragmentOrderBinding> implements WZPRefreshResponseListener<List<OrderList>> {

    /**
     * Replaced by each list delivered to sucess and handed to the adapter. Item clicks look up
     * their position in it.
     */
    private List<OrderList> mOrderList = new ArrayList<>();
    /**
     * Tab index taken from the pos argument. It picks the refresh key and paging status, and
     * filters event 400004.
     */
    private int mFragmentType = 0;

    /**
     * Shared payment helper. It is given the host activity in initData, before any payment can
     * start.
     */
    private ZSLPayUtil mPayUtil = ZSLPayUtil.getInstance();
    /**
     * Created on the first pay tap and reused after that.
     */
    private OrderPayWayDialogHelper mPayWayHelper;
    private OrderListAdapter mAdapter;
    /**
     * Footer text view. It stays null until the first adapter setup inflates the footer.
     */
    private TextView mLoadMsg;

    /**
     * Order and channel of the latest payment request, kept until a success event reports them.
     */
    private OrderList mMenuOrder;
    private int mPayChannel;

    /**
     * One bundle is reused for every detail launch, and each launch overwrites itemData and
     * fragmentIndex.
     */
    private Bundle mDetailBundle = new Bundle();

    @Override
    public void initData(Bundle data) {
        super.initData(data);

        // Bundle.getInt gives 0 when pos is missing, so such a fragment behaves as tab 0.
        mFragmentType = data.getInt("pos");
        mPayUtil.setActivity(mActivity);

        //获取订单列表
        getOrderListByRefresh();
    }


    /**
     * Runs after every successful load. The first call creates the adapter, layout manager and
     * footer; later calls only swap the list and redraw. The listeners below are set again on each
     * call, replacing the previous ones.
     */
    private void __initAdapter() {

        if (mAdapter == null) {

            mAdapter = new OrderListAdapter(mActivity, mOrderList);

            mBinding.swipeTarget.setLayoutManager(new LinearLayoutManager(mActivity));
            mBinding.swipeTarget.setAdapter(mAdapter);

            //添加触底的底部
            __addRefreshBottom();
        } else {
            mAdapter.setData(mOrderList);
            mAdapter.notifyDataSetChanged();
        }

        //监听
        mAdapter.setOrderMenuListener(new OrderListAdapter.OrderMenuListener() {
            @Override
            public void toPay(OrderList bean) {
                if (mPayWayHelper == null)
                    mPayWayHelper = new OrderPayWayDialogHelper(mActivity);
                // The listener is set on every tap so that the chosen pay way pays for the order
                // just tapped.
                mPayWayHelper.setPayWaySelectListener(new OrderPayWayDialogHelper.PayWaySelectListener() {
                    @Override
                    public void selectPayWay(int type) {
                        request2Pay(bean, type);
                    }
                });
                new XPopup.Builder(mActivity).asCustom(mPayWayHelper).show();
            }

            @Override
            public void toEntify(OrderList bean) {
                showDialog2Request("entify", bean);
            }

            @Override
            public void toReturn(OrderList bean) {
                showDialog2Request("return", bean);
            }

            @Override
            public void toDetail(OrderList bean) {
                mDetailBundle.putParcelable("itemData", bean);
                mDetailBundle.putInt("fragmentIndex", mFragmentType);
                enterActivity(mDetailBundle, OrderDetailActivity.class);
            }
        });

        mAdapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int position) {
                OrderList bean = mOrderList.get(position);
                mDetailBundle.putParcelable("itemData", bean);
                mDetailBundle.putInt("fragmentIndex", mFragmentType);
                enterActivity(mDetailBundle, OrderDetailActivity.class);
            }
        });
    }

    //支付
    private <P> void request2Pay(OrderList bean, int type) {

        // Saved before the request so a later payment-success event can report this order and
        // channel.
        mMenuOrder = bean;
        mPayChannel = type;

        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", bean.getOrderNo());
        params.put("payChannel", type);
        super.baseRequest();

        // Channel 2 expects a plain string response for the Alipay branch; every other channel
        // expects a WeChant object. The type check in success picks the matching cast, so both
        // checks must change together.
        Class clazz = type == 2 ? String.class : WeChant.class;

        mNetworkService.baseRequest2Obj(UrlConfig.payOrder, params, clazz, new NetworkService.NetworkServiceListener<P>() {
            @Override
            public void success(P data) {
                if (type == 2) {
                    //支付宝支付
                    __aliPay((String) data);
                } else {
                    //微信支付
                    __wechatPay((WeChant) data);
                }
            }

            @Override
            public void falied(int code, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.swipeTarget, msg);
                }
            }
        });

    }

    /**
     * 支付宝支付
     *
     * @param order
     */
    private void __aliPay(String order) {
        mPayUtil.aliPay(order, "");
    }

    /**
     * 微信支付
     *
     * @param weChant
     */
    private void __wechatPay(WeChant weChant) {
        mPayUtil.wechatPay(weChant);
    }

    @Override
    protected void receiveEvent(WZPEvent event) {

        // Code 2000 carries a payment result and 400004 carries a tab index; other codes are
        // ignored.
        switch (event.getCode()) {
            case 2000:
                SHLogUtil.i("支付", "页面收到消息" + event.getData());
                // The data must be an Integer. 200001 reloads the list and reports the payment,
                // 200003 and 200002 show cancel and failure messages, and any other value does
                // nothing.
                int type = (int) event.getData();
                if (type == 200001) {
                    //支付成功，更新订单状态
                    getOrderListByRefresh();
                    request2UpdatePayStatus();
                } else if (type == 200003) {
                    WZPSnackbarUtils.showSnackbar(mBinding.swipeTarget, "支付取消");
                } else if (type == 200002) {
                    WZPSnackbarUtils.showSnackbar(mBinding.swipeTarget, "支付失败");
                }
                break;
            case 400004:
                // Only the fragment whose type equals the index reloads. For example, index 2
                // reloads only the tab created with pos 2.
                int index = (int) event.getData();
                if (index == mFragmentType) {
                    getOrderListByRefresh();
                }
                break;
            default:
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * 支付完成请求接口 告知后台
     */
    private void request2UpdatePayStatus() {

        // No unreported payment was started from this page, so there is nothing to report.
        if (mMenuOrder == null) return;

        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", mMenuOrder.getOrderNo());
        params.put("payChannel", mPayChannel);
        // Cleared before sending, so a second success event returns early instead of reporting the
        // same order again. The success response is ignored.
        mMenuOrder = null;
        super.baseRequest();
        mNetworkService.baseRequest2Obj(UrlConfig.checkPayResult, params, String.class, new NetworkService.NetworkServiceListener<String>() {
            @Override
            public void success(String s) {

            }

            @Override
            public void falied(int code, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.swipeTarget, msg);
                }
            }
        });

    }

    /**
     * 确认收货/申请退款
     */
    private void showDialog2Request(String type, OrderList bean) {
        // The type entify asks to confirm receipt; any other type is treated as a refund request.
        new XPopup.Builder(mActivity).asConfirm("提示", type.equals("entify") ? "确认收货吗" : "确认申请退款吗？", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                if (type.equals("entify")) {
                    request2Entify(bean);
                } else {
                    request2ReturnPay(bean);
                }
            }
        }).show();
    }

    //退款
    private void request2ReturnPay(OrderList bean) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", bean.getOrderNo());
        super.baseRequest();
        mNetworkService.baseRequest2Obj(UrlConfig.applyRefundOrder, params, String.class, new NetworkService.NetworkServiceListener<String>() {
            @Override
            public void success(String s) {
                //刷新数据
                getOrderListByRefresh();
            }

            @Override
            public void falied(int code, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.swipeTarget, msg);
                }
            }
        });
    }

    //收货
    private void request2Entify(OrderList bean) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", bean.getOrderNo());
        super.baseRequest();
        mNetworkService.baseRequest2Obj(UrlConfig.sureAcceptedGoods, params, String.class, new NetworkService.NetworkServiceListener<String>() {
            @Override
            public void success(String s) {
                //刷新数据
                getOrderListByRefresh();
            }

            @Override
            public void falied(int code, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.swipeTarget, msg);
                }
            }
        });
    }

    /**
     * 获取订单列表
     */
    private void getOrderListByRefresh() {

        WZPRefreshHeaderView headerRoot = mBinding.swipeRefreshHeader.headerRoot;
        WZPLoadMoreFooterView footerRoot = mBinding.swipeLoadMoreFooter.footerRoot;

        // Created once and bound to the layout, list, header, footer and this fragment as the
        // result listener.
        if (mRefreshHelper == null) {
            mRefreshHelper = SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_oder, mActivity);
            mRefreshHelper.setViews(mBinding.swipeToLoadLayout, mBinding.swipeTarget, headerRoot, footerRoot, this);
        }

        // Types 0, 2, 3 and 4 each set their own refresh key. Any other type, such as 1, keeps
        // whatever key the header already has.
        if (mFragmentType == 0) {
            headerRoot.setRefreshKey("re_order_type0");
        } else if (mFragmentType == 2) {
            headerRoot.setRefreshKey("re_order_type2");
        } else if (mFragmentType == 3) {
            headerRoot.setRefreshKey("re_order_type3");
        } else if (mFragmentType == 4) {
            headerRoot.setRefreshKey("re_order_type4");
        }

        //整个refreshView更换了status会改变相关联的参数
        ((OrderPagingHelper) mRefreshHelper).changeStatus(mFragmentType);
        // This runs after the status change, so the refresh uses this tab's status. Its result
        // arrives in sucess, sucessEmpty or failed.
        mRefreshHelper.setAutoRefresh();
    }

    @Override
    public void sucess(List<OrderList> data, boolean paramBoolean, boolean paramBoolean2, Date paramDate) {
        // The adapter is built here after the first load, not in initData, so it always starts
        // with delivered data.
        mOrderList = data;
        __initAdapter();
        // The footer text is shown either way: load_more_msg when the flag is false, and the
        // "查看更多" prompt when it is true.
        if (!paramBoolean) {
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
        } else {
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText("查看更多");
        }
    }

    /**
     * refreshPage为4时显示空布局，并清空列表
     *
     * @param refreshPage
     */
    @Override
    public void sucessEmpty(int refreshPage) {
        // An empty later page (LOADMORE) only ends loading more; the list stays. Only
        // REFRESH_EMPTY switches to the empty layout, and the list is cleared for the other values.
        if (refreshPage == WZPRefreshConstant.LOADMORE) return;
        if (refreshPage == WZPRefreshConstant.REFRESH_EMPTY) {
            showEmpty(mBinding.swipeToLoadLayout, false);
        }
        // With no adapter yet, no list was ever shown and there is nothing to clear. Otherwise the
        // list empties and the footer text hides.
        if (mAdapter == null) return;
        mAdapter.setData(null);
        mAdapter.notifyDataSetChanged();
        if (mLoadMsg != null) {
            mLoadMsg.setVisibility(View.GONE);
        }
    }

    @Override
    public void failed(int refreshPage, String msg) {
        // A failure on any page, first or later, shows the message and switches the layout to its
        // load-failed state.
        WZPSnackbarUtils.showSnackbar(mBinding.swipeTarget, msg);
        showLoadFailed(mBinding.swipeToLoadLayout, false);
    }

    /**
     * 添加刷新栏
     */
    private void __addRefreshBottom() {
        // The list is passed as parent only to obtain layout parameters, since the view is
        // attached later as a footer. Its show text view becomes mLoadMsg.
        View bottom = LayoutInflater.from(mActivity).inflate(R.layout.refresh_layout, mBinding.swipeTarget, false);
        mBinding.swipeTarget.addFooterView(bottom);
        mLoadMsg = (TextView) bottom.findViewById(R.id.show);
    }

}
