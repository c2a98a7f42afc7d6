/*
 * Edits a melt analysis setting on a clone: the used stage, the derivative method, and an
 * advanced-fitting switch. It also wraps each assay setting in a MeltAssayAnalysisSettingModel,
 * numbered from 1. The switch is stored as the used flag of the clone's first assay setting.
 * acceptChange pushes the switch into every assay model, commits each one, and then writes the
 * stage index and derivative key into the original. isChanged checks the switch, the stage, the
 * key and each assay model.
 */
package com.zalmelix.module_app.window.analysis;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.model.MeltAnalysisSetting;
import com.zalmelix.module_app.model.MeltAssayAnalysisSetting;

import java.util.ArrayList;
import java.util.List;

public class MeltSettingModel extends BaseObservable {

    private MeltAnalysisSetting setting;
    private MeltAnalysisSetting editSetting;

    public MeltSettingModel(MeltAnalysisSetting meltSetting) {
        this.setting = meltSetting;
        this.editSetting = meltSetting.clone();
        usedStageIndex = meltSetting.getUsedStageIndex();
        derivativeKey = meltSetting.getDerivativeMethodKey();
        // The switch starts from the first assay setting's used flag; with no assay settings it
        // stays false.
        if (editSetting.getAssaySettings() != null && editSetting.getAssaySettings().size() > 0) {
            useAdvancedFitting = editSetting.getAssaySettings().get(0).isUsed();
        }

        settingModels = new ArrayList<>();
        int i = 1;
        // Iterates the original's assay settings, and each model makes its own clone.
        for (MeltAssayAnalysisSetting setTemp : meltSetting.getAssaySettings()) {
            MeltAssayAnalysisSettingModel model = new MeltAssayAnalysisSettingModel(setTemp);
            model.setIndex(i++);
            settingModels.add(model);
        }
    }

    public void clickFitting(){
        setUseAdvancedFitting(!useAdvancedFitting);
    }

    /**
     * Resets the switch and, through each model's text setters, every assay's parameters, so each
     * value is parsed and notified as if it had been typed.
     */
    public void defaultSetting(){
        this.setUseAdvancedFitting(false);
        for (MeltAssayAnalysisSettingModel model:settingModels){
            model.setUsed(false);
            model.setMaxTemText("-1.0");
            model.setMinTemText("-1.0");
            model.setMaxWidthText("2");
            model.setMinWidthText("0.5");
            model.setMinTmText("-1.0");
            model.setPeakSpaceText("3");
            model.setPeakCloseFactorText("0.97");
        }
    }

    public int getUsedStageIndex() {
        usedStageIndex = this.editSetting.getUsedStageIndex();
        return usedStageIndex;
    }

    public void setUsedStageIndex(int usedStageIndex) {
        // Narrowed to short, so values outside -32768 to 32767 wrap; for example, 32768 is stored
        // as -32768.
        this.editSetting.setUsedStageIndex((short) usedStageIndex);
        this.usedStageIndex = usedStageIndex;
    }

    public int getDerivativeKey() {
        derivativeKey = this.editSetting.getDerivativeMethodKey();
        return derivativeKey;
    }

    public void setDerivativeKey(int derivativeKey) {
        this.editSetting.setDerivativeMethodKey((short) derivativeKey);
        this.derivativeKey = derivativeKey;
    }

    private int usedStageIndex;
    private int derivativeKey;

    private boolean useAdvancedFitting;

    @Bindable
    public boolean getUseAdvancedFitting() {
        // Returns the field rather than the clone's flag; setUseAdvancedFitting updates both.
        return useAdvancedFitting;
    }

    public void setUseAdvancedFitting(boolean useAdvancedFitting) {
        // With no assay settings, only the field changes, and isChanged then cannot see the
        // switch.
        if (this.editSetting.getAssaySettings() != null && this.editSetting.getAssaySettings().size() > 0) {
            this.editSetting.getAssaySettings().get(0).setUsed(useAdvancedFitting);
        }
        this.useAdvancedFitting = useAdvancedFitting;
        notifyPropertyChanged(BR.useAdvancedFitting);
    }

    private List<MeltAssayAnalysisSettingModel> settingModels;

    public List<MeltAssayAnalysisSettingModel> getSettingModels() {
        return settingModels;
    }

    public boolean isChanged() {
        if (this.editSetting.getAssaySettings() != null && this.editSetting.getAssaySettings().size() > 0) {
            // Only the first assay setting's used flag stands for the switch.
            if (setting.getAssaySettings().get(0).isUsed() != this.editSetting.getAssaySettings().get(0).isUsed()) return true;
        }
        if (this.editSetting.getUsedStageIndex() != setting.getUsedStageIndex()) return true;
        if (this.editSetting.getDerivativeMethodKey() != setting.getDerivativeMethodKey()) return true;
        for (MeltAssayAnalysisSettingModel setTemp : settingModels) {
            if (setTemp.isChanged()) return true;
        }
        return false;
    }

    public void acceptChange() {
        // Each assay model receives the switch as its used flag before it commits, so all assays
        // end up with the same value.
        boolean isUsed = this.useAdvancedFitting;
        for (MeltAssayAnalysisSettingModel setTemp : settingModels) {
            setTemp.setUsed(isUsed);
            setTemp.acceptChange();
        }


        // Writes the cached fields, which hold the last value set by the constructor, a setter, or
        // a getter read.
        setting.setUsedStageIndex((short) usedStageIndex);
        setting.setDerivativeMethodKey((short) derivativeKey);
    }

}
