/*
 * Plays the video of one community article passed in through a sticky event. receiveStickyEvent
 * stores the article for code 500001 and removes the event. initViews then uses the article's
 * images string as both the video source and the poster image, so the article must already be set
 * when initViews runs.
 */
package com.garreza.instrument.main.fragment;

import cn.jzvd.Jzvd;

import com.garreza.instrument.R;
import com.garreza.instrument.common.base.CommonBaseActivityV2;
import com.garreza.instrument.databinding.ActivityCommnityPlayBinding;
import com.garreza.instrument.networkService.entity.community.ArticleList;
import com.bumptech.glide.Glide;
import com.dalderio.baselibrary.eventBusUtil.WZPEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频播放
 */
public class CommunityPlayActivity extends CommonBaseActivityV2<ActivityCommnityPlayBinding> {

    private ArticleList mArticleList; // 接收的视频数据

    @Override
    protected void initViews() {
        mBinding.jzVideo.setUp(mArticleList.getImages(), "", Jzvd.SCREEN_NORMAL);
        Glide.with(this).load(mArticleList.getImages()).into(mBinding.jzVideo.posterImageView);
        mBinding.jzVideo.startVideoAfterPreloading();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveStickyEvent(WZPEvent event) {
        super.receiveStickyEvent(event);
        switch (event.getCode()) {
            case 500001:
                mArticleList = (ArticleList) event.getData();
                // Removing the sticky event stops it from being delivered again to later
                // subscribers.
                EventBus.getDefault().removeStickyEvent(event);
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; the activity closes only when the player did not
        // handle it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Every player is released once the screen stops, and the display type is reset
        // afterwards.
        Jzvd.releaseAllVideos();
        // 设置回最初选择状态
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
    }

    @Override
    protected void setPageParams() {
        setActivityType(10001, R.mipmap.back_white, "");
        setBackTip("护肤社区");
    }
}
