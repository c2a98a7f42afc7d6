package com.zalmelix.module_app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * SNP genotyping results, one entry per well and detector.
 */
public class SnpResult {
    private List<SnpWdResult> wdResults;

    public void clear() {
        if (wdResults != null) {
            wdResults.clear();
        }
    }

    /*region Get Set*/
    public List<SnpWdResult> getWdResults() {
        if (wdResults == null)
            wdResults = new ArrayList<>();
        return wdResults;
    }

    public void setWdResults(List<SnpWdResult> wdResults) {
        this.wdResults = wdResults;
    }
    /*endregion*/
}
