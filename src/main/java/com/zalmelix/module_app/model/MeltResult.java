/*
 * Holds the per-channel melt results in a list created on first read.
 */
package com.zalmelix.module_app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Melt results, one entry per detector channel.
 */
public class MeltResult {
    private List<MeltAssayResult> assayResults;

    /**
     * Empties the existing list in place, so anyone holding that list sees it empty; when there is
     * no list yet, none is created.
     */
    public void clear() {
        if (assayResults != null) {
            assayResults.clear();
        }
    }

    /*region Get Set*/
    public List<MeltAssayResult> getAssayResults() {
        if (assayResults == null)
            assayResults = new ArrayList<>();
        return assayResults;
    }

    public void setAssayResults(List<MeltAssayResult> assayResults) {
        this.assayResults = assayResults;
    }
    /*endregion*/
}
