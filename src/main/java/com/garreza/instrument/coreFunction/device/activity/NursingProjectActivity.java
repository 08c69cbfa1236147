/*
 * Runs one step of a guided care sequence on a connected Bluetooth device. It reads the step list
 * and its position from the launching bundle, shows the step's text, video and strength controls,
 * opens notifications on the device, and writes hex command frames built from the run state,
 * strength, current flag, mode and duration. A write that expects a reply arms a 3-second retry on
 * mHandler. A reply starting A55A0984 starts the video and countdown, and a reply starting
 * A55A0F83 names a mode that moves the sequence to that step. Finishing a step reports its elapsed
 * time and opens a new instance for the next step, or the result page after the last.
 */
package com.garreza.instrument.coreFunction.device.activity;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.jzvd.Jzvd;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseActivityV2;
import com.garreza.instrument.coreFunction.device.view.TipDialogHelper;
import com.garreza.instrument.databinding.ActivityNursingProjectBinding;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.core.CustomMode;
import com.garreza.instrument.networkService.entity.core.NursingRecord;
import com.garreza.instrument.utils.CountDownTool;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.lxj.xpopup.XPopup;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NursingProjectActivity extends CommonBaseActivityV2<ActivityNursingProjectBinding> {
    /**
     * Whole step list, passed unchanged to every instance; mCurrentStepIndex picks this page's
     * step, and the last index relabels the bottom button 完成.
     */
    private ArrayList<CustomMode> mGuideArr;
    private CustomMode mCurrentStep;
    private int mCurrentStepIndex;
    private CountDownTool mTimer;

    /**
     * 当前设备
     */
    private BleDevice mCurrentDevice;
    /**
     * 写入的特征
     */
    private BluetoothGattCharacteristic mWriteCharacter;
    /**
     * 接收数据的特征
     */
    private BluetoothGattCharacteristic mReadCharacter;
    /**
     * 当前状态蓝牙给的信息
     */
    private String mMsgFromBlueDevice;

    /**
     * 发送信息
     */
    private String mSendMsg = "";
    /**
     * Mode byte of each step as two hex characters ("0x03" becomes "03"), in step order, skipping
     * steps with an empty command; a mode reported by the device is looked up here.
     */
    private List<String> mAllModeinstructions = new ArrayList<>();
    /**
     * Position found by that lookup; it becomes projectIndex when the acknowledgement write
     * succeeds.
     */
    private int mSkipIndex = 0;
    /**
     * Retries done so far; the handler resends up to three times, and the fourth timeout shows the
     * error dialog. A new instance per step starts again at 0.
     */
    private int errorCout = 0;
    private boolean isMajor = false;//是否是套装
    /**
     * "00" running, "01" paused (toggled by the pause button), "02" written when the last step
     * completes.
     */
    private String modeState = "00";//初始状态为运行
    private String modeMajor = "";//是否是组合，00代表非组合，01代表组合
    private String modelCommand;//流程模式
    private String modelGear;//档位
    /**
     * "01" on, "00" off; preset per mode in initViews and toggled by the current button.
     */
    private String modelElectric = "01";//电流状态
    /**
     * Step duration; the countdown display treats it as seconds and the frame carries its whole
     * minutes.
     */
    private int mCurrentModeNeedTime;
    /**
     * Set when the device confirms the start, or when a jumped-to page opens notifications; the
     * reported nurse time is measured from here.
     */
    private long mStartTimes;
    /**
     * Fixed prefix and suffix of every frame built in sendMsg2BlueDevice.
     */
    private String headData = "A55A0F8301";
    private String endData = "CC33C33C";
    /**
     * Records of finished steps, handed from page to page and finally to the result page.
     */
    private ArrayList<NursingRecord> records = new ArrayList<>();
    /**
     * When true, the next write expects a device reply: its write result arms the retry, and
     * incoming notifications are parsed. Pause, strength and current writes clear it first.
     */
    private boolean isSwitch;//是否进行切换项目
    /**
     * Set by the page that opened this one after a device-reported jump; such a page sends no
     * start frame when notifications open.
     */
    private boolean mIsSkip;//是跳转的不需要发指令开机,只需要指令切换模式和时间

    /**
     * Message codes for mHandler; WAIT_BLUETOOTH_ENTIFY is posted 3000 ms after a write that
     * expects a reply.
     */
    private static final int WAIT_BLUETOOTH_RESULT = 10;
    private static final int WAIT_BLUETOOTH_ENTIFY = 30;


    /**
     * Created with the activity, so delayed retries and the error dialog run on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each retry keeps isSwitch true, so the resend arms another 3-second wait. With
            // errorCout at 0, 1 and 2 it resends; at 3 it gives up.
            if (msg.what == WAIT_BLUETOOTH_ENTIFY) {
                if (errorCout < 3) {
                    errorCout++;
                    isSwitch = true;
                    sendMsg2BlueDevice();
                } else {
                    showErrorDialog();
                }
            } else if (msg.what == WAIT_BLUETOOTH_RESULT) {
                showErrorDialog();
            }
        }
    };


    @Override
    protected void setPageParams() {
        setActivityType(10003, R.mipmap.ic_back_white, "");
        setBackTip("返回");
    }


    @Override
    protected void initViews() {
        mBinding.jzVideo.setPlayImg(R.mipmap.jz_play);
        // test() runs before the step data is read. Without a bundle no step is shown and no
        // device is contacted.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            test();
            // A missing list is replaced by an empty one so records.add never meets null.
            records = bundle.getParcelableArrayList("records");
            if (records == null) {
                records = new ArrayList<>();
            }
            isMajor = bundle.getBoolean("isMajor", false);
            /*给初始值*/
            mGuideArr = bundle.getParcelableArrayList("guideArr");
            mIsSkip = bundle.getBoolean("isSkip", false);
            // Sequence flag as a frame field: "01" for a set, "00" otherwise.
            modeMajor = isMajor ? "01" : "00";
            if (mGuideArr != null && mGuideArr.size() > 0) {

                /*获取到流程的所有指令集合*/
                for (CustomMode mode : mGuideArr) {
                    // substring(2) drops the "0x" prefix, e.g. "0x05" gives "05".
                    String instruction = mode.getModelCommand();
                    if (!TextUtils.isEmpty(instruction)) {
                        mAllModeinstructions.add(instruction.substring(2));
                    }
                }
                // projectIndex defaults to 0 when absent; the 完成 label set here is what
                // skip2NextStep checks to end the sequence.
                mCurrentStepIndex = bundle.getInt("projectIndex");
                if (mCurrentStepIndex == mGuideArr.size() - 1) {
                    mBinding.nextStep.setText("完成");
                }
                mCurrentStep = mGuideArr.get(mCurrentStepIndex);
                String combName = mCurrentStep.getComboName();
                String modelName = mCurrentStep.getModelName();
                changeTitle(combName);
                mBinding.tvStepName.setText(modelName);
                mBinding.stepInfo.setText(mCurrentStep.getModelOperateDesc());
                mBinding.rlQingdu.setVisibility(View.VISIBLE);
                // Per-mode presets: 0x01, 0x02 and 0x05 start with current on and show its toggle.
                // 0x03 keeps current on but hides the toggle, 0x04 and 0x06 turn it off, and 0x06
                // also hides the strength row. Other values keep the raw command.
                modelCommand = mCurrentStep.getModelCommand();
                /*对于不同模式的control的特殊处理*/
                switch (modelCommand) {
                    case "0x01":
                        modelElectric = "01";
                        mBinding.tvElectric.setVisibility(View.VISIBLE);
                        switchElectricUI();
                        break;
                    case "0x02":
                        modelElectric = "01";
                        mBinding.tvElectric.setVisibility(View.VISIBLE);
                        switchElectricUI();
                        break;
                    case "0x03":
                        modelElectric = "01";
                        mBinding.tvElectric.setVisibility(View.GONE);
                        break;
                    case "0x04":
                        // Stored already trimmed, so the length check below leaves "04" as it is.
                        modelCommand = "04";
                        modelElectric = "00";
                        mBinding.tvElectric.setVisibility(View.GONE);
                        break;
                    case "0x05":
                        modelElectric = "01";
                        mBinding.tvElectric.setVisibility(View.VISIBLE);
                        switchElectricUI();

                        break;
                    case "0x06":
                        modelElectric = "00";
                        mBinding.rlQingdu.setVisibility(View.INVISIBLE);
                        mBinding.tvElectric.setVisibility(View.GONE);
                        break;
                    default:
                        modelCommand = mCurrentStep.getModelCommand();
                        break;
                }

                String videoUrl = mCurrentStep.getModelVideoUrl();
                mCurrentModeNeedTime = mCurrentStep.getModelContinuedTime();
                mCurrentStep.getDefaultMaxTime();
                if (!TextUtils.isEmpty(videoUrl)) {
                    mBinding.jzVideo.setUp(videoUrl, "");
                    Jzvd.setVideoImageDisplayType(2);
                }
                modelGear = mCurrentStep.getModelGear();
                //档位: "0x01"轻度/"0x02"中度/"0x03"重度
                if (!TextUtils.isEmpty(modelCommand) && modelCommand.length() > 2) {
                    modelCommand = modelCommand.substring(2, 4);
                }
                // The gear is trimmed the same way. The following switchGearUI call also writes a
                // frame, without awaiting a reply, if test() found the write characteristic.
                if (!TextUtils.isEmpty(modelGear)) {
                    modelGear = modelGear.substring(2, 4);
                }
                /*刷新档位界面*/
                switchGearUI();
            }
        }
        mBinding.nextStep.setOnClickListener(this);
        mBinding.ivPause.setOnClickListener(this);
        mBinding.ivNext.setOnClickListener(this);
        mBinding.tvWeak.setOnClickListener(this);
        mBinding.tvSecondary.setOnClickListener(this);
        mBinding.tvStrong.setOnClickListener(this);
        mBinding.tvElectric.setOnClickListener(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops the video and drops pending timeouts, so no retry or error dialog fires while the
        // page is not in front.
        Jzvd.releaseAllVideos();
        mHandler.removeMessages(WAIT_BLUETOOTH_ENTIFY);
        mHandler.removeMessages(WAIT_BLUETOOTH_RESULT);
    }


    @Override
    public void onBackPressed() {
        // The video player gets the back press first and keeps it when it handles it itself.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void processOnClickListener(View v) {
        switch (v.getId()) {
            case R.id.next_step:
            case R.id.iv_next:
                // Both the bottom button and the arrow report the step and advance.
                request2ExistUndoNurseLog();
                break;
            case R.id.iv_pause:
                /*暂停/开始*/
                if ("00".equals(modeState)) {
                    modeState = "01";
                    mBinding.ivPause.setImageResource(R.mipmap.ic_nursing_project_play);
                    if (mTimer != null) {
                        mTimer.pause();
                    }
                } else {
                    modeState = "00";
                    mBinding.ivPause.setImageResource(R.mipmap.ic_nursing_project_pause);
                    if (mTimer != null) {
                        mTimer.resume();
                    }
                }
                isSwitch = false;
                sendMsg2BlueDevice();
                break;
            case R.id.tv_weak:
                // Each strength button acts only when the gear actually changes. switchGearUI
                // repaints and writes, then another write of the same state follows.
                if (!"01".equals(modelGear)) {
                    modelGear = "01";
                    switchGearUI();
                    isSwitch = false;
                    sendMsg2BlueDevice();
                }
                break;
            case R.id.tv_secondary:
                if (!"02".equals(modelGear)) {
                    modelGear = "02";
                    switchGearUI();
                    isSwitch = false;
                    sendMsg2BlueDevice();
                }
                break;
            case R.id.tv_strong:
                if (!"03".equals(modelGear)) {
                    modelGear = "03";
                    switchGearUI();
                    isSwitch = false;
                    sendMsg2BlueDevice();
                }
                break;
            case R.id.tv_electric:
                // Flips the current flag, repaints the toggle and writes the new state without
                // awaiting a reply.
                if ("01".equals(modelElectric)) {
                    modelElectric = "00";
                } else {
                    modelElectric = "01";
                }
                switchElectricUI();
                isSwitch = false;
                sendMsg2BlueDevice();
                break;
        }
    }

    /**
     * Only repaints the toggle; callers write the frame themselves.
     */
    private void switchElectricUI() {
        if ("00".equals(modelElectric)) {
            mBinding.tvElectric.setText("电流已关闭");
            mBinding.tvElectric.getHelper().setBackgroundColorNormal(Color.parseColor("#29b4b4b4"));
            mBinding.tvElectric.getHelper().setBorderColorNormal(ContextCompat.getColor(this, R.color.color_transparent));
        } else {
            mBinding.tvElectric.setText("电流已开启");
            mBinding.tvElectric.getHelper().setBackgroundColorNormal(Color.WHITE);
            mBinding.tvElectric.getHelper().setBorderColorNormal(ContextCompat.getColor(this, R.color.color_ff6cab));
        }
    }

    /**
     * Highlights the chosen strength and writes the current state to the device. A gear other than
     * 01, 02 or 03 changes nothing and sends nothing.
     */
    private void switchGearUI() {
        if ("01".equals(modelGear)) {
            mBinding.tvWeak.getHelper().setBackgroundColorNormal(Color.WHITE);
            mBinding.tvWeak.getHelper().setBorderColorNormal(ContextCompat.getColor(this, R.color.color_ff6cab));
            mBinding.tvSecondary.getHelper().setBackgroundColorNormal(Color.parseColor("#29b4b4b4"));
            mBinding.tvSecondary.getHelper().setBorderColorNormal(ContextCompat.getColor(this, R.color.color_transparent));
            mBinding.tvStrong.getHelper().setBackgroundColorNormal(Color.parseColor("#29b4b4b4"));
            mBinding.tvStrong.getHelper().setBorderColorNormal(ContextCompat.getColor(this, R.color.color_transparent));
            isSwitch = false;
            sendMsg2BlueDevice();
        } else if ("02".equals(modelGear)) {
            mBinding.tvWeak.getHelper().setBackgroundColorNormal(Color.parseColor("#29b4b4b4"));
            mBinding.tvWeak.getHelper().setBorderColorNormal(ContextCompat.getColor(this, R.color.color_transparent));
            mBinding.tvSecondary.getHelper().setBackgroundColorNormal(Color.WHITE);
            mBinding.tvSecondary.getHelper().setBorderColorNormal(ContextCompat.getColor(this, R.color.color_ff6cab));
            mBinding.tvStrong.getHelper().setBackgroundColorNormal(Color.parseColor("#29b4b4b4"));
            mBinding.tvStrong.getHelper().setBorderColorNormal(ContextCompat.getColor(this, R.color.color_transparent));
            isSwitch = false;
            sendMsg2BlueDevice();
        } else if ("03".equals(modelGear)) {
            mBinding.tvWeak.getHelper().setBackgroundColorNormal(Color.parseColor("#29b4b4b4"));
            mBinding.tvWeak.getHelper().setBorderColorNormal(ContextCompat.getColor(this, R.color.color_transparent));
            mBinding.tvSecondary.getHelper().setBackgroundColorNormal(Color.parseColor("#29b4b4b4"));
            mBinding.tvSecondary.getHelper().setBorderColorNormal(ContextCompat.getColor(this, R.color.color_transparent));
            mBinding.tvStrong.getHelper().setBackgroundColorNormal(Color.WHITE);
            mBinding.tvStrong.getHelper().setBorderColorNormal(ContextCompat.getColor(this, R.color.color_ff6cab));
            isSwitch = false;
            sendMsg2BlueDevice();
        }
    }

    /**
     * Reports the step as done with id, status 1 and whole seconds since mStartTimes, e.g. 95,400
     * ms gives nurseTime 95. The record is added before the request and removed on failure, so
     * retrying does not duplicate it; success advances the page.
     */
    private void request2ExistUndoNurseLog() {
        baseRequest("请求中");
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", mCurrentStep.getRecordId());
        long diff = System.currentTimeMillis() - mStartTimes;
        /*修改状态*/
        params.put("status", 1);
        diff /= 1000;
        params.put("nurseTime", diff);
        if (records == null) {
            records = new ArrayList<>();
        }
        NursingRecord nursingRecord = new NursingRecord(0, "");
        nursingRecord.setNurseModel(mCurrentStep.getModelName());
        nursingRecord.setNurseTime((int) diff);
        records.add(nursingRecord);
        mNetworkService.baseRequest2Obj(UrlConfig.updateSkinNurseStatus, params, String.class, new NetworkService.NetworkServiceListener<String>() {
            @Override
            public void success(String result) {
                skip2NextStep();
            }

            @Override
            public void falied(int code, String msg) {
                records.remove(nursingRecord);
                if (!TextUtils.isEmpty(msg)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.jzVideo, msg);
                }
            }
        });
    }

    /**
     * On the last step it writes the stop frame (modeState "02") and opens the result page with
     * the records. Otherwise it opens the next index without isSkip, so that page sends a start
     * frame once notifications open. Both paths reset the video and finish this page.
     */
    private void skip2NextStep() {
        Bundle params = new Bundle();
        params.putParcelableArrayList("records", records);
        if (mBinding.nextStep.getText().toString().equals("完成")) {
            modeState = "02";
            sendMsg2BlueDevice();
            enterActivity(params, NursingResultActivity.class);
        } else {
            params.putParcelableArrayList("guideArr", mGuideArr);
            params.putInt("projectIndex", mCurrentStepIndex + 1);
            params.putBoolean("isMajor", isMajor);
            enterActivity(params, NursingProjectActivity.class);
        }
        if (mBinding.jzVideo != null) {
            mBinding.jzVideo.reset();
        }
        finish();
    }


    /**
     * Takes the first connected device and, in service ae30, looks for ae01 and ae02. With no
     * connected device nothing is set, and every later write returns early because mWriteCharacter
     * stays null.
     */
    private void test() {
        List<BleDevice> allConnected = BleManager.getInstance().getAllConnectedDevice();
        if (allConnected != null && allConnected.size() > 0) {//如果个数大于0
            mCurrentDevice = allConnected.get(0);
            List<BluetoothGattService> allGattService = BleManager.getInstance().getBluetoothGatt(mCurrentDevice).getServices();
            for (BluetoothGattService bluetoothGattService : allGattService) {
                String uuid = bluetoothGattService.getUuid().toString();
                if (uuid.equals("0000ae30-0000-1000-8000-00805f9b34fb")) {
                    List<BluetoothGattCharacteristic> allCharacter = bluetoothGattService.getCharacteristics();
                    if (allCharacter != null && allCharacter.size() > 0) {
                        for (BluetoothGattCharacteristic characteristic : allCharacter) {
                            String uuid1 = characteristic.getUuid().toString();
                            if (uuid1.equals("0000ae01-0000-1000-8000-00805f9b34fb")) {
                                mWriteCharacter = characteristic;
                            }
                            if (uuid1.equals("0000ae02-0000-1000-8000-00805f9b34fb")) {
                                mReadCharacter = characteristic;
                            }
                        }
                    }
                }
            }
            // Expects service ae30 to provide ae01 (write) and ae02 (notify). Without the notify
            // characteristic nothing is opened.
            if (mReadCharacter != null) {
                openDevice();
            }
        }
    }


    /**
     * 打开接收数据特征的通知
     */
    private void openDevice() {
        // Every callback moves to the UI thread with runOnUiThread, so the shared fields and views
        // are only touched there.
        BleManager.getInstance().notify(mCurrentDevice, mReadCharacter.getService().getUuid().toString(), mReadCharacter.getUuid().toString()
                , new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                WZPSnackbarUtils.showSnackbar(mBinding.jzVideo, "打开通知成功");
                                // A fresh page writes the start frame and waits for the device to
                                // confirm before playing. A jumped-to page starts the video and
                                // countdown at once.
                                if (!mIsSkip) {
                                    isSwitch = true;
                                    sendMsg2BlueDevice();/*打开通知后发送指令*/
                                } else {
                                    mHandler.removeMessages(WAIT_BLUETOOTH_ENTIFY);
                                    if (mBinding.jzVideo.mediaInterfaceClass != null) {
                                        mBinding.jzVideo.startVideoAfterPreloading();
                                    }
                                    mStartTimes = System.currentTimeMillis();
                                    start2CountDown();
                                }
                            }
                        });

                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showErrorDialog();
                            }
                        });
                    }


                    @Override
                    public void onCharacteristicChanged(final byte[] data) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The frame is taken from the callback's data, not from the
                                // characteristic's value, and upper-cased so the prefix checks match.
                                mMsgFromBlueDevice = HexUtil.formatHexString(data).toUpperCase();
                                // Replies are parsed only while a reply is expected; other
                                // notifications are ignored. An unrecognised reply in that state
                                // shows the error dialog.
                                if (isSwitch) {
                                    if (mMsgFromBlueDevice.startsWith("A55A0984")) {
                                        /*取消定时任务*/
                                        mHandler.removeMessages(WAIT_BLUETOOTH_ENTIFY);
                                        /*开始视频*/
                                        if (mBinding.jzVideo.mediaInterfaceClass != null) {
                                            mBinding.jzVideo.startVideoAfterPreloading();
                                        }
                                        mStartTimes = System.currentTimeMillis();
                                        start2CountDown();

                                    } else if (mMsgFromBlueDevice.startsWith("A55A0F83")) {
                                        /*查找设备返回的模式在流程中的位置*/
                                        String index = mMsgFromBlueDevice.substring(8, 10);
                                        // For "A55A0F8305…" the characters at 8–9 give "05".
                                        // indexOf returns the first step with that mode byte, or
                                        // -1.
                                        mSkipIndex = mAllModeinstructions.indexOf(index);
                                        // An unknown mode resends this step's frame, again
                                        // expecting a reply, and stops the countdown.
                                        if (mSkipIndex < 0) {
                                            /*跳转失败*/
                                            WZPSnackbarUtils.showSnackbar("模式不存在");
                                            isSwitch = true;
                                            sendMsg2BlueDevice();
                                            if (mTimer != null) {
                                                mTimer.stop();
                                            }
                                        } else {
                                            // Found: retries stop, and the acknowledgement's
                                            // write opens that step.
                                            mHandler.removeMessages(WAIT_BLUETOOTH_ENTIFY);
                                            // isSwitch is still true, so this write's success
                                            // opens the page at mSkipIndex. Its own prefix keeps
                                            // it from arming a retry.
                                            sendMsg2BlueDevice("A55A098400CC33C33C");
                                        }
                                    } else {
                                        showErrorDialog();
                                    }
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Creates the countdown once and later only resets its total before restarting. Ticks are
     * split as seconds: 125 remaining shows 2’05’’, and the bar shows elapsed out of the full
     * duration. Expiry reports and advances like the next button.
     */
    private void start2CountDown() {
        if (mTimer == null) {
            mTimer = new CountDownTool(mCurrentModeNeedTime) {

                @Override
                protected void onTick(long millisUntilFinished) {
                    if (mBinding != null) {
                        int minute = (int) (millisUntilFinished / 60);
                        int second = (int) (millisUntilFinished % 60);
                        if (mBinding.tvTime != null) {
                            mBinding.tvTime.setText(minute + "’" + (second > 9 ? second : "0" + second) + "’’");
                        }
                        if (mBinding.progress2 != null) {
                            mBinding.progress2.setMax(mCurrentModeNeedTime);
                            mBinding.progress2.setProgress((int) (mCurrentModeNeedTime - millisUntilFinished));
                        }
                    }
                }

                @Override
                protected void finish() {
                    WZPSnackbarUtils.showSnackbar(mBinding.jzVideo, "时间到");
                    request2ExistUndoNurseLog();
                }
            };
        } else {
            mTimer.setmTotalTime(mCurrentModeNeedTime);
        }
        mTimer.start();
    }

    /**
     * Sends a frame built from the current fields.
     */
    private void sendMsg2BlueDevice() {
        sendMsg2BlueDevice(null);
    }

    /**
     * 向设备写入指令
     *
     * @param target 要发送的指令，为空时按当前状态拼接
     */
    private void sendMsg2BlueDevice(String target) {
        if (mWriteCharacter == null) {
            return;
        }
        // A non-empty target is written as given; an empty one falls through to the built frame.
        String sendMsg = TextUtils.isEmpty(target) ? "" : target;
        if (TextUtils.isEmpty(sendMsg)) {
            // Whole minutes as one character: 300 gives "5", while 600 or more gives "A".
            int h = mCurrentModeNeedTime / 60;
            String A = h < 10 ? String.valueOf(h) : "A";
            // Example: state 00, set 00, current 01, mode 01, gear 02, 300 seconds gives
            // "A55A0F8301000001010205CC33C33C", 30 hex characters written as 15 bytes.
            sendMsg = headData + modeState + modeMajor + modelElectric + modelCommand + modelGear + "0" + A + endData;
        }
        String finalMsg = sendMsg;
        // isSwitch and the frame are captured now, because the write callbacks run later, after
        // clicks may have changed them.
        boolean waitsForReply = isSwitch;
        BleManager.getInstance().write(mCurrentDevice, mWriteCharacter.getService().getUuid().toString(), mWriteCharacter.getUuid().toString()
                , HexUtil.hexStringToBytes(sendMsg), new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply-expecting frame arms the 3-second retry. The
                                // acknowledgement instead opens the step at mSkipIndex with
                                // isSkip, records and isMajor, then finishes this page.
                                if (waitsForReply) {
                                    if (!finalMsg.startsWith("A55A0984")) {
                                        mHandler.sendEmptyMessageDelayed(WAIT_BLUETOOTH_ENTIFY, 3000);
                                    } else {
                                        Bundle params = new Bundle();
                                        params.putParcelableArrayList("guideArr", mGuideArr);
                                        params.putInt("projectIndex", mSkipIndex);
                                        params.putBoolean("isSkip", true);
                                        params.putParcelableArrayList("records", records);
                                        params.putBoolean("isMajor", isMajor);
                                        enterActivity(params, NursingProjectActivity.class);
                                        finish();
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        // A failed reply-expecting write also arms the retry, so a failed start
                        // frame is retried up to three times.
                        WZPSnackbarUtils.showSnackbar(mBinding.jzVideo, "写失败啦。。");
                        if (waitsForReply && !finalMsg.startsWith("A55A0984")) {
                            mHandler.sendEmptyMessageDelayed(WAIT_BLUETOOTH_ENTIFY, 3000);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stopping the countdown keeps its expiry from reporting and navigating after the page is
        // gone.
        if (mTimer != null) {
            mTimer.stop();
        }
        if (mBinding.jzVideo != null) {
            mBinding.jzVideo.reset();
        }
        super.onDestroy();
    }

    private void showErrorDialog() {
        // The dialog ignores outside touches and back presses; only its submit action closes the
        // page.
        new XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(new TipDialogHelper(this, new TipDialogHelper.IDialogClickListener() {
            @Override
            public void onSubmit() {
                finish();
            }
        })).show();
    }
}
