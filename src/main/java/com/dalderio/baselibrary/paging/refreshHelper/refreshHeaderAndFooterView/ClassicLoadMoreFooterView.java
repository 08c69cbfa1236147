/*
 * Pull-up loading footer that changes its text, arrow, spinner and status icon as the base footer
 * layout reports drag and load events. onFinishInflate finds four child views by id, and onPrepare
 * loads the two arrow rotations. onMove flips the arrow each time the pull crosses mFooterHeight,
 * and onRelease and onLoadMore swap the arrow for a spinning icon. onComplete shows success unless
 * loadFail set mIsLoadFail first, and onReset restores the idle look for the next pull.
 */
package com.dalderio.baselibrary.paging.refreshHelper.refreshHeaderAndFooterView;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalderio.baselibrary.R;
import com.dalderio.baselibrary.paging.recyclerviewRefresh.SwipeLoadMoreFooterLayout;

public class ClassicLoadMoreFooterView extends SwipeLoadMoreFooterLayout {

    private TextView tvLoadMore;
    private ImageView mRefresh;
    private ImageView mArrowImage;
    private ImageView mLoadStatus;
    /**
     * Pull distance at which the text switches to the release prompt; onMove compares it against
     * -y.
     */
    private int mFooterHeight = 40;
    private Animation rotateUp, rotateDown;
    /**
     * True while the arrow is in its flipped (rotateUp) pose, so each threshold crossing starts
     * one animation instead of restarting it on every move event.
     */
    private boolean rotated = false;
    /**
     * Set by loadFail and cleared by onPrepare and onReset; while true, onComplete leaves the
     * failure text and icon in place.
     */
    private boolean mIsLoadFail = false;
    private Context mContext;
    /**
     * Current infinite spinner, kept so stopLoadingAnim can cancel it; null when nothing is
     * spinning.
     */
    private ObjectAnimator mLoadingAnim;

    public ClassicLoadMoreFooterView(Context context) {
        this(context, null);
        mContext = context;
    }

    public ClassicLoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public ClassicLoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        tvLoadMore = findViewById(R.id.loadstate_tv);
        mArrowImage = findViewById(R.id.pullup_icon);
        mRefresh = findViewById(R.id.loading_icon);
        mLoadStatus = findViewById(R.id.loadstate_iv);

    }

    @Override
    public void onPrepare() {
        // The rotations are loaded here and not at inflation, so onMove relies on onPrepare having
        // run before it.
        rotateUp = AnimationUtils.loadAnimation(mContext, R.anim.rotate_up);
        rotateDown = AnimationUtils.loadAnimation(mContext, R.anim.rotate_down);
        mIsLoadFail = false;
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // Once the load has completed, further movement no longer changes the text or the arrow.
        if (!isComplete) {
            // y is negated for the comparison, so an upward pull reported as y = -45 gives 45 >=
            // 40 and the release prompt, while y = -30 keeps the pull prompt.
            if (-y >= mFooterHeight) {
                tvLoadMore.setText("释放立即加载");
                if (!rotated) {
                    mArrowImage.clearAnimation();
                    mArrowImage.startAnimation(rotateUp);
                    rotated = true;
                }
            } else {

                tvLoadMore.setText("上拉加载更多");
                if (rotated) {
                    mArrowImage.clearAnimation();
                    mArrowImage.startAnimation(rotateDown);
                    rotated = false;
                }
            }
        }
    }

    @Override
    public void onLoadMore() {
        tvLoadMore.setText("正在加载");
        // Spins mRefresh, which onRelease has already made visible.
        startLoadingAnim(mRefresh);
    }

    @Override
    public void onRelease() {
        mArrowImage.setVisibility(View.GONE);
        mRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void onComplete() {
        Log.i("你好", "李华张伟******" + mIsLoadFail);
        // After loadFail this whole block is skipped, so the failure text and icon stay and the
        // spinner keeps running until onReset stops it.
        if (!mIsLoadFail) {
            rotated = false;
            mLoadStatus.setVisibility(View.VISIBLE);
            mLoadStatus.setImageResource(R.mipmap.load_succeed);
            mRefresh.setVisibility(View.GONE);
            stopLoadingAnim();
            mArrowImage.clearAnimation();
            tvLoadMore.setText("加载成功");
            mIsLoadFail = false;
        }
    }

    @Override
    public void onReset() {
        // Returns the footer to its idle look: arrow shown, spinner and status icon hidden,
        // animator released and both flags cleared.
        mLoadStatus.setVisibility(View.GONE);
        mArrowImage.setVisibility(View.VISIBLE);
        mRefresh.setVisibility(View.GONE);
        stopLoadingAnim();
        mArrowImage.clearAnimation();
        rotated = false;
        mIsLoadFail = false;
    }


    private void stopLoadingAnim() {
        if (mLoadingAnim != null) {
            mLoadingAnim.cancel();
            mLoadingAnim = null;
        }
    }

    private void startLoadingAnim(ImageView iv) {
        // Any earlier spinner is cancelled first, so two animators never drive the same rotation.
        stopLoadingAnim();
        //旋转动画
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(iv, "rotation", 0f, 360.0f);
        rotationAnim.setDuration(2000);
        rotationAnim.setInterpolator(new LinearInterpolator());
        // -1 is ObjectAnimator.INFINITE, so the icon turns 360 degrees every 2000 ms at constant
        // speed until cancelled.
        rotationAnim.setRepeatCount(-1);
        rotationAnim.setRepeatMode(ObjectAnimator.RESTART);
        mLoadingAnim = rotationAnim;
        rotationAnim.start();
    }

    /**
     * Must run before onComplete to take effect there: it sets mIsLoadFail, shows the failure icon
     * and text, and leaves the spinner as it is.
     */
    public void loadFail() {
        Log.i("你好", "李华失败....." + mIsLoadFail);
        tvLoadMore.setText("加载失败");
        mLoadStatus.setVisibility(View.VISIBLE);
        mArrowImage.setVisibility(View.GONE);
        mLoadStatus.setImageResource(R.mipmap.load_failed);
        mIsLoadFail = true;
    }
}
