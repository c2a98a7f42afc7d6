/*
 * Bindable view state for an analysis settings screen: it holds the Ct, standard, SNP and melt
 * setting models, a menuType value and one visibility flag per setting group. The setters for
 * menuType and the four show flags call notifyPropertyChanged with the BR id generated from the
 * matching @Bindable getter, so bound layouts refresh. The setting-model setters and
 * settingChanged do not notify, so a bound view is not told when they change.
 */
package com.zalmelix.module_app.viewModel.experiment.experimentAnalysis;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.window.analysis.CtAnalysisSettingModel;
import com.zalmelix.module_app.window.analysis.MeltSettingModel;
import com.zalmelix.module_app.window.analysis.SnpSettingModel;
import com.zalmelix.module_app.window.analysis.StandardSettingModel;

public class AnalysisSettingModel extends BaseObservable {

    private int menuType;
    private CtAnalysisSettingModel ctAnalysisSettingModel;

    private StandardSettingModel standardSettingModel;

    private SnpSettingModel snpSettingModel;

    private MeltSettingModel meltSettingModel;

    private boolean showCtSetting;
    private boolean showMeltSetting;
    private boolean showSnpSetting;
    private boolean showStdSetting;
    private boolean settingChanged;


    public boolean isSettingChanged() {
        return settingChanged;
    }

    public void setSettingChanged(boolean settingChanged) {
        this.settingChanged = settingChanged;
    }

    @Bindable
    public int getMenuType() {
        return menuType;
    }

    /**
     * Notifies BR.menuType so layouts bound to getMenuType re-read the value; assigning the field
     * without this call would leave the view showing the old value.
     */
    public void setMenuType(int menuType) {
        this.menuType = menuType;
        notifyPropertyChanged(BR.menuType);
    }

    public CtAnalysisSettingModel getCtAnalysisSettingModel() {
        return ctAnalysisSettingModel;
    }

    /**
     * Replaces the reference without notifying observers, so a binding that reads through this
     * model does not learn of the new object from this call.
     */
    public void setCtAnalysisSettingModel(CtAnalysisSettingModel ctAnalysisSettingModel) {
        this.ctAnalysisSettingModel = ctAnalysisSettingModel;
    }

    public StandardSettingModel getStandardSettingModel() {
        return standardSettingModel;
    }

    public void setStandardSettingModel(StandardSettingModel standardSettingModel) {
        this.standardSettingModel = standardSettingModel;
    }

    public SnpSettingModel getSnpSettingModel() {
        return snpSettingModel;
    }

    public void setSnpSettingModel(SnpSettingModel snpSettingModel) {
        this.snpSettingModel = snpSettingModel;
    }

    public MeltSettingModel getMeltSettingModel() {
        return meltSettingModel;
    }

    public void setMeltSettingModel(MeltSettingModel meltSettingModel) {
        this.meltSettingModel = meltSettingModel;
    }

    /**
     * Named get rather than is; the data binding processor derives the showCtSetting property and
     * its BR id from this getter, and the setter below relies on that id.
     */
    @Bindable
    public boolean getShowCtSetting() {
        return showCtSetting;
    }

    public void setShowCtSetting(boolean showCtSetting) {
        this.showCtSetting = showCtSetting;
        notifyPropertyChanged(BR.showCtSetting);
    }

    @Bindable
    public boolean getShowStdSetting() {
        return showStdSetting;
    }

    public void setShowStdSetting(boolean showStdSetting) {
        this.showStdSetting = showStdSetting;
        notifyPropertyChanged(BR.showStdSetting);
    }

    @Bindable
    public boolean getShowMeltSetting() {
        return showMeltSetting;
    }

    public void setShowMeltSetting(boolean showMeltSetting) {
        this.showMeltSetting = showMeltSetting;
        notifyPropertyChanged(BR.showMeltSetting);
    }

    @Bindable
    public boolean getShowSnpSetting() {
        return showSnpSetting;
    }

    /**
     * Same pattern as the other show flags: store the value, then notify with its BR id so any
     * view bound to the flag can toggle its visibility.
     */
    public void setShowSnpSetting(boolean showSnpSetting) {
        this.showSnpSetting = showSnpSetting;
        notifyPropertyChanged(BR.showSnpSetting);
    }
}
