/*
 * Pull-up loading footer that shows a prompt, a flipping arrow, a spinning icon and a success or
 * failure icon in response to the base footer layout's callbacks. Child views and both arrow
 * rotations are set up in onFinishInflate, so onPrepare has nothing to do and onMove works from
 * the first gesture. onMove flips the arrow when the pull crosses mFooterHeight, and onRelease and
 * onLoadMore swap the arrow for the spinner. onComplete draws the success state unless loadFail
 * has set mIsLoadFail first. onReset restores the idle look and cancels the spinner.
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
import com.dalderio.baselibrary.paging.recyclerviewRefresh.SwipeLoadMoreFooterLayout;

public class WZPLoadMoreFooterView extends SwipeLoadMoreFooterLayout {

    private TextView tvLoadMore;
    private ImageView mRefresh;
    private ImageView mArrowImage;
    private ImageView mLoadStatus;
    /**
     * Threshold compared against -y in onMove.
     */
    private int mFooterHeight = 40;
    private Animation rotateUp, rotateDown;
    /**
     * Tracks whether the arrow is in its flipped pose, so each crossing of the threshold starts
     * only one animation.
     */
    private boolean rotated = false;
    private boolean mIsLoadFail = false;
    private Context mContext;
    private ObjectAnimator mLoadingAnim;

    public WZPLoadMoreFooterView(Context context) {
        this(context, null);
        mContext = context;
    }


    public WZPLoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public WZPLoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Loading the rotations at inflation makes them ready before any onMove call, without help
        // from onPrepare.
        if (rotateUp == null) {
            rotateUp = AnimationUtils.loadAnimation(mContext, R.anim.rotate_up);
        }
        if (rotateDown == null) {
            rotateDown = AnimationUtils.loadAnimation(mContext, R.anim.rotate_down);
            mIsLoadFail = false;
        }
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        if (!isComplete) {
            // With the threshold at 40, y = -50 gives 50 >= 40 and the release prompt, while y =
            // -20 stays on the pull prompt.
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
        startLoadingAnim(mRefresh);
    }

    @Override
    public void onRelease() {
        mArrowImage.setVisibility(View.GONE);
        mRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void onComplete() {
        // A failure from loadFail keeps its text and icon. The success path hides the spinner, but
        // mLoadingAnim keeps running until onReset cancels it.
        if (!mIsLoadFail) {
            rotated = false;
            mLoadStatus.setVisibility(View.VISIBLE);
            mLoadStatus.setImageResource(R.mipmap.load_succeed);
            mRefresh.setVisibility(View.GONE);
            mArrowImage.clearAnimation();
            tvLoadMore.setText("加载成功");
            mIsLoadFail = false;
        }
    }

    @Override
    public void onReset() {
        mLoadStatus.setVisibility(View.GONE);
        mArrowImage.setVisibility(View.VISIBLE);
        mRefresh.setVisibility(View.GONE);
        mArrowImage.clearAnimation();
        // The cancelled animator stays referenced; startLoadingAnim cancels it again before
        // replacing it.
        if (mLoadingAnim != null) {
            mLoadingAnim.cancel();
        }
        rotated = false;
        mIsLoadFail = false;
    }


    private void startLoadingAnim(ImageView iv) {
        //旋转动画
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(iv, "rotation", 0f, 360.0f);
        rotationAnim.setDuration(2000);
        rotationAnim.setInterpolator(new LinearInterpolator());
        // -1 repeats forever, at one 360-degree turn per 2000 ms and constant speed.
        rotationAnim.setRepeatCount(-1);
        rotationAnim.setRepeatMode(ObjectAnimator.RESTART);
        // Any earlier spinner is cancelled before the new one is stored, so only one animator
        // drives the icon.
        if (mLoadingAnim != null) {
            mLoadingAnim.cancel();
        }
        mLoadingAnim = rotationAnim;
        rotationAnim.start();
    }

    /**
     * Must be called before onComplete: it sets mIsLoadFail so onComplete skips the success state,
     * and onReset clears it again.
     */
    public void loadFail() {
        tvLoadMore.setText("加载失败");
        mLoadStatus.setVisibility(View.VISIBLE);
        mArrowImage.setVisibility(View.GONE);
        mLoadStatus.setImageResource(R.mipmap.load_failed);
        mIsLoadFail = true;
    }
}
