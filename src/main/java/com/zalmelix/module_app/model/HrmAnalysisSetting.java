/*
 * Holds the per-assay melt settings used for HRM in a list created on first read. Cloning is deep:
 * the copy gets a new list of cloned settings, so editing either side leaves the other alone,
 * except for the assay link each setting shares.
 */
package com.zalmelix.module_app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * HRM analysis settings: one melt-peak setting per assay.
 */
public class HrmAnalysisSetting implements Cloneable {
    private List<MeltAssayAnalysisSetting> hrmAssaySettings;

    @Override
    public HrmAnalysisSetting clone() {
        try {
            HrmAnalysisSetting copy = (HrmAnalysisSetting) super.clone();
            copy.hrmAssaySettings = new ArrayList<>();
            // Reading through the getter first turns a null list into an empty one, so the copy
            // never ends up with null.
            for (MeltAssayAnalysisSetting item : getHrmAssaySettings()) {
                copy.hrmAssaySettings.add(item.clone());
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /*region Get Set*/
    public List<MeltAssayAnalysisSetting> getHrmAssaySettings() {
        if (hrmAssaySettings == null)
            hrmAssaySettings = new ArrayList<>();
        return hrmAssaySettings;
    }

    public void setHrmAssaySettings(List<MeltAssayAnalysisSetting> hrmAssaySettings) {
        this.hrmAssaySettings = hrmAssaySettings;
    }
    /*endregion*/
}
