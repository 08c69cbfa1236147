/*
 * Shows a skin test report passed in the launching intent's extras under "res": the overall score
 * goes into a ring progress and three other metrics into progress bars. From there, the "more
 * modes" button opens the nursing-mode list, the smart-nursing button fetches the default nursing
 * combo and opens its detail page, and the share button asks for storage permission, then captures
 * the scrolling report as an image file and hands its path to SkinDetectResultShareActivity.
 * Permission outcomes arrive through annotated callbacks matched by request code 300001, so the
 * request code and the annotation values must stay in step. Further request methods chain network
 * calls: checking for an unfinished nursing log routes to smart nursing, the mode list or the
 * user's current combos, and selecting a combo leads to fetching guide steps for GuideActivity.
 */
package com.garreza.instrument.coreFunction.device.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonFullScreenBaseActivity;
import com.garreza.instrument.coreFunction.nursingMode.NursingModeDetailActivity;
import com.garreza.instrument.coreFunction.nursingMode.NursingModeListActivity;
import com.garreza.instrument.databinding.ActivityDeviceDetectResultBinding;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.core.CustomMode;
import com.garreza.instrument.networkService.entity.core.HomeBaidu;
import com.garreza.instrument.networkService.entity.core.NurseCombos;
import com.garreza.instrument.utils.ViewBitmapUtils;
import com.dalderio.baselibrary.permissions.WZPPermissionHelper;
import com.dalderio.baselibrary.permissions.annotation.WZPPermissionCancled;
import com.dalderio.baselibrary.permissions.annotation.WZPPermissionDenied;
import com.dalderio.baselibrary.permissions.annotation.WZPPermissionSuccess;
import com.dalderio.baselibrary.permissions.bean.WZPDeniedBean;
import com.dalderio.baselibrary.permissions.util.ZSLProcessPermissionUtil;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.baselibrary.utils.StatusBarUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 皮肤测试结果
 */

public class SkinDetectResultActivity extends CommonFullScreenBaseActivity<ActivityDeviceDetectResultBinding> {

    /**
     * Read only by request2ExistUndoNurseLog: when the server answers "not_exist", the value
     * "smart_nursing" leads to the default-combo request, and any other value opens the mode list.
     */
    private String mType = "";
    /**
     * Kept as a field rather than built per call, so request2GetPreNurseOperateGuide overwrites
     * pageType, step_index and guideArr on the same Bundle each time it succeeds.
     */
    private Bundle mGuideBundle = new Bundle();

    /**
     * The ring widths are set before __bindData runs, so the progress it sets is drawn with these
     * widths; the toolbar, listeners and data are then set up in that order.
     */
    @Override
    protected void initViews() {
        //设置圆环进度条的背景圆的宽度
        mBinding.circleProgress1.setBackWidth(8);
        //设置圆环进度条的进度的宽度
        mBinding.circleProgress1.setProgWidth(24);

        __initToolbBar();
        __initListner();
        __bindData();
    }


    /**
     * 初始化顶部工具栏
     */
    private void __initToolbBar() {
        StatusBarUtil.setPaddingTop(this, mBinding.top.baseTop);
        mBinding.top.backLin.setVisibility(View.VISIBLE);
        mBinding.top.back.setImageResource(R.mipmap.back_white);
        mBinding.top.backTv.setText("\u9996\u9875");
        mBinding.top.title.setText("\u6d4b\u8bd5\u62a5\u544a");
        mBinding.top.title.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    /**
     * 初始化事件监听
     */
    private void __initListner() {
        // The activity itself is the listener for all four views, so taps are dispatched by view
        // id in processOnClickListener.
        mBinding.top.backLin.setOnClickListener(this);
        mBinding.moreMode.setOnClickListener(this);
        mBinding.smartNursing.setOnClickListener(this);
        mBinding.tvShare.setOnClickListener(this);
    }

    /**
     * 数据绑定
     */
    private void __bindData() {
        // Without extras nothing is bound and the views keep their layout defaults.
        Bundle res = getIntent().getExtras();
        if (res != null) {
            // The caller must store a Parcelable HomeBaidu under the key "res".
            HomeBaidu homeBaidu = res.getParcelable("res");
            double skinQuota = homeBaidu.getSkinQuota();
            double skinMoisture = homeBaidu.getSkinMoisture();
            double skinOily = homeBaidu.getSkinOily();
            double skinElastic = homeBaidu.getSkinElastic();
            String resultDesc = homeBaidu.getResultDesc();

            // The text shows the full double while the bars get an int cast that drops the
            // fraction, e.g. 86.7 is shown as "86.7" and sets progress 86.
            mBinding.tvSkinQuota.setText(skinQuota + "");
            //设置当前进度
            mBinding.circleProgress1.setProgress((int) skinQuota);
            mBinding.progressSkinMoisture.setProgress((int) skinMoisture);
            mBinding.progressSkinOily.setProgress((int) skinOily);
            mBinding.progressSkinOily.setProgress((int) skinOily);
            mBinding.progressSkinElastic.setProgress((int) skinElastic);
            mBinding.tvResultDesc.setText(resultDesc);
        }
    }

    @Override
    protected void processOnClickListener(View view) {
        switch (view.getId()) {
            case R.id.more_mode://更多模式
                // The report is finished after opening the list, so going back from the list does
                // not return here.
                enterActivity(null, NursingModeListActivity.class);
                this.finish();
                break;
            case R.id.smart_nursing://智能护理
                // Goes straight to the default-combo request without first checking for an
                // unfinished nursing log.
                request2GetSmartNursing();
                break;
            case R.id.tv_share://分享
                shareViewImage();
                break;

        }
    }


    /**
     * 分享截图
     */
    private void shareViewImage() {
        // Request code 300001 ties this request to the three annotated callbacks below; when both
        // permissions are granted, toSaveViewPic runs.
        WZPPermissionHelper.with(SkinDetectResultActivity.this)
                .requestCode(300001)
                .requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    /**
     * 存储权限获取成功回调
     */
    @WZPPermissionSuccess(requestCode = 300001)
    private void toSaveViewPic() {
        try {
            // Renders the report's scroll view into a bitmap, which is written to a freshly
            // created file; that file's absolute path goes to the share screen under "shareImg",
            // the key SkinDetectResultShareActivity reads.
            Bitmap bitmapByView = ViewBitmapUtils.getScrollViewBitmap(mBinding.detectResultScrollView);
            File cameraFile = ViewBitmapUtils.createCameraFile(SkinDetectResultActivity.this);
            File file = ViewBitmapUtils.bitmapToPath(bitmapByView, cameraFile.getAbsolutePath());
            Bundle bundle = new Bundle();
            bundle.putString("shareImg", file.getAbsolutePath());
            enterActivity(bundle, SkinDetectResultShareActivity.class);
        } catch (Exception e) {
            e.printStackTrace();
            WZPSnackbarUtils.showSnackbar(mBinding.detectResultScrollView, "\u4fdd\u5b58\u622a\u56fe\u5931\u8d25");
        }
    }

    /**
     * 存储权限取消回调
     */
    @WZPPermissionCancled(requestCode = 300001)
    private void readCallLogCancled() {
        WZPSnackbarUtils.showSnackbar(mBinding.detectResultScrollView, "\u60a8\u53d6\u6d88\u4e86\u6253\u5f00\u5b58\u50a8\u6743\u9650");
    }

    /**
     * 存储权限拒绝（不再提示）回调
     */
    @WZPPermissionDenied(requestCode = 300001)
    private void readCallLogDenied(WZPDeniedBean deniedBean) {
        // With no denial details there is nothing to act on, so no dialog is shown.
        if (deniedBean == null) {
            return;
        }
        List<String> denyList = deniedBean.getDenyList();
        ZSLProcessPermissionUtil processPermissionUtil = new ZSLProcessPermissionUtil(SkinDetectResultActivity.this);
        // Only a denied WRITE_EXTERNAL_STORAGE opens the settings dialog; if only
        // READ_EXTERNAL_STORAGE is in the list, nothing is shown. The break keeps it to one dialog
        // even if the permission appears twice.
        for (int i = 0; i < denyList.size(); i++) {
            String permissionStr = denyList.get(i);
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissionStr)) {
                processPermissionUtil.showDialog("\u64cd\u4f5cSD\u5361", getPackageName());
                break;
            }
        }
    }

    /**
     * 该接口用于查询当前用户是有未完成的护理项目
     */
    private void request2ExistUndoNurseLog() {
        // Queries whether the user has an unfinished nursing log and branches on the plain-string
        // reply.
        baseRequest("\u8bf7\u6c42\u4e2d");
        HashMap<String, Object> params = new HashMap<String, Object>();

        mNetworkService.baseRequest2Obj(UrlConfig.getExistUndoNurseLog, params, String.class, new NetworkService.NetworkServiceListener<String>() {
            @Override
            public void success(@Nullable String response) {
                // A null or empty reply does nothing. "not_exist" means no unfinished log; any
                // other non-empty reply is taken as an unfinished log and leads to fetching the
                // user's current combos.
                if (!TextUtils.isEmpty(response)) {
                    if (response.equals("not_exist")) {
                        if (mType.equals("smart_nursing")) {
                            request2GetSmartNursing();
                        } else {
                            enterActivity(null, NursingModeListActivity.class);
                            SkinDetectResultActivity.this.finish();
                        }
                    } else {
                        request2GetPreNurseFaceSure();
                    }

                }
            }

            @Override
            public void falied(int code, String msg) {
                // Failures show a snackbar only when the server sent a message.
                if (!TextUtils.isEmpty(msg)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.circleProgress1, msg);
                }
            }
        });
    }

    /**
     * 获取当前用户的护理套餐
     */
    private void request2GetPreNurseFaceSure() {
        baseRequest("\u8bf7\u6c42\u4e2d");
        HashMap<String, Object> params = new HashMap<String, Object>();

        mNetworkService.baseRequest2List(UrlConfig.getCurrentUserNurseCombo, params, CustomMode.class, new NetworkService.NetworkServiceListener<List<CustomMode>>() {
            @Override
            public void success(@Nullable List<CustomMode> response) {
                // An empty or null list leaves the user on this screen.
                if (response != null && response.size() > 0) {
                    Bundle bundle = new Bundle();
                    // Picks the first combo whose status is 0, or 0 if none has that status, e.g.
                    // statuses [1, 1, 0, 0] give index 2 and [1, 1] give index 0.
                    int projectIndex = 0;
                    for (int i = 0; i < response.size(); i++) {
                        CustomMode customMode = response.get(i);
                        int status = customMode.getStatus();
                        if (status == 0) {
                            projectIndex = i;
                            break;
                        }
                    }
                    // The cast needs the list from baseRequest2List to be an ArrayList at runtime;
                    // the full list and the chosen index go to NursingProjectActivity together.
                    bundle.putParcelableArrayList("guideArr", (ArrayList<? extends Parcelable>) response);
                    bundle.putInt("projectIndex", projectIndex);

                    enterActivity(bundle, NursingProjectActivity.class);
                    SkinDetectResultActivity.this.finish();
                }
            }

            @Override
            public void falied(int code, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.progressSkinElastic, msg);
                }
            }
        });
    }


    /**
     * 智能护理模式
     */
    private void request2GetSmartNursing() {
        baseRequest("\u8bf7\u6c42\u4e2d");
        HashMap<String, Object> params = new HashMap<String, Object>();
        mNetworkService.baseRequest2Obj(UrlConfig.getDefaultNurseCombo, params, NurseCombos.class, new NetworkService.NetworkServiceListener<NurseCombos>() {
            @Override
            public void success(@Nullable NurseCombos response) {
                // A null combo leaves the user here; otherwise its id is passed as customId and
                // the report is finished.
                if (response != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("customId", response.getId());
                    bundle.putString("pageTitle", "\u667a\u80fd\u62a4\u7406\u6a21\u5f0f");
                    enterActivity(bundle, NursingModeDetailActivity.class);
                    SkinDetectResultActivity.this.finish();
                }
            }

            @Override
            public void falied(int code, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.progressSkinElastic, msg);
                }
            }
        });
    }


    /**
     * Selects comboId on the server, then fetches the guide on any success, whatever the reply
     * body.
     */
    private void request2StartNursing(int comboId) {
        baseRequest("\u8bf7\u6c42\u4e2d...");
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("comboId", comboId);

        mNetworkService.baseRequest2Obj(UrlConfig.selectCombo, params, String.class, new NetworkService.NetworkServiceListener<String>() {
            @Override
            public void success(@Nullable String response) {
                request2GetPreNurseOperateGuide();
            }

            @Override
            public void falied(int code, String msg) {
                // Unlike the other failure handlers, this one shows the message without checking
                // for emptiness.
                WZPSnackbarUtils.showSnackbar(mBinding.circleProgress1, msg);
            }
        });
    }

    /**
     * 获取引导信息
     */
    private void request2GetPreNurseOperateGuide() {
        baseRequest("\u8bf7\u6c42\u4e2d");
        HashMap<String, Object> params = new HashMap<String, Object>();
        mNetworkService.baseRequest2List(UrlConfig.getPreNurseOperateGuide, params, CustomMode.class, new NetworkService.NetworkServiceListener<List<CustomMode>>() {
            @Override
            public void success(@Nullable List<CustomMode> response) {
                if (response != null && response.size() > 0) {
                    // step_index 0 starts the guide at its first step; this report is not finished
                    // here, unlike the other flows.
                    mGuideBundle.putString("pageType", "begin_nursing");
                    mGuideBundle.putInt("step_index", 0);
                    mGuideBundle.putParcelableArrayList("guideArr", (ArrayList<? extends Parcelable>) response);
                    enterActivity(mGuideBundle, GuideActivity.class);
                }
            }

            @Override
            public void falied(int code, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.circleProgress1, msg);
                }
            }
        });
    }
}
