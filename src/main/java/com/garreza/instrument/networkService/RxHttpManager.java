/*
 * Sets up the global RxHttp client with cookies saved to an RxHttpCookie file in the external
 * cache directory and five-minute connect, read and write timeouts. It also installs an assembly
 * hook that adds the stored mesmoothToken as the AUTH_TOKEN header, except on requests
 * NetworkService built with isAdd[0] false. init must run before any request is made.
 */
package com.garreza.instrument.networkService;

import android.app.Application;

import com.dalderio.baselibrary.sharePreferenceMMKV.ShareferenceUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cookie.CookieStore;

public class RxHttpManager {


    public static void init(Application application){

        CookieStore cookieStore = new CookieStore(new File(application.getExternalCacheDir(), "RxHttpCookie"));

//传入OkHttpClient到RxHttpPlugins中即可
        RxHttpPlugins.init(new OkHttpClient.Builder()
                .cookieJar(cookieStore)
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .build())
                .setDebug(false)//是否是debug
               .setOnParamAssembly(httpParam -> {
                   // 在这里可以设置一全局所有请求都必须包含的请求参数
                     httpParam.addHeader("AUTH_TOKEN", ShareferenceUtils.getShareferenceUtils().getString("mesmoothToken",""));
                   // The token is read from storage each time a request is assembled, so a newly
                   // saved token applies to the next request; an empty string is sent when none is
                   // stored.
                   return httpParam;
               });
    }
}
