/*
 * Turns a concentration into display text. The double overload picks between plain text with at
 * most two decimals and scientific notation. The Double and String overloads reduce null or text
 * to that case, and NaN or infinity give "".
 */
package com.zalmelix.module_app.manager.helper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 浓度的显示格式：0.01 ~ 10000 之间（不含 10000）最多两位小数，其余用科学计数法（如 1.23E+05）。
 */
public class ConcentrationHelper {

    private ConcentrationHelper() {
    }

    public static String format(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "";
        }
        double abs = Math.abs(value);
        // Zero is kept out of scientific notation so it prints "0". For example, 12345.6 gives
        // "1.23E+04", 0.005 gives "5.00E-03" and 3.456 gives "3.46".
        if (abs != 0 && (abs >= 10000 || abs < 0.01)) {
            return String.format(Locale.US, "%.2E", value);
        }
        // US symbols keep the decimal separator a dot whatever the device locale.
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    /**
     * Null gives "".
     */
    public static String format(Double value) {
        return value == null ? "" : format(value.doubleValue());
    }

    /**
     * Text that is a number is formatted; other text (empty included) is returned as it is.
     */
    public static String format(String value) {
        if (value == null) {
            return "";
        }
        try {
            return format(Double.parseDouble(value.trim()));
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
