/*
 * Downloads a file over GET to a local path and reports progress, the finished File or an error
 * message to a listener on the main thread. When an Activity is given, a lifecycle callback on the
 * Application disposes the download when that Activity is destroyed and then unregisters itself.
 */
package com.garreza.instrument.networkService;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dalderio.baselibrary.logger.SHLogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.Progress;

public class SHDownLoadUtil {

    public static interface SHDownLoadListener {

        void SingleDownLoadPath(String localPath);

        void singleError(String errorMessage);

    }


    public static interface SHDownLoadWithProgressListener {
        void onFinish(File downLoadFile);

        void onProgress(Progress progress);

        void singleError(String error);

    }

    /**
     * 带progress 文件下载  不带泛型  path key
     *
     * @param path
     * @param file
     * @param listener
     */
    public static void downLoadWithProgress(String path, String file, Activity activity, SHDownLoadWithProgressListener listener) {
        // A null or empty path reports an error and returns before any request is made; listener
        // must be non-null, since every outcome calls it.
        if (path == null || path.equals(""))
        {
            listener.singleError("路径为空");
            return;
        }
        // The per-request timeouts of 180000 ms (3 minutes) override the 5-minute defaults from
        // RxHttpManager. asDownload writes to the path in file and emits that path on success,
        // which is then wrapped in a File.
        Disposable disposable = RxHttp.get(path).readTimeout(180000).writeTimeout(180000).connectTimeout(180000)
                .asDownload(file, AndroidSchedulers.mainThread(), progress ->
                        listener.onProgress(progress)).subscribe(s -> listener.onFinish(new File(s)), throwable -> {
                    // The throwable's message goes only to the log; the listener receives a fixed
                    // error text.
                    SHLogUtil.i("下载", "**********************报错了=========================");
                    SHLogUtil.i("下载", throwable.getMessage());
                    SHLogUtil.i("下载", "**********************报错了=========================");
                    listener.singleError("下载错误");

                });
        // With a null activity nothing can cancel the download, because the disposable is not
        // returned to the caller.
        if (activity != null) {
            disposeOnDestroy(activity, disposable);
        }
    }

    private static void disposeOnDestroy(Activity activity, Disposable disposable) {
        Application application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                // The callback sees every Activity in the app, so it compares by identity and
                // ignores all others.
                if (a == activity) {
                    disposable.dispose();
                    // Unregistering stops the callback, and the Activity it holds, from staying
                    // registered afterwards. If the download finished earlier, the callback still
                    // waits until that Activity is destroyed.
                    application.unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
    }
}
