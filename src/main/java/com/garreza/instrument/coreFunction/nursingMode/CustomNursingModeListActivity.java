/*
 * Lets the user build an ordered list of nursing steps and save it under a name; each step is a
 * hardware model with a chosen gear and duration. Adding a step first fetches the hardware model
 * catalog once, keeping one entry per model name, and then opens a selection popup. The popup's
 * callback builds a step, which either joins the list or replaces the row at addPosition, and
 * __setAdapter then redraws the list. Tapping a row reopens the popup preset to that step's model,
 * gear and time. A swipe menu deletes a row after confirmation, and the to_detect button asks for
 * a name, posts all steps as JSON and finishes with RESULT_OK on success.
 */
package com.garreza.instrument.coreFunction.nursingMode;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseActivityV2;
import com.garreza.instrument.coreFunction.device.activity.GuideActivity;
import com.garreza.instrument.coreFunction.nursingMode.adapter.CustomModeListAdapter;
import com.garreza.instrument.coreFunction.nursingMode.bean.CustomModel;
import com.garreza.instrument.coreFunction.nursingMode.views.CustomModeDialogHelper;
import com.garreza.instrument.coreFunction.nursingMode.views.CustomModeNameDialog;
import com.garreza.instrument.databinding.ActivityCustomNursingModeListBinding;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.core.CustomMode;
import com.garreza.instrument.networkService.entity.core.NurseCombos;
import com.garreza.instrument.networkService.entity.core.UserNurseModels;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.util.WZPItemClickListener;
import com.dalderio.sweepmenulibrary.DefaultItemDecoration;
import com.dalderio.sweepmenulibrary.lister.SwipeMenuItemClickListener;
import com.dalderio.sweepmenulibrary.swep.SwipeMenu;
import com.dalderio.sweepmenulibrary.swep.SwipeMenuBridge;
import com.dalderio.sweepmenulibrary.swep.SwipeMenuCreator;
import com.dalderio.sweepmenulibrary.swep.SwipeMenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import rxhttp.wrapper.utils.GsonUtil;

/**
 * 自定义护肤
 */
public class CustomNursingModeListActivity
        extends CommonBaseActivityV2<ActivityCustomNursingModeListBinding> {

    private List<CustomMode> mEditNursingModeList = new ArrayList<>();

    /**
     * The helper is created once in showPurchaseDialog and reused; each call wraps it in a new
     * popup view stored here.
     */
    private BasePopupView mPurchaseDialog;
    private CustomModeDialogHelper mPurchaseDialogHelper;

    /**
     * Names for gear levels by index: gear i of a model is labelled mStrengthStr[i] in
     * showAddDialog and showPre.
     */
    private String[] mStrengthStr = new String[]{"弱", "中", "强"};

    private CustomModeListAdapter mAdapter;
    /**
     * Steps the user has built, in display order; the adapter is given this same list, and
     * addUserNurseCustom serializes it.
     */
    private List<UserNurseModels> mNursingModeList = new ArrayList<>();

    /**
     * Set from the intent extras, -1 when the extras lack the key, and left at 0 when there are no
     * extras. requestCustomList and request2StartNursing send it.
     */
    private int mCustomId;
    /**
     * Catalog cache: null until the first non-empty requestHardwareModelList response, then reused
     * by every later add or edit.
     */
    private List<CustomMode> mCustomNursingModeList;
    /**
     * Duration picker slot passed to the popup; set to 0 for a new step and computed from the
     * stored duration in showPre.
     */
    private int mTimeDefaultPosition = 3;
    /**
     * -1 means the popup result adds a new step; any other value is the index of the row being
     * edited, set by the row click handler.
     */
    private int addPosition = -1;
    /**
     * Kept so the catalog callback can call showPre for this step once the catalog arrives.
     */
    private UserNurseModels mModifyUserNurseModels;

    /**
     * One bundle is reused, and each guide launch overwrites the same three keys.
     */
    private Bundle mGuideBundle = new Bundle();

    @Override
    protected void setPageParams() {
        setActivityType(10003, R.mipmap.ic_back_white, new String[]{"自定义护肤"});
        setBackTip("首页");
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCustomId = bundle.getInt("customId", -1);
        }

        mBinding.bottomBtn.setOnClickListener(this);
        mBinding.bottomControl.setOnClickListener(this);
        mBinding.toDetect.setOnClickListener(this);
    }

    @Override
    protected void processOnClickListener(View v) {
        int id = v.getId();
        if (id == R.id.bottom_btn) {
            addPosition = -1;//记录点击位置 添加或修改
            // A new step starts at duration slot 0 rather than the field's initial 3.
            mTimeDefaultPosition = 0;
            // The catalog is fetched only when not yet cached; "create" makes the callback open
            // the add dialog instead of an edit preset.
            if (mCustomNursingModeList == null || mCustomNursingModeList.size() == 0) {
                requestHardwareModelList("create");
            } else {
                showAddDialog();
            }

        } else if (id == R.id.to_detect) {
            // Saving needs at least one step; with none, only a toast appears.
            if (mNursingModeList == null || mNursingModeList.size() == 0) {
                ToastUtils.showShort("请添加护理项目");
                return;
            }
            // isDestroyOnDismiss(true) builds a fresh name dialog each time, and the name entered
            // goes straight to addUserNurseCustom.
            new XPopup.Builder(CustomNursingModeListActivity.this)
                    .isDestroyOnDismiss(true)
                    .asCustom(new CustomModeNameDialog(CustomNursingModeListActivity.this, new CustomModeNameDialog.Listener() {
                        @Override
                        public void name(String name) {

                            addUserNurseCustom(name);

                        }
                    })).show();
        }
    }

    /**
     * Turns each step into request form: the hardware model id and duration become strings, and
     * the gear value is copied as is. The whole object is sent as one JSON string under
     * "customModel".
     */
    private void addUserNurseCustom(String name) {
        CustomModel customModel = new CustomModel();
        customModel.setCustomName(name);
        List<CustomModel.CustomModelList> customModelList = new ArrayList<>();
        // The empty list is attached first and filled in the loop below; it is the same object, so
        // the model sees every entry.
        customModel.setCustomModelList(customModelList);
        for (UserNurseModels emp : mNursingModeList) {
            CustomModel.CustomModelList customModelList1 = new CustomModel.CustomModelList();
            customModelList1.setHardBaseModelId(String.valueOf(emp.getHardwareBaseModel().getId()));
            customModelList1.setModelGear(emp.getModelGear());
            customModelList1.setModelContinuedTime(String.valueOf(emp.getModelContinuedTime()));
            customModelList.add(customModelList1);
        }
        baseRequest("请求中...");
        HashMap<String, Object> map = new HashMap<>();
        map.put("customModel", GsonUtil.toJson(customModel));
        mNetworkService.baseRequest2Obj(UrlConfig.addUserNurseCustom, map, String.class, new NetworkService.NetworkServiceListener<String>() {
            @Override
            public void success(String data) {
                // Success returns RESULT_OK to the caller and closes the screen; failure only
                // shows a snackbar and keeps the built list.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void falied(int code, String msg) {
                WZPSnackbarUtils.showSnackbar(mBinding.nursingList, msg);
            }
        });
    }

    /**
     * Fetches combo details by mCustomId. On success it redraws from the locally held
     * mNursingModeList, and the returned NurseCombos is not read.
     */
    private void requestCustomList() {
        baseRequest("请求中...");
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", mCustomId);
        mNetworkService.baseRequest2Obj(UrlConfig.getNurseComboDetailById, map, NurseCombos.class, new NetworkService.NetworkServiceListener<NurseCombos>() {
            @Override
            public void success(NurseCombos data) {
                __setAdapter();
            }

            @Override
            public void falied(int code, String msg) {
                WZPSnackbarUtils.showSnackbar(mBinding.nursingList, msg);
            }
        });
    }

    private void showAddDialog() {
        // Clears any selection left by an earlier edit so only the first catalog entry starts
        // selected. Index 0 needs a non-empty catalog, and both callers call this only when it is
        // non-empty.
        for (CustomMode emp : mCustomNursingModeList) {
            emp.setSelected(false);
        }
        mCustomNursingModeList.get(0).setSelected(true);
        for (CustomMode emp : mCustomNursingModeList) {
            String modelGear = emp.getModelGear();
            if (!TextUtils.isEmpty(modelGear)) {
                // The regex splits on a carriage return followed by a comma. For example,
                // "a\r,b\r,c" gives three gear values named by the first three entries of
                // mStrengthStr.
                String[] pars = modelGear.split("\\r,");
                int length = pars.length;
                String[] str = new String[length];
                for (int i = 0; i < length; i++) {
                    str[i] = mStrengthStr[i];
                }
                emp.setStrengthStrs(pars);
                emp.setStrengthNameStrs(str);
            }
        }
        showPurchaseDialog(mCustomNursingModeList, 0);
    }

    /**
     * 获取setp List
     */
    private void requestHardwareModelList(String create) {
        // The create argument picks the follow-up: "create" opens the add dialog, and any other
        // value presets the popup to mModifyUserNurseModels.
        baseRequest("请求中...");
        HashMap<String, Object> map = new HashMap<>();
        mNetworkService.baseRequest2List(UrlConfig.getHardwareModelList, map, CustomMode.class, new NetworkService.NetworkServiceListener<List<CustomMode>>() {
            @Override
            public void success(List<CustomMode> data) {
                // A null or empty response leaves the cache unchanged and opens no dialog, so the
                // next tap fetches again.
                if (data != null && data.size() > 0) {
                    // Builds a fresh catalog that keeps only the first entry for each model name.
                    // For example, entries named A, B, A keep the first A and B. The inner scan
                    // makes this quadratic in catalog size.
                    mCustomNursingModeList = new ArrayList<>();
                    for (CustomMode emp : data) {
                        boolean hasLike = false;
                        for (CustomMode newEmp : mCustomNursingModeList) {
                            if (TextUtils.equals(newEmp.getModelName(), emp.getModelName())) {
                                hasLike = true;
                                break;
                            }
                        }
                        if (!hasLike) {
                            mCustomNursingModeList.add(emp);
                        }
                    }
                    if (create.equals("create")) {
                        showAddDialog();
                    } else {
                        showPre(mModifyUserNurseModels);
                    }

                }
            }

            @Override
            public void falied(int code, String msg) {
                WZPSnackbarUtils.showSnackbar(mBinding.nursingList, msg);
            }
        });
    }


    private void showPurchaseDialog(List<CustomMode> modeListAll, int position) {
        // The helper is built with the list from the first call and kept; later calls only refresh
        // it through setData.
        if (mPurchaseDialogHelper == null) {
            mPurchaseDialogHelper = new CustomModeDialogHelper(this, modeListAll);
        }
        mPurchaseDialogHelper.setData(modeListAll, position, mTimeDefaultPosition);
        // The listener is replaced on every call, so only the latest one receives the selection.
        mPurchaseDialogHelper.setSelectSpecListener(new CustomModeDialogHelper.SelectSpecListener() {
            @Override
            public void selectSpec(CustomMode customMode) {
                request2AddMode(customMode);
            }
        });
        // Each call wraps the shared helper in a new popup anchored to the bottom button, with
        // dragging and keyboard shifting off.
        mPurchaseDialog = new XPopup.Builder(CustomNursingModeListActivity.this)
                .enableDrag(false)
                .moveUpToKeyboard(false)
                .atView(mBinding.bottomBtn)
                .asCustom(mPurchaseDialogHelper)
                .show();
    }

    // hardBaseModelId hardId, modelGear 档位值, modelContinuedTime 时长
    private void request2AddMode(CustomMode customMode) {
        // Turns the gear index chosen in the popup into the stored gear value. For example, index
        // 1 with gears x, y, z stores "y".
        int strendthSelected = customMode.getStrendthSelected();
        String[] strengthStrs = customMode.getStrengthStrs();
        UserNurseModels models = new UserNurseModels();
        models.setHardwareBaseModel(customMode);
        models.setModelGear(strengthStrs[strendthSelected]);
        models.setModelContinuedTime(customMode.getModelContinuedTime());
        // Add mode rejects any model id already in the list. Edit mode skips its own row, so
        // saving the same model with a new gear or time passes.
        if (addPosition < 0) {

            for (UserNurseModels emp : mNursingModeList) {//查重
                if (emp.getHardwareBaseModel().getId() == models.getHardwareBaseModel().getId()) {
                    ToastUtils.showShort("已存在此步骤");
                    return;
                }
            }
            mNursingModeList.add(models);
        } else {
            //修改的时候查重
            for (int i = 0; i < mNursingModeList.size(); i++) {
                if (i != addPosition && mNursingModeList.get(i).getHardwareBaseModel().getId() == models.getHardwareBaseModel().getId()) {
                    ToastUtils.showShort("已存在此步骤");
                    return;
                }
            }
            // Removing and then inserting at the same index keeps the row order.
            mNursingModeList.remove(addPosition);
            mNursingModeList.add(addPosition, models);
        }
        __setAdapter();

    }


    private void __setAdapter() {
        // The first call creates the adapter and wires the layout manager, 12 dp transparent
        // spacing, swipe menu and row click. Later calls give it the same list and redraw every
        // row.
        if (mAdapter == null) {
            mAdapter = new CustomModeListAdapter(this, mNursingModeList);
            mBinding.nursingList.setLayoutManager(new LinearLayoutManager(this));
            mBinding.nursingList.setAdapter(mAdapter);
            mBinding.nursingList.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, com.garreza.instrument.R.color.color_transparent), -1, ScreenUtils.dip2px(this, 12)));
            mAdapter.setSwipeMenuCreator(swipeMenuCreator);
            mAdapter.setSwipeMenuItemClickListener(mMenuItemClickListener);
            mAdapter.setOnItemClickListener(new WZPItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Switches to edit mode for this row, loading the catalog first with "reshow"
                    // if it is not cached.
                    addPosition = position;
                    mModifyUserNurseModels = mNursingModeList.get(position);
                    if (mCustomNursingModeList == null || mCustomNursingModeList.size() == 0) {
                        requestHardwareModelList("reshow");
                    } else {
                        showPre(mModifyUserNurseModels);
                    }

                }
            });
        } else {
            mAdapter.setData(mNursingModeList);
            mAdapter.notifyDataSetChanged();//刷新
        }
    }

    private void showPre(UserNurseModels userModel) {
        // Marks the catalog entry whose id matches the step's model and remembers its index for
        // the popup; all other entries are deselected. With no match, position stays 0.
        CustomMode hardwareModel = userModel.getHardwareBaseModel();
        CustomMode resetModelGear = null;
        int position = 0;
        for (int i = 0; i < mCustomNursingModeList.size(); i++) {
            CustomMode emp = mCustomNursingModeList.get(i);
            if (emp.getId() == hardwareModel.getId()) {
                emp.setSelected(true);
                position = i;
                resetModelGear = emp;
            } else {
                emp.setSelected(false);
            }
            // Refreshes gear values and names on every catalog entry, as showAddDialog does.
            String modelGear = emp.getModelGear();

            if (!TextUtils.isEmpty(modelGear)) {

                String[] pars = modelGear.split("\\r,");
                int length = pars.length;
                String[] str = new String[length];
                for (int j = 0; j < length; j++) {
                    str[j] = mStrengthStr[j];
                }
                emp.setStrengthStrs(pars);
                emp.setStrengthNameStrs(str);
            }
        }

        int modelContinuedTime = userModel.getModelContinuedTime();
        int defaultMaxTime = hardwareModel.getDefaultMaxTime();
        // Integer division; for example, a max of 45 gives 22.
        int defaultHaiftTime = defaultMaxTime / 2;
        // Maps the stored duration to a picker slot in steps of one sixth of the upper half. For
        // example, max 60 gives half 30 and step (60-30)/6 = 5, so 45 gives slot 3. Durations from
        // half to max give slots 0 to 6. If max minus half is below 6, the step is taken as 1.
        mTimeDefaultPosition = (modelContinuedTime - defaultHaiftTime) / Math.max(1, (defaultMaxTime - defaultHaiftTime) / 6);
        // 位置 开始
        String modelGear = hardwareModel.getModelGear();
        // Gears are parsed from the step's own copy of the model. The index of the stored gear
        // value becomes the preselected gear on both that copy and the matching catalog entry, and
        // a value not found gives -1 from indexOf.
        if (!TextUtils.isEmpty(modelGear)) {
            String[] pars = modelGear.split("\\r,");
            List<String> pars2List = Arrays.asList(pars);
            int index = pars2List.indexOf(userModel.getModelGear());
            hardwareModel.setStrendthSelected(index);
            resetModelGear.setStrendthSelected(index);
            int length = pars.length;
            String[] str = new String[length];
            for (int j = 0; j < length; j++) {
                str[j] = mStrengthStr[j];
            }
            hardwareModel.setStrengthStrs(pars);
            hardwareModel.setStrengthNameStrs(str);
            resetModelGear.setStrengthStrs(pars);
            resetModelGear.setStrengthNameStrs(str);
        }
        // 位置 结束

        showPurchaseDialog(mCustomNursingModeList, position);
    }

    /**
     * Deletes a saved step by its server id, then refetches the combo to redraw.
     */
    private void request2DeleteMode(UserNurseModels emp) {
        baseRequest("请求中...");
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", emp.getId());
        mNetworkService.baseRequest2Obj(UrlConfig.deleteUserModel, map, String.class, new NetworkService.NetworkServiceListener<String>() {
            @Override
            public void success(String data) {
                requestCustomList();
            }

            @Override
            public void falied(int code, String msg) {
                WZPSnackbarUtils.showSnackbar(mBinding.nursingList, msg);
            }
        });
    }

    /**
     * Selects the combo by mCustomId, and on success chains into loading the pre-nursing guide.
     */
    private void request2StartNursing() {
        baseRequest("请求中...");
        HashMap<String, Object> map = new HashMap<>();
        map.put("comboId", mCustomId);
        mNetworkService.baseRequest2Obj(UrlConfig.selectCombo, map, String.class, new NetworkService.NetworkServiceListener<String>() {
            @Override
            public void success(String data) {
                request2GetPreNurseOperateGuide();
            }

            @Override
            public void falied(int code, String msg) {
                WZPSnackbarUtils.showSnackbar(mBinding.bottomBtn, msg);
            }
        });
    }

    private void request2GetPreNurseOperateGuide() {
        baseRequest("请求中");
        HashMap<String, Object> map = new HashMap<>();
        mNetworkService.baseRequest2List(UrlConfig.getPreNurseOperateGuide, map, CustomMode.class, new NetworkService.NetworkServiceListener<List<CustomMode>>() {
            @Override
            public void success(List<CustomMode> data) {
                // The guide opens at step 0 with the full list; an empty response opens nothing.
                // The cast succeeds only if the returned list is an ArrayList.
                if (data != null && data.size() > 0) {
                    mGuideBundle.putString("pageType", "begin_nursing");
                    mGuideBundle.putInt("step_index", 0);
                    mGuideBundle.putParcelableArrayList("guideArr", (ArrayList<? extends Parcelable>) data);
                    enterActivity(mGuideBundle, GuideActivity.class);
                }

            }

            @Override
            public void falied(int code, String msg) {

                // A failure with an empty message shows nothing.
                if (!TextUtils.isEmpty(msg)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.bottomBtn, msg);
                }
            }
        });
    }

    /**
     * Every row gets the same right menu: a 10 dp white spacer at menu position 0 and a 70 dp
     * delete button at position 1, both at height -1.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            SwipeMenuItem leftItem = new SwipeMenuItem(CustomNursingModeListActivity.this)
                    .setBackground(com.garreza.instrument.R.color.white)
                    .setWidth(ScreenUtils.dip2px(CustomNursingModeListActivity.this, 10))
                    .setHeight(-1);
            SwipeMenuItem rightItem = new SwipeMenuItem(CustomNursingModeListActivity.this)
                    .setBackground(com.garreza.instrument.R.drawable.selector_swip_del)
                    .setText("删除")
                    .setTextColor(ContextCompat.getColor(CustomNursingModeListActivity.this, com.garreza.instrument.R.color.white))
                    .setTextSize(13)
                    .setWidth(ScreenUtils.dip2px(CustomNursingModeListActivity.this, 70))
                    .setHeight(-1);

            // 右侧菜单：白色间隔 + 删除按钮
            rightMenu.addMenuItem(leftItem);
            rightMenu.addMenuItem(rightItem);

        }
    };


    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            // Subtracts the list's header count so the index lines up with mNursingModeList.
            final int adapterPosition = menuBridge.getAdapterPosition() - mBinding.nursingList.getHeadView(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            // Only direction -1 with menu position 1, the delete button added second to the right
            // menu, acts; the spacer does nothing.
            if (direction == -1) {
                if (menuPosition == 1) {
                    ConfirmPopupView deleteDialog = new XPopup.Builder(CustomNursingModeListActivity.this)
                            .asConfirm("提示", "确定要删除吗？"
                                    , "取消", "确定",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {

                                            // Both bounds checks skip their step if the index is
                                            // out of range by the time the user confirms. The
                                            // removal changes only the local list.
                                            if (mAdapter != null && mAdapter.getItemCount() > adapterPosition) {
                                                mAdapter.notifyItemRemoved(adapterPosition);
                                            }
                                            if (mNursingModeList != null && mNursingModeList.size() > adapterPosition) {
                                                mNursingModeList.remove(adapterPosition);
                                            }


                                        }
                                    }, null, false);
                    // The confirm text colour is set after building the dialog and before showing
                    // it.
                    deleteDialog.getConfirmTextView().setTextColor(ContextCompat.getColor(CustomNursingModeListActivity.this, com.garreza.instrument.R.color.color_ff6cab));
                    deleteDialog.show();
                }

            }
        }
    };


}
