/*
 * Holds the SNP analysis edit state as one SnpDetectorAnalysisSettingModel per detector setting
 * plus one shared data kind. The constructor seeds the shared kind from the first detector.
 * setDataKind pushes a new kind into every detector model. isChanged and acceptChange fan out over
 * those models, so a save commits every detector together.
 */
package com.zalmelix.module_app.window.analysis;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.model.SnpAnalysisSetting;
import com.zalmelix.module_app.model.SnpDetectorAnalysisSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * Edit buffer for a SnpAnalysisSetting: one model per detector, each editing its own copy. The
 * data kind (1 fluorescence, otherwise Ct) is chosen once for all detectors.
 */
public class SnpSettingModel extends BaseObservable {
    private final List<SnpDetectorAnalysisSettingModel> settingModels = new ArrayList<>();
    private int dataKind = 1;

    public SnpSettingModel(SnpAnalysisSetting snpSetting) {
        List<SnpDetectorAnalysisSetting> settings = snpSetting.getDetectorSettings();
        // With no detector settings, dataKind keeps its default of 1 and the list stays empty, so
        // isChanged returns false and acceptChange does nothing.
        if (!settings.isEmpty()) {
            dataKind = settings.get(0).getDataKind();
        }
        for (SnpDetectorAnalysisSetting setting : settings) {
            SnpDetectorAnalysisSettingModel model = new SnpDetectorAnalysisSettingModel(setting);
            // Each model first gets its own setting's kind, so a detector whose stored kind
            // differs from the first detector keeps it until setDataKind overwrites all of them.
            model.setDataKind(setting.getDataKind());
            settingModels.add(model);
        }
    }

    public List<SnpDetectorAnalysisSettingModel> getSettingModels() {
        return settingModels;
    }

    @Bindable
    public int getDataKind() {
        return dataKind;
    }

    public void setDataKind(int dataKind) {
        this.dataKind = dataKind;
        for (SnpDetectorAnalysisSettingModel model : settingModels) {
            model.setDataKind(dataKind);
        }
        notifyPropertyChanged(BR.dataKind);
    }

    /**
     * Switches between fluorescence (1) and Ct (2) data.
     */
    public void clickDataKind() {
        // Only 1 maps to 2; a kind of 2, or any other stored value, maps back to 1.
        setDataKind(dataKind == 1 ? 2 : 1);
    }

    public boolean isChanged() {
        for (SnpDetectorAnalysisSettingModel model : settingModels) {
            // Returns at the first detector that reports a change, so the result is true as soon
            // as any single detector differs.
            if (model.hasChanged()) return true;
        }
        return false;
    }

    public void acceptChange() {
        for (SnpDetectorAnalysisSettingModel model : settingModels) {
            model.save();
        }
    }
}
