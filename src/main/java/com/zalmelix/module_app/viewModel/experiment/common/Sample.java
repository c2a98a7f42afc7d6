package com.zalmelix.module_app.viewModel.experiment.common;

/**
 * A sample of the experiment. Wells refer to it by sample id.
 */
public class Sample {
    private String sampleId;
    private String sampleName;

    public String getSampleId() {
        return sampleId;
    }

    public void setSampleId(String sampleId) {
        this.sampleId = sampleId;
    }

    public String getSampleName() {
        return sampleName;
    }

    public void setSampleName(String sampleName) {
        this.sampleName = sampleName;
    }
}
