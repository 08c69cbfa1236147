/*
 * Shows one step of a multi-step guide per activity instance. The step list, page type and index
 * arrive in the launching Bundle, and initViews renders that step's image, text and progress. The
 * next-step button either opens another instance with the index plus one or, on the last step,
 * routes by page type. Going back is just finishing the current instance, so one run stacks
 * stepIndex+1 instances, the count handed to mToFinishAll.finishActivity on leaving. Two server
 * calls end the guide: one fetches face-confirmation steps and restarts this activity in entify
 * mode, the other fetches the user's care combo and opens NursingProjectActivity.
 */
package com.garreza.instrument.coreFunction.device.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonFullScreenBaseActivity;
import com.garreza.instrument.databinding.ActivityOperationGuideBinding;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.core.CustomMode;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderManager;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderOptions;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;
import com.dalderio.baselibrary.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 新手引导：跳转至：蓝牙列表-个性护肤
 * 护肤套年-开始护肤: 如果是自定义护肤【》个性选项】护肤前确认也用这个页面
 */
public class GuideActivity extends CommonFullScreenBaseActivity<ActivityOperationGuideBinding> {

    /**
     * Page-type values read from the "pageType" extra; processOnClickListener compares mRescType
     * against them to choose where the last step and the skip button lead.
     */
    public static final String PAGE_RESC_SINGLE_GUIDE = "single_guide";
    public static final String PAGE_RESC_BEGIN_NURSING = "begin_nursing";
    public static final String PAGE_RESC_DETECT_SKIN = "detect_skin";
    public static final String PAGE_RESC_ENTIFY = "entify";
    /**
     * Holds one of the PAGE_RESC_* values; a type matching none of the checked ones falls through
     * to the else branches of the click routing.
     */
    private String mRescType = "";//页面类型：（1）新手引导--个性化引导
    /**
     * Zero-based index into mGuideArr of the step this instance shows; each further step is a new
     * instance holding this value plus one.
     */
    private int mStepIndex = 0;//第几步
    private CustomMode mStepGuide;//当前步骤信息
    private ArrayList<CustomMode> mGuideArr;//总共步骤查信息
    private WZPImageLoaderManager mImageUtil = WZPImageLoaderManager.getInstance();
    /**
     * Received and forwarded unchanged in the bundles this page builds; not otherwise read here.
     */
    private ArrayList<CustomMode> mModeArr;
    /**
     * Forwarded like mModeArr into every page this activity opens.
     */
    private boolean isMajor = false;


    @Override
    protected void initViews() {
        __initToolbBar();
        Bundle lBundle = getIntent().getExtras();
        if (lBundle != null) {
            isMajor = lBundle.getBoolean("isMajor");
            mGuideArr = lBundle.getParcelableArrayList("guideArr");
            mModeArr = lBundle.getParcelableArrayList("modeArr");
            mRescType = lBundle.getString("pageType");
            mStepIndex = lBundle.getInt("step_index");//第几步
            // The previous-step button is hidden on the first step, where finishing would leave
            // the guide instead of returning to an earlier step.
            if (mStepIndex == 0) {
                mBinding.tvPreStep.setVisibility(View.GONE);
            } else {
                mBinding.tvPreStep.setVisibility(View.VISIBLE);
            }
            // Requires guideArr to hold an entry at step_index; an index at or past its size
            // throws here.
            mStepGuide = mGuideArr.get(mStepIndex);
            if (mStepGuide != null) {
                WZPImageLoaderOptions lWZPImageLoaderOptions;
                lWZPImageLoaderOptions = new WZPImageLoaderOptions.Builder(mBinding.guideStep, mStepGuide.getModelImgUrl()).isCircle().build();
                mImageUtil.showImage(lWZPImageLoaderOptions);
                //角标显示： 蓝牙数据时，第一步会含有重新固定仪器：文案description字段的内容需要去除
                if (!lBundle.getString("remark", "美容仪").contains("护肤前脸部确认")) {
                    mBinding.tvStepName.setText("步骤" + _getStepName());
                    String lMSG = mStepGuide.getModelOperateDesc();
                    if (!TextUtils.isEmpty(lMSG)) {
                        // Keeps only the text after the last full-width colon and strips literal
                        // backslash-r, backslash-n and backslash-t pairs, e.g. "Tip：push gently\n"
                        // becomes "push gently"; with no colon the whole text is kept.
                        String[] lTexts = lMSG.split("：");
                        String lLast = lTexts[lTexts.length - 1];
                        lLast = lLast.replace("\\r", "")
                                .replace("\\n", "")
                                .replace("\\t", "")
                                .trim();
                        mBinding.stepInfo.setText(lLast);
                    }
                } else {
                    //护肤前确认脸部：角标不显示
                    mBinding.tvStepName.setVisibility(View.GONE);
                    mBinding.stepInfo.setText(mStepGuide.getModelOperateDesc());
                    mBinding.linStepWrap.setVisibility(View.GONE);
                }
                // Progress is the share of steps reached: index 1 of 4 steps gives (1+1)/4*100 =
                // 50; the float cast keeps the division from truncating to 0.
                mBinding.progress2.setProgress((int) ((mStepIndex + 1) / (float) mGuideArr.size() * 100));
                //数字的操作步骤
                mBinding.stepNum.setText("0" + (mStepIndex + 1));
                //页面标题：护肤前脸部确认等
                mBinding.pageStep.setText(lBundle.getString("remark", "美容仪"));
            }
        }
        __initListener();
    }

    /**
     * Maps mStepIndex 0 to 6 to the Chinese numerals one to seven for the step label; any higher
     * index yields an empty string, leaving only the label prefix.
     */
    private String _getStepName() {
        String lName = "";
        switch (mStepIndex) {
            case 0:
                lName = "一";
                break;
            case 1:
                lName = "二";
                break;
            case 2:
                lName = "三";
                break;
            case 3:
                lName = "四";
                break;
            case 4:
                lName = "五";
                break;
            case 5:
                lName = "六";
                break;
            case 6:
                lName = "七";
                break;
            default:
                break;
        }
        return lName;
    }

    /**
     * Sets up the full-screen top bar: empty title, status-bar padding and dark mode, a close icon
     * in place of back, and a visible skip label.
     */
    private void __initToolbBar() {
        mBinding.top.title.setText("");
        StatusBarUtil.setPaddingTop(this, mBinding.top.baseTop);
        StatusBarUtil.setDarkMode(this);
        mBinding.top.backLin.setVisibility(View.VISIBLE);
        mBinding.top.back.setImageResource(R.mipmap.cha_close);
        mBinding.top.rightTv.setVisibility(View.VISIBLE);
        mBinding.top.rightTv.setText("跳过");
        mBinding.top.rightTv.setTextColor(ContextCompat.getColor(this, R.color.color_707070));
    }

    private void __initListener() {
        mBinding.top.backLin.setOnClickListener(GuideActivity.this);
        mBinding.top.rightTv.setOnClickListener(GuideActivity.this);
        mBinding.nextStep.setOnClickListener(this);
        mBinding.tvPreStep.setOnClickListener(this);
    }

    @Override
    protected void processOnClickListener(View v) {
        int id = v.getId();
        //下一步
        if (id == R.id.next_step) {
            // This is the last step when index+1 equals the list size; then stepIndex+1 guide
            // instances are open, which is the count handed to finishActivity and
            // request2GetPreNurseFaceSure.
            if (mStepIndex + 1 == mGuideArr.size()) {//最后一步
                //护肤前确认点击开始护肤
                if (mRescType.equals(PAGE_RESC_BEGIN_NURSING)) {
                    // Fetches the face-confirmation steps and, if any arrive, replaces all guide
                    // pages with a new entify run.
                    request2GetPreNurseFaceSure(mGuideArr.size());
                } else if (mRescType.equals(PAGE_RESC_SINGLE_GUIDE)) {
                    //单独的引导
                    enterActivity(null,BluetoothMenuActivity.class);
                    mToFinishAll.finishActivity(mStepIndex + 1);
                } else if (mRescType.equals(PAGE_RESC_DETECT_SKIN)) {
                    enterActivity(null,SkinDetectingActivity.class);
                    mToFinishAll.finishActivity(mStepIndex + 1);
                } else {
                    // entify and any unlisted type end by loading the user's care combo.
                    request2GetPreNurseFaceSure();
                }
            } else {
                // Next step opens a new instance rather than updating this one, so previous-step
                // can go back just by finishing. remark is carried over.
                Bundle lBundle = new Bundle();
                lBundle.putString("pageType", mRescType);
                // getStringExtra may return null here; the next instance's getString with a
                // default then falls back to "美容仪".
                lBundle.putString("remark", getIntent().getStringExtra("remark"));
                lBundle.putInt("step_index", mStepIndex + 1);//第几步
                lBundle.putParcelableArrayList("guideArr", mGuideArr);//总共步骤信息
                lBundle.putParcelableArrayList("modeArr", mModeArr);
                lBundle.putBoolean("isMajor", isMajor);
                enterActivity(lBundle, GuideActivity.class);
            }
        } else if (id == R.id.right_tv) {
            //跳过,进入护肤
            if (mRescType.equals(PAGE_RESC_ENTIFY)) {
                //护肤前脸部确认页面跳过：获取当前用户的护肤套餐
                request2GetPreNurseFaceSure();
            } else if(mRescType.equals(PAGE_RESC_SINGLE_GUIDE)){
                //单独的引导
                enterActivity(null,BluetoothMenuActivity.class);
                // Skipping from any step closes all stepIndex+1 guide pages opened so far, the
                // same count the last step uses.
                mToFinishAll.finishActivity(mStepIndex + 1);
            } else if (mRescType.equals(PAGE_RESC_DETECT_SKIN)) {
                enterActivity(null,SkinDetectingActivity.class);
                mToFinishAll.finishActivity(mStepIndex + 1);
            } else {
                //当前步骤
                request2GetPreNurseFaceSure(mStepIndex + 1);
            }

        } else if (id == R.id.tv_pre_step) {
            // Returns to the previous step by ending this instance; the earlier instance still
            // lies below it on the stack.
            finish();
        }
    }

    /**
     * 调用接口：获取护肤前脸部确认步骤
     *
     * @param pPosiIndex 要关闭的页面数
     */
    private void request2GetPreNurseFaceSure(int pPosiIndex) {
        baseRequest("请求中");
        // Posts an empty parameter map; the response is parsed as a list of CustomMode.
        mNetworkService.baseRequest2List(UrlConfig.getPreNurseFaceSure, new HashMap<String, Object>(), CustomMode.class,
                new NetworkService.NetworkServiceListener<List<CustomMode>>() {
                    @Override
                    public void success(List<CustomMode> pData) {
                        if (pData != null && pData.size() > 0) {//存在
                            // pPosiIndex guide pages are closed before the new entify run opens;
                            // with an empty or null list nothing is closed or opened.
                            mToFinishAll.finishActivity(pPosiIndex);
                            //先关闭引导页面，再进入护肤前脸部确认页面
                            Bundle lBundle = new Bundle();
                            // No step_index is put, so the new instance's getInt returns 0 and
                            // starts at the first confirmation step.
                            lBundle.putString("pageType", PAGE_RESC_ENTIFY);
                            lBundle.putParcelableArrayList("guideArr", (ArrayList<CustomMode>) pData);//总共步骤信息
                            lBundle.putParcelableArrayList("modeArr", mModeArr);
                            lBundle.putBoolean("isMajor", isMajor);
                            lBundle.putString("remark", "护肤前脸部确认");//护肤前确认面板内容
                            enterActivity(lBundle, GuideActivity.class);
                        }
                    }

                    @Override
                    public void falied(int code, String errorMsg) {
                        // Errors only show a snackbar, and only for a non-empty message; the page
                        // stays as it is.
                        if (!TextUtils.isEmpty(errorMsg)) {
                            WZPSnackbarUtils.showSnackbar(mBinding.progress2, errorMsg);
                        }
                    }
                });
    }

    /**
     * 调用接口：获取当前用户的护肤套餐，进入护肤项目页面
     */
    private void request2GetPreNurseFaceSure() {
        baseRequest("请求中");
        // Loads the current user's care combo; on a non-empty list NursingProjectActivity opens at
        // project 0 and then all stepIndex+1 guide pages are closed, while an empty list opens
        // nothing.
        mNetworkService.baseRequest2List(UrlConfig.getCurrentUserNurseCombo, new HashMap<String, Object>(), CustomMode.class,
                new NetworkService.NetworkServiceListener<List<CustomMode>>() {
                    @Override
                    public void success(List<CustomMode> pData) {
                        if (pData != null && pData.size() > 0) {//存在
                            Bundle lBundle = new Bundle();
                            lBundle.putParcelableArrayList("guideArr", (ArrayList<CustomMode>) pData);
                            lBundle.putInt("projectIndex", 0);
                            lBundle.putBoolean("isMajor", isMajor);
                            enterActivity(lBundle, NursingProjectActivity.class);
                            mToFinishAll.finishActivity(mStepIndex + 1);
                        }
                    }

                    @Override
                    public void falied(int code, String errorMsg) {
                        if (!TextUtils.isEmpty(errorMsg)) {
                            WZPSnackbarUtils.showSnackbar(mBinding.guideStep, errorMsg);
                        }
                    }
                });
    }


}
