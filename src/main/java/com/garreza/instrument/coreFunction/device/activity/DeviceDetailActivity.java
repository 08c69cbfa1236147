/*
 * Shows one bound device passed in the intent and lets the user connect to it over BLE, delete it
 * on the server, or open an intro video. Whether it counts as connected depends on comparing the
 * saved "connectDeviceMac" preference with the device's equipUuid. A successful connect writes the
 * name and MAC under both the current and the recent keys. Deleting posts the device id to
 * deleteHardwareEquip; on success it sends the event, and if this device was connected it clears
 * those four preferences and tears down BleManager before finishing. The bind path first makes
 * sure Bluetooth is on, asking the system through a result request when it is off.
 */
package com.garreza.instrument.coreFunction.device.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseActivityV2;
import com.garreza.instrument.databinding.ActivityDeviceIntroduceDetailBinding;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.core.ConnectedDevice;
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

import java.util.HashMap;

/**
 * 展示设备详情
 */
public class DeviceDetailActivity extends CommonBaseActivityV2<ActivityDeviceIntroduceDetailBinding> {

    /**
     * Set in initViews, from the saved MAC matching this device, and on a successful connect.
     * Deletion clears the saved connection only when it is true.
     */
    private boolean mIsConnected;

    /**
     * Created only when Bluetooth is off; it returns the system enable dialog's result code to the
     * callback.
     */
    private WZPResultBack mResultBack;

    /**
     * Read from the intent extras under "device"; stays null when the intent carries no extras.
     */
    private ConnectedDevice mCurrentDevice;

    @Override
    protected void setPageParams() {
        setActivityType(10003, R.mipmap.back_white, new String[]{"绑定设备"});
        setBackTip("返回");
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mCurrentDevice = bundle.getParcelable("device");
            String deviceName = mCurrentDevice.getEquipName();
            mBinding.tvDeviceName.setText("设备名称：" + (deviceName));
            mSPUtils.getString("connectDeviceName", "");
            String connectDeviceMac = mSPUtils.getString("connectDeviceMac", "");
            // equipUuid serves as the MAC address: it is compared here with the saved MAC and
            // later passed to connect. On a match the page shows connected, hides the bind button
            // and switches the background.
            if (connectDeviceMac.equals(mCurrentDevice.getEquipUuid())) {
                mBinding.tvDeviceConnectStatus.setText("连接状态：已连接");
                mBinding.bind.setVisibility(View.GONE);
                mIsConnected = true;
                mBinding.bg.setImageResource(R.mipmap.home_product_bg_2);
            } else {
                mBinding.tvDeviceConnectStatus.setText("连接状态：未连接");
            }
        }
        mBinding.del.setOnClickListener(this);
        mBinding.bind.setOnClickListener(this);
        mBinding.video.setOnClickListener(this);
    }

    @Override
    protected void processOnClickListener(View v) {

        int id = v.getId();
        if (id == R.id.bind) {

            // getDefaultAdapter returns null on hardware without Bluetooth, and then no connect is
            // tried.
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if(null == adapter){
                WZPSnackbarUtils.finishShowSnackbar(1, "不支持蓝牙设备");
                return;
            }
            // Sets up the library with the same values as BluetoothMenuActivity, on every bind
            // tap. That lets a bind made after a delete's destroy start from a fresh init.
            BleManager.getInstance().init(getApplication());
            BleManager.getInstance()
                    .enableLog(true)
                    .setReConnectCount(3, 5000)
                    .setConnectOverTime(20000)
                    .setOperateTimeout(5000);
            // When Bluetooth is off, the connect runs only if the user accepts the system dialog
            // (RESULT_OK); declining leaves the page unchanged.
            if (!adapter.isEnabled()) {
                mResultBack = new WZPResultBack(this);
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                mResultBack.startForResult(intent, new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            connetc2BluetoothDevice();
                        }
                    }
                });

            } else {
                connetc2BluetoothDevice();
            }
        } else if (id == R.id.del) {

            // Deletion runs only after the user confirms the dialog.
            new XPopup.Builder(this)
                    .asConfirm("提示", "确认要删除此设备吗？"
                            , new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    request2DelConnectedDevice();
                                }
                            })
                    .show();
        } else if (id == R.id.video) {
            enterActivity(null, DeviceIntroduceVideoActivity.class);
        }
    }

    private void connetc2BluetoothDevice(){
        String macAddress = mCurrentDevice.getEquipUuid();
        // A value without a colon cannot be a colon-separated MAC such as "AA:BB:CC:DD:EE:FF", so
        // no connect is tried. An empty value gives the message "设备连接失败", and "abc" gives
        // "设备abc连接失败".
        if(!macAddress.contains(":")){
            WZPSnackbarUtils.showSnackbar("设备" + (TextUtils.isEmpty(macAddress) ? "" : macAddress) + "连接失败");
            return;
        }
        BleManager.getInstance().connect(mCurrentDevice.getEquipUuid(), new BleGattCallback() {
            @Override
            public void onStartConnect() {
                // The non-cancelable loading overlay stays up until the fail or success callback
                // calls showLoadSuccess.
                showLoading("链接设备中...", mBinding.baseWrap, false);
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                showLoadSuccess(mBinding.baseWrap);
                WZPSnackbarUtils.showSnackbar(mBinding.del, "链接失败，请重试");
            }

            @Override
            public void onConnectSuccess(final BleDevice bleDevice, BluetoothGatt gatt, int status) {
                WZPSnackbarUtils.showSnackbar(mBinding.del, "链接成功");
                showLoadSuccess(mBinding.baseWrap);
                mBinding.tvDeviceConnectStatus.setText("连接状态：已连接");

                // The "connect" keys are what initViews checks on the next visit; the "recent"
                // keys get the same values, and a delete of a connected device removes all four.
                mSPUtils.setString("connectDeviceName", mCurrentDevice.getEquipName());
                mSPUtils.setString("connectDeviceMac", mCurrentDevice.getEquipUuid());
                mSPUtils.setString("recentConnectDeviceName", mCurrentDevice.getEquipName());
                mSPUtils.setString("recentConnectDeviceMac", mCurrentDevice.getEquipUuid());
                mIsConnected = true;
                mBinding.bind.setVisibility(View.GONE);
                mBinding.bg.setImageResource(R.mipmap.home_product_bg_2);
                // Sends the same event (400005 with value 1) as a successful delete, so the same
                // listeners hear of both changes.
                WZPEventBusUil.sendEvent(new WZPEvent<Integer>(400005, 1));
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {

            }
        });
    }

    private void request2DelConnectedDevice() {
        baseRequest("请求中");

        HashMap<String, Object> baseRequest2ObjParams = new HashMap<>();
        // The server identifies the device by its id, not by its MAC.
        baseRequest2ObjParams.put("id", mCurrentDevice.getId());

        mNetworkService.baseRequest2Obj(UrlConfig.deleteHardwareEquip, baseRequest2ObjParams,
                String.class, new NetworkService.NetworkServiceListener<String>() {
                    @Override
                    public void success(String data) {

                        WZPEventBusUil.sendEvent(new WZPEvent<Integer>(400005, 1));
                        // Disconnecting all devices and destroying BleManager also ends links
                        // other than this one. This happens only when this page saw the device as
                        // connected.
                        if (mIsConnected) {
                            mSPUtils.remove("connectDeviceName");
                            mSPUtils.remove("connectDeviceMac");
                            mSPUtils.remove("recentConnectDeviceName");
                            mSPUtils.remove("recentConnectDeviceMac");
                            BleManager.getInstance().disconnectAllDevice();
                            BleManager.getInstance().destroy();
                        }
                        finish();
                        WZPSnackbarUtils.finishShowSnackbar(1, "删除成功");
                    }

                    @Override
                    public void falied(int errorCode, String message) {
                        // An empty failure message shows nothing, and the page stays open.
                        if (!TextUtils.isEmpty(message)) {
                            WZPSnackbarUtils.showSnackbar(mBinding.baseWrap, message);
                        }
                    }
                });
    }
}
