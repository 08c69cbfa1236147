/*
 * Edits an existing user's profile. initViews reads a parcelled PersonalInfo from the launching
 * intent, fills the avatar, nickname, birthday, height and sex views, and keeps the shown height,
 * sex and birthday in the mPre* fields. Tapping a row opens an XPopup picker (SingleSelectHelper
 * or DateSelectHelper) whose callback writes back into those fields and views. Tapping the avatar
 * row first asks for camera and storage permission; the granted callback opens the gallery and
 * stores the picked path in mSelectImg. On submit, a picked image is uploaded first and its
 * returned URL replaces mAvatorUrl before the update is sent; otherwise the update goes directly,
 * and success posts event 400001 and closes the screen.
 */
package com.garreza.instrument.personalInfo.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseActivityV2;
import com.garreza.instrument.databinding.ActivityBasicInfoBinding;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.personalInfo.PersonalInfo;
import com.garreza.instrument.networkService.entity.personalInfo.UploadFile;
import com.garreza.instrument.personalInfo.util.GlideEngine;
import com.garreza.instrument.personalInfo.views.DateSelectHelper;
import com.garreza.instrument.personalInfo.views.SingleSelectHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.dalderio.baselibrary.eventBusUtil.WZPEvent;
import com.dalderio.baselibrary.eventBusUtil.WZPEventBusUil;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderManager;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderOptions;
import com.dalderio.baselibrary.permissions.WZPPermissionHelper;
import com.dalderio.baselibrary.permissions.annotation.WZPPermissionCancled;
import com.dalderio.baselibrary.permissions.annotation.WZPPermissionDenied;
import com.dalderio.baselibrary.permissions.annotation.WZPPermissionSuccess;
import com.dalderio.baselibrary.permissions.bean.WZPDeniedBean;
import com.dalderio.baselibrary.permissions.util.ZSLProcessPermissionUtil;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ModifyPersonalInfoActivity extends CommonBaseActivityV2<ActivityBasicInfoBinding> {

    /**
     * Stays null when the intent has no extras or no parcel; submit checks it because the update
     * reads its user id.
     */
    private PersonalInfo mPersonalInfo;
    private SingleSelectHelper mSexHelper;
    private DateSelectHelper mDateHelper;
    private SingleSelectHelper mHieghtHelper;
    /**
     * These hold picker-facing text: mPreSex the long label the sex picker uses ("男士" or "女士"),
     * mPreHeight a label such as "175cm", and mPreBirthday the dashed date shown. They start empty
     * so the code reading them never sees null when no profile was passed.
     */
    private String mPreSex = "";
    private String mPreHeight = "";
    private String mPreBirthday = "";
    /**
     * Starts as the loaded avatar URL so an update without a new picture resends it; replaced by
     * the uploaded file's URL when one was picked.
     */
    private String mAvatorUrl;
    /**
     * Local path of the picked picture; a non-empty value makes submit upload before updating.
     */
    private String mSelectImg = "";
    /**
     * Reused for every upload and cleared first, so it only ever carries the one current file.
     */
    private List<File> files = new ArrayList<>();

    @Override
    protected void setPageParams() {
        setActivityType(10003,
                R.mipmap.back_white,
                new String[]{"基本信息"});
        setBackTip("个人中心");
    }

    @Override
    protected void initViews() {
        // Listeners are attached before the bundle checks, so the rows still respond when the
        // early returns skip filling the views.
        __setListener();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPersonalInfo = bundle.getParcelable("personalInfo");
            if (mPersonalInfo == null) {
                return;
            }
            // Kept so the update can resend the current avatar when no new picture is picked.
            mAvatorUrl = mPersonalInfo.getAvator();
            WZPImageLoaderOptions avatorOptions = new WZPImageLoaderOptions.Builder(mBinding.ivAvator, mAvatorUrl)
                    .error(R.mipmap.avator)
                    .placeholder(R.mipmap.avator) // 占位图用户加载中的图片
                    .isCircle()
                    .build();
            WZPImageLoaderManager.getInstance().showImage(avatorOptions);
            mBinding.tvNickname.setText(mPersonalInfo.getNickName());

            mPreBirthday = mPersonalInfo.getBirthDay();
            mBinding.birthday.setText(mPreBirthday);

            // 139 与 201 分别表示 "140cm以下" 与 "200cm以上"
            int height = mPersonalInfo.getHeight();
            // Besides the two sentinels, any height shows as a plain label, e.g. 170 becomes
            // "170cm", which request2UpdatePersonalInfo turns back into "170" by removing "cm".
            if (height == 139) {
                mPreHeight = "140cm以下";
            } else if (height == 201) {
                mPreHeight = "200cm以上";
            } else {
                mPreHeight = height + "cm";
            }
            mBinding.height.setText(mPreHeight);

            String sex = mPersonalInfo.getSex();
            // Code "1" or "2" maps to both the long label kept for the picker and the short label
            // shown; any other code leaves both empty, and an empty sex view later sends 0.
            mPreSex = sex.equals("1") ? "男士" : (sex.equals("2") ? "女士" : "");
            mBinding.tvSex.setText(sex.equals("1") ? "男" : (sex.equals("2") ? "女" : ""));
        }
    }

    /**
     * The activity itself is the click listener for the four rows and the submit button.
     */
    private void __setListener() {
        mBinding.rlAvator.setOnClickListener(this);
        mBinding.rlBirthday.setOnClickListener(this);
        mBinding.rlHeight.setOnClickListener(this);
        mBinding.rlSex.setOnClickListener(this);
        mBinding.btnModify.setOnClickListener(this);
    }

    @Override
    protected void processOnClickListener(View v) {
        switch (v.getId()) {
            case R.id.rl_avator: // 更改头像
                __applyToPic();
                break;
            case R.id.rl_sex: // 更改性别
                {
                    // Each picker is built once, with an empty sex falling back to "男士" as the
                    // initial choice; later taps call createData with the current value so the
                    // reopened picker starts on what is shown now.
                    if (mSexHelper == null) {
                        mSexHelper = new SingleSelectHelper(this, TextUtils.isEmpty(mPreSex) ? "男士" : mPreSex, "sex", new SingleSelectHelper.IDialogClickListener() {
                            @Override
                            public void select(int id, String name) {
                                mPreSex = name;
                                // Any picked name other than "男士" shows as "女", so the short label
                                // stays one of the two values that submit maps to 1 or 2.
                                mBinding.tvSex.setText(name.equals("男士") ? "男" : "女");
                            }
                        });
                    } else {
                        mSexHelper.createData("sex", mPreSex);
                    }
                    new XPopup.Builder(this)
                            .asCustom(mSexHelper).show();
                }
                break;
            case R.id.rl_birthday: // 更改生日
                    {
                        if (mDateHelper == null) {
                            mDateHelper = new DateSelectHelper(this, mPreBirthday, 2,
                                    new DateSelectHelper.IDialogClickListener() {
                                        @Override
                                        public void onSubmit(int year, String day) {
                                            // The picked text is turned from 年/月/日 form into
                                            // dashes, e.g. "1990年5月3日" becomes "1990-5-3"; this
                                            // dashed form is what initView receives on reopening
                                            // and what is sent as birthDay.
                                            mPreBirthday = day.replace("年", "-").replace("月", "-").replace("日", "");
                                            mBinding.birthday.setText(mPreBirthday);
                                        }
                                    });
                        } else {
                            mDateHelper.initView(mPreBirthday);
                        }

                        new XPopup.Builder(this)
                                .asCustom(mDateHelper).show();
                    }
                    break;
            case R.id.rl_height: // 更改身高
                {
                    if (mHieghtHelper == null) {
                        mHieghtHelper = new SingleSelectHelper(this, mPreHeight, "height", new SingleSelectHelper.IDialogClickListener() {
                            @Override
                            public void select(int id, String name) {
                                mPreHeight = name;
                                mBinding.height.setText(name);
                            }
                        });
                    } else {
                        mHieghtHelper.createData("height", mPreHeight);
                    }
                    new XPopup.Builder(this)
                            .asCustom(mHieghtHelper).show();
                }
                break;
            case R.id.btn_modify: //提交服务器更改
                // Without a loaded profile there is no user id to send, so submit does nothing.
                if (mPersonalInfo == null) {
                    break;
                }
                // A picked picture forces the upload path, which chains into the update only when
                // the upload succeeds.
                if (!TextUtils.isEmpty(mSelectImg)) {
                    request2Upload();
                } else {
                    request2UpdatePersonalInfo();
                }
                break;
        }
    }


    /**
     * This only requests permission; the gallery opens from toSelectPic, the success callback
     * bound to the same request code 300001, which the cancel and denied callbacks below also
     * share.
     */
    private void __applyToPic() {
        WZPPermissionHelper
                .with(this)
                .requestCode(300001)
                .requestPermission(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }
    /**
     * 相机与存储权限请求成功时的回调
     */
    @WZPPermissionSuccess(requestCode = 300001)
    private void toSelectPic() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)// 最大图片选择张数
                .compressQuality(90)  // 压缩质量
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first entry is read since maxSelectNum is 1; mSelectImg takes
                        // the real file path for the upload, while the preview loads from getPath.
                        LocalMedia localMedia = result.get(0);
                        if (localMedia != null) {
                            mSelectImg = localMedia.getRealPath();
                            WZPImageLoaderOptions options  = new WZPImageLoaderOptions.Builder(mBinding.ivAvator, localMedia.getPath())
                                    .isCircle()
                                    .error(R.mipmap.img_defaut)
                                    .placeholder(R.mipmap.img_defaut) // 占位图用户加载中的图片
                                    .build();
                            WZPImageLoaderManager.getInstance().showImage(options);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });

    }

    /**
     * 相机与存储权限请求被取消时的回调
     */
    @WZPPermissionCancled(requestCode = 300001)
    private void readCallLogCancled() {
        WZPSnackbarUtils.showSnackbar(mBinding.rlAvator, "您取消了打开相机");
    }

    /**
     * 相机与存储权限请求被拒绝时的回调
     */
    @WZPPermissionDenied(requestCode = 300001)
    private void readCallLogDenied(WZPDeniedBean bean) {
        // A dialog is shown for each denied permission in list order; a denied storage permission
        // shows its dialog and ends the loop, while a denied camera entry lets it continue.
        if (bean == null) {
            return;
        }
        List<String> denyList = bean.getDenyList();
        ZSLProcessPermissionUtil util = new ZSLProcessPermissionUtil(this);
        for (int i = 0; i < denyList.size(); i++) {
            if (Manifest.permission.CAMERA.equals(denyList.get(i))) {
                util.showDialog("打开相机", getPackageName());
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(denyList.get(i))) {
                util.showDialog("操作SD卡", getPackageName());
                return;
            }
        }
    }

    /**
     * 上传图片
     */
    private void request2Upload() {
       super.baseRequest("上传图片中...");

        // Clearing first keeps a failed earlier attempt's file from being sent again alongside the
        // new one.
        files.clear();
        files.add(new File(mSelectImg));
        // The file goes up under the form field "files"; on success the first returned entry's URL
        // becomes mAvatorUrl and the update is sent at once, so the new avatar is saved in the
        // same submit. On failure the update is not sent and mSelectImg stays set, so the next
        // submit uploads again.
        mNetworkService.request2Upload2(UrlConfig.uploadFile, null, UploadFile.class,
                "files", files, new NetworkService.NetworkServiceListener<List<UploadFile>>() {
                    @Override
                    public void success(List<UploadFile> data) {
                        mAvatorUrl = data.get(0).getUrl();
                        request2UpdatePersonalInfo();
                    }
                    @Override
                    public void falied(int code, String msg) {
                        WZPSnackbarUtils.showSnackbar(mBinding.rlAvator, msg);
                    }
                });
    }

    /**
     * 提交服务器更改个人信息
     */
    private void request2UpdatePersonalInfo() {

        super.baseRequest("请求中...");
        // The nickname is resent as it was loaded into tvNickname.
        String nickName = mBinding.tvNickname.getText().toString();
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", mPersonalInfo.getUserId());
        params.put("nickName", nickName);
        // Height labels map back to the numbers initViews decoded: a label containing "以下" sends
        // 139, one with "以上" sends 201, and any other, e.g. "175cm", sends the string "175".
        if (mPreHeight.contains("以下")) {
            params.put("height", 139);
        } else if(mPreHeight.contains("以上")) {
            params.put("height", 201);
        } else {
            params.put("height", mPreHeight.replace("cm", ""));
        }
        params.put("avator", mAvatorUrl);
        // Sex is read back from the short label: empty sends 0, "男" sends 1, anything else 2.
        String sex = mBinding.tvSex.getText().toString();
        params.put("sex", TextUtils.isEmpty(sex) ? 0 : (sex.equals("男") ? 1 : 2));
        // birthDay is sent in the dashed form the view shows.
        params.put("birthDay", mBinding.birthday.getText().toString());

        mNetworkService.baseRequest2Obj(UrlConfig.updateUserInfo,
                params,
                String.class,
                new NetworkService.NetworkServiceListener<String>() {

                    @Override
                    public void success(String data) {
                        // Tells subscribers to event code 400001 that the update succeeded; the
                        // message goes through finishShowSnackbar because this activity finishes
                        // right after.
                        WZPEventBusUil.sendEvent(new WZPEvent<>(400001));
                        WZPSnackbarUtils.finishShowSnackbar(1, "修改成功");
                        finish();
                    }

                    @Override
                    public void falied(int code, String msg) {
                        WZPSnackbarUtils.showSnackbar(mBinding.rlAvator, msg);
                    }
                });
    }
}
