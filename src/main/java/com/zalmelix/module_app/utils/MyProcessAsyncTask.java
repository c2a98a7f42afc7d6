package com.zalmelix.module_app.utils;

import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmelix.module_app.custom.CustomProcessDialog;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.dialog.ProcessDialogViewModel;

import java.lang.ref.WeakReference;

/**
 * Runs DoJob off the UI thread while a progress box (CustomProcessDialog) is shown. The job gets
 * this task as its argument, so it can set the total and the processed count and publish the
 * percentage. The job's return value is passed to DoFinish.
 */
public class MyProcessAsyncTask extends AsyncTask<Void, Integer, Integer> {
    public interface DoJob {
        int run(Object task);
    }

    public interface DoFinish {
        void finish(int result);
    }

    private final static int Finish = 1;

    WeakReference<AppCompatActivity> _context;
    private final DoJob doJob;
    private final DoFinish doFinish;
    private final String desc;
    private CustomProcessDialog processDialog;
    private ProcessDialogViewModel viewModel;

    // 总数与已处理数（文件个数或字节数）
    private long totalCount = 0;
    private long processCount = 0;

    public MyProcessAsyncTask(AppCompatActivity context, DoJob doJob, DoFinish doFinish, String desc) {
        this._context = new WeakReference<>(context);
        this.doJob = doJob;
        this.doFinish = doFinish;
        this.desc = desc;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public long getProcessCount() {
        return processCount;
    }

    public void setProcessCount(long processCount) {
        this.processCount = processCount;
    }

    /**
     * Percentage of processCount over totalCount, 0..100. A total of 0 gives 0.
     */
    public int calculateProcess() {
        if (totalCount <= 0) {
            return 0;
        }
        long percent = processCount * 100 / totalCount;
        return (int) Math.max(0, Math.min(100, percent));
    }

    /**
     * Called from the job's thread; the value reaches the dialog on the UI thread.
     */
    public void publishProcessInt(int value) {
        publishProgress(value);
    }

    @Override
    protected void onPreExecute() {
        // 顯示進度框，直到任務結束
        AppCompatActivity context = _context.get();
        // The same activity-scoped view model the dialog binds, so a new box starts at 0.
        viewModel = VmProvider.get(ProcessDialogViewModel.class);
        if (viewModel != null) {
            viewModel.getLiveModel().setProcess(0);
        }
        if (context != null && !context.isDestroyed()) {
            processDialog = new CustomProcessDialog(desc);
            processDialog.show(context.getSupportFragmentManager(), "", desc);
        }
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        return this.doJob != null ? this.doJob.run(this) : Finish;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (values.length == 0) {
            return;
        }
        // Until the dialog has been created the value goes straight to its view model.
        if (processDialog != null && processDialog.getDialog() != null) {
            processDialog.onPushProcess(values[0]);
        } else if (viewModel != null) {
            viewModel.getLiveModel().setProcess(values[0]);
        }
    }

    @Override
    protected void onPostExecute(Integer result) {
        // The callback runs before the dismiss, as in MyAsyncTask.
        if (this.doFinish != null) {
            doFinish.finish(result);
        }
        // 任務結束後，關閉進度框
        // Also removes a box that has not been created yet, and works while the activity is stopped.
        if (processDialog != null) {
            processDialog.dismissAllowingStateLoss();
        }
        processDialog = null;
    }
}
