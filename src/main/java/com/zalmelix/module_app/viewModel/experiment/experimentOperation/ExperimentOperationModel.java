/*
 * Holds the observable state behind an experiment's run screen: run timing text, cycle button
 * states, a copied run program, and a plate grid with a per-assay table. Data comes from the
 * current experiment in the PrcDocument singleton. onLoad copies the run stages, chains their
 * temperatures and builds the grid headers. initSource builds the well view models, then the table
 * rows and dropdown options from them. Well selection is held in the well view models, the table
 * rows and selectedIndexs: selectAll updates all three, while resetSelectedIndex updates only the
 * index list. Bindable setters notify data binding through BR ids so bound views refresh.
 */
package com.zalmelix.module_app.viewModel.experiment.experimentOperation;

import android.util.Log;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.contants.AppConfig;
import com.zalmelix.module_app.contants.WellGridTables;
import com.zalmelix.module_app.enums.ChartRawDataTypeInDef;
import com.zalmelix.module_app.enums.ExperimentTypeInDef;
import com.zalmelix.module_app.enums.GraphColorDisplayTypeInDef;
import com.zalmelix.module_app.enums.GraphIntensityInDef;
import com.zalmelix.module_app.enums.WellNameTypeInDef;
import com.zalmelix.module_app.manager.helper.ConcentrationHelper;
import com.zalmelix.module_app.viewModel.DropItem;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.experiment.common.AssayTask;
import com.zalmelix.module_app.viewModel.experiment.common.DetectorTask;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_app.viewModel.experiment.common.RunStage;
import com.zalmelix.module_app.viewModel.experiment.common.Sample;
import com.zalmelix.module_app.viewModel.experiment.common.Well;
import com.zalmelix.module_app.viewModel.experiment.program.RunStageViewModel;
import com.zalmelix.module_app.viewModel.experiment.program.RunStepViewModel;
import com.zalmelix.module_app.viewModel.experiment.sample.SampleViewModel;
import com.zalmelix.module_app.viewModel.experiment.sample.WellLeft;
import com.zalmelix.module_app.viewModel.experiment.sample.WellTableRowModel;
import com.zalmelix.module_app.viewModel.experiment.sample.WellTitle;
import com.zalmelix.module_app.viewModel.experiment.sample.WellViewModel;
import com.zalmelix.module_common.utils.ListUtils;
import com.zalmelix.module_common.utils.LogUtils;
import com.zalmelix.module_common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ExperimentOperationModel extends BaseObservable {
    private final String TAG = "ExperimentOperationModel";

    private int modeType;
    private boolean amplification = true;
    /**
     * Experiment type seen on the last initWellSource call; it starts at 0, so the first call
     * counts as a type change unless the experiment type is 0.
     */
    int _expType;

    private DropItem selectedDropItem;
    /**
     * The initial value 2 matches the key of the first entry that initCurveColorDrops adds.
     */
    private int selectedType = 2;
    private boolean isFirstRun = false;
    private List<RunStageViewModel> runStageViewModels = new ArrayList<>();
    List<DropItem> curveColorDrops = new ArrayList<>();
    // 是否正在运行
    private boolean isRunning = false;
    private String concentration;
    private String sampleName;
    private String sampleId;
    private boolean showTable;

    List<DropItem> wellNameDrops = new ArrayList<>();
    List<DropItem> showRawDataDrops = new ArrayList<>();

    List<WellViewModel> wells = new ArrayList<>();

    List<WellTableRowModel> wellTable = new ArrayList<>();

    List<WellLeft> wellLefts = new ArrayList<>();

    List<WellTitle> wellTitles = new ArrayList<>();

    /**
     * Plate indices of selected wells; every add path checks contains first, so each index appears
     * at most once.
     */
    List<Integer> selectedIndexs = new ArrayList<>();
    private String startTime;
    private String endTime;
    private String leaveRunSeconds;
    public String runSeconds;
    private String runCycle;
    /**
     * Toggle state flipped by the no-argument selectAll; the boolean overload overwrites it.
     */
    private boolean isSelectedAll = false;
    /**
     * Default 3 matches the name type initWellSource assigns after an experiment-type change.
     */
    private int wellNameType = 3;
    private boolean btnPluseCycleEnabled;
    private boolean btnMinusCycleEnabled;

    public ExperimentOperationModel() {
    }

    @Bindable
    public String getRunCycle() {
        return runCycle;
    }

    public void setRunCycle(String runCycle) {
        this.runCycle = runCycle;
        notifyPropertyChanged(BR.runCycle);
    }

    @Bindable
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
        notifyPropertyChanged(BR.startTime);
    }

    @Bindable
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
        notifyPropertyChanged(BR.endTime);
    }

    @Bindable
    public String getLeaveRunSeconds() {
        // Any value StringUtils.isEmpty treats as empty is returned as "", so the binding gets a
        // blank label instead of the raw field.
        if (StringUtils.isEmpty(leaveRunSeconds)) {
            return "";
        }
        return leaveRunSeconds;
    }

    public void setLeaveRunSeconds(String leaveRunSeconds) {
        this.leaveRunSeconds = leaveRunSeconds;
        notifyPropertyChanged(BR.leaveRunSeconds);
    }

    @Bindable
    public String getRunSeconds() {
        return runSeconds;
    }

    public void setRunSeconds(String runSeconds) {
        this.runSeconds = runSeconds;
        notifyPropertyChanged(BR.runSeconds);
    }

    @Bindable
    public boolean isBtnPluseCycleEnabled() {
        return btnPluseCycleEnabled;
    }

    public void setBtnPluseCycleEnabled(boolean btnPluseCycleEnabled) {
        this.btnPluseCycleEnabled = btnPluseCycleEnabled;
        notifyPropertyChanged(BR.btnPluseCycleEnabled);
    }

    @Bindable
    public boolean isBtnMinusCycleEnabled() {
        return btnMinusCycleEnabled;
    }

    public void setBtnMinusCycleEnabled(boolean btnMinusCycleEnabled) {
        this.btnMinusCycleEnabled = btnMinusCycleEnabled;
        notifyPropertyChanged(BR.btnMinusCycleEnabled);
    }

    @Bindable
    public boolean isAmplification() {
        return amplification;
    }

    public void setAmplification(boolean amplification) {
        this.amplification = amplification;
        notifyPropertyChanged(BR.amplification);
    }

    /**
     * Order matters: curve colours first, then stage view models copied from the document's run
     * program and chained by resetViewModeList, then the column and row headers.
     */
    public void onLoad() {
        initCurveColorDrops();
        runStageViewModels.clear();

        List<RunStage> runStages = PrcDocument.getInstance().getExperiment().getRunProgram().getStages();
        for (RunStage runStage : runStages) {
            try {

                // Each stage is cloned, so the view model holds the clone rather than the
                // document's stage; a stage whose clone fails is logged and left out, and later
                // stages are numbered without it.
                RunStageViewModel runStageViewModel = new RunStageViewModel(runStage.clone(), 305, false);
                runStageViewModels.add(runStageViewModel);
            } catch (CloneNotSupportedException e) {
                Log.e(TAG, "runStage.clone Failed!", e);
            }
        }

        resetViewModeList();
        initWellTitle();
        initWellLeft();
    }

    /**
     * initWell must run before initWellTableSource, because the table looks up document wells
     * through the view models that initWell builds; the sample fields are then reset to empty.
     */
    public void initSource(Experiment experiment) {
        initWell();

        initWellTableSource();

        initWellNameTypeDrops();

        initRawDataTypeDrops();

        setSampleId("");
        setSampleName("");
    }

    /**
     * Same stage rebuild as onLoad, leaving the dropdowns and grid headers untouched, so it
     * reflects changes to the document's run program.
     */
    public void updateData() {
        runStageViewModels.clear();
        List<RunStage> runStages = PrcDocument.getInstance().getExperiment().getRunProgram().getStages();
        for (RunStage runStage : runStages) {
            try {
                RunStageViewModel runStageViewModel = new RunStageViewModel(runStage.clone(), 305, false);
                runStageViewModels.add(runStageViewModel);
            } catch (CloneNotSupportedException e) {
                Log.e(TAG, "runStage.clone Failed!", e);
            }
        }

        resetViewModeList();
    }

    /**
     * Three entries keyed 2, 0 and 1 in that display order, each using the
     * GraphColorDisplayTypeInDef name for both text fields.
     */
    public void initCurveColorDrops() {
        curveColorDrops.clear();
        curveColorDrops.add(new DropItem(2,
                GraphColorDisplayTypeInDef.maps.get(2),
                GraphColorDisplayTypeInDef.maps.get(2)));
        curveColorDrops.add(new DropItem(0,
                GraphColorDisplayTypeInDef.maps.get(0),
                GraphColorDisplayTypeInDef.maps.get(0)));
        curveColorDrops.add(new DropItem(1,
                GraphColorDisplayTypeInDef.maps.get(1),
                GraphColorDisplayTypeInDef.maps.get(1)));
    }

    @Bindable
    public int getSelectedType() {
        return selectedType;
    }

    public void setSelectedType(int selectedType) {
        this.selectedType = selectedType;
        notifyPropertyChanged(BR.selectedType);
    }

    @Bindable
    public DropItem getSelectedDropItem() {
        return selectedDropItem;
    }

    public void setSelectedDropItem(DropItem selectedDropItem) {
        this.selectedDropItem = selectedDropItem;
        this.notifyPropertyChanged(BR.selectedDropItem);
    }

    @Bindable
    public int getModeType() {
        return modeType;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
        notifyPropertyChanged(BR.modeType);
    }

    public boolean isCurrentLogMode() {
        // Reads the shared curve settings on every call; plot type 1 returns true and any other
        // value false.
        return PrcDocument.getInstance().getCurveSettingConfig().getPlotType() == 1;
    }

    public int getGraphIntensity() {
        int graphIntensity = PrcDocument.getInstance().getCurveSettingConfig().getGraphIntensity();
        // A setting of 0 is returned as is; any other setting is mapped to its local name, which
        // is parsed as an integer, so a non-numeric name throws NumberFormatException.
        return graphIntensity == 0 ? 0 : Integer.parseInt(GraphIntensityInDef.getLocalName(graphIntensity));
    }

    @Bindable
    public boolean getIsFirstRun() {
        return isFirstRun;
    }

    public void setIsFirstRun(boolean isFirstRun) {
        this.isFirstRun = isFirstRun;
        notifyPropertyChanged(BR.isFirstRun);
    }

    /**
     * Numbers stages and their steps from 0, with step numbering restarting in each stage. It also
     * chains temperatures so that each step starts where the previous step ended, even when that
     * step is in an earlier stage.
     */
    private void resetViewModeList() {
        if (runStageViewModels == null || runStageViewModels.isEmpty()) {
            return;
        }

        int index = 0;
        // -1 marks that no step has been seen yet.
        double lastTargetTemp = -1;
        for (RunStageViewModel stageViewModel : runStageViewModels) {
            stageViewModel.setIndex(index);
            index++;
            int step_i = 0;
            for (RunStepViewModel stepViewModel : stageViewModel.getRunSteps()) {
                stepViewModel.setIndex(step_i);
                step_i++;

                // Example: targets 95 then 60 in stage 0 and 72 in stage 1 give start temperatures
                // of 25 and 95 in stage 0, then 60 for stage 1's first step.
                if (lastTargetTemp > -1) {
                    if (stepViewModel.getStartTemp() != lastTargetTemp)
                        stepViewModel.setStartTemp((float) lastTargetTemp);
                } else {
                    // The first step starts at 25, as does any step after one whose target is -1
                    // or lower, since the check above is strictly greater than -1.
                    stepViewModel.setStartTemp(25);
                }

                lastTargetTemp = stepViewModel.getTargetTemp();
            }
        }
    }

    public List<RunStageViewModel> getRunStageViewModels() {
        return runStageViewModels;
    }

    public void setRunStageViewModels(List<RunStageViewModel> runStageViewModels) {
        this.runStageViewModels = runStageViewModels;
    }

    @Bindable
    public boolean getIsRunning() {
        return isRunning;
    }

    /**
     * Stopping also disables both cycle buttons through showHiddenCtrls, while starting leaves
     * them as they are; the state is mirrored into SampleViewModel's live model when VmProvider
     * returns one.
     */
    public void setRunning(boolean running) {
        isRunning = running;
        showHiddenCtrls(running);
        notifyPropertyChanged(BR.isRunning);

        SampleViewModel sampleViewModel = VmProvider.get(SampleViewModel.class);
        if (sampleViewModel != null) {
            sampleViewModel.getLiveModel().setRunning(running);
        }
    }

    private void showHiddenCtrls(boolean running) {
        if (!running) {
            setBtnMinusCycleEnabled(false);
            setBtnPluseCycleEnabled(false);
        }
    }

    @Bindable
    public boolean getShowTable() {
        return showTable;
    }

    public void setShowTable(boolean showTable) {
        this.showTable = showTable;
        notifyPropertyChanged(BR.showTable);
    }

    @Bindable
    public String getSampleId() {
        return sampleId;
    }

    public void setSampleId(String sampleId) {
        this.sampleId = sampleId;
        notifyPropertyChanged(BR.sampleId);
    }

    @Bindable
    public String getSampleName() {
        return sampleName;
    }

    public void setSampleName(String sampleName) {
        this.sampleName = sampleName;
        notifyPropertyChanged(BR.sampleName);
    }

    @Bindable
    public String getConcentration() {
        return concentration;
    }

    public void setConcentration(String concentration) {
        this.concentration = concentration;
        notifyPropertyChanged(BR.concentration);
    }

    /**
     * Pairs the i-th existing well view model with the i-th cloned plate well, so the cloned list
     * must be at least as long as this.wells; a well whose clone fails is skipped, which shifts
     * every later pairing by one.
     */
    private void initWellSource(Experiment currentExp) {
        // Compared before the field is overwritten; a changed experiment type resets every well's
        // name type to 3 below.
        boolean recreate = _expType != currentExp.getExperimentProperty().getExperimentType();
        _expType = currentExp.getExperimentProperty().getExperimentType();
        List<Well> wells = new ArrayList<>();
        List<Well> wellOfList = currentExp.getPlate().getWells();
        for (Well well : wellOfList) {
            try {
                wells.add(well.clone());
            } catch (CloneNotSupportedException e) {
                Log.e(TAG, "well.clone Failed!", e);
            }
        }

        // The assay list is built once from plate well 0's tasks, and its names are applied to
        // every well.
        List<DetectorTask> detectors = wellOfList.get(0).getTasks();
        List<AssayTask> assayList = new ArrayList<>();
        detectors.forEach(detector -> assayList.addAll(detector.getAssayTasks()));

        int i = 0;
        for (WellViewModel wellModel : this.wells) {
            Well well = wells.get(i);
            i++;
            wellModel.setWell(well);
            wellModel.setSampleId(well.getSampleId());
            wellModel.setSampleName(well.getSampleName());

            if (!well.getTasks().isEmpty()) {
                // Uses the type of the first assay task of the first detector task; a well with no
                // tasks gets type 0.
                int assayTaskType = well.getTasks().get(0).getAssayTasks().get(0).getAssayTaskType();
                wellModel.setAssayTaskType(assayTaskType);
            } else {
                wellModel.setAssayTaskType(0);
            }

            wellModel.getTasks().clear();
            wellModel.getTasks().addAll(well.getTasks());

            // Names are joined with newlines and no trailing one, so assays A and B give A, a
            // newline, then B.
            StringBuilder sb = new StringBuilder();
            int len = assayList.size();
            int l_i = 0;
            for (AssayTask task : assayList) {
                sb.append(task.getAssay().getName());
                if (l_i < len - 1) {
                    sb.append("\n");
                }
                l_i++;
            }
            wellModel.setAssaysName(sb.toString());
            if (len > 0) {
                wellModel.setDetectorName(assayList.get(0).getAssay().getDetector().getName());
            }

            if (recreate) {
                wellModel.setWellNameType(3);
            } else {
                wellModel.setWellNameType(wellModel.getWellNameType());
            }
        }
    }

    /**
     * Builds one table row per assay task per well, copying position, selection, sample and
     * concentration from the well view model; a well without assays gets a single row carrying
     * only position and selection. Example: a well with two assays yields two rows.
     */
    public void initWellTableSource() {
        wellTable.clear();
        List<Well> wells = PrcDocument.getInstance().getExperiment().getPlate().getWells();
        List<AssayTask> assayList = new ArrayList<>();
        for (WellViewModel wellModel : this.wells) {
            // assayList is reused across wells, so it is cleared for each one.
            assayList.clear();
            // Looks up the document well by the view model's index, so initWell must already have
            // filled this.wells for the current plate.
            Well well = wells.get(wellModel.getWellIndex());
            if (!ListUtils.isEmptyList(well.getTasks())) {
                well.getTasks().forEach(detector -> assayList.addAll(detector.getAssayTasks()));
            }
            if (ListUtils.isEmptyList(assayList)) {
                WellTableRowModel row = new WellTableRowModel();
                row.setItemSelected(wellModel.isItemSelected());
                row.setWellIndex(wellModel.getWellIndex());
                row.setWellName(wellModel.getWellName());
                row.setWellColIndex(wellModel.getWellColIndex());
                row.setWellRowIndex(wellModel.getWellRowIndex());
                wellTable.add(row);
            } else {
                StringBuilder sb = new StringBuilder();
                for (AssayTask task : assayList) {
                    WellTableRowModel row = new WellTableRowModel(task);
                    row.setItemSelected(wellModel.isItemSelected());
                    row.setWellIndex(wellModel.getWellIndex());
                    row.setWellName(wellModel.getWellName());
                    row.setWellColIndex(wellModel.getWellColIndex());
                    row.setWellRowIndex(wellModel.getWellRowIndex());
                    row.setSampleId(wellModel.getSampleId());
                    row.setSampleName(wellModel.getSampleName());
                    row.setAssayTaskType(wellModel.getAssayTaskType());
                    row.setAssayTaskName(task.getAssay().getName());
                    row.setDyeName(task.getAssay().getDye().getName());
                    row.setConcentration(ConcentrationHelper.format(wellModel.getConcentration()));
                    sb.setLength(0);

                    wellTable.add(row);
                }
            }
        }
    }

    public void initRawDataTypeDrops() {
        showRawDataDrops.clear();
        showRawDataDrops.add(new DropItem(1,
                ChartRawDataTypeInDef.maps.get(1),
                ChartRawDataTypeInDef.maps.get(1)));
    }

    /**
     * Three options: key 1 for Absolute and Snp experiments or key 2 for any other type, followed
     * by keys 3 and 4 for every type.
     */
    public void initWellNameTypeDrops() {
        wellNameDrops.clear();
        int experimentType = PrcDocument.getInstance().getExperiment().getExperimentProperty().getExperimentType();
        if (experimentType == ExperimentTypeInDef.Absolute || experimentType == ExperimentTypeInDef.Snp) {
            wellNameDrops.add(new DropItem(1,
                    WellNameTypeInDef.maps.get(1),
                    WellNameTypeInDef.maps.get(1)));
        } else {
            wellNameDrops.add(new DropItem(2,
                    WellNameTypeInDef.maps.get(2),
                    WellNameTypeInDef.maps.get(2)));
        }

        wellNameDrops.add(new DropItem(3,
                WellNameTypeInDef.maps.get(3),
                WellNameTypeInDef.maps.get(3)));
        wellNameDrops.add(new DropItem(4,
                WellNameTypeInDef.maps.get(4),
                WellNameTypeInDef.maps.get(4)));
    }

    /**
     * The first call creates one WellViewModel per plate well; later calls reuse them by position,
     * so the plate must not have more wells than the first call produced.
     */
    private void initWell() {
        boolean isCreation = false;
        if (wells == null || wells.isEmpty()) {
            isCreation = true;
        }
        AppConfig.Plate.getWellCount();
        int row_size = AppConfig.Plate.getColumnCount();

        Experiment currentExperiment = PrcDocument.getInstance().getExperiment();
        List<Sample> samples = currentExperiment.getSamples();

        List<Well> wellOfList = currentExperiment.getPlate().getWells();
        for (int i = 0; i < wellOfList.size(); i++) {
            Well well = wellOfList.get(i);

            WellViewModel wellViewModel;
            if (isCreation) {
                wellViewModel = new WellViewModel();
            } else {
                wellViewModel = wells.get(i);
                wellViewModel.getTasks().clear();
            }

            // Wells are laid out row by row: with 12 columns, index 13 is row 1, column 1.
            int col = i % row_size;
            int row = i / row_size;
            String wellName = AppConfig.Plate.getWellName(row, col);
            wellViewModel.setWell(well);
            wellViewModel.setWellIndex(i);
            wellViewModel.setWellName(wellName);
            wellViewModel.setWellColIndex(col);
            wellViewModel.setWellRowIndex(row);

            // The view model holds clones of the detector tasks, and a failed clone is logged and
            // skipped; reused models were cleared above, so tasks do not pile up across calls.
            if (!ListUtils.isEmptyList(well.getTasks())) {
                for (DetectorTask task : well.getTasks()) {
                    try {
                        DetectorTask taskTemp = task.clone();
                        wellViewModel.getTasks().add(taskTemp);
                    } catch (Exception e) {
                        LogUtils.error(e.getMessage());
                    }
                }
            } else {
                wellViewModel.getTasks().clear();
            }

            List<AssayTask> assayList = new ArrayList<>();
            if (!ListUtils.isEmptyList(well.getTasks())) {
                well.getTasks().forEach(detector -> assayList.addAll(detector.getAssayTasks()));

                if (!assayList.isEmpty()) {
                    int assayTaskType = assayList.get(0).getAssayTaskType();
                    wellViewModel.setAssayTaskType(assayTaskType);

                    // Concentration is set only when the first assay's known concentration is
                    // nonzero; otherwise a reused view model keeps its previous value.
                    if (assayList.get(0).getKnownConcentration() != 0) {
                        wellViewModel.setConcentration(String.valueOf(assayList.get(0).getKnownConcentration()));
                    }
                }
            } else {
                wellViewModel.setAssayTaskType(0);
            }

            wellViewModel.setHeight(46);
            wellViewModel.setWidth(46);
            wellViewModel.setTextSize(8);

            wellViewModel.setSampleId(well.getSampleId());
            // The sample name is looked up by ID among the experiment's samples. With no match the
            // previous name stays, and an empty ID clears the name to null.
            if (!StringUtils.isEmpty(well.getSampleId())) {
                Sample sample = samples.stream()
                        .filter(x -> x.getSampleId().equals(well.getSampleId()))
                        .findFirst()
                        .orElse(null);

                if (sample != null) {
                    wellViewModel.setSampleName(sample.getSampleName());
                }
            } else {
                wellViewModel.setSampleName(null);
            }

            // Assay Name
            StringBuilder sb = new StringBuilder();
            if (!ListUtils.isEmptyList(well.getTasks())) {
                int len = assayList.size();
                int l_i = 0;
                for (AssayTask task : assayList) {
                    sb.append(task.getAssay().getName());
                    if (l_i < len - 1) {
                        sb.append("\n");
                    }
                    l_i++;
                }
                wellViewModel.setAssaysName(sb.toString());
                if (len > 0) {
                    wellViewModel.setDetectorName(assayList.get(0).getAssay().getDetector().getName());
                }
            }

            // Only newly created models are appended, since reused ones are already in the list.
            if (isCreation) {
                wells.add(wellViewModel);
            }
        }
    }

    /**
     * Appends one header per plate column, labelled from WellGridTables.titleMaps, to wellTitles
     * without clearing the list first.
     */
    public void initWellTitle() {
        for (int i = 0; i < AppConfig.Plate.getColumnCount(); i++) {
            WellTitle wellTitle = new WellTitle(WellGridTables.titleMaps.get(i), i, 40, 46);
            wellTitle.setItemSelected(false);
            wellTitles.add(wellTitle);
        }
    }

    /**
     * Membership follows wellViewModel.isItemSelected() rather than the isSelected argument, so
     * set the well's selection before calling; deselecting removes the index only if it is
     * present.
     */
    public void resetSelectedIndex(WellViewModel wellViewModel, boolean isSelected) {
        int idx = wellViewModel.getWellIndex();
        if (wellViewModel.isItemSelected()) {
            if (!selectedIndexs.contains(idx)) {
                selectedIndexs.add(idx);
            }
        } else {
            int fIndex = selectedIndexs.indexOf(idx);
            if (fIndex >= 0) {
                selectedIndexs.remove(fIndex);
            }
        }
    }

    /**
     * Appends one row label per plate row, taken from WellGridTables.leftMaps, to wellLefts
     * without clearing the list first.
     */
    public void initWellLeft() {
        for (int i = 0; i < AppConfig.Plate.getRowCount(); i++) {
            WellLeft wellLeft = new WellLeft(WellGridTables.leftMaps.get(i), i, 46);
            wellLefts.add(wellLeft);
        }
    }

    /**
     * Flips the stored toggle. Turning on selects every well and table row and adds each well
     * index once; turning off deselects them and empties selectedIndexs.
     */
    public void selectAll() {
        isSelectedAll = !isSelectedAll;
        for (WellViewModel wellViewModel : wells) {
            wellViewModel.setItemSelected(isSelectedAll);

            if (isSelectedAll) {
                // add
                if (!selectedIndexs.contains(wellViewModel.getWellIndex())) {
                    selectedIndexs.add(wellViewModel.getWellIndex());
                }
            }
        }

        for (WellTableRowModel wellRowModel : wellTable) {
            wellRowModel.setItemSelected(isSelectedAll);
        }

        if (!isSelectedAll) {
            selectedIndexs.clear();
        }
    }

    /**
     * Same as the toggle version but with the state given; calling it with true twice still leaves
     * no duplicate indices.
     */
    public void selectAll(boolean isSelectedAll) {
        this.isSelectedAll = isSelectedAll;
        for (WellViewModel wellViewModel : wells) {
            wellViewModel.setItemSelected(isSelectedAll);

            if (isSelectedAll) {
                if (!selectedIndexs.contains(wellViewModel.getWellIndex())) {
                    selectedIndexs.add(wellViewModel.getWellIndex());
                }
            }
        }

        for (WellTableRowModel wellRowModel : wellTable) {
            wellRowModel.setItemSelected(isSelectedAll);
        }

        if (!isSelectedAll) {
            selectedIndexs.clear();
        }
    }

    public int getWellNameType() {
        return wellNameType;
    }

    public void setWellNameType(int wellNameType) {
        this.wellNameType = wellNameType;
    }

    /**
     * Pushes the name type to every well view model; the wellNameType field is left unchanged.
     */
    public void onWellNameTypeChange(int wellNamedType) {
        for (WellViewModel wellViewModel : wells) {
            wellViewModel.setWellNameType(wellNamedType);
        }
    }

}
