/*
 * Drives an in-app update dialog: it fills the dialog's views and its list of update notes, asks
 * for storage permission when the confirm button is tapped, downloads the package to a file named
 * after the download URL's last segment, and hands that file to the system installer. One
 * setTarget overload is expected to be called before the buttons are used, since permission
 * requests, result callbacks and directory lookups go through that activity or fragment.
 * checkInstallPermissionAndInstall must set targetApkPath before __todownLoad reads it. On Android
 * O and later, installs first pass through AndroidOPermissionActivity when the app cannot yet
 * request package installs.
 */
package com.garreza.instrument.utils.versions;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garreza.instrument.R;
import com.garreza.instrument.networkService.SHDownLoadUtil;
import com.garreza.instrument.utils.ViewBitmapUtils;
import com.dalderio.baselibrary.ResultBack.WZPResultBack;
import com.dalderio.baselibrary.logger.SHLogUtil;
import com.dalderio.baselibrary.permissions.WZPPermissionHelper;
import com.dalderio.baselibrary.permissions.bean.WZPDeniedBean;
import com.dalderio.baselibrary.permissions.util.ZSLProcessPermissionUtil;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.baselibrary.views.SHCenterDialog;
import com.dalderio.recyclerview.headerAndFoot.WZPWrapRecyclerView;

import java.io.File;
import java.util.List;

import rxhttp.wrapper.entity.Progress;

//*------------------------------------------------------------------------------*
//初始化---->填充adapter---->去下载------->下载完成---->接受结果----->跳转到安装界面
//*------------------------------------------------------------------------------*


public class SHAppVersionUtil implements View.OnClickListener {
    /**
     * Holds every view bound in __processView; the cancel button dismisses it.
     */
    private SHCenterDialog            mDialog;
    /**
     * Used for the adapter, package manager queries and starting the installer; it must be an
     * Activity because __nextProcess calls startActivityForResult on it.
     */
    private Activity                  mContext;
    private String                    mDownloadUrl, mVerSionName;
    private List<String>              mUpdateContent;
    private boolean                   mIsForceUpdate         = false;
    private WZPWrapRecyclerView       mRecyclerview;
    private TextView                  mBtnDown, mUpdateCancle;
    private LinearLayout              mManuLine;
    private Fragment                  mTargertFragment;
    /**
     * Set through setTarget; when non-null it wins over mTargertFragment for the permission
     * request, download result handling and media directory lookup, while the permission branch of
     * checkInstallPermissionAndInstall tries the fragment first.
     */
    private Activity                  mTargertActivity;
    private ProgressBar               mProgressBar;
    /**
     * Built in checkInstallPermissionAndInstall from the media directory plus the URL's last
     * segment, and null until that method runs, so __todownLoad relies on being called after it.
     */
    private String                    targetApkPath;
    boolean haveInstallPermission;

    /**
     * Views are bound and the list filled at construction, so mDialog must already hold a layout
     * with all of these ids.
     */
    public SHAppVersionUtil(SHCenterDialog mDialog, Activity context, String mDownloadUrl, String mVerSionName, List<String> mUpdateContent) {
        this.mDialog = mDialog;
        this.mContext = context;
        this.mDownloadUrl = mDownloadUrl;
        this.mVerSionName = mVerSionName;
        this.mUpdateContent = mUpdateContent;
        __processView();
        __setRecyclerviewAdapter();
    }

    /**
     * Hides the cancel button so the dialog can't be closed through it, and swaps the confirm
     * button's background.
     */
    public void forceUpdate() {
        mIsForceUpdate = true;
        mUpdateCancle.setVisibility(View.GONE);
        mBtnDown.setBackgroundResource(R.mipmap.update_only);
    }

    public void setTarget(Fragment targetFragment) {
        this.mTargertFragment = targetFragment;
    }

    public void setTarget(Activity targetActivity) {
        this.mTargertActivity = targetActivity;
    }

    private void __processView() {
        //拿到视图
        mRecyclerview = (WZPWrapRecyclerView) mDialog.findViewById(R.id.update_count);
        mBtnDown = (TextView) mDialog.findViewById(R.id.update_ok);
        mUpdateCancle = (TextView) mDialog.findViewById(R.id.update_cancle);
        mManuLine = (LinearLayout) mDialog.findViewById(R.id.manu_line);
        mProgressBar = (ProgressBar) mDialog.findViewById(R.id.progress_progressBar);
        TextView m_version = (TextView) mDialog.findViewById(R.id.update_version);
        m_version.setText(mVerSionName);
        mBtnDown.setOnClickListener(this);
        mUpdateCancle.setOnClickListener(this);
    }
    private void __setRecyclerviewAdapter() {
        // With a null or empty note list no layout manager or adapter is set, and the list stays
        // blank.
        if(mUpdateContent != null && mUpdateContent.size() > 0){
            SHOnLineUpdateAdapter shOnLineUpdateAdapter = new SHOnLineUpdateAdapter(mContext, mUpdateContent, R.layout.item_online_update);
            mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerview.setAdapter(shOnLineUpdateAdapter);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both buttons share this listener; the clicked view's id picks the action.
        if (id == R.id.update_ok) {
            //下载
            __applyToMenuAnnex();
        } else if (id == R.id.update_cancle) {
            //取消
            mDialog.dismiss();
        }
    }
    /*-----------------------权限申请-----------------below*/

    private void __applyToMenuAnnex() {
        // Request code 60002 marks this storage request; the activity is used when set, otherwise
        // the fragment.
        if(mTargertActivity != null){
            WZPPermissionHelper.with(mTargertActivity)
                    .requestCode(60002)
                    .requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request();
        }else{
            WZPPermissionHelper.with(mTargertFragment)
                    .requestCode(60002)
                    .requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request();
        }

    }
    /**
     * Shown when the user cancels the storage request, with the snackbar anchored on the confirm
     * button.
     */
    public void toCancledPermission() {
        WZPSnackbarUtils.showSnackbar(mBtnDown, "您取消了操作SD卡权限");
    }
    public void toDeniedPermission(WZPDeniedBean deniedBean) {
        // Opens a dialog about the SD card permission, passing this app's package name.
        new ZSLProcessPermissionUtil(mContext).showDialog("操作SD卡", mContext.getPackageName());
    }

    /**
     * Swaps the button row for the progress bar; singleError swaps them back so the user can try
     * again.
     */
    public void __todownLoad() {
        mManuLine.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);

        SHDownLoadUtil.downLoadWithProgress(mDownloadUrl, targetApkPath, mContext, new SHDownLoadUtil.SHDownLoadWithProgressListener() {
            @Override
            public void onProgress(Progress progress) {
                int progressNum = progress.getProgress();//获取进度
                long currentSize = progress.getCurrentSize();//获取已下载字节大小
                long totalSize = progress.getTotalSize();//获取总字节大小
                SHLogUtil.i("下载", "-----------------" + progressNum);
                // The helper's progress value goes straight to the bar.
                mProgressBar.setProgress(progressNum);
            }

            @Override
            public void singleError(String msg) {
                mManuLine.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                WZPSnackbarUtils.showSnackbar(mBtnDown,msg);
            }

            @Override
            public void onFinish(File file) {
                // If the file is missing the flow ends here with no message and the progress bar
                // still showing.
                if(file.exists()) {

                    String path = file.getPath();

                    File apkfile = null;
                    if (!TextUtils.isEmpty(path)) {
                        // Uri.parse followed by getPath keeps only the path part, so a "file:" URI
                        // string would also give a plain path.
                        apkfile = new File(Uri.parse(path).getPath());
                    }

                    if (apkfile == null) {
                        return ;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // From Android N on, the installer gets a content URI from the FileProvider at
                    // authority packageName + ".fileprovider" instead of a file URI, and every
                    // activity that can handle the intent is granted read and write access to it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//Android 7.0 适配
                        Uri data = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apkfile);//给目标应用一个临时授权
                        intent.setDataAndType(data, "application/vnd.android.package-archive");

                        List<ResolveInfo> resInfoList = mContext.getPackageManager()
                                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                        for (ResolveInfo resolveInfo : resInfoList) {
                            String packageName = resolveInfo.activityInfo.packageName;
                            mContext.grantUriPermission(packageName, data,
                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }

                        // On O and later without install permission, the flow pauses for the
                        // permission screen; the callback calls __nextProcess with the already
                        // built intent whatever the result, and the return stops the call below
                        // from running a second time.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                                && !mContext.getPackageManager().canRequestPackageInstalls()) {
                            // 跳转到设置开启允许安装应用
                            final Intent request = new Intent(mContext,AndroidOPermissionActivity.class);
                            if(mTargertActivity != null){
                                new WZPResultBack(mTargertActivity).startForResult(request, new WZPResultBack.Callback() {
                                    @Override
                                    public void onActivityResult(int requestCode, Intent data) {
                                        __nextProcess(intent);
                                    }
                                });
                            } else {
                                new WZPResultBack(mTargertFragment).startForResult(request, new WZPResultBack.Callback() {
                                    @Override
                                    public void onActivityResult(int requestCode, Intent data) {
                                        SHLogUtil.i("在线升级", "request333333333***********33333Code");
                                        __nextProcess(intent);
                                    }
                                });
                            }
                            return;
                        }
                    } else {
                        intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
                    }
                    __nextProcess(intent);
                }
            }
        });
    }

    /**
     * Starts the installer only when some activity resolves the intent, then kills this process;
     * if nothing resolves, nothing happens and the dialog stays as it is.
     */
    private void __nextProcess(Intent intent) {
        WZPSnackbarUtils.showSnackbar(mBtnDown, "=============__nextProcess==============");
        List<ResolveInfo> list =  mContext.getPackageManager().queryIntentActivities(intent, 0);
        //如果list大小等于0，则说明没有可程序处理Intent的Activity
        if (list.size() > 0){
            // Request code 2 is passed, and the next line ends the process right after the launch.
            mContext.startActivityForResult(intent, 2);
            //启动安装界面后结束当前进程
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * Installs an APK that is already on disk: on N and later it builds a content URI using the
     * authority found by getFileProviderAuthority, grants this package read and prefix access, and
     * sets the same flags on the intent; earlier versions use a plain file URI.
     */
    private void installApk(String filePath) {
        Intent installIntent = new Intent();
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        installIntent.setAction(Intent.ACTION_VIEW);

        Uri contentUri;
        File destFile = new File(filePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Taken from the target activity, or else from the fragment's host activity.
            Activity activity = mTargertActivity != null ? mTargertActivity : mTargertFragment.getActivity();
            String authority = getFileProviderAuthority(activity);
            contentUri = FileProvider.getUriForFile(activity, authority, destFile);
            activity.grantUriPermission(activity.getPackageName(),
                    contentUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.grantUriPermission(activity.getPackageName(),
                    contentUri,
                    Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        } else {
            contentUri = Uri.fromFile(destFile);
        }
        installIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        mContext.startActivity(installIntent);
    }

    /**
     * Scans this app's declared providers and returns the authority of the first FileProvider
     * whose authority ends in "fileprovider", so packageName + ".fileprovider" as used in onFinish
     * would match; returns null when none matches or the package lookup fails.
     */
    private static String getFileProviderAuthority(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : packageInfo.providers) {
                if (FileProvider.class.getName().equals(provider.name)
                        && provider.authority.endsWith("fileprovider")) {
                    return provider.authority;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // ignore
        }
        return null;
    }
    public void checkInstallPermissionAndInstall() {
            // True only on O and later while the app may not yet request package installs.
            boolean needPermission = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    !mContext.getPackageManager().canRequestPackageInstalls());
            if (needPermission) {
                final Intent request = new Intent(mContext,AndroidOPermissionActivity.class);
                // After the permission screen returns, the whole check runs again only if
                // permission is now granted; otherwise the flow stops silently.
                WZPResultBack.Callback callback = new WZPResultBack.Callback() {
                    @Override
                    public void onActivityResult(int requestCode, Intent data) {
                        SHLogUtil.i("在线升级", "权限0");
                        if (mContext.getPackageManager().canRequestPackageInstalls()) {
                            checkInstallPermissionAndInstall();
                        }
                    }
                };
                // This branch tries the fragment first, unlike the other target checks in this
                // class.
                if(mTargertFragment != null) {
                    new WZPResultBack(mTargertFragment).startForResult(request, callback);
                } else if (mTargertActivity != null) {
                    new WZPResultBack(mTargertActivity).startForResult(request, callback);
                }

            } else {
                // Splitting on "/" keeps the last segment as the file name: a URL ending in
                // "/files/app-v2.apk" gives mediaDir + "/app-v2.apk".
                String[] url = mDownloadUrl.split("/");
                if(mTargertActivity != null) {  //根据activity的类型来调用不同的方法
                    targetApkPath = ViewBitmapUtils.getMediaDir(mTargertActivity).getPath()  + "/" + url[url.length-1];
                }else{
                    targetApkPath = ViewBitmapUtils.getMediaDir(mTargertFragment.getActivity()).getPath()  + "/" + url[url.length-1];
                }
                File file = new File(targetApkPath);
                // A file already at that path is installed at once without downloading; otherwise
                // __todownLoad fetches it to targetApkPath.
                if(file.exists()){
                    installApk(targetApkPath);
                    return;
                }
                __todownLoad();
            }
    }

    /**
     * Builds a VIEW intent with a file URI for the APK, starts it at once, and also returns a
     * PendingIntent for the same intent using request code 0 and FLAG_UPDATE_CURRENT.
     */
    private PendingIntent getContentIntent(String filePath) {
        File file=new File(filePath);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file),"application/vnd.android.package-archive");
        PendingIntent contentItent = PendingIntent.getActivity(mContext, 0,intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mContext.startActivity(intent);
        return contentItent;
    }
}
