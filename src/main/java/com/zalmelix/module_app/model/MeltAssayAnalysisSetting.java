package com.zalmelix.module_app.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalmelix.module_app.viewModel.experiment.common.Assay;

import java.util.Objects;

/**
 * Melt peak search settings of one assay. A value of -1 for the temperature range or the minimum
 * Tm means no limit. The assay is a link that is not saved; it is found again by assay name and
 * channel.
 */
public class MeltAssayAnalysisSetting implements Cloneable {
    private Assay assay;
    private String assayName;
    private byte channelIndex;
    // 是否使用高级拟合
    private boolean used;
    private Double minTm = -1.0;
    private Double maxWidth = 2.0;
    private Double minWidth = 0.5;
    private Double minTem = -1.0;
    private Double maxTem = -1.0;
    private Double peakSpace = 3.0;
    private Double peakCloseFactor = 0.97;

    public boolean areEqual(MeltAssayAnalysisSetting other) {
        if (other == null) return false;
        return Objects.equals(getAssayName(), other.getAssayName())
                && channelIndex == other.channelIndex
                && used == other.used
                && Objects.equals(minTm, other.minTm)
                && Objects.equals(maxWidth, other.maxWidth)
                && Objects.equals(minWidth, other.minWidth)
                && Objects.equals(minTem, other.minTem)
                && Objects.equals(maxTem, other.maxTem)
                && Objects.equals(peakSpace, other.peakSpace)
                && Objects.equals(peakCloseFactor, other.peakCloseFactor);
    }

    /**
     * The copy shares the assay link.
     */
    @Override
    public MeltAssayAnalysisSetting clone() {
        try {
            return (MeltAssayAnalysisSetting) super.clone();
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

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public Double getMinTm() {
        return minTm;
    }

    public void setMinTm(Double minTm) {
        this.minTm = minTm;
    }

    public Double getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(Double maxWidth) {
        this.maxWidth = maxWidth;
    }

    public Double getMinWidth() {
        return minWidth;
    }

    public void setMinWidth(Double minWidth) {
        this.minWidth = minWidth;
    }

    public Double getMinTem() {
        return minTem;
    }

    public void setMinTem(Double minTem) {
        this.minTem = minTem;
    }

    public Double getMaxTem() {
        return maxTem;
    }

    public void setMaxTem(Double maxTem) {
        this.maxTem = maxTem;
    }

    public Double getPeakSpace() {
        return peakSpace;
    }

    public void setPeakSpace(Double peakSpace) {
        this.peakSpace = peakSpace;
    }

    public Double getPeakCloseFactor() {
        return peakCloseFactor;
    }

    public void setPeakCloseFactor(Double peakCloseFactor) {
        this.peakCloseFactor = peakCloseFactor;
    }
    /*endregion*/
}
