/*
 * Request and result codes shared across screens, as plain int constants. Every int value differs
 * from the others, so one switch can tell them apart.
 */
package com.garreza.instrument.common;

public class Constant {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    // 微信登录
    public static final int WX_AUTH_LOGIN = 10000;
    // wx支付成功
    public static final int WX_PAY_SUCCESS = 200001;
    // 支付失败
    public static final int WX_PAY_FAIL = 200002;
    // 支付取消
    public static final int WX_PAY_CANCEL = 200003;
    // 微信与阿里wrap支付
    public static final int WX_ALI_PAY = 2000;

    public static final int SD_CARD = 60001;
    public static final int SD_READ_WRITE = 60002;
    public static final int CAMERA = 300001;
    public static final int MODIFY_USERINFO = 400001;
    public static final int PUBLISH_ARTICLE = 400002;
    public static final int MODIFY_USERINFO_UPDATE = 400003;
    //已完成并返回
    public static final int ENTIFY_RETURN_ORDER = 400004;
    //删除设备
    public static final int DEL_DEVICE = 400005;

    public static final int COMMUNITY_PLAYER = 500001;
}
