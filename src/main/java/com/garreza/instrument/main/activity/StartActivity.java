/*
 * Opens the app. If the protocol was already agreed it moves on at once; otherwise it shows a
 * dialog that cannot be closed by an outside touch or by back, and moves on only when that dialog
 * reports submit. The next screen is the main screen when a token is stored, and the login way
 * screen when the token is missing or empty.
 */
package com.garreza.instrument.main.activity;

import android.text.TextUtils;

import com.garreza.instrument.common.base.CommonFullScreenBaseActivity;
import com.garreza.instrument.databinding.ActivityStartBinding;
import com.garreza.instrument.main.views.ProtocalDialogHelper;
import com.garreza.instrument.personalInfo.activity.LoginWayActivity;
import com.lxj.xpopup.XPopup;

public class StartActivity extends CommonFullScreenBaseActivity<ActivityStartBinding> {
    @Override
    protected void initViews() {
        isStart = true;
        showErrorDialog();
    }

    private void showErrorDialog() {
        if (mSPUtils.getBoolean("agreedProtocal", false)) {
            toUseApp();
            return;
        }

        ProtocalDialogHelper protocalDialogHelper = new ProtocalDialogHelper(StartActivity.this);
        protocalDialogHelper.setDialogListener(new ProtocalDialogHelper.IDialogClickListener() {
            @Override
            public void onSubmit() {
                toUseApp();
            }
        });

        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(protocalDialogHelper)
                .show();
    }

    private void toUseApp() {

        // MainActivity is the default, and only a null or empty stored token switches the target
        // to login.
        Class nextClass = MainActivity.class;
        String token = mSPUtils.getString("mesmoothToken", null);
        if (TextUtils.isEmpty(token)) {
            nextClass = LoginWayActivity.class;
        }

        enterMainActivity(2000, null, nextClass, nextClass);
    }
}
