/*
 * Holds a list of PrintReportModel entries for print preview; callers fill the returned list,
 * since the field is never replaced.
 */
package com.zalmelix.module_app.viewModel.experiment.report;

import androidx.databinding.BaseObservable;

import com.zalmelix.module_app.window.report.PrintReportModel;

import java.util.ArrayList;
import java.util.List;

public class PreviewPrintModel extends BaseObservable {
    private final List<PrintReportModel> modelList = new ArrayList<>();

    public List<PrintReportModel> getModelList() {
        return modelList;
    }
}
