/*
 * Shows the modes of one skin-care combo and, from the bottom button, connects the saved Bluetooth
 * device and starts a nursing session. initViews reads the combo id and type from the intent.
 * requestCustomList then fetches the combo, draws it and stores it in nurseCombos, and
 * requestHardwareModelList merges in the full hardware model entries and draws it again. Nursing
 * starts only after a connection: request2StartNursing selects the combo on the server when the id
 * is 1 or more, then fetches the pre-nursing guide and opens GuideActivity with the guide items,
 * the hardware models and the professional-mode flag.
 */
package com.garreza.instrument.coreFunction.nursingMode;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseActivityV2;
import com.garreza.instrument.coreFunction.device.activity.GuideActivity;
import com.garreza.instrument.coreFunction.nursingMode.adapter.NursingModeDetailAdapter;
import com.garreza.instrument.databinding.ActivityModeDetailBinding;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.core.CustomMode;
import com.garreza.instrument.networkService.entity.core.NurseCombos;
import com.garreza.instrument.networkService.entity.core.UserNurseModels;
import com.blankj.utilcode.util.ConvertUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dalderio.baselibrary.ResultBack.WZPResultBack;
import com.dalderio.baselibrary.eventBusUtil.WZPEvent;
import com.dalderio.baselibrary.eventBusUtil.WZPEventBusUil;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 护肤详情
 */
public class NursingModeDetailActivity extends CommonBaseActivityV2<ActivityModeDetailBinding> {

    /**
     * customType chooses the detail URL (2 gives the custom-combo endpoint, any other value the
     * standard one) and is sent as "type" to selectCombo. mCustomId is the combo id, and any value
     * below 1 skips selectCombo.
     */
    private int customType, mCustomId;
    /**
     * Launches the system Bluetooth enable request and delivers its result code to the callback.
     */
    private WZPResultBack mResultBack;
    /**
     * Reused on every guide launch: each launch writes the same keys again before the bundle is
     * passed to GuideActivity.
     */
    private Bundle mGuideBundle = new Bundle();
    /**
     * Set from the intent extras or from the detail answer, which requestHardwareModelList then
     * completes. Until the answer comes it can be null, and the guide step then reads the models
     * from the adapter instead.
     */
    private NurseCombos nurseCombos;

    @Override
    protected void setPageParams() {
        setActivityType(10003, R.mipmap.ic_back_white, new String[]{"护肤详情", "专业模式"});
        setBackTip("返回");
    }

    @Override
    protected void initViews() {
        // With no extras the fields keep their Java defaults (type 0, id 0, combo null), so the
        // standard detail URL is asked for id 0 and starting nursing skips selectCombo.
        Bundle tBundle = getIntent().getExtras();
        if (null != tBundle) {
            customType = tBundle.getInt("customType", 1);
            mCustomId = tBundle.getInt("customId", -1);
            // Null when the key is absent; the list screen removes "NurseCombos" from its bundle,
            // so a launch from there arrives without it.
            nurseCombos = (NurseCombos) tBundle.getSerializable("NurseCombos");
            changeTitle(tBundle.getString("pageTitle", "护肤详情"));
        }
        mBinding.bottomBtn.setOnClickListener(this);
        // Loads the detail right away; its answer replaces whatever combo came in the extras.
        requestCustomList();
    }


    @Override
    protected void setRightText(TextView mRightTv) {
        mRightTv.setBackgroundResource(R.mipmap.bg_mode_det_major);
        mRightTv.setPadding(ConvertUtils.dp2px(11), ConvertUtils.dp2px(6), ConvertUtils.dp2px(11), ConvertUtils.dp2px(6));
        mRightTv.setTextSize(13);
        findViewById(R.id.part_2).setPadding(0, 0, ConvertUtils.dp2px(10), 0);
    }

    @Override
    protected void processRightTextViewClick(TextView mRightTv) {
        // The label names the mode the click switches to. While it reads 专业模式, tvMajor is hidden;
        // clicking shows tvMajor and changes the label to 普通模式, which
        // request2GetPreNurseOperateGuide later reads as isMajor true.
        if (mRightTv.getText().toString().equals("专业模式")) {
            mRightTv.setText("普通模式");
            mBinding.tvMajor.setVisibility(View.VISIBLE);
        } else {
            mRightTv.setText("专业模式");
            mBinding.tvMajor.setVisibility(View.GONE);
        }
    }

    @Override
    protected void processOnClickListener(View tv_mIvv) {
        if (tv_mIvv.getId() == R.id.bottom_btn) {
            // Reads the device last saved by onConnectSuccess. The user is sent to bind a device
            // only when both name and MAC are empty.
            String connectDeviceNaem = mSPUtils.getString("recentConnectDeviceName", "");
            String connectDeviceMac = mSPUtils.getString("recentConnectDeviceMac", "");
            if (TextUtils.isEmpty(connectDeviceNaem) && TextUtils.isEmpty(connectDeviceMac)) {
                new XPopup.Builder(this).asConfirm("提示", "请先绑定设备并连接？", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming closes the activity stack back to the first activity rather
                        // than just this page.
                        mToFinishAll.finishToFirstActivity();
                    }
                }).show();
            } else {
                // getDefaultAdapter returns null on hardware without Bluetooth, and the click then
                // ends with a message.
                BluetoothAdapter mBlueToothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (mBlueToothAdapter == null) {
                    WZPSnackbarUtils.finishShowSnackbar(1, "不支持蓝牙设备");
                    return;
                }
                // Runs on every click before any connection call: up to 3 reconnects 5000 ms
                // apart, a 20000 ms connect timeout and a 5000 ms operation timeout.
                BleManager.getInstance().init(getApplication());
                BleManager.getInstance().enableLog(true)
                        .setReConnectCount(3, 5000)
                        .setConnectOverTime(20000)
                        .setOperateTimeout(5000);
                // When Bluetooth is off, the system enable dialog is shown. Only RESULT_OK goes on
                // to connect; declining ends the flow with no message.
                if (!mBlueToothAdapter.isEnabled()) {
                    mResultBack = new WZPResultBack(this);
                    Intent mEnableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    mResultBack.startForResult(mEnableBtIntent, new WZPResultBack.Callback() {
                        @Override
                        public void onActivityResult(int resultCode, Intent data) {
                            if (resultCode == RESULT_OK) {
                                connetc2BluetoothDevice(connectDeviceMac, connectDeviceNaem);
                            }
                        }
                    });
                } else {
                    // If the saved MAC is already connected, the connection step is skipped and
                    // nursing starts at once.
                    boolean isConnected = BleManager.getInstance().isConnected(connectDeviceMac);
                    if (isConnected) {
                        request2StartNursing();
                    } else {
                        connetc2BluetoothDevice(connectDeviceMac, connectDeviceNaem);
                    }
                }
            }
        }
    }

    /**
     * Connects by MAC and keeps a loading view over the list until it succeeds or fails. Failure
     * only hides the loading view and shows a retry message. Success saves the device and starts
     * nursing. A later disconnection is ignored here.
     */
    private void connetc2BluetoothDevice(String bluetoothMac, String connectDeviceNaem) {
        BleManager.getInstance().connect(bluetoothMac, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                showLoading("链接设备中...", mBinding.recyclerview, false);
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                showLoadSuccess(mBinding.recyclerview);
                WZPSnackbarUtils.showSnackbar(mBinding.recyclerview, "链接失败，请重试");
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                WZPSnackbarUtils.showSnackbar(mBinding.recyclerview, "连接成功");
                showLoadSuccess(mBinding.recyclerview);
                // The recent keys are also written, so the next click finds this device without
                // asking the user to bind one.
                mSPUtils.setString("connectDeviceName", connectDeviceNaem);
                mSPUtils.setString("connectDeviceMac", bluetoothMac);
                mSPUtils.setString("recentConnectDeviceName", connectDeviceNaem);
                mSPUtils.setString("recentConnectDeviceMac", bluetoothMac);
                WZPEventBusUil.sendEvent(new WZPEvent<>(400005, 1));
                //开始护理
                request2StartNursing();
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {

            }
        });
    }


    /**
     * 查询所有硬件基础模式列表
     */
    private void requestHardwareModelList() {
        baseRequest("请求中...");
        HashMap<String, Object> map = new HashMap<>();
        mNetworkService.baseRequest2List(UrlConfig.getHardwareModelList, map, CustomMode.class, new NetworkService.NetworkServiceListener<List<CustomMode>>() {
            @Override
            public void success(List<CustomMode> customModes) {
                if (null != customModes && customModes.size() > 0) {
                    // Needs nurseCombos to be set, which requestCustomList does just before
                    // calling this. For each user model, the first hardware entry with the same id
                    // takes that model's continued time and replaces its base model. For example,
                    // base id 3 with time 5 matches entry 3, which gets time 5 and becomes the
                    // base. Models with a null base or no match keep their own.
                    for (UserNurseModels mMode : nurseCombos.getUserNurseModels()) {
                        for (CustomMode mCustom : customModes) {
                            if (mMode.getHardwareBaseModel() != null && mMode.getHardwareBaseModel().getId() == mCustom.getId()) {
                                mCustom.setModelContinuedTime(mMode.getHardwareBaseModel().getModelContinuedTime());
                                mMode.setHardwareBaseModel(mCustom);
                                break;
                            }
                        }
                    }
                    // Builds a new adapter over the merged models. A null or empty hardware list
                    // leaves the first drawing in place.
                    showData(nurseCombos);
                }
            }

            @Override
            public void falied(int error_code, String msg) {
                WZPSnackbarUtils.showSnackbar(mBinding.bottomBtn, msg);
            }
        });
    }


    private void requestCustomList() {
        baseRequest("请求中...");
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", mCustomId);
        mNetworkService.baseRequest2Obj(customType == 2 ? UrlConfig.getNurseComboCustomDetailById : UrlConfig.getNurseComboDetailById, map, NurseCombos.class, new NetworkService.NetworkServiceListener<NurseCombos>() {
            @Override
            public void success(NurseCombos nurseCombos) {
                // The combo is drawn before the hardware merge, so the list appears at once and is
                // redrawn when the merge finishes.
                showData(nurseCombos);
                NursingModeDetailActivity.this.nurseCombos = nurseCombos;
                requestHardwareModelList();
            }

            @Override
            public void falied(int error_code, String msg) {
                WZPSnackbarUtils.showSnackbar(mBinding.bottomBtn, msg);
            }
        });
    }


    private void showData(NurseCombos nurseCombos) {
        List<UserNurseModels> mModels = nurseCombos.getUserNurseModels();
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerview.setAdapter(new NursingModeDetailAdapter(this, mModels));
    }

    /**
     * 开始护理
     */
    private void request2StartNursing() {
        // Ids below 1, including the defaults -1 and 0, go straight to the guide without selecting
        // a combo on the server.
        if (mCustomId < 1) {
            request2GetPreNurseOperateGuide();
        } else {
            baseRequest("请求中...");
            HashMap<String, Object> map = new HashMap<>();
            map.put("comboId", mCustomId);
            map.put("type", customType);
            mNetworkService.baseRequest2Obj(UrlConfig.selectCombo, map, String.class, new NetworkService.NetworkServiceListener<String>() {
                @Override
                public void success(String s) {
                    // The guide opens only after the server accepts the selection. A failure shows
                    // the message and stops there.
                    request2GetPreNurseOperateGuide();
                }

                @Override
                public void falied(int error_code, String msg) {
                    WZPSnackbarUtils.showSnackbar(mBinding.bottomBtn, msg);
                }
            });
        }
    }

    /**
     * 查询护理前保养欢聚提示列表(轮播)
     */
    private void request2GetPreNurseOperateGuide() {
        baseRequest("请求中");
        mNetworkService.baseRequest2List(UrlConfig.getPreNurseOperateGuide, new HashMap<>(), CustomMode.class, new NetworkService.NetworkServiceListener<List<CustomMode>>() {

            @Override
            public void success(List<CustomMode> customMode) {
                // A null or empty guide list opens nothing and shows no message.
                if (null != customMode && customMode.size() > 0) {
                    mGuideBundle.putString("pageType", "begin_nursing");//开始护理
                    mGuideBundle.putInt("step_index", 0);
                    mGuideBundle.putParcelableArrayList("guideArr", (ArrayList) customMode);
                    // Takes the hardware models from nurseCombos when it is set, and otherwise
                    // from the rows the adapter holds.
                    ArrayList mModes = new ArrayList<>();
                    if (null != nurseCombos) {
                        for (UserNurseModels mCombo : nurseCombos.getUserNurseModels()) {
                            mModes.add(mCombo.getHardwareBaseModel());
                        }
                    } else {
                        // Opens nothing when showData has not set the adapter yet.
                        NursingModeDetailAdapter tAdapter = (NursingModeDetailAdapter) mBinding.recyclerview.getAdapter();
                        if (null == tAdapter) {
                            return;
                        }
                        for (UserNurseModels mCombo : tAdapter.mData) {
                            mModes.add(mCombo.getHardwareBaseModel());
                        }
                    }
                    mGuideBundle.putParcelableArrayList("modeArr", mModes);
                    // True when the label reads 普通模式, which means the professional view is
                    // currently on.
                    mGuideBundle.putBoolean("isMajor", mRightTv.getText().toString().equals("普通模式"));
                    enterActivity(mGuideBundle, GuideActivity.class);
                }
            }

            @Override
            public void falied(int error_code, String msg) {
                // Empty failure messages are not shown.
                if (!TextUtils.isEmpty(msg)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.bottomBtn, msg);
                }
            }
        });
    }


}
