/*
 * Records which file and experiment some standard curves were imported from, together with those
 * curves, and makes deep copies on clone. The curve list is created on first read, and a list
 * passed to the setter is kept as it is, not copied.
 */
package com.zalmelix.module_app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Standard curves imported from another experiment file, with the file they came from.
 */
public class ImportedCurveSetting implements Cloneable {
    private String fileName;
    private String experimentName;
    private List<StandardCurveResult> standardResults;

    @Override
    public ImportedCurveSetting clone() {
        try {
            ImportedCurveSetting copy = (ImportedCurveSetting) super.clone();
            // Only the list needs replacing: the names are immutable Strings, and each curve clone
            // holds only primitives and a String, so the copy and the original share no mutable
            // state.
            copy.standardResults = new ArrayList<>();
            for (StandardCurveResult item : getStandardResults()) {
                copy.standardResults.add(item.clone());
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /*region Get Set*/
    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getExperimentName() {
        return experimentName;
    }

    public void setExperimentName(String experimentName) {
        this.experimentName = experimentName;
    }

    public List<StandardCurveResult> getStandardResults() {
        if (standardResults == null)
            standardResults = new ArrayList<>();
        return standardResults;
    }

    public void setStandardResults(List<StandardCurveResult> standardResults) {
        this.standardResults = standardResults;
    }
    /*endregion*/
}
