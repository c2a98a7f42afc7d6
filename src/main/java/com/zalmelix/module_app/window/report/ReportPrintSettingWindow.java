/*
 * Builds the report header settings dialog for the experiment held by PrcDocument. It picks the
 * melt setting or the general setting by print type, fills a missing one from ReportConfigHelper's
 * stored default and attaches it to the report. It then copies the fields into a separate
 * editSetting that the dialog edits. The buttons delegate to ReportPrintSettingModel's save,
 * saveDefault and clearAll with the experiment and print type. Save and save-as-default then
 * notify the caller and close, while clear keeps the dialog open.
 */
package com.zalmelix.module_app.window.report;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.config.ReportConfigHelper;
import com.zalmelix.module_app.databinding.ReportPrintSettingDialogBinding;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_app.viewModel.experiment.common.ReportPrintSetting;
import com.zalmelix.module_app.viewModel.experiment.report.ReportPrintSettingModel;
import com.zalmelix.module_app.window.BaseWindow;

/**
 * 报告抬头设置窗口（医院名、报告名、检验人、审核人、曲线判别方式）。编辑的是副本：保存写回当前实验，
 * 保存为默认还写入该报告种类的默认设置，清除只清空输入，取消不改任何设置。
 */
public class ReportPrintSettingWindow extends BaseWindow {

    public interface OnClickButton<T> {
        void onClickButton(int clickType, T model);
    }

    public static final int TypeSave = 1;
    public static final int TypeSaveDefault = 2;

    private final OnClickButton<ReportPrintSettingModel> onClickButton;
    private final int reportType;

    /**
     * With no callback and reportType 0 the window edits the general setting (print type 1) and
     * notifies nobody.
     */
    public ReportPrintSettingWindow() {
        this(null, 0);
    }

    /**
     * reportType is the report page's type (ReportTypeInDef); the melt report has its own setting.
     */
    public ReportPrintSettingWindow(OnClickButton<ReportPrintSettingModel> onClickButton, int reportType) {
        super(false);
        this.onClickButton = onClickButton;
        this.reportType = reportType;
    }

    /**
     * Print types as ReportConfigHelper names them: 1 absolute (and the other quantification
     * reports), 2 SNP, 3 melt.
     */
    private int getPrintType() {
        // For example, reportType 3 gives 3 and 2 gives 2, while 0, 1, 4 or any other value give
        // 1.
        return reportType == 3 ? 3 : reportType == 2 ? 2 : 1;
    }

    @NonNull
    @Override
    protected View createView(@NonNull LayoutInflater inflater) {
        Experiment experiment = PrcDocument.getInstance().getExperiment();
        int printType = getPrintType();

        // Only print type 3 reads the melt setting; types 1 and 2 both read getSetting, so SNP and
        // the other reports share one setting object on the experiment.
        ReportPrintSetting setting = printType == 3 ? experiment.getReport().getMeltSetting() : experiment.getReport().getSetting();
        if (setting == null) {
            // As in the print preview: a report without a setting starts from the stored default.
            setting = ReportConfigHelper.LoadSetting(printType);
            // The loaded default is attached to the report at once, so it stays there even if the
            // dialog is then cancelled.
            if (printType == 3) {
                experiment.getReport().setMeltSetting(setting);
            } else {
                experiment.getReport().setSetting(setting);
            }
        }

        // A fresh object keeps typing in the dialog away from the report's setting until a save.
        // putAll copies the property entries into a separate map, but the values themselves are
        // shared.
        ReportPrintSetting editSetting = new ReportPrintSetting();
        editSetting.setHospitalName(setting.getHospitalName());
        editSetting.setReportName(setting.getReportName());
        editSetting.setTester(setting.getTester());
        editSetting.setChecker(setting.getChecker());
        editSetting.getProperties().putAll(setting.getProperties());

        // The model keeps the original alongside the edit copy; curve discrimination is not copied
        // into editSetting but set on the model directly.
        ReportPrintSettingModel model = new ReportPrintSettingModel(setting);
        model.setEditSetting(editSetting);
        model.setPcrCurveDiscrimination(setting.getPcrCurveDiscrimination());

        ReportPrintSettingDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.report_print_setting_dialog, null, false);
        binding.setVm(model);

        binding.btnSave.setOnClickListener(v -> {
            model.save(experiment, printType);
            // notifyClick runs after the model has written its values, so the caller sees the
            // saved state before the window closes.
            notifyClick(TypeSave, model);
            close();
        });
        binding.btnSaveDefault.setOnClickListener(v -> {
            model.saveDefault(experiment, printType);
            notifyClick(TypeSaveDefault, model);
            close();
        });
        binding.btnClear.setOnClickListener(v -> model.clearAll(experiment, printType));
        binding.btnCancel.setOnClickListener(v -> close());
        return binding.getRoot();
    }

    /**
     * Save and save-as-default share this null check, so a window built without a callback still
     * saves but reports nothing.
     */
    private void notifyClick(int clickType, ReportPrintSettingModel model) {
        if (onClickButton != null) {
            onClickButton.onClickButton(clickType, model);
        }
    }
}
