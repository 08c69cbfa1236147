/*
 * Shows the records of the current care session and their summed time. Records passed in the
 * "records" extra are used directly; without them the page fetches the current session log and
 * flattens it the same way as the history page. The total is shown as the sum divided by 60 with
 * one decimal. The detect button fetches skin-test steps and hands them to GuideActivity in
 * detect_skin mode, closing this page, and the more-records button opens
 * NursingRecordListActivity.
 */
package com.garreza.instrument.coreFunction.device.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseActivityV2;
import com.garreza.instrument.coreFunction.device.adapter.NursingRecordAdapter;
import com.garreza.instrument.databinding.ActivityNurseResultBinding;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.core.CustomMode;
import com.garreza.instrument.networkService.entity.core.NursingRecord;
import com.garreza.instrument.networkService.entity.record.CurrentNursingResult;
import com.google.gson.Gson;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 护肤结果
 */
public class NursingResultActivity extends CommonBaseActivityV2<ActivityNurseResultBinding> {
    private Gson gso = new Gson();
    private HashMap<String, List<NursingRecord>> mDate = new HashMap<>();
    private List<NursingRecord> mData = new ArrayList<>();
    /**
     * Running sum of getNurseTime over the shown item records; starts at 0, and initViews fills it
     * through only one of its two branches.
     */
    int mNursingTotal = 0;
    private ArrayList<NursingRecord> records;
    /**
     * Bundle handed to GuideActivity; filled only when the skin-test steps arrive.
     */
    private Bundle mGuideBundle = new Bundle();//测肤引导页面信息

    @Override
    protected void setPageParams() {
        setActivityType(10003, R.mipmap.back_white, new String[]{"本次护肤"});
        setBackTip("返回");
    }

    @Override
    protected void initViews() {
        if (getIntent().getExtras() != null) {
            records = getIntent().getExtras().getParcelableArrayList("records");
        }
        // A null or empty extra list falls back to the server request.
        if (records != null && !records.isEmpty()) {
            for (NursingRecord lRecord : records) {
                mNursingTotal += lRecord.getNurseTime();
            }
            mData.addAll(records);
            mBinding.recordWrap.setLayoutManager(new LinearLayoutManager(this));
            mBinding.recordWrap.setAdapter(new NursingRecordAdapter(this, mData));
            // The whole part is integer division and the fraction is the remainder over 60,
            // rounded half-up (mode 4) to one decimal: a total of 135 gives 2 + 0.3 = 2.3, and 120
            // gives 2.0.
            double lReslts = mNursingTotal / 60 + BigDecimal.valueOf(mNursingTotal % 60).divide(BigDecimal.valueOf(60), 1, 4).doubleValue();
            mBinding.tvTotalTime.setText(lReslts + "");
        } else {
            request2ExistUndoNurseLog();
        }
        mBinding.moreRecord.setOnClickListener(this);
        mBinding.detect.setOnClickListener(this);
    }

    @Override
    protected void processOnClickListener(View v) {
        int id = v.getId();
        if (id == R.id.more_record) {
            enterActivity(null, NursingRecordListActivity.class);
        } else if (id == R.id.detect) {
            //获取测肤步骤 --》跳转测肤引导
            request2GetPreTestSkinModel();
        }
    }

    /**
     * 调用接口：获取本次护肤记录
     */
    private void request2ExistUndoNurseLog() {
        baseRequest("请求中");
        HashMap<String, Object> lParams = new HashMap<>();
        // Empty parameters; the server returns the current session's groups.
        mNetworkService.baseRequest2List(UrlConfig.getCurrentTestLogOfObj, lParams, CurrentNursingResult.class, new NetworkService.NetworkServiceListener<List<CurrentNursingResult>>() {
            @Override
            public void success(List<CurrentNursingResult> pResult) {
                //记录：护肤时间：护肤项目
                if (pResult != null&&pResult.size()>0) {
                    for (CurrentNursingResult lNursingResult : pResult) {
                        // Each group adds an entry built from 1 and the group time, followed by
                        // its items.
                        mData.add(new NursingRecord(1, lNursingResult.getNurseTime()));
                        List<NursingRecord> lRecord = lNursingResult.getNurseModelList();
                        // Only the items' times go into the total; the group time entry is not
                        // added.
                        for (NursingRecord lNursingRecord : lRecord) {
                            mNursingTotal += lNursingRecord.getNurseTime();
                        }
                        mData.addAll(lRecord);
                    }
                    //展示记录列表
                    mBinding.recordWrap.setLayoutManager(new LinearLayoutManager(NursingResultActivity.this));
                    mBinding.recordWrap.setAdapter(new NursingRecordAdapter(NursingResultActivity.this, mData));
                    // Same one-decimal conversion as in initViews.
                    double lReslts = mNursingTotal / 60 + BigDecimal.valueOf(mNursingTotal % 60).divide(BigDecimal.valueOf(60), 1, 4).doubleValue();
                    mBinding.tvTotalTime.setText(lReslts + "");
                }
            }

            @Override
            public void falied(int code, String errorMsg) {
                if (!TextUtils.isEmpty(errorMsg)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.recordWrap, errorMsg);
                }
            }
        });
    }

    /**
     * 获取皮肤检测步骤：跳转至测肤引导
     */
    private void request2GetPreTestSkinModel() {
        baseRequest("请求中");
        // Loads the skin-test steps; on an empty or null list nothing opens and the page stays.
        mNetworkService.baseRequest2List(UrlConfig.getPreTestSkinModel, new HashMap<String, Object>(), CustomMode.class,
                new NetworkService.NetworkServiceListener<List<CustomMode>>() {
                    @Override
                    public void success(List<CustomMode> pData) {
                        if (pData != null && pData.size() > 0) {//存在
                            //跳转测肤引导页面，并关闭当前页面
                            mGuideBundle.putString("pageType", GuideActivity.PAGE_RESC_DETECT_SKIN);
                            // Starting at step 0 with no remark, GuideActivity shows its default
                            // title and the numbered-step layout; its last step or skip leads to
                            // SkinDetectingActivity.
                            mGuideBundle.putInt("step_index", 0);//第几步
                            mGuideBundle.putParcelableArrayList("guideArr", (ArrayList<CustomMode>) pData);//总共步骤信息
                            enterActivity(mGuideBundle, GuideActivity.class);
                            finish();
                        }
                    }

                    @Override
                    public void falied(int code, String errorMsg) {
                        if (!TextUtils.isEmpty(errorMsg)) {
                            WZPSnackbarUtils.showSnackbar(mBinding.recordWrap, errorMsg);
                        }
                    }
                });
    }

}
