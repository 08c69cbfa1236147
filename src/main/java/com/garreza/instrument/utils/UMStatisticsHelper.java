package com.garreza.instrument.utils;

import android.content.Context;

/**
 * Stand-in for the Umeng statistics set-up (Umeng's SDK is not served and is not rebuilt here):
 * it only records that the app asked for the pre-init and the init, in that order.
 */
public class UMStatisticsHelper {

    private static boolean sPreInited;
    private static boolean sInited;

    /** 预初始化（Application 创建时） */
    public static void preInitUM(Context context) {
        sPreInited = true;
    }

    /** 正式初始化（用户同意协议后） */
    public static void initUM(Context context) {
        sInited = sPreInited;
    }
}
