package com.zalmelix.module_app.manager.experiment;

import com.zalmelix.module_app.manager.helper.RunWorkerCompleted;
import com.zalmelix.module_app.manager.instrument.Instrument;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_app.viewModel.experiment.common.RunProgram;
import com.zalmelix.module_app.viewModel.experiment.common.RunStage;
import com.zalmelix.module_common.utils.LogUtils;

/**
 * The experiment being run, the instrument that runs it and what the run reports back beyond the
 * experiment itself: whether the hot lid is still heating up, and who is told when the run ends.
 */
public class ExperimentRunContext {
    /**
     * 热盖温度与设定值相差小于该值（0.1℃）时视为到温
     */
    private static final int CoverTempTolerance = 20;

    public final Experiment experiment;
    public final Instrument instrument;

    private RunWorkerCompleted runWorkerCompleted;
    private volatile boolean coverTempControling;

    /**
     * For an experiment that has not run yet, the run info gets a copy of the program (the run
     * preparation reads it); RunExperimentController copies it again when the run starts, so the
     * program as run (cycle counts changed during the run included) is kept apart from the one
     * edited.
     */
    public ExperimentRunContext(Experiment experiment, Instrument instrument) {
        this.experiment = experiment;
        this.instrument = instrument;
        if (experiment != null && (experiment.getRunState() == 0 || experiment.getRunInfo().getProgram() == null)) {
            experiment.getRunInfo().setProgram(copyProgram(experiment.getRunProgram()));
        }
    }

    static RunProgram copyProgram(RunProgram program) {
        RunProgram copy = new RunProgram();
        if (program == null) {
            return copy;
        }
        for (RunStage stage : program.getStages()) {
            try {
                copy.getStages().add(stage.clone());
            } catch (CloneNotSupportedException ex) {
                LogUtils.error(ex.getMessage());
            }
        }
        return copy;
    }

    /**
     * True while the program waits for the hot lid to reach its temperature: the run is at its
     * first step and the lid is still below the set temperature.
     */
    public boolean isCoverTempControling() {
        return coverTempControling;
    }

    /**
     * Updated from each state report of a running instrument (temperatures in 0.1 ℃).
     */
    void updateCoverTempControling(boolean running, int stage, int step, int cycle, int scanCount, int lidTemp) {
        coverTempControling = running && instrument.isHotLidInControl()
                && stage == 0 && step == 0 && cycle == 0 && scanCount == 0
                && lidTemp < instrument.getHotLidTemp() * 10 - CoverTempTolerance;
    }

    public RunWorkerCompleted getRunWorkerCompleted() {
        return runWorkerCompleted;
    }

    public void setRunWorkerCompleted(RunWorkerCompleted runWorkerCompleted) {
        this.runWorkerCompleted = runWorkerCompleted;
    }
}
