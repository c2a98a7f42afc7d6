/*
 * Holds the bindable state of the About page: the tab selector, memory figures, device identity
 * strings, language type and run time. Each setter stores its value and fires the matching BR id
 * so bound views refresh, and each getter is marked @Bindable. onLoad sets the tab selector
 * without notifying.
 */
package com.zalmelix.module_app.viewModel.setting.about;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;

public class AboutModel extends BaseObservable {
    /**
     * Tab selector: AboutViewModel writes 0 from clickDevice and 1 from clickInfo.
     */
    private int userSetType;

    private String totalMemory;
    private String availableMemory;
    /**
     * Starts at 0 until initSource writes the used-memory percentage.
     */
    private int percent = 0;
    private String memoryMark;
    private String softWare;
    private String serialNo;
    private String androidVer;
    private String softVer;
    private String copyRight;
    /**
     * Set from LanguageUtils.getLocaleType so bound views can vary with the locale.
     */
    private int languageType;

    /**
     * Run time already formatted from hour and minute strings by AboutViewModel.
     */
    private String runTimeStr;

    public void onLoad()
    {
        userSetType = 1;
    }

    @Bindable
    public int getUserSetType() {
        return userSetType;
    }

    public void setUserSetType(int userSetType) {
        this.userSetType = userSetType;
        notifyPropertyChanged(BR.userSetType);
    }

    @Bindable
    public String getTotalMemory() {
        return totalMemory;
    }

    public void setTotalMemory(String totalMemory) {
        this.totalMemory = totalMemory;
        notifyPropertyChanged(BR.totalMemory);
    }

    @Bindable
    public String getAvailableMemory() {
        return availableMemory;
    }

    public void setAvailableMemory(String availableMemory) {
        this.availableMemory = availableMemory;
        notifyPropertyChanged(BR.availableMemory);
    }

    @Bindable
    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
        notifyPropertyChanged(BR.percent);
    }

    @Bindable
    public String getMemoryMark() {
        return memoryMark;
    }

    public void setMemoryMark(String memoryMark) {
        this.memoryMark = memoryMark;
        notifyPropertyChanged(BR.memoryMark);
    }

    @Bindable
    public String getSoftWare() {
        return softWare;
    }

    public void setSoftWare(String softWare) {
        this.softWare = softWare;
        notifyPropertyChanged(BR.softWare);
    }

    @Bindable
    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
        notifyPropertyChanged(BR.serialNo);
    }

    @Bindable
    public String getAndroidVer() {
        return androidVer;
    }

    public void setAndroidVer(String androidVer) {
        this.androidVer = androidVer;
        notifyPropertyChanged(BR.androidVer);
    }

    @Bindable
    public String getSoftVer() {
        return softVer;
    }

    public void setSoftVer(String softVer) {
        this.softVer = softVer;
        notifyPropertyChanged(BR.softVer);
    }

    @Bindable
    public String getCopyRight() {
        return copyRight;
    }

    public void setCopyRight(String copyRight) {
        this.copyRight = copyRight;
        notifyPropertyChanged(BR.copyRight);
    }

    @Bindable
    public int getLanguageType() {
        return languageType;
    }

    public void setLanguageType(int languageType) {
        this.languageType = languageType;
        notifyPropertyChanged(BR.languageType);
    }

    @Bindable
    public String getRunTimeStr() {
        return runTimeStr;
    }

    public void setRunTimeStr(String runTimeStr) {
        this.runTimeStr = runTimeStr;
        notifyPropertyChanged(BR.runTimeStr);
    }
}
