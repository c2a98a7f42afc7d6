package com.zalmelix.module_app.viewModel.experiment.common;

import java.util.ArrayList;
import java.util.List;

/**
 * A detector groups the assays read together in one well. Each assay links back to it; that link
 * is not saved and is restored by ExperimentFileHelper.
 */
public class Detector {
    private String name;
    private List<Assay> assayList;

    public Detector() {
        this.assayList = new ArrayList<>();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Assay> getAssayList() {
        if (assayList == null)
            assayList = new ArrayList<>();
        return assayList;
    }

    public void setAssayList(List<Assay> assayList) {
        this.assayList = assayList;
    }
}
