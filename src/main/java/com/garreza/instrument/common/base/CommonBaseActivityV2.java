/*
 * Second base activity with the same header modes as CommonBaseActivity, but it asks the subclass
 * for page settings before anything is inflated. setPageParams stores the mode, title and back
 * tip; then the header views are bound, padded for the status bar, filled by __initTopView and
 * made immersive. The subclass's binding arrives through setBinding and is kept as mBinding.
 * mIsMultiPage lets a page handle the back click in leftFinish without the base finishing it, and
 * baseRequest links the NetworkService's start and end events to the loading view.
 */
package com.garreza.instrument.common.base;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.garreza.instrument.R;
import com.garreza.instrument.networkService.NetworkService;
import com.dalderio.baselibrary.base.baseMethods.BaseActivityMethod;
import com.dalderio.baselibrary.sharePreferenceMMKV.ShareferenceUtils;
import com.dalderio.baselibrary.utils.StatusBarUtil;

public abstract class CommonBaseActivityV2<P extends ViewBinding> extends BaseActivityMethod implements View.OnClickListener {

    private ImageView mBackIv;
    private ImageView mRightIv;
    protected TextView mRightTv;
    private LinearLayout mLeftWrap;
    protected TextView mLeftTv;
    private String mRightText = "";
    private String mBackTipStr = "";
    protected TextView mTitle;
    protected TextView mBackTip;
    private int mBackImage;
    private String mTitleStr;
    private int mImageId;
    private int mPageType = -1;
    /**
     * When true, a back click only calls leftFinish; the activity is not finished here.
     */
    public boolean mIsMultiPage = false; //是否是多页面

    LinearLayout mViewGroup;
    public NetworkService mNetworkService;
    public ShareferenceUtils mSPUtils;

    /**
     * viewBinding对象
     */
    public P mBinding;

    public CommonBaseActivityV2() {
        mNetworkService = NetworkService.getInstance();
        mSPUtils = ShareferenceUtils.getShareferenceUtils();
    }

    @Override
    protected void __initCreate() {
        // This runs before any view lookup, so setPageParams may only store values, as
        // setActivityType and setBackTip do. A call that touches header views, such as
        // changeTitle, would hit null fields here.
        setPageParams();
        // Window features must be requested before content is set, which is why this call comes
        // before super.setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This bypasses the override, which would add the layout into mViewGroup instead.
        super.setContentView(R.layout.layout_base);
        __initBaseView();
        // Needs mToolBarWrap, which exists only after __initBaseView.
        StatusBarUtil.addHeight(this, mToolBarWrap); //动态添加状态栏高度
        __initTopView();
        // Called after __initTopView, so a subclass override can replace the right text the mode
        // chose.
        setRightText(mRightTv);
        StatusBarUtil.setTransparentForWindow(this); //沉浸状态栏
        mNetworkService.setActivity(this);
    }

    @Override
    protected void setBinding(ViewBinding binding) {
        // The cast is unchecked under erasure. A binding of the wrong type fails only where a
        // subclass uses mBinding as P.
        mBinding = (P) binding; // 获取binding对象
    }

    protected abstract void setPageParams();

    private RelativeLayout mToolBarWrap;
    private RelativeLayout mTopWrap;
    private LinearLayout mBackWrap;
    private Toolbar mToolBar;



    /**
     * 初始化界面
     */
    private void __initBaseView() {
        // The container is found here, so setContentView(View) calls made after __initCreate are
        // added to it.
        mViewGroup =  (LinearLayout) findViewById(R.id.base_container);
        mTopWrap = (RelativeLayout) findViewById(R.id.base_top);
        mTitle = (TextView) findViewById(R.id.title);
        mBackWrap = (LinearLayout) findViewById(R.id.back_lin);
        mBackIv = (ImageView) findViewById(R.id.back);
        mBackTip = (TextView) findViewById(R.id.back_tv);
        mLeftTv = (TextView) findViewById(R.id.textview_left);
        mLeftWrap = (LinearLayout) findViewById(R.id.lin_left);
        mRightIv = (ImageView) findViewById(R.id.right_iv);
        mRightTv = (TextView) findViewById(R.id.right_tv);
        mToolBarWrap = findViewById(R.id.toolbar_wrap);
        mToolBar = findViewById(R.id.toolbar);
        mBackWrap.setOnClickListener(this);
        mRightIv.setOnClickListener(this);
        mRightTv.setOnClickListener(this);
        mLeftWrap.setOnClickListener(this);
    }

    @Override
    public void setContentView(View view) {
        if (null == mViewGroup)
            return;
        mViewGroup.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // 改变标题
    public void changeTitle(String title) {
        mTitle.setText(title);
    }

    // 改变返回文字
    public void updateBackTextView(String desc) {
        // Writes the same text to both the left text view and the back tip beside the back icon.
        mLeftTv.setText(desc);
        mBackTip.setText(desc);
    }

    // 改变左边Textview
    public void updateLeftTextView(String left, String right) {
        mBackWrap.setVisibility(View.GONE);
        mLeftWrap.setVisibility(View.VISIBLE);
        mLeftTv.setText(left);
        mRightTv.setText(right);
    }

    public void updateRightTextView(String right) {
        mRightTv.setText(right);
    }

    /**
     * @param statusBarTextColor 右侧文字，同时显示返回按钮、隐藏左侧文字
     */
    public void updateAllTextView(String statusBarTextColor) {
        mBackWrap.setVisibility(View.VISIBLE);
        mLeftWrap.setVisibility(View.GONE);
        // The argument becomes the right-hand text; the back area is shown and the left area
        // hidden.
        mRightTv.setText(statusBarTextColor);

    }

    // activity类型设置
    public void setActivityType(int pageType, int leftImage, String... title) {
        mPageType = pageType;
        mTitleStr = title.length > 0 ? title[0] : "";
        mBackImage = leftImage;
        if (pageType == 10003) {
            mRightText = title.length > 1 ? title[1] : "";
        }
    }

    public void setActivityType(String midTitle, int... images) {
        mPageType = 10002;
        mTitleStr = midTitle;
        if (images.length > 0)
            mBackImage = images[0];
        if (images.length == 2)
            mImageId = images[1];
    }

    public void setBackTip(String backTip){
        // Only stored here; __initTopView copies it to mBackTip, so it must be set in
        // setPageParams to show when the page opens.
        mBackTipStr = backTip;
    }



    private void __initTopView() {
        mTitle.setText(mTitleStr);
        mBackTip.setText(mBackTipStr);
        mBackIv.setImageResource(mBackImage);
        mBackWrap.setVisibility(View.VISIBLE);
        switch (mPageType) {
            // 没有头布局
            case 10000:
                mTopWrap.setVisibility(View.GONE);
                break;
            // 中间标题，右边是图片
            case 10002:
                mRightIv.setVisibility(View.VISIBLE);
                mRightIv.setImageResource(mImageId);
                mTitle.setText(mTitleStr);
                mRightTv.setVisibility(View.GONE);
                break;
            // 右边是文字
            case 10003:
                mRightIv.setVisibility(View.GONE);
                mRightTv.setVisibility(View.VISIBLE);
                mRightTv.setText(mRightText);
                break;
            // left back - mid - right
            case 10004:
                mRightIv.setVisibility(View.VISIBLE);
                mRightIv.setImageResource(mImageId);
                mRightTv.setVisibility(View.VISIBLE);
                mRightTv.setText(mRightText);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_lin) {
            leftFinish();
            // For a multi-page activity, finish() is skipped and closing is left to leftFinish.
            // The 10001 exit animation still applies.
            if (!mIsMultiPage) { // 不是多页面
                finish();
            }
            if (mPageType == 10001) {
                overridePendingTransition(0, R.anim.activity_close);
            }
        } else if (id == R.id.right_iv) {
            processRightImageViewClick();
        } else if (id == R.id.right_tv) {
            processRightTextViewClick(mRightTv);
        } else if (id == R.id.lin_left) {
            processLeftTextViewClick(mLeftTv);
        } else {
            // 点击的其他事件
            processOnClickListener(view);
        }
    }


    /**
     * 子类可重写以设置右侧文字
     */
    protected void setRightText(TextView textView) {

    }

    /**
     * 公共请求,网络请求会阻塞当前的界面，显示加载失败/或者成功
     */
    public void baseRequest(final View... targetView) {
        // Only targetView[0] receives the loading state; with no targets, null is passed.
        mNetworkService.setRequestStatusListener(new NetworkService.RequestStatusListener() {
            @Override
            public void start() {
                showLoading("请求中...", targetView.length == 0 ? null : targetView[0], false);
            }

            @Override
            public void end() {
                showLoadSuccess(targetView.length == 0 ? null : targetView[0]);
            }
        });
    }

    public void baseRequest(final String loadingText, final View... targetView) {
        mNetworkService.setRequestStatusListener(new NetworkService.RequestStatusListener() {
            @Override
            public void start() {
                // Empty or null text falls back to "请求中...". For example, baseRequest("", v) shows
                // the default, while baseRequest("保存中", v) shows the given text.
                showLoading(TextUtils.isEmpty(loadingText) ? "请求中..." : loadingText, targetView.length == 0 ? null : targetView[0], false);
            }

            @Override
            public void end() {
                showLoadSuccess(targetView.length == 0 ? null : targetView[0]);
            }
        });
    }

}
