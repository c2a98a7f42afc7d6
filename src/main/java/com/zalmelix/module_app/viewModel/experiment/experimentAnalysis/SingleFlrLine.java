/*
 * Represents one chart point built from a raw fluorescence reading. The three-argument constructor
 * takes that point's intensity from the reading's intensity array, indexed first by channel and
 * then by well. Callers then set the horizontal position through either cycleIndex or flrHorIndex
 * and may overwrite the intensity.
 */
package com.zalmelix.module_app.viewModel.experiment.experimentAnalysis;

import com.zalmelix.module_app.enums.RawFlrData;

/**
 * 曲线上的一个点：通道、孔、荧光值，以及横坐标（扩增曲线用循环位置 cycleIndex，荧光曲线用读数序号
 * flrHorIndex）。
 */
public class SingleFlrLine {
    private RawFlrData rawFlrData;
    private int channelIndex;
    private int wellIndex;
    private double cycleIndex;
    private int flrHorIndex;
    private double intensity;

    /**
     * Leaves the reading null and every number at 0.
     */
    public SingleFlrLine() {
    }

    /**
     * A point of the reading: the intensity starts as the reading's value for that channel and
     * well.
     */
    public SingleFlrLine(RawFlrData rawFlrData, int channelIndex, int wellIndex) {
        this.rawFlrData = rawFlrData;
        this.channelIndex = channelIndex;
        this.wellIndex = wellIndex;
        // If the reading or its array is null, the intensity stays 0. An index outside the array
        // throws ArrayIndexOutOfBoundsException.
        if (rawFlrData != null && rawFlrData.getIntensities() != null)
            this.intensity = rawFlrData.getIntensities()[channelIndex][wellIndex];
    }

    public RawFlrData getRawFlrData() {
        return rawFlrData;
    }

    public int getChannelIndex() {
        return channelIndex;
    }

    public void setChannelIndex(int channelIndex) {
        this.channelIndex = channelIndex;
    }

    public int getWellIndex() {
        return wellIndex;
    }

    public double getCycleIndex() {
        return cycleIndex;
    }

    public void setCycleIndex(double cycleIndex) {
        this.cycleIndex = cycleIndex;
    }

    public int getFlrHorIndex() {
        return flrHorIndex;
    }

    public void setFlrHorIndex(int flrHorIndex) {
        this.flrHorIndex = flrHorIndex;
    }

    public double getIntensity() {
        return intensity;
    }

    public void setIntensity(double intensity) {
        this.intensity = intensity;
    }
}
