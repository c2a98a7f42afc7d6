/*
 * Holds an editable copy of an SNP detector analysis setting for data binding. The constructor
 * clones the given setting, and the setters and clickKeep change only that clone. hasChanged
 * compares the clone with the original, and save copies the clone's fields back into the original.
 * Getters refresh their cached fields from the clone, and the detector-name and keep-manual-calls
 * setters notify the binding through the matching BR ids.
 */
package com.zalmelix.module_app.window.analysis;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.model.SnpDetectorAnalysisSetting;
import com.zalmelix.module_common.BR;
import com.zalmelix.module_common.utils.LogUtils;

public class SnpDetectorAnalysisSettingModel extends BaseObservable {

    private String detectorName;
    private boolean isKeepManualCalls;
    private SnpDetectorAnalysisSetting setting;
    private SnpDetectorAnalysisSetting editSetting;
    private String displayName;
    private int dataKind;


    public SnpDetectorAnalysisSettingModel(SnpDetectorAnalysisSetting setting) {
        // If clone throws, the exception is only logged and editSetting stays null.
        try {
            this.setting = setting;
            this.editSetting = setting.clone();
        } catch (Exception ex) {
            LogUtils.error(ex.getMessage());
        }
    }

    /**
     * Toggles from the cached flag, which getIsKeepManualCalls and setKeepManualCalls keep in step
     * with the clone.
     */
    public void clickKeep() {
        setKeepManualCalls(!this.isKeepManualCalls);
    }


    @Bindable
    public String getDisplayName() {
        // Built from the clone, not from the displayName field: detector D1 and tube T1 give "D1 -
        // T1".
        return String.format("%s - %s", editSetting.getDetectorName(), editSetting.getTubeName());
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Bindable
    public String getDetectorName() {
        detectorName = editSetting.getDetectorName();
        return detectorName;
    }

    public void setDetectorName(String detectorName) {
        this.detectorName = detectorName;
        notifyPropertyChanged(BR.detectorName);
    }

    @Bindable
    public boolean getIsKeepManualCalls() {
        isKeepManualCalls = editSetting.isKeepManualCalls();
        return isKeepManualCalls;
    }

    public void setKeepManualCalls(boolean keepManualCalls) {
        isKeepManualCalls = keepManualCalls;
        editSetting.setKeepManualCalls(keepManualCalls);
        notifyPropertyChanged(BR.isKeepManualCalls);
    }

    @Bindable
    public int getDataKind() {
        return dataKind;
    }

    public void setDataKind(int dataKind) {
        this.dataKind = dataKind;
        editSetting.setDataKind(dataKind);
    }

    public boolean hasChanged() {
        return !setting.areEqual(editSetting);
    }

    /**
     * Copies the seven edited fields, tube name through cycle index, from the clone into the
     * original object.
     */
    public void save() {
        setting.setTubeName(editSetting.getTubeName());
        setting.setDetectorName(editSetting.getDetectorName());
        setting.setKeepManualCalls(editSetting.isKeepManualCalls());
        setting.setDataKind(editSetting.getDataKind());
        setting.setxCtThreshold(editSetting.getxCtThreshold());
        setting.setyCtThreshold(editSetting.getyCtThreshold());
        setting.setCycleIndex(editSetting.getCycleIndex());
    }

}
