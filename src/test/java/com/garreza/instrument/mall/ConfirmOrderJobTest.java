/*
 * Opens EntifyOrderActivity with goods passed in its intent, either one OrderRequestBean or a list
 * built from the cart, and follows the order through the stub server. It checks the costs, the
 * address choice, the pay channel, and how the page handles WeChat's pay reply. waitForPayment is
 * the shared sync point: it waits until exactly one order exists with the chosen channel, settles,
 * then returns that order's row. Payment never completes here; the server reports an order paid
 * only after the test calls markPaid.
 */
package com.garreza.instrument.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garreza.instrument.R;
import com.garreza.instrument.mine.address.AddressListActivity;
import com.garreza.instrument.mine.mall.activity.EntifyOrderActivity;
import com.garreza.instrument.mine.mall.activity.OrderListActivity;
import com.garreza.instrument.networkService.entity.community.OrderRequestBean;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Map;

import stubserver.MallRoutes;
import stubserver.StubServer;

/** Confirm an order: address, costs, submit, pay way; payment answers unpaid and the order waits. */
public class ConfirmOrderJobTest extends MallTestBase {

    /**
     * Channel "1" follows a tap on rl_wechat_pay and "2" a tap on rl_ali_pay.
     */
    private Map<String, Object> waitForPayment(String channel) {
        waitFor("pay request", () -> orders().size() == 1 && channel.equals(orders().get(0).get("payChannel")));
        settle(300);
        return orders().get(0);
    }

    @Test
    public void goodsOrderNeedsAnAddressThenWaitsUnpaid() {
        StubServer.Account user = login("13800000004", "secret4");
        seedGoods();
        MallRoutes.setFare(server, 10);
        Intent buy = new Intent().putExtra("goods", new OrderRequestBean(beauty, whiteLux, "2")).putExtra("isFromCart", false);
        EntifyOrderActivity order = open(EntifyOrderActivity.class, buy);
        // Two of the 259.5 spec plus the fare of 10 give 2 × 259.5 + 10 = 529.0, and tv_jifen
        // shows the same 529 without the decimal.
        waitFor("costs", () -> shown(order, R.id.actual_price).equals("529.0"));
        assertEquals("10.0", shown(order, R.id.fare));
        assertEquals("529", shown(order, R.id.tv_jifen));
        // With no address yet the prompt shows, purchase is refused, and no order is made.
        assertEquals(View.VISIBLE, order.findViewById(R.id.tv_select_address).getVisibility());
        order.findViewById(R.id.purchase).performClick();
        assertEquals("请选择收货地址", snackbar(order));
        assertTrue(orders().isEmpty());

        // The user picks an address other than the default.
        address(user, "张三", "广州市", 1);
        address(user, "李四", "深圳市", 0);
        order.findViewById(R.id.address_select).performClick();
        // The pick is started for a result; the test opens the list with that intent and passes
        // the list's result back through receiveResult.
        Intent pick = shadowOf(order).getNextStartedActivityForResult().intent;
        AddressListActivity list = open(AddressListActivity.class, pick);
        RecyclerView rows = list.findViewById(R.id.address_list);
        waitFor("addresses", () -> items(rows) == 2);
        row(rows, 1).performClick();
        // Tapping a row in pick mode finishes the list.
        assertTrue(list.isFinishing());
        shadowOf(order).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("李四", shown(order, R.id.name));
        assertEquals("广东省深圳市天河区一路1号", shown(order, R.id.address));

        // WeChat: the order is made to that address; WeChat is not installed, nothing is paid.
        order.findViewById(R.id.rl_wechat_pay).performClick();
        order.findViewById(R.id.purchase).performClick();
        Map<String, Object> made = waitForPayment("1");
        // WeChat is not installed, so the SDK logs sendReq failed under its tag.
        assertTrue("the WeChat SDK says it cannot hand on the request", ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")
                .stream().anyMatch(l -> l.msg.contains("sendReq failed")));
        assertEquals(529.0, made.get("payPrice"));
        assertEquals("李四", ((Map<?, ?>) made.get("orderAddressLog")).get("consignee"));
        // Alipay pays the same order; the SDK cannot pay here.
        order.findViewById(R.id.rl_ali_pay).performClick();
        order.findViewById(R.id.purchase).performClick();
        // Paying again by Alipay reuses the order: there is still one order, and its status stays
        // 0.
        waitForPayment("2");
        settle(2000);
        assertEquals(1, orders().size());
        assertEquals(0, made.get("status"));
        assertFalse(order.isFinishing());

        // The user gives up in WeChat: the order waits among the unpaid ones.
        weChatPayAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertTrue(order.isFinishing());
        OrderListActivity orderList = next(order, OrderListActivity.class);
        // The order list opens on page 1, the unpaid one.
        assertEquals(1, orderList.mBinding.viewpager.getCurrentItem());
        RecyclerView unpaid = ordersTab(orderList, 1);
        waitFor("unpaid order", () -> items(unpaid) == 1);
        assertEquals("订单编号：" + made.get("orderNo"), shown(row(unpaid, 0), R.id.order_no));
        assertEquals("待支付", shown(row(unpaid, 0), R.id.order_status));
    }

    @Test
    public void noCostsNoOrder() {
        StubServer.Account user = login("13800000004", "secret4");
        seedGoods();
        address(user, "张三", "广州市", 1);
        // With the spec removed, the cost request is refused, and purchase makes no order even
        // though the default address has loaded.
        server.table("goodsSpecs").removeIf(spec -> ((Number) spec.get("id")).intValue() == whiteLux);
        Intent buy = new Intent().putExtra("goods", new OrderRequestBean(beauty, whiteLux, "1")).putExtra("isFromCart", false);
        EntifyOrderActivity order = open(EntifyOrderActivity.class, buy);
        waitFor("refusal", () -> "规格不存在".equals(snackbar(order)));
        waitFor("default address", () -> shown(order, R.id.name).equals("张三"));
        order.findViewById(R.id.purchase).performClick();
        settle(300);
        assertTrue(orders().isEmpty());
    }

    @Test
    public void cartOrderLeavesTheCartAndCountsPaidOnlyWhenTheServerSaysSo() {
        StubServer.Account user = login("13800000005", "secret5");
        seedGoods();
        address(user, "张三", "广州市", 1);
        inCart(user, beauty, whiteStd, 1);
        inCart(user, serum, serumSpec, 2);
        ArrayList<OrderRequestBean> chosen = new ArrayList<>();
        // Each cart row becomes one bean, with its id, its specId, and its num as a string.
        for (Map<String, Object> c : server.table("cart")) {
            chosen.add(new OrderRequestBean(((Number) c.get("id")).intValue(), ((Number) c.get("specId")).intValue(),
                    String.valueOf(c.get("num"))));
        }
        Intent settle = new Intent().putParcelableArrayListExtra("goods", chosen).putExtra("isFromCart", true);
        EntifyOrderActivity order = open(EntifyOrderActivity.class, settle);
        waitFor("costs", () -> shown(order, R.id.actual_price).equals("375.0"));
        waitFor("default address", () -> shown(order, R.id.name).equals("张三"));

        order.findViewById(R.id.rl_wechat_pay).performClick();
        order.findViewById(R.id.purchase).performClick();
        Map<String, Object> made = waitForPayment("1");
        // The cart is emptied as soon as the order is made, before any payment.
        assertTrue("the items left the cart", server.table("cart").isEmpty());
        assertEquals(2, ((java.util.List<?>) made.get("orderDetails")).size());

        // WeChat says paid, the server does not know of it yet: still unpaid.
        weChatPayAnswers(BaseResp.ErrCode.ERR_OK);
        // A WeChat ERR_OK is not taken alone: the app asks the server, which still says unpaid, so
        // nothing is started.
        waitFor("check", () -> "订单未支付".equals(snackbar(order)));
        assertNull(shadowOf(order).getNextStartedActivity());

        // Once the server has been told (by the test alone), the app goes on to the orders.
        markPaid((String) made.get("orderNo"), "1");
        weChatPayAnswers(BaseResp.ErrCode.ERR_OK);
        // peek waits without consuming the intent, which getNextStartedActivity then reads.
        waitFor("orders", () -> shadowOf(order).peekNextStartedActivity() != null);
        assertEquals(OrderListActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
    }
}
