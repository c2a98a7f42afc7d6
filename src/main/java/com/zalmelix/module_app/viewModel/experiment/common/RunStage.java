package com.zalmelix.module_app.viewModel.experiment.common;

import java.util.ArrayList;
import java.util.List;

/**
 * One stage of a program (RunStageTypeInDef: 1 cycle, 2 holding, 3 melting, 4 infinite) with its
 * steps. Each step links back to its stage; that link is not saved and is restored by
 * ExperimentFileHelper.
 */
public class RunStage implements Cloneable {
    private int stageType;
    private int cycleCount = 1;
    /**
     * 熔解段每个升温台阶的保持时间（秒）
     */
    private int stepHoldingSeconds;
    private List<RunStep> steps;

    public RunStage() {
        this.steps = new ArrayList<>();
    }

    public RunStage(int stageType) {
        this();
        this.stageType = stageType;
    }

    /*region Get Set*/
    public int getStageType() {
        return stageType;
    }

    public void setStageType(int stageType) {
        this.stageType = stageType;
    }

    public int getCycleCount() {
        return cycleCount;
    }

    public void setCycleCount(int cycleCount) {
        this.cycleCount = cycleCount;
    }

    public int getStepHoldingSeconds() {
        return stepHoldingSeconds;
    }

    public void setStepHoldingSeconds(int stepHoldingSeconds) {
        this.stepHoldingSeconds = stepHoldingSeconds;
    }

    public List<RunStep> getSteps() {
        if (steps == null)
            steps = new ArrayList<>();
        return steps;
    }

    public void setSteps(List<RunStep> steps) {
        this.steps = steps;
    }
    /*endregion*/

    /**
     * The copy gets cloned steps that link to the copy.
     */
    @Override
    public RunStage clone() throws CloneNotSupportedException {
        RunStage copy = (RunStage) super.clone();
        copy.steps = new ArrayList<>();
        for (RunStep step : getSteps()) {
            RunStep stepCopy = step.clone();
            stepCopy.setStage(copy);
            copy.steps.add(stepCopy);
        }
        return copy;
    }
}
