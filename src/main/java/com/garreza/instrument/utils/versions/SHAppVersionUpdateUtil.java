/*
 * Asks the server for the latest Android version, compares it with the installed version code, and
 * shows an update dialog when the server's is higher, handing download and install to
 * SHAppVersionUtil. A single shared instance keeps the force flag, target fragment, dismiss
 * listener and current SHAppVersionUtil between calls, so setTargetFragment must come before
 * getVersion to take effect. The to* forwarding methods need a dialog to have been shown first.
 * Force-update dialogs can't be closed by an outside tap or the back key, and every dismissal is
 * reported to the listener.
 */
package com.garreza.instrument.utils.versions;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garreza.instrument.R;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.GetAppVersions;
import com.dalderio.baselibrary.permissions.bean.WZPDeniedBean;
import com.dalderio.baselibrary.sharePreferenceMMKV.ShareferenceUtils;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.baselibrary.utils.APPVersionUtils;
import com.dalderio.baselibrary.views.SHCenterDialog;

import java.util.HashMap;

/**
 * 描述：版本检测和更新工具类
 */
public class SHAppVersionUpdateUtil implements DialogInterface.OnKeyListener, DialogInterface.OnDismissListener {

    /**
     * Created on the first getInstance call and reused afterwards, so every field below carries
     * over from one version check to the next.
     */
    private static SHAppVersionUpdateUtil mInstance;

    private SHAppVersionUpdateUtil() {

    }

    private Fragment mTargertFragment;

    /**
     * A non-null fragment replaces the activity as the target given to SHAppVersionUtil; passing
     * null falls back to the activity.
     */
    public void setTargetFragment(Fragment targetFragment, DialiogDimissListener listener) {
        this.mTargertFragment = targetFragment;
        this.mListener = listener;
    }

    public static SHAppVersionUpdateUtil getInstance() {
        if (mInstance == null) {
            mInstance = new SHAppVersionUpdateUtil();
        }
        return mInstance;
    }

    public NetworkService mNetworkService = NetworkService.getInstance();

    /**
     * 获取版本
     */
    public void getVersion(final Activity activity, final boolean isCheckVersion, final View... views) {
        // The request only names the platform; the server decides which version counts as latest.
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobileSystem", "android");
        // Both start and end callbacks are left empty, so the listener does nothing around this
        // request.
        mNetworkService.setRequestStatusListener(new NetworkService.RequestStatusListener() {
            @Override
            public void start() {

            }

            @Override
            public void end() {

            }
        });
        mNetworkService.baseRequest2Obj(UrlConfig.getAppLatestVersion, params, GetAppVersions.class, new NetworkService.NetworkServiceListener<GetAppVersions>() {
            @Override
            public void success(GetAppVersions appVersion) {
                if (appVersion != null) {
                    String latestVersionCode = appVersion.getLatestVersionCode();
                    int versionCode = APPVersionUtils.getVersionCode(activity);
                    // Stored before any dialog is built, because __showDownloadDialog and onKey
                    // both read it.
                    mIsForceUpdate = appVersion.isForce();
                    String environment = appVersion.getEnv();
                    // The environment is saved under the key "env" on every successful response,
                    // even when no update follows.
                    mSPUtils.setString("env", environment);
                    int resultCode;
                    if (TextUtils.isEmpty(latestVersionCode)) {
                        resultCode = 0;
                    } else {
                        // Example: server "105" and installed 103 give 2, so the dialog shows; an
                        // empty string gives 0 and counts as up to date; a non-numeric string
                        // makes parseInt throw NumberFormatException.
                        resultCode = Integer.parseInt(latestVersionCode) - versionCode;
                    }
                    // A user-started check (false) also confirms "already latest" on views[0]; a
                    // background check (true) stays silent unless there is an update.
                    if (!isCheckVersion) {
                        if (resultCode > 0) {
                            __showDownloadDialog(activity, appVersion);
                        } else {
                            WZPSnackbarUtils.showSnackbar(views[0], "当前已经是最新版本");
                        }
                    } else {
                        if (resultCode > 0) {
                            __showDownloadDialog(activity, appVersion);
                        }
                    }
                }
            }

            @Override
            public void falied(int code, String errorMsg) {
                // A failure shows a message only if the text is non-empty and at least one view
                // was passed.
                if (errorMsg != null && !errorMsg.equals("") && views.length > 0) {
                    WZPSnackbarUtils.showSnackbar(views[0], errorMsg);
                }
            }
        });
    }

    private void __showDownloadDialog(Activity activity, GetAppVersions version) {
        final String downloadUrl = version.getDownloadUrl();
        // A null or empty download URL means no dialog at all, even when the server reports a
        // newer version.
        if (downloadUrl != null && !downloadUrl.equals("")) {
            SHCenterDialog dialog = new SHCenterDialog(R.layout.dialog_online_update, activity);
            if (mIsForceUpdate) {
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            }
            dialog.setOnKeyListener(this);
            // Each dialog shown gets a new SHAppVersionUtil, and the forwarding methods below act
            // only on the most recent one.
            mAppVersionUtil = new SHAppVersionUtil(dialog, activity, downloadUrl, version.getVersionName(), version.getVersionDesc());
            if (mIsForceUpdate) {
                mAppVersionUtil.forceUpdate();
            }
            dialog.setOnDismissListener(this);
            if (mTargertFragment != null) {
                mAppVersionUtil.setTarget(mTargertFragment);
            } else {
                mAppVersionUtil.setTarget(activity);
            }
            dialog.show();
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (mIsForceUpdate) {
            // Only the first back-key event (repeat count 0) is consumed; other keys and repeats
            // return false and are handled as usual.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    // 是否是强制升级
    private boolean mIsForceUpdate;

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The listener stays null until setTargetFragment sets it, so dismissals are ignored
        // before then.
        if (mListener != null) {
            mListener.dimiss();
        }
    }

    public interface DialiogDimissListener {
        void dimiss();
    }

    private DialiogDimissListener mListener;

    private SHAppVersionUtil mAppVersionUtil;
    public ShareferenceUtils mSPUtils = ShareferenceUtils.getShareferenceUtils();

    /**
     * mAppVersionUtil is null until __showDownloadDialog has run once, so this and the methods
     * below need an update dialog to have been shown first.
     */
    public void toDownLoad() {
        mAppVersionUtil.checkInstallPermissionAndInstall();
    }

    public void toCancle() {
        mAppVersionUtil.toCancledPermission();
    }

    public void toDenied(WZPDeniedBean deniedBean) {
        mAppVersionUtil.toDeniedPermission(deniedBean);
    }

    /**
     * Calls __todownLoad directly instead of checkInstallPermissionAndInstall; its cancel and
     * denied variants forward just like toCancle and toDenied.
     */
    public void toInstall8() {
        mAppVersionUtil.__todownLoad();
    }

    public void toInstall8Cancle() {
        mAppVersionUtil.toCancledPermission();
    }

    public void toInstall8Denied(WZPDeniedBean deniedBean) {
        mAppVersionUtil.toDeniedPermission(deniedBean);
    }
}
