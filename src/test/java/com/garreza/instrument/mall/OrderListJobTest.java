/*
 * Checks the orders page against orders made on the stub server. submitOrder posts them as the
 * confirm page would, and markPaid sets them paid. The tests switch tabs on the view pager and
 * wait on each tab's count of data rows. Refunding, confirming receipt and paying through the
 * WeChat entry are each followed by a check of the order's status on the server and of the tab it
 * now shows in. The Alipay path is shown only not to pay in this environment.
 */
package com.garreza.instrument.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderio.baselibrary.paging.recyclerviewRefresh.SwipeToLoadLayout;
import com.garreza.instrument.R;
import com.garreza.instrument.mine.mall.activity.OrderDetailActivity;
import com.garreza.instrument.mine.mall.activity.OrderListActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** The orders by status, paged; refund, receipt and pay move an order to its tab; the order detail. */
public class OrderListJobTest extends MallTestBase {

    /**
     * Returns the status of the order with this number in the server's orders table, or -1 when no
     * order has it.
     */
    private int status(String orderNo) {
        for (Map<String, Object> o : orders()) {
            if (orderNo.equals(o.get("orderNo"))) {
                return ((Number) o.get("status")).intValue();
            }
        }
        return -1;
    }

    /**
     * Strips the label prefix from the shown order number, so it compares directly with
     * submitOrder's answer.
     */
    private static String no(RecyclerView list, int position) {
        return shown(row(list, position), R.id.order_no).replace("订单编号：", "");
    }

    /**
     * ordersTab reads the fragment of the current tab, so the tab is switched first, without
     * animation. The method then waits until that list holds exactly the given number of data
     * rows.
     */
    private static RecyclerView show(OrderListActivity page, int tab, int rows) {
        page.mBinding.viewpager.setCurrentItem(tab, false);
        RecyclerView list = ordersTab(page, tab);
        waitFor(rows + " orders in tab " + tab, () -> items(list) == rows);
        return list;
    }

    @Test
    public void tabsPageAndRefundAndReceiptMoveOrders() throws Exception {
        StubServer.Account user = login("13800000006", "secret6");
        seedGoods();
        int home = address(user, "张三", "广州市", 1);
        List<String> unpaid = new ArrayList<>();
        // Twelve orders, newest first: receive, refund, then unpaid 9 down to 0. The first page of
        // ten ends at unpaid 2, and the second page brings unpaid 1 and 0.
        for (int i = 0; i < 10; i++) {
            unpaid.add(submitOrder(home, serumSpec, 1));
        }
        String refund = submitOrder(home, whiteStd, 1);
        String receive = submitOrder(home, whiteStd, 2);
        // Alipay is channel 2 and WeChat is 1. markPaid sets status 1 on both, so both list under
        // tab 2.
        markPaid(refund, "2");
        markPaid(receive, "1");

        OrderListActivity page = open(OrderListActivity.class, new Intent().putExtra("orderIndex", 0));
        RecyclerView all = ordersTab(page, 0);
        waitFor("first page", () -> items(all) == 10);
        // The last submitted order, receive, is row 0.
        assertEquals("newest first", receive, no(all, 0));
        ((SwipeToLoadLayout) all.getParent()).setLoadingMore(true);
        waitFor("second page", () -> items(all) == 12);
        assertEquals(unpaid.get(0), no(all, 11));

        RecyclerView unpaidTab = show(page, 1, 10);
        // Unpaid rows offer pay but not refund.
        assertEquals(View.VISIBLE, row(unpaidTab, 0).findViewById(R.id.to_pay).getVisibility());
        assertEquals(View.GONE, row(unpaidTab, 0).findViewById(R.id.to_return).getVisibility());

        RecyclerView paid = show(page, 2, 2);
        // Row 1 is refund, the older of the two paid orders.
        assertEquals("待发货", shown(row(paid, 1), R.id.order_status));
        row(paid, 1).findViewById(R.id.to_return).performClick();
        text(page.getWindow().getDecorView(), "确定").performClick();
        // Confirming the refund sets status 3 and drops the order from the paid tab.
        waitFor("refund asked", () -> items(paid) == 1);
        assertEquals(3, status(refund));
        // The remaining row is receive. Confirming receipt sets status 4 and empties the tab.
        row(paid, 0).findViewById(R.id.entify_receive).performClick();
        text(page.getWindow().getDecorView(), "确定").performClick();
        waitFor("received", () -> items(paid) == 0);
        assertEquals(4, status(receive));

        RecyclerView received = show(page, 3, 1);
        assertEquals(receive, no(received, 0));
        assertEquals("完成", shown(row(received, 0), R.id.order_status));
    }

    @Test
    public void backToTheFirstTabListsItsOrdersAgain() throws Exception {
        StubServer.Account user = login("13800000007", "secret7");
        seedGoods();
        String made = submitOrder(address(user, "张三", "广州市", 1), serumSpec, 1);
        OrderListActivity page = open(OrderListActivity.class, new Intent().putExtra("orderIndex", 0));
        // Swiped through to the last tab (the unpaid order shows in the first two), then straight back.
        for (int tab = 0; tab <= 4; tab++) {
            show(page, tab, tab < 2 ? 1 : 0);
        }
        assertEquals(made, no(show(page, 0, 1), 0));
    }

    @Test
    public void payFromTheListAndTheDetail() throws Exception {
        StubServer.Account user = login("13800000007", "secret7");
        seedGoods();
        int home = address(user, "张三", "广州市", 1);
        String first = submitOrder(home, serumSpec, 2);
        String second = submitOrder(home, whiteStd, 1);

        // From the list, by WeChat: not installed, the user gives up; the order stays unpaid.
        OrderListActivity page = open(OrderListActivity.class, new Intent().putExtra("orderIndex", 1));
        // Two unpaid orders, newest first, so row 1 is first.
        RecyclerView unpaid = show(page, 1, 2);
        row(unpaid, 1).findViewById(R.id.to_pay).performClick();
        page.findViewById(R.id.rl_wechat_pay).performClick();
        page.findViewById(R.id.submit).performClick();
        // The server records channel 1 on the order once the pay request arrives; orders().get(0)
        // is first.
        waitFor("pay request", () -> "1".equals(orders().get(0).get("payChannel")));
        // Settles in real time, so the request's answer reaches the app before WeChat's reply is
        // delivered.
        settle(300);
        // A cancelled answer shows 支付取消 and leaves the order at status 0.
        weChatPayAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("支付取消", snackbar(page));
        assertEquals(0, status(first));

        // Paid once the server knows: WeChat's answer refreshes the list and the order leaves the unpaid tab.
        markPaid(first, "1");
        weChatPayAnswers(BaseResp.ErrCode.ERR_OK);
        waitFor("paid order gone", () -> items(unpaid) == 1);

        // The detail of the other one: Alipay cannot pay here, WeChat (once the server knows) can; then the receipt.
        row(unpaid, 0).performClick();
        OrderDetailActivity detail = next(page, OrderDetailActivity.class);
        TextView state = detail.findViewById(R.id.order_status);
        waitFor("detail", () -> state.getText().toString().equals("待支付"));
        assertEquals(second, shown(detail, R.id.tv_show_order_no));
        assertEquals("张三", shown(detail, R.id.name));
        // 199.0 is one whiteStd at its seeded price.
        assertEquals("199.0", detail.mBinding.realPay.getText().toString());
        // Submitting with no WeChat choice records channel 2, Alipay. Even after two seconds of
        // settling, the order stays unpaid.
        detail.findViewById(R.id.to_pay).performClick();
        detail.findViewById(R.id.submit).performClick();
        waitFor("pay request", () -> "2".equals(orders().get(1).get("payChannel")));
        settle(2000);
        assertEquals("the Alipay SDK cannot pay here", 0, status(second));

        detail.findViewById(R.id.to_pay).performClick();
        detail.findViewById(R.id.rl_wechat_pay).performClick();
        detail.findViewById(R.id.submit).performClick();
        waitFor("pay request", () -> "1".equals(orders().get(1).get("payChannel")));
        settle(300);
        // Marked paid before WeChat's OK, so the detail's refresh reads 待发货.
        markPaid(second, "1");
        weChatPayAnswers(BaseResp.ErrCode.ERR_OK);
        waitFor("paid", () -> state.getText().toString().equals("待发货"));
        // Once the order is paid, the receipt button shows. Confirming it sets status 4 and hides
        // the bottom controls.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.entify).getVisibility());
        detail.findViewById(R.id.entify).performClick();
        text(detail.getWindow().getDecorView(), "确定").performClick();
        waitFor("received", () -> state.getText().toString().equals("完成"));
        assertEquals(4, status(second));
        // Channel 1 shows as 微信, and the pay number is markPaid's "P" followed by the order
        // number.
        assertEquals("the way it was paid", "微信", shown(detail, R.id.pay_channel));
        assertEquals("P" + second, shown(detail, R.id.pay_no));
        assertTrue(detail.findViewById(R.id.bottom_control).getVisibility() == View.GONE);
    }
}
