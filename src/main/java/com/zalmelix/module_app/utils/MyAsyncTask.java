/*
 * Runs a caller-supplied job on AsyncTask's background executor while a waiting dialog, which
 * cannot be closed by touching outside, covers the screen. onPreExecute shows the dialog on the UI
 * thread, doInBackground returns the job's int result, and onPostExecute passes that result to the
 * finish callback before dismissing the dialog.
 */
package com.zalmelix.module_app.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.zalmelix.module_app.R;

import java.lang.ref.WeakReference;

public class MyAsyncTask extends AsyncTask<Void, Void, Integer> {
    public interface DoJob{
        int run();
    }
    public interface DoFinish{
        void finish(int state);
    }

    /**
     * Held weakly so the task does not keep the context alive; onPreExecute builds the dialog from
     * it.
     */
    WeakReference<Context> _context;

    private final static int Finish = 1;
    private final DoJob doJob;
    private final DoFinish doFinish;
    private Dialog loadingDlg;

    public MyAsyncTask(Context context, DoJob doJob, DoFinish doFinish) {
        this._context = new WeakReference<Context>(context);
        this.doJob = doJob;
        this.doFinish = doFinish;
    }

    @Override
    protected void onPreExecute() {
        // 在任務執行前調用，一般用來初始化資源。
        // 顯示等待框，直到任務結束
        loadingDlg = new Dialog(_context.get());
        loadingDlg.setContentView(R.layout.dialog_waiting);
        loadingDlg.setCanceledOnTouchOutside(false);
        loadingDlg.show();
    }

    /**
     * With no job supplied, the task reports Finish (1) as its state.
     */
    @Override
    protected Integer doInBackground(Void... params) {
        // 這是一個抽象方法，這裡的方法會在執行 onPreExecute() 之後被線程池執行，所以內部需要執行一些工作。
        return this.doJob != null ? this.doJob.run(): Finish;
    }

    @Override
    protected void onPostExecute(Integer state) {
        //該方法是一個回調方法，會在doInBackground方法執行後被呼叫。
        if (this.doFinish != null) {
            // The callback runs before the dismiss below, so the waiting box stays visible while
            // finish executes.
            doFinish.finish(state);
        }
        // 任務結束後，關閉等待框
        if (loadingDlg != null && loadingDlg.isShowing()) {
            loadingDlg.dismiss();
        }
    }
}
