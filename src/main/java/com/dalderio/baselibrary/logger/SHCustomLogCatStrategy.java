/*
 * Writes each message to Android logcat and puts a digit 0 to 9 in front of the tag, which always
 * differs from the previous call's digit.
 */
package com.dalderio.baselibrary.logger;

import android.util.Log;

import com.orhanobut.logger.LogStrategy;

/**
 * 重构 LogStrategy 接口的 log 方法
 */
public class SHCustomLogCatStrategy implements LogStrategy {

    private int last;

    @Override public void log(int priority, String tag, String message) {
        Log.println(priority, randomKey() + tag, message);
    }

    private String randomKey() {
        int random = (int) (10 * Math.random());
        // A repeated digit is raised by one and wraps, so last 9 and a draw of 9 gives 0.
        if (random == last) {
            random = (random + 1) % 10;
        }
        last = random;
        return String.valueOf(random);
    }
}
