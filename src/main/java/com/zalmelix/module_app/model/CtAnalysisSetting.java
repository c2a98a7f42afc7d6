/*
 * Holds the Ct analysis settings: the algorithm name, the stage numbers and step whose data are
 * used, the S-curve fitting switch, and the per-assay settings. clone copies the stage array and
 * each assay setting, so editing the copy does not change this one. The list getter creates an
 * empty list on first use, so callers can add entries without a null check.
 */
package com.zalmelix.module_app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Ct (amplification) analysis settings: which stages and step give the data, the algorithm, and
 * one setting per assay.
 */
public class CtAnalysisSetting implements Cloneable {
    private String algorithmName;
    /**
     * Starts as an empty array, so reading it before any set gives no stages rather than null.
     * setUsedStages can still store null.
     */
    private int[] usedStages = new int[0];
    private int usedStep;
    private boolean sCurveFittingEnabled;
    private List<CtAssayAnalysisSetting> assaySettings;

    /**
     * The copy gets its own stage array and a clone of each assay setting.
     */
    @Override
    public CtAnalysisSetting clone() {
        try {
            CtAnalysisSetting copy = (CtAnalysisSetting) super.clone();
            // super.clone shares the array, so it gets its own copy here. A null array stays null.
            copy.usedStages = usedStages == null ? null : usedStages.clone();
            // The copy always gets a new list. If this setting's list was null, the
            // getAssaySettings call in the loop creates an empty list on this object as well.
            copy.assaySettings = new ArrayList<>();
            for (CtAssayAnalysisSetting item : getAssaySettings()) {
                // Each assay setting is cloned, so thresholds and well baselines can be edited in
                // the copy. The linked assay stays shared.
                copy.assaySettings.add(item.clone());
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /*region Get Set*/
    public String getAlgorithmName() {
        return algorithmName;
    }

    public void setAlgorithmName(String algorithmName) {
        this.algorithmName = algorithmName;
    }

    public int[] getUsedStages() {
        // Returns the stored array itself, so writing into it changes this setting.
        return usedStages;
    }

    public void setUsedStages(int[] usedStages) {
        this.usedStages = usedStages;
    }

    public int getUsedStep() {
        return usedStep;
    }

    public void setUsedStep(int usedStep) {
        this.usedStep = usedStep;
    }

    public boolean isSCurveFittingEnabled() {
        return sCurveFittingEnabled;
    }

    public void setSCurveFittingEnabled(boolean sCurveFittingEnabled) {
        this.sCurveFittingEnabled = sCurveFittingEnabled;
    }

    public List<CtAssayAnalysisSetting> getAssaySettings() {
        if (assaySettings == null)
            assaySettings = new ArrayList<>();
        return assaySettings;
    }

    public void setAssaySettings(List<CtAssayAnalysisSetting> assaySettings) {
        this.assaySettings = assaySettings;
    }
    /*endregion*/
}
