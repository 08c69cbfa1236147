/*
 * Receives the result of a WeChat login handed back to the app. The SDK object parses the
 * launching intent, and any later one via onNewIntent, and calls onReq or onResp on this activity.
 * A successful SendAuth response has its authorization code posted on the event bus as an event
 * with code 10000, and the activity then finishes.
 */
package com.garreza.instrument.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalderio.baselibrary.eventBusUtil.WZPEvent;
import com.dalderio.baselibrary.eventBusUtil.WZPEventBusUil;
import com.dalderio.baselibrary.logger.SHLogUtil;

import java.lang.ref.WeakReference;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static String TAG = "MicroMsg.WXEntryActivity";
    private IWXAPI api;
    private MyHandler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument false turns off the SDK's signature check.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        handler = new MyHandler(this);
        try {
            Intent intent = getIntent();
            // handleIntent dispatches to onReq or onResp; an exception here is only printed, and
            // then nothing calls finish.
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest intent before it is handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        SHLogUtil.i("授权登录", baseReq.toString());
        baseReq.getType();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        SHLogUtil.i("授权登录", "onResp:->" + baseResp.toString());
        // Only ERR_OK is handled, so cancel, denial and other codes post no event, though finish
        // below still runs for every response.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                //使用微信自己提供的登陆
                if (baseResp instanceof SendAuth.Resp) {
                    String code = ((SendAuth.Resp) baseResp).code;
                    SHLogUtil.i("授权登录", "onResp:->" + code);
                    deliverPayResult(code);
                }
        }
        finish();
    }

    private static class MyHandler extends Handler {
        private final WeakReference<WXEntryActivity> wxEntryActivityWeakReference;

        public MyHandler(WXEntryActivity wxEntryActivity) {
            wxEntryActivityWeakReference = new WeakReference<WXEntryActivity>(wxEntryActivity);
        }

        @Override
        public void handleMessage(Message msg) {
        }
    }

    private void deliverPayResult(String code) {
        WZPEventBusUil.sendEvent(new WZPEvent<String>(10000, code));
    }
}
