/*
 * Lets the user publish the captured report image with a text as a post. The image path comes from
 * the extras under "shareImg" and is shown as a preview that opens a full-screen viewer on tap.
 * Submitting needs non-empty text, then runs two requests in order: upload the file, then publish
 * the text with the returned URL. On success, event 400002 is sent and the screen closes.
 */
package com.garreza.instrument.coreFunction.device.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseActivityV2;
import com.garreza.instrument.databinding.ActivityDeviceDetectResultShareBinding;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.personalInfo.UploadFile;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.dalderio.baselibrary.eventBusUtil.WZPEvent;
import com.dalderio.baselibrary.eventBusUtil.WZPEventBusUil;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderManager;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderOptions;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SkinDetectResultShareActivity extends CommonBaseActivityV2<ActivityDeviceDetectResultShareBinding> {

    /**
     * Local file path of the captured image; stays empty when no extras arrive.
     */
    private String mShareImgPath = "";

    /**
     * Reused for every upload and cleared first, so each upload sends exactly one file.
     */
    private List<File> files = new ArrayList<>();

    @Override
    protected void initViews() {
        __initListner();
        __bindData();
    }

    @Override
    protected void setPageParams() {
        setActivityType(10001, R.mipmap.back_white, new String[]{"\u5206\u4eab"});
        setBackTip("\u6d4b\u8bd5\u62a5\u544a");
    }


    /**
     * 初始化事件监听
     */
    private void __initListner() {
        mBinding.tvSubmitShare.setOnClickListener(this);
        mBinding.shareImg.setOnClickListener(this);
    }

    /**
     * 数据绑定
     */
    private void __bindData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The empty default covers a missing "shareImg" key, in which case the loader falls
            // back to the error image.
            mShareImgPath = bundle.getString("shareImg", "");
            WZPImageLoaderOptions options = new WZPImageLoaderOptions.Builder(mBinding.shareImg, mShareImgPath)
                    .placeholder(R.mipmap.avator) // 占位图
                    .error(R.mipmap.avator)            // 错误图
                    .build();
            WZPImageLoaderManager.getInstance().showImage(options);
        }
    }

    @Override
    protected void processOnClickListener(View view) {
        switch (view.getId()) {
            case R.id.tv_submit_share://提交分享
                String content = mBinding.shareContent.getText() + "";
                // TextUtils.isEmpty only rejects zero length, so text made only of spaces passes
                // and is posted.
                if (TextUtils.isEmpty(content)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.shareContent, "\u8bf7\u8f93\u5165\u5206\u4eab\u5185\u5bb9");
                    return;
                }
                // The post itself is only published after the upload succeeds, inside the upload
                // callback.
                request2UploadImage();
                break;
            case R.id.share_img:
                //图片展示
                ArrayList<Object> photoList = new ArrayList<>();
                // A one-item list, so the viewer opened at index 0 shows just this image.
                photoList.add(mShareImgPath);
                new XPopup.Builder(this)
                        .asImageViewer(null, 0, photoList, false, true, -1, -1, 0, true, Color.rgb(32, 36, 46),
                                new OnSrcViewUpdateListener() {
                                    @Override
                                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                    }
                                }, new SmartGlideImageLoader(R.mipmap.img_defaut), null).show();
                break;
        }
    }

    /**
     * 该接口是用于上传单张图片
     */
    private void request2UploadImage() {
        baseRequest("\u4e0a\u4f20\u56fe\u7247\u4e2d...");
        files.clear();
        File shareFile = new File(mShareImgPath);
        files.add(shareFile);
        // Sends the file under the form field "files" with no other parameters and expects a list
        // of UploadFile results.
        mNetworkService.request2Upload2(UrlConfig.uploadFile, null, UploadFile.class, "files", files, new NetworkService.NetworkServiceListener<List<UploadFile>>() {
            @Override
            public void success(@Nullable List<UploadFile> response) {
                // Only the first result's URL is used, matching the single file that was sent.
                String url = response.get(0).getUrl();
                shareViewImage(url);
            }

            @Override
            public void falied(int code, String msg) {
                WZPSnackbarUtils.showSnackbar(mBinding.shareImg, msg);
            }
        });
    }


    /**
     * 该接口用于发表帖子
     */
    private void shareViewImage(String imagePath) {
        baseRequest("\u8bf7\u6c42\u4e2d...");
        // The text is read again at publish time, so edits made while the upload runs are what
        // gets posted.
        String content = mBinding.shareContent.getText() + "";
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("text", content);
        // "images" carries the uploaded file's URL, not the local path.
        params.put("images", imagePath);

        mNetworkService.baseRequest2Obj(UrlConfig.publish, params, String.class, new NetworkService.NetworkServiceListener<String>() {
            @Override
            public void success(@Nullable String response) {
                // Event code 400002 is sent to EventBus subscribers before the success snackbar
                // and closing the screen.
                WZPEventBusUil.sendEvent(new WZPEvent<>(400002));
                WZPSnackbarUtils.finishShowSnackbar(1, "\u53d1\u5e03\u6210\u529f");
                SkinDetectResultShareActivity.this.finish();
            }

            @Override
            public void falied(int code, String msg) {
                WZPSnackbarUtils.showSnackbar(mBinding.shareImg, msg);
            }
        });
    }
}
