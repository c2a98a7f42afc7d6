/*
 * Plain data holder for one row of a printed report page. Every field except reportType is a
 * display string shown as given, and reportType tells which kind of report the row belongs to. The
 * getters are @Bindable so a data-binding layout can read them, while the setters only store the
 * value.
 */
package com.zalmelix.module_app.viewModel.experiment.report;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * One line of a printed report page: the detected item with its result, reference value, unit
 * and conclusion.
 */
public class ReportPrintRowItem extends BaseObservable {
    /**
     * 检测项目（扩增为靶标，溶解为项目名称）
     */
    private String detect;
    /**
     * 检测结果
     */
    private String detectResult;
    /**
     * 参考值，溶解曲线没有
     */
    private String referenceValue;
    /**
     * 浓度单位，Ct 判定时为空
     */
    private String unit;
    /**
     * 结论
     */
    private String conclusion;
    /**
     * 报告种类：1 扩增曲线，2 SNP分型，3 溶解曲线
     */
    private int reportType;

    @Bindable
    public String getDetect() {
        return detect;
    }

    public void setDetect(String detect) {
        this.detect = detect;
    }

    @Bindable
    public String getDetectResult() {
        return detectResult;
    }

    /**
     * The result is kept as text, so a Ct value, a concentration or a melt temperature are all
     * formatted before they get here.
     */
    public void setDetectResult(String detectResult) {
        this.detectResult = detectResult;
    }

    @Bindable
    public String getReferenceValue() {
        return referenceValue;
    }

    public void setReferenceValue(String referenceValue) {
        this.referenceValue = referenceValue;
    }

    @Bindable
    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Bindable
    public String getConclusion() {
        return conclusion;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    @Bindable
    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }
}
