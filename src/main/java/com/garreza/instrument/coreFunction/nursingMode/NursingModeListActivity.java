/*
 * Lists recommended and custom skin-care combos, opens one in detail, adds custom combos up to a
 * limit and deletes them through a swipe menu. request2Publish loads the list into the nurseCombos
 * field, and __setAdapter builds the adapter on the first load and refreshes it after that.
 * Returning with RESULT_OK from CustomNursingModeListActivity under request code 10086, or a
 * successful delete, reloads the whole list. A row click passes the combo id and type to
 * NursingModeDetailActivity.
 */
package com.garreza.instrument.coreFunction.nursingMode;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseActivityV2;
import com.garreza.instrument.coreFunction.nursingMode.adapter.NursingModeAdapter;
import com.garreza.instrument.databinding.ActivityNursingModeListBinding;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.core.NurseCombos;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.util.WZPItemClickListener;
import com.dalderio.sweepmenulibrary.lister.SwipeMenuItemClickListener;
import com.dalderio.sweepmenulibrary.swep.SwipeMenuBridge;
import com.dalderio.sweepmenulibrary.swep.SwipeMenuCreator;
import com.dalderio.sweepmenulibrary.swep.SwipeMenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 随选护肤列表
 */

public class NursingModeListActivity extends CommonBaseActivityV2<ActivityNursingModeListBinding> {

    private NursingModeAdapter mAdapter;
    /**
     * Shared by every row click. customId and NurseCombos are removed first and customType is
     * overwritten, so no value from an earlier click is passed on.
     */
    private Bundle mBundle = new Bundle();
    /**
     * Filled in place by request2Publish and passed to the adapter, so the adapter and the
     * row-click lookup use this same list object.
     */
    private List<NurseCombos> nurseCombos = new ArrayList<>();

    @Override
    protected void setPageParams() {
        setActivityType(10003, R.mipmap.ic_back_white, new String[]{"护肤推荐"});
        setBackTip("首页");
    }

    @Override
    protected void initViews() {
        request2Publish();
        mBinding.bottomBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.bottom_btn) {
            // Counts the combos of type 2. At 3 or more the add is refused with a toast; for
            // example, with two custom combos the picker still opens.
            int customCount = 0;
            if (null != nurseCombos) {
                for (NurseCombos mCombos : nurseCombos) {
                    if (mCombos.getType() == 2) {
                        customCount++;
                    }
                }
            }
            if (customCount >= 3) {
                ToastUtils.showShort("最多添加三个自定义模式，可以左滑删除");
            } else {
                // Request code 10086 is matched in onActivityResult to reload the list.
                startActivityForResult(new Intent(this, CustomNursingModeListActivity.class), 10086);
            }
        }
    }

    private void request2Publish() {
        baseRequest("请求中...");
        HashMap<String, Object> map = new HashMap<>();
        mNetworkService.baseRequest2List(UrlConfig.getRecommendNurseCombos, map, NurseCombos.class, new NetworkService.NetworkServiceListener<List<NurseCombos>>() {
            @Override
            public void success(List<NurseCombos> nurseCombos) {
                // clear plus addAll keeps the same list object, so the adapter sees the new rows
                // without being rebuilt.
                NursingModeListActivity.this.nurseCombos.clear();
                NursingModeListActivity.this.nurseCombos.addAll(nurseCombos);
                __setAdapter(NursingModeListActivity.this.nurseCombos);
            }

            @Override
            public void falied(int error_code, String msg) {
                WZPSnackbarUtils.showSnackbar(mBinding.nursingList, msg);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 10086) {
            request2Publish();
        }
    }

    /**
     * The first call creates the adapter and layout manager. Later calls only swap in the data and
     * notify. The swipe creator and click listeners are set again on every call.
     */
    private void __setAdapter(List<NurseCombos> nursingModeList) {
        if (null == mAdapter) {
            mAdapter = new NursingModeAdapter(this, nursingModeList);
            mBinding.nursingList.setLayoutManager(new LinearLayoutManager(this));
            mBinding.nursingList.setAdapter(mAdapter);
        } else {
            mAdapter.setData(nursingModeList);
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.setSwipeMenuCreator(swipeMenuCreator);
        mAdapter.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mAdapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mBundle.remove("customId");
                mBundle.remove("NurseCombos");
                // position indexes the list the adapter was given, which is the nurseCombos field.
                NurseCombos mCombos = nursingModeList.get(position);
                mBundle.putInt("customId", mCombos.getId());
                mBundle.putInt("customType", mCombos.getType());
                enterActivity(mBundle, NursingModeDetailActivity.class);
            }
        });
    }

    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        // Only rows of view type -10086 get a swipe menu; other rows get none.
        if (viewType == -10086) {
            SwipeMenuItem mContent = new SwipeMenuItem(this).setBackground(R.color.white)
                    .setWidth(ScreenUtils.dip2px(this, 10))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            SwipeMenuItem mLeftMenu = new SwipeMenuItem(this)
                    .setBackground(R.mipmap.ic_mode_list_edit)
                    .setText("删除")
                    .setTextColor(Color.parseColor("#B56DBA"))
                    .setTextSize(14)
                    .setWidth(ScreenUtils.dip2px(this, 68))
                    .setHeight(ScreenUtils.dip2px(this, 74));
            // A single right-side "删除" item, so its menu position is 0.
            rightMenu.addMenuItem(mLeftMenu);
        }
    };
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            // Subtracts the list's header count from the adapter position to get an index into the
            // adapter data. The code treats direction -1 with menu position 0 as this delete item.
            final int adapterPosition = menuBridge.getAdapterPosition() - mBinding.nursingList.getHeadView();
            int dassMenuPosition = menuBridge.getPosition();
            if (direction == -1 && dassMenuPosition == 0) {
                ConfirmPopupView mConfirmView = new XPopup.Builder(NursingModeListActivity.this).asConfirm("提示", "确定要删除吗？", "取消", "确定",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The row index is fixed when the menu is tapped, and the combo at
                                // that index in the adapter data gives the id to delete.
                                deleteCustom(((NurseCombos) mAdapter.mData.get(adapterPosition)).getId());
                            }
                        }, null, false);
                mConfirmView.getConfirmTextView().setTextColor(ContextCompat.getColor(NursingModeListActivity.this, R.color.color_ff6cab));
                mConfirmView.show();
            }
        }
    };

    /**
     * 删除护肤模式
     */
    private void deleteCustom(int id) {
        baseRequest("请求中...");
        HashMap<String, Object> map = new HashMap<>();
        map.put("customId", id);
        mNetworkService.baseRequest2Obj(UrlConfig.deleteUserNurseCustom, map, String.class, new NetworkService.NetworkServiceListener() {
            @Override
            public void success(Object o) {
                request2Publish();
            }

            @Override
            public void falied(int error_code, String msg) {
                WZPSnackbarUtils.showSnackbar(mBinding.nursingList, msg);
            }
        });
    }
}
