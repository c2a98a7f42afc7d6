/*
 * Holds the settings of one program step as plain fields, plus a back link to its stage. The link
 * and the editor selection are kept out of JSON through their getters, so a step read from file
 * has a null stage until it is relinked. clone() copies every field as it is.
 */
package com.zalmelix.module_app.viewModel.experiment.common;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One step of a stage: target temperature, ramp rate and holding time, whether fluorescence is
 * read, and the optional gradient, touchdown (change per cycle) and extension settings. The stage
 * is a link that is not saved.
 */
public class RunStep implements Cloneable {
    /**
     * Null after the no-argument constructor or after reading from file, so code that walks from a
     * step to its stage, for example to read cycleCount, must allow for that.
     */
    private RunStage stage;

    private double targetTemp;
    private double rampRate;
    private int holdingSeconds;

    /**
     * 是否采集荧光
     */
    private boolean scan;
    /**
     * 熔解采集步（按 stepTemp 升温并逐点采集）
     */
    private boolean dissociation;
    private boolean continueScan;
    /**
     * 熔解升温台阶（℃）
     */
    private Double stepTemp;
    /**
     * 梯度温差，null 表示无梯度
     */
    private Double gradTemp;

    /**
     * 每循环温度、时间的变化量，null 表示不变；tempNp/timeNp 为其正负方向
     */
    private Double tempChange;
    /**
     * Boxed so that no change (null) stays distinct from a change of 0; a primitive double here
     * would lose that difference.
     */
    private Double timeChange;
    private byte tempNp;
    private byte timeNp;

    /**
     * extionBeginCycle and extionTargetTemp are boxed and start as null, so a step without an
     * extension setting can be told apart from one starting at cycle 0 or at 0 ℃.
     */
    private Integer extionBeginCycle;
    private Double extionTargetTemp;

    private boolean selected;

    public RunStep() {
    }

    /**
     * Sets only the stage link and does not add the step to stage.getSteps(), so the caller must
     * add it there to keep both sides consistent.
     */
    public RunStep(RunStage stage) {
        this.stage = stage;
    }

    /*region Get Set*/
    @JSONField(serialize = false)
    public RunStage getStage() {
        return stage;
    }

    public void setStage(RunStage stage) {
        this.stage = stage;
    }

    public double getTargetTemp() {
        return targetTemp;
    }

    public void setTargetTemp(double targetTemp) {
        this.targetTemp = targetTemp;
    }

    public double getRampRate() {
        return rampRate;
    }

    public void setRampRate(double rampRate) {
        this.rampRate = rampRate;
    }

    public int getHoldingSeconds() {
        return holdingSeconds;
    }

    public void setHoldingSeconds(int holdingSeconds) {
        this.holdingSeconds = holdingSeconds;
    }

    public boolean isScan() {
        return scan;
    }

    public void setScan(boolean scan) {
        this.scan = scan;
    }

    public boolean isDissociation() {
        return dissociation;
    }

    public void setDissociation(boolean dissociation) {
        this.dissociation = dissociation;
    }

    public boolean isContinueScan() {
        return continueScan;
    }

    public void setContinueScan(boolean continueScan) {
        this.continueScan = continueScan;
    }

    public Double getStepTemp() {
        return stepTemp;
    }

    public void setStepTemp(Double stepTemp) {
        this.stepTemp = stepTemp;
    }

    public Double getGradTemp() {
        return gradTemp;
    }

    public void setGradTemp(Double gradTemp) {
        this.gradTemp = gradTemp;
    }

    public Double getTempChange() {
        return tempChange;
    }

    public void setTempChange(Double tempChange) {
        this.tempChange = tempChange;
    }

    public Double getTimeChange() {
        return timeChange;
    }

    public void setTimeChange(Double timeChange) {
        this.timeChange = timeChange;
    }

    public byte getTempNp() {
        return tempNp;
    }

    public void setTempNp(byte tempNp) {
        this.tempNp = tempNp;
    }

    public byte getTimeNp() {
        return timeNp;
    }

    public void setTimeNp(byte timeNp) {
        this.timeNp = timeNp;
    }

    public Integer getExtionBeginCycle() {
        return extionBeginCycle;
    }

    public void setExtionBeginCycle(Integer extionBeginCycle) {
        this.extionBeginCycle = extionBeginCycle;
    }

    public Double getExtionTargetTemp() {
        return extionTargetTemp;
    }

    public void setExtionTargetTemp(Double extionTargetTemp) {
        this.extionTargetTemp = extionTargetTemp;
    }

    /**
     * Selection in the program editor; not saved.
     */
    @JSONField(serialize = false)
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    /*endregion*/

    /**
     * The copy keeps the stage link; RunStage.clone() points it at the new stage.
     */
    @Override
    public RunStep clone() {
        // super.clone() makes a shallow copy. That is enough here because every field is a
        // primitive, an immutable boxed number, or the stage reference, which RunStage.clone()
        // repoints.
        try {
            return (RunStep) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen, since the class implements Cloneable. Wrapping it lets clone() drop
            // the checked exception, unlike RunStage.clone(), which still declares it.
            throw new IllegalStateException(e);
        }
    }
}
