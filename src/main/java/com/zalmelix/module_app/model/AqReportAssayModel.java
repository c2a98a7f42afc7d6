package com.zalmelix.module_app.model;

import com.zalmelix.module_app.enums.AqResultConclusionInDef;
import com.zalmelix.module_app.viewModel.experiment.common.Assay;

/**
 * Pairs an assay of the report row's detector with its result item, for the report page.
 */
public class AqReportAssayModel {
    private final Assay assay;
    private final AqReportAssayItem item;
    private final SampleReportItem sampleReportItem;

    public AqReportAssayModel(Assay assay, AqReportAssayItem item, SampleReportItem sampleReportItem) {
        this.assay = assay;
        this.item = item;
        this.sampleReportItem = sampleReportItem;
    }

    /**
     * The assay name.
     */
    public String getTestItem() {
        return assay.getName();
    }

    /**
     * The localized name of the item's conclusion.
     */
    public String getConclusion() {
        return AqResultConclusionInDef.getLocalName(item.getConclusion());
    }

    /*region GET*/
    public Assay getAssay() {
        return assay;
    }

    public AqReportAssayItem getItem() {
        return item;
    }

    public SampleReportItem getSampleReportItem() {
        return sampleReportItem;
    }
    /*endregion*/
}
