/*
 * Shows the user's orders as five swipeable pages with a tab strip above them. __initViewpager
 * installs an adapter that builds one OrderFragment per page and tells it its page index.
 * __initTablayout then links the tabs to those pages and labels them from titles. initViews calls
 * these two steps in that order and then opens the page given by the launching intent.
 */
package com.garreza.instrument.mine.mall.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseActivityV2;
import com.garreza.instrument.databinding.ActivityOrderListBinding;
import com.garreza.instrument.mine.mall.OrderFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends CommonBaseActivityV2<ActivityOrderListBinding> {

    /**
     * The tab order follows this array, and its length also sets the page count through the
     * adapter's fragments array.
     */
    private String[] titles = {"全部", "待付款", "待收货", "已收货", "关闭"};
    List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void setPageParams() {
        setActivityType(10003, R.mipmap.back_white, new String[]{"订单列表"});
        setBackTip("个人中心");
    }

    @Override
    protected void initViews() {
        __initViewpager();
        __initTablayout();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when "orderIndex" is absent, so such an intent opens the first tab,
            // "全部".
            int orderIndex = bundle.getInt("orderIndex");
            mBinding.viewpager.setCurrentItem(orderIndex);
        }
    }

    private void __initViewpager() {
        mBinding.viewpager.setOffscreenPageLimit(1);
        // The adapter must be in place before __initTablayout runs, because
        // TabLayoutMediator.attach fails on a ViewPager2 that has no adapter.
        mBinding.viewpager.setAdapter(new MyFragmentStateAdapter(this));
    }

    private void __initTablayout() {
        TabLayoutMediator mediator = new TabLayoutMediator(mBinding.tablayout, mBinding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                // position runs from 0 to getItemCount() - 1, and that count equals titles.length,
                // so the index is always in range.
                tab.setText(titles[position]);
            }
        });
        mediator.attach();
        mBinding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
    }


    class MyFragmentStateAdapter extends FragmentStateAdapter {

        /**
         * Holds the latest fragment built for each tab; createFragment builds a new instance each
         * time the pager asks for a position.
         */
        Fragment[] fragments = new Fragment[titles.length];

        public MyFragmentStateAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public Fragment createFragment(int position) {
            Bundle bundle = new Bundle();
            // OrderFragment receives its tab index under "pos".
            bundle.putInt("pos", position);
            OrderFragment orderFragment = new OrderFragment();
            orderFragment.setArguments(bundle);
            fragments[position] = orderFragment;
            return orderFragment;
        }

        @Override
        public int getItemCount() {
            // Both this count and the array length come from titles.length, so there are five
            // pages.
            return fragments.length;
        }
    }
}
