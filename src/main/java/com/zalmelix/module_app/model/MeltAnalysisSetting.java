package com.zalmelix.module_app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Melt analysis settings: the stage that holds the melt data, the derivative method and one
 * setting per assay.
 */
public class MeltAnalysisSetting implements Cloneable {
    private short usedStageIndex;
    private short derivativeMethodKey;
    private List<MeltAssayAnalysisSetting> assaySettings;

    /**
     * The copy gets a clone of each assay setting.
     */
    @Override
    public MeltAnalysisSetting clone() {
        try {
            MeltAnalysisSetting copy = (MeltAnalysisSetting) super.clone();
            copy.assaySettings = new ArrayList<>();
            for (MeltAssayAnalysisSetting item : getAssaySettings()) {
                copy.assaySettings.add(item.clone());
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /*region Get Set*/
    public short getUsedStageIndex() {
        return usedStageIndex;
    }

    public void setUsedStageIndex(short usedStageIndex) {
        this.usedStageIndex = usedStageIndex;
    }

    public short getDerivativeMethodKey() {
        return derivativeMethodKey;
    }

    public void setDerivativeMethodKey(short derivativeMethodKey) {
        this.derivativeMethodKey = derivativeMethodKey;
    }

    public List<MeltAssayAnalysisSetting> getAssaySettings() {
        if (assaySettings == null)
            assaySettings = new ArrayList<>();
        return assaySettings;
    }

    public void setAssaySettings(List<MeltAssayAnalysisSetting> assaySettings) {
        this.assaySettings = assaySettings;
    }
    /*endregion*/
}
