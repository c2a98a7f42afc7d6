/*
 * Builds an AnalysisSettingModel from the document's current experiment each time the view is
 * created, with one page model for each of the four setting kinds. Confirm writes back every
 * edited page through acceptChanges, stores in settingChanged whether any page was edited, calls
 * the listener and closes. Cancel only closes, so the edits are dropped. Since showsOnRestore is
 * not overridden, a window restored by the fragment manager closes instead of showing.
 */
package com.zalmelix.module_app.window.analysis;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.databinding.AnalysisSettingDialogBinding;
import com.zalmelix.module_app.enums.ExperimentTypeInDef;
import com.zalmelix.module_app.enums.RunStageTypeInDef;
import com.zalmelix.module_app.manager.service.AnalysisService;
import com.zalmelix.module_app.model.AnalysisSetting;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_app.viewModel.experiment.common.RunProgram;
import com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.AnalysisSettingModel;
import com.zalmelix.module_app.window.BaseWindow;

/**
 * 分析设置窗口：Ct、标准曲线、熔解、SNP 四页，按实验显示其中用到的页。各页编辑设置的副本，
 * 确定时把有改动的页写回实验的分析设置（调用方已用 AnalysisHelper 整理好），并以 clickType 1 回调。
 */
public class AnalysisSettingWindow extends BaseWindow {

    public interface OnClickButton<T> {
        void onClickButton(int clickType, T model);
    }

    public static final int TypeConfirm = 1;

    private final OnClickButton<AnalysisSettingModel> onClickButton;

    /**
     * Used by the fragment manager; a window built this way has no listener.
     */
    public AnalysisSettingWindow() {
        this(null);
    }

    public AnalysisSettingWindow(OnClickButton<AnalysisSettingModel> onClickButton) {
        // false makes the window wrap its content.
        super(false);
        this.onClickButton = onClickButton;
    }

    @NonNull
    @Override
    protected View createView(@NonNull LayoutInflater inflater) {
        Experiment experiment = PrcDocument.getInstance().getExperiment();
        AnalysisSettingModel model = createModel(experiment);

        AnalysisSettingDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.analysis_setting_dialog, null, false);
        binding.setVm(model);
        binding.btnConfirm.setOnClickListener(v -> {
            // Writing back happens before the callback, so the listener sees the settings already
            // applied and the flag set.
            model.setSettingChanged(acceptChanges(model));
            if (onClickButton != null) {
                onClickButton.onClickButton(TypeConfirm, model);
            }
            close();
        });
        binding.btnCancel.setOnClickListener(v -> close());
        return binding.getRoot();
    }

    /**
     * Pages: Ct when the program has quantification stages, the standard curve for absolute
     * quantification, melt when the program has a melt stage, SNP for SNP experiments. The first
     * shown page is selected.
     */
    private AnalysisSettingModel createModel(Experiment experiment) {
        AnalysisSetting setting = experiment.getAnalysis().getSetting();
        // With results the settings follow the program that was run.
        RunProgram program = experiment.hasResult() ? AnalysisService.getRunProgram(experiment) : experiment.getRunProgram();
        int experimentType = experiment.getExperimentProperty().getExperimentType();

        AnalysisSettingModel model = new AnalysisSettingModel();
        model.setCtAnalysisSettingModel(new CtAnalysisSettingModel(experiment, setting.getCtSetting()));
        StandardSettingModel standardSettingModel = new StandardSettingModel(setting.getStdCurveSetting());
        // The imported standard curve's file name is copied onto the page separately from the
        // constructor.
        standardSettingModel.setFileName(setting.getStdCurveSetting().getImportedSetting().getFileName());
        model.setStandardSettingModel(standardSettingModel);
        model.setMeltSettingModel(new MeltSettingModel(setting.getMeltSetting()));
        model.setSnpSettingModel(new SnpSettingModel(setting.getSnpSetting()));

        // Quantification is decided by the Ct setting's used stages; a null or empty array hides
        // both the Ct page and the standard curve page.
        int[] usedStages = setting.getCtSetting().getUsedStages();
        boolean hasQuan = usedStages != null && usedStages.length > 0;
        // The melt page follows the chosen program, which is the run program once results exist.
        boolean hasMelt = program.getStages().stream().anyMatch(s -> s.getStageType() == RunStageTypeInDef.Melting);
        model.setShowCtSetting(hasQuan);
        model.setShowStdSetting(hasQuan && experimentType == ExperimentTypeInDef.Absolute);
        model.setShowMeltSetting(hasMelt);
        model.setShowSnpSetting(experimentType == ExperimentTypeInDef.Snp);

        // The first shown page in the order Ct, standard, melt, SNP is selected: an absolute
        // quantification with used stages opens on Ct (0). If no page is shown, menuType keeps the
        // model's default.
        if (model.getShowCtSetting()) {
            model.setMenuType(0);
        } else if (model.getShowStdSetting()) {
            model.setMenuType(1);
        } else if (model.getShowMeltSetting()) {
            model.setMenuType(2);
        } else if (model.getShowSnpSetting()) {
            model.setMenuType(3);
        }
        return model;
    }

    /**
     * Writes back each page that was edited; true when any was.
     */
    private boolean acceptChanges(AnalysisSettingModel model) {
        // All four pages are checked, hidden ones included, and every edited page is written,
        // because no branch stops early.
        boolean changed = false;
        if (model.getCtAnalysisSettingModel().isChanged()) {
            model.getCtAnalysisSettingModel().acceptChange();
            changed = true;
        }
        if (model.getStandardSettingModel().isChanged()) {
            model.getStandardSettingModel().acceptChange();
            changed = true;
        }
        if (model.getMeltSettingModel().isChanged()) {
            model.getMeltSettingModel().acceptChange();
            changed = true;
        }
        if (model.getSnpSettingModel().isChanged()) {
            model.getSnpSettingModel().acceptChange();
            changed = true;
        }
        return changed;
    }
}
