/*
 * Opens the mall list on the two seeded categories and checks its rows. It then checks that
 * tapping a goods row, a banner picture and the cart icon each start the expected activity.
 * Started intents are read from Robolectric's shadow of the list activity, so none of those pages
 * is created.
 */
package com.garreza.instrument.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garreza.instrument.R;
import com.garreza.instrument.mine.mall.activity.MallDetailActivityV2;
import com.garreza.instrument.mine.mall.activity.MallListActivity;
import com.garreza.instrument.mine.mall.activity.ShoppingCartActivity;

import org.junit.Test;

/** The mall list: banner, categories with their goods, a goods item opens its detail, the cart entry the cart. */
public class MallListJobTest extends MallTestBase {

    @Test
    public void showsCategoriesAndGoodsAndOpensDetailAndCart() {
        login("13800000001", "secret1");
        seedGoods();
        MallListActivity mall = open(MallListActivity.class, new Intent());
        RecyclerView list = mall.findViewById(R.id.mall_recyclerview);
        // Four rows: each category row is followed by its one goods.
        waitFor("goods", () -> items(list) == 4);

        assertEquals("美容仪器", shown(row(list, 0), R.id.category_name));
        assertEquals("射频美容仪", shown(row(list, 1), R.id.good_name));
        // The list price has a space after ￥, unlike the detail page's price.
        assertEquals("￥ 199.0", shown(row(list, 1), R.id.good_price));
        assertEquals("护肤", shown(row(list, 2), R.id.category_name));
        assertEquals("修护精华", shown(row(list, 3), R.id.good_name));

        row(list, 3).performClick();
        Intent detail = shadowOf(mall).getNextStartedActivity();
        assertEquals(MallDetailActivityV2.class.getName(), detail.getComponent().getClassName());
        // The goods id travels as a String extra.
        assertEquals(String.valueOf(serum), detail.getStringExtra("id"));

        // The banner: the first ad opens its goods, the second (no goods) nothing.
        ViewPager2 pager = (ViewPager2) mall.mBinding.banner.getBannerViewpager().getChildAt(0);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // Positions 1 and 2 hold the two seeded ads in order. Jumping without smooth scrolling
        // makes each page's row available at once.
        pager.setCurrentItem(1, false);
        page(pages, 1).performClick();
        assertEquals(String.valueOf(beauty), shadowOf(mall).getNextStartedActivity().getStringExtra("id"));
        pager.setCurrentItem(2, false);
        page(pages, 2).performClick();
        // The ad seeded with goods id 0 starts nothing.
        assertEquals(null, shadowOf(mall).getNextStartedActivity());

        mall.findViewById(R.id.right_iv).performClick();
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(mall).getNextStartedActivity().getComponent().getClassName());
    }

    /** The picture a banner page holds. */
    private static View page(RecyclerView pages, int position) {
        // The picture is taken as the last child of the page's container.
        ViewGroup container = row(pages, position).findViewById(com.dalderio.viewpager2.library.R.id.rl_container);
        return container.getChildAt(container.getChildCount() - 1);
    }
}
