/*
 * Converts between millisecond times, date strings and Calendars, and formats numbers and months
 * for display. The two date methods build a new SimpleDateFormat on each call, so no formatter
 * object is shared.
 */
package com.elvitro.tennews.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    private static final String[] MONTHS = {"Jan.", "Feb.", "Mar.", "Apr.", "May.", "Jun.",
            "Jul.", "Aug.", "Sep.", "Oct.", "Nov.", "Dec."};

    /**
     * 按 pattern 格式化毫秒时间
     */
    public static String getDay(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /**
     * 解析 "yyyy-MM-dd HH:mm:ss"
     */
    public static Calendar stringToCalendar(String time) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * 补足两位，如 5 为 "05"
     */
    public static String getTwoDigits(int num) {
        return num < 10 ? "0" + num : "" + num;
    }

    /**
     * 月份 "01." ~ "12." 转为英文缩写 "Jan." ~ "Dec."
     */
    public static String getMonthAbbreviation(String month) {
        try {
            // For "03." the dot is removed, 3 is parsed, and MONTHS[2] gives "Mar.". A non-number,
            // a null or a month outside 1 to 12 throws, is caught, and the input comes back
            // unchanged.
            return MONTHS[Integer.parseInt(month.replace(".", "")) - 1];
        } catch (RuntimeException e) {
            return month;
        }
    }
}
