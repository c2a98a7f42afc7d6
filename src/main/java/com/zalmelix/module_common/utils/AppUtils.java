package com.zalmelix.module_common.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;

/**
 * Process-wide access to the application context, the language-wrapped context and the UI thread.
 * The application sets its context and the language-wrapped one in onCreate (see BaseApplication and
 * MainApplication), MainActivity sets the language-wrapped one again in attachBaseContext.
 */
public class AppUtils {
    private static Context context;
    private static Context lContext;

    /**
     * 由 Application 调用，保存应用对象本身，所以 getContext() 的结果可以强转为 Application。
     */
    public static void init(Context application) {
        context = application;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 设置多语言包装后的 Context
     */
    public static void setLContext(Context context) {
        lContext = context;
    }

    /**
     * The application context is returned only when no language-wrapped context is set.
     */
    public static Context getLContext() {
        return lContext != null ? lContext : context;
    }

    /**
     * Reads the string through the language-wrapped context, so it follows the chosen language.
     */
    public static String getString(int resId) {
        return getLContext().getString(resId);
    }

    /**
     * Runs at once when called on the main thread, otherwise posts to it, like
     * Activity.runOnUiThread.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * 存储总大小（字节），即保存应用文件的外部存储
     */
    public static long getTotalMemoryString() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return statFs.getTotalBytes();
    }

    /**
     * 存储可用大小（字节）
     */
    public static long getAvailMemory() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return statFs.getAvailableBytes();
    }
}
