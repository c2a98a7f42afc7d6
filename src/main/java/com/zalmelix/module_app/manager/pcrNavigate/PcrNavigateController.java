package com.zalmelix.module_app.manager.pcrNavigate;

import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.ExperimentAnalysisViewModel;

/**
 * Brings the experiment pages up to date when a run has ended, so the sample and analysis pages
 * show the new data. The run page itself stays shown.
 */
public class PcrNavigateController {
    // 防止被实例化
    private PcrNavigateController() {
    }

    public static void showPagesWhenRunComplete() {
        if (PrcDocument.getInstance().getExperiment() == null) {
            return;
        }
        PrcDocument.getInstance().onSampleChange();
        ExperimentAnalysisViewModel analysisViewModel = VmProvider.get(ExperimentAnalysisViewModel.class);
        if (analysisViewModel != null) {
            analysisViewModel.getLiveModel().initVisible();
        }
    }
}
