package com.zalmelix.module_app.enums;

/**
 * Fluorescence read at one sampling point: intensities[channel][well], and for each channel
 * whether its values are calibrated. Stored in the experiment file, so it keeps a no-argument
 * constructor and plain getters and setters for JSON.
 */
public class RawFlrData {
    private double[][] intensities;
    private boolean[] isCalibrated;

    public RawFlrData() {
    }

    public double[][] getIntensities() {
        return intensities;
    }

    public void setIntensities(double[][] intensities) {
        this.intensities = intensities;
    }

    public boolean[] getIsCalibrated() {
        return isCalibrated;
    }

    public void setIsCalibrated(boolean[] isCalibrated) {
        this.isCalibrated = isCalibrated;
    }
}
