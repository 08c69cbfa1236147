/*
 * Parses a date-time string into epoch milliseconds with a pattern the caller supplies, returning
 * -1 for null or unparsable input.
 */
package com.garreza.instrument.main.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 社区时间工具
 */
public class CommunityDateUtil {

    /**
     * A pattern callers can pass as the second argument.
     */
    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 时间字符串转毫秒，格式不符时返回 -1
     */
    public static long string2Millis(String time, String pattern) {
        if (time == null) {
            return -1;
        }
        try {
            // A new formatter is made on every call; SimpleDateFormat is not thread-safe, so none
            // is shared. Parsing uses the device's default locale and time zone.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
