/*
 * Base fragment that builds its view binding by reflection from the subclass's generic argument
 * and returns the binding's root as the fragment view. It registers with the event bus when
 * `isRegisterEventBus()` says so and unregisters in `onDestroy`. `initView` runs from
 * `onViewCreated`, while `initData` is held back until the first `onResume`, so a page that
 * ViewPager2 preloads fetches data only when it is first shown. Helper methods start activities
 * from `mActivity` and hook the loading display to the shared `NetworkService`.
 */
package com.garreza.instrument.common.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.garreza.instrument.R;
import com.garreza.instrument.networkService.NetworkService;
import com.dalderio.baselibrary.base.baseMethods.BaseFragmentMethod;
import com.dalderio.baselibrary.eventBusUtil.WZPEventBusUil;
import com.dalderio.baselibrary.paging.refreshHelper.WZPIRefreshHelper;
import com.dalderio.baselibrary.sharePreferenceMMKV.ShareferenceUtils;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class CommonBaseFragment<F extends ViewBinding> extends BaseFragmentMethod {
    /**
     * Set from `getActivity()` in `onCreateView`, so it is null until the view is created, and the
     * `enterActivity` helpers depend on it.
     */
    public Activity mActivity;

    public F mBinding;

    public NetworkService mNetworkService = NetworkService.getInstance();

    /**
     * 全局变量，是否第一次打开数据加载
     */
    private boolean mIsFirstShow = true;

    /**
     * 用于下拉刷新的helper
     */
    protected WZPIRefreshHelper mRefreshHelper;

    public ShareferenceUtils mSPUtils = ShareferenceUtils.getShareferenceUtils();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();

        // `getGenericSuperclass` gives the type arguments only when the concrete fragment extends
        // this class directly with a real binding type, e.g. `HomeFragment extends
        // CommonBaseFragment<FragmentHomeBinding>`; otherwise the branch is skipped and `mBinding`
        // is left unset.
        Type type = getClass().getGenericSuperclass();

        if (type instanceof ParameterizedType) {

            try {
                // Every generated ViewBinding class has a static `inflate(LayoutInflater)`, which
                // is looked up on the first type argument.
                Method method = ((Class)((ParameterizedType) type).getActualTypeArguments()[0]).getMethod("inflate", LayoutInflater.class);

                // The receiver is null because `inflate` is static, and the result is cast to `F`
                // unchecked.
                mBinding = (F)method.invoke(null, getLayoutInflater());

            } catch (Exception e) {
                // Any reflection failure, such as a missing method or the argument not being a
                // `Class`, is rethrown unchecked with the fragment class name so the crash points
                // at the offending subclass.
                throw new RuntimeException("Cannot inflate ViewBinding for " + getClass().getName(), e);
            }
        }

        View view = mBinding.getRoot();

        // Registration here is paired with the unregister in `onDestroy`; both consult the same
        // `isRegisterEventBus()` flag.
        if (isRegisterEventBus()) {
            WZPEventBusUil.register(this);
        }

        return view;
    }

    //用于viewPager2预加载
    @Override
    public void onResume() {

        Log.i("viewpager2预加载","onResume"+mIsFirstShow);

        super.onResume();
        // The flag makes `initData` run once per fragment instance, on the first resume; later
        // resumes (returning to the page) do not reload.
        if (mIsFirstShow){
            mIsFirstShow = false;
            initData(getArguments());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base class has handled the view, and before the first `onResume` triggers
        // `initData`.
        initView(savedInstanceState);

        Log.i("viewpager2预加载","onViewCreated");

    }

    @Override
    public void onStart() {
        super.onStart();

        Log.i("viewpager2预加载","onStart");

    }

    /**
     * The bundle is optional; a null bundle starts the activity with no extras.
     */
    protected void enterActivity(Bundle bundle, Class<?> activity) {
        Intent intent = new Intent(mActivity, activity);

        if (bundle != null) {
            intent.putExtras(bundle);
        }

        startActivity(intent);
    }

    public void enterActivityWithAnim(Bundle bundle, Class<?> activity) {
        Intent intent = new Intent(mActivity, activity);

        if (bundle != null) {
            intent.putExtras(bundle);
        }

        startActivity(intent);

        // Called after `startActivity` so the open animation applies to this transition; 0 means
        // no exit animation for the current screen.
        mActivity.overridePendingTransition(R.anim.activity_open, 0);
    }

    /**
     * 基本请求，统一显示加载布局
     */
    public void baseRequest(View... targetView) {
        // Replaces the single listener held by the shared `NetworkService`, so the most recent
        // `baseRequest` caller receives start/end. The loading view attaches to the first given
        // view, or null when none is passed.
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

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (isRegisterEventBus()) {
            WZPEventBusUil.unregister(this);
        }
    }
}
