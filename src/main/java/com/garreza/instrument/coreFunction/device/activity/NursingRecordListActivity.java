/*
 * Loads the user's care history once when the page is built and shows it as one flat list. For
 * each returned session an entry carrying that session's nurse time is added, followed by the
 * session's item records. The combined list goes to a NursingRecordAdapter on recordWrap.
 */
package com.garreza.instrument.coreFunction.device.activity;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseActivityV2;
import com.garreza.instrument.coreFunction.device.adapter.NursingRecordAdapter;
import com.garreza.instrument.databinding.ActivityNurseRecordListBinding;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.core.NursingRecord;
import com.garreza.instrument.networkService.entity.record.CurrentNursingResult;
import com.google.gson.Gson;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 最近护肤记录
 */
public class NursingRecordListActivity extends CommonBaseActivityV2<ActivityNurseRecordListBinding>{
   /**
    * Flattened list handed to the adapter; each successful load appends to it.
    */
   private List<NursingRecord> mData = new ArrayList<>();
    private Gson gso = new Gson();
    private HashMap<String, List<NursingRecord>> mDate = new HashMap<>();

    @Override
    protected void setPageParams() {
        setActivityType(10003, R.mipmap.back_white, new String[]{"护肤记录"});
        setBackTip("返回");
    }

    @Override
    protected void initViews() {
        request2ExistUndoNurseLog();
    }


    /**
     * 调用接口：获取护肤记录--》每次护肤前加一条护肤时间记录
     */
    private void request2ExistUndoNurseLog() {
        baseRequest("请求中");
        HashMap<String, Object> lParams = new HashMap<>();
        // Posts an empty parameter map; each response element is a CurrentNursingResult pairing a
        // time with its item list.
        mNetworkService.baseRequest2List(UrlConfig.getHistoryTestLogOfObjByUser, lParams, CurrentNursingResult.class, new NetworkService.NetworkServiceListener<List<CurrentNursingResult>>() {
            @Override
            public void success(List<CurrentNursingResult> pResult) {
                //记录：护肤时间：护肤项目
                if (pResult != null&&pResult.size()>0) {
                    for (CurrentNursingResult lNursingResult : pResult) {
                        // The record built from 1 and the session time comes before that session's
                        // items, so the adapter receives them in that order.
                        mData.add(new NursingRecord(1, lNursingResult.getNurseTime()));
                        List<NursingRecord> lRecord = lNursingResult.getNurseModelList();
                        mData.addAll(lRecord);
                    }
                    //展示记录列表
                    mBinding.recordWrap.setLayoutManager(new LinearLayoutManager(NursingRecordListActivity.this));
                    mBinding.recordWrap.setAdapter(new NursingRecordAdapter(NursingRecordListActivity.this, mData));
                }
            }

            @Override
            public void falied(int code, String errorMsg) {
                // Failure only shows a snackbar, and only for a non-empty message.
                if (!TextUtils.isEmpty(errorMsg)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.recordWrap, errorMsg);
                }
            }
        });
    }
}
