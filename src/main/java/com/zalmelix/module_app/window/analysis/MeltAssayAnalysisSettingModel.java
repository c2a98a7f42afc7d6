/*
 * Edits one melt assay's peak-detection parameters on a clone of the given setting. Each parameter
 * is exposed to data binding as text. The getter formats the clone's double, and the setter parses
 * the entered string, writes the clone only on success, and notifies its own binding property. The
 * plain double getters and setters work on separate fields and touch neither setting. acceptChange
 * copies the used flag and the seven parameters back into the original, and isChanged compares the
 * original with the clone.
 */
package com.zalmelix.module_app.window.analysis;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.model.MeltAssayAnalysisSetting;
import com.zalmelix.module_common.utils.LogUtils;

public class MeltAssayAnalysisSettingModel extends BaseObservable {
    /**
     * Changed only through setUsed, which MeltSettingModel calls with its advanced-fitting flag or
     * with false.
     */
    private boolean used;
    /**
     * 1-based position assigned by MeltSettingModel.
     */
    private int index;
    private String displayName;

    @Bindable
    public String getDisplayName() {
        // Rebuilt on every read as the assay name, a spaced hyphen, then the dye name, so a value
        // given to setDisplayName is overwritten at the next read.
        displayName = String.format("%s - %s", editSetting.getAssay().getName(), editSetting.getAssay().getDye().getName());
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    private double minTm;
    private double maxWidth;
    private double minWidth;
    private double minTem;
    private double maxTem;
    private double peakSpace;
    private double peakCloseFactor;

    /**
     * The original setting, changed only by acceptChange.
     */
    private MeltAssayAnalysisSetting setting;
    /**
     * Clone that the text setters and setUsed write.
     */
    private MeltAssayAnalysisSetting editSetting;

    @Bindable
    public String getMinTmText() {
        // Concatenating with an empty string yields Double.toString text, so a stored 2 shows as
        // 2.0 and -1 shows as -1.0.
        minTmText = editSetting.getMinTm() + "";
        return minTmText;
    }
    public void setMinTmText(String minTmText) {
        Double d = null;
        try {
            // Double.valueOf ignores leading and trailing whitespace and accepts forms such as
            // 1e2; null or unparsable text is caught and leaves the clone as it was.
            d = Double.valueOf(minTmText);
        }catch (Exception ignored){
        }
        if (d==null)
            return;
        this.minTmText = minTmText;
        this.editSetting.setMinTm(d);
        // The property is notified only when the clone has actually been written.
        notifyPropertyChanged(BR.minTmText);
    }
    private String minTmText;

    @Bindable
    public String getMaxWidthText() {
        maxWidthText = (editSetting.getMaxWidth() + "");
        return maxWidthText;
    }

    public void setMaxWidthText(String maxWidthText) {
        Double d = null;
        try {
            d = Double.valueOf(maxWidthText);
        }catch (Exception ignored){
        }
        if (d==null)
            return;
        this.maxWidthText = maxWidthText;
        // Follows the same parse-then-write rule; rejected text leaves the clone's max width
        // unchanged.
        this.editSetting.setMaxWidth(d);
        notifyPropertyChanged(BR.maxWidthText);
    }

    @Bindable
    public String getMinWidthText() {
        minWidthText = editSetting.getMinWidth() + "";
        return minWidthText;
    }

    public void setMinWidthText(String minWidthText) {
        Double d = null;
        try {
            d = Double.valueOf(minWidthText);
        }catch (Exception ignored){
        }
        if (d==null)
            return;
        this.minWidthText = minWidthText;
        // Stores the parsed min width in the clone; MeltSettingModel.defaultSetting passes 0.5
        // here.
        this.editSetting.setMinWidth(d);
        notifyPropertyChanged(BR.minWidthText);
    }

    @Bindable
    public String getMinTemText() {
        minTemText = editSetting.getMinTem() + "";
        return minTemText;
    }
    public void setMinTemText(String minTemText) {
        Double d = null;
        try {
            d = Double.valueOf(minTemText);
        }catch (Exception ignored){
        }
        if (d==null)
            return;
        this.minTemText = minTemText;
        // Stores the parsed minimum temperature; the default written by MeltSettingModel is -1.0.
        this.editSetting.setMinTem(d);
        notifyPropertyChanged(BR.minTemText);
    }

    @Bindable
    public String getMaxTemText() {
        maxTemText = editSetting.getMaxTem() + "";
        return maxTemText;
    }

    public void setMaxTemText(String maxTemText) {
        Double d = null;
        try {
            d = Double.valueOf(maxTemText);
        }catch (Exception ignored){
        }
        if (d==null)
            return;
        this.maxTemText = maxTemText;
        // Stores the parsed maximum temperature; the default written by MeltSettingModel is -1.0.
        this.editSetting.setMaxTem(d);
        notifyPropertyChanged(BR.maxTemText);
    }
    @Bindable
    public String getPeakSpaceText() {
        peakSpaceText = editSetting.getPeakSpace() + "";
        return peakSpaceText;
    }
    public void setPeakSpaceText(String peakSpaceText) {
        Double d = null;
        try {
            d = Double.valueOf(peakSpaceText);
        }catch (Exception ignored){
        }
        if (d==null)
            return;
        this.peakSpaceText = peakSpaceText;
        // Stores the parsed peak space; the default text 3 is stored as 3.0 and shown as 3.0.
        this.editSetting.setPeakSpace(d);
        notifyPropertyChanged(BR.peakSpaceText);
    }

    @Bindable
    public String getPeakCloseFactorText() {
        peakCloseFactorText = editSetting.getPeakCloseFactor() + "";
        return peakCloseFactorText;
    }
    public void setPeakCloseFactorText(String peakCloseFactorText) {
        Double d = null;
        try {
            d = Double.valueOf(peakCloseFactorText);
        }catch (Exception ignored){
        }
        if (d==null)
            return;
        this.peakCloseFactorText = peakCloseFactorText;
        // Stores the parsed peak close factor; the default written by MeltSettingModel is 0.97.
        this.editSetting.setPeakCloseFactor(d);
        notifyPropertyChanged(BR.peakCloseFactorText);
    }

    private String maxTemText;
    private String peakSpaceText;
    private String minTemText;
    private String minWidthText;
    private String maxWidthText;
    private String peakCloseFactorText;

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        // Writing the clone lets isChanged see the new flag, and acceptChange then copies it into
        // the original.
        this.used = used;
        this.editSetting.setUsed(used);
    }

    public double getMinTm() {
        return minTm;
    }

    public void setMinTm(double minTm) {
        this.minTm = minTm;
    }

    public double getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(double maxWidth) {
        this.maxWidth = maxWidth;
    }

    public double getMinWidth() {
        return minWidth;
    }

    public void setMinWidth(double minWidth) {
        this.minWidth = minWidth;
    }

    public double getMinTem() {
        return minTem;
    }

    public void setMinTem(double minTem) {
        this.minTem = minTem;
    }

    public double getMaxTem() {
        return maxTem;
    }

    public void setMaxTem(double maxTem) {
        this.maxTem = maxTem;
    }

    public double getPeakSpace() {
        return peakSpace;
    }

    public void setPeakSpace(double peakSpace) {
        this.peakSpace = peakSpace;
    }

    public double getPeakCloseFactor() {
        return peakCloseFactor;
    }

    public void setPeakCloseFactor(double peakCloseFactor) {
        this.peakCloseFactor = peakCloseFactor;
    }

    public boolean isChanged() {
        // MeltAssayAnalysisSetting.areEqual, applied to the original and the clone, decides the
        // result.
        return !setting.areEqual(editSetting);
    }

    public void acceptChange(){
        // Copies the used flag and the seven numeric parameters from the clone; nothing else is
        // written to the original.
        this.setting.setUsed(editSetting.isUsed());
        this.setting.setMinTm(editSetting.getMinTm());
        this.setting.setMaxWidth(editSetting.getMaxWidth());
        this.setting.setMinWidth(editSetting.getMinWidth());
        this.setting.setPeakCloseFactor(editSetting.getPeakCloseFactor());
        this.setting.setPeakSpace(editSetting.getPeakSpace());
        this.setting.setMinTem(editSetting.getMinTem());
        this.setting.setMaxTem(editSetting.getMaxTem());
    }

    public MeltAssayAnalysisSettingModel(MeltAssayAnalysisSetting meltAssaySetting) {
        try {
            this.setting = meltAssaySetting;
            // If cloning throws, the message is logged and editSetting stays null.
            this.editSetting = meltAssaySetting.clone();
        } catch (Exception ex) {
            LogUtils.error(ex.getMessage());
        }
    }
}
