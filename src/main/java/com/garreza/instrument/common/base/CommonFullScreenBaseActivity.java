/*
 * Abstract base for full-screen activities: `__initCreate` drops the title bar, makes the window
 * draw under a transparent status bar and registers the activity with `NetworkService`. The base
 * class hands in the binding through `setBinding`. `enterMainActivity` sends the user, after a
 * delay, to either a first-run screen or the main screen and closes this one. The back key is
 * ignored while `isStart` is true. Clicks on `back_lin` close the screen, and all other clicks go
 * to `processOnClickListener`.
 */
package com.garreza.instrument.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.viewbinding.ViewBinding;

import com.garreza.instrument.R;
import com.garreza.instrument.networkService.NetworkService;
import com.dalderio.baselibrary.base.baseMethods.BaseActivityMethod;
import com.dalderio.baselibrary.sharePreferenceMMKV.ShareferenceUtils;
import com.dalderio.baselibrary.utils.StatusBarUtil;

/**
 * 全面屏的Activity BaseActivity
 */
public abstract class CommonFullScreenBaseActivity<P> extends BaseActivityMethod implements View.OnClickListener {
    // 是否是第一次登录
    public boolean mIsFirst = false;

    public boolean isStart = false;

    public P mBinding;

    public NetworkService mNetworkService = NetworkService.getInstance();

    public ShareferenceUtils mSPUtils = ShareferenceUtils.getShareferenceUtils();

    @Override
    protected void __initCreate() {
        // `requestWindowFeature` only takes effect before content is added to the window, so this
        // hook must run before the layout is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置窗口透明，且布局覆盖在系统状态栏之上
        StatusBarUtil.setTransparentForWindow(this);

        mNetworkService.setActivity(this);
    }

    @Override
    protected void setBinding(ViewBinding binding) {
        // The cast is unchecked and erased at runtime, so a binding of the wrong type only fails
        // where `mBinding` is used as `P`.
        mBinding = (P) binding;
    }

    /**
     * 定时进入首页
     *
     * @param delayMillis
     * @param bundle
     * @param firstActivityClass 需要进入新手引导去的Activity
     * @param mainActivityClass  直接索要跳转的首页
     */
    public void enterMainActivity(int delayMillis, Bundle bundle, Class<?> firstActivityClass, Class<?> mainActivityClass) {
        Intent intent;

        // `mIsFirst` picks the target: true goes to `firstActivityClass`, false (the default) to
        // `mainActivityClass`.
        if (!mIsFirst) {
            intent = new Intent(this, mainActivityClass);
        } else {
            intent = new Intent(this, firstActivityClass);
        }

        // The Runnable runs on the looper of the calling thread after `delayMillis`; extras are
        // added only at that moment, so changes to the bundle before then are included.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bundle != null) {
                    intent.putExtras(bundle);
                }

                startActivity(intent);

                // Finishing after the start removes this screen from the back stack, so back from
                // the next screen does not return here.
                finish();
            }
        }, delayMillis);
    }

    @Override
    public void onBackPressed() {
        // isStart 为 true 时屏蔽返回键
        if (!isStart) {
            super.onBackPressed();
        }
    }

    /**
     * 基本请求，统一显示加载布局
     *
     * @param targetView 要显示loading全屏沉浸式布局
     */
    public void baseRequest(String msg, View... targetView) {
        mNetworkService.setRequestStatusListener(new NetworkService.RequestStatusListener() {
            @Override
            public void start() {
                // A null or empty message falls back to the default loading text.
                String loadingMsg = TextUtils.isEmpty(msg) ? "请求中..." : msg;
                showLoading(loadingMsg, targetView.length == 0 ? null : targetView[0], false);
            }

            @Override
            public void end() {
                showLoadSuccess(targetView.length == 0 ? null : targetView[0]);
            }
        });

    }

    /**
     * 统一处理点击事件
     **/
    @Override
    public void onClick(View v) {
        // The back control calls `leftFinish()` before `finish()`; any other id is passed to the
        // subclass through `processOnClickListener`.
        if (v.getId() == R.id.back_lin) {
            leftFinish();

            finish();
        } else {
            processOnClickListener(v);
        }
    }
}
