/*
 * Buffers edits to a standard curve setting for data binding. updateSetting sets the original and
 * a clone together, the used-imported-setting flag is edited on the clone, and acceptChange copies
 * that one flag back. isChanged reports a change whenever an import was clicked, and otherwise
 * compares the clone with the original.
 */
package com.zalmelix.module_app.window.analysis;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.model.StandardCurveSetting;
import com.zalmelix.module_common.BR;

public class StandardSettingModel extends BaseObservable {

    private StandardCurveSetting setting;
    private StandardCurveSetting editSetting;
    private boolean isUsedImportedSetting;
    private String experimentName;
    private String fileName;

    private boolean isImport;

    public StandardSettingModel(StandardCurveSetting setting) {
        updateSetting(setting);
    }

    /**
     * Replaces both the original and its clone but leaves isImport as it was, so a pending import
     * still counts as a change.
     */
    public void updateSetting(StandardCurveSetting setting) {
        this.setting = setting;
        this.editSetting = setting.clone();
    }

    /**
     * Marks an import even when isUsed equals the current flag, so isChanged returns true until
     * setImport(false) is called.
     */
    public void clickImport(boolean isUsed) {
        setUsedImportedSetting(isUsed);
        isImport = true;
    }

    @Bindable
    public boolean getIsUsedImportedSetting() {
        isUsedImportedSetting = editSetting.isUsedImportedSetting();
        return isUsedImportedSetting;
    }

    public void setUsedImportedSetting(boolean usedImportedSetting) {
        isUsedImportedSetting = usedImportedSetting;
        editSetting.setUsedImportedSetting(usedImportedSetting);
        notifyPropertyChanged(BR.isUsedImportedSetting);
    }


    public boolean isImport() {
        return isImport;
    }

    public void setImport(boolean anImport) {
        isImport = anImport;
    }

    public boolean isChanged()
    {
        if(isImport)
        {
            return true;
        }

        return hasChanged();
    }

    public boolean hasChanged()
    {
        return !setting.areEqual(editSetting);
    }

    public void acceptChange()
    {
        setting.setUsedImportedSetting(editSetting.isUsedImportedSetting());
    }

    @Bindable
    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
        notifyPropertyChanged(BR.fileName);
    }

}
