package com.zalmelix.module_app.viewModel.experiment.common;

/**
 * Gains used for a run, one per channel (8). Type 0 means the gains are worked out before each
 * run; any other type keeps the stored gains.
 */
public class CaliGain {
    private int gainType;
    private byte[] gains;

    public int getGainType() {
        return gainType;
    }

    public void setGainType(int gainType) {
        this.gainType = gainType;
    }

    public byte[] getGains() {
        return gains;
    }

    public void setGains(byte[] gains) {
        this.gains = gains;
    }
}
