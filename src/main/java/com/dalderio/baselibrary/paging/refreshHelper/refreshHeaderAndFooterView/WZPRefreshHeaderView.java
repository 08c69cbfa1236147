/*
 * Pull-down refresh header that shows a prompt, a flipping arrow, a spinning icon, a success or
 * failure icon and how long ago the last successful refresh happened. onFinishInflate finds the
 * child views and loads both arrow rotations. onMove fills in the elapsed time once per gesture
 * and flips the arrow when the pull crosses mHeaderHeight, and onRefresh starts the spinner.
 * onComplete stops it and, unless refreshFail came first, shows success and saves the current time
 * through ShareferenceUtils. onReset clears the flags, including mIsSetTime, so the next pull
 * reads the saved time again.
 */
package com.dalderio.baselibrary.paging.refreshHelper.refreshHeaderAndFooterView;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalderio.baselibrary.R;
import com.dalderio.baselibrary.paging.recyclerviewRefresh.SwipeRefreshHeaderLayout;
import com.dalderio.baselibrary.sharePreferenceMMKV.ShareferenceUtils;
import com.dalderio.baselibrary.utils.DateUtils;

import java.util.Date;

public class WZPRefreshHeaderView extends SwipeRefreshHeaderLayout {


    private TextView mTitle;
    private TextView mRefreshTime;//刷新时间
    private ImageView mRefresh;//刷新中的图片
    private ImageView mArrowImage;//箭头
    private ImageView mRefreshStatus;//刷新状态
    /**
     * Pull distance that separates the pull prompt from the release prompt in onMove.
     */
    private int mHeaderHeight = 40;
    private Animation rotateUp, rotateDown;
    /**
     * True while the arrow is flipped, so each threshold crossing starts only one rotation.
     */
    private boolean rotated = false;
    /**
     * The last successful refresh time is kept under the key from setRefreshKey, or "REFRESHTIME"
     * when none is set.
     */
    private ShareferenceUtils mSp = ShareferenceUtils.getShareferenceUtils();
    private String mKey;
    private ObjectAnimator mLoadingAnim;
    /**
     * Set by refreshFail and cleared by onReset; while true, onComplete skips the success display
     * and saves no new refresh time.
     */
    private boolean mIsRefreshFail = false;//刷新失败
    /**
     * Limits updateRefreshTime to one read of the saved time per gesture; onReset clears it.
     */
    private boolean mIsSetTime = false;

    public WZPRefreshHeaderView(Context context) {
        super(context);
        mContext = context;
    }

    public WZPRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public WZPRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    private Context mContext;

    /**
     * Should be set before the first pull so updateRefreshTime and onComplete use this key;
     * headers with different keys keep separate times.
     */
    public void setRefreshKey(String key) {
        mKey = key;

    }

    @Override
    public void onPrepare() {
        super.onPrepare();

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mTitle = (TextView) findViewById(R.id.state_tv);
        mRefreshTime = (TextView) findViewById(R.id.tx_refreshtime);
        mRefresh = findViewById(R.id.refreshing_icon);
        mArrowImage = findViewById(R.id.pull_icon);
        mRefreshStatus = findViewById(R.id.state_iv);
        if (rotateUp == null) {
            rotateUp = AnimationUtils.loadAnimation(mContext, R.anim.rotate_up);
        }
        if (rotateDown == null) {
            rotateDown = AnimationUtils.loadAnimation(mContext, R.anim.rotate_down);
            mIsRefreshFail = false;
        }
    }


    @Override
    public void onRefresh() {//刷新
        // Clears any arrow flip, hides the arrow and status icon, and starts the spinner in their
        // place.
        mArrowImage.clearAnimation();
        mArrowImage.setVisibility(View.GONE);
        mRefresh.setVisibility(View.VISIBLE);
        mRefreshStatus.setVisibility(View.GONE);
        startLoadingAnim(mRefresh);
        mTitle.setText("正在刷新");
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // Runs even after completion, but mIsSetTime makes only the first move after onReset do
        // any work.
        updateRefreshTime();//设置最新刷新时间
        if (!isComplete) {
            // Each move re-shows the arrow and hides the spinner, because onReset leaves the arrow
            // hidden.
            mArrowImage.setVisibility(View.VISIBLE);
            mRefresh.setVisibility(View.GONE);

            // With mHeaderHeight at 40, y = 55 gives the release prompt and y = 25 the pull
            // prompt; y = 40 matches neither branch and leaves the text and arrow as they were.
            if (y > mHeaderHeight) {
                mTitle.setText("释放立即刷新");
                if (!rotated) {
                    mArrowImage.clearAnimation();
                    mArrowImage.startAnimation(rotateUp);
                    rotated = true;
                }

            } else if (y < mHeaderHeight) {
                if (rotated) {
                    mArrowImage.clearAnimation();
                    mArrowImage.startAnimation(rotateDown);
                    rotated = false;
                }
                mTitle.setText("下拉刷新");
            }
        }

    }


    @Override
    public void onComplete() {
        // The spinner is stopped on both success and failure.
        stopLoadingAnim();
        if (!mIsRefreshFail) {
            rotated = false;
            mRefreshStatus.setVisibility(View.VISIBLE);
            mTitle.setText("刷新成功");
            mRefreshStatus.setImageResource(R.mipmap.load_succeed);
            mArrowImage.clearAnimation();
            mArrowImage.setVisibility(View.GONE);
            mRefresh.setVisibility(View.GONE);
            mIsRefreshFail = false;
            // Only a successful refresh records the time, formatted by DateUtils, under
            // refreshKey().
            mSp.setString(refreshKey(), DateUtils.parseDateToStringSec(new Date()));
        }
    }


    @Override
    public void onReset() {
        // Also clears mIsSetTime, so the next onMove rereads the saved refresh time.
        stopLoadingAnim();
        rotated = false;
        mArrowImage.clearAnimation();
        mArrowImage.setVisibility(View.GONE);
        mRefresh.setVisibility(View.GONE);
        mIsRefreshFail = false;
        mRefreshStatus.setVisibility(View.GONE);
        mIsSetTime = false;
    }

    private String refreshKey() {
        return mKey != null ? mKey : "REFRESHTIME";
    }

    private void stopLoadingAnim() {
        if (mLoadingAnim != null) {
            mLoadingAnim.cancel();
            mLoadingAnim = null;
        }
    }

    private void startLoadingAnim(ImageView iv) {
        stopLoadingAnim();
        //旋转动画
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(iv, "rotation", 0f, 360.0f);
        // Stored before starting, so stopLoadingAnim can cancel it from onComplete or onReset.
        mLoadingAnim = rotationAnim;
        rotationAnim.setDuration(2000);
        rotationAnim.setInterpolator(new LinearInterpolator());
        // -1 repeats forever, at one turn per 2000 ms.
        rotationAnim.setRepeatCount(-1);
        rotationAnim.setRepeatMode(ObjectAnimator.RESTART);
        rotationAnim.start();
    }

    private void updateRefreshTime() {//具体显示刷新时间
        if (!mIsSetTime) {
            mIsSetTime = true;
            Date nowDate = new Date();
            // When nothing has been saved under the key, the empty default is passed to DateUtils
            // unchanged.
            String refreshTime = mSp.getString(refreshKey(), "");
            Date refreshDate = DateUtils.parseStringToDate(refreshTime);
            String date = DateUtils.getDateDvalue(nowDate, refreshDate);
            // DateUtils returns a phrase for the gap between now and the saved time. The
            // within-one-minute phrase is replaced by a just-refreshed label, and any other phrase
            // gets an "updated" suffix.
            if (date.equals("1分钟内")) {
                mRefreshTime.setText("刚刚刷新");
            } else {
                mRefreshTime.setText(date + "更新");
            }
        }


    }

    /**
     * Must be called before onComplete, so the failure text and icon stay and no refresh time is
     * saved.
     */
    public void refreshFail() {
        mTitle.setText("刷新失败");
        mRefreshStatus.setVisibility(View.VISIBLE);
        mArrowImage.setVisibility(View.GONE);
        mRefreshStatus.setImageResource(R.mipmap.load_failed);
        mIsRefreshFail = true;
    }
}
