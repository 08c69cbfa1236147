/*
 * Seeds goods and a twelve-row cart (the instrument, the serum, and the samples from seedSamples),
 * opens ShoppingCartActivity, and follows the total shown in show_pice. The first test loads the
 * second page, changes the choice and quantities, deletes through the swipe menu, and settles into
 * an order whose price matches the cart. The second test removes the second page's rows on the
 * server, so that loading more returns nothing.
 */
package com.garreza.instrument.mall;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garreza.instrument.R;
import com.garreza.instrument.mine.mall.activity.EntifyOrderActivity;
import com.garreza.instrument.mine.mall.activity.ShoppingCartActivity;

import org.junit.Test;

import stubserver.StubServer;

/** The cart: pages, select, quantity, delete by the swipe menu, the total, settle. */
public class CartJobTest extends MallTestBase {

    /**
     * Each test sets this before total() or the other helpers read it.
     */
    private ShoppingCartActivity cart;

    private String total() {
        return shown(cart, R.id.show_pice);
    }

    /**
     * num reads the server's row, not the screen.
     */
    private int num(int cartRow) {
        return ((Number) server.table("cart").get(cartRow).get("num")).intValue();
    }

    @Test
    public void pagesSelectsChangesDeletesAndSettles() {
        StubServer.Account user = login("13800000003", "secret3");
        seedGoods();
        inCart(user, beauty, whiteLux, 1);
        inCart(user, serum, serumSpec, 2);
        for (int[] sample : seedSamples()) {
            inCart(user, sample[0], sample[1], 1);
        }
        cart = open(ShoppingCartActivity.class, new Intent());
        RecyclerView list = cart.findViewById(R.id.swipe_target);
        waitFor("first page", () -> items(list) == 10);
        assertEquals("the spec's price", "￥259.5", shown(row(list, 0), R.id.price));
        // 436.3 covers the ten loaded rows, all chosen; the second page adds 0.2, giving 436.5.
        assertEquals("all chosen", "￥436.3", total());
        assertEquals("全不选", shown(cart, R.id.tv_select_all));

        // setLoadingMore(true) runs the load-more path that a scroll to the end would run.
        cart.mBinding.swipeToLoadLayout.setLoadingMore(true);
        waitFor("second page", () -> total().equals("￥436.5"));

        // Leave the instrument out, one serum more.
        row(list, 0).findViewById(R.id.rl_select).performClick();
        // Leaving out the 259.5 instrument gives 436.5 - 259.5 = 177.0.
        assertEquals("￥177.0", total());
        assertEquals("全选", shown(cart, R.id.tv_select_all));
        row(list, 1).findViewById(R.id.add).performClick();
        // One serum more adds 88.0 (265.0 - 177.0) and raises the server's num from 2 to 3.
        waitFor("new total", () -> total().equals("￥265.0"));
        assertEquals(3, num(1));
        row(list, 2).findViewById(R.id.reduce).performClick();
        // The sample already at 1 stays at 1 when reduced.
        assertEquals("1", shown(row(list, 2), R.id.show_counts));

        // Delete the first sample through its swipe menu.
        ViewGroup menu = (ViewGroup) ((ViewGroup) row(list, 2)).getChildAt(1);
        menu.getChildAt(1).performClick();
        text(cart.getWindow().getDecorView(), "确定").performClick();
        waitFor("reloaded", () -> total().equals("￥524.3"));
        // The server keeps 11 of the 12 rows.
        assertEquals(11, server.table("cart").size());

        // Nothing chosen settles nothing; all chosen again sums as before.
        cart.findViewById(R.id.select_all).performClick();
        // select_all toggles: with everything chosen, a tap clears the whole choice.
        assertEquals("￥0.0", total());
        cart.findViewById(R.id.purchase).performClick();
        assertEquals("请选择货物", snackbar(cart));
        cart.findViewById(R.id.select_all).performClick();
        assertEquals("￥524.3", total());

        // The instrument and the samples, without the serum: the order costs what the cart shows.
        row(list, 1).findViewById(R.id.rl_select).performClick();
        // Leaving out the three serums (3 × 88.0 = 264.0) gives 524.3 - 264.0 = 260.3.
        assertEquals("￥260.3", total());
        cart.findViewById(R.id.purchase).performClick();
        EntifyOrderActivity order = next(cart, EntifyOrderActivity.class);
        RecyclerView lines = order.findViewById(R.id.recyclerview);
        waitFor("order lines", () -> items(lines) == 9);
        // The order page shows the same amount without the currency sign.
        assertEquals("260.3", shown(order, R.id.actual_price));
    }

    @Test
    public void anEmptyLastPageKeepsTheList() {
        StubServer.Account user = login("13800000003", "secret3");
        seedGoods();
        inCart(user, beauty, whiteLux, 1);
        inCart(user, serum, serumSpec, 2);
        for (int[] sample : seedSamples()) {
            inCart(user, sample[0], sample[1], 1);
        }
        cart = open(ShoppingCartActivity.class, new Intent());
        RecyclerView list = cart.findViewById(R.id.swipe_target);
        waitFor("first page", () -> items(list) == 10);

        // The last two leave the cart elsewhere before the user scrolls on: the second page comes back empty.
        server.table("cart").subList(10, 12).clear();
        cart.mBinding.swipeToLoadLayout.setLoadingMore(true);
        // Load-more being switched off marks the end; the ten rows, the total and the bottom bar
        // must stay as they were.
        waitFor("no more", () -> !cart.mBinding.swipeToLoadLayout.isLoadMoreEnabled());
        assertEquals(10, items(list));
        assertEquals("￥436.3", total());
        assertEquals(View.VISIBLE, cart.mBinding.bottomControl.getVisibility());
    }
}
