package com.zalmelix.module_common.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log with one default tag. A null message is logged as "null",
 * because Log refuses a null message.
 */
public class LogUtils {
    private static final String TAG = "AppLog";

    public static void debugger(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag == null ? TAG : tag, String.valueOf(msg));
    }
}
