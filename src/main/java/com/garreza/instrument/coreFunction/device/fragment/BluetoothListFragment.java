/*
 * Scans for Bluetooth LE devices and lists those whose name contains MESMOOTH, together with the
 * devices already connected, and connects to a device when its row is tapped. initData first makes
 * sure Bluetooth is on, asking the system to enable it if needed. __applyToPic then requests the
 * scan, connect and location permissions, and only when all are granted does startScan build the
 * adapter, add the connected devices and start the scan. A successful connection stores the device
 * name and MAC in preferences and reports them to the server, and when that report succeeds the
 * hosting activity is finished.
 */
package com.garreza.instrument.coreFunction.device.fragment;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garreza.instrument.common.base.CommonBaseFragment;
import com.garreza.instrument.coreFunction.device.activity.BluetoothMenuActivity;
import com.garreza.instrument.coreFunction.device.adapter.BluetoothListAdapter;
import com.garreza.instrument.databinding.FragmentBluetoothScanListBinding;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.dalderio.baselibrary.ResultBack.WZPResultBack;
import com.dalderio.baselibrary.eventBusUtil.WZPEvent;
import com.dalderio.baselibrary.eventBusUtil.WZPEventBusUil;
import com.dalderio.baselibrary.permissions.annotation.WZPPermissionCancled;
import com.dalderio.baselibrary.permissions.annotation.WZPPermissionDenied;
import com.dalderio.baselibrary.permissions.annotation.WZPPermissionSuccess;
import com.dalderio.baselibrary.permissions.bean.WZPDeniedBean;
import com.dalderio.baselibrary.permissions.util.ZSLProcessPermissionUtil;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.recyclerview.util.WZPItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BluetoothListFragment extends CommonBaseFragment<FragmentBluetoothScanListBinding> {

    /**
     * Created only in startScan, so it stays null until Bluetooth is on and the permissions are
     * granted; the scan and connect callbacks all use it.
     */
    private BluetoothListAdapter mDeviceAdapter;
    /**
     * Set only when Bluetooth was off in initData, to carry the enable request and its result.
     */
    private WZPResultBack mResultBack;

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);

        // The cast assumes the host is a BluetoothMenuActivity. If the adapter is off, only
        // RESULT_OK from the system enable dialog goes on to the permission step; a refusal leaves
        // the list empty and starts no scan.
        if (!((BluetoothMenuActivity) getActivity()).getBluetoothAdapter().isEnabled()) {
            mResultBack = new WZPResultBack(getActivity());
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            mResultBack.startForResult(enableIntent, new WZPResultBack.Callback() {
                @Override
                public void onActivityResult(int resultCode, Intent data) {

                    if (resultCode == Activity.RESULT_OK) {
                        __applyToPic();
                    }
                }
            });
        } else {
            __applyToPic();
        }

    }

    @Override
    public void onDestroyView() {
        // Stops a scan that is still running when the view is torn down; any scan callbacks that
        // still arrive return early because getView() is null.
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
        super.onDestroyView();
    }

    private void startScan() {
        // Each call builds a fresh list and adapter, which replace any previous ones on the
        // RecyclerView.
        List<BleDevice> list = new ArrayList<>();
        mDeviceAdapter = new BluetoothListAdapter(getActivity(), list);
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerview.setAdapter(mDeviceAdapter);

        // Connected devices are placed in the list before scanning begins, so they show even if
        // the scan finds nothing.
        showConnectedDevice();

        mDeviceAdapter.setOnItemClickListener(new WZPItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Reads the tapped row from list, the object passed to the adapter's constructor;
                // tapping a row that is already connected does nothing.
                BleDevice bleDevice = list.get(position);
                boolean isConnected = BleManager.getInstance().isConnected(bleDevice);
                if (!isConnected) {
                    connect(bleDevice);
                }
            }
        });

        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                // On a failed start only a snackbar is shown, and no loading view is opened.
                if (!success) {
                    WZPSnackbarUtils.showSnackbar(mBinding.recyclerview, "扫描失败");
                    return;
                }
                showLoading("扫描中...", mBinding.root,false);
                // Clears the results of the previous scan while keeping connected devices, then
                // redraws.
                mDeviceAdapter.clearScanDevice();
                mDeviceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            @Override
            public void onScanning(BleDevice result) {
                if (getView() == null) {
                    return;
                }
                String name = result.getName();
                // Devices without a name, or whose name lacks MESMOOTH, are skipped. addDevice
                // replaces an earlier entry with the same key, so repeated advertisements do not
                // add rows.
                if (!TextUtils.isEmpty(name) && name.contains("MESMOOTH")) {
                    mDeviceAdapter.addDevice(result);
                    mDeviceAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                if (getView() == null) {
                    return;
                }
                // The loading view opened in onScanStarted is closed here once the scan ends.
                showLoadSuccess(mBinding.root);
            }
        });
    }

    /**
     * Replaces the connected entries with BleManager's current list of connected devices, leaving
     * scanned devices in place.
     */
    private void showConnectedDevice() {
        List<BleDevice> deviceList = BleManager.getInstance().getAllConnectedDevice();
        mDeviceAdapter.clearConnectedDevice();
        for (BleDevice bleDevice : deviceList) {
            mDeviceAdapter.addDevice(bleDevice);
        }
        mDeviceAdapter.notifyDataSetChanged();
    }

    private void connect(final BleDevice bleDevice) {
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                // The loading view stays up until a fail, success or disconnect callback closes
                // it.
                showLoading("连接中...", mBinding.root,false);
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // A failed connection leaves the list unchanged and only reports the failure.
                showLoadSuccess(mBinding.root);
                WZPSnackbarUtils.showSnackbar(mBinding.recyclerview, "连接失败");


            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                showLoadSuccess(mBinding.root);
                WZPSnackbarUtils.showSnackbar(mBinding.recyclerview, "连接成功");
                // Re-adding the device moves it to the end and redraws it with the connected
                // colour.
                mDeviceAdapter.addDevice(bleDevice);
                mDeviceAdapter.notifyDataSetChanged();

                // Both the current and the recent name/MAC keys are written, then the device is
                // sent to the server through request2DelConnectedDevice.
                mSPUtils.setString("connectDeviceName",bleDevice.getName());
                mSPUtils.setString("connectDeviceMac",bleDevice.getMac());
                mSPUtils.setString("recentConnectDeviceName",bleDevice.getName());
                mSPUtils.setString("recentConnectDeviceMac",bleDevice.getMac());

                //上报设备信息到服务器

                request2DelConnectedDevice(bleDevice.getName(), bleDevice.getMac());

            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                // The row is removed on any disconnect. The snackbar is skipped when the activity
                // is gone; isActiveDisConnected chooses between the message for a disconnect the
                // app asked for and the one for a dropped link.
                showLoadSuccess(mBinding.root);
                mDeviceAdapter.removeDevice(device);
                mDeviceAdapter.notifyDataSetChanged();
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                if (isActiveDisConnected) {
                    WZPSnackbarUtils.showSnackbar(mBinding.recyclerview, "断开了");

                } else {
                    WZPSnackbarUtils.showSnackbar(mBinding.recyclerview, "连接断开");
                }
            }
        });
    }

    /**
     * Asks for all four permissions in one request through XXPermissions.
     */
    private void __applyToPic() {
        XXPermissions.with(this)
                .permission("android.permission.BLUETOOTH_SCAN","android.permission.BLUETOOTH_CONNECT",
                        "android.permission.ACCESS_COARSE_LOCATION","android.permission.ACCESS_FINE_LOCATION")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // Re-checks the system adapter after the permission dialog; if
                            // Bluetooth is off at this point the scan is skipped silently, with no
                            // message.
                            if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                                return;
                            }
                            startScan();
                        } else {
                            ToastUtils.showShort("请同意所有权限请求");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never means the permissions were permanently denied, so the app's
                        // permission settings page is opened for them.
                        if (never) {
                            ToastUtils.showShort("被永久拒绝授权，请手动授予蓝牙和定位权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(getActivity(), permissions);
                        } else {
                            ToastUtils.showShort("获取蓝牙和定位权限失败");
                        }
                    }
                });
    }

    /**
     * Bound to request code 300001 through the base library's annotation; on success it starts the
     * scan.
     */
    @WZPPermissionSuccess(requestCode = 300001)
    private void toSelectPic() {
        startScan();
    }

    @WZPPermissionCancled(requestCode = 300001)
    private void readCallLogCancled() {
        WZPSnackbarUtils.showSnackbar(mBinding.recyclerview, "您取消了打开相机");
    }

    // 入参为被拒绝的权限列表
    @WZPPermissionDenied(requestCode = 300001)
    private void readCallLogDenied(WZPDeniedBean deniedBean) {
        // A null bean is ignored. Each denied camera permission opens a settings dialog, and the
        // loop returns after the first storage dialog.
        if (deniedBean == null) {
            return;
        }
        List<String> list = deniedBean.getDenyList();
        ZSLProcessPermissionUtil processPermissionUtil = new ZSLProcessPermissionUtil(getActivity());

        for (int i = 0; i < list.size(); i++) {
            if (Manifest.permission.CAMERA.equals(list.get(i))) {
                processPermissionUtil.showDialog("打开相机", getActivity().getPackageName());
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(list.get(i))) {
                processPermissionUtil.showDialog("操作SD卡", getActivity().getPackageName());
                return;
            }
        }
    }

    /**
     * Sends the device name as equipName and the MAC as equipUuid to saveHardwareEquip, and
     * expects a String result.
     */
    private void request2DelConnectedDevice(String equipName, String equipUuid) {
        HashMap<String,Object> params = new HashMap();
        params.put("equipName",equipName);
        params.put("equipUuid",equipUuid);
        mNetworkService.baseRequest2Obj(UrlConfig.saveHardwareEquip, params, String.class, new NetworkService.NetworkServiceListener<String>() {
            @Override
            public void success(String data) {
                // On success it posts event 400005, closes the hosting activity (mActivity, as the
                // user may have left it while connecting), then shows the saved message.
                WZPEventBusUil.sendEvent(new WZPEvent(400005,1));
                mActivity.finish();
                WZPSnackbarUtils.finishShowSnackbar(1,"保存成功");
            }

            @Override
            public void falied(int errorCode, String errorMsg) {
                // On failure the server's message is shown only if it is non-empty, and the
                // activity stays open.
                if (!TextUtils.isEmpty(errorMsg)){
                    WZPSnackbarUtils.showSnackbar(mBinding.recyclerview, errorMsg);
                }
            }
        });
    }
}
