/*
 * Wraps the ordered stage list of a temperature program. The list is never null: the constructor
 * creates it empty and getStages rebuilds it if it was set to null.
 */
package com.zalmelix.module_app.viewModel.experiment.common;

import java.util.ArrayList;
import java.util.List;

/**
 * A temperature program: its stages in run order.
 */
public class RunProgram {
    private List<RunStage> stages;

    public RunProgram() {
        this.stages = new ArrayList<>();
    }

    public List<RunStage> getStages() {
        if (stages == null)
            stages = new ArrayList<>();
        return stages;
    }

    public void setStages(List<RunStage> stages) {
        this.stages = stages;
    }
}
