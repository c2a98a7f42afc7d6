/*
 * Wraps one Assay for the melt-curve negative editor, keeping the original and a clone taken in
 * the constructor. The name getters read the original, while the alias text, the quality and
 * positive temperature text and the selected flag live only in this object and notify their BR
 * properties. isChanged and save look only at positive and quality temperature on the clone
 * compared with the original, so edits count only when made on getEditAssay(). The text fields
 * here are never copied into the clone.
 */
package com.zalmelix.module_app.viewModel.experiment.experimentAnalysis;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.viewModel.experiment.common.Assay;

import java.util.Objects;

/**
 * 阴性检测项目模型。
 */
public class NegativeMeltAssayModel extends BaseObservable {
    /**
     * 目标名称。
     */
    private String targetName;

    /**
     * 检测名称。
     */
    private String assayName;

    /**
     * 染料名称。
     */
    private String dyeName;

    /**
     * 构造函数。
     * @param assay 检测项目。
     */
    public NegativeMeltAssayModel(Assay assay) {
        // A null assay or a failing clone is swallowed, leaving editAssay null; with a null
        // argument the name getters return empty strings.
        try {
            this.assay = assay;
            this.editAssay = this.assay.clone();
        }
        catch (Exception ignored) {

        }
    }

    /**
     * 检测项目。
     */
    private Assay assay;

    /**
     * 编辑后检测项目。
     */
    private Assay editAssay;

    private boolean itemSelected;

    @Bindable
    public boolean getItemSelected() {
        return itemSelected;
    }

    public void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
        notifyPropertyChanged(BR.itemSelected);
    }

    @Bindable
    public String getTargetName() {
        if(this.assay != null) {
            targetName = this.assay.getName();
        }
        else {
            targetName = "";
        }

        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    @Bindable
    public String getAssayName() {
        if(this.assay != null) {
            assayName = this.assay.getName();
        }
        else {
            assayName = "";
        }

        return assayName;
    }

    public void setAssayName(String assayName) {
        this.assayName = assayName;
    }

    @Bindable
    public String getDyeName() {
        if(this.assay != null) {
            dyeName = this.assay.getDye().getName();
        }
        else {
            dyeName = "";
        }

        return dyeName;
    }

    public void setDyeName(String dyeName) {
        this.dyeName = dyeName;
    }

    /**
     * These are separate from the Assay's own quality and positive temperatures: setting them does
     * not touch the clone.
     */
    private String meltAlias;
    private String qualityTemp;
    private String positiveTemp;

    @Bindable
    public String getMeltAlias() {
        return meltAlias;
    }

    public void setMeltAlias(String meltAlias) {
        this.meltAlias = meltAlias;

        notifyPropertyChanged(BR.meltAlias);
    }

    @Bindable
    public String getQualityTemp() {
        return qualityTemp;
    }

    public void setQualityTemp(String qualityTemp) {
        this.qualityTemp = qualityTemp;
        notifyPropertyChanged(BR.qualityTemp);
    }

    @Bindable
    public String getPositiveTemp() {
        return positiveTemp;
    }

    public void setPositiveTemp(String positiveTemp) {
        this.positiveTemp = positiveTemp;
        notifyPropertyChanged(BR.positiveTemp);
    }

    public boolean isChanged() {
        // Objects.equals treats two nulls as equal, so an unset temperature on both sides counts
        // as unchanged.
        return !Objects.equals(this.assay.getPositiveTemp(), this.editAssay.getPositiveTemp()) ||
                !Objects.equals(this.assay.getQualityTemp(), this.editAssay.getQualityTemp());
    }

    /**
     * 保存。
     */
    public void save() {
        // Copies only the two temperatures that isChanged compares.
        this.assay.setPositiveTemp(this.editAssay.getPositiveTemp());
        this.assay.setQualityTemp(this.editAssay.getQualityTemp());
    }

    public Assay getAssay() {
        return this.assay;
    }

    /**
     * Exposes the clone for direct editing; its values are what isChanged compares and save
     * copies.
     */
    public Assay getEditAssay() {
        return this.editAssay;
    }
}
