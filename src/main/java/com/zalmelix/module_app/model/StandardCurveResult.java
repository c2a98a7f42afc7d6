/*
 * Stores one assay's fitted standard curve and its fit quality. The clone is shallow, which still
 * copies fully, since all fields are primitives or a String.
 */
package com.zalmelix.module_app.model;

/**
 * The standard curve of one assay: Ct = slope * log10(concentration) + intercept.
 */
public class StandardCurveResult implements Cloneable {
    private String detectorName;
    private byte channelIndex;
    /**
     * Example: a slope of -3.32 gives an efficiency of 10^(1/3.32) - 1 ≈ 1.00, that is, a doubling
     * per cycle.
     */
    private double slope;
    /**
     * This is the Ct where the concentration is 1. With intercept 38 and slope -3.32, a
     * concentration of 1000 gives Ct 38 - 3.32 × 3 = 28.04, and solving back gives concentration =
     * 10^((Ct - intercept) / slope).
     */
    private double intercept;
    // 相关系数的平方
    private double r2;
    // 扩增效率 = 10^(-1/slope) - 1
    private double efficiency;

    @Override
    public StandardCurveResult clone() {
        try {
            return (StandardCurveResult) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /*region Get Set*/
    public String getDetectorName() {
        return detectorName;
    }

    public void setDetectorName(String detectorName) {
        this.detectorName = detectorName;
    }

    public byte getChannelIndex() {
        return channelIndex;
    }

    public void setChannelIndex(byte channelIndex) {
        this.channelIndex = channelIndex;
    }

    public double getSlope() {
        return slope;
    }

    public void setSlope(double slope) {
        this.slope = slope;
    }

    public double getIntercept() {
        return intercept;
    }

    public void setIntercept(double intercept) {
        this.intercept = intercept;
    }

    public double getR2() {
        return r2;
    }

    public void setR2(double r2) {
        this.r2 = r2;
    }

    public double getEfficiency() {
        return efficiency;
    }

    public void setEfficiency(double efficiency) {
        this.efficiency = efficiency;
    }
    /*endregion*/
}
