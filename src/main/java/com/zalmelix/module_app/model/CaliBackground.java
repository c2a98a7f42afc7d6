package com.zalmelix.module_app.model;

/**
 * Background (baseline) fluorescence measured for an instrument: one value per channel and well,
 * subtracted from the raw data of later runs.
 */
public class CaliBackground {
    private int channelCount;
    private int wellCount;
    // [通道][孔]
    private double[][] backgrounds;

    /*region Get Set*/
    public int getChannelCount() {
        return channelCount;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public int getWellCount() {
        return wellCount;
    }

    public void setWellCount(int wellCount) {
        this.wellCount = wellCount;
    }

    public double[][] getBackgrounds() {
        return backgrounds;
    }

    public void setBackgrounds(double[][] backgrounds) {
        this.backgrounds = backgrounds;
    }
    /*endregion*/
}
