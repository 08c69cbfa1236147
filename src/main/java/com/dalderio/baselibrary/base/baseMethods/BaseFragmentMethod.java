/*
 * Fragment counterpart of the activity base class: it offers empty initView and initData hooks,
 * the same null-filtering EventBus handler methods and the same loading, empty and failed status
 * helpers backed by one WZPHolder. Unlike the activity version, the holder is wrapped only once
 * and later view arguments are ignored, and the retry callback is attached only when a call passes
 * true.
 */
package com.dalderio.baselibrary.base.baseMethods;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalderio.baselibrary.eventBusUtil.WZPEvent;
import com.dalderio.baselibrary.views.loading.WZPLoading;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseFragmentMethod extends Fragment {

    /**
     * 初始化View
     *
     * @param savedInstanceState
     */
    protected void initView(@Nullable Bundle savedInstanceState) {

    }

    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * 事件隔离：子类 防备 在 事件 是否需要接收事件的方法
     *
     * @return true 需要接收事件，false 不需要接收事件
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * 防备EventBus 传递过来的 事件的 方法
     *
     * @param event WZPEvent
     */
    protected void receiveEvent(WZPEvent event) {

    }

    /**
     * 防备EventBus 传递过来的 粘性事件的方法
     *
     * @param event
     */
    protected void receiveStickyEvent(WZPEvent event) {

    }

    /**
     * EventBus 的管道方法，接收任意线程发送过来的EventBus事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(WZPEvent event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    /**
     * EventBus 的管道方法，接收任意线程发送过来的EventBus粘性事件
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(WZPEvent event) {
        if (event != null) {
            receiveStickyEvent(event);
        }
    }

    protected WZPLoading.WZPHolder mHolder;

    protected void initLoadingStatusViewIfNeed(@Nullable View view, boolean switchErrField) {
        // Built once, so the first show* call decides what is wrapped: the host activity when view
        // is null, and getActivity() returns null while the fragment is not attached.
        if (mHolder == null) {
            if (view == null) {
                mHolder = WZPLoading.getDefault().wrap(getActivity());
            } else {
                mHolder = WZPLoading.getDefault().wrap(view);
            }
        }
        // Only a true flag installs the runnable that forwards to onLoadRetry; calls with false,
        // including showLoadSuccess, leave the holder's retry setting as it was.
        if (switchErrField) {
            mHolder.withRetry(new Runnable() {
                @Override
                public void run() {
                    onLoadRetry();
                }
            });
        }
    }

    /**
     * Empty hook reached through the retry runnable; override it to reload.
     */
    protected void onLoadRetry() {
    }

    /**
     * 显示加载UI
     *
     * @param msg       加载提示Msg
     * @param view      外部加载View，为null时包装所在Activity
     * @param useErrTip true：设置重试回调
     */
    public void showLoading(String msg, @Nullable View view, boolean useErrTip) {
        initLoadingStatusViewIfNeed(view, useErrTip);
        mHolder.withRequestMsg(msg);
        mHolder.showLoading();
    }

    public void showLoadSuccess(@Nullable View view) {
        initLoadingStatusViewIfNeed(view, false);
        mHolder.showLoadSuccess();
    }

    public void showLoadFailed(@Nullable View view, boolean useErrTip) {
        initLoadingStatusViewIfNeed(view, useErrTip);
        mHolder.showLoadFailed();
    }

    public void showEmpty(@Nullable View view, boolean useErrTip) {
        initLoadingStatusViewIfNeed(view, useErrTip);
        mHolder.showEmpty();
    }
}
