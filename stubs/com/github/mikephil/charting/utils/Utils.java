package com.github.mikephil.charting.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Plain stand-in for the charting library (com.github.mikephil.charting), written for this
 * project: converts dp sizes (line widths, text sizes) to pixels once a context is known.
 */
public final class Utils {
    private static DisplayMetrics sMetrics;

    private Utils() {
    }

    public static void init(Context context) {
        if (context != null) {
            sMetrics = context.getResources().getDisplayMetrics();
        }
    }

    /**
     * Before {@link #init(Context)} the value is returned unchanged.
     */
    public static float convertDpToPixel(float dp) {
        return sMetrics == null ? dp : dp * sMetrics.density;
    }
}
