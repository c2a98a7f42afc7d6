package com.zalmelix.module_common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumUtils {
    /**
     * Cuts the value to the given number of decimals without rounding, so 23.4567 with 2 gives
     * 23.45. NaN and infinities are returned unchanged.
     */
    public static double cut(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.DOWN).doubleValue();
    }

    /**
     * Parses the text as a number, also in exponent form ("1e+5", "1.0E7"). Empty or non-numeric
     * text gives 0, which callers treat as "not set".
     */
    public static double toDouble(String value) {
        if (value == null || !value.trim().matches("-?\\d+(\\.\\d+)?([eE][+-]?\\d+)?")) {
            return 0;
        }
        return Double.parseDouble(value.trim());
    }

    /**
     * Unboxes the array; a null element becomes 0. A null array gives null.
     */
    public static double[] toDouble(Double[] values) {
        if (values == null) {
            return null;
        }
        double[] result = new double[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = values[i] == null ? 0 : values[i];
        }
        return result;
    }
}
