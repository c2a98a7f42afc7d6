/*
 * Keeps the project page's detector table in step with the experiment. initSource stores the
 * experiment, loads it into the one ProjectModel, sets both locks from the running state and
 * results, then builds one ProjectAssayModel row per channel. Each row calls back into this class
 * on a name edit, dye pick or check box change, and those callbacks write into the experiment's
 * detectors, targets and well tasks, then rebuild the analysis setting and the rows. The callbacks
 * read the stored experiment, so initSource must run first, and the adapter shares the row list,
 * so rows are refilled in place rather than replaced.
 */
package com.zalmelix.module_app.viewModel.experiment.project;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.contants.AppConfig;
import com.zalmelix.module_app.custom.CustomListAdapter;
import com.zalmelix.module_app.custom.CustomProjectGridAdapter;
import com.zalmelix.module_app.enums.ExperimentTypeInDef;
import com.zalmelix.module_app.enums.RunStageTypeInDef;
import com.zalmelix.module_app.manager.experiment.ExperimentEditor;
import com.zalmelix.module_app.manager.helper.AnalysisHelper;
import com.zalmelix.module_app.utils.DyeHelper;
import com.zalmelix.module_app.viewModel.DropItem;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.experiment.common.Assay;
import com.zalmelix.module_app.viewModel.experiment.common.AssayTask;
import com.zalmelix.module_app.viewModel.experiment.common.Detector;
import com.zalmelix.module_app.viewModel.experiment.common.DetectorTask;
import com.zalmelix.module_app.viewModel.experiment.common.Dye;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_app.viewModel.experiment.common.RunStage;
import com.zalmelix.module_app.viewModel.experiment.common.Well;
import com.zalmelix.module_common.utils.AppUtils;
import com.zalmelix.module_common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * View model of the project page: experiment name and type, and one row per channel with its
 * detector, target (allele for SNP), dye and a check box that adds or removes the target.
 * Absolute (1) and SNP (3) experiments read all targets in one detector; relative (2) and HRM (4)
 * give every target its own detector named after it.
 */
public class ProjectViewModel extends ViewModel {

    /**
     * Set once in the constructor and never replaced, so getLiveModel returns the same
     * ProjectModel for the whole life of this view model.
     */
    private final MutableLiveData<ProjectModel> liveModel = new MutableLiveData<>();
    /**
     * The adapter is built over this very list, so initAssayModels clears and refills it instead
     * of assigning a new one.
     */
    private final List<ProjectAssayModel> assayModels = new ArrayList<>();
    private CustomProjectGridAdapter adapter;
    private Experiment experiment;

    public ProjectViewModel() {
        liveModel.setValue(new ProjectModel());
    }

    public ProjectModel getLiveModel() {
        return liveModel.getValue();
    }

    /**
     * Adapter of the detector table, over the row list that initSource refills.
     */
    public CustomProjectGridAdapter getAdapter() {
        // Built lazily; initAssayModels only notifies the adapter once it exists, and an adapter
        // made later starts from the already filled rows.
        if (adapter == null) {
            adapter = new CustomProjectGridAdapter(AppUtils.getContext(), R.layout.custom_project_item, BR.vm, assayModels);
        }
        return adapter;
    }

    public void initSource(Experiment experiment) {
        this.experiment = experiment;
        ProjectModel model = getLiveModel();
        model.setExperiment(experiment);
        boolean isRunning = PrcDocument.getInstance().isRunning();
        // Only the running state locks the name; results alone do not.
        model.setReadOnly(isRunning);
        model.setFinishReadOnly(isRunning || experiment.hasResult());
        // Rows are built last because initAssayModels copies finishReadOnly into each row, so the
        // locks must already be set.
        initAssayModels();
    }

    /**
     * 运行中不可修改实验名称
     */
    public void onRunningChange(boolean isRunning) {
        getLiveModel().setReadOnly(isRunning);
    }

    /**
     * 运行中或已有结果时不可修改实验类型和检测项目
     */
    public void setTypeAndAssaysReadOnly(boolean readOnly) {
        getLiveModel().setFinishReadOnly(readOnly);
        // Existing rows take the new lock here; rows built later read it from the model in
        // initAssayModels.
        for (ProjectAssayModel assayModel : assayModels) {
            assayModel.setReadOnly(readOnly);
        }
    }

    /**
     * Rebuilds detectors, targets and well tasks for the new type as a new experiment of that type
     * would have them; relative and HRM experiments also get a melt stage if they have none.
     */
    public void changeExperimentType(int experimentType) {
        ProjectModel model = getLiveModel();
        if (experiment == null || model.getFinishReadOnly()
                || experiment.getExperimentProperty().getExperimentType() == experimentType) {
            // A refused change sets the model's current type again so the notification puts the
            // type control back to the stored value.
            model.setExperimentType(model.getExperimentType());
            return;
        }
        experiment.setExperimentType(experimentType);
        // Both copies are set because isSharedDetector and getChannelCount read the property, not
        // the experiment's own field.
        experiment.getExperimentProperty().setExperimentType(experimentType);
        // Old detectors are cleared before ExperimentEditor builds detectors and the plate again
        // for the new type.
        experiment.getDetectors().clear();
        ExperimentEditor.initDetectors(experiment);
        ExperimentEditor.initPlate(experiment);

        List<RunStage> stages = experiment.getRunProgram().getStages();
        boolean hasMelt = stages.stream().anyMatch(s -> s.getStageType() == RunStageTypeInDef.Melting);
        if ((experimentType == ExperimentTypeInDef.Relative || experimentType == ExperimentTypeInDef.HRM) && !hasMelt) {
            int position = stages.size();
            // The melt stage goes before a trailing Infinite stage, otherwise at the end; for
            // stages [Hold, Cycle, Infinite] the position 3 drops to 2, so Infinite stays last.
            if (position > 0 && stages.get(position - 1).getStageType() == RunStageTypeInDef.Infinite) {
                position--;
            }
            stages.add(position, ExperimentEditor.createRunStage(RunStageTypeInDef.Melting));
        }
        // 报告设置按实验类型生成，类型改变后重新生成
        experiment.getReport().setSetting(null);
        onAssaysChanged();
        PrcDocument.getInstance().onExperimentChange();
    }

    private boolean isSharedDetector() {
        int experimentType = experiment.getExperimentProperty().getExperimentType();
        // Absolute and SNP put every target in detector 0; other types give each target its own
        // detector.
        return experimentType == ExperimentTypeInDef.Absolute || experimentType == ExperimentTypeInDef.Snp;
    }

    private int getChannelCount() {
        if (experiment.getExperimentProperty().getExperimentType() == ExperimentTypeInDef.Snp) {
            // SNP rows are fixed at two channels whatever the instrument reports.
            return 2;
        }
        // A valid channel count of 0 or below falls back to the app-wide default.
        return experiment.getValidChannelCount() > 0 ? experiment.getValidChannelCount() : AppConfig.ValidChannelCount;
    }

    private List<Assay> allAssays() {
        List<Assay> assays = new ArrayList<>();
        // Targets come out in detector order, then list order within each detector.
        experiment.getDetectors().forEach(d -> assays.addAll(d.getAssayList()));
        return assays;
    }

    private Assay findAssay(int channel) {
        // A target with no dye matches no channel, so it gets no row; if two targets share a
        // channel, only the first is shown.
        return allAssays().stream().filter(a -> a.getDye() != null && a.getDye().getChannel() == channel).findFirst().orElse(null);
    }

    /**
     * 每个通道一行：有该通道的检测项目时勾选，否则不勾选、不可编辑。
     */
    private void initAssayModels() {
        assayModels.clear();
        int experimentType = experiment.getExperimentProperty().getExperimentType();
        boolean readOnly = getLiveModel().getFinishReadOnly();
        // Used only to show the shared detector's name on unchecked rows; null for per-target
        // types or when there are no detectors.
        Detector sharedDetector = isSharedDetector() && !experiment.getDetectors().isEmpty() ? experiment.getDetectors().get(0) : null;
        // Channels are numbered from 1 while row indexes start at 0, so channel 3 is row 2.
        for (int channel = 1; channel <= getChannelCount(); channel++) {
            Assay assay = findAssay(channel);
            ProjectAssayModel model = new ProjectAssayModel();
            model.setRowIndex(channel - 1);
            model.setChannelType(channel);
            model.setExperimentType(experimentType);
            model.setAssay(assay);
            model.setChecked(assay != null);
            // A row without a target cannot be edited; it can only be checked, which creates the
            // target.
            model.setCanEdit(assay != null);
            model.setReadOnly(readOnly);
            model.setAssayName(assay == null ? "" : assay.getName());
            if (assay != null) {
                model.setDetectorName(assay.getDetectorName());
            } else {
                model.setDetectorName(sharedDetector == null ? "" : sharedDetector.getName());
            }

            List<DropItem> dyeDrops = new ArrayList<>();
            for (Dye dye : DyeHelper.getKnownDyes()) {
                if (dye.getChannel() == channel) {
                    dyeDrops.add(new DropItem(channel, dye.getName(), dye.getName()));
                }
            }
            // The selected dye is the target's own, else the first known dye on the channel, else
            // empty when no known dye uses that channel.
            String dyeName = assay != null && assay.getDye() != null ? assay.getDye().getName()
                    : (dyeDrops.isEmpty() ? "" : dyeDrops.get(0).getValue());
            // The item key is the channel, which findKnownDye matches against when the row's dye
            // is read back.
            model.setDyeDropItem(new DropItem(channel, dyeName, dyeName));
            model.setCustomListAdapter(new CustomListAdapter<>(AppUtils.getContext(), R.layout.custom_drop_item, dyeDrops, BR.dropItem));

            model.setOnTextChange(this::onTextChange);
            model.setOnDyeChange(this::onDyeChange);
            model.setOnCheckedChange(this::onCheckedChange);
            assayModels.add(model);
        }
        // Runs after the loop because it counts checked rows over the whole list.
        updateSelectLastOne();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The only checked row cannot be unchecked: an experiment keeps at least one target.
     */
    private void updateSelectLastOne() {
        long checkedCount = assayModels.stream().filter(ProjectAssayModel::getChecked).count();
        for (ProjectAssayModel model : assayModels) {
            // With only channel 2 checked, that row alone gets selectLastOne true; with two or
            // more checked, every row gets false.
            model.setSelectLastOne(checkedCount == 1 && model.getChecked());
        }
    }

    /**
     * @param type BR.detectorName for the detector field, BR.assayName for a target field
     *             (CustomProjectGridAdapter passes the field's property id)
     */
    private void onTextChange(int type, ProjectAssayModel model, String text) {
        Assay assay = model.getAssay();
        if (assay == null) {
            // Rows without a target have nothing to rename, so the edit is dropped.
            return;
        }
        // Null becomes empty, which the checks below refuse.
        String name = text == null ? "" : text.trim();
        boolean readOnly = getLiveModel().getFinishReadOnly();
        if (type == BR.detectorName) {
            Detector detector = assay.getDetector();
            boolean duplicated = experiment.getDetectors().stream().anyMatch(d -> d != detector && name.equals(d.getName()));
            // A refused name puts the stored detector name back into the field; duplicates are
            // checked against other detectors by identity, so keeping a detector's own name is
            // allowed.
            if (readOnly || StringUtils.isEmpty(name) || duplicated || detector == null) {
                model.setDetectorName(assay.getDetectorName());
                return;
            }
            detector.setName(name);
            // In shared types several rows show the same detector, so every row pointing at it
            // gets the new name.
            for (ProjectAssayModel row : assayModels) {
                if (row.getAssay() != null && row.getAssay().getDetector() == detector) {
                    row.setDetectorName(name);
                }
            }
        } else {
            // Target names must be unique across all detectors, not just within one.
            boolean duplicated = allAssays().stream().anyMatch(a -> a != assay && name.equals(a.getName()));
            if (readOnly || StringUtils.isEmpty(name) || duplicated) {
                model.setAssayName(assay.getName());
                return;
            }
            assay.setName(name);
            model.setAssayName(name);
            // 每个检测项目单独一个检测器时，检测器与项目同名
            if (!isSharedDetector() && assay.getDetector() != null) {
                assay.getDetector().setName(name);
                model.setDetectorName(name);
            }
        }
    }

    private void onDyeChange(ProjectAssayModel model, DropItem dyeDropItem) {
        Assay assay = model.getAssay();
        Dye dye = findKnownDye(dyeDropItem);
        // Only a dye found in the known list by channel and name is taken; otherwise the target
        // keeps its dye.
        if (assay == null || dye == null || getLiveModel().getFinishReadOnly()) {
            return;
        }
        assay.setDye(dye.clone());
    }

    private Dye findKnownDye(DropItem dyeDropItem) {
        if (dyeDropItem == null) {
            return null;
        }
        // Matches on key as channel and value as name, the form initAssayModels gives the drop
        // items.
        return DyeHelper.getKnownDyes().stream()
                .filter(d -> d.getChannel() == dyeDropItem.getKey() && Objects.equals(d.getName(), dyeDropItem.getValue()))
                .findFirst().orElse(null);
    }

    /**
     * Checking a row adds a target on its channel with the row's dye to every well that already
     * has tasks; unchecking removes the target, its tasks and, for one-target detectors, the
     * detector.
     */
    private void onCheckedChange(ProjectAssayModel model) {
        if (experiment == null || getLiveModel().getFinishReadOnly()) {
            // On a locked page the check box is put back to whether the row has a target.
            model.setChecked(model.getAssay() != null);
            return;
        }
        if (model.getChecked()) {
            // Checking a row that already has a target adds nothing but still rebuilds the
            // settings and rows.
            if (model.getAssay() == null) {
                addAssay(model.getChannelType(), findKnownDye(model.getDyeDropItem()));
            }
        } else {
            if (model.getAssay() == null) {
                // Unchecking a row with no target changes nothing, so it returns without a
                // rebuild.
                return;
            }
            // This row is already unchecked here, so no checked row means it held the last target;
            // it is checked again and kept, backing up selectLastOne.
            if (assayModels.stream().noneMatch(ProjectAssayModel::getChecked)) {
                model.setChecked(true);
                return;
            }
            removeAssay(model.getAssay());
        }
        onAssaysChanged();
        // Rows are rebuilt from the experiment so targets, detector names and the last-one flag
        // match the new set.
        initAssayModels();
    }

    private void addAssay(int channel, Dye dye) {
        List<Detector> detectors = experiment.getDetectors();
        Detector detector;
        if (isSharedDetector()) {
            if (detectors.isEmpty()) {
                Detector created = new Detector();
                // The first detector of a shared type gets the default name followed by 1.
                created.setName(ExperimentEditor.DetectorNameDefault + "1");
                detectors.add(created);
            }
            detector = detectors.get(0);
        } else {
            detector = new Detector();
            int position = detectors.size();
            for (int i = 0; i < detectors.size(); i++) {
                // Per-target detectors stay ordered by their lowest channel: with detectors on
                // channels 1 and 4, a target on channel 3 is inserted at position 1.
                if (firstChannel(detectors.get(i)) > channel) {
                    position = i;
                    break;
                }
            }
            detectors.add(position, detector);
        }

        Assay assay = ExperimentEditor.createAssay(experiment, detector, channel);
        if (dye != null) {
            assay.setDye(dye.clone());
        }
        List<Assay> assayList = detector.getAssayList();
        int position = assayList.size();
        for (int i = 0; i < assayList.size(); i++) {
            Dye other = assayList.get(i).getDye();
            // Within a detector, targets stay ordered by dye channel in the same way.
            if (other != null && other.getChannel() > channel) {
                position = i;
                break;
            }
        }
        assayList.add(position, assay);
        if (!isSharedDetector()) {
            // A per-target detector is named after its target, as onTextChange keeps them.
            detector.setName(assay.getName());
        }

        // 只加到已有任务的孔，新任务沿用该孔原有的任务类型和浓度
        for (Well well : experiment.getPlate().getWells()) {
            List<AssayTask> tasks = well.findAssayTasks(t -> true);
            // Wells with no tasks get no new target.
            if (tasks.isEmpty()) {
                continue;
            }
            AssayTask first = tasks.get(0);
            ExperimentEditor.addAssayTask(well, assay);
            AssayTask added = well.findAssayTask(assay);
            if (added != null) {
                // The new task copies the task type and known concentration of the well's first
                // existing task.
                added.setAssayTaskType(first.getAssayTaskType());
                added.setKnownConcentration(first.getKnownConcentration());
            }
        }
    }

    private int firstChannel(Detector detector) {
        return detector.getAssayList().stream().filter(a -> a.getDye() != null)
                .mapToInt(a -> a.getDye().getChannel()).min().orElse(Integer.MAX_VALUE);
    }

    private void removeAssay(Assay assay) {
        for (Well well : experiment.getPlate().getWells()) {
            for (DetectorTask detectorTask : well.getTasks()) {
                // Tasks are removed from every well first; detector tasks left with no assay task
                // are then dropped.
                detectorTask.getAssayTasks().removeIf(t -> t.getAssay() == assay);
            }
            well.getTasks().removeIf(t -> t.getAssayTasks().isEmpty());
        }
        Detector detector = assay.getDetector();
        if (detector != null) {
            detector.getAssayList().remove(assay);
            // A shared detector is kept even when empty, so addAssay reuses it instead of making
            // another.
            if (detector.getAssayList().isEmpty() && !isSharedDetector()) {
                experiment.getDetectors().remove(detector);
            }
        }
    }

    /**
     * The analysis setting holds per-target settings, so it is built again for the new targets.
     */
    private void onAssaysChanged() {
        experiment.getAnalysis().setSetting(AnalysisHelper.createDefaultAnalysisSetting(experiment));
    }
}
