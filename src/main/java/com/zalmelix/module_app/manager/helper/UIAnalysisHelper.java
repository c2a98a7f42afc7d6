/*
 * Opens analysis-related setting windows for the document's experiment and runs analysis in the
 * background. showAnalysisSettings prepares the settings, snapshots them with clone, and after the
 * window confirms with code 1 reruns analysis through analyze, which restores the snapshot if
 * analysis throws. Experiments without results go to showAnalysisSettingsForNoResult instead, and
 * no analysis runs. analyze shows a waiting box and analyzes on a worker thread, posting EventBus
 * event 3 on success. In every case it closes the box and runs the optional confirmation on the UI
 * thread.
 */
package com.zalmelix.module_app.manager.helper;

import android.util.Log;

import com.zalmelix.module_app.manager.service.ServiceHelper;
import com.zalmelix.module_app.manager.service.UIServiceDataProvider;
import com.zalmelix.module_app.model.AnalysisSetting;
import com.zalmelix.module_app.utils.WaitingBoxUtils;
import com.zalmelix.module_app.utils.WindowUtils;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.custom.CallBack;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_common.utils.AppUtils;
import com.zalmelix.module_common.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class UIAnalysisHelper {

    //展示分析设置页面，确认后有结果则重新分析
    public static void showAnalysisSettings(PrcDocument prcDocument, CallBack callback) {
        if (!prcDocument.getExperiment().hasResult()) {
            showAnalysisSettingsForNoResult(prcDocument, callback);
            return;
        }
        AnalysisHelper.prepareAnalysisSetting(prcDocument.getExperiment());
        // The clone is taken before the window can change the settings, so it holds the pre-edit
        // state used for rollback.
        AnalysisSetting undoSetting = prcDocument.getExperiment().getAnalysis().getSetting().clone();
        WindowUtils.showAnalysisSettingWindow((v, model) -> {
            if (v == 1) {
                if (callback != null)
                    callback.run();
                if (prcDocument.getExperiment().hasResult()) analyze(prcDocument.getExperiment(), undoSetting, false, null);
            }
        });
    }

    //无结果时显示分析设置
    public static void showAnalysisSettingsForNoResult(PrcDocument prcDocument, CallBack callback) {
        // Without detectors there is nothing to configure: the window is not shown and the
        // callback never runs.
        if (prcDocument.getExperiment().getDetectors().size() == 0) {
            LogUtils.error("设置孔板");
            return;
        }
        AnalysisHelper.prepareAnalysisSettingForNoResult(prcDocument.getExperiment());
        WindowUtils.showAnalysisSettingWindow((v, model) -> {
            if (v == 1) {
                if (callback != null)
                    callback.run();
            }
        });
    }

    public static void analyze(Experiment experiment, AnalysisSetting undoSetting, boolean analyzeSnp, Runnable confirmOnUi) {
        // allMatch is also true for a plate with no wells, so both an empty plate and a plate
        // without tasks skip analysis and only run the confirmation.
        if (experiment.getPlate().getWells().stream().allMatch(w -> w.getTasks().isEmpty())) { //无分区
            if (confirmOnUi != null)
                AppUtils.runOnUiThread(confirmOnUi);
            return;
        }
        WaitingBoxUtils.showWaiting();
        new Thread(() -> {
            try {
                // Settings are prepared again on the worker thread. analyzeSnp selects the
                // SNP-specific call instead of the general analyzer.
                AnalysisHelper.prepareAnalysisSetting(experiment);
                if (analyzeSnp)
                    ServiceHelper.getAnalysisService().ExcuteForSnpSettingChanged(experiment);
                else
                    UIServiceDataProvider.analyze(experiment);

                EventBus.getDefault().post(3);
            } catch (Exception e) {
                // On failure the snapshot is put back, so settings edited in the window do not
                // stay attached to a failed analysis. With a null snapshot the edited settings
                // remain.
                if (undoSetting != null)
                    experiment.getAnalysis().setSetting(undoSetting);
                Log.e("Analyze", "分析失败...", e);
            } finally {
                AppUtils.runOnUiThread(() -> {
                    WaitingBoxUtils.closeWaiting();
                    if (confirmOnUi != null)
                        confirmOnUi.run();
                });
            }
        }).start();
    }


    public static void showNegativeWindow(PrcDocument prcDocument) {
        Experiment experiment = prcDocument.getExperiment();
        // A missing default negative judgement setting is filled from NegativeJudgementHelper
        // before the window opens, and the window's result is ignored.
        if (experiment.getAnalysisSetting2().getDefaultNegativeJudgementSetting() == null) {
            experiment.getAnalysisSetting2().setDefaultNegativeJudgementSetting(NegativeJudgementHelper.getDefaultSetting());
        }

        WindowUtils.showNegativeSettingWindow((v, model) -> {
        });
    }

}
