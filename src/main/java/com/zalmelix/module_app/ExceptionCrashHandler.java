/*
 * Logs each uncaught exception, saves a report file, then passes the crash on to whatever default
 * handler existed before. getInstance gives one shared object, and init must run before a crash
 * for it to act: init records the application context and the earlier default handler that
 * uncaughtException later forwards to. saveCrashLog uses one timestamp for both the file name and
 * the report's first line. Its failures are only logged, so forwarding still happens.
 */
package com.zalmelix.module_app;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.zalmelix.module_common.config.ConfigPath;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 崩溃异常捕获: writes every uncaught exception to a crash_*.log file in the log folder
 * (ConfigPath.getLogPath()), then hands it on to the handler that was installed before, so the
 * system still ends the process as usual.
 */
public class ExceptionCrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "ExceptionCrashHandler";

    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a reference to a half-built object.
     */
    private static volatile ExceptionCrashHandler instance;

    private Context context;
    /**
     * Null when no default handler existed at init; uncaughtException then ends the process
     * itself.
     */
    private Thread.UncaughtExceptionHandler previousHandler;

    private ExceptionCrashHandler() {
    }

    public static ExceptionCrashHandler getInstance() {
        if (instance == null) {
            synchronized (ExceptionCrashHandler.class) {
                // Checked again inside the lock because another thread may have created the
                // instance between the first check and taking the lock.
                if (instance == null) {
                    instance = new ExceptionCrashHandler();
                }
            }
        }
        return instance;
    }

    /**
     * Installs this handler as the default one. Calling it again does not chain the handler to
     * itself.
     */
    public void init(Context context) {
        // The application context is kept because this handler lives as long as the process and
        // must not hold on to an activity.
        this.context = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // On a repeat call current is already this handler, so previousHandler keeps what the
        // first call recorded.
        if (current != this) {
            previousHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "Uncaught exception in thread " + thread.getName(), ex);
        // Writing the file must never hide the original crash.
        try {
            saveCrashLog(thread, ex);
        } catch (Throwable e) {
            Log.e(TAG, "Failed to write crash log", e);
        }

        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, ex);
        } else {
            // With no earlier handler nothing else would end the process; killProcess ends it, and
            // System.exit follows in case the kill has not yet taken effect.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    private void saveCrashLog(Thread thread, Throwable ex) throws Exception {
        String logPath = ConfigPath.getLogPath();
        ConfigPath.ensureDirExist(logPath);

        Date now = new Date();
        // Milliseconds in the name give two crashes within the same second separate files, and
        // Locale.US keeps the digits ASCII.
        String fileName = "crash_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(now) + ".log";
        File file = new File(logPath, fileName);

        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8);
             PrintWriter pw = new PrintWriter(writer)) {
            pw.println("Time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now));
            // context is null only if init never ran, and then the build's application id is
            // written instead.
            pw.println("Package: " + (context != null ? context.getPackageName() : BuildConfig.APPLICATION_ID));
            pw.println("Version: " + BuildConfig.VERSION_NAME + " (" + BuildConfig.VERSION_CODE + ")");
            pw.println("Device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                    + " (API " + Build.VERSION.SDK_INT + ")");
            pw.println("Thread: " + thread.getName());
            pw.println();
            ex.printStackTrace(pw);
        }
    }
}
