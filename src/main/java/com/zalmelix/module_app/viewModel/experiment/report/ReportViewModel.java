/*
 * Holds the state of the report screen: a ReportModel wrapped in LiveData, four grid adapters for
 * the absolute, relative, SNP and melt rows, and weak references to the grids those adapters fill.
 * A screen calls the bind* methods first, then initAdapter, then initSource with an experiment.
 * initSource picks a report type from the model's visible views and prepares the sample or melt
 * reports through ExperimentEditor. It then loads the model once, fills it, and refreshes the
 * grids if onShow has already run. switchView and switchDefaultView change the report type later,
 * and the other actions select rows or open print, export and preview windows for the current
 * type.
 */
package com.zalmelix.module_app.viewModel.experiment.report;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.custom.CustomReportGrid;
import com.zalmelix.module_app.custom.CustomReportGridAdapter;
import com.zalmelix.module_app.custom.CustomReportSnpGridAdapter;
import com.zalmelix.module_app.enums.ExperimentTypeInDef;
import com.zalmelix.module_app.enums.PermissionInDef;
import com.zalmelix.module_app.manager.experiment.ExperimentEditor;
import com.zalmelix.module_app.manager.user.UserAccessorManager;
import com.zalmelix.module_app.utils.I18nHelper;
import com.zalmelix.module_app.utils.MsgBoxUtils;
import com.zalmelix.module_app.utils.WindowUtils;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;

import java.lang.ref.WeakReference;

public class ReportViewModel extends ViewModel {
    /**
     * The constructor sets the model, so getValue is non-null unless something else replaces it.
     * Every public method except initAdapter still checks for null.
     */
    private final MutableLiveData<ReportModel> liveModel = new MutableLiveData<>();
    /**
     * Adapters are built once in initAdapter and kept across grid rebinds, so they outlive any
     * single set of grid views.
     */
    CustomReportGridAdapter mCustomReportGridAdapter;
    CustomReportGridAdapter mCustomReportRelativeGridAdapter;
    CustomReportSnpGridAdapter mCustomReportSnpGridAdapter;
    CustomReportGridAdapter mCustomReportMeltGridAdapter;

    /**
     * Weak references let this ViewModel, which can outlive its screen, point at the grid views
     * without keeping them alive.
     */
    WeakReference<CustomReportGrid> reportGridRef;
    WeakReference<CustomReportGrid> reportRelativeGridRef;
    WeakReference<CustomReportGrid> reportSnpGridRef;
    WeakReference<CustomReportGrid> reportMeltGridRef;

    /**
     * isLoaded limits ReportModel.onLoad to one run per ViewModel. isShow blocks updateView until
     * onShow has been called.
     */
    boolean isLoaded = false;
    boolean isShow = false;

    public ReportViewModel() {
        liveModel.setValue(new ReportModel());
    }

    public ReportModel getLiveModel() {
        return liveModel.getValue();
    }

    public void onLoad() {
        if (isLoaded) {
            return;
        }
        if (liveModel.getValue() == null) {
            return;
        }

        liveModel.getValue().onLoad();
        isLoaded = true;
    }

    public void onShow()
    {
        isShow = true;
    }

    /**
     * The type codes chosen here are 2 when the SNP view is visible and 1 when the absolute view
     * is visible. Otherwise it is 5 for a Relative experiment and 3 for any other. For example, a
     * Relative experiment with neither view visible gets 5 and so prepares sample reports.
     */
    public void initSource(Experiment experiment)
    {
        ReportModel model = liveModel.getValue();
        if (model == null) {
            return;
        }
        model.setExperimentType(experiment.getExperimentType());
        
        if (model.isSnpVisible()) {
            model.setReportType(2);
        } else if (model.isAbsoluteVisible()) {
            model.setReportType(1);
        } else {
            model.setReportType(experiment.getExperimentType() == ExperimentTypeInDef.Relative ? 
                5 : 3);
        }
        
        // Types 1, 2 and 5 prepare sample reports, type 3 prepares melt reports, and any other
        // type prepares nothing. Both calls read the experiment held by PrcDocument, not the
        // argument.
        if (model.getReportType() == 1
        || model.getReportType() == 2
        || model.getReportType() == 5) {
            ExperimentEditor.prepareSampleReports(PrcDocument.getInstance().getExperiment());
        }
        else if (model.getReportType() == 3) {
            ExperimentEditor.prepareSampleMeltReports(PrcDocument.getInstance().getExperiment());
        }

        // The one-time model load runs before model.initSource, so the first fill happens on a
        // loaded model.
        onLoad();
        model.initSource(experiment);

        updateView();
    }

    public void updateView() {
        // Before onShow this does nothing. After it, all four adapters are notified with no null
        // checks, so initAdapter must have run by then.
        if (!isShow) {
            return;
        }

        mCustomReportGridAdapter.notifyDataSetChanged();
        mCustomReportSnpGridAdapter.notifyDataSetChanged();
        mCustomReportMeltGridAdapter.notifyDataSetChanged();
        mCustomReportRelativeGridAdapter.notifyDataSetChanged();
    }

    /**
     * Marks every row in the absolute, SNP and melt lists as selected; the relative rows are not
     * touched. No adapter is notified here.
     */
    public void selectAll() {
        if (liveModel.getValue() == null) {
            return;
        }
        ReportModel model = liveModel.getValue();
        for (ReportRowItem item : model.reportRowItems) {
            item.setItemSelected(true);
        }
        for (ReportRowItem item : model.reportSnpRowItems) {
            item.setItemSelected(true);
        }
        for (ReportRowItem item : model.reportMeltRowItems) {
            item.setItemSelected(true);
        }
    }

    /**
     * Clears selection on the same three lists that selectAll sets, again leaving the relative
     * rows and the adapters alone.
     */
    public void unSelect() {
        if (liveModel.getValue() == null) {
            return;
        }
        ReportModel model = liveModel.getValue();
        for (ReportRowItem item : model.reportRowItems) {
            item.setItemSelected(false);
        }
        for (ReportRowItem item : model.reportSnpRowItems) {
            item.setItemSelected(false);
        }
        for (ReportRowItem item : model.reportMeltRowItems) {
            item.setItemSelected(false);
        }
    }

    public void reportSetting() {
        if (liveModel.getValue() == null) {
            return;
        }
        // Opens the print settings window for the current report type; the result callback does
        // nothing.
        WindowUtils.showReportPrintWindow((success, alertModel) -> {
                }, liveModel.getValue().getReportType());
    }

    public void export() {
        // The permission check comes before the model check, so a user without DataExport sees the
        // alert even when the model is null.
        if (!UserAccessorManager.getInstance().hasPermission(PermissionInDef.DataExport)) {
            String report = PermissionInDef.getLocalName(PermissionInDef.DataExport);
            MsgBoxUtils.showAlert(0, String.format(I18nHelper.getMessage(R.string.Permission_Error_NoPermission), report), alertModel -> {

            }); 
            return;
        }

        if (liveModel.getValue() == null) {
            return;
        }
        // The last argument is 1 here and 2 in printPreview, which is what makes the shared
        // preview window run as export or preview.
        WindowUtils.showPreviewPrintWindow(null, liveModel.getValue().getReportType(), 1);
    }

    public void printPreview() {
        if (liveModel.getValue() == null) {
            return;
        }

        WindowUtils.showPreviewPrintWindow(null, liveModel.getValue().getReportType(), 2);
    }

    /**
     * Applies the same type-to-preparation rule as initSource, then refills the model from the
     * document's experiment. Only the main grid adapter is notified, and only if it exists.
     */
    public void switchView(int reportType) {
        ReportModel model = liveModel.getValue();
        if (model == null) {
            return;
        }
        model.setReportType(reportType);

        if (model.getReportType() == 1 
        || model.getReportType() == 2
        || model.getReportType() == 5) {
            ExperimentEditor.prepareSampleReports(PrcDocument.getInstance().getExperiment());
        }
        else if (model.getReportType() == 3) {
            ExperimentEditor.prepareSampleMeltReports(PrcDocument.getInstance().getExperiment());
        }

        model.initSource( PrcDocument.getInstance().getExperiment() );
        if (mCustomReportGridAdapter != null) {
            mCustomReportGridAdapter.notifyDataSetChanged();
        }
    }

    public void switchDefaultView() {
        ReportModel model = liveModel.getValue();
        if (model == null) {
            return;
        }

        // 检查是否需要切换视图
        boolean needSwitch = false;
        // The current type is kept only when its own view is visible. Type 5, or any code without
        // a case, always goes to the default branch and switches.
        switch (model.getReportType()) {
            case 1:
                needSwitch = !model.isAbsoluteVisible();
                break;
            case 2:
                needSwitch = !model.isSnpVisible();
                break;
            case 3:
                needSwitch = !model.isMeltVisible();
                break;
            default:
                needSwitch = true;
        }

        if (!needSwitch) {
            return;
        }

        // 根据实验类型的可用视图自动切换到第一个可用的视图
        if (model.isAbsoluteVisible()) {
            switchView(1);
        } else if (model.isSnpVisible()) {
            switchView(2);
        } else if (model.isMeltVisible()) {
            switchView(3);
        }
    }

    /**
     * The grid is replaced when none is held or a different view is passed, so a recreated
     * screen binds its new grid.
     */
    public ReportViewModel bindReportGrid(CustomReportGrid view)
    {
        if (reportGridRef == null || reportGridRef.get() != view) {
            reportGridRef = new WeakReference<>(view);
        }
        return this;
    }

    public ReportViewModel bindReportRelativeGrid(CustomReportGrid view)
    {
        if (reportRelativeGridRef == null || reportRelativeGridRef.get() != view) {
            reportRelativeGridRef = new WeakReference<>(view);
        }
        return this;
    }

    public ReportViewModel bindReportSnpGrid(CustomReportGrid view)
    {
        if (reportSnpGridRef == null || reportSnpGridRef.get() != view) {
            reportSnpGridRef = new WeakReference<>(view);
        }
        return this;
    }

    public ReportViewModel bindReportMeltGrid(CustomReportGrid view)
    {
        if (reportMeltGridRef == null || reportMeltGridRef.get() != view) {
            reportMeltGridRef = new WeakReference<>(view);
        }
        return this;
    }

    /**
     * Every bind* method must be called first, because each referenced grid is dereferenced here.
     * Each adapter is built only once. Later calls keep the existing adapters and ignore the new
     * context, but set them on the currently bound grids.
     */
    public ReportViewModel initAdapter(Context context)
    {
        if (mCustomReportGridAdapter == null) {
            mCustomReportGridAdapter = new CustomReportGridAdapter(context, R.layout.custom_table_report_row, 300, liveModel.getValue().reportRowItems);
        }
        // get() is dereferenced directly, so a grid released after binding makes this throw.
        // Binding again just before this call avoids that.
        reportGridRef.get().setAdapter(mCustomReportGridAdapter);

        if (mCustomReportRelativeGridAdapter == null) {
            // This adapter reads reportRelativeRowItems, which selectAll and unSelect never
            // change.
            mCustomReportRelativeGridAdapter = new CustomReportGridAdapter(context, R.layout.custom_table_report_row, 300, liveModel.getValue().reportRelativeRowItems);
        }
        reportRelativeGridRef.get().setAdapter(mCustomReportRelativeGridAdapter);

        if (mCustomReportSnpGridAdapter == null) {
            mCustomReportSnpGridAdapter = new CustomReportSnpGridAdapter(context, R.layout.custom_table_report_snp_row, 300, liveModel.getValue().reportSnpRowItems);
        }
        reportSnpGridRef.get().setAdapter(mCustomReportSnpGridAdapter);

        if (mCustomReportMeltGridAdapter == null) {
            mCustomReportMeltGridAdapter = new CustomReportGridAdapter(context, R.layout.custom_table_report_row, 300, liveModel.getValue().reportMeltRowItems);
        }
        reportMeltGridRef.get().setAdapter(mCustomReportMeltGridAdapter);

        return this;
    }

}
