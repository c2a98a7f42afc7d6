package com.zalmelix.module_common.utils;

import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * 整数或小数，可带负号，例如 "12"、"-0.5"。
     */
    private static final Pattern NumberPattern = Pattern.compile("^-?\\d+(\\.\\d+)?$");

    /**
     * 无限保持时间（Integer.MAX_VALUE 秒）显示的符号
     */
    private static final String Infinite = "\u221E";

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNumber(String str) {
        return str != null && NumberPattern.matcher(str).matches();
    }

    /**
     * Parses an integer; empty or invalid text gives 0.
     */
    public static int convertInt(String str) {
        if (isEmpty(str)) {
            return 0;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Hold time as "mm:ss", for example 90 gives "01:30". Integer.MAX_VALUE is an endless hold and
     * gives "∞".
     */
    public static String convertSecondsToTimeFormat(int seconds) {
        if (seconds == Integer.MAX_VALUE) {
            return Infinite;
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Reverse of convertSecondsToTimeFormat. Accepts "mm:ss", "hh:mm:ss" or plain seconds;
     * "01:30" gives 90. Empty or invalid text gives 0.
     */
    public static int convertTimeFormatToSeconds(String time) {
        if (isEmpty(time)) {
            return 0;
        }
        if (Infinite.equals(time)) {
            return Integer.MAX_VALUE;
        }
        int seconds = 0;
        for (String part : time.trim().split(":")) {
            if (!isNumber(part.trim())) {
                return 0;
            }
            seconds = seconds * 60 + (int) Double.parseDouble(part.trim());
        }
        return seconds;
    }

    /**
     * Seconds as "HH:mm:ss", for example 3725 gives "01:02:05".
     */
    public static String convertSecondsToHmsTimeFormat(int seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * Axis label for a time in seconds: "mm:ss" under an hour, "H:mm:ss" from an hour on. A
     * negative value keeps its sign in front, so -30 gives "-00:30".
     */
    public static String convertAxisTimeFormat(int seconds) {
        String sign = seconds < 0 ? "-" : "";
        int s = Math.abs(seconds);
        if (s >= 3600) {
            return sign + String.format(Locale.US, "%d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
        }
        return sign + String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
