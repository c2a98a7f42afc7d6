/*
 * Edits one assay's CT settings on a clone of the given assay setting: the threshold, the
 * automatic threshold and baseline flags, and the baseline start and end. The text setters parse
 * the entered string, write the clone only when parsing succeeds, and then notify data binding.
 * The getters read the clone. save copies the edited values into the original and applies the
 * baseline choice to each of its well settings, while hasChanged compares the original with the
 * clone. The owning CtAnalysisSettingModel sets the index and channel name after construction.
 */
package com.zalmelix.module_app.window.analysis;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.model.CtAssayAnalysisSetting;
import com.zalmelix.module_app.model.WellBaselineSetting;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;

public class DetectorCtAnalysisSettingModel extends BaseObservable {

    /**
     * The original assay setting, written only by save; the constructor rounds its threshold.
     */
    private CtAssayAnalysisSetting setting;
    /**
     * Clone that the bound getters and setters read and write.
     */
    private CtAssayAnalysisSetting editSetting;
    private Experiment experiment;
    /**
     * 1-based position assigned by the owning model.
     */
    private int index;
    private String displayName;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getDetectorName() {
        return detectorName;
    }

    public void setDetectorName(String detectorName) {
        this.detectorName = detectorName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    private String channelName;
    private String detectorName;
    private byte channelIndex;
    private double threshold;
    private boolean automaticThreshold;
    private boolean automaticBaseline;
    private int baselineStart;
    private int baselineEnd;

    @Bindable
    public boolean isAutomaticThreshold() {
        // Reads the clone and refreshes the mirror field, so the returned flag is always the
        // working copy's.
        automaticThreshold = editSetting.isAutomaticThreshold();
        return automaticThreshold;
    }

    public void setAutomaticThreshold(boolean automaticThreshold) {
        this.automaticThreshold = automaticThreshold;
        editSetting.setAutomaticThreshold(automaticThreshold);

        notifyPropertyChanged(BR.automaticThreshold);
    }

    @Bindable
    public double getThreshold() {
        // Returns the clone's threshold, which setThresholdText changes.
        return editSetting.getThreshold();
    }

    public void setThreshold(double threshold) {
        this.threshold = threshold;
    }

    private String thresholdText;

    @Bindable
    public String getThresholdText() {
        // String.valueOf on a double gives text such as 12.0 for a value of 12.
        return String.valueOf(editSetting.getThreshold());
    }
    public void setThresholdText(String thresholdText) {
        // Parsing null or text such as abc throws and leaves d null, so the clone keeps its
        // previous threshold and no notification is sent; 1e3 parses to 1000.0.
        Double d = null;
        try {
            d = Double.valueOf(thresholdText);
        }catch (Exception ignored){
        }
        if (d==null)
            return;
        this.thresholdText = thresholdText;
        // The parsed value is unboxed into the clone; the entered text itself is kept only in
        // thresholdText.
        this.editSetting.setThreshold(d);
        notifyPropertyChanged(BR.thresholdText);
    }
    /**
     * Toggles the clone's current flag through the setter, so BR.automaticBaseline is notified.
     */
    public void clickAutoBaseLine(){
        setAutomaticBaseline(!editSetting.isAutomaticBaseline());
    }
    /**
     * Toggles the clone's automatic-threshold flag through its setter, which notifies the binding.
     */
    public void clickThreshold(){
        setAutomaticThreshold(!editSetting.isAutomaticThreshold());
    }


    @Bindable
    public boolean isAutomaticBaseline() {
        automaticBaseline = editSetting.isAutomaticBaseline();
        return automaticBaseline;
    }

    public void setAutomaticBaseline(boolean automaticBaseline) {
        this.automaticBaseline = automaticBaseline;
        editSetting.setAutomaticBaseline(automaticBaseline);
        notifyPropertyChanged(BR.automaticBaseline);
    }

    private String baselineStartText;

    @Bindable
    public String getBaselineStartText() {
        return String.valueOf(editSetting.getBaselineStart());
    }

    public void setBaselineStartText(String baselineStartText) {
        Integer d = null;
        try {
            // Integer.valueOf rejects decimals, so 3.5 or an empty string leaves the baseline
            // start unchanged, while 3 stores 3.
            d = Integer.valueOf(baselineStartText);
        }catch (Exception ignored){
        }
        if (d==null)
            return;
        this.baselineStartText = baselineStartText;
        this.editSetting.setBaselineStart(d);
        notifyPropertyChanged(BR.baselineStartText);
    }

    private String baselineEndText;

    @Bindable
    public String getBaselineEndText() {
        return String.valueOf(editSetting.getBaselineEnd());
    }

    public void setBaselineEndText(String baselineEndText) {
        Integer d = null;
        try {
            // Follows the same parse rule as the baseline start; only whole numbers change the
            // clone's baseline end.
            d = Integer.valueOf(baselineEndText);
        }catch (Exception ignored){
        }
        if (d==null)
            return;
        this.baselineEndText = baselineEndText;
        this.editSetting.setBaselineEnd(d);
        notifyPropertyChanged(BR.baselineEndText);
    }

    public int getBaselineStart() {
        return baselineStart;
    }

    public void setBaselineStart(int baselineStart) {
        this.baselineStart = baselineStart;
    }

    public int getBaselineEnd() {
        return baselineEnd;
    }

    public void setBaselineEnd(int baselineEnd) {
        this.baselineEnd = baselineEnd;
    }
    public String getDyeName() {
        // Follows the clone's assay to its dye; if either one is null, this throws a
        // NullPointerException.
        return editSetting.getAssay().getDye().getName();
    }

    public void setDyeName(String dyeName) {
        this.dyeName = dyeName;
    }

    private String dyeName;

    public DetectorCtAnalysisSettingModel(Experiment experiment, CtAssayAnalysisSetting ctAssaySetting) {
        try {
            this.experiment = experiment;
            // The original's threshold is rounded to the nearest whole value before cloning, so
            // both copies start equal; for example, 12.6 becomes 13 and 12.4 becomes 12.
            ctAssaySetting.setThreshold(Math.round(ctAssaySetting.getThreshold()));
            this.setting = ctAssaySetting;
            this.editSetting = ctAssaySetting.clone();
        } catch (Exception ex) {
        }
    }

    public byte getChannelIndex() {
        // Read from the clone; CtAnalysisSettingModel uses it to build the F-prefixed channel
        // name.
        return editSetting.getChannelIndex();
    }

    public void setChannelIndex(byte channelIndex) {
        this.channelIndex = channelIndex;
    }

    public boolean hasChanged() {
        // CtAssayAnalysisSetting.areEqual, applied to the original and the clone, decides the
        // result.
        return !setting.areEqual(editSetting);
    }

    public void save() {
        // Copies five values into the original: the threshold, both automatic flags, and the
        // baseline start and end.
        this.setting.setThreshold(editSetting.getThreshold());
        this.setting.setAutomaticBaseline(editSetting.isAutomaticBaseline());
        this.setting.setAutomaticThreshold(editSetting.isAutomaticThreshold());
        this.setting.setBaselineStart(editSetting.getBaselineStart());
        this.setting.setBaselineEnd(editSetting.getBaselineEnd());
        // Every well of the original receives the clone's automatic-baseline flag and baseline
        // range, replacing its own values; the threshold flag is not applied to wells.
        for (WellBaselineSetting setTemp : this.setting.getWellSettings()) {
            setTemp.setAutomaticBaseline(editSetting.isAutomaticBaseline());
            setTemp.setBaselineStart(editSetting.getBaselineStart());
            setTemp.setBaselineEnd(editSetting.getBaselineEnd());
        }
    }
}
