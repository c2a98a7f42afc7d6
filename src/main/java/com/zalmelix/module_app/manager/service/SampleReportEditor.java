/*
 * Builds the list of per-sample report rows for an experiment: type 3 reads the melt-curve report
 * items, and any other type reads the regular report items. Each item is wrapped in a
 * SampleReportItem together with the experiment, and wrappers whose getSample() is null are
 * dropped. The result therefore holds only items that resolve to a sample, and it is an empty
 * list, never null, when none do.
 */
package com.zalmelix.module_app.manager.service;

import com.zalmelix.module_app.model.ExperReportItem;
import com.zalmelix.module_app.model.SampleReportItem;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;

import java.util.ArrayList;
import java.util.List;

public class SampleReportEditor {
    private final Experiment experiment;

    public SampleReportEditor(Experiment experiment) {
        this.experiment = experiment;
    }

    public List<SampleReportItem> getReportSamples(int type){
        // 3: 熔解曲线报告
        if(type == 3){
            List<SampleReportItem> list = new ArrayList<>();
            for(ExperReportItem item: experiment.getReport().getMeltItems()){
                SampleReportItem sampleItem = new SampleReportItem(experiment, item);
                if(sampleItem.getSample() != null){
                    list.add(sampleItem);
                }
            }
            return list;
        }else{
            List<SampleReportItem> list = new ArrayList<>();
            for(ExperReportItem item: experiment.getReport().getItems()){
                SampleReportItem sampleItem = new SampleReportItem(experiment, item);
                if(sampleItem.getSample() != null){
                    list.add(sampleItem);
                }
            }
            return list;
        }
    }
}
