package com.zalmelix.module_app.model;

/**
 * Melt curve and peaks of one channel in one well. The intensities are spaced evenly from the
 * start to the end temperature. Only the first validPeakCount entries of peaks are valid peaks.
 */
public class MeltWcResult {
    private int wellIndex;
    private int channelIndex;
    private double startTemp;
    private double endTemp;
    private double[] intensities;
    private MeltPeakInfo[] peaks;
    private int validPeakCount;

    /*region Get Set*/
    public int getWellIndex() {
        return wellIndex;
    }

    public void setWellIndex(int wellIndex) {
        this.wellIndex = wellIndex;
    }

    public int getChannelIndex() {
        return channelIndex;
    }

    public void setChannelIndex(int channelIndex) {
        this.channelIndex = channelIndex;
    }

    public double getStartTemp() {
        return startTemp;
    }

    public void setStartTemp(double startTemp) {
        this.startTemp = startTemp;
    }

    public double getEndTemp() {
        return endTemp;
    }

    public void setEndTemp(double endTemp) {
        this.endTemp = endTemp;
    }

    public double[] getIntensities() {
        if (intensities == null)
            intensities = new double[0];
        return intensities;
    }

    public void setIntensities(double[] intensities) {
        this.intensities = intensities;
    }

    public MeltPeakInfo[] getPeaks() {
        if (peaks == null)
            peaks = new MeltPeakInfo[0];
        return peaks;
    }

    public void setPeaks(MeltPeakInfo[] peaks) {
        this.peaks = peaks;
    }

    public int getValidPeakCount() {
        return validPeakCount;
    }

    public void setValidPeakCount(int validPeakCount) {
        this.validPeakCount = validPeakCount;
    }
    /*endregion*/
}
