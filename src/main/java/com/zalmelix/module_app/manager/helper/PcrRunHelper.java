/*
 * Starts PCR runs of the experiment held by PrcDocument, either locally through startRun or on a
 * PC request through startPcRun, and formats start-check error messages. Both entry points build a
 * fresh RunExperimentController, publish its context to PrcDocument, record where the run came
 * from, and then work on a background thread. The local path refuses a busy instrument, connects
 * if needed, and validates the experiment before running. The PC path runs without connecting or
 * validating. Progress is reported as integer EventBus events. The runWorkerCompleted callback is
 * set on the context before each run and analyzes results and builds reports.
 */
package com.zalmelix.module_app.manager.helper;

import android.util.Log;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.enums.ExperimentTypeInDef;
import com.zalmelix.module_app.enums.PrepareRunResult;
import com.zalmelix.module_app.enums.StartRunCheckResult;
import com.zalmelix.module_app.manager.experiment.ExperimentEditor;
import com.zalmelix.module_app.manager.experiment.RunExperimentController;
import com.zalmelix.module_app.manager.instrument.InstrumentManager;
import com.zalmelix.module_app.manager.log.OperatorLogManager;
import com.zalmelix.module_app.manager.service.ServiceHelper;
import com.zalmelix.module_app.utils.I18nHelper;
import com.zalmelix.module_app.utils.MsgBoxUtils;
import com.zalmelix.module_app.utils.WaitingBoxUtils;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_common.utils.AppUtils;
import com.zalmelix.module_common.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class PcrRunHelper {
    private static final String TAG = "PcrRun";
    /**
     * Replaced on every startRun or startPcRun. The getter creates one lazily only if none exists
     * yet, so callers get the controller of the latest run.
     */
    private RunExperimentController runExperimentController;

    public RunExperimentController getRunExperimentController() {
        if (runExperimentController == null)
            runExperimentController = new RunExperimentController(PrcDocument.getInstance().getExperiment());
        return runExperimentController;
    }

    /**
     * Auto-analyzes only normal experiments that have results. For SNP and absolute experiments it
     * then builds sample reports, logging report errors instead of rethrowing them, so such an
     * error does not stop event 2 from being posted.
     */
    RunWorkerCompleted runWorkerCompleted = () -> {
        Experiment experiment = PrcDocument.getInstance().getExperiment();
        boolean hasResult = experiment.hasResult();
        if (experiment.isNormalExperiment() && hasResult)
            ServiceHelper.getAnalysisService().autoAnalyze(experiment);

        if (experiment.getExperimentProperty().getExperimentType() == ExperimentTypeInDef.Snp || experiment.getExperimentProperty().getExperimentType() == ExperimentTypeInDef.Absolute) {
            try {
                ExperimentEditor.prepareSampleReports(experiment);
            } catch (Exception e) {
                LogUtils.error(e.getMessage());
            }
        }
        EventBus.getDefault().post(2);
    };

    public PcrRunHelper() {

    }

    public void startRun() {
        // The controller and context are replaced before the busy check, so even a rejected start
        // leaves PrcDocument pointing at the new context.
        runExperimentController = new RunExperimentController(PrcDocument.getInstance().getExperiment());
        PrcDocument.getInstance().setContext(runExperimentController.runExperimentContext);
        PrcDocument.getInstance().getExperiment().setFromPc(false);

        // A busy instrument stops the start with an alert, and no worker thread is started.
        if (InstrumentManager.Instance().getMDeviceIns().isBusy()) {
            MsgBoxUtils.showAlert(0, getStartRunCheckErrorMsg(StartRunCheckResult.InstrumentIsBusy), null);
            return;
        }
        connect();
    }

    public void startPcRun() {
        runExperimentController = new RunExperimentController(PrcDocument.getInstance().getExperiment());
        PrcDocument.getInstance().setContext(runExperimentController.runExperimentContext);
        PrcDocument.getInstance().getExperiment().setFromPc(true);
        // The PC run goes straight to doPcRun on a worker thread. Any exception sets the run-fail
        // message, posts event 2, logs a connection alarm and clears the controller's handler.
        new Thread(() -> {
            try {
                doPcRun();
            } catch (Exception v) {
                Log.e(TAG, "从PC启动实验失败：", v);
                PrcDocument.getInstance().getExperiment().getRunInfo().setMessage(I18nHelper.getMessage(R.string.runFail));
                EventBus.getDefault().post(2);
                OperatorLogManager.getInstance().addAlarmLog("Instrument connection failed");
                runExperimentController.clearHandler();
            }
        }).start();
    }

    /**
     * Runs doRun off the calling thread. When not yet connected, the waiting box covers the
     * connect call and is closed on both success and exception. A false result from connect logs
     * an alarm and posts event 4 without running.
     */
    private void connect() {
        if (!runExperimentController.isConnected()) {
            WaitingBoxUtils.showWaiting();
            new Thread(() -> {
                try {
                    boolean isConnected = runExperimentController.connect();
                    WaitingBoxUtils.closeWaiting();
                    if (isConnected)
                        doRun();
                    else {
                        OperatorLogManager.getInstance().addAlarmLog("Instrument connection failed");
                        EventBus.getDefault().post(4);
                    }
                } catch (Exception v) {
                    Log.e(TAG, "启动实验失败1：", v);
                    PrcDocument.getInstance().getExperiment().getRunInfo().setMessage(I18nHelper.getMessage(R.string.runFail));
                    EventBus.getDefault().post(2);
                    OperatorLogManager.getInstance().addAlarmLog("experiment operation run failed");
                    runExperimentController.clearHandler();
                    WaitingBoxUtils.closeWaiting();
                }
            }).start();
        } else {
            // Already connected: doRun is called directly. On failure both events 2 and 4 are
            // posted, whereas an exception on the unconnected path posts only 2.
            new Thread(() -> {
                try {
                    doRun();
                } catch (Exception v) {
                    PrcDocument.getInstance().getExperiment().getRunInfo().setMessage(I18nHelper.getMessage(R.string.runFail));
                    OperatorLogManager.getInstance().addAlarmLog("experiment operation run failed");
                    EventBus.getDefault().post(2);
                    EventBus.getDefault().post(4);
                    Log.e(TAG, "启动实验失败2：", v);
                    runExperimentController.clearHandler();

                }
            }).start();
        }
    }

    private void doRun() {
        // The run log entry is created and its id stored in PrcDocument before validation, so a
        // run rejected below still has a log entry.
        int logId = OperatorLogManager.getInstance().addPcrRunLog(PrcDocument.getInstance().getExperiment().getExperimentProperty().getExperimentName());
        PrcDocument.getInstance().setRunLogId(logId);
        // Validation runs against the controller's instrument, but its result is checked only
        // after the experiment ID is bumped, so the ID rises even for a rejected run. The ID is a
        // decimal string, so "41" becomes "42". A non-numeric value throws NumberFormatException,
        // which the caller's catch turns into a run failure.
        PrepareRunResult prepareRunResult = ExperimentEditor.prepareRunAndValidate(PrcDocument.getInstance().getExperiment(), runExperimentController.runExperimentContext.instrument);

        //开始运行+1
        if (PrcDocument.getInstance().getExperiment().getExperimentProperty().getExperID() != null)
            PrcDocument.getInstance().getExperiment().getExperimentProperty().setExperID(String.valueOf(Integer.parseInt(PrcDocument.getInstance().getExperiment().getExperimentProperty().getExperID()) + 1));

        // On rejection the messages are joined with commas, so [A, B] gives "A,B". The result is
        // stored as the document's error message and logged as an alarm, event 7 is posted, and
        // the controller is not run.
        if (!prepareRunResult.isCanRun()) {
            String err = String.join(",", prepareRunResult.getMessages());
            Log.w(TAG, "当前无法运行实验：" + err);
            PrcDocument.getInstance().setErrorMessage(err);
            OperatorLogManager.getInstance().addAlarmLog(err);
            EventBus.getDefault().post(7);
            return;
        }
        // Event 1 is posted before the completion callback is attached and the run starts.
        EventBus.getDefault().post(1);
        runExperimentController.runExperimentContext.setRunWorkerCompleted(runWorkerCompleted);
        runExperimentController.run();
    }

    private void doPcRun() {
        // Same log entry and ID bump as doRun, but with no prepareRunAndValidate step and no check
        // of whether the run may proceed.
        int logId = OperatorLogManager.getInstance().addPcrRunLog(PrcDocument.getInstance().getExperiment().getExperimentProperty().getExperimentName());
        PrcDocument.getInstance().setRunLogId(logId);
        //开始运行+1
        if (PrcDocument.getInstance().getExperiment().getExperimentProperty().getExperID() != null)
            PrcDocument.getInstance().getExperiment().getExperimentProperty().setExperID(String.valueOf(Integer.parseInt(PrcDocument.getInstance().getExperiment().getExperimentProperty().getExperID()) + 1));
        EventBus.getDefault().post(1);
        runExperimentController.runExperimentContext.setRunWorkerCompleted(runWorkerCompleted);
        runExperimentController.pcRun();
    }


    /**
     * 检查实验是否可以运行，已有结果的实验不能再运行
     */
    public static StartRunCheckResult checkIsRunEnable() {

        // Only existing results are checked here; any other experiment yields Success.
        if (PrcDocument.getInstance().getExperiment().hasResult()) {
            return StartRunCheckResult.HasResult;
        }

        return StartRunCheckResult.Success;
    }

    public static String getStartRunCheckErrorMsg(StartRunCheckResult res) {

        // A value with no matching branch, such as Success, leaves msg empty, so the template is
        // filled with an empty reason.
        String msg = "";
        if (res == StartRunCheckResult.DiagnosisVersion)
            msg = AppUtils.getLContext().getString(R.string.RunSettingControlStartRunCheckResultDiagnosisVersion);
        else if (res == StartRunCheckResult.HasResult)
            msg = AppUtils.getLContext().getString(R.string.RunSettingControlStartRunCheckResultHasResult);
        else if (res == StartRunCheckResult.RunRequired)
            msg = AppUtils.getLContext().getString(R.string.RunSettingControlStartRunCheckResultRunRequired);
        else if (res == StartRunCheckResult.NotConnectUpper)
            msg = AppUtils.getLContext().getString(R.string.RunSettingControlStartRunCheckResultNotConnectUpper);
        else if (res == StartRunCheckResult.NotLogin)
            msg = AppUtils.getLContext().getString(R.string.RunSettingControlStartRunCheckResultNotLogin);
        else if (res == StartRunCheckResult.NotConnectInstrument)
            msg = AppUtils.getLContext().getString(R.string.RunSettingControlStartRunCheckResultNotConnectInstrument);
        else if (res == StartRunCheckResult.NoRunPermission)
            msg = AppUtils.getLContext().getString(R.string.RunSettingControlStartRunCheckResultNoRunPermission);
        else if (res == StartRunCheckResult.InstrumentIsBusy)
            msg = AppUtils.getLContext().getString(R.string.RunSettingControlStartRunCheckResultInstrumentIsBusy);
        else if (res == StartRunCheckResult.CanNotConnectUpper)
            msg = AppUtils.getLContext().getString(R.string.RunSettingControlStartRunCheckResultCanNotConnectUpper);
        else if (res == StartRunCheckResult.CanNotAutoLogin)
            msg = AppUtils.getLContext().getString(R.string.RunSettingControlStartRunCheckResultCanNotAutoLogin);
        else if (res == StartRunCheckResult.CanNotConnectSuitableInstrument) {

            msg = AppUtils.getLContext().getString(R.string.RunSettingControlStartRunCheckResultCanNotConnectSuitableInstrument);
        }
        // The chosen reason is inserted into the localized RunSettingControlCanNotRun format
        // string.
        return String.format(AppUtils.getLContext().getString(R.string.RunSettingControlCanNotRun), msg);
    }
}
