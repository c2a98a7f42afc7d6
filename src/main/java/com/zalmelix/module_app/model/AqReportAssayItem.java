package com.zalmelix.module_app.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The result of one assay in a report row. detectResult is a Ct when judgeByCt is set and a
 * concentration otherwise; referenceValue is in the same unit. Conclusion: 0 not judged, 1 and 2
 * the two outcomes of the judgement (see ExperimentEditor.autoDecideAbsoluteQuanAssayConclusion).
 */
public class AqReportAssayItem {
    private byte channelIndex;
    private String tubeName;
    private double detectResult;
    private double referenceValue;
    private String printReferenceValue;
    private boolean judgeByCt;
    private int conclusion;
    private boolean printed;
    private String title;

    /*region Get Set*/
    public byte getChannelIndex() {
        return channelIndex;
    }

    public void setChannelIndex(byte channelIndex) {
        this.channelIndex = channelIndex;
    }

    public String getTubeName() {
        return tubeName;
    }

    public void setTubeName(String tubeName) {
        this.tubeName = tubeName;
    }

    public double getDetectResult() {
        return detectResult;
    }

    public void setDetectResult(double detectResult) {
        this.detectResult = detectResult;
    }

    public double getReferenceValue() {
        return referenceValue;
    }

    public void setReferenceValue(double referenceValue) {
        this.referenceValue = referenceValue;
    }

    public String getPrintReferenceValue() {
        return printReferenceValue;
    }

    public void setPrintReferenceValue(String printReferenceValue) {
        this.printReferenceValue = printReferenceValue;
    }

    public boolean isJudgeByCt() {
        return judgeByCt;
    }

    public void setJudgeByCt(boolean judgeByCt) {
        this.judgeByCt = judgeByCt;
    }

    public int getConclusion() {
        return conclusion;
    }

    public void setConclusion(int conclusion) {
        this.conclusion = conclusion;
    }

    public boolean isPrinted() {
        return printed;
    }

    public void setPrinted(boolean printed) {
        this.printed = printed;
    }

    /**
     * The target names shown when printing; set from the report page and not saved.
     */
    @JSONField(serialize = false)
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    /*endregion*/
}
