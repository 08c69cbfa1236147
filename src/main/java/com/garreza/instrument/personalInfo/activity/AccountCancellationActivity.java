/*
 * Shows a page where the user types a reason and taps next to ask for account removal. An empty
 * reason shows a toast and leaves the page open. Any non-empty text shows a confirmation toast and
 * then closes the page.
 */
package com.garreza.instrument.personalInfo.activity;

import android.text.TextUtils;
import android.view.View;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseActivityV2;
import com.garreza.instrument.databinding.ActivityAccountCancellationBinding;
import com.blankj.utilcode.util.ToastUtils;

/*
 * 注销账号
 */
public class AccountCancellationActivity extends CommonBaseActivityV2<ActivityAccountCancellationBinding> {
    @Override
    protected void setPageParams() {

        setActivityType(10003, R.mipmap.back_white, new String[]{"账号注销"});
        setBackTip("账号设置");
    }

    @Override
    protected void initViews() {
        mBinding.tvWriteNext.setOnClickListener(this::onClike);
    }


    private void onClike(View view) {
        // Text made only of spaces passes this check, because TextUtils.isEmpty tests only for
        // null or zero length.
        if (TextUtils.isEmpty(mBinding.edWriteReason.getText().toString())) {
            ToastUtils.showLong("请输入注销原因");
            return;
        }

        ToastUtils.showLong("注销申请提交成功！\n我们工作人员将会对您的账号进行审核，审核通过后，账号将会被注销，请知悉");
        finish();

    }

}
