package com.garreza.instrument.personalInfo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseActivityV2;
import com.garreza.instrument.databinding.ActivityChangePhonenumberBinding;

/**
 * Same two-step flow as ChangePhoneNumberActivity, except the first step advances without
 * validating the input.
 */
public class ChangePhoneNumberNestStepActivity extends CommonBaseActivityV2<ActivityChangePhonenumberBinding> {
    private boolean mIsNew = false;
    private String mType;


    @Override
    protected void setPageParams() {
        super.setActivityType(10003, R.mipmap.back_white,new String[]{"换绑手机"});
        super.setBackTip("账号设置");
    }

    @Override
    protected void initViews() {
        mIsMultiPage = true;

        Bundle ex = getIntent().getExtras();
        if(ex != null){
            mType = ex.getString("type");
            String pre = ex.getString("pre");
            mBinding.etNumber.setText(TextUtils.isEmpty(pre) ? "" : pre);
            // For bindPhone only the title changes. The tag labels keep their layout text until
            // the first step switch.
            if(mType.equals("bindPhone")){
                changeTitle("换绑手机");

            }else if (mType.equals("bindEmail")){
                changeTitle("换绑邮箱");
                mBinding.tvTag.setText("修改邮箱");
                mBinding.tvNumberTag.setText("旧邮箱");
            }
        }
        __setListener();
    }

    private void __setListener(){
        mBinding.btnControl.setOnClickListener(this);
    }

    @Override
    protected void processOnClickListener(View v) {
        switch (v.getId()){
            case R.id.btn_control:
                // The first click only moves to the new-value step. Only a click on that step
                // reaches request2Server.
                if(!mIsNew) {
                    __updatePageTag();
                    return;
                }
                request2Server();
                break;
        }
    }

    @Override
    public void leftFinish() {
        __processBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed. From the new-value step it steps back rather than closing the
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            __processBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void __processBack(){
        if(mIsNew){
            __updatePageTag();
        }else {
            finish();
        }
    }

    /**
     * The labels are set for the step being entered before the flag flips, so calling this again
     * undoes it.
     */
    private void __updatePageTag(){
        if(!mIsNew){
            mBinding.tvNumberTag.setText(mType.equals("bindPhone") ? "新手机号" : "新邮箱");
            mBinding.btnControl.setText("确定");
        }else{
            mBinding.tvNumberTag.setText(mType.equals("bindPhone") ? "旧手机号" : "旧邮箱");
            mBinding.btnControl.setText("下一步");
        }
        mIsNew = !mIsNew;
    }

    private void request2Server(){
    }
}
