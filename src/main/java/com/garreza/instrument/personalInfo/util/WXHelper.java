/*
 * Holds one shared WeChat API handle and starts WeChat login with it. regToWx must run before
 * send2Auth, because send2Auth uses the static api field that only regToWx assigns.
 */
package com.garreza.instrument.personalInfo.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.UUID;

public class WXHelper {

    private static IWXAPI api;

    public static void regToWx(Context context){
        String appId = "YOUR_WX_APP_ID";
        // The handle is stored even when WeChat is not installed, but registration and the refresh
        // receiver only happen when it is installed.
        api = WXAPIFactory.createWXAPI(context,appId,true);
        if(api.isWXAppInstalled()){
            //将该app注册到微信
            api.registerApp(appId);
            //微信刷新时重新注册appId
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    //将该app注册到微信
                    api.registerApp(appId);
                }
            },new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }
    }

    public void isWXAppInstalledAndSupport() {
    }

    public static void send2Auth(){
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // Each auth request gets a fresh random UUID as its state value.
        req.state = UUID.randomUUID().toString();
        api.sendReq(req);
    }
}
