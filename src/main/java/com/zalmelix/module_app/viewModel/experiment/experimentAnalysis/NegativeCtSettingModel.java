/*
 * Edits a NegativeJudgementSetting through a clone, together with a list of per-assay
 * NegativeAssayModel rows. The bound default concentration, Ct, print-value and judgement getters
 * read the clone, and their setters write to it and fire a change notification. isChanged is true
 * if the setting's areEqual rejects the clone or if any row reports a change. save copies four
 * fields from the clone to the setting and then saves every row. The row list starts empty and is
 * filled through setSettingModels.
 */
package com.zalmelix.module_app.viewModel.experiment.experimentAnalysis;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.model.NegativeJudgementSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * 阴性Ct阈值设置模型。
 */
public class NegativeCtSettingModel extends BaseObservable {
    /**
     * 构造函数。
     * @param negativeCtSetting 阴性Ct阈值设置
     */
    public NegativeCtSettingModel(NegativeJudgementSetting negativeCtSetting) {
        // A null setting throws here, because clone is called on it directly.
        this.setting = negativeCtSetting;
        this.editSetting = this.setting.clone();

        // Starts empty, so isChanged and save cover only the setting until rows are supplied.
        this.settingModels = new ArrayList<>();
    }

    /**
     * 检测设置模型。
     */
    private List<NegativeAssayModel> settingModels;

    /**
     * 检测项目设置。
     */
    private NegativeJudgementSetting setting;

    /**
     * 编辑参数。
     */
    private NegativeJudgementSetting editSetting;

    /**
     * 获取检测项目设置模型。
     * @return 检测项目设置模型。
     */
    public List<NegativeAssayModel> getSettingModels() {
        return settingModels;
    }

    /**
     * 设置检测项目设置模型。
     * @param settingModels 检测项目设置模型表。
     */
    public void setSettingModels(List<NegativeAssayModel> settingModels) {
        this.settingModels = settingModels;
    }

    private String defaultReferenceConcentrationTxt;

    @Bindable
    public String getDefaultReferenceConcentrationTxt() {
        // Reads the clone, so the text follows the last valid edit, formatted by String.valueOf.
        return String.valueOf(editSetting.getReferenceConcentration());
    }

    /**
     * Unparseable text is ignored; valid text updates the clone and notifies, so "35" stores 35.0
     * and is read back as "35.0".
     */
    public void setDefaultReferenceConcentrationTxt(String txt) {
        Double concentration = null;
        try {
            concentration = Double.valueOf(txt);
        } catch (Exception ignored) {}
        if(concentration == null) return;
        editSetting.setReferenceConcentration(concentration);

        defaultReferenceConcentrationTxt = txt;
        notifyPropertyChanged(BR.defaultReferenceConcentrationTxt);
    }

    private String defaultReferenceCtTxt;

    @Bindable
    public String getDefaultReferenceCtTxt() {
        return String.valueOf(editSetting.getReferenceCt());
    }

    public void setDefaultReferenceCtTxt(String txt) {
        Double referenceCt = null;
        try {
            referenceCt = Double.valueOf(txt);
        } catch (Exception ignored) {}
        if(referenceCt == null) return;
        editSetting.setReferenceCt(referenceCt);

        defaultReferenceCtTxt = txt;
        notifyPropertyChanged(BR.defaultReferenceCtTxt);
    }

    private String defaultPrintReferenceValueTxt;

    @Bindable
    public String getDefaultPrintReferenceValueTxt() {
        return editSetting.getPrintReferenceValue();
    }

    /**
     * Unlike the numeric setters, this stores any text as given, including empty or null, with no
     * parsing.
     */
    public void setDefaultPrintReferenceValueTxt(String txt) {
        defaultPrintReferenceValueTxt = txt;
        editSetting.setPrintReferenceValue(txt);
        notifyPropertyChanged(BR.defaultPrintReferenceValueTxt);
    }

    /**
     * 默认阴性判定方式。
     */
    private int defaultJudgement;

    @Bindable
    public int getDefaultJudgement() {
        return editSetting.getJudgement();
    }

    /**
     * The field keeps a copy, but the bound getter reads the judgement from the clone.
     */
    public void setDefaultJudgement(int judgement) {
        this.defaultJudgement = judgement;
        editSetting.setJudgement(judgement);
        notifyPropertyChanged(BR.defaultJudgement);
    }

    /**
     * 是否更改。
     * @return 阴性Ct阈值设置是否已经更改。
     */
    public boolean isChanged() {
        // Checks the setting itself first and returns before walking the rows.
        if(!this.setting.areEqual(this.editSetting)) {
            return true;
        }

        // Stops at the first row that reports a change.
        for(NegativeAssayModel model : this.settingModels) {
            if(model.isChanged()) {
                return true;
            }
        }

        return false;
    }

    /**
     * 保存。
     */
    public void save() {
        // Only judgement, Ct, print value and concentration are written back from the clone.
        this.setting.setJudgement(this.editSetting.getJudgement());
        this.setting.setReferenceCt(this.editSetting.getReferenceCt());
        this.setting.setPrintReferenceValue(this.editSetting.getPrintReferenceValue());
        this.setting.setReferenceConcentration(this.editSetting.getReferenceConcentration());

        // Each row then copies its own clone's four fields into its original Assay.
        for(NegativeAssayModel model : this.settingModels) {
            model.save();
        }
    }
}
