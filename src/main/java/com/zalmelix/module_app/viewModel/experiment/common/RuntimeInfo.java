package com.zalmelix.module_app.viewModel.experiment.common;

/**
 * The latest run state reported by the instrument. Stage, step and cycle count from 0; cycleCount
 * is the cycle total of the current stage; coverTemp is in tenths of a degree, 0 meaning no report
 * yet.
 */
public class RuntimeInfo {
    private int runStage;
    private int runStep;
    private int runCycle;
    private int cycleCount;
    private int leaveRunSeconds;
    private int coverTemp;
    private boolean autoGaining;

    public int getRunStage() {
        return runStage;
    }

    public void setRunStage(int runStage) {
        this.runStage = runStage;
    }

    public int getRunStep() {
        return runStep;
    }

    public void setRunStep(int runStep) {
        this.runStep = runStep;
    }

    public int getRunCycle() {
        return runCycle;
    }

    public void setRunCycle(int runCycle) {
        this.runCycle = runCycle;
    }

    public int getCycleCount() {
        return cycleCount;
    }

    public void setCycleCount(int cycleCount) {
        this.cycleCount = cycleCount;
    }

    public int getLeaveRunSeconds() {
        return leaveRunSeconds;
    }

    public void setLeaveRunSeconds(int leaveRunSeconds) {
        this.leaveRunSeconds = leaveRunSeconds;
    }

    public int getCoverTemp() {
        return coverTemp;
    }

    public void setCoverTemp(int coverTemp) {
        this.coverTemp = coverTemp;
    }

    public boolean isAutoGaining() {
        return autoGaining;
    }

    public void setAutoGaining(boolean autoGaining) {
        this.autoGaining = autoGaining;
    }
}
