/*
 * Switches the experiment screen among six sub-views and prepares each one's view model on entry.
 * Every switch goes through onCheckChanged, which runs the previous sub-view's leave hook, records
 * the new id and then navigates. It gets other view models from VmProvider and the current
 * experiment from PrcDocument. The helper methods set the bound button id first, then call
 * onCheckChanged with a null view.
 */
package com.zalmelix.module_app.viewModel.experiment;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmelix.module_app.enums.ViewConstants;
import com.zalmelix.module_app.manager.helper.UIAnalysisHelper;
import com.zalmelix.module_app.navigator.NavigatorController;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.ExperimentAnalysisViewModel;
import com.zalmelix.module_app.viewModel.experiment.experimentOperation.ExperimentOperationViewModel;
import com.zalmelix.module_app.viewModel.experiment.report.ReportViewModel;
import com.zalmelix.module_app.viewModel.experiment.sample.SampleViewModel;

import java.util.Objects;

public class ExperimentViewModel extends ViewModel {
    private final MutableLiveData<ExperimentModel> liveModel = new MutableLiveData<>();

    public ExperimentModel getLiveModel(){
        return liveModel.getValue();
    }

    // region Check View
    // sub-view ids: 1 project, 2 program, 3 sample, 4 run, 5 analysis, 6 report
    private int _checkSubViewId = 0;

    /**
     * Only the sample sub-view (3) has a leave hook; requireNonNull throws if VmProvider yields no
     * SampleViewModel.
     */
    public void onLeaveViewChange(int ViewId)
    {
        if(ViewId == 3){
            SampleViewModel sampleViewModel = Objects.requireNonNull(VmProvider.get(SampleViewModel.class
            ));
            sampleViewModel.onLeave();
        }
    }

    public void onCheckChanged(View view, int checkId) {
        // A tap on the button that is already active is ignored; calls with a null view always
        // run, even for the current id.
        if(_checkSubViewId == checkId && view != null) return;
        // Runs before the id is overwritten, so the hook sees the sub-view being left, e.g. going
        // from 3 to 4 calls SampleViewModel.onLeave first.
        onLeaveViewChange(_checkSubViewId);
        _checkSubViewId = checkId;

        if(checkId == 1) {
            NavigatorController.getInstance().NavigateInner(ViewConstants.BUSINESS_EXPERIMENT_PROJECT_VIEW);
        } else if(checkId == 2) {
            NavigatorController.getInstance().NavigateInner(ViewConstants.BUSINESS_EXPERIMENT_PROGRAM_VIEW);
        } else if(checkId == 3) {
            PrcDocument.getInstance().onSampleChange();
            NavigatorController.getInstance().NavigateInner(ViewConstants.BUSINESS_EXPERIMENT_SAMPLE_VIEW);
        } else if(checkId == 4) {
            ExperimentOperationViewModel experimentOperationViewModel = Objects.requireNonNull(VmProvider.get(ExperimentOperationViewModel.class
            ));
            experimentOperationViewModel.initSource(PrcDocument.getInstance().getExperiment());
            NavigatorController.getInstance().NavigateInner(ViewConstants.BUSINESS_EXPERIMENT_OPERATION_VIEW);
        } else if(checkId == 5) {
            NavigatorController.getInstance().NavigateInner(ViewConstants.BUSINESS_EXPERIMENT_ANALYSIS_VIEW);
            ExperimentAnalysisViewModel experimentAnalysisViewModel = Objects.requireNonNull(VmProvider.get(ExperimentAnalysisViewModel.class));
            experimentAnalysisViewModel.initSource(PrcDocument.getInstance().getExperiment());
        } else if(checkId == 6){
            // The reanalysis flag is read and then cleared; when no SampleViewModel exists, the
            // report opens directly.
            SampleViewModel sampleViewModel = VmProvider.get(SampleViewModel.class
            );
            boolean needReanalysis = false;
            if(sampleViewModel!=null){
                needReanalysis = sampleViewModel.getLiveModel().isNeedReanalysis();
                sampleViewModel.getLiveModel().setNeedReanalysis(false);
            }
            if(needReanalysis){
                // goReportView is handed to the analysis helper as its last argument, so the
                // report is opened from there instead of here.
                UIAnalysisHelper.analyze(PrcDocument.getInstance().getExperiment(), null,false, this::goReportView);
            }else {
                goReportView();
            }
        }
    }

    public void setDefaultSubView(){

        getLiveModel().setCheckedButtonId(3);
        onCheckChanged(null, 3);
    }

    public void goRunSubView(){

        getLiveModel().setCheckedButtonId(4);
        onCheckChanged(null, 4);

    }

    public void goLastView(){
        // With no sub-view yet, this selects the sample sub-view (3); the two lines below then
        // select 3 again, running its leave hook and sample change once more.
        if(_checkSubViewId == 0){
            setDefaultSubView();
        }
        getLiveModel().setCheckedButtonId(_checkSubViewId);
        onCheckChanged(null, _checkSubViewId);
    }

    /**
     * Navigates first, then loads the current experiment into the report view model and shows its
     * default view, skipping both if none is provided.
     */
    private void goReportView(){
        NavigatorController.getInstance().NavigateInner(ViewConstants.BUSINESS_EXPERIMENT_REPORT_VIEW);
        ReportViewModel reportViewModel = VmProvider.get(ReportViewModel.class
        );
        if(reportViewModel != null){
            reportViewModel.initSource(PrcDocument.getInstance().getExperiment());
            reportViewModel.switchDefaultView();
        }
    }

    public void startRunning()
    {
        // Selecting the run sub-view calls initSource with the current experiment, so the
        // operation view model has it loaded before startRunIfPossible.
        goRunSubView();
        ExperimentOperationViewModel experimentOperationViewModel
                = VmProvider.get(ExperimentOperationViewModel.class);
        if(experimentOperationViewModel != null)
            experimentOperationViewModel.startRunIfPossible();
    }

    public void goAnalysisView(){
        // Does nothing when no inner view is shown or the analysis view is already the current
        // one.
        if( NavigatorController.getInstance().getCurrentInnerView() == ViewConstants.NONE ||
                NavigatorController.getInstance().getCurrentInnerView() == ViewConstants.BUSINESS_EXPERIMENT_ANALYSIS_VIEW){
            return;
        }
        if(NavigatorController.getInstance().getCurrentInnerView().getId() != ViewConstants.BUSINESS_EXPERIMENT_ANALYSIS_VIEW.getId()){
            getLiveModel().setCheckedButtonId(5);
            onCheckChanged(null, 5);
        }
    }

    // endregion


    // region MODEL
    public ExperimentViewModel() {
        // setValue must run on the main thread, so this view model has to be created there.
        liveModel.setValue(new ExperimentModel());
    }

    // endregion


}
