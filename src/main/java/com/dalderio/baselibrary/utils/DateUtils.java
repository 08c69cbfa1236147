/*
 * Static helpers that convert between Dates and strings using fixed zh_CN patterns. They also
 * describe the gap between two Dates as a relative phrase, read today's year, month and day from
 * the default Calendar, and write a count of seconds as days, hours, minutes and seconds. Each
 * method builds its own SimpleDateFormat, so no formatter is shared between calls.
 */
package com.dalderio.baselibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间管理工具
 */
public class DateUtils {
    /**
     * 格式：yyyy/MM/dd  HH:mm:ss 年/月/日 时:分:秒
     */
    public static String parseDateToStringSec(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd  HH:mm:ss", new Locale("zh", "CN"));
        Date currentDate = null;
        // A null date formats the current time instead.
        if (date == null) {
            currentDate = new Date();
            return format.format(currentDate);
        }
        return format.format(date);
    }

    /**
     * 把字符串装换成时间
     *
     * @param strDate 指定要转换的日期
     */
    public static Date parseStringToDate(String strDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", new Locale("zh", "CN"));
        Date date = null;
        try {
            date = dateFormat.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
            // A string that does not match the pattern gives the current time, not null.
            return new Date();
        }
        return date;
    }

    /**
     * 获取两个时间的值
     * @param date1 某一个时间
     * @param date2 跟date1比较的时间
     */
    public static String getDateDvalue(Date date1, Date date2) {
        if (date2 == null) return "";
        String desString = "";
        long timeD1 = date2.getTime();
        long timeD2 = date1.getTime();
        // The gap is date1 minus date2, so date1 is the later time. If date1 is two and a half
        // hours after date2, then day is 0, hour 2 and min 30, and the result is 2小时前.
        long timeD = timeD2 - timeD1;
        long day = timeD / (1000 * 60 * 60 * 24);// 天
        long hour = timeD / (1000 * 60 * 60) - 24 * day;// 小时
        long min = timeD / (1000 * 60) - 24 * 60 * day - 60 * hour;// 分钟
        long sec = (timeD / 1000) - 24 * 60 * 60 * day - 60 * 60 * hour - 60 * min;// 秒
        // If date1 is earlier than date2, the parts are negative and the method falls back to
        // 1分钟内.
        if (day < 0 || hour < 0 || min < 0 || min < 0) {
            return "1分钟内";
        }
        // Only the largest non-zero unit is reported; seconds never appear.
        if (day != 0) {
            desString = day + "天前";
        } else if (hour != 0) {
            desString = hour + "小时前";
        } else if (min != 0) {
            desString = min + "分钟前";
        } else {
            desString = "1分钟内";
        }
        return desString;
    }

    /**
     * 字符串转Calendar
     *
     * @param datetime datetime
     * @return 解析失败时返回 null
     */
    public static Calendar parseString2Calendar(String datetime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", new Locale("zh", "CN"));
        Calendar mCalendar = null;
        try {
            mCalendar = Calendar.getInstance();
            // The pattern has minutes but no seconds; DateFormat.parse stops after the pattern, so
            // trailing seconds in the string do not cause a failure.
            mCalendar.setTime(dateFormat.parse(datetime));
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        return mCalendar;
    }

    /**
     * 获取当前的月
     * @return 返回整数值
     */
    public static int getCurrentMonth(){
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1; //Java月份才0开始算
        return month;
    }

    /**
     * 获取当前的年
     * @return 返回整数值
     */
    public static int getCurrentYear(){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        return year;
    }

    /**
     * 获取当前的日
     * @return 返回整数值
     */
    public static int getCurrentDay(){
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DATE);
        return day;
    }

    /**
     * 将秒数转换为天时分秒
     *
     * @param ms 给定的秒数
     * @return 格式化后的时间，没有可显示的部分时返回 null
     */
    public static String formatDateTime(long ms) {
        int ss = 1;
        int mi = ss * 60;
        int hh = mi * 60;
        int dd = hh * 24;

        // ms is treated as seconds, since ss is 1. For 90061 this gives day 1, hour 1, minute 1
        // and second 1, and the string 1天1小时1分钟1秒.
        long day = ms / dd;
        long hour = (ms - day * dd) / hh;
        long minute = (ms - day * dd - hour * hh) / mi;
        long second = (ms - day * dd - hour * hh - minute * mi) / ss;

        StringBuilder sb = new StringBuilder();
        // Once a larger unit is shown, the smaller ones follow even when they are zero, so 3600
        // gives 1小时0分钟.
        if (day > 0) {
            sb.append(day + "天").append(hour + "小时").append(minute + "分钟");
        } else if (hour > 0) {
            sb.append(hour + "小时").append(minute + "分钟");
        } else if (minute > 0) {
            sb.append(minute + "分钟");
        }
        if (second > 0) {
            sb.append(second+"秒");
        }
        // Zero or negative input leaves the builder empty, so null is returned.
        return sb.length() > 0 ? sb.toString() : null;
    }
}
