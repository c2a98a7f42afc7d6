package com.zalmelix.module_app.viewModel.experiment.common;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One target of a detector, read on the channel of its dye. The detector is a link that is not
 * saved; ExperimentFileHelper sets it again after a file is read.
 */
public class Assay implements Cloneable {
    private String name;
    private Dye dye;
    private String tubeName;
    private Detector detector;
    private RenderSetting renderSetting;

    /**
     * 阴阳性判读：0 使用默认设置，1 按浓度，2 按Ct
     */
    private int judgement;
    private double referenceCt;
    private double referenceConcentration;
    private String printReferenceValue;

    /**
     * 熔解判读温度，逗号分隔，如 "80.5,86"
     */
    private String positiveTemp;
    private String qualityTemp;

    public Assay() {
    }

    public Assay(Detector detector) {
        this.detector = detector;
    }

    /*region Get Set*/
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Same as getName(); kept for the table filter, which keys rows by assay name.
     */
    @JSONField(serialize = false)
    public String getAssayName() {
        return name;
    }

    public Dye getDye() {
        return dye;
    }

    public void setDye(Dye dye) {
        this.dye = dye;
    }

    @JSONField(serialize = false)
    public String getDyeName() {
        return dye == null ? null : dye.getName();
    }

    /**
     * 0-based channel of the dye (dye channel 1 gives 0); -1 without a dye.
     */
    @JSONField(serialize = false)
    public byte getChannelIndex() {
        return dye == null ? -1 : (byte) (dye.getChannel() - 1);
    }

    @JSONField(serialize = false)
    public Detector getDetector() {
        return detector;
    }

    public void setDetector(Detector detector) {
        this.detector = detector;
    }

    @JSONField(serialize = false)
    public String getDetectorName() {
        return detector == null ? null : detector.getName();
    }

    public String getTubeName() {
        return tubeName;
    }

    public void setTubeName(String tubeName) {
        this.tubeName = tubeName;
    }

    public RenderSetting getRenderSetting() {
        if (renderSetting == null)
            renderSetting = new RenderSetting();
        return renderSetting;
    }

    public void setRenderSetting(RenderSetting renderSetting) {
        this.renderSetting = renderSetting;
    }

    public int getJudgement() {
        return judgement;
    }

    public void setJudgement(int judgement) {
        this.judgement = judgement;
    }

    public double getReferenceCt() {
        return referenceCt;
    }

    public void setReferenceCt(double referenceCt) {
        this.referenceCt = referenceCt;
    }

    public double getReferenceConcentration() {
        return referenceConcentration;
    }

    public void setReferenceConcentration(double referenceConcentration) {
        this.referenceConcentration = referenceConcentration;
    }

    public String getPrintReferenceValue() {
        return printReferenceValue;
    }

    public void setPrintReferenceValue(String printReferenceValue) {
        this.printReferenceValue = printReferenceValue;
    }

    public String getPositiveTemp() {
        return positiveTemp;
    }

    public void setPositiveTemp(String positiveTemp) {
        this.positiveTemp = positiveTemp;
    }

    public String getQualityTemp() {
        return qualityTemp;
    }

    public void setQualityTemp(String qualityTemp) {
        this.qualityTemp = qualityTemp;
    }
    /*endregion*/

    /**
     * The copy keeps the detector link and gets its own dye and render setting.
     */
    @Override
    public Assay clone() {
        try {
            Assay copy = (Assay) super.clone();
            if (dye != null) {
                copy.dye = dye.clone();
            }
            copy.renderSetting = getRenderSetting().clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
