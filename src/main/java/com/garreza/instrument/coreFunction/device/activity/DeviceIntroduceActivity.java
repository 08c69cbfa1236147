/*
 * Shows the user's bound beauty devices in a clipped, scaling view pager and sends the skin-test
 * and nursing buttons on to guide or nursing screens. initViews loads the device list from the
 * server. Its success callback appends a bind-device placeholder, checks the stored connection
 * keys in mSPUtils against BleManager's live connections, then builds the pager. Both buttons go
 * through toMenuDevice, which uses the current connection, reconnects to the most recently
 * connected device over BLE, or asks the user to bind first. A successful connection posts event
 * 400005, which this activity also receives, so it reloads the list and redraws the pager
 * backgrounds.
 */
package com.garreza.instrument.coreFunction.device.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonFullScreenBaseActivity;
import com.garreza.instrument.coreFunction.nursingMode.NursingModeListActivity;
import com.garreza.instrument.coreFunction.views.clipViewpager.ClipViewPager;
import com.garreza.instrument.databinding.ActivityDeviceIntroduceBinding;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.core.ConnectedDevice;
import com.garreza.instrument.networkService.entity.core.CustomMode;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.dalderio.baselibrary.ResultBack.WZPResultBack;
import com.dalderio.baselibrary.eventBusUtil.WZPEvent;
import com.dalderio.baselibrary.eventBusUtil.WZPEventBusUil;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.baselibrary.utils.StatusBarUtil;
import com.dalderio.viewpager2.library.WZPMutiFunctionViewpager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeviceIntroduceActivity extends CommonFullScreenBaseActivity<ActivityDeviceIntroduceBinding> {
    /**
     * Pager model: server devices come first, then initData appends the bind-device placeholder as
     * the last entry, so a size of 1 means no bound devices.
     */
    List<ConnectedDevice> list = new ArrayList<>();
    /**
     * Shared by the skin-test and pre-nursing guide launches; each launch overwrites pageType,
     * step_index and guideArr before it is used.
     */
    private Bundle mGuideBundle = new Bundle();

    @Override
    protected void initViews() {
        __initToolbBar();
        __initListener();
        request2GetDeviceList();
    }

    private void __initListener() {
        mBinding.detectSkin.setOnClickListener(this);
        mBinding.top.backLin.setOnClickListener(this);
        mBinding.toNursing.setOnClickListener(this);
    }

    private void __initToolbBar() {
        StatusBarUtil.setPaddingTop(this, mBinding.top.baseTop);
        mBinding.top.backLin.setVisibility(View.VISIBLE);
        mBinding.top.back.setImageResource(R.mipmap.back_white);
        mBinding.top.backTv.setText("首页");
        mBinding.top.title.setText("美容仪");
        mBinding.top.title.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    private void __initNewViewpage() {
        // Texts and backgrounds are read from list by page index, so list must be filled before
        // the pager asks for them.
        mBinding.vp.setClipViewpagerListener(new ClipViewPager.ClipViewpagerListener() {
            @Override
            public String showViewpagerInfo(int currentItem) {
                return list.get(currentItem).getEquipName();
            }

            @Override
            public int showBgImage(int currentItem) {
                String equipUuid = list.get(currentItem).getEquipUuid();
                // Highlights the page whose equipUuid matches the stored connectDeviceMac; entries
                // with an empty uuid always get the plain background.
                if (!TextUtils.isEmpty(equipUuid) && equipUuid.equals(mSPUtils.getString("connectDeviceMac", ""))) {
                    return R.mipmap.home_product_bg_2;
                } else {
                    return R.mipmap.home_product_bg;
                }
            }
        });

        // Keeps every page alive off-screen; with 3 bound devices plus the placeholder the limit
        // is 4.
        mBinding.vp.setOffscreenPageLimit(list.size());

        mBinding.vp.setOrginalPages(true, new WZPMutiFunctionViewpager.OnViewpagerListener() {

            @Override
            public String showImageUrl(int position) {
                return null;
            }

            @Override
            public int pageSize() {
                return list.size();
            }

            @Override
            public void clickPage(int index) {
                // The last index is the bind-device placeholder. It opens the pre-connection
                // operation guide, fetching it on the first click and reusing the cached list on
                // later clicks.
                if (index == list.size() - 1) {
                    if (mDeviceOperateGuides == null || mDeviceOperateGuides.size() == 0) {
                        request2GetDeviceOperateGuide();
                    } else {
                        mDeviceOperationBundle.putString("pageType", "single_guide");
                        mDeviceOperationBundle.putInt("step_index", 0);
                        mDeviceOperationBundle.putParcelableArrayList("guideArr", (ArrayList<? extends Parcelable>) mDeviceOperateGuides);
                        enterActivity(mDeviceOperationBundle, GuideActivity.class);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    // Any other page passes its ConnectedDevice to the detail screen as a
                    // Parcelable.
                    bundle.putParcelable("device", list.get(index));
                    enterActivity(bundle, DeviceDetailActivity.class);
                }
            }

            @Override
            public int showDrawableImage(int currentItem) {
                return list.get(currentItem).getDeviceDrawable();
            }
        });

        mBinding.vp.setSpeedScroller(100);
        mBinding.vp.setPageTransformer(true, new ClipViewPager.ScalePageTransformer());
        // Forwards touches on the wrapper to the pager, so swipes on the area around the clipped
        // pager still turn pages.
        mBinding.rlWrap.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mBinding.vp.dispatchTouchEvent(event);
            }
        });
    }

    /**
     * Runs after each device-list load. It appends the placeholder, then reconciles the stored
     * connection. With no live BLE connections both connectDevice keys are removed, so a non-empty
     * connectDeviceMac later means a live connection. A live device whose MAC equals the stored
     * one has its current name written back.
     */
    private void initData() {
        list.add(new ConnectedDevice(R.mipmap.add_service, "绑定设备"));
        List<BleDevice> allConnectedDevice = BleManager.getInstance().getAllConnectedDevice();
        if (allConnectedDevice != null && allConnectedDevice.size() > 0) {
            String connectDeviceMac = mSPUtils.getString("connectDeviceMac", "");
            for (BleDevice device : allConnectedDevice) {
                String connectMac = device.getMac();
                if (connectMac.equals(connectDeviceMac)) {
                    mSPUtils.setString("connectDeviceName", device.getName());
                    mSPUtils.setString("connectDeviceMac", connectMac);
                }
            }
        } else {
            mSPUtils.remove("connectDeviceName");
            mSPUtils.remove("connectDeviceMac");
        }
    }

    /**
     * Holds the helper that launches the Bluetooth-enable request and delivers its result.
     */
    private WZPResultBack mResultBack;

    private void toMenuDevice(String type) {
        // Only the placeholder is present, for example when the server returned no devices.
        if (list.size() <= 1) {
            WZPSnackbarUtils.showSnackbar(mBinding.vp, "您未绑定任何设备，请先绑定并连接");
        } else {
            String connectDeviceMac = mSPUtils.getString("connectDeviceMac", "");
            // A stored current MAC is treated as connected, so the flow goes straight to its
            // requests. Type "detect" starts the skin-test guide; any other value starts the
            // nursing flow.
            if (!TextUtils.isEmpty(connectDeviceMac)) {
                if (type.equals("detect")) {
                    request2GetPreTestSkinModel();
                } else {
                    request2ExistTestSkinLog();
                }
            } else {
                String recentName = mSPUtils.getString("recentConnectDeviceName", "");
                String recentMac = mSPUtils.getString("recentConnectDeviceMac", "");
                // Gives up only when both recent keys are empty; otherwise it tries to reconnect
                // to the recent MAC.
                if (TextUtils.isEmpty(recentName) && TextUtils.isEmpty(recentMac)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.vp, "请先绑定并连接");
                } else {
                    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (bluetoothAdapter == null) {
                        WZPSnackbarUtils.finishShowSnackbar(1, "不支持蓝牙设备");
                        return;
                    }
                    // Configures BleManager before connecting: 3 reconnect attempts 5000 ms apart,
                    // a 20000 ms connect timeout and a 5000 ms operation timeout.
                    BleManager.getInstance().init(getApplication());
                    BleManager.getInstance()
                            .enableLog(true)
                            .setReConnectCount(3, 5000)
                            .setConnectOverTime(20000)
                            .setOperateTimeout(5000);
                    // With Bluetooth off, the system enable prompt is shown and the connection is
                    // attempted only if the user accepts (RESULT_OK); cancelling ends the flow
                    // with no message.
                    if (!bluetoothAdapter.isEnabled()) {
                        mResultBack = new WZPResultBack(this);
                        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        mResultBack.startForResult(intent, new WZPResultBack.Callback() {
                            @Override
                            public void onActivityResult(int resultCode, Intent data) {
                                if (resultCode == RESULT_OK) {
                                    connetc2BluetoothDevice(recentMac, recentName, type);
                                }
                            }
                        });
                    } else {
                        connetc2BluetoothDevice(recentMac, recentName, type);
                    }
                }
            }
        }
    }

    /**
     * Maps the two action buttons to toMenuDevice; other ids registered in __initListener get no
     * action here.
     */
    @Override
    protected void processOnClickListener(View v) {
        switch (v.getId()) {
            case R.id.detect_skin:
                toMenuDevice("detect");
                break;
            case R.id.to_nursing:
                toMenuDevice("nursing");
                break;
        }
    }

    /**
     * Connects by MAC through BleManager. On success it records the device as both current and
     * recent, then continues the requested flow. deviceName is stored as passed in, not read from
     * bleDevice.
     */
    private void connetc2BluetoothDevice(final String uuid, final String deviceName, String type) {
        BleManager.getInstance().connect(uuid, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                DeviceIntroduceActivity.this.showLoading("链接设备中...", mBinding.vp, false);
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // Dismisses the loading view before reporting the failure; the stored keys are
                // left unchanged.
                DeviceIntroduceActivity.this.showLoadSuccess(mBinding.vp);
                WZPSnackbarUtils.showSnackbar(mBinding.vp, "链接失败，请重试");
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                WZPSnackbarUtils.showSnackbar(mBinding.vp, "链接成功");
                DeviceIntroduceActivity.this.showLoadSuccess(mBinding.vp);
                // Writing connectDeviceMac makes later button presses skip reconnection in
                // toMenuDevice.
                mSPUtils.setString("connectDeviceName", deviceName);
                mSPUtils.setString("connectDeviceMac", uuid);

                // The recent keys let toMenuDevice reconnect after initData has cleared the
                // current keys.
                mSPUtils.setString("recentConnectDeviceName", deviceName);
                mSPUtils.setString("recentConnectDeviceMac", uuid);
                // 400005: 设备连接状态变化
                WZPEventBusUil.sendEvent(new WZPEvent<Integer>(400005, 1));

                // Same dispatch as the connected branch of toMenuDevice, so the user lands where
                // the button press was headed.
                if (type.equals("detect")) {
                    request2GetPreTestSkinModel();
                } else {
                    request2ExistTestSkinLog();
                }

            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected,
                                       BleDevice bleDevice, BluetoothGatt gatt, int status) {

            }
        });
    }

    /**
     * Reused for the single_guide launch from the placeholder page.
     */
    private Bundle mDeviceOperationBundle = new Bundle();
    /**
     * Cache of the device operation guide. It is null until the first request; an empty result
     * leaves it empty, so the next click requests again.
     */
    private List<CustomMode> mDeviceOperateGuides;

    /**
     * Called from initViews and on event 400005. Replaces the contents of list, gives every server
     * device the same drawable, then initData appends the placeholder and the pager is rebuilt. On
     * failure nothing changes and this call does not set up the pager.
     */
    private void request2GetDeviceList() {
        baseRequest("请求中");
        mNetworkService.baseRequest2List(UrlConfig.getHardwareEquipList, new HashMap(), ConnectedDevice.class, new NetworkService.NetworkServiceListener<List<ConnectedDevice>>() {
            @Override
            public void success(List<ConnectedDevice> data) {
                DeviceIntroduceActivity.this.list.clear();
                if (data != null && data.size() > 0) {
                    for (ConnectedDevice device : data) {
                        device.setDeviceDrawable(R.mipmap.home_2_3);
                    }
                    list.addAll(data);
                }
                initData();
                __initNewViewpage();
            }

            @Override
            public void falied(int code, String message) {

            }
        });
    }

    /**
     * Delegates to the pending nursing record check; no separate request is made here.
     */
    private void request2ExistTestSkinLog() {
        request2ExistUndoNurseLog();
    }

    /**
     * 查询是否存在未完成的护理记录
     */
    private void request2ExistUndoNurseLog() {
        baseRequest("请求中");
        mNetworkService.baseRequest2Obj(UrlConfig.getExistUndoNurseLog, new HashMap<String, Object>(), String.class, new NetworkService.NetworkServiceListener<String>() {
            @Override
            public void success(String data) {
                // An empty response does nothing; "not_exist" opens the nursing mode list, and any
                // other value resumes the existing combo.
                if (!TextUtils.isEmpty(data)) {
                    if (data.equals("not_exist")) {
                        enterActivity(null, NursingModeListActivity.class);
                    } else {
                        request2GetPreNurseFaceSure();
                    }
                }
            }

            @Override
            public void falied(int code, String message) {
                if (!TextUtils.isEmpty(message)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.vp, message);
                }
            }
        });
    }

    /**
     * 当前用户的护理套餐，跳转到第一个未完成的项目
     */
    private void request2GetPreNurseFaceSure() {
        baseRequest("请求中");
        mNetworkService.baseRequest2List(UrlConfig.getCurrentUserNurseCombo, new HashMap(), CustomMode.class, new NetworkService.NetworkServiceListener<List<CustomMode>>() {
            @Override
            public void success(List<CustomMode> data) {
                if (data != null && data.size() > 0) {
                    Bundle bundle = new Bundle();
                    // Defaults to 0 when no project has status 0. For example, statuses [1, 1, 0,
                    // 0] give index 2, and [1, 1] give 0.
                    int projectIndex = 0;
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getStatus() == 0) {
                            projectIndex = i;
                            break;
                        }
                    }
                    bundle.putParcelableArrayList("guideArr", (ArrayList<? extends Parcelable>) data);
                    bundle.putInt("projectIndex", projectIndex);
                    enterActivity(bundle, NursingProjectActivity.class);
                }
            }

            @Override
            public void falied(int code, String message) {
                if (!TextUtils.isEmpty(message)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.vp, message);
                }
            }
        });
    }

    /**
     * 护理前操作引导
     */
    private void request2GetPreNurseOperateGuide() {
        baseRequest("请求中");
        mNetworkService.baseRequest2List(UrlConfig.getPreNurseOperateGuide, new HashMap(), CustomMode.class, new NetworkService.NetworkServiceListener<List<CustomMode>>() {
            @Override
            public void success(List<CustomMode> data) {
                if (data != null && data.size() > 0) {
                    mGuideBundle.putString("pageType", "begin_nursing");
                    mGuideBundle.putInt("step_index", 0);
                    mGuideBundle.putParcelableArrayList("guideArr", (ArrayList<? extends Parcelable>) data);
                    enterActivity(mGuideBundle, GuideActivity.class);
                }
            }

            @Override
            public void falied(int code, String message) {
                if (!TextUtils.isEmpty(message)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.vp, message);
                }
            }
        });
    }

    /**
     * 设备使用前说明
     */
    private void request2GetDeviceOperateGuide() {
        baseRequest("请求中");
        mNetworkService.baseRequest2List(UrlConfig.getHardwareEquipLinkPreOperators, new HashMap(), CustomMode.class, new NetworkService.NetworkServiceListener<List<CustomMode>>() {
            @Override
            public void success(List<CustomMode> data) {
                // Cached even when empty or null, so clickPage requests again next time.
                mDeviceOperateGuides = data;
                if (data != null && data.size() > 0) {
                    mDeviceOperationBundle.putString("pageType", "single_guide");
                    mDeviceOperationBundle.putInt("step_index", 0);
                    mDeviceOperationBundle.putParcelableArrayList("guideArr", (ArrayList<? extends Parcelable>) data);
                    enterActivity(mDeviceOperationBundle, GuideActivity.class);
                }
            }

            @Override
            public void falied(int code, String message) {
                if (!TextUtils.isEmpty(message)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.vp, message);
                }
            }
        });
    }

    /**
     * 皮肤测试步骤 -- 测肤前
     */
    private void request2GetPreTestSkinModel() {
        baseRequest("请求中");
        mNetworkService.baseRequest2List(UrlConfig.getPreTestSkinModel, new HashMap(), CustomMode.class, new NetworkService.NetworkServiceListener<List<CustomMode>>() {
            @Override
            public void success(List<CustomMode> data) {
                // On an empty list nothing opens and no message is shown.
                if (data != null && data.size() > 0) {
                    mGuideBundle.putString("pageType", "detect_skin");
                    mGuideBundle.putInt("step_index", 0);
                    mGuideBundle.putParcelableArrayList("guideArr", (ArrayList<? extends Parcelable>) data);
                    enterActivity(mGuideBundle, GuideActivity.class);
                }
            }

            @Override
            public void falied(int code, String message) {
                if (!TextUtils.isEmpty(message)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.vp, message);
                }
            }
        });
    }

    @Override
    protected void receiveEvent(WZPEvent event) {
        switch (event.getCode()) {
            // A connection change, including the one this activity posts after connecting, reloads
            // the list so the connected device's background updates.
            case 400005:
                request2GetDeviceList();
                break;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Required for receiveEvent to get the 400005 connection events.
        return true;
    }
}
