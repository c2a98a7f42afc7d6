package com.zalmelix.module_app.viewModel.experiment.project;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;

import java.util.Objects;

/**
 * Data-binding model of the project page: experiment name and type, and two locks. readOnly
 * (running) locks the name; finishReadOnly (running, or results exist) also locks the type and
 * the detector table.
 */
public class ProjectModel extends BaseObservable {
    private Experiment experiment;
    private String experimentName;
    private int experimentType;
    private boolean readOnly;
    private boolean finishReadOnly;

    /**
     * Shows the experiment; a later name edit is written back to it.
     */
    public void setExperiment(Experiment experiment) {
        this.experiment = experiment;
        setExperimentName(experiment.getExperimentProperty().getExperimentName());
        setExperimentType(experiment.getExperimentProperty().getExperimentType());
    }

    @Bindable
    public String getExperimentName() {
        return experimentName;
    }

    public void setExperimentName(String experimentName) {
        this.experimentName = experimentName;
        if (experiment != null && !Objects.equals(experiment.getExperimentProperty().getExperimentName(), experimentName)) {
            experiment.getExperimentProperty().setExperimentName(experimentName);
        }
        notifyPropertyChanged(BR.experimentName);
    }

    /**
     * ExperimentTypeInDef: 1 absolute, 2 relative, 3 SNP, 4 HRM.
     */
    @Bindable
    public int getExperimentType() {
        return experimentType;
    }

    public void setExperimentType(int experimentType) {
        this.experimentType = experimentType;
        notifyPropertyChanged(BR.experimentType);
    }

    @Bindable
    public boolean getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        notifyPropertyChanged(BR.readOnly);
    }

    @Bindable
    public boolean getFinishReadOnly() {
        return finishReadOnly;
    }

    public void setFinishReadOnly(boolean finishReadOnly) {
        this.finishReadOnly = finishReadOnly;
        notifyPropertyChanged(BR.finishReadOnly);
    }
}
