/*
 * Holds one report table row: sample, well, target and result text, plus its selection state.
 * Selecting a row through onItemSelected or setItemSelected swaps the row background between two
 * app color resources and notifies both color and itemSelected. The other setters store values
 * without sending a change notice, so changes made after binding are not pushed to the view. clone
 * makes a field-by-field copy.
 */
package com.zalmelix.module_app.viewModel.experiment.report;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.R;
import com.zalmelix.module_common.utils.AppUtils;

public class ReportRowItem extends BaseObservable {
    private String index;

    /**
     * Project Name
     */
    private String project;

    /**
     * Sample Name
     */
    private String sampleName;

    private String sampleId;

    /**
     * Flat plate well index as set by ReportModel; the well field holds the name derived from it.
     */
    private short wellIndex;

    private String genotype;

    private String well;

    /**
     * Target Info
     */
    private String target;

    /**
     * Conclusions info
     */
    private String conclusion;

    /**
     * 绝对定量 和 相对定量的 Ct 等信息
     */
    private byte channelIndex; // 通道
    private String ct; // Ct
    private String concentration; // 浓度
    /**
     * ReportModel copies its current report type here when it builds the row, and SNP rows always
     * get 2.
     */
    private int reportType; // 报告种类

    /**
     * A resolved color int taken from the resources, not a resource id. It is written by
     * setItemSelected.
     */
    private int color;

    private boolean itemSelected;

    /**
     * Independent of itemSelected: selecting or deselecting a row leaves this flag unchanged.
     */
    private boolean print;

    /**
     * Meant as a click handler. The view argument is ignored, and each call flips the current
     * selection.
     */
    public void onItemSelected(View view) {
        setItemSelected(!itemSelected);
    }

    @Bindable
    public boolean isItemSelected() {
        return itemSelected;
    }

    /**
     * The color is updated and notified before the itemSelected notice, using the app context from
     * AppUtils, so that context must be available when this runs.
     */
    public void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
        if (itemSelected) {
            setColor(AppUtils.getContext().getResources().getColor(R.color.tableSelectedRowColor));
        } else {
            setColor(AppUtils.getContext().getResources().getColor(R.color.tableRowsBgColor));
        }
        notifyPropertyChanged(BR.itemSelected);
    }

    @Bindable
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        notifyPropertyChanged(BR.color);
    }

    @Bindable
    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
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
    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    @Bindable
    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    @Bindable
    public String getConclusion() {
        return conclusion;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    @Bindable
    public String getGenotype() {
        return genotype;
    }

    public void setGenotype(String genotype) {
        this.genotype = genotype;
    }

    @Bindable
    public String getWell() {
        return well;
    }

    public void setWell(String well) {
        this.well = well;
    }

    public short getWellIndex() {
        return wellIndex;
    }

    public void setWellIndex(short wellIndex) {
        this.wellIndex = wellIndex;
    }

    @Bindable
    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public byte getChannelIndex() {
        return channelIndex;
    }

    public void setChannelIndex(byte channelIndex) {
        this.channelIndex = channelIndex;
    }

    @Bindable
    public String getConcentration() {
        return concentration;
    }

    public void setConcentration(String concentration) {
        this.concentration = concentration;
    }

    @Bindable
    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    @Bindable
    public boolean isPrint() {
        return print;
    }

    public void setPrint(boolean print) {
        this.print = print;
    }

    /**
     * Copies each of the sixteen fields directly into a new instance instead of calling
     * super.clone. Because of this the class needs no Cloneable, and the copy starts with no
     * change listeners. Any new field must be added here as well.
     */
    @Override
    public ReportRowItem clone() {
        ReportRowItem clone = new ReportRowItem();
        clone.itemSelected = itemSelected;
        clone.color = color;
        clone.index = index;
        clone.sampleId = sampleId;
        clone.sampleName = sampleName;
        clone.project = project;
        clone.target = target;
        clone.conclusion = conclusion;
        clone.concentration = concentration;
        clone.ct = ct;
        clone.genotype = genotype;
        clone.well = well;
        clone.wellIndex = wellIndex;
        clone.reportType = reportType;
        clone.channelIndex = channelIndex;
        clone.print = print;
        return clone;
    }
}
