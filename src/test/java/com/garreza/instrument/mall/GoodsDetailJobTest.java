/*
 * Drives the goods detail page against the stub server. Each test logs in, seeds goods through
 * MallRoutes and opens the page with the goods id as an extra, then waits until the unit price
 * shows before touching anything. The tests click through the service, parameters and contact
 * dialogs and the spec sheet, and check both what the page shows and what the server's cart table
 * holds. Buying now is followed into the order confirm page through next(). The last test opens
 * the older detail page with an empty intent and checks only its banner counter.
 */
package com.garreza.instrument.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garreza.instrument.R;
import com.garreza.instrument.mine.mall.activity.EntifyOrderActivity;
import com.garreza.instrument.mine.mall.activity.MallDetailActivity;
import com.garreza.instrument.mine.mall.activity.MallDetailActivityV2;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Map;

import stubserver.MallRoutes;

/** Goods detail: detail and banner, service dialogs, the spec dialog, add to cart, buy now; the older page. */
@Config(qualifiers = "w360dp-h1000dp")
public class GoodsDetailJobTest extends MallTestBase {

    /**
     * The id goes in as a String extra. The method returns only once the price reads ￥199.0, the
     * price every goods opened here is seeded with, so later lookups see loaded data rather than
     * the empty layout.
     */
    private MallDetailActivityV2 open(int goodsId) {
        Intent intent = new Intent().putExtra("id", String.valueOf(goodsId));
        MallDetailActivityV2 detail = open(MallDetailActivityV2.class, intent);
        TextView price = detail.findViewById(R.id.p_unit);
        waitFor("detail", () -> price.getText().toString().equals("￥199.0"));
        return detail;
    }

    @Test
    public void detailDialogsAndAddToCartThenBuyNow() {
        login("13800000002", "secret2");
        seedGoods();
        // These wx and phone values are what the contact dialog later shows in tv_wx_code and
        // tv_phone.
        MallRoutes.addCustomerConf(server, "wx", "mall_service");
        MallRoutes.addCustomerConf(server, "phone", "4008001234");
        MallDetailActivityV2 detail = open(beauty);
        assertEquals("原价￥299.0", shown(detail, R.id.tv_pre_price));
        assertEquals("紧致提拉", shown(detail, R.id.desc));
        assertEquals("套装:标准,颜色:白", shown(detail, R.id.show_Specification));
        assertEquals("正品保障，七天退换", shown(detail, R.id.show_service));
        assertEquals("功率", shown(detail, R.id.show_params));
        // Gives the banner time to turn to its first page. The counter reads 1/2, matching the two
        // images seedGoods adds for beauty with type 1.
        idle(200);
        assertEquals("1/2", shown(detail, R.id.pages));
        // No cart badge shows before anything is added.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_cart_count).getVisibility());

        // Service and parameters dialogs, then the contact dialog.
        detail.findViewById(R.id.rl_service).performClick();
        // text() throws when no shown view reads 官方正品, so this line also asserts that the service
        // dialog opened with the attribute's detail text.
        TextView info = text(detail.getWindow().getDecorView(), "官方正品");
        detail.findViewById(R.id.know).performClick();
        // After the know button closes the dialog, the same view is no longer shown.
        assertTrue(!info.isShown());
        detail.findViewById(R.id.lin_service).performClick();
        assertEquals("mall_service", shown(detail, R.id.tv_wx_code));
        assertEquals("4008001234", shown(detail, R.id.tv_phone));
        detail.findViewById(R.id.close).performClick();

        // Add to cart: pink is out of stock; white deluxe is found by its two values.
        detail.findViewById(R.id.cart).performClick();
        // Option labels are searched only under the root of the sheet's add button, so text() does
        // not match labels elsewhere on the page.
        View dialog = detail.findViewById(R.id.add_cart).getRootView();
        // The sheet starts on standard and white, so it shows whiteStd's 199.0.
        assertEquals("￥199.0", shown(detail, R.id.price));
        // 粉 with standard still chosen matches pink/standard: 209.0 with 0 in stock.
        text(dialog, "粉").performClick();
        assertEquals("￥209.0", shown(detail, R.id.price));
        assertEquals("库存为0", shown(detail, R.id.error_info));
        // Adding an out-of-stock spec only shows the snackbar, and the cart table stays empty.
        detail.findViewById(R.id.add_cart).performClick();
        assertEquals("库存为0", snackbar(detail));
        assertTrue(server.table("cart").isEmpty());
        // No spec is seeded for pink deluxe, so the price keeps the last match's 209.0.
        text(dialog, "豪华").performClick();
        assertEquals("the pink deluxe is no spec: the price stays", "￥209.0", shown(detail, R.id.price));
        // White with deluxe matches whiteLux, at 259.5 with 3 in stock, and the stock error
        // disappears.
        text(dialog, "白").performClick();
        assertEquals("￥259.5", shown(detail, R.id.price));
        assertEquals("套装:豪华,颜色:白", shown(detail, R.id.selected_info));
        assertEquals(View.GONE, detail.findViewById(R.id.error_info).getVisibility());
        // One plus takes the number from 1 to 2, which the cart row's num then records.
        detail.findViewById(R.id.add).performClick();
        detail.findViewById(R.id.add_cart).performClick();
        // The badge appears only after the server answers the add, so the test waits for it rather
        // than asserting at once.
        waitFor("cart count", () -> detail.findViewById(R.id.tv_cart_count).getVisibility() == View.VISIBLE);
        assertEquals("1", shown(detail, R.id.tv_cart_count));
        Map<String, Object> cart = server.table("cart").get(0);
        assertEquals(whiteLux, ((Number) cart.get("specId")).intValue());
        assertEquals(2, ((Number) cart.get("num")).intValue());
        // Adding closes the sheet, so its button is no longer found in the activity.
        assertNull(detail.findViewById(R.id.add_cart));

        // Buy now goes on to confirm the order of the chosen spec and number.
        detail.findViewById(R.id.purchase).performClick();
        // Buy now reopens the sheet, and its confirm button starts the order page, which next()
        // then opens from the started intent.
        detail.findViewById(R.id.add_cart).performClick();
        EntifyOrderActivity order = next(detail, EntifyOrderActivity.class);
        RecyclerView lines = order.findViewById(R.id.recyclerview);
        waitFor("order lines", () -> items(lines) == 1);
        assertEquals("x2", shown(row(lines, 0), R.id.show_num));
        // 519.0 is 2 × 259.5, the white deluxe spec at the chosen number of 2.
        assertEquals("519.0", shown(order, R.id.actual_price));
    }

    /**
     * After one add to cart, the buy-now label inside the parameters dialog still reaches the
     * order page, and the earlier cart row keeps num 1.
     */
    @Test
    public void buyNowInTheParametersDialogBuysAfterAddToCart() {
        login("13800000002", "secret2");
        seedGoods();
        MallDetailActivityV2 detail = open(beauty);
        detail.findViewById(R.id.cart).performClick();
        detail.findViewById(R.id.add_cart).performClick();
        waitFor("cart count", () -> detail.findViewById(R.id.tv_cart_count).getVisibility() == View.VISIBLE);
        // The parameters dialog is opened after the add, and its buy-now label is found through
        // the whole decor view.
        detail.findViewById(R.id.rl_params).performClick();
        text(detail.getWindow().getDecorView(), "立即购买").performClick();
        detail.findViewById(R.id.add_cart).performClick();
        next(detail, EntifyOrderActivity.class);
        assertEquals(1, ((Number) server.table("cart").get(0).get("num")).intValue());
    }

    /**
     * A sheet with one group unset, or with a combination that no spec has, must add nothing to
     * the cart.
     */
    @Test
    public void aHalfOrUnmatchedChoiceAddsNothing() {
        login("13800000002", "secret2");
        seedGoods();
        MallDetailActivityV2 detail = open(beauty);
        idle(200); // the banner turns to its first page
        detail.findViewById(R.id.cart).performClick();
        View dialog = detail.findViewById(R.id.add_cart).getRootView();
        // Clicking the already chosen 标准 clears it, leaving only 颜色:白 in the summary.
        text(dialog, "标准").performClick();
        assertEquals("颜色:白", shown(detail, R.id.selected_info));
        detail.findViewById(R.id.add_cart).performClick();
        assertEquals("需要选择完整规格", snackbar(detail));
        // Deluxe with pink matches none of the three seeded specs.
        text(dialog, "豪华").performClick();
        text(dialog, "粉").performClick();
        detail.findViewById(R.id.add_cart).performClick();
        // Waits in real time, so that a late add would have reached the server before the cart is
        // checked.
        settle(300);
        assertTrue(server.table("cart").isEmpty());
    }

    /**
     * The attributes are seeded colour first while each spec's JSON lists set first, so the match
     * cannot rest on key order. The second goods has no specs at all.
     */
    @Test
    public void twoChoiceGroupsFindTheirSpecAndGoodsWithoutSpecsOpenTheSheet() {
        login("13800000002", "secret2");
        int category = MallRoutes.addCategory(server, "美容仪器");
        int goods = MallRoutes.addGoods(server, category, "导入仪", "补水", 199.0, 299.0, server.url() + "/img/g.png");
        MallRoutes.addGoodsAttr(server, goods, 2, "颜色", "颜色", "白,粉");
        MallRoutes.addGoodsAttr(server, goods, 2, "套装", "套装", "标准,豪华");
        MallRoutes.addSpec(server, goods, "{\"套装\":\"标准\",\"颜色\":\"白\"}", 199.0, 5, 1);
        int pinkLux = MallRoutes.addSpec(server, goods, "{\"套装\":\"豪华\",\"颜色\":\"粉\"}", 269.0, 5, 1);
        int bare = MallRoutes.addGoods(server, category, "面罩", "补水", 199.0, 299.0, server.url() + "/img/m.png");

        MallDetailActivityV2 detail = open(goods);
        detail.findViewById(R.id.cart).performClick();
        View dialog = detail.findViewById(R.id.add_cart).getRootView();
        // Pink then deluxe gives the pinkLux spec at 269.0.
        text(dialog, "粉").performClick();
        text(dialog, "豪华").performClick();
        assertEquals("￥269.0", shown(detail, R.id.price));
        detail.findViewById(R.id.add_cart).performClick();
        // Waits on the server's cart table itself, since this page's badge is not checked.
        waitFor("added", () -> server.table("cart").size() == 1);
        assertEquals(pinkLux, ((Number) server.table("cart").get(0).get("specId")).intValue());

        // Goods without specs: the sheet opens and has nothing to add.
        MallDetailActivityV2 plain = open(bare);
        // A goods with no specs still opens the sheet, and adding from it asks for a full choice.
        plain.findViewById(R.id.cart).performClick();
        plain.findViewById(R.id.add_cart).performClick();
        assertEquals("需要选择完整规格", snackbar(plain));
    }

    @Test
    public void olderDetailPageShowsItsBanner() {
        // Opened without an id, the older page's banner reads 1/3 once it turns to its first page.
        MallDetailActivity detail = open(MallDetailActivity.class, new Intent());
        idle(200);
        assertEquals("1/3", shown(detail, R.id.pages));
    }
}
