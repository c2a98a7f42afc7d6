/*
 * Holds the one process-wide experiment being edited or run, with its save path, template path,
 * run context and running flag, and pushes that experiment into the project, program, sample and
 * analysis view models. openFromFile checks the permission, the running flag and the file, then
 * loads the experiment inside a waiting box. On success it refreshes every view model through
 * onExperimentChange and either analyzes stored results or navigates directly. createExperiment
 * takes the same refresh path for a new experiment, and setRunning stores the flag and then
 * relocks the view models. View models come from VmProvider, so an activity must be registered
 * there before these calls.
 */
package com.zalmelix.module_app.viewModel;

import android.util.Log;
import android.widget.Toast;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.config.analysis.CurveSettingConfig;
import com.zalmelix.module_app.enums.PermissionInDef;
import com.zalmelix.module_app.enums.ViewConstants;
import com.zalmelix.module_app.manager.experiment.ExperimentEditor;
import com.zalmelix.module_app.manager.experiment.ExperimentRunContext;
import com.zalmelix.module_app.manager.helper.ExperimentFileHelper;
import com.zalmelix.module_app.manager.helper.UIAnalysisHelper;
import com.zalmelix.module_app.manager.instrument.Instrument;
import com.zalmelix.module_app.manager.log.OperatorLogManager;
import com.zalmelix.module_app.manager.user.UserAccessorManager;
import com.zalmelix.module_app.model.AnalysisInfo;
import com.zalmelix.module_app.navigator.NavigatorController;
import com.zalmelix.module_app.utils.FileUtils;
import com.zalmelix.module_app.utils.I18nHelper;
import com.zalmelix.module_app.utils.IDUtils;
import com.zalmelix.module_app.utils.MsgBoxUtils;
import com.zalmelix.module_app.utils.WaitingBoxUtils;
import com.zalmelix.module_app.viewModel.experiment.ExperimentViewModel;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_app.viewModel.experiment.common.Sample;
import com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.ExperimentAnalysisViewModel;
import com.zalmelix.module_app.viewModel.experiment.program.ProgramViewModel;
import com.zalmelix.module_app.viewModel.experiment.project.ProjectViewModel;
import com.zalmelix.module_app.viewModel.experiment.sample.SampleViewModel;
import com.zalmelix.module_common.config.ConfigPath;
import com.zalmelix.module_common.enums.FileType;
import com.zalmelix.module_common.utils.AppUtils;
import com.zalmelix.module_common.utils.LogUtils;
import com.zalmelix.module_common.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.apache.commons.io.FilenameUtils;

public class PrcDocument {
    private static final String TAG = "PrcDocument";
    /**
     * Null until openExperiment, setExperiment or createExperiment sets it, and most methods
     * dereference it without a check.
     */
    private Experiment experiment = null;
    /**
     * Where the experiment will be saved: for a template opening this is a newly generated path,
     * not the template itself, and createExperiment sets it to null.
     */
    private String filePath;
    private String templatePath;
    /**
     * Built lazily by getContext from whichever experiment is current at that first call, and kept
     * across later experiment changes unless setContext replaces it.
     */
    private ExperimentRunContext context = null;
    /**
     * Stays -1 until setRunLogId is called.
     */
    private int runLogId = -1;

    private PrcDocument() {
    }

    private boolean isRunning = false;
    private String errorMessage;

    /**
     * Final, so the same config object lives as long as the singleton.
     */
    private final CurveSettingConfig curveSettingConfig = new CurveSettingConfig();

    public CurveSettingConfig getCurveSettingConfig() {
        return curveSettingConfig;
    }

    public void openExperiment(Experiment experiment) {
        this.experiment = experiment;
    }

    public void openFromFile(String fileName) {
        Log.i(TAG, "打开实验文件: " + fileName);

        // The permission check comes first, so no file is touched without it.
        if (!UserAccessorManager.getInstance().hasPermission(PermissionInDef.Experiment)) {
            String permissionName = PermissionInDef.getLocalName(PermissionInDef.Experiment);
            MsgBoxUtils.showAlert(0, String.format(I18nHelper.getMessage(R.string.Permission_Error_NoPermission), permissionName), null);
            return;
        }

        // Refusing while running keeps the loaded experiment from being swapped out during an
        // active run.
        if (isRunning()) {
            Log.w(TAG, "试验正在运行中，不可打开试验文件。 ");
            MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.ProgramRunning), null);
            return;
        }

        File file = new File(fileName);
        if (!file.exists() || file.isDirectory()) {
            Log.w(TAG, "指定文件不存在或为目录 " + fileName);
            MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.FileNotFound), null);
            return;
        }

        // A template is recognized only by the file name ending with the template type's suffix.
        boolean isTemplate = fileName.endsWith(FileType.Template.getValue());

        // The first lambda returns a status that the second receives as result: 1 means loaded, -2
        // means the file's open flag is 1, and 2 means loading failed.
        WaitingBoxUtils.waiting(() -> {
            Experiment e = ExperimentFileHelper.openExperiment(fileName);
            if (e != null) {
                // Returns before openExperiment, so the current experiment and paths stay
                // unchanged.
                if (e.getOpenFlag() == 1) {
                    return -2;
                }
                Log.i(TAG, "加载试验数据成功。");
                openExperiment(e);

                if (isTemplate) {
                    // 模板创建实验
                    String expDir = ConfigPath.getExperimentDir();
                    String subDir = IDUtils.experimentDir();
                    // The base name of the template feeds the new file name, e.g. a template named
                    // Assay with any extension gives getProjectName result Assay, and the file
                    // goes into a fresh subdirectory of the experiment directory.
                    String saveFileName = FileUtils.combine(expDir, subDir, IDUtils.experimentFileName(getProjectName(fileName)));
                    Log.d(TAG, String.format("根据模板创建实验: %s => %s", fileName, saveFileName));
                    // templatePath is kept so fillTemplateInfo can name the experiment from it,
                    // while filePath points at the new file so saving never writes over the
                    // template.
                    setTemplatePath(fileName);
                    setFilePath(saveFileName);
                } else {
                    // Cleared so a template path from an earlier opening does not carry over to a
                    // plain file.
                    setTemplatePath(null);
                    setFilePath(fileName);
                }

                return 1;
            } else {
                Log.w(TAG, "加载试验数据失败: " + fileName);
                return 2;
            }
        }, result -> {
            if (result == 1) {
                // Navigation and the default subview are passed as a callback, so when
                // auto-analysis runs they happen only after it completes.
                onLoadSuccess(isTemplate, () -> {
                    NavigatorController.getInstance().Navigate(ViewConstants.BUSINESS_EXPERIMENT_VIEW);
                    Objects.requireNonNull(VmProvider.get(ExperimentViewModel.class)).setDefaultSubView();
                });
            } else if (result == -2) {
                Toast.makeText(AppUtils.getLContext(), AppUtils.getLContext().getString(R.string.CanNotOpenExperiment), Toast.LENGTH_SHORT).show();
            } else {
                // Reached for status 2, a file that failed to load.
                Toast.makeText(AppUtils.getContext(), AppUtils.getLContext().getString(R.string.FileDamaged), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void onLoadSuccess(boolean fromTemplate, Runnable onComplete) {
        onExperimentChange(fromTemplate);
        // Template openings skip analysis because fillTemplateInfo has just cleared the raw data
        // and results.
        if (!fromTemplate && experiment.hasResult()) {
            Log.i(TAG, "该实验文件有结果，自动分析: " + experiment.getExperimentProperty().getExperimentName());
            UIAnalysisHelper.analyze(getInstance().getExperiment(), null, false, onComplete);
        } else {
            onComplete.run();
            Log.i(TAG, "来自模板或无实验结果，跳过自动分析。");
        }
    }

    public void createExperiment(int id) {
        // Cleared so the new experiment has no save path until one is set.
        filePath = null;
        experiment = ExperimentEditor.createExperiment(id);
        onExperimentChange();
        OperatorLogManager.getInstance().addPcrCreateLog(experiment.getExperimentProperty().getExperimentName());
    }

    public void onExperimentChange() {
        onExperimentChange(false);
    }

    /**
     * Template data is filled first so the project, program and sample view models receive the
     * cleaned data and new name, and the analysis view's visibility is reset last.
     */
    public void onExperimentChange(boolean isFromTemplate) {
        if (isFromTemplate) {
            // 模板打开实验
            fillTemplateInfo();
        }

        onProjectInfoChange();
        onProgramChange();
        onSampleChange();

        // requireNonNull throws if VmProvider has no live activity registered.
        Objects.requireNonNull(VmProvider.get(ExperimentAnalysisViewModel.class)).getLiveModel().initVisible();
    }

    private void fillTemplateInfo() {
        Log.i(TAG, "通过模板创建试验，填充试验数据: " + experiment.getExperimentProperty().getExperimentName());
        // Relies on templatePath, which openFromFile sets before onLoadSuccess calls this.
        fillSampleId(); // 填充样本ID
        experiment.getExperimentProperty().setExperimentName(IDUtils.experimentName(getProjectName(templatePath)));

        // 移除原始数据
        Log.i(TAG, "清理模板文件中残留的原始数据。");
        // The calibration list can be null, so only it is guarded.
        experiment.getRawData().clear();
        if (experiment.getCaliIntensities() != null)
            experiment.getCaliIntensities().clear();

        //移除分析结果
        AnalysisInfo analysisInfo = experiment.getAnalysis();
        Log.i(TAG, "清理模板文件中残留的分析结果数据。");
        analysisInfo.getCtData().getIntensities().clear();
        analysisInfo.getMeltData().getIntensities().clear();
        analysisInfo.getResult().clearAllResult();
    }

    /**
     * For each well, a missing sample ID is generated from the well index, then the well is
     * matched against the sample list by ID.
     */
    public void fillSampleId() {
        if (experiment.getSamples() == null) {
            experiment.setSamples(new ArrayList<>());
        }

        List<Sample> samples = experiment.getSamples();
        experiment.getPlate().getWells().forEach(w -> {
            // 如果没有样本ID，自动填充
            if (StringUtils.isEmpty(w.getSampleId())) {
                w.setSampleId(IDUtils.sampleId(w.getWellIndex()));
            }

            // 查找SampleId，如果没有找到，添加到列表
            Optional<Sample> sample = samples.stream().filter(s -> Objects.equals(w.getSampleId(), s.getSampleId())).findFirst();
            if (sample.isPresent()) {
                // An existing sample's name overwrites the well's name, so the sample list decides
                // the names.
                w.setSampleName(sample.get().getSampleName());
            } else {
                // The new sample copies the well's ID and name, so later wells with the same ID
                // match it and take its name.
                Sample s = new Sample();
                s.setSampleId(w.getSampleId());
                s.setSampleName(w.getSampleName());
                samples.add(s);
            }
        });
    }

    /**
     * For example, a path ending in Assay.ext gives Assay, and a null or empty path gives UNTITLE.
     */
    private String getProjectName(String path) {
        if (StringUtils.isEmpty(path)) {
            return "UNTITLE";
        } else {
            return FilenameUtils.getBaseName(path);
        }
    }

    public void onProjectInfoChange() {
        // Only the project refresh is wrapped: its exception is logged and the program and sample
        // refreshes still run, while failures in those two propagate.
        try {
            Objects.requireNonNull(VmProvider.get(ProjectViewModel.class)).initSource(experiment);
        } catch (Exception ex) {
            LogUtils.error(ex.getMessage());
        }
    }

    public void onProgramChange() {
        Objects.requireNonNull(VmProvider.get(ProgramViewModel.class)).initSource(experiment);
    }

    public void onSampleChange() {
        Objects.requireNonNull(VmProvider.get(SampleViewModel.class)).initSource(experiment);
    }

    public void onRunningChange(boolean isRunning) {
        ProjectViewModel pvm = VmProvider.get(ProjectViewModel.class);
        pvm.onRunningChange(isRunning);
        // After a run stops with results, type and assays stay read-only; otherwise they follow
        // the flag, e.g. stopped with no results gives false.
        if (!isRunning && experiment.hasResult()) {
            pvm.setTypeAndAssaysReadOnly(true);
        } else {
            pvm.setTypeAndAssaysReadOnly(isRunning);
        }

        ProgramViewModel pm = VmProvider.get(ProgramViewModel.class);
        // The program is likewise kept in its running, locked state when stopped with results.
        if (!isRunning && experiment.hasResult()) {
            pm.onRunningChange(true);
        } else {
            pm.onRunningChange(isRunning);
        }

        // Samples follow the running flag alone.
        Objects.requireNonNull(VmProvider.get(SampleViewModel.class)).onRunningChange(isRunning);
    }

    public Experiment getExperiment() {
        return experiment;
    }

    public void setExperiment(Experiment experiment) {
        this.experiment = experiment;
    }

    private static volatile PrcDocument _instance;

    /**
     * Double-checked locking on a volatile field, so concurrent first calls create only one
     * instance.
     */
    public static PrcDocument getInstance() {
        if (_instance == null) {
            synchronized (PrcDocument.class) {
                if (_instance == null) {
                    _instance = new PrcDocument();
                }
            }
        }
        return _instance;
    }

    public ExperimentRunContext getContext() {
        // If called before any experiment is set, the context is built with a null experiment and
        // kept.
        if (context == null) {
            context = new ExperimentRunContext(experiment, new Instrument());
        }
        return context;
    }

    public void setContext(ExperimentRunContext context) {
        this.context = context;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getRunLogId() {
        return runLogId;
    }

    public void setRunLogId(int runLogId) {
        this.runLogId = runLogId;
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void setRunning(boolean running) {
        isRunning = running;
        // When running is false, onRunningChange calls experiment.hasResult(), so an experiment
        // must be loaded before the flag is cleared.
        onRunningChange(running);
    }

    public String getTemplatePath() {
        return templatePath;
    }

    public void setTemplatePath(String templatePath) {
        this.templatePath = templatePath;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
