/*
 * Static helpers that send info, error and JSON messages through the Logger library, each under
 * the given tag.
 */
package com.dalderio.baselibrary.logger;

import com.orhanobut.logger.Logger;

public class SHLogUtil {

    public static void i(String tag, String info) {
        //一般日志信息
        Logger.t(tag).i(info);
    }

    public static void e(String tag, String error) {
        //错误信息
        Logger.t(tag).e(error);
    }

    public static void json(String tag, String info) {
        //将info 格式化成json样式 打印出来
        Logger.t(tag).json(info);
    }
}
