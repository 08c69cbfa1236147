/*
 * Asks for the right to install packages on API level 26 and above, and hands the answer back to
 * the caller as the "isGetPermission" boolean extra on its own launching intent. initViews makes
 * the runtime request, and onRequestPermissionsResult closes with true when it is granted or shows
 * a dialog when it is not. The dialog's settings button opens the system unknown-sources screen,
 * whose return lands in onActivityResult, where canRequestPackageInstalls decides the answer; its
 * cancel button closes with false. Every path that sets a result uses RESULT_OK, so callers must
 * read the extra rather than the result code.
 */
package com.garreza.instrument.utils.versions;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseActivityV2;
import com.dalderio.baselibrary.logger.SHLogUtil;

/**
 * 描述：适配8.0安装在线升级功能，安卓8.0需要请求安装未知APP来源的权限
 */
public class AndroidOPermissionActivity extends CommonBaseActivityV2 {
    /**
     * 得到安装未知来源权限的请求码
     */
    public static final int INSTALL_PACKAGES_REQUESTCODE = 1;
    /**
     * Kept as a field so the button listeners, which run only after show(), can dismiss the dialog
     * that showDialog created.
     */
    private AlertDialog mAlertDialog;

    @Override
    protected void setPageParams() {

    }

    @Override
    protected void initViews() {
        // Below 26 the activity closes without calling setResult, so the caller receives
        // RESULT_CANCELED and no extra.
        if (Build.VERSION.SDK_INT >= 26) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, INSTALL_PACKAGES_REQUESTCODE);
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 开启设置安装未知来源应用权限界面
     */
    private void startInstallPermissionSettingActivity() {
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        // Reuses the permission request code, and onActivityResult recognises the return from
        // settings by that code.
        startActivityForResult(intent, INSTALL_PACKAGES_REQUESTCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The launching intent doubles as the result, so any extras the caller put on it come back
        // along with the answer.
        Intent intent = getIntent();
        SHLogUtil.i("在线升级", "requestCode=========" + requestCode + "===" + resultCode);
        // The extra is true only when both the request code matches and the app is now allowed
        // to install packages.
        if (requestCode == INSTALL_PACKAGES_REQUESTCODE && Build.VERSION.SDK_INT >= 26
                && getPackageManager().canRequestPackageInstalls()) {// 权限已经被授予
            intent.putExtra("isGetPermission", true);
        } else {//权限被拒绝
            intent.putExtra("isGetPermission", false);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == INSTALL_PACKAGES_REQUESTCODE) {
            // An empty grantResults array, as from an interrupted request, counts as a denial and
            // leads to the dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getIntent().putExtra("isGetPermission", true);
                setResult(RESULT_OK, getIntent());
                finish();
            } else {
                showDialog();
            }
        }
    }

    private void showDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("为了正常升级美容仪APP，请点击设置按钮，允许安装未知来源应用，本功能只限用于美容仪APP版本升级");
        dialog.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startInstallPermissionSettingActivity();
                // mAlertDialog is already assigned here, because create() and show() both run
                // before any button can be tapped.
                mAlertDialog.dismiss();
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel reports false and closes without ever opening the settings screen.
                getIntent().putExtra("isGetPermission", false);
                setResult(RESULT_OK, getIntent());
                mAlertDialog.dismiss();
                finish();
            }
        });
        mAlertDialog = dialog.create();
        mAlertDialog.show();
    }
}
