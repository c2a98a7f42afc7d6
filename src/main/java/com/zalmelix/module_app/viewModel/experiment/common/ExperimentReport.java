/*
 * Keeps the quantification rows and the melt rows apart, each with its own print setting.
 * Experiment.clear() empties both row lists but leaves the settings as they were.
 */
package com.zalmelix.module_app.viewModel.experiment.common;

import com.zalmelix.module_app.model.ExperReportItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Report rows of an experiment (quantification and melt) and the print settings of each. The
 * settings stay null until a report is first prepared.
 */
public class ExperimentReport {
    private List<ExperReportItem> items;
    private List<ExperReportItem> meltItems;
    private ReportPrintSetting setting;
    private ReportPrintSetting meltSetting;

    public List<ExperReportItem> getItems() {
        // Each list is built on first read, so callers can add or clear without a null check, even
        // after setItems(null).
        if (items == null)
            items = new ArrayList<>();
        return items;
    }

    public void setItems(List<ExperReportItem> items) {
        this.items = items;
    }

    public List<ExperReportItem> getMeltItems() {
        if (meltItems == null)
            meltItems = new ArrayList<>();
        return meltItems;
    }

    public void setMeltItems(List<ExperReportItem> meltItems) {
        this.meltItems = meltItems;
    }

    /**
     * Returns null until setSetting is called, unlike the row getters, which never return null.
     */
    public ReportPrintSetting getSetting() {
        return setting;
    }

    public void setSetting(ReportPrintSetting setting) {
        this.setting = setting;
    }

    public ReportPrintSetting getMeltSetting() {
        return meltSetting;
    }

    public void setMeltSetting(ReportPrintSetting meltSetting) {
        this.meltSetting = meltSetting;
    }
}
