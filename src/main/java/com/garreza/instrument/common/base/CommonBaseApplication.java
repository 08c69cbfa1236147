/*
 * Application base that keeps a static reference to itself and runs shared setup in onCreate. The
 * instance is stored first and the subclass's onAppCreate runs. Then the pretty-format Logger
 * adapter tagged "AppLogger", the preferences helper and a Glide-based image loader are
 * initialised, in that order.
 */
package com.garreza.instrument.common.base;

import android.app.Application;

import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.dalderio.baselibrary.logger.SHCustomLogAdapter;
import com.dalderio.baselibrary.logger.SHCustomLogCatStrategy;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderConfig;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPImageLoaderManager;
import com.dalderio.baselibrary.networkImageLoadUtils.WZPLoaderEnum;
import com.dalderio.baselibrary.networkImageLoadUtils.glide.WZPGlildeStrategy;
import com.dalderio.baselibrary.sharePreferenceMMKV.ShareferenceUtils;

public abstract class CommonBaseApplication extends Application {

    private static CommonBaseApplication mInstance;

    public static CommonBaseApplication getInstance() {
        // Returns null until onCreate has run.
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before onAppCreate, so subclass setup can already call getInstance.
        mInstance = this;
        // Runs before the logger, preferences and image loader are set up, so code in onAppCreate
        // cannot rely on them.
        onAppCreate();

        __initLogger();
        ShareferenceUtils.init(this, null);

        // 全局初始化Glide图片加载策略
        __initGlide();
    }

    protected abstract void onAppCreate();

    /**
     * 初始化Logger
     */
    private void __initLogger() {
        PrettyFormatStrategy prettyFormatStrategy = PrettyFormatStrategy.newBuilder()
                .logStrategy(new SHCustomLogCatStrategy())
                .tag("AppLogger")
                .build();
        Logger.addLogAdapter(new SHCustomLogAdapter(prettyFormatStrategy));
    }

    /**
     * 初始Glide加载图片策略
     */
    private void __initGlide() {
        // The L suffix keeps the product in long arithmetic: 40 × 1024 × 1024 = 41,943,040.
        WZPImageLoaderConfig config = new WZPImageLoaderConfig.Builder(WZPLoaderEnum.GLIDE, new WZPGlildeStrategy())
                .maxMemory(40L * 1024 * 1024)
                .build();
        WZPImageLoaderManager.getInstance().init(this, config);
    }

}
