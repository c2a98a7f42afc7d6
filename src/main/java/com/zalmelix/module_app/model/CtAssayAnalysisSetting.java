package com.zalmelix.module_app.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalmelix.module_app.viewModel.experiment.common.Assay;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Threshold and baseline of one assay, with optional per-well baselines. The assay is a link that
 * is not saved; after reading a file it is found again by assay name and channel.
 */
public class CtAssayAnalysisSetting implements Cloneable {
    private Assay assay;
    private String assayName;
    private byte channelIndex;
    private double threshold;
    private boolean automaticThreshold = true;
    private boolean automaticBaseline = true;
    private int baselineStart = 3;
    private int baselineEnd = 15;
    private List<WellBaselineSetting> wellSettings;

    /**
     * Compares the assay, threshold and baseline values and the well settings.
     */
    public boolean areEqual(CtAssayAnalysisSetting other) {
        if (other == null) return false;
        if (!Objects.equals(getAssayName(), other.getAssayName())
                || channelIndex != other.channelIndex
                || Double.compare(threshold, other.threshold) != 0
                || automaticThreshold != other.automaticThreshold
                || automaticBaseline != other.automaticBaseline
                || baselineStart != other.baselineStart
                || baselineEnd != other.baselineEnd) {
            return false;
        }
        List<WellBaselineSetting> wells = getWellSettings();
        List<WellBaselineSetting> otherWells = other.getWellSettings();
        if (wells.size() != otherWells.size()) return false;
        for (int i = 0; i < wells.size(); i++) {
            if (!wells.get(i).areEqual(otherWells.get(i))) return false;
        }
        return true;
    }

    /**
     * The copy shares the assay link and gets its own well settings.
     */
    @Override
    public CtAssayAnalysisSetting clone() {
        try {
            CtAssayAnalysisSetting copy = (CtAssayAnalysisSetting) super.clone();
            copy.wellSettings = new ArrayList<>();
            for (WellBaselineSetting item : getWellSettings()) {
                copy.wellSettings.add(item.clone());
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /*region Get Set*/
    @JSONField(serialize = false)
    public Assay getAssay() {
        return assay;
    }

    /**
     * Linking an assay also takes its name and channel.
     */
    public void setAssay(Assay assay) {
        this.assay = assay;
        if (assay != null) {
            this.assayName = assay.getName();
            this.channelIndex = assay.getChannelIndex();
        }
    }

    /**
     * The linked assay's current name, or the saved name when no assay is linked.
     */
    public String getAssayName() {
        return assay != null ? assay.getName() : assayName;
    }

    public void setAssayName(String assayName) {
        this.assayName = assayName;
    }

    public byte getChannelIndex() {
        return channelIndex;
    }

    public void setChannelIndex(byte channelIndex) {
        this.channelIndex = channelIndex;
    }

    public double getThreshold() {
        return threshold;
    }

    public void setThreshold(double threshold) {
        this.threshold = threshold;
    }

    public boolean isAutomaticThreshold() {
        return automaticThreshold;
    }

    public void setAutomaticThreshold(boolean automaticThreshold) {
        this.automaticThreshold = automaticThreshold;
    }

    public boolean isAutomaticBaseline() {
        return automaticBaseline;
    }

    public void setAutomaticBaseline(boolean automaticBaseline) {
        this.automaticBaseline = automaticBaseline;
    }

    public int getBaselineStart() {
        return baselineStart;
    }

    public void setBaselineStart(int baselineStart) {
        this.baselineStart = baselineStart;
    }

    public int getBaselineEnd() {
        return baselineEnd;
    }

    public void setBaselineEnd(int baselineEnd) {
        this.baselineEnd = baselineEnd;
    }

    public List<WellBaselineSetting> getWellSettings() {
        if (wellSettings == null)
            wellSettings = new ArrayList<>();
        return wellSettings;
    }

    public void setWellSettings(List<WellBaselineSetting> wellSettings) {
        this.wellSettings = wellSettings;
    }
    /*endregion*/
}
