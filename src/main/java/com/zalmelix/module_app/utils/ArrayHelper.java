package com.zalmelix.module_app.utils;

import java.util.Arrays;

/**
 * Small helpers for arrays and comma-separated lists.
 */
public class ArrayHelper {

    private ArrayHelper() {
    }

    /**
     * True when both are null, or both have the same length and the same values in the same
     * order.
     */
    public static boolean areEqual(int[] a, int[] b) {
        return Arrays.equals(a, b);
    }

    /**
     * The first entry of a comma-separated list, trimmed: "HBV,FAM" gives "HBV". A text without a
     * comma is returned trimmed, and null gives "".
     */
    public static String getInCommaString(String text) {
        if (text == null) {
            return "";
        }
        int index = text.indexOf(',');
        return (index < 0 ? text : text.substring(0, index)).trim();
    }
}
