package com.renvelix.sdk.adnet;

import com.renvelix.sdk.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * @description: 时间工具类
 */
public class TimeUtil {

    /**
     * 按 "ss" 格式解析时间字符串并转成毫秒数
     *
     * @param fenSecond 时间字符串
     * @return 毫秒数，无法解析时为 null
     */
    public static String toMillis(String fenSecond) {

        //格式化时间 指定要转换的时间格式，时间为字符串
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ss", Locale.CHINA);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC")); // 秒数从 0 点起算，不随时区偏移
        Date date = null;
        try {
            // "ss" reads a seconds count from midnight UTC, so "45" gives "45000".
            date = simpleDateFormat.parse(fenSecond);
        } catch (ParseException e) {
            Logger.error("ParseException:" + e.toString());
            e.printStackTrace();
            return null;
        }
        return String.valueOf(date.getTime());//获取毫秒数
    }

    /**
     * 把毫秒数按 "ss" 格式格式化
     *
     * @param millis 毫秒
     * @return 格式化后的字符串
     */
    public static String formatTime(long millis) {

        //格式化时间 指定要转换的时间格式，时间为字符串
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ss", Locale.CHINA);
        // No UTC zone is set here. Only the seconds field is printed, so 45000 gives "45" and
        // whole minutes are dropped.
        String date = simpleDateFormat.format(new Date(millis));
        return date;
    }
}
