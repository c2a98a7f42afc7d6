package com.zalmelix.module_common.utils;

import java.util.Locale;

public class ByteUtils {
    private static final double GB = 1024d * 1024d * 1024d;

    /**
     * Bytes shown in GB with two decimals, for example 8589934592 gives "8.00GB".
     */
    public static String byteToGStr(long bytes) {
        return String.format(Locale.US, "%.2fGB", bytes / GB);
    }

    /**
     * part / total as a fraction (0.375 for 3 of 8). A total of 0 or less gives 0.
     */
    public static double percent(long part, long total) {
        if (total <= 0) {
            return 0;
        }
        return (double) part / total;
    }
}
