/*
 * Base activity that wraps each screen in a shared header layout. __initCreate inflates
 * layout_base, binds the header views, colours the status bar and toolbar, calls the subclass's
 * initViews, applies the header mode and then finds the content container. setActivityType only
 * stores the mode and texts; they reach the views in __initTopView, so they must be set inside
 * initViews. Header clicks go to leftFinish and the process* hooks. baseRequest ties the
 * NetworkService's start and end events to the loading view.
 */
package com.garreza.instrument.common.base;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class CommonBaseActivity<P extends ViewBinding> extends BaseActivityMethod implements View.OnClickListener {

    private Toolbar mToolBar;
    private RelativeLayout mTopWrap;
    private LinearLayout mBackWrap;
    private ImageView mBackIv;
    private ImageView mRightIv;
    private TextView mRightTv;
    private LinearLayout mLeftWrap;
    private TextView mLeftTv;
    private String mRightText = "";
    private TextView mTitle;
    private int mBackImage;
    private String mTitleStr;
    private int mImageId;
    /**
     * -1 means no mode was set; the switch in __initTopView then leaves the right-hand views as
     * the layout defines them.
     */
    private int mPageType = -1;

    LinearLayout mViewGroup;
    public NetworkService mNetworkService;
    public ShareferenceUtils mSPUtils;

    /**
     * Both helpers are fetched at construction, before any view exists.
     */
    public CommonBaseActivity() {
        mNetworkService = NetworkService.getInstance();
        mSPUtils = ShareferenceUtils.getShareferenceUtils();
    }


    @Override
    protected void __initCreate() {
        // super.setContentView is used here because the override below only adds into mViewGroup.
        // That field is still null at this point, so the override would drop the layout.
        super.setContentView(R.layout.layout_base);
        __initBaseView();
        // Must follow __initBaseView, because it colours mToolBar.
        changeTableBarColor(Color.parseColor("#f8f8fb"));
        StatusBarUtil.setDarkMode(this);
        // initViews runs before __initTopView, so any setActivityType call made in it is applied.
        // mViewGroup is not set yet, so any view passed to setContentView(View) during initViews
        // is ignored.
        initViews();
        __initTopView();

        mViewGroup = findViewById(R.id.base_container);
        mNetworkService.setActivity(this);
    }

    /**
     * 改变状态栏颜色
     *
     * @param colorID
     */
    public void changeTableBarColor(int colorID) {
        StatusBarUtil.setColor(this, colorID);
        mToolBar.setBackgroundColor(colorID);
    }

    private void __initBaseView() {
        mTopWrap = (RelativeLayout) findViewById(R.id.base_top);
        mTitle = (TextView) findViewById(R.id.title);
        mBackWrap = (LinearLayout) findViewById(R.id.back_lin);
        mBackIv = (ImageView) findViewById(R.id.back);
        mLeftTv = (TextView) findViewById(R.id.textview_left);
        mLeftWrap = (LinearLayout) findViewById(R.id.lin_left);
        mRightIv = (ImageView) findViewById(R.id.right_iv);
        mRightTv = (TextView) findViewById(R.id.right_tv);
        mToolBar = findViewById(R.id.toolbar);
        mBackWrap.setOnClickListener(this);
        mRightIv.setOnClickListener(this);
        mRightTv.setOnClickListener(this);
        mLeftWrap.setOnClickListener(this);
    }

    @Override
    public void setContentView(View view) {
        // Before the base container has been found, this returns without adding the view;
        // afterwards the view fills the container.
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
        mLeftTv.setText(desc);
    }

    // 改变左边Textview
    public void updateLeftTextView(String left, String right) {
        mBackWrap.setVisibility(View.GONE);
        mLeftWrap.setVisibility(View.VISIBLE);
        mLeftTv.setText(left);
        mRightTv.setText(right);
    }

    /**
     * @param title 右侧文字，同时显示返回按钮、隐藏左侧文字
     */
    public void updateAllTextView(String title) {
        mBackWrap.setVisibility(View.VISIBLE);
        mLeftWrap.setVisibility(View.GONE);
        mRightTv.setText(title);
    }

    // activity类型设置
    public void setActivityType(int pageType, int leftImage, String... title) {
        mPageType = pageType;
        // Example: setActivityType(10003, icon, "Title", "Save") sets the title to "Title" and the
        // right text to "Save". With no strings the title becomes "", and for other modes the
        // right text keeps its current value.
        mTitleStr = title.length > 0 ? title[0] : "";
        mBackImage = leftImage;
        if (pageType == 10003) {
            mRightText = title.length > 1 ? title[1] : "";
        }
    }

    public void setActivityType(String midTitle, int... images) {
        // This overload always selects mode 10002. The first image is the back icon, and the right
        // icon is taken only when exactly two images are given, so ("T", a, b, c) sets just the
        // back icon.
        mPageType = 10002;
        mTitleStr = midTitle;
        if (images.length > 0)
            mBackImage = images[0];
        if (images.length == 2)
            mImageId = images[1];
    }

    /**
     * 隐藏Toolbar
     */
    public void setFragmentActivity() {
        mToolBar.setVisibility(View.GONE);
    }

    private void __initTopView() {
        mTitle.setText(mTitleStr);
        mBackIv.setImageResource(mBackImage);
        // The back area is shown in every mode. Modes not listed, such as -1 or 10001, keep the
        // layout's own visibility for the right-hand views.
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
            // leftFinish runs before finish(). For mode 10001 the closing animation replaces the
            // default transition.
            leftFinish();
            finish();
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
     * 公共请求,网络请求会阻塞当前的界面，显示加载失败/或者成功
     */
    public void baseRequest(final View... targetView) {
        // Only the first target view receives the loading state; with no targets, null is passed
        // to showLoading and showLoadSuccess.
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

}
