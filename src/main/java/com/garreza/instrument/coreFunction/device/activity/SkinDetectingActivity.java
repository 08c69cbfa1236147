/*
 * Runs a multi-step skin measurement over Bluetooth LE. It fetches the list of steps from the
 * server, takes the first connected device and its write and notify characteristics, then drives
 * the device one step at a time. For each step the command is written, then a confirmation frame
 * and a result frame arrive as notifications, while delayed Handler messages act as the
 * confirmation and result timeouts. Readings from all steps are summed into three fields, averaged
 * after the last step, range-checked and posted to the server before the result screen opens.
 * Notification handling is moved onto the UI thread, so the step index, sums and retry count
 * change on the main thread.
 */
package com.garreza.instrument.coreFunction.device.activity;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseActivityV2;
import com.garreza.instrument.coreFunction.device.view.TipDialogHelper;
import com.garreza.instrument.databinding.ActivityDeviceDetectingBinding;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.core.CustomMode;
import com.garreza.instrument.networkService.entity.core.HomeBaidu;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.lxj.xpopup.XPopup;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderManager;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderOptions;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public class SkinDetectingActivity extends CommonBaseActivityV2<ActivityDeviceDetectingBinding> {

    /**
     * Used as a Handler message code, not as a duration; the 30000 ms delay is passed separately
     * where the message is sent.
     */
    private static final int WAIT_BLUETOOTH_ENTIFY = 30;//等待蓝牙硬件返回信息的最长时间，超过这个时间则通讯失败
    /**
     * Also a Handler message code; its 60000 ms delay is given where it is sent after the device
     * confirms a step.
     */
    private static final int WAIT_BLUETOOTH_RESULT = 60;//获取测试数据的最长时间
    private List<CustomMode> mModes;//服务端获取的检测流程
    private int mCurrentDetectIndex = 0;//当前正在检测的流程

    private BleDevice mCurrentDevice;//当前连接的蓝牙硬件

    private BluetoothGattCharacteristic mWriteCharacter;//发送信息到蓝牙硬件
    private BluetoothGattCharacteristic mReadCharacter;//接受蓝牙硬件返回的信息

    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();

    /**
     * The write callback compares against this to tell a step command from the acknowledgement
     * frame. A step command starts "A55A0983" and the acknowledgement starts "A55A0984", so the
     * two never match.
     */
    private String mSendMsg = "";//当前正在检测中发送给蓝牙硬件的信息

    //检测到的肌肤水分
    int skinMoisture = 0;
    //检测到的肌肤油度
    int skinOily = 0;
    //检测到的肌肤弹力
    int skinElastic = 0;

    private boolean mIsTest = false;

    /**
     * 蓝牙硬件指令状态处理
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Confirmation timeout. While errorCout is 0, 1 or 2, the current step is resent
            // through updatePageInfo and the step's warning text is shown with the count. Each
            // successful resend arms this same timeout again. When the count has reached 3, the
            // error dialog ends the measurement.
            if (msg.what == WAIT_BLUETOOTH_ENTIFY) {
                //指令确认超时时间，表示设备出现异常，需要再次检测或则无法检测，请稍后尝试
                if (errorCout < 3) {
                    CustomMode customMode = mModes.get(mCurrentDetectIndex);
                    WZPSnackbarUtils.showSnackbar(mBinding.circleProgress1, customMode.getWarn() + errorCout);
                    errorCout++;
                    updatePageInfo(customMode);
                } else {
                    showErrorDialog();
                }
            } else if (msg.what == WAIT_BLUETOOTH_RESULT) {
                //检测超时间，检测异常，需要再次检测
                showErrorDialog();
            }
        }
    };

    /**
     * Cleared only when the next step is started, so the budget of three resends applies to each
     * step separately.
     */
    private int errorCout = 0;

    @Override
    protected void setPageParams() {
        setActivityType(10003, R.mipmap.back_white, new String[]{"美容仪测肤"});
        setBackTip("返回");
    }

    @Override
    protected void initViews() {
        String s = "";
        WZPSnackbarUtils.showSnackbar(mBinding.bg, s + Integer.parseInt("17", 16));
        request2ExistTestSkinLog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops any pending confirmation or result timeout so that neither can open a dialog while
        // the page is paused.
        mHandler.removeMessages(WAIT_BLUETOOTH_ENTIFY);
        mHandler.removeMessages(WAIT_BLUETOOTH_RESULT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Notifications are only enabled after test() has found the notify characteristic, so
        // there is nothing to stop when it is still null.
        if (mCurrentDevice != null && mReadCharacter != null) {
            BleManager.getInstance().stopNotify(mCurrentDevice,
                    mReadCharacter.getService().getUuid().toString(),
                    mReadCharacter.getUuid().toString());
        }
    }

    /**
     * 根据当前的进度更新页面信息，并向蓝牙硬件发送当前流程的指令
     */
    private void updatePageInfo(CustomMode customMode) {
        WZPImageLoaderOptions wzpImageLoaderOptions = new WZPImageLoaderOptions.Builder(mBinding.testImg, customMode.getModelImgUrl()).isCircle().build();
        mImageUtil.showImage(wzpImageLoaderOptions);
        mBinding.modelDesc.setText(customMode.getModelOperateDesc());
        // Both server strings lose their first two characters, and a value shorter than two
        // characters makes substring throw. The rest is wrapped between a fixed header and
        // trailer, for example "ab12" and "cd03" give "A55A09831203CC33C33C". The result is kept
        // in mSendMsg before it is written.
        String modelCommand = customMode.getModelCommand();
        String modelGear = customMode.getModelGear();
        mSendMsg = "A55A0983" + modelCommand.substring(2) + modelGear.substring(2) + "CC33C33C";
        sendMsg2BlueDevice(mSendMsg);
    }

    /**
     * 获取之前的测肤标准数据
     */
    private void request2ExistTestSkinLog() {
        baseRequest("请求中");
        HashMap<String, Object> params = new HashMap<>();
        mNetworkService.baseRequest2List(UrlConfig.getTestSkinModel, params, CustomMode.class, new NetworkService.NetworkServiceListener<List<CustomMode>>() {
            @Override
            public void success(List<CustomMode> o) {
                // A null or empty list leaves the page idle, with no step started and no message
                // shown.
                if (o != null && o.size() > 0) {
                    mModes = o;
                    mCurrentDetectIndex = 0;
                    test();
                }
            }

            @Override
            public void falied(int errorCode, String message) {
                if (!TextUtils.isEmpty(message)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.bg, message);
                }
            }
        });

    }

    /**
     * 当测试完之后，保存肌肤检测
     */
    private void request2SaveSkinDetect() {
        // Each averaged value must fall in an inclusive range: moisture 40–60, oiliness 15–23 and
        // elasticity 45–55. Otherwise the exception dialog is shown and nothing is posted.
        if (skinMoisture > 60 || skinMoisture < 40) {
            showExceptionDialog();
            return;
        }
        if (skinOily > 23 || skinOily < 15) {
            showExceptionDialog();
            return;
        }
        if (skinElastic > 55 || skinElastic < 45) {
            showExceptionDialog();
            return;
        }
        baseRequest("请求中");
        HashMap<String, Object> params = new HashMap<>();
        // Every value that passes the checks above has two digits, so prefixing "0." gives a
        // fraction, for example 49 becomes "0.49".
        params.put("skinMoisture", "0." + skinMoisture);
        params.put("skinOily", "0." + skinOily);
        params.put("skinElastic", "0." + skinElastic);
        mNetworkService.baseRequest2Obj(UrlConfig.saveTestSkinDatas, params, HomeBaidu.class, new NetworkService.NetworkServiceListener<HomeBaidu>() {
            @Override
            public void success(HomeBaidu o) {
                Bundle bundle = new Bundle();
                // The server's reply is handed to the result screen under the key "res", and this
                // page then closes.
                bundle.putParcelable("res", o);
                enterActivity(bundle, SkinDetectResultActivity.class);
                finish();
            }

            @Override
            public void falied(int errorCode, String message) {
                if (!TextUtils.isEmpty(message)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.bg, message);
                }
            }
        });
    }


    private void test() {
        // Only the first connected device is used. With no connected device, the measurement never
        // starts.
        List<BleDevice> allConnectedDevice = BleManager.getInstance().getAllConnectedDevice();
        if (allConnectedDevice != null && allConnectedDevice.size() > 0) {
            mCurrentDevice = allConnectedDevice.get(0);
            BluetoothGatt bluetoothGatt = BleManager.getInstance().getBluetoothGatt(mCurrentDevice);
            List<BluetoothGattService> services = bluetoothGatt.getServices();
            for (BluetoothGattService service : services) {
                if (service.getUuid().toString().equals("0000ae30-0000-1000-8000-00805f9b34fb")) {
                    List<BluetoothGattCharacteristic> mBgCharacteristics = service.getCharacteristics();
                    if (mBgCharacteristics != null && mBgCharacteristics.size() > 0) {
                        for (BluetoothGattCharacteristic character : mBgCharacteristics) {
                            String uuid = character.getUuid().toString();
                            //发送数据到蓝牙硬件
                            if (uuid.equals("0000ae01-0000-1000-8000-00805f9b34fb")) {
                                mWriteCharacter = character;
                            }
                            //接收蓝牙硬件回馈的数据
                            if (uuid.equals("0000ae02-0000-1000-8000-00805f9b34fb")) {
                                mReadCharacter = character;
                            }
                        }
                    }
                }
            }
            // openDevice reads mReadCharacter, and its first step writes to mWriteCharacter, so
            // nothing is opened unless the loop above matched both.
            if (mReadCharacter != null && mWriteCharacter != null) {
                openDevice();
            }
        }
    }

    /**
     * 监听设备数据回调
     */
    private void openDevice() {
        BleManager.getInstance().notify(
                mCurrentDevice,
                mReadCharacter.getService().getUuid().toString(),
                mReadCharacter.getUuid().toString(),
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                WZPSnackbarUtils.showSnackbar(mBinding.bg, "打开通知成功");
                                // Only the first step is started here, and only while the index is
                                // still 0. Later steps are started from the result handling below.
                                if (mCurrentDetectIndex == 0) {
                                    CustomMode customMode = mModes.get(0);
                                    updatePageInfo(customMode);
                                }
                            }
                        });
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                WZPSnackbarUtils.showSnackbar(mBinding.bg, "打开通知失败");
                            }
                        });
                    }

                    @Override
                    public void onCharacteristicChanged(final byte[] data) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // This reads the callback's data array rather than the
                                // characteristic's current value.
                                byte[] characteristicValue = data;
                                String s = HexUtil.formatHexString(characteristicValue).toUpperCase();
                                String b = s.toUpperCase();
                                // An empty frame counts as a failure: the confirmation timeout is
                                // cancelled and the error dialog is shown.
                                if (TextUtils.isEmpty(b)) {
                                    mHandler.removeMessages(WAIT_BLUETOOTH_ENTIFY);
                                    showErrorDialog();
                                    return;
                                }
                                b = b.trim();
                                // Result frame. Positions count hex characters, two per byte, so
                                // characters 14–19 are bytes 7, 8 and 9. They are read as
                                // moisture, elasticity and oiliness in that order and added to
                                // running sums, which are divided only after the last step.
                                if (b.startsWith("A55A0E83")) {
                                    mHandler.removeMessages(WAIT_BLUETOOTH_RESULT);
                                    String hex = b.substring(14, 16);
                                    skinMoisture += Integer.parseInt(hex, 16);
                                    String hex1 = b.substring(16, 18);
                                    skinElastic += Integer.parseInt(hex1, 16);
                                    String hex2 = b.substring(18, 20);
                                    skinOily += Integer.parseInt(hex2, 16);
                                    final int size = mModes.size();
                                    // The acknowledgement is written after every result, including
                                    // the last one, before checking whether more steps remain. It
                                    // does not arm a timeout because it differs from mSendMsg.
                                    sendMsg2BlueDevice("A55A098400CC33C33C");
                                    if (mCurrentDetectIndex == (size - 1)) {
                                        //此时已经不需要发送数据了，只需要计算三个因子有效值，将检测测肤数据之间保存到服务器上
                                        BigDecimal moisturdDecimal = BigDecimal.valueOf(size);
                                        // Dividing with scale 0 and rounding mode 4 (half-up)
                                        // gives the rounded mean. For three steps, a sum of 148
                                        // gives 49.33 and becomes 49, while 149 gives 49.67 and
                                        // becomes 50. The size is never zero here because only a
                                        // non-empty list is stored.
                                        BigDecimal moisture = BigDecimal.valueOf(skinMoisture).divide(moisturdDecimal, 0, 4);
                                        skinMoisture = moisture.intValue();

                                        BigDecimal oilyDecimal = BigDecimal.valueOf(size);
                                        BigDecimal oily = BigDecimal.valueOf(skinOily).divide(oilyDecimal, 0, 4);
                                        skinOily = oily.intValue();

                                        BigDecimal elasticDecimal = BigDecimal.valueOf(size);
                                        BigDecimal elastic = BigDecimal.valueOf(skinElastic).divide(elasticDecimal, 0, 4);
                                        skinElastic = elastic.intValue();
                                        request2SaveSkinDetect();
                                        return;
                                    }
                                    // The index moves on at once, but the next step's command is
                                    // sent one second later, and the retry count is reset at that
                                    // same moment.
                                    mCurrentDetectIndex++;
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            CustomMode customMode = mModes.get(mCurrentDetectIndex);
                                            updatePageInfo(customMode);
                                            errorCout = 0;
                                        }
                                    }, 1000);

                                } else if (b.startsWith("A55A0984")) {
                                    //蓝牙硬件返回信息，此时需要开始检测，等待蓝牙硬件将检测完成给APP，注意：等待检测完成时，不需要再发送指令了
                                    WZPSnackbarUtils.showSnackbar(mBinding.bg, "蓝牙硬件返回收到确认的指令");
                                    // Confirmation frame: the device has accepted the step, so the
                                    // 30 s confirmation timeout is swapped for the 60 s result
                                    // timeout. Nothing more is written until the result frame
                                    // arrives.
                                    mHandler.removeMessages(WAIT_BLUETOOTH_ENTIFY);
                                    mHandler.sendEmptyMessageDelayed(WAIT_BLUETOOTH_RESULT, 60000);
                                } else {
                                    // Any frame that is neither a result nor a confirmation stops
                                    // the measurement with the error dialog.
                                    mHandler.removeMessages(WAIT_BLUETOOTH_ENTIFY);
                                    showErrorDialog();
                                }

                            }
                        });
                    }
                });
    }


    /**
     * 标准流程发送给蓝牙硬件
     *
     * @param msg 十六进制指令
     */
    private void sendMsg2BlueDevice(final String msg) {
        // The hex command string is turned into bytes, two hex characters per byte, and written to
        // the write characteristic found in test().
        BleManager.getInstance().write(
                mCurrentDevice,
                mWriteCharacter.getService().getUuid().toString(),
                mWriteCharacter.getUuid().toString(),
                HexUtil.hexStringToBytes(msg),
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                        // Every successful step-command write arms the 30 s confirmation timeout;
                        // the acknowledgement frame arms nothing. A failed step-command write
                        // goes straight to the retry handling.
                        if (msg.equals(mSendMsg)) {
                            mHandler.sendEmptyMessageDelayed(WAIT_BLUETOOTH_ENTIFY, 30000);
                        }
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        if (msg.equals(mSendMsg)) {
                            mHandler.sendEmptyMessage(WAIT_BLUETOOTH_ENTIFY);
                        }
                    }
                });
    }

    /**
     * Back presses and outside taps are disabled, so the submit button, which closes this page, is
     * the only way out.
     */
    private void showErrorDialog() {
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new TipDialogHelper(this, new TipDialogHelper.IDialogClickListener() {
                    @Override
                    public void onSubmit() {
                        finish();
                    }
                }))
                .show();
    }

    /**
     * Shown when an averaged value is out of range. As with the error dialog, only the submit
     * button closes it, and that finishes the activity.
     */
    private void showExceptionDialog() {
        TipDialogHelper tipDialogHelper = new TipDialogHelper(this, true, new TipDialogHelper.IDialogClickListener() {
            @Override
            public void onSubmit() {
                finish();
            }
        });
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(tipDialogHelper)
                .show();
    }
}
