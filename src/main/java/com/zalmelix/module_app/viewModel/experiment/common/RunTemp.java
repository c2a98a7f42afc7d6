package com.zalmelix.module_app.viewModel.experiment.common;

/**
 * One temperature sample of a run. Temperatures are in tenths of a degree (950 is 95.0 ℃); seconds
 * count from the start of the run.
 */
public class RunTemp {
    private int seconds;
    private int coverTemp;
    private int realTemp;

    public RunTemp() {
    }

    public RunTemp(int seconds, int coverTemp, int realTemp) {
        this.seconds = seconds;
        this.coverTemp = coverTemp;
        this.realTemp = realTemp;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public int getCoverTemp() {
        return coverTemp;
    }

    public void setCoverTemp(int coverTemp) {
        this.coverTemp = coverTemp;
    }

    public int getRealTemp() {
        return realTemp;
    }

    public void setRealTemp(int realTemp) {
        this.realTemp = realTemp;
    }
}
