/*
 * Holds one SNP setting per detector in a list created on first read, and clones deeply. The copy
 * gets a new list of element clones, and since those hold only primitives and Strings, edits on
 * the copy never reach the original.
 */
package com.zalmelix.module_app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * SNP (allelic discrimination) analysis settings: one setting per detector.
 */
public class SnpAnalysisSetting implements Cloneable {
    private List<SnpDetectorAnalysisSetting> detectorSettings;

    @Override
    public SnpAnalysisSetting clone() {
        try {
            SnpAnalysisSetting copy = (SnpAnalysisSetting) super.clone();
            copy.detectorSettings = new ArrayList<>();
            // The getter turns a null list into an empty one before the loop, so the copy always
            // has a list.
            for (SnpDetectorAnalysisSetting item : getDetectorSettings()) {
                copy.detectorSettings.add(item.clone());
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /*region Get Set*/
    public List<SnpDetectorAnalysisSetting> getDetectorSettings() {
        if (detectorSettings == null)
            detectorSettings = new ArrayList<>();
        return detectorSettings;
    }

    public void setDetectorSettings(List<SnpDetectorAnalysisSetting> detectorSettings) {
        this.detectorSettings = detectorSettings;
    }
    /*endregion*/
}
