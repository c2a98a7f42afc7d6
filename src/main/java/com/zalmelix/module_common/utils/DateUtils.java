package com.zalmelix.module_common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. "Sql" strings use the pattern yyyy-MM-dd HH:mm:ss, and every string this class
 * writes can be read back by toSqlDate. A new formatter is made per call, because
 * SimpleDateFormat is not thread-safe.
 */
public class DateUtils {
    private static final String SqlDatePattern = "yyyy-MM-dd HH:mm:ss";
    private static final String DatePattern = "yyyy-MM-dd";
    private static final String TimePattern = "HH:mm:ss";

    private static SimpleDateFormat sqlFormat() {
        return new SimpleDateFormat(SqlDatePattern, Locale.US);
    }

    public static Date currentTime() {
        return new Date();
    }

    public static Date addMillSeconds(Date date, int millSeconds) {
        return new Date(date.getTime() + millSeconds);
    }

    public static String toSqlDateStr(Date date) {
        if (date == null) {
            return "";
        }
        return sqlFormat().format(date);
    }

    public static String timeToSqlDateStr(long time) {
        return sqlFormat().format(new Date(time));
    }

    /**
     * Parses a yyyy-MM-dd HH:mm:ss string. Empty or unparsable text gives null.
     */
    public static Date toSqlDate(String str) {
        if (StringUtils.isEmpty(str)) {
            return null;
        }
        try {
            return sqlFormat().parse(str);
        } catch (ParseException e) {
            LogUtils.error("日期格式错误: " + str);
            return null;
        }
    }

    public static String nowTimeString() {
        return toSqlDateStr(currentTime());
    }

    /**
     * Now plus the given number of days, for example an expiry time.
     */
    public static String nowAddDaysString(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return toSqlDateStr(calendar.getTime());
    }

    /**
     * Date part (yyyy-MM-dd) of a yyyy-MM-dd HH:mm:ss string; the text itself if it cannot be
     * parsed.
     */
    public static String formatDateString(String dateTime) {
        Date date = toSqlDate(dateTime);
        return date == null ? dateTime : new SimpleDateFormat(DatePattern, Locale.US).format(date);
    }

    /**
     * Time part (HH:mm:ss) of a yyyy-MM-dd HH:mm:ss string; the text itself if it cannot be
     * parsed.
     */
    public static String formatTimeString(String dateTime) {
        Date date = toSqlDate(dateTime);
        return date == null ? dateTime : new SimpleDateFormat(TimePattern, Locale.US).format(date);
    }

    /**
     * Whole hours of a run time given in minutes, for example 125 gives "2".
     */
    public static String convertHourStr(int minutes) {
        return String.valueOf(minutes / 60);
    }

    /**
     * Minutes left over after the whole hours, for example 125 gives "5".
     */
    public static String convertMinStr(int minutes) {
        return String.valueOf(minutes % 60);
    }
}
