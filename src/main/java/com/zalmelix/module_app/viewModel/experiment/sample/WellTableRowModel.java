/*
 * Holds one row of a well results table for Android data binding: the well's position, detector
 * and assay labels, sample data, Ct and concentration statistics, allele and genotype fields, and
 * a list of melt-curve items. Most setters store the value and then call notifyPropertyChanged
 * with the matching BR id so bound views redraw. Setters such as those for the indexes, the
 * AssayTask, quantityAnalysis, conclusion and the item list store the value without notifying.
 * Some state is derived: selection picks tableLyColor, assayTaskType picks assayTaskTypeName, and
 * the two concentration statistics feed their formatted string getters.
 */
package com.zalmelix.module_app.viewModel.experiment.sample;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.contants.ColorTables;
import com.zalmelix.module_app.enums.AssayTaskTypeInDef;
import com.zalmelix.module_app.manager.helper.ConcentrationHelper;
import com.zalmelix.module_app.viewModel.experiment.common.AssayTask;
import com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.AnalysisTableTmDerItem;

import java.util.ArrayList;
import java.util.List;

public class WellTableRowModel extends BaseObservable {
    private int index;
    private int wellIndex;
    private int wellRowIndex;
    private int wellColIndex;
    private String wellName;

    private String detectorName;
    /**
     * Starts at 0 while assayTaskTypeName starts null. setAssayTaskType returns early on an equal
     * value, so calling it with 0 on a new row leaves the name null. Set the name directly, or set
     * a different type first.
     */
    private int assayTaskType = 0;
    private String assayTaskTypeName;
    private String assayTaskName;
    private String dyeName;

    private String sampleId;
    private String sampleName;
    private String concentration;
    private String quantity;
    private String quantityAnalysis;
    private Double concentrationMean;
    private String concentrationMeanStr;
    private Double concentrationSD;
    private String concentrationSDStr;

    private String ctValue;
    private Double ctMean;
    private Double ctSD;

    private int curveType;
    private int dataKind;
    private int experimentType;

    private String allele1;
    private String allele1CTValue;
    private String allele1Fluorescence;
    private String allele2;
    private String allele2CTValue;
    private String allele2Fluorescence;
    private String call;
    private String method;

    private String conclusion;

    /**
     * Starts as an empty list, so the getter returns non-null unless the setter is later given
     * null.
     */
    private List<AnalysisTableTmDerItem> analysisTableTmDerItemList = new ArrayList<>();

    private AssayTask assayTask;
    /**
     * Starts at the unselected color, which matches itemSelected starting false. setItemSelected
     * keeps the two in step from then on.
     */
    private int tableLyColor = ColorTables.WellTableLyColor;

    private boolean itemSelected = false;

    public WellTableRowModel() {
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Only the AssayTask is filled in. Every other field keeps its default until its setter is
     * called.
     */
    public WellTableRowModel(AssayTask assayTask) {
        this.assayTask = assayTask;
    }

    public int getWellIndex() {
        return wellIndex;
    }

    public void setWellIndex(int wellIndex) {
        this.wellIndex = wellIndex;
    }

    @Bindable
    public String getWellName() {
        return wellName;
    }

    public void setWellName(String wellName) {
        this.wellName = wellName;
        this.notifyPropertyChanged(BR.wellName);
    }

    public int getWellColIndex() {
        return wellColIndex;
    }

    public void setWellColIndex(int wellColIndex) {
        this.wellColIndex = wellColIndex;
    }

    public int getWellRowIndex() {
        return wellRowIndex;
    }

    public void setWellRowIndex(int wellRowIndex) {
        this.wellRowIndex = wellRowIndex;
    }

    @Bindable
    public boolean isItemSelected() {
        return itemSelected;
    }

    /**
     * Returns early when the state does not change, so repeated clicks send no extra
     * notifications. On a real change it switches tableLyColor, which sends its own notification,
     * and then notifies itemSelected. For example, false to true sets WellTableLySelectColor and
     * fires two notifications.
     */
    public void setItemSelected(boolean itemSelected) {
        if(this.itemSelected == itemSelected) return;
        this.itemSelected = itemSelected;
        if(itemSelected) {
            this.setTableLyColor(ColorTables.WellTableLySelectColor);
        } else {
            this.setTableLyColor(ColorTables.WellTableLyColor);
        }
        this.notifyPropertyChanged(BR.itemSelected);
    }

    @Bindable
    public int getTableLyColor() {
        return tableLyColor;
    }

    /**
     * The equality guard skips the notification when the color is unchanged. This matters because
     * setItemSelected calls this on every real selection change.
     */
    public void setTableLyColor(int tableLyColor) {
        if(this.tableLyColor == tableLyColor) return;
        this.tableLyColor = tableLyColor;
        this.notifyPropertyChanged(BR.tableLyColor);
    }

    public int getAssayTaskType() {
        return assayTaskType;
    }

    public void setAssayTaskType(int assayTaskType) {
        if(this.assayTaskType == assayTaskType) return;
        this.assayTaskType = assayTaskType;
        this.setAssayTaskTypeName(AssayTaskTypeInDef.getLocalName(assayTaskType));
    }

    @Bindable
    public String getAssayTaskTypeName() {
        return assayTaskTypeName;
    }

    /**
     * Can also be called directly. A direct call replaces the name derived from the type until
     * setAssayTaskType next receives a different value.
     */
    public void setAssayTaskTypeName(String assayTaskTypeName) {
        this.assayTaskTypeName = assayTaskTypeName;
        this.notifyPropertyChanged(BR.assayTaskTypeName);
    }

    @Bindable
    public String getDetectorName() {
        return detectorName;
    }

    public void setDetectorName(String detectorName) {
        this.detectorName = detectorName;
        this.notifyPropertyChanged(BR.detectorName);
    }

    @Bindable
    public String getAssayTaskName() {
        return assayTaskName;
    }

    public void setAssayTaskName(String assayTaskName) {
        this.assayTaskName = assayTaskName;
        this.notifyPropertyChanged(BR.assayTaskName);
    }

    @Bindable
    public String getDyeName() {
        return dyeName;
    }

    public void setDyeName(String dyeName) {
        this.dyeName = dyeName;
        this.notifyPropertyChanged(BR.dyeName);
    }

    public AssayTask getAssayTask() {
        return assayTask;
    }

    public void setAssayTask(AssayTask assayTask) {
        this.assayTask = assayTask;
    }

    @Bindable
    public String getSampleId() {
        return sampleId;
    }

    public void setSampleId(String sampleId) {
        this.sampleId = sampleId;
        this.notifyPropertyChanged(BR.sampleId);
    }

    @Bindable
    public String getSampleName() {
        return sampleName;
    }

    public void setSampleName(String sampleName) {
        this.sampleName = sampleName;
        this.notifyPropertyChanged(BR.sampleName);
    }

    @Bindable
    public String getConcentration() { return concentration; }

    public void setConcentration(String concentration) {
        this.concentration = concentration;
        this.notifyPropertyChanged(BR.concentration);
    }

    @Bindable
    public String getCtValue() {
        return ctValue;
    }

    public void setCtValue(String ctValue) {
        this.ctValue = ctValue;
        this.notifyPropertyChanged(BR.ctValue);
    }

    @Bindable
    public Double getCtMean() {
        return ctMean;
    }

    public void setCtMean(Double ctMean) {
        this.ctMean = ctMean;
        this.notifyPropertyChanged(BR.ctMean);
    }

    @Bindable
    public Double getConcentrationMean() {
        return concentrationMean;
    }

    /**
     * Notifies two ids because getConcentrationMeanStr is computed from this field. Views bound to
     * the formatted string would not refresh without the second call.
     */
    public void setConcentrationMean(Double concentrationMean) {
        this.concentrationMean = concentrationMean;
        this.notifyPropertyChanged(BR.concentrationMean);
        this.notifyPropertyChanged(BR.concentrationMeanStr);
    }

    @Bindable
    public String getConcentrationMeanStr() {
        // Computed on every call rather than read from a stored string. A null mean gives an empty
        // string, so a bound text field shows blank instead of "null".
        return concentrationMean != null ? ConcentrationHelper.format(concentrationMean) : "";
    }

    @Bindable
    public Double getCtSD() {
        return ctSD;
    }

    public void setCtSD(Double ctSD) {
        this.ctSD = ctSD;
        this.notifyPropertyChanged(BR.ctSD);
    }

    @Bindable
    public Double getConcentrationSD() {
        return concentrationSD;
    }

    /**
     * Like setConcentrationMean, this also notifies the formatted-string id, because
     * getConcentrationSDStr derives from this field.
     */
    public void setConcentrationSD(Double concentrationSD) {
        this.concentrationSD = concentrationSD;
        this.notifyPropertyChanged(BR.concentrationSD);
        this.notifyPropertyChanged(BR.concentrationSDStr);
    }

    @Bindable
    public String getConcentrationSDStr() {
        // A null standard deviation gives "". Any other value is formatted by ConcentrationHelper
        // each time the getter runs.
        return concentrationSD != null ? ConcentrationHelper.format(concentrationSD) : "";
    }

    @Bindable
    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
        this.notifyPropertyChanged(BR.quantity);
    }

    @Bindable
    public String getQuantityAnalysis() {
        return quantityAnalysis;
    }

    public void setQuantityAnalysis(String quantityAnalysis) {
        this.quantityAnalysis = quantityAnalysis;
    }

    /**
     * curveType, experimentType and dataKind are plain int codes that are stored and notified
     * unchanged. Their meanings come from the callers.
     */
    @Bindable
    public int getCurveType() {
        return curveType;
    }

    public void setCurveType(int curveType) {
        this.curveType = curveType;
        this.notifyPropertyChanged(BR.curveType);
    }

    @Bindable
    public int getExperimentType() {
        return experimentType;
    }

    public void setExperimentType(int experimentType) {
        this.experimentType = experimentType;
        this.notifyPropertyChanged(BR.experimentType);
    }

    @Bindable
    public int getDataKind() {
        return dataKind;
    }

    public void setDataKind(int dataKind) {
        this.dataKind = dataKind;
        this.notifyPropertyChanged(BR.dataKind);
    }

    /**
     * allele1 and allele2 each have a Ct value and a fluorescence value, all kept as display
     * strings. The row does no parsing or checking of them.
     */
    @Bindable
    public String getAllele1() {
        return allele1;
    }

    public void setAllele1(String allele1) {
        this.allele1 = allele1;
        this.notifyPropertyChanged(BR.allele1);
    }

    @Bindable
    public String getAllele2() {
        return allele2;
    }

    public void setAllele2(String allele2) {
        this.allele2 = allele2;
        this.notifyPropertyChanged(BR.allele2);
    }

    @Bindable
    public String getAllele1CTValue() {
        return allele1CTValue;
    }

    public void setAllele1CTValue(String allele1CTValue) {
        this.allele1CTValue = allele1CTValue;
        this.notifyPropertyChanged(BR.allele1CTValue);
    }

    @Bindable
    public String getAllele2CTValue() {
        return allele2CTValue;
    }

    public void setAllele2CTValue(String allele2CTValue) {
        this.allele2CTValue = allele2CTValue;
        this.notifyPropertyChanged(BR.allele2CTValue);
    }

    @Bindable
    public String getAllele1Fluorescence() {
        return allele1Fluorescence;
    }

    public void setAllele1Fluorescence(String allele1Fluorescence) {
        this.allele1Fluorescence = allele1Fluorescence;
        this.notifyPropertyChanged(BR.allele1Fluorescence);
    }

    @Bindable
    public String getAllele2Fluorescence() {
        return allele2Fluorescence;
    }

    public void setAllele2Fluorescence(String allele2Fluorescence) {
        this.allele2Fluorescence = allele2Fluorescence;
        this.notifyPropertyChanged(BR.allele2Fluorescence);
    }

    /**
     * call and method are stored as given and notified for binding, like the allele fields above.
     */
    @Bindable
    public String getCall() {
        return call;
    }

    public void setCall(String call) {
        this.call = call;
        this.notifyPropertyChanged(BR.call);
    }

    @Bindable
    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
        this.notifyPropertyChanged(BR.method);
    }

    public String getConclusion() {
        return conclusion;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    /**
     * Returns the list instance the row holds, not a copy. Adding to or removing from it changes
     * this row directly and sends no notification.
     */
    @Bindable
    public List<AnalysisTableTmDerItem> getAnalysisTableTmDerItemList() {
        return analysisTableTmDerItemList;
    }

    /**
     * Replaces the list reference without notifying. Views already bound to the old list keep it
     * until they are rebound.
     */
    public void setAnalysisTableTmDerItemList(List<AnalysisTableTmDerItem> analysisTableTmDerItemList) {
        this.analysisTableTmDerItemList = analysisTableTmDerItemList;
    }

}
