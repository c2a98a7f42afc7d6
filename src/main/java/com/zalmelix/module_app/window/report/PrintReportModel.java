/*
 * Carries the values of one printed report page as a data-binding holder. Each text field has a
 * @Bindable getter for the page layout, while the row list and curve list have plain getters. No
 * setter calls notifyPropertyChanged, so a value set after the layout is bound is not pushed to
 * the views on its own. The page has to be filled before binding, or the model bound again.
 */
package com.zalmelix.module_app.window.report;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.FlrGraphModel;
import com.zalmelix.module_app.viewModel.experiment.report.ReportPrintRowItem;

import java.util.List;

/**
 * One page of the print preview: the report header, the sample, its result lines (amplification
 * and melt) or genotype (SNP), the curves and the report footer.
 */
public class PrintReportModel extends BaseObservable {
    /**
     * 报告种类：1 扩增曲线，2 SNP分型，3 溶解曲线
     */
    private int reportType;
    // 试剂盒名称
    private String reportName;
    // 门诊名称
    private String hospitalName;
    // 检验人
    private String tester;
    // 审核人
    private String checker;
    /**
     * Sample identification for the page header; stored exactly as given and null until set.
     */
    private String sampleId;
    private String sampleName;
    // 报告时间
    private String reportDate;
    // SNP：项目与基因型
    private String project;
    private String genotype;
    // 扩增、溶解曲线的检测行
    private List<ReportPrintRowItem> models;
    // 曲线（扩增、溶解为折线，SNP为分型点）
    private List<FlrGraphModel> flrGraphModel;

    @Bindable
    public int getReportType() {
        return reportType;
    }

    /**
     * Any int is stored unchanged; nothing here limits it to the three kinds listed above.
     */
    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    @Bindable
    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    @Bindable
    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    @Bindable
    public String getTester() {
        return tester;
    }

    public void setTester(String tester) {
        this.tester = tester;
    }

    @Bindable
    public String getChecker() {
        return checker;
    }

    public void setChecker(String checker) {
        this.checker = checker;
    }

    @Bindable
    public String getSampleId() {
        return sampleId;
    }

    public void setSampleId(String sampleId) {
        this.sampleId = sampleId;
    }

    @Bindable
    public String getSampleName() {
        return sampleName;
    }

    public void setSampleName(String sampleName) {
        this.sampleName = sampleName;
    }

    @Bindable
    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    @Bindable
    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    @Bindable
    public String getGenotype() {
        return genotype;
    }

    public void setGenotype(String genotype) {
        this.genotype = genotype;
    }

    /**
     * Returns the field itself rather than a copy, so edits made through the returned list change
     * this page's rows.
     */
    public List<ReportPrintRowItem> getModels() {
        return models;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list also show
     * up on this page.
     */
    public void setModels(List<ReportPrintRowItem> models) {
        this.models = models;
    }

    /**
     * Null until setFlrGraphModel is called; like models, the stored list is returned as is.
     */
    public List<FlrGraphModel> getFlrGraphModel() {
        return flrGraphModel;
    }

    public void setFlrGraphModel(List<FlrGraphModel> flrGraphModel) {
        this.flrGraphModel = flrGraphModel;
    }
}
