/*
 * Builds a report row for one sample from an experiment and a report item. The constructor
 * resolves the sample by id and, for experiment types 1 or 2 or when the experiment has melt
 * results, pairs each of the report's Aq assay entries with the matching assay of the report's
 * detector. Each AqReportAssayModel receives this item before aqTestItems has been assigned.
 */
package com.zalmelix.module_app.model;

import com.zalmelix.module_app.viewModel.experiment.common.Assay;
import com.zalmelix.module_app.viewModel.experiment.common.Detector;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_app.viewModel.experiment.common.Sample;

import java.util.ArrayList;
import java.util.List;

public class SampleReportItem {
    private Experiment experiment;
    private ExperReportItem report;
    private Sample Sample;
    private List<AqReportAssayModel> aqTestItems;

    public SampleReportItem(Experiment _experiment, ExperReportItem _report) {
        setExperiment(_experiment);
        setReport(_report);

        // When no sample id matches, a new blank Sample is stored, so getSample does not return
        // null after construction.
        setSample(_experiment.getSamples().stream().filter(i -> i.getSampleId().equals(_report.getSampleId())).findFirst().orElse(new Sample()));

        // For other experiment types without melt results, aqTestItems stays null rather than an
        // empty list, so readers must handle null.
        int type = _experiment.getExperimentProperty().getExperimentType();
        if (type == 1 ||
                type == 2 ||
                _experiment.hasMeltResult()) {
            List<AqReportAssayModel> temp = new ArrayList<>();
            // The detector is matched by name; if none matches, every entry is skipped and
            // aqTestItems ends up as an empty list.
            Detector detector = _experiment.getDetectors().stream().filter(x -> x.getName().equals(_report.getDetectorName())).findFirst().orElse(null);
            for (var ai : _report.getAqAssays()) {
                // Entries without a tube name match an assay by channel alone; entries with one
                // must also match the assay's tube name. Either way the first matching assay is
                // used, and entries with no match are left out.
                if (ai.getTubeName() == null) {
                    Assay tempAssay = null;
                    if (detector != null) {
                        tempAssay = detector.getAssayList().stream().filter(x -> x.getChannelIndex() == ai.getChannelIndex()).findFirst().orElse(null);
                    }
                    if (tempAssay != null)
                        temp.add(new AqReportAssayModel(tempAssay, ai, this));
                }
                else {
                    Assay tempAssay = null;
                    if (detector != null) {
                        tempAssay = detector.getAssayList().stream().filter(x -> x.getChannelIndex() == ai.getChannelIndex() && x.getTubeName().equals(ai.getTubeName())).findFirst().orElse(null);
                    }
                    if (tempAssay != null)
                        temp.add(new AqReportAssayModel(tempAssay, ai, this));
                }

            }
            // The list is assigned only after the loop finishes, so it holds just the matched
            // entries in report order.
            setAqTestItems(temp);
        }
    }

    /*region GET SET*/
    public Experiment getExperiment() {
        return experiment;
    }

    public void setExperiment(Experiment experiment) {
        this.experiment = experiment;
    }

    public ExperReportItem getReport() {
        return report;
    }

    public void setReport(ExperReportItem report) {
        this.report = report;
    }

    public Sample getSample() {
        return Sample;
    }

    public void setSample(Sample sample) {
        Sample = sample;
    }

    public List<AqReportAssayModel> getAqTestItems() {
        return aqTestItems;
    }

    public void setAqTestItems(List<AqReportAssayModel> aqTestItems) {
        this.aqTestItems = aqTestItems;
    }
    /*endregion*/
}
