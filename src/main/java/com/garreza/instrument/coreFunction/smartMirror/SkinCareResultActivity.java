/*
 * Skin test report screen. It reads an analysis result from the intent extras and shows the
 * overall score as text and as a ring, a description, and an eight-axis radar chart. Its buttons
 * open the nursing mode list, a fixed basic nursing mode detail, or a share flow that asks for
 * storage permission, saves the report view as an image and opens the share screen. Other methods
 * chain server requests: one checks for an unfinished nursing log and resumes the current combo,
 * another selects a combo and then loads its operating guide.
 */
package com.garreza.instrument.coreFunction.smartMirror;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonFullScreenBaseActivity;
import com.garreza.instrument.coreFunction.device.activity.GuideActivity;
import com.garreza.instrument.coreFunction.device.activity.NursingProjectActivity;
import com.garreza.instrument.coreFunction.device.activity.SkinDetectResultShareActivity;
import com.garreza.instrument.coreFunction.nursingMode.NursingModeDetailActivity;
import com.garreza.instrument.coreFunction.nursingMode.NursingModeListActivity;
import com.garreza.instrument.databinding.ActivitySkinCareResultBinding;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.core.CustomMode;
import com.garreza.instrument.networkService.entity.core.HomeBaidu;
import com.garreza.instrument.utils.ViewBitmapUtils;
import com.garreza.instrument.utils.chartHelper.RadarChartManager;
import com.github.mikephil.charting.data.RadarEntry;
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
 * 肌肤测试报告界面
 *
 */
public class SkinCareResultActivity extends CommonFullScreenBaseActivity<ActivitySkinCareResultBinding> {

    /**
     * Compared with "smart_nursing" in request2ExistUndoNurseLog; any other value sends that path
     * to the nursing mode list instead.
     */
    private String mType = "";

    /**
     * Kept as a field, so keys written by request2GetPreNurseOperateGuide are overwritten on each
     * later call rather than rebuilt.
     */
    private Bundle mGuideBundle = new Bundle();

    @Override
    protected void initViews() {
        // Sets the ring's widths: 8 for the background track and 24 for the progress arc.
        mBinding.circleProgress1.setBackWidth(8);
        mBinding.circleProgress1.setProgWidth(24);

        __initToolbBar();

        initChart();

        __initListner();
    }

    private void __initToolbBar() {
        // Pads the toolbar so it sits below the status bar on this full-screen page.
        StatusBarUtil.setPaddingTop(this, mBinding.top.baseTop);
        mBinding.top.backLin.setVisibility(View.VISIBLE);
        mBinding.top.back.setImageResource(R.mipmap.back_white);
        mBinding.top.backTv.setText("首页");
        mBinding.top.title.setText("测试报告");
        mBinding.top.title.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    private void __initListner() {
        // All four buttons report to this activity; the ids it acts on are chosen in
        // processOnClickListener.
        mBinding.top.backLin.setOnClickListener(this);
        mBinding.moreMode.setOnClickListener(this);
        mBinding.smartNursing.setOnClickListener(this);
        mBinding.share.setOnClickListener(this);
    }

    private void initChart() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, the score, the description and the chart are all left unset.
        if(bundle != null){
            HomeBaidu analyzeRes = bundle.getParcelable("analyzeRes");

            double skinQuota = analyzeRes.getSkinQuota();
            String resultDesc = analyzeRes.getResultDesc();
            // The score is shown as a double, e.g. 86.7, while the ring gets the truncated int 86.
            mBinding.tvSkinQuota.setText(skinQuota+"");
            mBinding.circleProgress1.setProgress((int) skinQuota);
            // A null or empty description shows as blank text.
            mBinding.tvResultDesc.setText(TextUtils.isEmpty(resultDesc) ? "" : resultDesc);

            // Labels pair with entries by list position: label i describes entry i added below, so
            // both lists must keep the same order.
            ArrayList<String> labels = new ArrayList<>();
            labels.add(" 肤质");
            labels.add("黑眼圈眼袋");
            labels.add("敏感度");
            labels.add("光滑度");
            labels.add("皱纹");
            labels.add("斑痘痣");
            labels.add("黑头");
            labels.add("毛孔");

            List<RadarEntry> list = new ArrayList<>();
            // Each double score is narrowed to float; the second argument attaches the axis number
            // as entry data and matches the entry's position.
            list.add(new RadarEntry((float) analyzeRes.getSkinQuality(), 0));
            list.add(new RadarEntry((float) analyzeRes.getEyesQuota(), 1));
            list.add(new RadarEntry((float) analyzeRes.getSensitiveQuota(), 2));
            list.add(new RadarEntry((float) analyzeRes.getSkinMooth(), 3));
            list.add(new RadarEntry((float) analyzeRes.getWrinkleQuota(), 4));
            list.add(new RadarEntry((float) analyzeRes.getSpeckleQuota(), 5));
            list.add(new RadarEntry((float) analyzeRes.getBlackheadQuota(), 6));
            list.add(new RadarEntry((float) analyzeRes.getPoreQuota(), 7));

            RadarChartManager radarChartManager = new RadarChartManager(this, mBinding.chart);
            radarChartManager.showRadarChart(list, labels);
        }
    }

    @Override
    protected void processOnClickListener(View v) {
        switch (v.getId()) {
            case R.id.more_mode:
                // The report is finished after the list opens, so going back from the list does
                // not return here.
                enterActivity(null, NursingModeListActivity.class);
                finish();
                break;
            case R.id.smart_nursing:
                // Makes no network call; it opens the basic mode detail page directly.
                request2GetSmartNursing();
                break;
            case R.id.share:
                shareViewImage();
                break;
            default:
                break;
        }

    }

    /**
     * 是否存在未完成的护理
     */
    private void request2ExistUndoNurseLog() {
        baseRequest("请求中");
        HashMap<String, Object> map = new HashMap<>();
        mNetworkService.baseRequest2Obj(UrlConfig.getExistUndoNurseLog, map, String.class, new NetworkService.NetworkServiceListener<String>() {
            @Override
            public void success(String s) {
                // An empty reply is ignored, so no screen opens.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                // "not_exist" means there is no unfinished nursing log, so a new one starts; any
                // other reply resumes through the current user's combo.
                if (s.equals("not_exist")) {
                    if (mType.equals("smart_nursing")) {
                        request2GetSmartNursing();
                    } else {
                        enterActivity(null, NursingModeListActivity.class);
                        finish();
                    }
                } else {
                    request2GetPreNurseFaceSure();
                }
            }

            @Override
            public void falied(int code, String msg) {
                // A failure without a message is dropped without showing anything.
                if (TextUtils.isEmpty(msg)) {
                    return;
                }
                WZPSnackbarUtils.showSnackbar(mBinding.circleProgress1, msg);
            }
        });
    }

    private void request2GetPreNurseFaceSure() {
        baseRequest("请求中");
        HashMap<String, Object> map = new HashMap<>();
        mNetworkService.baseRequest2List(UrlConfig.getCurrentUserNurseCombo, map, CustomMode.class, new NetworkService.NetworkServiceListener<List<CustomMode>>() {
            @Override
            public void success(List<CustomMode> list) {
                if(list == null || list.size() <= 0) {
                    return;
                }
                Bundle bundle = new Bundle();
                int projectIndex = 0;
                // Picks the first combo whose status is 0. For statuses [1, 1, 0, 0] this gives 2;
                // if none is 0, the index stays at 0.
                for(int i = 0;i<list.size();i++) {
                    if(list.get(i).getStatus() == 0) {
                        projectIndex = i;
                        break;
                    }
                }
                // The cast needs the list from NetworkService to be an ArrayList, or it throws.
                bundle.putParcelableArrayList("guideArr",(ArrayList<CustomMode>) list);
                bundle.putInt("projectIndex",projectIndex);
                enterActivity(bundle, NursingProjectActivity.class);
                finish();
            }

            @Override
            public void falied(int code, String msg) {
                if (TextUtils.isEmpty(msg)) {
                    return;
                }
                WZPSnackbarUtils.showSnackbar(mBinding.smartNursing, msg);
            }
        });
    }

    /**
     * 获取护理模式
     */
    private void request2GetSmartNursing() {
        Bundle bundle = new Bundle();
        // The mode id and title are fixed, so this button always opens the same basic mode.
        bundle.putInt("customId", 2);
        bundle.putString("pageTitle", "基础护理模式");
        enterActivity(bundle, NursingModeDetailActivity.class);
        finish();
    }

    private void request2StartNursing(final int comboId) {
        baseRequest("请求中...");
        HashMap<String, Object> map = new HashMap<>();
        map.put("comboId", comboId);
        mNetworkService.baseRequest2Obj(UrlConfig.selectCombo, map, String.class, new NetworkService.NetworkServiceListener<String>() {
            @Override
            public void success(String success) {
                // The reply body is not checked; any success goes straight on to load the
                // operating guide.
                request2GetPreNurseOperateGuide();
            }

            @Override
            public void falied(int code, String msg) {
                WZPSnackbarUtils.showSnackbar(mBinding.circleProgress1, msg);
            }
        });
    }

    /**
     * 获取操作指导
     */
    private void request2GetPreNurseOperateGuide() {
        baseRequest("请求中");
        final HashMap<String, Object> map = new HashMap<>();
        mNetworkService.baseRequest2List(UrlConfig.getPreNurseOperateGuide, map, CustomMode.class, new NetworkService.NetworkServiceListener<List<CustomMode>>() {
            @Override
            public void success(List<CustomMode> list) {
                if(list==null||list.size()<=0){
                    return;
                }
                // The guide opens at step 0 in "begin_nursing" mode; unlike the other paths, this
                // screen stays open.
                mGuideBundle.putString("pageType","begin_nursing");
                mGuideBundle.putInt("step_index", 0);
                mGuideBundle.putParcelableArrayList("guideArr",(ArrayList<CustomMode>) list);
                enterActivity(mGuideBundle, GuideActivity.class);
            }

            @Override
            public void falied(int code, String msg) {
                if (TextUtils.isEmpty(msg)) {
                    return;
                }
                WZPSnackbarUtils.showSnackbar(mBinding.circleProgress1, msg);
            }
        });
    }

    /**
     * 分享图片
     */
    private void shareViewImage() {
        // Request code 300001 links this call to the success, cancel and denied handlers below.
        WZPPermissionHelper.with(this)
                .requestCode(300001)
                .requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    @WZPPermissionSuccess(requestCode = 300001)
    private void toSaveViewPic() {
        // Any failure while capturing or saving is printed and shown to the user, and the share
        // screen does not open.
        try {
            // Captures the report's scroll view, saves it to a new file, and passes that file's
            // path to the share screen as "shareImg".
            Bitmap viewBitmap = ViewBitmapUtils.getScrollViewBitmap(mBinding.detectResultScrollView);
            File file = ViewBitmapUtils.createCameraFile(this);
            File savaRst = ViewBitmapUtils.bitmapToPath(viewBitmap, file.getAbsolutePath());
            Bundle bundle = new Bundle();
            bundle.putString("shareImg", savaRst.getAbsolutePath());
            enterActivity(bundle, SkinDetectResultShareActivity.class);
        } catch (Exception e) {
            e.printStackTrace();
            WZPSnackbarUtils.showSnackbar(mBinding.circleProgress1, "图片保存失败");
        }
    }

    @WZPPermissionCancled(requestCode = 300001)
    private void readCallLogCancled() {
        // Cancelling only shows a notice; no image is saved.
        WZPSnackbarUtils.showSnackbar(mBinding.circleProgress1, "您取消了打开存储权限");
    }

    @WZPPermissionDenied(requestCode = 300001)
    private void readCallLogDenied(WZPDeniedBean beans) {
        // With no denial details, nothing is shown.
        if (beans == null) {
            return;
        }
        List<String> deniedList = beans.getDenyList();
        ZSLProcessPermissionUtil process = new ZSLProcessPermissionUtil(this);
        // Only a denied WRITE_EXTERNAL_STORAGE opens the settings dialog, and the break keeps it
        // to one dialog; a denied read permission on its own shows nothing.
        for (int i = 0; i < deniedList.size(); i++) {
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(deniedList.get(i))) {
                process.showDialog("操作SD卡", getPackageName());
                break;
            }
        }
    }

}
