/*
 * Full-screen start page for the beauty instrument. It pads the toolbar below the status bar,
 * shows a white back arrow with a home label and the page title, and registers the back row's
 * clicks with this activity.
 */
package com.garreza.instrument.coreFunction.smartMirror;

import android.view.View;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonFullScreenBaseActivity;
import com.garreza.instrument.databinding.ActivityBeautyInstrument1Binding;
import com.dalderio.baselibrary.utils.StatusBarUtil;

/**
 * 美容仪初始化页
 */
public class BeautyInstrumentFirstActivity extends CommonFullScreenBaseActivity<ActivityBeautyInstrument1Binding> {

    @Override
    protected void initViews() {
        StatusBarUtil.setPaddingTop(this, mBinding.toolbar);

        mBinding.toolbarLayout.back.setImageResource(R.mipmap.back_white);
        mBinding.toolbarLayout.backLin.setVisibility(View.VISIBLE);
        mBinding.toolbarLayout.title.setText("美容仪");
        mBinding.toolbarLayout.backTv.setText("首页");

        // The activity is the back row's listener, but processOnClickListener below handles no ids
        // of its own.
        mBinding.toolbarLayout.backLin.setOnClickListener(this);
    }

    @Override
    public void processOnClickListener(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }
}
