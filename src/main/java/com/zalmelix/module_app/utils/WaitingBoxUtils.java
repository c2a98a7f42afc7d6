/*
 * Static entry points for the waiting layout, either tied to a background job through MyAsyncTask
 * or MyProcessAsyncTask, or shown and closed by hand. The activity comes from init, which keeps an
 * existing live activity and replaces it only when it has been collected or destroyed. init must
 * run before any other method, since each one reads the stored reference.
 */
package com.zalmelix.module_app.utils;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmelix.module_app.R;

import java.lang.ref.WeakReference;

public class WaitingBoxUtils {
    private volatile static WeakReference<AppCompatActivity> _context; // 利用弱引用防止內存泄露

    public static void init(AppCompatActivity context){
        if (_context == null) {
            synchronized (WaitingBoxUtils.class) {
                if (_context == null) {
                    _context = new WeakReference<>(context);
                }
            }
        } else if (_context.get() == null || _context.get().isDestroyed()) {
            _context = new WeakReference<>(context);
        }
    }

    // 防止被實例化
    private WaitingBoxUtils(){}

    /**
     * Each call starts a new task with its own waiting dialog, so overlapping calls show
     * overlapping dialogs.
     */
    public static void waiting(MyAsyncTask.DoJob doJob, MyAsyncTask.DoFinish doFinish) {
        MyAsyncTask myAsyncTask = new MyAsyncTask(_context.get(), doJob, doFinish);
        myAsyncTask.execute();
    }

    public static void processWaiting(MyProcessAsyncTask.DoJob doJob, MyProcessAsyncTask.DoFinish doFinish, String desc) {
        MyProcessAsyncTask myAsyncTask = new MyProcessAsyncTask(_context.get(), doJob, doFinish, desc);
        myAsyncTask.execute();
    }


    /**
     * Only one manually shown dialog is tracked: calling showWaiting twice overwrites this field,
     * and closeWaiting then dismisses only the later dialog.
     */
    private static Dialog loadingDlg;
    public static void showWaiting(){
        loadingDlg = new Dialog(_context.get());
        loadingDlg.setContentView(R.layout.dialog_waiting);
        loadingDlg.setCanceledOnTouchOutside(false);
        loadingDlg.show();
    }

    /**
     * Does nothing when showWaiting has never run or the tracked dialog is already hidden.
     */
    public static void closeWaiting(){
        if (loadingDlg != null && loadingDlg.isShowing()) {
            loadingDlg.dismiss();
        }
    }

}
