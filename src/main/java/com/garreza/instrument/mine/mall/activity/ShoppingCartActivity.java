/*
 * Shows the shopping cart, keeps the selection total and the select-all state in step, and sends
 * either a checkout or a delete. A refresh helper loads the cart and answers through this
 * activity's sucess, sucessEmpty and failed methods. A non-empty result replaces mCartList,
 * selects every item and builds or refreshes the adapter. Selection lives on the CartList items
 * themselves, and the adapter's select callback, the select-all button and calculateTotalPrice all
 * recompute from that flag. A right-hand text button switches the bottom bar between checkout and
 * delete mode, and deletes, failed count updates and events with code 2000 all reload the list.
 */
package com.garreza.instrument.mine.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseActivityV2;
import com.garreza.instrument.common.paging.common.SHRefreshFactory;
import com.garreza.instrument.databinding.ActivityShoppingCartBinding;
import com.garreza.instrument.mine.mall.adapter.ShoppingCartAdapter;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.community.CartList;
import com.garreza.instrument.networkService.entity.community.OrderRequestBean;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dalderio.baselibrary.paging.WZPRefreshConstant;
import com.dalderio.baselibrary.eventBusUtil.WZPEvent;
import com.dalderio.baselibrary.logger.SHLogUtil;
import com.dalderio.baselibrary.paging.refreshHelper.WZPRefreshResponseListener;
import com.dalderio.baselibrary.paging.refreshHelper.refreshHeaderAndFooterView.WZPLoadMoreFooterView;
import com.dalderio.baselibrary.paging.refreshHelper.refreshHeaderAndFooterView.WZPRefreshHeaderView;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.util.WZPItemClickListener;
import com.dalderio.sweepmenulibrary.DefaultItemDecoration;
import com.dalderio.sweepmenulibrary.lister.SwipeMenuItemClickListener;
import com.dalderio.sweepmenulibrary.swep.SwipeMenu;
import com.dalderio.sweepmenulibrary.swep.SwipeMenuBridge;
import com.dalderio.sweepmenulibrary.swep.SwipeMenuCreator;
import com.dalderio.sweepmenulibrary.swep.SwipeMenuItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ShoppingCartActivity extends CommonBaseActivityV2<ActivityShoppingCartBinding> implements WZPRefreshResponseListener<List<CartList>> {
    /**
     * Edit mode decides what the purchase button does: false opens checkout with the selected
     * items, true deletes them.
     */
    private boolean mIsEdit = false;
    /**
     * One Bundle is reused for every item click, and each click overwrites its "id".
     */
    private Bundle mGoodBundle = new Bundle();
    private TextView mLoadMsg;
    private ShoppingCartAdapter mAdapter;

    /**
     * Stays null until the first non-empty result arrives, and it is the same list object the
     * adapter shows. An empty or null result leaves the previous list in place.
     */
    private List<CartList> mCartList;
    private ArrayList<OrderRequestBean> list = new ArrayList<>();  // 选中的商品列表
    /**
     * Tracks whether every item is selected. The select-all button flips it, and the adapter's
     * select callback sets it again from the items.
     */
    private boolean mIs2SelectAll = false;

    @Override
    protected void setPageParams() {
        setActivityType(10003, R.mipmap.back_white, new String[]{"购物车", "管理"});
        setBackTip("商城");
    }

    @Override
    protected void initViews() {
        getCartListByRefresh();
        __initListener();
    }

    private void __initListener() {
        mBinding.selectAll.setOnClickListener(this);
        mBinding.purchase.setOnClickListener(this);
    }

    @Override
    protected void processRightTextViewClick(TextView v) {
        // Leaving edit mode brings back the tag and the price and relabels the button "结算".
        // Entering edit mode hides them and relabels it "删除".
        if (mIsEdit) {
            updateRightTextView("管理");
            mBinding.tvTag.setVisibility(View.VISIBLE);
            mBinding.showPice.setVisibility(View.VISIBLE);
            mBinding.purchase.setText("结算");
            mIsEdit = false;
        } else {
            updateRightTextView("完成");
            mBinding.tvTag.setVisibility(View.GONE);
            mBinding.showPice.setVisibility(View.GONE);
            mBinding.purchase.setText("删除");
            mIsEdit = true;
        }
    }

    @Override
    protected void processOnClickListener(View v) {
        super.processOnClickListener(v);
        switch (v.getId()) {
            case R.id.purchase: { // 点击结算
                // In edit mode the button deletes instead of checking out; -1 tells
                // deleteeCartGoods to remove every selected item once the user confirms.
                if (mIsEdit) {
                    // 删除选中的商品
                    ConfirmPopupView confirmPopupView = new XPopup.Builder(this).asConfirm("提示", "确定要删除吗？", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            deleteeCartGoods(-1);
                        }
                    }, null, false);
                    confirmPopupView.getConfirmTextView().setTextColor(ContextCompat.getColor(ShoppingCartActivity.this, R.color.color_ff6cab));
                    confirmPopupView.show();
                    return;
                }
                // The list is cleared first so that a second checkout does not carry items from
                // the first one. Each selected item becomes a bean holding its id, its spec id and
                // its count as a string.
                list.clear();
                // 把选中的情况处理下，去除掉多余字段
                for (CartList cart : mCartList) {
                    if (cart.isSelected()) {
                        list.add(new OrderRequestBean(cart.getId(), cart.getSpecId(), cart.getNum() + ""));
                    }
                }
                // With nothing selected, the user gets a snackbar and no page opens.
                if (list.size() == 0) {
                    WZPSnackbarUtils.showSnackbar(mBinding.showPice, "请选择货物");
                    return;
                }
                // 选中的货物传给下一页面
                Bundle bundle = new Bundle();
                // The chosen items and a from-cart flag go to EntifyOrderActivity under "goods"
                // and "isFromCart".
                bundle.putParcelableArrayList("goods", list);
                bundle.putBoolean("isFromCart", true);
                enterActivity(bundle, EntifyOrderActivity.class);
            }
            break;
            case R.id.select_all: { // 点击全选
                // Returns early when no cart has loaded yet or the cart is empty, so a null
                // mCartList is never iterated here.
                if (this.mCartList == null || mCartList.size() == 0) return;
                // Sets every item to the opposite of the current flag. For example, with
                // mIs2SelectAll false, one click selects all items and the label becomes "全不选".
                boolean is2Select = !mIs2SelectAll;
                for (CartList l : mCartList) {
                    l.setSelected(is2Select);
                }
                // 由于全部选中和全部未选中v页面显示不一样，在循环外面做处理
                mIs2SelectAll = is2Select;
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }

                // 更新状态显示
                if (mIs2SelectAll) {
                    mBinding.selectAll.setBackground(ContextCompat.getDrawable(this, R.mipmap.pay_select_2));
                    mBinding.tvSelectAll.setText("全不选");
                } else {
                    mBinding.selectAll.setBackground(ContextCompat.getDrawable(this, R.mipmap.pay_unselect));
                    mBinding.tvSelectAll.setText("全选");
                }

                // 更新选中价钱 (none chosen reads "￥0.0")
                calculateTotalPrice();
            }
            break;
        }
    }

    private void __setAdapter() {
        // The adapter, layout manager, divider, swipe menu, footer and listeners are set up only
        // on the first call. Later calls just hand the current mCartList to the adapter and
        // redraw.
        if (mAdapter == null) {
            mAdapter = new ShoppingCartAdapter(this, mCartList);
            mBinding.swipeTarget.setLayoutManager(new LinearLayoutManager(this));
            mBinding.swipeTarget.setAdapter(mAdapter);
            mBinding.swipeTarget.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.color_F9F9F9), -1, ScreenUtils.dip2px(this, 10)));
            mAdapter.setSwipeMenuCreator(swipeMenuCreator);
            mAdapter.setSwipeMenuItemClickListener(mMenuItemClickListener);
            // This footer sets mLoadMsg, which sucess uses right after this method, so the footer
            // has to be added during the first adapter setup.
            __addRefreshBottom();
            mAdapter.setSeletcListener(new ShoppingCartAdapter.SelectListener() {
                @Override
                public void select() {
                    // The total is worked out once by calculateTotalPrice and again in the loop
                    // below, which writes the same text to showPice. The loop also decides the
                    // select-all state: with three items of which two are selected, isSelectAll
                    // ends up false and the label reads "全选".
                    ShoppingCartActivity.this.calculateTotalPrice();
                    BigDecimal bigDecimal = BigDecimal.valueOf(0);
                    // 重新计算一下多选未选中状态显示
                    boolean isSelectAll = true;
                    for (CartList cart : mCartList) {
                        // The flag can only go from true to false, at the first unselected item,
                        // so any single unselected item clears select-all.
                        if (!cart.isSelected() && isSelectAll) {
                            isSelectAll = false;
                        }
                        if (cart.isSelected()) {
                            BigDecimal price = BigDecimal.valueOf(cart.getGoods().getPrice());
                            bigDecimal = bigDecimal.add(price.multiply(BigDecimal.valueOf(cart.getNum())));
                        }
                    }
                    mIs2SelectAll = isSelectAll;
                    mBinding.showPice.setText("￥" + bigDecimal.doubleValue());
                    if (isSelectAll) {
                        mBinding.selectAll.setBackground(ContextCompat.getDrawable(ShoppingCartActivity.this, R.mipmap.pay_select_2));
                        mBinding.tvSelectAll.setText("全不选");
                    } else {
                        mBinding.selectAll.setBackground(ContextCompat.getDrawable(ShoppingCartActivity.this, R.mipmap.pay_unselect));
                        mBinding.tvSelectAll.setText("全选");
                    }
                }

                @Override
                public void changeNum(CartList cartList) {
                    // When isStill1() is true, no update request is sent for this item.
                    if (cartList.isStill1()) return;
                    ShoppingCartActivity.this.updateCartGoodsCounts(cartList);
                }
            });
            mAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The tapped item's goods id is passed as a string under "id" to
                    // MallDetailActivityV2.
                    int goodId = mCartList.get(position).getGoods().getId();
                    mGoodBundle.putString("id", "" + goodId);
                    enterActivity(mGoodBundle, MallDetailActivityV2.class);
                }
            });
        } else {
            mAdapter.setData(mCartList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds price times count for each selected item in BigDecimal and converts to double only to
     * build the label. For example, one item at 10 with count 3 and one at 5 with count 2 give 40,
     * shown as "￥40.0".
     */
    private void calculateTotalPrice() {
        BigDecimal bigDecimal = BigDecimal.valueOf(0);
        for (CartList cart : mCartList) {
            if (!cart.isSelected()) continue;
            BigDecimal price = BigDecimal.valueOf(cart.getGoods().getPrice());
            bigDecimal = bigDecimal.add(price.multiply(BigDecimal.valueOf(cart.getNum())));
        }
        double price = bigDecimal.doubleValue();
        mBinding.showPice.setText("￥" + price);
    }

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // The right menu gets a 10dp white spacer at index 0 and the 70dp delete item at index
            // 1; the click listener acts only on index 1.
            int width = ScreenUtils.dip2px(ShoppingCartActivity.this, 10);
            SwipeMenuItem closeItem = new SwipeMenuItem(ShoppingCartActivity.this)
                    .setBackground(R.color.white)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            SwipeMenuItem tvItem = new SwipeMenuItem(ShoppingCartActivity.this)
                    .setBackground(R.drawable.selector_swip_del)
                    .setText("删除")
                    .setTextColor(ContextCompat.getColor(ShoppingCartActivity.this, R.color.white))
                    .setTextSize(13)
                    .setWidth(ScreenUtils.dip2px(ShoppingCartActivity.this, 70))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            rightMenu.addMenuItem(closeItem);
            rightMenu.addMenuItem(tvItem);
        }
    };

    /**
     * Looks up the header and footer views on every call, but builds the refresh helper only once
     * and passes this activity as its response listener. Each call then requests an automatic
     * refresh, which is why reloads and retries all go through this method.
     */
    private void getCartListByRefresh() {
        WZPRefreshHeaderView refreshHeaderView = findViewById(R.id.swipe_refresh_header);
        WZPLoadMoreFooterView moreFooterView = findViewById(R.id.swipe_load_more_footer);
        if (mRefreshHelper == null) {
            mRefreshHelper = SHRefreshFactory.create(SHRefreshFactory.RefreshEnum.re_cart, this);
            mRefreshHelper.setViews(mBinding.swipeToLoadLayout, mBinding.swipeTarget, refreshHeaderView, moreFooterView, this);
        }
        refreshHeaderView.setRefreshKey("re_cart");
        // 设置自动刷新
        mRefreshHelper.setAutoRefresh();
    }

    @Override
    public void sucess(List<CartList> result, boolean hasMore, boolean isFirstReqest, Date now) {
        showLoadSuccess(mBinding.swipeToLoadLayout);
        // A non-empty result replaces the cart and selects every item, so the first view shows all
        // items chosen and the full total.
        if (result != null && result.size() > 0) {
            mCartList = result;
            BigDecimal bigDecimal = BigDecimal.valueOf(0);
            for (CartList cart : result) {
                cart.setSelected(true);
                BigDecimal price = BigDecimal.valueOf(cart.getGoods().getPrice());
                bigDecimal = bigDecimal.add(price.multiply(BigDecimal.valueOf(cart.getNum())));
            }
            // 由于全部选中和全部未选中v页面显示不一样，在循环外面做处理
            mBinding.selectAll.setBackground(ContextCompat.getDrawable(this, R.mipmap.pay_select_2));
            mBinding.tvSelectAll.setText("全不选");
            mIs2SelectAll = true;
            mBinding.showPice.setText("￥" + bigDecimal.doubleValue());
        }
        // Has to run before mLoadMsg is used, because the first adapter setup is what creates
        // mLoadMsg.
        __setAdapter();
        // The footer is shown in both cases: without more data it shows the load_more_msg string,
        // otherwise "查看更多".
        if (!hasMore) {  // 没有更多数据了
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText(getResources().getString(R.string.load_more_msg));
        } else {
            mLoadMsg.setVisibility(View.VISIBLE);
            mLoadMsg.setText("查看更多");
        }
        mBinding.bottomControl.setVisibility(View.VISIBLE);
    }

    @Override
    public void sucessEmpty(int returnTag) {
        // An empty later page (LOADMORE) only ends loading more; the list stays.
        if (returnTag == WZPRefreshConstant.LOADMORE) return;
        // Any empty result other than LOADMORE drops out of edit mode and hides the bottom bar,
        // because there is nothing left to pay for or delete.
        updateRightTextView("管理");
        mBinding.tvTag.setVisibility(View.VISIBLE);
        mBinding.showPice.setVisibility(View.VISIBLE);
        mBinding.purchase.setText("结算");
        mBinding.bottomControl.setVisibility(View.GONE);
        mIsEdit = false;
        if (returnTag == WZPRefreshConstant.REFRESH_EMPTY) {
            showEmpty(mBinding.swipeToLoadLayout, true);
        }
        // If no adapter has been built, mCartList may still be null, so this returns before
        // clearing it.
        if (mAdapter == null) return;
        // Clears the list in place. Because the adapter was given this same list, the redraw in
        // __setAdapter shows an empty cart.
        mCartList.clear();
        __setAdapter();
        if (mLoadMsg != null) {
            mLoadMsg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onLoadRetry() {
        getCartListByRefresh();
    }

    @Override
    public void failed(int retrunTag, String errorMsg) {
        // failed shows the error and the retry state; a retry comes back through onLoadRetry and
        // reloads the cart.
        WZPSnackbarUtils.showSnackbar(mBinding.swipeTarget, errorMsg);
        showLoadFailed(mBinding.swipeToLoadLayout, true);
    }

    private void __addRefreshBottom() {
        // The footer is inflated against the RecyclerView for its layout params but not attached,
        // because addFooterView adds it.
        View view = LayoutInflater.from(this).inflate(R.layout.refresh_layout, mBinding.swipeTarget, false);
        mBinding.swipeTarget.addFooterView(view);
        mLoadMsg = view.findViewById(R.id.show);
    }

    /**
     * Sends the item's id together with the count the item currently holds, then recomputes the
     * total once the server accepts it.
     */
    private void updateCartGoodsCounts(CartList cartList) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", cartList.getId());
        map.put("num", cartList.getNum());

        mNetworkService.baseRequest2Obj(UrlConfig.updateCartGoods, map, String.class, new NetworkService.NetworkServiceListener<String>() {
            @Override
            public void success(String data) {
                calculateTotalPrice();
            }

            @Override
            public void falied(int retrunTag, String errorMsg) {
                SHLogUtil.i("", errorMsg);
                WZPSnackbarUtils.showSnackbar(mBinding.showPice, errorMsg);
                // Reload so each item shows the count the server holds.
                getCartListByRefresh();
            }
        });
    }

    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu closes before the confirm dialog appears.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            // 减去头部数量得到数据中的位置
            int adapterPosition = menuBridge.getAdapterPosition() - mBinding.swipeTarget.getHeadView();
            int menuPosition = menuBridge.getPosition();
            if (direction == -1) {
                // Index 1 is the delete item built in onCreateMenu; a tap on the spacer at index 0
                // does nothing.
                if (menuPosition == 1) {
                    ConfirmPopupView confirmPopupView = new XPopup.Builder(ShoppingCartActivity.this).asConfirm("提示", "确定要删除吗？", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The data position is captured when the menu is tapped and used only
                            // after the user confirms.
                            deleteeCartGoods(adapterPosition);
                        }
                    }, null, false);
                    confirmPopupView.getConfirmTextView().setTextColor(ContextCompat.getColor(ShoppingCartActivity.this, R.color.color_ff6cab));
                    confirmPopupView.show();
                }
            }
        }
    };

    /**
     * With -1, every selected item is deleted; any other value deletes the single item at that
     * list index. When nothing is collected, no request is sent.
     */
    private void deleteeCartGoods(int adapterPosition) {
        List<CartList> cartLists = new ArrayList<>();
        if (adapterPosition == -1) { // 删除所有选中项
            for (CartList c : mCartList) {
                if (c.isSelected()) {
                    cartLists.add(c);
                }
            }
        } else {
            cartLists.add(mCartList.get(adapterPosition));
        }
        if (cartLists.size() == 0) return;
        super.baseRequest();
        // The CartList objects themselves are sent as the request body.
        mNetworkService.baseRequest2Obj(UrlConfig.deleteCartGoods, cartLists, String.class, new NetworkService.NetworkServiceListener<String>() {
            @Override
            public void success(String data) {
                // After a successful delete, the cart is reloaded and the total is recalculated.
                getCartListByRefresh();
                calculateTotalPrice();
            }

            @Override
            public void falied(int retrunTag, String errorMsg) {
                // A failed delete is only logged, and the list stays as it was.
                SHLogUtil.i("", errorMsg);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SHLogUtil.i("singleTask", "购物车");

    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true lets receiveEvent get events.
        return true;
    }

    @Override
    protected void receiveEvent(WZPEvent event) {
        // Only events with code 2000 reload the cart, and all other codes are ignored.
        if (event.getCode() == 2000) {
            getCartListByRefresh();
        }
    }

}
