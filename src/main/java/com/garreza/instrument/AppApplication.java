/*
 * Application subclass. Its onAppCreate hook runs from the base class's onCreate, before the
 * logger, preferences and image loader are set up. The hook prepares statistics, the default
 * loading view with debug turned on, the HTTP manager and an activity tracker.
 */
package com.garreza.instrument;

import com.garreza.instrument.common.base.CommonBaseApplication;
import com.garreza.instrument.networkService.RxHttpManager;
import com.garreza.instrument.utils.UMStatisticsHelper;
import com.dalderio.baselibrary.utils.CHToFinishAllActivityManager;
import com.dalderio.baselibrary.views.loading.WZPCustomLoadAdapter;
import com.dalderio.baselibrary.views.loading.WZPLoading;

public class AppApplication extends CommonBaseApplication {

    @Override
    protected void onAppCreate() {
        UMStatisticsHelper.preInitUM(this);
        WZPLoading.initDefault(new WZPCustomLoadAdapter());
        WZPLoading.debug(true);
        RxHttpManager.init(this);

        CHToFinishAllActivityManager.getInstance().init(this);
    }
}
