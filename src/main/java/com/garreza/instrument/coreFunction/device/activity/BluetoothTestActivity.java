/*
 * Sends hex bytes typed by the user to the first connected BLE device and shows the notifications
 * it sends back. test() takes the first device from BleManager's connected list, looks through its
 * GATT services for one fixed service UUID, and keeps the characteristics that match two fixed
 * UUIDs for writing and reading. initViews then subscribes to notifications on the read
 * characteristic. Each button click turns the text field into bytes and writes them to the write
 * characteristic. Results in both directions are reported as snackbars anchored to the text field.
 */
package com.garreza.instrument.coreFunction.device.activity;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.text.TextUtils;
import android.view.View;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseActivityV2;
import com.garreza.instrument.databinding.ActivityTestCharactericOperationEtBinding;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;

import java.util.List;

public class BluetoothTestActivity extends CommonBaseActivityV2<ActivityTestCharactericOperationEtBinding> {
    /**
     * Set only by test(); stays null when no device is connected or no characteristic matches, and
     * then clicks write nothing.
     */
    private BluetoothGattCharacteristic mWriteCharacter;
    private BluetoothGattCharacteristic mReadCharacter;
    /**
     * The first device in BleManager's connected list; it is the target of both notify and write.
     */
    private BleDevice mCurrentDevice;

    @Override
    protected void setPageParams() {
        setActivityType(10003, R.mipmap.back_white, new String[]{"测试蓝牙发送和接收数据"});
        setBackTip("返回");
    }

    @Override
    protected void initViews() {
        mBinding.btn.setOnClickListener(this);
        // test() must run before this check because it fills the characteristic fields. Without a
        // read characteristic, notification setup is skipped, but the click listener set above
        // still works.
        test();
        if (mReadCharacter == null)
            return;

        // The service UUID is taken from the characteristic itself, so notify addresses the same
        // service and characteristic pair that test() found.
        BluetoothGattService mBluetoothGattService = mReadCharacter.getService();
        BluetoothGattCharacteristic characteristic = mReadCharacter;
        BleManager.getInstance().notify(
                mCurrentDevice,
                mBluetoothGattService.getUuid().toString(),
                characteristic.getUuid().toString(),
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {
                        // Each notify callback posts its snackbar through runOnUiThread, so the
                        // view is touched on the main thread whichever thread the library calls
                        // back on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                WZPSnackbarUtils.showSnackbar(mBinding.et, "打开通知成功");
                            }
                        });
                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                WZPSnackbarUtils.showSnackbar(mBinding.et, "打开通知失败");

                            }
                        });
                    }

                    @Override
                    public void onCharacteristicChanged(final byte[] data) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Shows the received payload as hex text through HexUtil.
                                WZPSnackbarUtils.showSnackbar(mBinding.et, "接收到消息是：" + HexUtil.formatHexString(data));
                            }
                        });
                    }
                });
    }

    @Override
    protected void processOnClickListener(View v) {
        super.processOnClickListener(v);
        // The field is read as a hex string; empty text or a missing write characteristic ends the
        // click without any write.
        String thingWillDo = mBinding.et.getText().toString();
        if (TextUtils.isEmpty(thingWillDo))
            return;
        if (mWriteCharacter == null)
            return;
        // Each pair of hex characters becomes one byte, so "A1FF" gives the two bytes 0xA1 and
        // 0xFF.
        byte[] data = HexUtil.hexStringToBytes(thingWillDo);
        BleManager.getInstance().write(
                mCurrentDevice,
                mWriteCharacter.getService().getUuid().toString(),
                mWriteCharacter.getUuid().toString(),
                data,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        WZPSnackbarUtils.showSnackbar(mBinding.et, "写成功");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        WZPSnackbarUtils.showSnackbar(mBinding.et, "写失败啦。。");
                    }
                });
    }

    private void test() {
        // Only the first connected device is used; a null or empty list leaves the device and both
        // characteristic fields null.
        List<BleDevice> bleDeviceList = BleManager.getInstance().getAllConnectedDevice();

        if (bleDeviceList != null && bleDeviceList.size() > 0) {
            mCurrentDevice = bleDeviceList.get(0);

            // Uses the services held by that device's GATT connection, as already discovered by
            // the library.
            List<BluetoothGattService> mBluetoothGattServices = BleManager.getInstance().getBluetoothGatt(mCurrentDevice).getServices();
            for (BluetoothGattService service : mBluetoothGattServices) {
                // UUID.toString yields lowercase hex, so these literals must stay lowercase to
                // match.
                if (service.getUuid().toString().equals("0000ae30-0000-1000-8000-00805f9b34fb")) {
                    List<BluetoothGattCharacteristic> mGattCharacteristics = service.getCharacteristics();

                    if (mGattCharacteristics != null && mGattCharacteristics.size() > 0) {
                        // If several characteristics share a matching UUID, the last one wins,
                        // since each match overwrites the field; the same holds across several
                        // matching services.
                        for (BluetoothGattCharacteristic characteristic : mGattCharacteristics) {
                            String characteristicUuid = characteristic.getUuid().toString();
                            if (characteristicUuid.equals("0000ae01-0000-1000-8000-00805f9b34fb")) {
                                mWriteCharacter = characteristic;
                            }
                            if (characteristicUuid.equals("0000ae02-0000-1000-8000-00805f9b34fb")) {
                                mReadCharacter = characteristic;
                            }
                        }
                    }
                }
            }
        }
    }
}
