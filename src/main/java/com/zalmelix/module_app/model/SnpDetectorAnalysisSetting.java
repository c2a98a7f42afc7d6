/*
 * Stores one detector's SNP typing options, with a field-wise comparison and a shallow clone. The
 * clone is a full copy, since every field is a primitive or a String.
 */
package com.zalmelix.module_app.model;

import java.util.Objects;

/**
 * SNP settings of one detector (tube). Data kind 1 types the wells by end-point fluorescence, any
 * other kind by the Ct values of the two alleles. Ct thresholds of 0 mean not yet set.
 */
public class SnpDetectorAnalysisSetting implements Cloneable {
    private String detectorName;
    private String tubeName;
    private boolean keepManualCalls;
    /**
     * Defaults: data kind 1 (end-point fluorescence), both Ct thresholds 0, cycle 0, and manual
     * calls not kept.
     */
    private int dataKind = 1;
    private double xCtThreshold;
    private double yCtThreshold;
    // 取荧光值的循环（从0开始）
    private int cycleIndex;

    /**
     * Every field is compared, including cycleIndex and the Ct thresholds, whichever data kind is
     * chosen. So a change to an option the current kind does not use still counts as a difference.
     */
    public boolean areEqual(SnpDetectorAnalysisSetting other) {
        if (other == null) return false;
        return Objects.equals(detectorName, other.detectorName)
                && Objects.equals(tubeName, other.tubeName)
                && keepManualCalls == other.keepManualCalls
                && dataKind == other.dataKind
                && Double.compare(xCtThreshold, other.xCtThreshold) == 0
                && Double.compare(yCtThreshold, other.yCtThreshold) == 0
                && cycleIndex == other.cycleIndex;
    }

    @Override
    public SnpDetectorAnalysisSetting clone() {
        try {
            return (SnpDetectorAnalysisSetting) super.clone();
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

    public String getTubeName() {
        return tubeName;
    }

    public void setTubeName(String tubeName) {
        this.tubeName = tubeName;
    }

    public boolean isKeepManualCalls() {
        return keepManualCalls;
    }

    public void setKeepManualCalls(boolean keepManualCalls) {
        this.keepManualCalls = keepManualCalls;
    }

    public int getDataKind() {
        return dataKind;
    }

    public void setDataKind(int dataKind) {
        this.dataKind = dataKind;
    }

    /**
     * The lowercase x after get follows the JavaBeans naming rule, under which getxCtThreshold
     * maps to the property xCtThreshold; getXCtThreshold would map to XCtThreshold instead.
     */
    public double getxCtThreshold() {
        return xCtThreshold;
    }

    public void setxCtThreshold(double xCtThreshold) {
        this.xCtThreshold = xCtThreshold;
    }

    /**
     * Uses the same naming as the x getter, which gives the property yCtThreshold.
     */
    public double getyCtThreshold() {
        return yCtThreshold;
    }

    public void setyCtThreshold(double yCtThreshold) {
        this.yCtThreshold = yCtThreshold;
    }

    public int getCycleIndex() {
        return cycleIndex;
    }

    public void setCycleIndex(int cycleIndex) {
        this.cycleIndex = cycleIndex;
    }
    /*endregion*/
}
