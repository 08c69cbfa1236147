/*
 * Receives the outcome of a WeChat payment and turns it into an event-bus message with code 2000,
 * showing a matching snackbar. The payload is 200001 for success, 200002 for ERR_COMM and 200003
 * for any other code. The SDK object parses the starting intent and any later one from
 * onNewIntent, and deliverPayResult finishes the activity after posting.
 */
package com.garreza.instrument.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalderio.baselibrary.eventBusUtil.WZPEvent;
import com.dalderio.baselibrary.eventBusUtil.WZPEventBusUil;
import com.dalderio.baselibrary.logger.SHLogUtil;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static String TAG = "MicroMsg.WXEntryActivity";
    private IWXAPI api;
    private boolean mIsPayFail = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        SHLogUtil.i("授权登录", "onResp:->" + baseResp.toString());
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                deliverPayResult(200001);
                WZPSnackbarUtils.finishShowSnackbar(1, "支付成功");
                break;
            case BaseResp.ErrCode.ERR_COMM:
                // mIsPayFail lets only the first ERR_COMM response on this instance show the
                // failure snackbar and post 200002.
                if (!mIsPayFail) {
                    SHLogUtil.i("支付", "微信支付失败"+baseResp.errStr);
                    WZPSnackbarUtils.finishShowSnackbar(0, "支付失败");
                    deliverPayResult(200002);
                    mIsPayFail = true;
                }
                break;
            default:
                WZPSnackbarUtils.finishShowSnackbar(0, "支付取消");
                deliverPayResult(200003);
                break;
        }
    }

    /**
     * Posts the result and then finishes, so every branch that delivers also closes the activity.
     */
    private void deliverPayResult(int result) {
        WZPEventBusUil.sendEvent(new WZPEvent<Integer>(2000, result));
        finish();
    }
}
