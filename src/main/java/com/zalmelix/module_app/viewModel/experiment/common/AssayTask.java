package com.zalmelix.module_app.viewModel.experiment.common;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Objects;

/**
 * The task of one assay in one well: its type (AssayTaskTypeInDef) and, for standards, the known
 * concentration. The assay is a link that is not saved; the file keeps its name and channel, by
 * which ExperimentFileHelper finds it again.
 */
public class AssayTask implements Cloneable {
    private Assay assay;
    private String assayName;
    private byte channelIndex;
    private int assayTaskType;
    private double knownConcentration;

    public AssayTask() {
    }

    public AssayTask(Assay assay, int assayTaskType, double knownConcentration) {
        setAssay(assay);
        this.assayTaskType = assayTaskType;
        this.knownConcentration = knownConcentration;
    }

    /*region Get Set*/
    @JSONField(serialize = false)
    public Assay getAssay() {
        return assay;
    }

    public void setAssay(Assay assay) {
        this.assay = assay;
        if (assay != null) {
            this.assayName = assay.getName();
            this.channelIndex = assay.getChannelIndex();
        }
    }

    /**
     * Read from the linked assay, so a renamed assay is saved under its new name.
     */
    public String getAssayName() {
        return assay != null ? assay.getName() : assayName;
    }

    public void setAssayName(String assayName) {
        this.assayName = assayName;
    }

    public byte getChannelIndex() {
        return assay != null ? assay.getChannelIndex() : channelIndex;
    }

    public void setChannelIndex(byte channelIndex) {
        this.channelIndex = channelIndex;
    }

    @JSONField(serialize = false)
    public Detector getDetector() {
        return assay == null ? null : assay.getDetector();
    }

    public int getAssayTaskType() {
        return assayTaskType;
    }

    public void setAssayTaskType(int assayTaskType) {
        this.assayTaskType = assayTaskType;
    }

    public double getKnownConcentration() {
        return knownConcentration;
    }

    public void setKnownConcentration(double knownConcentration) {
        this.knownConcentration = knownConcentration;
    }
    /*endregion*/

    public boolean areEqual(AssayTask other) {
        if (other == null) return false;
        return Objects.equals(getAssayName(), other.getAssayName())
                && getChannelIndex() == other.getChannelIndex()
                && assayTaskType == other.assayTaskType
                && Double.compare(knownConcentration, other.knownConcentration) == 0;
    }

    /**
     * The copy shares the assay link.
     */
    @Override
    public AssayTask clone() {
        try {
            return (AssayTask) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
