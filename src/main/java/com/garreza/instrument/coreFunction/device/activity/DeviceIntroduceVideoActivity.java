/*
 * Plays the product introduction video. On start it requests the app config file keyed
 * app_product_video, loads the first result's URL into the Jzvd player, starts playback and shows
 * the description. Playback is released on pause, and back presses go to the player first.
 */
package com.garreza.instrument.coreFunction.device.activity;

import android.text.TextUtils;

import cn.jzvd.Jzvd;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseActivityV2;
import com.garreza.instrument.databinding.ActivityDeviceIntroduceVideoBinding;
import com.garreza.instrument.networkService.NetworkService;
import com.garreza.instrument.networkService.UrlConfig;
import com.garreza.instrument.networkService.entity.core.HomeVariousData;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;

import java.util.HashMap;
import java.util.List;

public class DeviceIntroduceVideoActivity extends CommonBaseActivityV2<ActivityDeviceIntroduceVideoBinding> {
    @Override
    protected void setPageParams() {
        setActivityType(10003, R.mipmap.back_white, new String[]{"产品介绍"});
        setBackTip("返回");
    }


    @Override
    protected void initViews() {
        request2DeviceDetail();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player when the activity pauses, so playback does not run while the
        // screen is hidden.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the player reports that it handled the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    private void request2DeviceDetail() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("fileKey", "app_product_video");
        params.put("appId", "-1");
        super.baseRequest();
        mNetworkService.baseRequest2List(UrlConfig.getAppConfFiles, params, HomeVariousData.class, new NetworkService.NetworkServiceListener<List<HomeVariousData>>() {
            @Override
            public void success(List<HomeVariousData> data) {
                if (data != null && data.size() > 0) {
                    // Only the first returned file is used; if its URL is empty nothing is set up,
                    // including the description.
                    HomeVariousData item = data.get(0);
                    String url = item.getFileUrl();
                    if (!TextUtils.isEmpty(url)) {
                        mBinding.jzVideo.setUp(url, "");
                        Jzvd.setVideoImageDisplayType(1);
                        mBinding.jzVideo.startVideoAfterPreloading();
                        mBinding.showDesc.setText(item.getDesc());
                    }
                }
            }

            @Override
            public void falied(int code, String message) {
                if (!TextUtils.isEmpty(message)) {
                    WZPSnackbarUtils.showSnackbar(mBinding.jzVideo, message);
                }
            }
        });
    }

}
