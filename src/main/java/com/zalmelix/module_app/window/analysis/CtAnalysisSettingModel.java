/*
 * Edits a CT analysis setting through a cloned working copy. The constructor clones the given
 * setting and wraps each of its assay settings in a DetectorCtAnalysisSettingModel, numbered from
 * 1. The accessors for stages, step, algorithm name and S-curve fitting read and write only the
 * clone. The original therefore stays unchanged until acceptChange copies those four values back
 * and has every detector model save its own edits. hasChanged compares the original with the clone
 * and then asks each detector model.
 */
package com.zalmelix.module_app.window.analysis;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.model.CtAnalysisSetting;
import com.zalmelix.module_app.model.CtAssayAnalysisSetting;
import com.zalmelix.module_app.utils.ArrayHelper;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CtAnalysisSettingModel extends BaseObservable {

    /**
     * The setting passed in by the caller; only acceptChange writes to it.
     */
    private CtAnalysisSetting setting;
    /**
     * Working clone that every accessor below reads and writes.
     */
    private CtAnalysisSetting editSetting;
    /**
     * One model per assay setting, in the order getAssaySettings returns them.
     */
    private List<DetectorCtAnalysisSettingModel> detectorCtSettings;
    private Experiment experiment;

    /**
     * Gives the same result as hasChanged.
     */
    public boolean isChanged() {
        return hasChanged();
    }

    public int[] getUsedStages() {
        // Each getter reads the clone and refreshes its mirror field, so the value returned always
        // comes from the working copy.
        usedStages = this.editSetting.getUsedStages();
        return usedStages;
    }

    public void setUsedStages(int[] usedStages) {
        this.usedStages = usedStages;
        this.editSetting.setUsedStages(usedStages);
    }

    @Bindable
    public int getUsedStep() {
        usedStep = this.editSetting.getUsedStep();
        return usedStep;
    }

    public void setUsedStep(int usedStep) {
        this.usedStep = usedStep;
        this.editSetting.setUsedStep(usedStep);

        // Notifying BR.usedStep makes bound views call getUsedStep again, which returns the value
        // just stored in the clone.
        notifyPropertyChanged(BR.usedStep);
    }

    @Bindable
    public String getAlgorithmName() {
        algorithmName = editSetting.getAlgorithmName();
        return algorithmName;
    }

    public void setAlgorithmName(String algorithmName) {
        this.algorithmName = algorithmName;
        this.editSetting.setAlgorithmName(algorithmName);

        notifyPropertyChanged(BR.algorithmName);
    }

    @Bindable
    public boolean getSCurveFittingEnabled() {
        isSCurveFittingEnabled = editSetting.isSCurveFittingEnabled();
        return isSCurveFittingEnabled;
    }

    public void setSCurveFittingEnabled(boolean SCurveFittingEnabled) {
        isSCurveFittingEnabled = SCurveFittingEnabled;
        this.editSetting.setSCurveFittingEnabled(SCurveFittingEnabled);
    }

    private int[] usedStages;
    private int usedStep;
    private String algorithmName;
    private boolean isSCurveFittingEnabled;

    public CtAnalysisSettingModel(Experiment experiment, CtAnalysisSetting ctSetting) {
        detectorCtSettings = new ArrayList<>();
        this.experiment = experiment;
        this.setting = ctSetting;
        // Only the top-level values are edited on this clone; the detector models below wrap the
        // original's assay settings and make their own clones.
        this.editSetting = ctSetting.clone();
        detectorCtSettings.clear();
        int i = 1;
        for (CtAssayAnalysisSetting assaySetting : ctSetting.getAssaySettings()) {
            DetectorCtAnalysisSettingModel detectorCtAnalysisSettingModel = new DetectorCtAnalysisSettingModel(experiment, assaySetting);
            detectorCtAnalysisSettingModel.setIndex(i);
            // Channel names are 1-based: a channel index of 0 gives F1, and 2 gives F3.
            detectorCtAnalysisSettingModel.setChannelName(String.format("F%d", detectorCtAnalysisSettingModel.getChannelIndex() + 1));
            detectorCtSettings.add(detectorCtAnalysisSettingModel);
            i++;
        }
    }

    public List<DetectorCtAnalysisSettingModel> getDetectorCtSettings() {
        return detectorCtSettings;
    }

    public void setDetectorCtSettings(List<DetectorCtAnalysisSettingModel> detectorCtSettings) {
        this.detectorCtSettings = detectorCtSettings;
    }

    public boolean hasChanged() {
        // Objects.equals treats two null algorithm names as equal; all four top-level comparisons
        // are combined before any detector is consulted.
        boolean isChanged = !Objects.equals(setting.getAlgorithmName(), editSetting.getAlgorithmName());
        isChanged |= setting.getUsedStep() != editSetting.getUsedStep();
        isChanged |= !ArrayHelper.areEqual(setting.getUsedStages(), editSetting.getUsedStages());
        isChanged |= setting.isSCurveFittingEnabled() != editSetting.isSCurveFittingEnabled();

        // Detector models are asked only when every top-level value matches, and the first changed
        // model ends the search.
        if (isChanged) return true;

        for (DetectorCtAnalysisSettingModel model : detectorCtSettings) {
            if (model.hasChanged()) return true;
        }

        return false;
    }

    public void acceptChange() {
        setting.setAlgorithmName(this.editSetting.getAlgorithmName());
        setting.setUsedStages(this.editSetting.getUsedStages());
        setting.setUsedStep(this.editSetting.getUsedStep());
        setting.setSCurveFittingEnabled(this.editSetting.isSCurveFittingEnabled());
        // Each detector model copies its own clone into its original assay setting and into that
        // setting's well settings.
        for (DetectorCtAnalysisSettingModel model : detectorCtSettings) {
            model.save();
        }
    }
}
