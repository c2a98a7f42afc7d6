/*
 * Bindable state for the experiment screen: the experiment being worked on and which sub-view
 * button is checked, starting at 1.
 */
package com.zalmelix.module_app.viewModel.experiment;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;

public class ExperimentModel extends BaseObservable {

    private Experiment experiment;
    // sub-view id, 1 = project
    private int checkedButtonId = 1;

    public Experiment getExperiment() {
        return experiment;
    }

    /**
     * Stores the experiment without any change notification, so bound views are not refreshed by
     * this call.
     */
    public void setExperiment(Experiment experiment) {
        this.experiment = experiment;
    }
    @Bindable
    public int getCheckedButtonId() {
        return checkedButtonId;
    }

    public void setCheckedButtonId(int checkedButtonId) {
        this.checkedButtonId = checkedButtonId;
        notifyPropertyChanged(BR.checkedButtonId);
    }

}
