/*
 * Carries the instrument's gain parameters as plain values with no logic of its own: each getter
 * returns its field and each setter overwrites it, with no range check. Every field starts at
 * zero. Experiment holds a GainSetting in a field that stays null until one is set, so readers of
 * experiment.getGainSetting() need a null check before using any value here.
 */
package com.zalmelix.module_app.viewModel.experiment.common;

/**
 * Gain parameters of the instrument (from Config/&lt;serialNo&gt;/basegain.ini), copied into the
 * experiment before a run.
 */
public class GainSetting {
    /**
     * The only fractional parameter; all the others are whole numbers.
     */
    private double gainZoom;
    private int crosstalkFlag;
    /**
     * 每3个循环增加的Gain值
     */
    private int addGainValuePer3Cycle;
    private int crosstalkStartCycleGain;
    private int baselineStartCycleGain;
    /**
     * Stored as given; nothing here ties it to the count of PMT gain fields or limits other values
     * to it.
     */
    private int maxGainNum;
    /**
     * The eight PMT voltage gains are separate fields rather than an array, so code that walks
     * them by index has to map 1 to 8 onto the matching getter. Any gain that is never set stays
     * 0.
     */
    private int pmtVoltageGain1;
    private int pmtVoltageGain2;
    private int pmtVoltageGain3;
    private int pmtVoltageGain4;
    private int pmtVoltageGain5;
    private int pmtVoltageGain6;
    private int pmtVoltageGain7;
    private int pmtVoltageGain8;

    public double getGainZoom() {
        return gainZoom;
    }

    public void setGainZoom(double gainZoom) {
        this.gainZoom = gainZoom;
    }

    public int getCrosstalkFlag() {
        return crosstalkFlag;
    }

    public void setCrosstalkFlag(int crosstalkFlag) {
        this.crosstalkFlag = crosstalkFlag;
    }

    /**
     * Only stores the increment; no method here applies it to a gain.
     */
    public int getAddGainValuePer3Cycle() {
        return addGainValuePer3Cycle;
    }

    public void setAddGainValuePer3Cycle(int addGainValuePer3Cycle) {
        this.addGainValuePer3Cycle = addGainValuePer3Cycle;
    }

    public int getCrosstalkStartCycleGain() {
        return crosstalkStartCycleGain;
    }

    public void setCrosstalkStartCycleGain(int crosstalkStartCycleGain) {
        this.crosstalkStartCycleGain = crosstalkStartCycleGain;
    }

    public int getBaselineStartCycleGain() {
        return baselineStartCycleGain;
    }

    public void setBaselineStartCycleGain(int baselineStartCycleGain) {
        this.baselineStartCycleGain = baselineStartCycleGain;
    }

    public int getMaxGainNum() {
        return maxGainNum;
    }

    public void setMaxGainNum(int maxGainNum) {
        this.maxGainNum = maxGainNum;
    }

    public int getPmtVoltageGain1() {
        return pmtVoltageGain1;
    }

    public void setPmtVoltageGain1(int pmtVoltageGain1) {
        this.pmtVoltageGain1 = pmtVoltageGain1;
    }

    public int getPmtVoltageGain2() {
        return pmtVoltageGain2;
    }

    public void setPmtVoltageGain2(int pmtVoltageGain2) {
        this.pmtVoltageGain2 = pmtVoltageGain2;
    }

    public int getPmtVoltageGain3() {
        return pmtVoltageGain3;
    }

    public void setPmtVoltageGain3(int pmtVoltageGain3) {
        this.pmtVoltageGain3 = pmtVoltageGain3;
    }

    public int getPmtVoltageGain4() {
        return pmtVoltageGain4;
    }

    public void setPmtVoltageGain4(int pmtVoltageGain4) {
        this.pmtVoltageGain4 = pmtVoltageGain4;
    }

    public int getPmtVoltageGain5() {
        return pmtVoltageGain5;
    }

    public void setPmtVoltageGain5(int pmtVoltageGain5) {
        this.pmtVoltageGain5 = pmtVoltageGain5;
    }

    public int getPmtVoltageGain6() {
        return pmtVoltageGain6;
    }

    public void setPmtVoltageGain6(int pmtVoltageGain6) {
        this.pmtVoltageGain6 = pmtVoltageGain6;
    }

    public int getPmtVoltageGain7() {
        return pmtVoltageGain7;
    }

    public void setPmtVoltageGain7(int pmtVoltageGain7) {
        this.pmtVoltageGain7 = pmtVoltageGain7;
    }

    public int getPmtVoltageGain8() {
        return pmtVoltageGain8;
    }

    public void setPmtVoltageGain8(int pmtVoltageGain8) {
        this.pmtVoltageGain8 = pmtVoltageGain8;
    }
}
