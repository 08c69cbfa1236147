/*
 * Lets the user publish a community post of text plus up to three pictures or videos chosen in a
 * picture-select grid. The grid's listener keeps the latest selection in mLocalMedia. Tapping the
 * right title button checks that text or media exists, then either publishes at once or uploads
 * the files first and publishes with the returned URLs. A successful publish sends event 400002 on
 * the event bus, shows a snackbar and closes the screen; any failure shows the server message.
 */
package com.garreza.instrument.main.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseActivityV2;
import com.garreza.instrument.common.views.PictureSelectGrid.PictureSelectGridView;
import com.garreza.instrument.databinding.ActivityPublishActicleBinding;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.personalInfo.UploadFile;
import com.luck.picture.lib.entity.LocalMedia;
import com.dalderio.baselibrary.eventBusUtil.WZPEvent;
import com.dalderio.baselibrary.eventBusUtil.WZPEventBusUil;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 社区文章发布
 * */
public class PublishCommunityArticleActivity extends CommonBaseActivityV2<ActivityPublishActicleBinding> {

    /**
     * This stays null until the grid reports a selection; each report replaces the list, which may
     * be empty.
     */
    private List<LocalMedia> mLocalMedia;
    private List<File> files = new ArrayList<>();
    @Override
    protected void setPageParams() {
        setActivityType(10003, R.mipmap.back_white, new String[]{"发布","发布"});
    }

    @Override
    protected void initViews() {
        mBinding.selectWrap.setActivity(this);
        mBinding.selectWrap.setMaxCount(3);
        mBinding.selectWrap.setMediaType("all");
        mBinding.selectWrap.setSelectListener(new PictureSelectGridView.SelectListener() {
            @Override
            public void selectResult(List<LocalMedia> result) {
                mLocalMedia = result;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.selectWrap.onDestroy();
    }

    @Override
    protected void processRightTextViewClick(TextView tv) {

        String content = mBinding.articleTxt.getText().toString();
        // Only a post with neither text nor media is rejected; text alone or media alone is
        // enough.
        if (TextUtils.isEmpty(content) && (mLocalMedia == null ||mLocalMedia.size() == 0)) {

            WZPSnackbarUtils.showSnackbar(mBinding.selectWrap, "请输入要发布的内容或选择图片或视频");
            return;
        }

        if (mLocalMedia == null ||mLocalMedia.size() == 0) {
            request2Publish(null, content);
        } else {
            request2Upload();
        }


    }

    private void request2Upload() {
        baseRequest("上传中...");
        // The list is cleared first so that a repeated tap, such as one after a failed upload,
        // does not send the earlier files twice.
        files.clear();
        for(LocalMedia item : mLocalMedia) {
            files.add(new File(item.getRealPath()));
        }
        mNetworkService.request2Upload2(UrlConfig.uploadFile, null, UploadFile.class, "files", files, new NetworkService.NetworkServiceListener<List<UploadFile>>() {
            @Override
            public void success(List<UploadFile> object) {
                // For example, URLs a and b build "a,b," and the substring drops the final comma,
                // giving "a,b". The text is read from the field again here, so any edits made
                // during the upload are the ones published.
                StringBuffer stringBuffer = new StringBuffer();
                for(UploadFile item : object) {
                    stringBuffer.append(item.getUrl());
                    stringBuffer.append(",");
                }

                request2Publish(stringBuffer.substring(0, stringBuffer.length() - 1), mBinding.articleTxt.getText().toString());
            }

            @Override
            public void falied(int code, String msg) {
                WZPSnackbarUtils.showSnackbar(mBinding.selectWrap, msg);
            }
        });
    }

    private void request2Publish(String uploadImgs, String content) {
        baseRequest("请求中...");

        HashMap<String, Object> params = new HashMap<>();
        // Null or empty values are sent as empty strings, so the text-only path sends images as
        // "".
        params.put("text", TextUtils.isEmpty(content) ? "" : content);
        params.put("images", TextUtils.isEmpty(uploadImgs) ? "" : uploadImgs);
        mNetworkService.baseRequest2Obj(UrlConfig.publish, params, String.class, new NetworkService.NetworkServiceListener<String>() {
            @Override
            public void success(String object) {
                WZPEventBusUil.sendEvent(new WZPEvent<>(400002));
                WZPSnackbarUtils.finishShowSnackbar(1, "发布成功");
                finish();
            }

            @Override
            public void falied(int code, String msg) {
                WZPSnackbarUtils.showSnackbar(mBinding.selectWrap, msg);
            }
        });
    }

}
