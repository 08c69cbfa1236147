/*
 * Base activity that locks portrait orientation, inflates the ViewBinding named by the subclass's
 * generic argument, optionally subscribes to EventBus and drives a loading, empty or failed status
 * holder. onCreate runs in a fixed order: __initCreate, then binding inflation and setContentView,
 * then EventBus registration, setBinding and finally initViews. The show* methods share one lazily
 * built WZPHolder, and receiveEvent and receiveStickyEvent are the hooks that EventBus deliveries
 * reach on the main thread.
 */
package com.dalderio.baselibrary.base.baseMethods;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.dalderio.baselibrary.R;
import com.dalderio.baselibrary.eventBusUtil.WZPEvent;
import com.dalderio.baselibrary.eventBusUtil.WZPEventBusUil;
import com.dalderio.baselibrary.paging.refreshHelper.WZPIRefreshHelper;
import com.dalderio.baselibrary.utils.CHToFinishAllActivityManager;
import com.dalderio.baselibrary.views.loading.WZPLoading;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @title: 基类
 * @description: 基类
 */
public abstract class BaseActivityMethod<P extends ViewBinding> extends AppCompatActivity {

    public P mBinding;

    /**
     * 整个应用程序的 安卓 Activity 都在管理之中的 工具类
     */
    public CHToFinishAllActivityManager mToFinishAll = CHToFinishAllActivityManager.getInstance();

    protected WZPIRefreshHelper mRefreshHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //初始化
        super.onCreate(savedInstanceState);
        //禁止横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //初始化参数
        __initCreate();
        // getGenericSuperclass yields a ParameterizedType only when the concrete class extends
        // BaseActivityMethod<SomeBinding> directly; for a deeper subclass this block is skipped,
        // mBinding stays null and no content view is set here.
        Type superClass = this.getClass().getGenericSuperclass();
        if (superClass instanceof ParameterizedType) {
            // Calls the static inflate(LayoutInflater) that generated binding classes provide;
            // invoke gets null as its target because the method is static.
            try {
                //获取到activity上面绑定的ViewBinding的class对象
                Class<P> bindingClass = (Class<P>) ((ParameterizedType) superClass).getActualTypeArguments()[0];
                //通过对象调用get Activity 中声明的ViewBinding对象
                mBinding = (P) bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
                setContentView(mBinding.getRoot());
            } catch (Exception e) {
                // Any reflection failure, or an exception thrown by inflate, is rethrown unchecked
                // and aborts creation of the activity.
                throw new RuntimeException(e);
            }
        }
        //注册EventBus
        if (isRegisterEventBus()) {
            // Registration and the unregistration in onDestroy pair up only if isRegisterEventBus
            // returns the same value in both places.
            WZPEventBusUil.register(this);
        }
        //设置Binding
        setBinding(mBinding);
        //初始化Views
        initViews();
    }

    /**
     * 初始化数据,在创建onCreate()中运行
     */
    protected abstract void __initCreate();

    protected abstract void setBinding(@NonNull P p);

    /**
     * 初始化View
     */
    protected abstract void initViews();

    protected void processOnClickListener(View v) {
    }

    protected void processRightTextViewClick(TextView tv) {
    }

    protected void processLeftTextViewClick(TextView tv) {
    }

    /**
     * 退出Activity
     */
    public void leftFinish() {
    }

    public void processRightImageViewClick() {

    }

    public void enterActivity(final Bundle bundle,
                              Class<?> clss) {
        Intent intent = new Intent(BaseActivityMethod.this, clss);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    public void enterActivityWithAnim(final Bundle bundle, Class<?> clss) {
        Intent intent = new Intent(this, clss);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
        // The open animation applies to the incoming activity and 0 means no animation for the
        // outgoing one; it takes effect because it follows startActivity directly.
        overridePendingTransition(R.anim.activity_open, 0);
    }

    protected void onLoadRetry() {
    }

    protected WZPLoading.WZPHolder mHolder;

    protected void initLoadingStatusViewIfNeed(@Nullable View view, boolean switchErrField) {
        // The holder is rebuilt when none exists or when the flag is true, so showLoading(msg, v,
        // true) rewraps v even after the whole activity was wrapped, while a false flag keeps the
        // old holder and ignores view.
        if (mHolder == null || switchErrField) {
            if (view == null) {
                mHolder = WZPLoading.getDefault().wrap(this);
            } else {
                mHolder = WZPLoading.getDefault().wrap(view);
            }
        }
        // Attached on every call, so whichever show* method built the holder, its retry runnable
        // forwards to onLoadRetry.
        mHolder.withRetry(new Runnable() {
            @Override
            public void run() {
                onLoadRetry();
            }
        });
    }

    /**
     * 显示加载UI
     *
     * @param msg       加载提示Msg
     * @param view      外部加载View，为null时包装当前Activity
     * @param useErrTip true：重新包装加载视图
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消注册EventBus
        if (isRegisterEventBus()) {
            WZPEventBusUil.unregister(this);
        }
    }

    /**
     * 事件隔离：子类 防备 在 事件 是否需要接收事件的方法
     *
     * @return true 需要接收事件，false 不需要接收事件
     */
    protected boolean isRegisterEventBus() {
        // Default false means no subscription, so the @Subscribe methods below receive nothing
        // unless a subclass opts in.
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
        // Sticky events posted earlier are delivered during the register call in onCreate, so
        // receiveStickyEvent can run before setBinding and initViews.
        if (event != null) {
            receiveStickyEvent(event);
        }
    }
}
