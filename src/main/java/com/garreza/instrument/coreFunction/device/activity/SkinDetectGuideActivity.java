/*
 * Static entry page for skin detection: it sets the titled toolbar with a back button and, when
 * to_detect is tapped, opens SkinDetectingActivity with no extras.
 */
package com.garreza.instrument.coreFunction.device.activity;

import android.view.View;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseActivityV2;
import com.garreza.instrument.databinding.ActivityDeviceDetectSkinBinding;

/**
 *皮肤检测：进入本页面，下一步跳转至 开始检测页面
 */
public class SkinDetectGuideActivity extends CommonBaseActivityV2<ActivityDeviceDetectSkinBinding>{

    @Override
    protected void setPageParams() {
        setActivityType(10003, R.mipmap.back_white, new String[]{"美容仪测肤"});
        setBackTip("返回");
    }

    @Override
    protected void initViews() {
        mBinding.toDetect.setOnClickListener(this);
    }

    @Override
    protected void processOnClickListener(View v) {
        int id = v.getId();
        // No finish() follows, so going back from the detecting page returns here.
        if (id == R.id.to_detect) {
            //跳转至皮肤检测
            enterActivity(null,SkinDetectingActivity.class);
        }
    }
}
