package com.zalmelix.module_app.model;

/**
 * Ct and concentration statistics of one sample for one detector channel, over the sample's
 * replicate wells. A standard deviation is null when it cannot be computed (fewer than two
 * values).
 */
public class CtScResult {
    private String sampleId;
    private String detectorName;
    private int channelIndex;
    private Double ctMean = 0d;
    private Double ctSD;
    private Double concentrationMean = 0d;
    private Double concentrationSD;

    /*region Get Set*/
    public String getSampleId() {
        return sampleId;
    }

    public void setSampleId(String sampleId) {
        this.sampleId = sampleId;
    }

    public String getDetectorName() {
        return detectorName;
    }

    public void setDetectorName(String detectorName) {
        this.detectorName = detectorName;
    }

    public int getChannelIndex() {
        return channelIndex;
    }

    public void setChannelIndex(int channelIndex) {
        this.channelIndex = channelIndex;
    }

    public Double getCtMean() {
        return ctMean;
    }

    public void setCtMean(Double ctMean) {
        this.ctMean = ctMean;
    }

    public Double getCtSD() {
        return ctSD;
    }

    public void setCtSD(Double ctSD) {
        this.ctSD = ctSD;
    }

    public Double getConcentrationMean() {
        return concentrationMean;
    }

    public void setConcentrationMean(Double concentrationMean) {
        this.concentrationMean = concentrationMean;
    }

    public Double getConcentrationSD() {
        return concentrationSD;
    }

    public void setConcentrationSD(Double concentrationSD) {
        this.concentrationSD = concentrationSD;
    }
    /*endregion*/
}
