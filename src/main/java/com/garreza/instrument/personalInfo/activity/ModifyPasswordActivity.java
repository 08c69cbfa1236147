/*
 * Changes the signed-in user's password from three fields: original, new and confirmation. On Save
 * the fields are checked in a fixed order, and the first failure shows a snackbar and stops. If
 * every check passes, each trimmed value is MD5-hashed and sent with action "u" to the update
 * endpoint. On success a tip dialog appears, and confirming it closes every activity through
 * mToFinishAll and opens LoginWayActivity.
 */
package com.garreza.instrument.personalInfo.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseActivityV2;
import com.garreza.instrument.databinding.ActivityModifyPasswordBinding;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.personalInfo.views.TipDialogHelper;
import com.lxj.xpopup.XPopup;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.baselibrary.utils.APPValidationUtils;
import com.dalderio.baselibrary.utils.MD5Util;

import java.util.HashMap;

public class ModifyPasswordActivity extends CommonBaseActivityV2<ActivityModifyPasswordBinding> {
    @Override
    protected void setPageParams() {
        setActivityType(10003,R.mipmap.back_white,new String[] {"密码修改"});
        setBackTip("账号设置");
    }

    @Override
    protected void initViews() {
        mBinding.save.setOnClickListener(this);
        mBinding.etPhone.setInputType(129);
        mBinding.etPwd.setInputType(129);
        mBinding.etEntifyPwd.setInputType(129);
    }

    @Override
    protected void processOnClickListener(View view) {
        if (view.getId() == R.id.save) {
            __request2Modify();
        }
    }

    /**
     * etPhone is read as the original password. Every snackbar here is anchored on it, whichever
     * field failed.
     */
    private void __request2Modify() {
        String _originPwd = mBinding.etPhone.getText().toString();
        String _newPwd = mBinding.etPwd.getText().toString();
        String _coinfimPwd = mBinding.etEntifyPwd.getText().toString();

        if (TextUtils.isEmpty(_originPwd)) {
            WZPSnackbarUtils.showSnackbar(mBinding.etPhone,"请输入原密码");
            return;
        }

        if (TextUtils.isEmpty(_newPwd)) {
            WZPSnackbarUtils.showSnackbar(mBinding.etPhone,"请输入新密码");
            return;
        }

        // Validity is checked on the trimmed new password, while the emptiness checks above use
        // the raw text.
        if (!APPValidationUtils.isValidPassword(_newPwd.trim())) {
            WZPSnackbarUtils.showSnackbar(mBinding.etPhone,"密码必须是6-10位字母或数字或特殊符号组合");
            return;
        }

        if (TextUtils.isEmpty(_coinfimPwd)) {
            WZPSnackbarUtils.showSnackbar(mBinding.etPhone,"请再次输入密码");
            return;
        }

        // Compares untrimmed text, so "abc123 " against "abc123" is rejected even though both
        // would hash the same after trim.
        if (!_coinfimPwd.equals(_newPwd)) {
            WZPSnackbarUtils.showSnackbar(mBinding.etPhone,"两次密码输入不一致");
            return;
        }

        super.baseRequest("");

        HashMap<String,Object> _map = new HashMap<>();
        _map.put("action","u");
        _map.put("orgPwd", MD5Util.MD5(_originPwd.trim()));
        _map.put("newPwd",MD5Util.MD5(_newPwd.trim()));
        _map.put("newConfirmedPwd",MD5Util.MD5(_coinfimPwd.trim()));
        // The server receives only the three MD5 hashes plus the action code, never the plain
        // text.
        mNetworkService.baseRequest2Obj(UrlConfig.update,_map,String.class,new NetworkService.NetworkServiceListener<String>(){

            @Override
            public void success(String wrappedData) {
                new XPopup.Builder(ModifyPasswordActivity.this).asCustom(new TipDialogHelper(ModifyPasswordActivity.this, new TipDialogHelper.IDialogClickListener() {
                    @Override
                    public void onSubmit() {
                        // Clears the activity stack first, then starts LoginWayActivity with the
                        // open animation and no exit animation.
                        mToFinishAll.finishAllActivity();
                        Intent intent = new Intent(ModifyPasswordActivity.this, LoginWayActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.activity_open, 0);
                    }
                })).show();
            }

            @Override
            public void falied(int errorCode, String errorMessage) {
                // An empty error message shows nothing.
                if (!TextUtils.isEmpty(errorMessage)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.etPhone,errorMessage);
                }
            }
        });
    }
}
