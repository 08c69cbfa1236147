/*
 * Starts Alipay and WeChat payments from one shared instance and turns the Alipay outcome into an
 * integer event on the app's event bus. Callers must call setActivity first, because both payment
 * paths pass that Activity to the SDKs. aliPay runs the blocking Alipay call on a new thread and
 * posts the result map to mHandler. The handler reads the status code and sends 200001, 200002 or
 * 200003 as an event of type 2000. wechatPay only builds a PayReq from the WeChant fields and
 * hands it to the WeChat client, so no result is reported from this class for that path.
 */
package com.garreza.instrument.mine.mall.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.garreza.instrument.networkService.entity.community.WeChant;
import com.garreza.instrument.networkService.entity.community.aliPay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalderio.baselibrary.eventBusUtil.WZPEvent;
import com.dalderio.baselibrary.eventBusUtil.WZPEventBusUil;
import com.dalderio.baselibrary.logger.SHLogUtil;
import com.dalderio.baselibrary.snackbarUtil.WZPSnackbarUtils;

import java.util.Map;

public class ZSLPayUtil {
    /**
     * Tags the Message that carries the Alipay result map from the worker thread to mHandler;
     * handleMessage ignores every other code.
     */
    private static final int SDK_PAY_FLAG = 2000;
    private static ZSLPayUtil mInstance;
    private Activity mActivity;

    /**
     * Synchronized so that two threads making the first call still share one instance. The
     * no-argument Handler field binds to the Looper of the thread that first builds the instance,
     * so this should first run on the main thread.
     */
    public static synchronized ZSLPayUtil getInstance() {
        if (mInstance == null) {
            mInstance = new ZSLPayUtil();
        }
        return mInstance;
    }

    /**
     * Stored on the shared instance, so the most recent caller's Activity is the one used by later
     * aliPay and wechatPay calls.
     */
    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Returns at once; the outcome arrives later through mHandler and the event bus, not as a
     * return value.
     */
    public void aliPay(final String orderInfo, String sendpri) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                String orderinfo = orderInfo;
                SHLogUtil.i("支付", "支付宝的=====》" + orderinfo);
                PayTask alipay = new PayTask(mActivity);
                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread
                // rather than the UI thread.
                Map<String, String> result = alipay.payV2(orderinfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Moves the result back to the handler's thread, where it is safe to show a
                // snackbar.
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Only SDK_PAY_FLAG messages reach this cast; aliPay is the only sender, and
                    // it always puts a Map in obj.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    SHLogUtil.i("支付", "resultInfo===>" + resultInfo + "<====resultStatus===>" + resultStatus);
                    // Maps the status to an event: 9000 gives 200001, 6001 gives 200003, 6002
                    // gives 200002, and any unlisted status such as 4000 also gives 200002.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        deliverPayResult(200001);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 8000 shows a message but sends no event, so listeners get nothing for
                        // it.
                        WZPSnackbarUtils.showSnackbar("支付结果确认中");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        deliverPayResult(200003);
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        deliverPayResult(200002);
                    } else if (TextUtils.equals(resultStatus, "5000")) {
                        // 5000 sends neither an event nor a message.
                        ;
                    } else {
                        // 其他值判断为支付失败
                        deliverPayResult(200002);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付的结果：
     * 200001 支付成功
     * 200002 支付失败
     * 200003 取消支付
     *
     * @param payRes
     */
    private void deliverPayResult(int payRes) {
        // Event type 2000 is what subscribers filter on; the payload is one of the three codes
        // above.
        WZPEventBusUil.sendEvent(new WZPEvent<Integer>(2000, payRes));
    }

    public void wechatPay(WeChant wct) {
        SHLogUtil.i("支付", "微信的---》" + wct);
        // A null order is skipped silently, with no event and no request sent.
        if (wct != null) {
            //在代码中调用 registerApp 将应用 ID 注册到微信客户端
            // 创 建 微 信 api
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(mActivity, null);
            // 将APPid注册到微信
            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
            //组装参数的时候，不要用错参数名称
            PayReq request = new PayReq();
            // Each field is copied as received with no checks, so all seven must come from the
            // same server-prepared order.
            request.appId = wct.getAppid();
            request.partnerId = wct.getPartnerid();
            request.prepayId = wct.getPrepayid();
            SHLogUtil.i("支付", "微信的---》" + wct.getPackageName());
            request.packageValue = wct.getPackageName();
            request.nonceStr = wct.getNoncestr();
            request.timeStamp = wct.getTimestamp();
            request.sign = wct.getSign();
            //调用微信 api 的支付方法
            // 调 用 api 接 口 ， 发 送 数 据 到 微 信
            iwxapi.sendReq(request);
        }
    }

    private String getSignType() {
        return "sign_type=\"RSA\"";
    }
}
