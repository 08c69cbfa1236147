package com.dalderio.baselibrary.permissions.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.dalderio.baselibrary.R;
import com.dalderio.baselibrary.databinding.DialogPermissionBinding;

/**
 * After a permission is refused for good, tells the user which permission is needed and offers to
 * open the app's page in the system settings, where it can be granted.
 */
public class ZSLProcessPermissionUtil {

    private final Context mContext;

    public ZSLProcessPermissionUtil(Context context) {
        mContext = context;
    }

    /**
     * @param permissionName what the permission allows, e.g. "打开相机"
     * @param packageName    the app whose settings page is opened
     */
    public void showDialog(String permissionName, String packageName) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogPermissionBinding binding = DialogPermissionBinding.inflate(LayoutInflater.from(mContext));
        binding.tip.setText("权限申请");
        binding.dialogTxt1.setText("您已拒绝" + permissionName + "的权限");
        binding.dialogTxt2.setText("请到设置-应用-权限中开启，以正常使用该功能");
        binding.cancle.setText("取消");
        binding.report.setText("去设置");
        binding.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        binding.report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null));
                if (!(mContext instanceof android.app.Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                mContext.startActivity(intent);
            }
        });
        dialog.setContentView(binding.getRoot());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg_circle);
        }
        dialog.show();
    }
}
