/*
 * Backs the sample-editing page of a plate experiment: it keeps one WellViewModel per plate well,
 * a flat table with one row per well or per assay task, the dropdown option lists, and the bound
 * sample ID, name and concentration. onLoad builds the plate grid, headers and static dropdowns,
 * and it must run before initSource, which copies wells, tasks and samples from the Experiment
 * into those view models and rebuilds the table. Edits act on the wells listed in selectedIndexs
 * and are written to the well view models and their matching table rows. Task-type and
 * concentration edits also spread to every other well that shares a selected well's sample ID.
 */
package com.zalmelix.module_app.viewModel.experiment.sample;

import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.contants.AppConfig;
import com.zalmelix.module_app.contants.WellGridTables;
import com.zalmelix.module_app.enums.AssayTaskTypeInDef;
import com.zalmelix.module_app.enums.ExperimentTypeInDef;
import com.zalmelix.module_app.enums.GradTypeInDef;
import com.zalmelix.module_app.enums.UnitsTypeInDef;
import com.zalmelix.module_app.enums.WellNameTypeInDef;
import com.zalmelix.module_app.manager.helper.ConcentrationHelper;
import com.zalmelix.module_app.utils.SampleHelper;
import com.zalmelix.module_app.viewModel.DropItem;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.experiment.common.Assay;
import com.zalmelix.module_app.viewModel.experiment.common.AssayTask;
import com.zalmelix.module_app.viewModel.experiment.common.DetectorTask;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_app.viewModel.experiment.common.Sample;
import com.zalmelix.module_app.viewModel.experiment.common.Well;
import com.zalmelix.module_app.window.analysis.StandardSettingModel;
import com.zalmelix.module_common.utils.ListUtils;
import com.zalmelix.module_common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.Setter;

public class SampleModel extends BaseObservable {
    private static final String TAG = "SampleModel";
    /**
     * 任务
     */
    List<DropItem> assayTaskDrops = new ArrayList<>();
    /**
     * 浓度单位
     */
    List<DropItem> unitTypeDrops = new ArrayList<>();
    /**
     * 梯度
     */
    List<DropItem> gradDrops = new ArrayList<>();
    /**
     * 孔命名选项
     */
    List<DropItem> wellNameDrops = new ArrayList<>();
    /**
     * 浓度因子
     */
    List<DropItem> concentrationDrops = new ArrayList<>();
    /**
     * 板孔模型
     */
    List<WellViewModel> wells = new ArrayList<>();
    /**
     * 列表行数据
     */
    List<WellTableRowModel> wellTable = new ArrayList<>();
    /**
     * 行命名
     */
    List<WellLeft> wellLefts = new ArrayList<>();
    /**
     * 列命名
     */
    List<WellTitle> wellTitles = new ArrayList<>();
    private boolean isRunning = false;
    /**
     * 是否以列表样式显示
     */
    private boolean showTable = false;
    /**
     * 全选 单选
     */
    private boolean selectAllRd = false;
    /**
     * 板子全选
     */
    private boolean isSelectedAll = false;
    /**
     * 选择的 index
     */
    List<Integer> selectedIndexs = new ArrayList<>();
    /**
     * A plain flag with no change notification, unlike the bindable fields.
     */
    private boolean needReanalysis;

    @Bindable
    public boolean getIsRunning() {
        // The getter is named getIsRunning, so data binding exposes it as isRunning, which is the
        // id the setter below notifies.
        return isRunning;
    }

    public void setRunning(boolean running) {
        isRunning = running;
        notifyPropertyChanged(BR.isRunning);
    }

    @Bindable
    public boolean isShowTable() {
        return showTable;
    }

    public void setShowTable(boolean showTable) {
        this.showTable = showTable;
        notifyPropertyChanged(BR.showTable);
    }

    @Bindable
    public boolean isSelectAllRd() {
        return selectAllRd;
    }

    public void setSelectAllRd(boolean selectAllRd) {
        this.selectAllRd = selectAllRd;
        notifyPropertyChanged(BR.selectAllRd);
    }

    @Bindable
    public int getAssayTaskType() {
        return assayTaskType;
    }

    public void setAssayTaskType(int assayTaskType) {
        this.assayTaskType = assayTaskType;
        notifyPropertyChanged(BR.assayTaskType);
    }

    private int assayTaskType;

    @Bindable
    public String getSampleId() {
        return sampleId;
    }

    public void setSampleId(String sampleId) {
        this.sampleId = sampleId;
        notifyPropertyChanged(BR.sampleId);
    }

    private String sampleId;

    @Bindable
    public String getSampleName() {
        return sampleName;
    }

    public void setSampleName(String sampleName) {
        this.sampleName = sampleName;
        notifyPropertyChanged(BR.sampleName);
    }

    private String sampleName;

    @Bindable
    public String getConcentration() {
        return concentration;
    }

    public void setConcentration(String concentration) {
        this.concentration = concentration;
        notifyPropertyChanged(BR.concentration);
    }

    private String concentration;

    @Getter
    @Setter
    private StandardSettingModel standardSettingModel;
    /**
     * The experiment type seen on the last initWellSource call, compared on the next call to
     * detect a change; it starts at 0, so the first call counts as a change unless the type equals
     * 0.
     */
    int _expType;

    public void onLeave() {
        // 离开样本页时保存标准曲线的选择（本实验的或导入的）
        if (standardSettingModel != null && standardSettingModel.isChanged()) {
            standardSettingModel.acceptChange();
        }
    }

    /**
     * Builds the parts that depend only on the plate layout and constant maps; the experiment data
     * is bound later by initSource.
     */
    public void onLoad() {
        initUnitTypeDrops();
        initGradTypeDrops();
        initWellTitle();
        initWellLeft();
        // Runs after the titles and row labels are built and fills wells, which initWellSource and
        // initWellTableSource both iterate, so an empty wells list would make those loops do
        // nothing.
        initWell();
        initConcentrationDrops();
    }

    /**
     * The order matters: initWellSource fills the well view models that initWellTableSource then
     * flattens into table rows.
     */
    public void initSource(Experiment experiment) {
        initTaskTypeDrops(experiment);
        initWellSource(experiment);
        initWellTableSource();
        initWellNameTypeDrops();
        //设置默认 sampleId ,避免显示null
        this.setSampleId("");
        this.setSampleName("");
    }

    /**
     * 设置 板孔 数据源
     *
     * @param experiment 实验信息
     */
    private void initWellSource(Experiment experiment) {
        //判断实验类型是否改变
        boolean changed = _expType != experiment.getExperimentProperty().getExperimentType();
        _expType = experiment.getExperimentProperty().getExperimentType();
        //板孔
        List<Well> wellEntities = experiment.getPlate().getWells();
        //样本
        List<Sample> samples = experiment.getSamples();
        // Rebuilds the detector task templates first, so that later task-type edits can clone them
        // into wells that have no tasks.
        this.backupTasks(experiment);
        int i = 0;
        // View models and Well entities are paired by position, so the plate must have at least as
        // many wells as the wells list.
        for (WellViewModel wellViewModel : wells) {
            // Inside this loop assayTasks is the local list declared below, which hides the field
            // of the same name.
            Well well = wellEntities.get(i);
            well.backupTask();
            //设置孔视图绑定的数据
            wellViewModel.setWell(well);
            i++;
            //设置板孔中的 sampleid 到  wellviewmodel 中
            wellViewModel.setSampleId(well.getSampleId());
            wellViewModel.setSampleName(well.getSampleName());

            if (!StringUtils.isEmpty(well.getSampleId())) {
                // Takes the name from the first Sample whose ID matches; if none matches, the name
                // copied from the well just above is kept.
                Sample sample = samples.stream().filter(x -> x.getSampleId().equals(well.getSampleId())).findFirst().orElse(null);
                if (sample != null)
                    wellViewModel.setSampleName(sample.getSampleName());
            } else {
                // A well with no sample ID shows no name, even if the Well entity stores one.
                wellViewModel.setSampleName(null);
            }
            List<AssayTask> assayTasks = new ArrayList<>();
            //设置已有的任务
            if (!ListUtils.isEmptyList(well.getTasks())) {
                // Flattens every detector's assay tasks into one list; only the first task sets
                // the well's task type and concentration.
                well.getTasks().forEach(t -> assayTasks.addAll(t.getAssayTasks()));
                if (!assayTasks.isEmpty()) {
                    wellViewModel.setAssayTaskType(assayTasks.get(0).getAssayTaskType());
                    // A known concentration of 0 leaves the view model's concentration string as
                    // it was instead of writing "0.0".
                    if (assayTasks.get(0).getKnownConcentration() != 0) {
                        wellViewModel.setConcentration(String.valueOf(assayTasks.get(0).getKnownConcentration()));
                    }
                }
            } else {
                //设置默认任务类型
                wellViewModel.setAssayTaskType(AssayTaskTypeInDef.None);
            }
            // Clears before adding so that repeated loads do not pile up tasks; the view model
            // ends up holding the same DetectorTask objects as the Well entity.
            wellViewModel.getTasks().clear();
            wellViewModel.getTasks().addAll(well.getTasks());

            // Joins the assay names with newlines and no trailing one; two tasks named a and b
            // give "a\nb".
            StringBuilder assaysName = new StringBuilder();// assay name.
            int size = assayTasks.size();
            for (int j = 0; j < size; j++) {

                AssayTask assayTask = assayTasks.get(j);
                // Assay name
                assaysName.append(assayTask.getAssay().getName());
                if (j < size - 1) {
                    assaysName.append("\n");
                }
            }
            wellViewModel.setAssaysName(assaysName.toString());
            if (size > 0)
                wellViewModel.setDetectorName(assayTasks.get(0).getAssay().getDetector().getName());
            if (changed)
                wellViewModel.setWellNameType(3);
            else
                wellViewModel.setWellNameType(wellViewModel.getWellNameType());
        }
    }

    /**
     * Per-detector task templates rebuilt by backupTasks; each holds one task per assay, typed
     * Unknown with concentration 0.0, and is cloned into wells by onAssayTaskTypeChange.
     */
    private final List<DetectorTask> assayTasks = new ArrayList<>();

    private void backupTasks(Experiment experiment) {
        assayTasks.clear();
        List<Assay> assayEntities = new ArrayList<>();
        experiment.getDetectors().forEach(x -> assayEntities.addAll(x.getAssayList()));
        assayEntities.forEach(assay -> {
            // Detectors are grouped by reference identity; two assays on the same detector give
            // one DetectorTask holding two AssayTasks.
            Optional<DetectorTask> detectorTaskTemp = assayTasks.stream().filter(x -> x.getDetector() == assay.getDetector()).findFirst();
            if (detectorTaskTemp.isPresent()) {
                DetectorTask detectorTask = detectorTaskTemp.get();
                detectorTask.getAssayTasks().add(new AssayTask(assay, AssayTaskTypeInDef.Unknown, 0.0));
            } else {
                DetectorTask tempDetector = new DetectorTask();
                tempDetector.setDetector(assay.getDetector());
                tempDetector.getAssayTasks().add(new AssayTask(assay, AssayTaskTypeInDef.Unknown, 0.0));
                assayTasks.add(tempDetector);
            }
        });

    }

    /**
     * 设置 板孔列表 数据源
     */
    public void initWellTableSource() {
        // Rebuilt from scratch from the shared document's experiment, not from the experiment that
        // was passed to initSource.
        wellTable.clear();
        Experiment experiment = PrcDocument.getInstance().getExperiment();
        List<Well> wellEntities = experiment.getPlate().getWells();
        List<AssayTask> assayTasksTemp = new ArrayList<>();


        int row = 1;
        // Becomes true once any well visited so far is selected and stays true for the rest of the
        // loop.
        boolean selectedAll = false;
        int assayTypeSelected = 0;
        int assayTypeAll = 0;
        for (WellViewModel wellViewModel : wells) {
            assayTasksTemp.clear();
            // Here the Well is looked up by the view model's well index rather than by loop
            // position; initWell makes the two equal.
            Well well = wellEntities.get(wellViewModel.getWellIndex());
            if (!ListUtils.isEmptyList(well.getTasks())) {
                well.getTasks().forEach(x -> assayTasksTemp.addAll(x.getAssayTasks()));
            }
            if (!selectedAll) {
                selectedAll = wellViewModel.isItemSelected();
            }
            // A well without tasks still gets one row, carrying only its name, position and
            // sample.
            if (ListUtils.isEmptyList(assayTasksTemp)) {
                WellTableRowModel wellTableRowModel = new WellTableRowModel();
                wellTableRowModel.setItemSelected(wellViewModel.isItemSelected());
                wellTableRowModel.setIndex(row);
                wellTableRowModel.setWellIndex(wellViewModel.getWellIndex());
                wellTableRowModel.setWellName(wellViewModel.getWellName());
                wellTableRowModel.setWellColIndex(wellViewModel.getWellColIndex());
                wellTableRowModel.setWellRowIndex(wellViewModel.getWellRowIndex());
                wellTableRowModel.setSampleId(wellViewModel.getSampleId());
                wellTableRowModel.setSampleName(wellViewModel.getSampleName());
                wellTable.add(wellTableRowModel);
                row++;
                continue;
            }
            StringBuilder assaysName = new StringBuilder();
            // 显示所有 任务名称
            for (AssayTask assay : assayTasksTemp) {
                WellTableRowModel wellTableRowModel = new WellTableRowModel(assay);
                wellTableRowModel.setIndex(row++);
                wellTableRowModel.setItemSelected(wellViewModel.isItemSelected());
                wellTableRowModel.setWellIndex(wellViewModel.getWellIndex());
                wellTableRowModel.setWellName(wellViewModel.getWellName());
                wellTableRowModel.setWellColIndex(wellViewModel.getWellColIndex());
                wellTableRowModel.setWellRowIndex(wellViewModel.getWellRowIndex());
                wellTableRowModel.setSampleId(wellViewModel.getSampleId());
                wellTableRowModel.setSampleName(wellViewModel.getSampleName());
                wellTableRowModel.setAssayTaskType(wellViewModel.getAssayTaskType());
                wellTableRowModel.setAssayTaskName(assay.getAssay().getName());
                wellTableRowModel.setDyeName(assay.getAssay().getDye().getName());
                // The concentration is formatted for display; the raw string stays on the view
                // model.
                wellTableRowModel.setConcentration(ConcentrationHelper.format(wellViewModel.getConcentration()));
                assaysName.setLength(0);
                // A value of 0 counts as unset, so this keeps the task type of the first tasked
                // well reached once a selection has been seen.
                if (selectedAll && assayTypeSelected == 0) {
                    assayTypeSelected = wellViewModel.getAssayTaskType();
                }
                if (!selectedAll && assayTypeAll == 0) {
                    assayTypeAll = wellViewModel.getAssayTaskType();
                }
                wellTable.add(wellTableRowModel);
            }
        }
        // The task-type dropdown shows the type taken after a selection if any well is selected,
        // otherwise the type of the first tasked well.
        taskTypeDrop.setKey(selectedAll ? assayTypeSelected : assayTypeAll);
    }

    /**
     * Starts at Unknown, and initWellTableSource sets its key on each rebuild.
     */
    DropItem taskTypeDrop = new DropItem(AssayTaskTypeInDef.Unknown, AssayTaskTypeInDef.maps.get(AssayTaskTypeInDef.Unknown));

    /**
     * 设置 任务类型 数据源
     */
    public void initTaskTypeDrops(Experiment experiment) {
        assayTaskDrops.clear();
        // This local variable hides the _expType field and does not update it.
        int _expType = experiment.getExperimentProperty().getExperimentType();
        for (Map.Entry<Integer, Drawable> entry : AssayTaskTypeInDef.maps.entrySet()) {
            // None is always left out; the three Positive types are dropped for Absolute and
            // Relative experiments, and Standard is dropped for Snp and HRM experiments.
            if (entry.getKey() == AssayTaskTypeInDef.None
                    || (_expType == ExperimentTypeInDef.Absolute || _expType == ExperimentTypeInDef.Relative) && (entry.getKey() == AssayTaskTypeInDef.PositiveA11 || entry.getKey() == AssayTaskTypeInDef.PositiveA12 || entry.getKey() == AssayTaskTypeInDef.PositiveA22)
                    || (_expType == ExperimentTypeInDef.Snp || _expType == ExperimentTypeInDef.HRM) && (entry.getKey() == AssayTaskTypeInDef.Standard)
            ) {
                //按实验类型过滤不可用的任务类型
                continue;
            }
            DropItem dropItem = new DropItem(entry.getKey(), entry.getValue());
            dropItem.setLabel(AssayTaskTypeInDef.getLocalName(entry.getKey()));
            assayTaskDrops.add(dropItem);
        }
    }

    /**
     * 设置 浓度单位 数据源
     */
    public void initUnitTypeDrops() {
        // Cleared first, so calling it again rebuilds the list rather than appending a second
        // copy.
        this.unitTypeDrops.clear();
        for (Map.Entry<Integer, String> entry : UnitsTypeInDef.maps.entrySet()) {
            DropItem dropItem = new DropItem(entry.getKey(), entry.getValue(), entry.getValue());
            unitTypeDrops.add(dropItem);
        }
    }

    /**
     * 设置 梯度 数据源
     */
    public void initGradTypeDrops() {
        this.gradDrops.clear();
        for (Map.Entry<Integer, String> entry : GradTypeInDef.maps.entrySet()) {
            DropItem dropItem = new DropItem(entry.getKey(), entry.getValue(), entry.getValue());
            gradDrops.add(dropItem);
        }
    }

    /**
     * 设置 板孔显示样式 数据源
     */
    public void initWellNameTypeDrops() {
        this.wellNameDrops.clear();
        Experiment experiment = PrcDocument.getInstance().getExperiment();
        int expType = experiment.getExperimentProperty().getExperimentType();
        // The first option is type 1 for Absolute or Snp experiments and type 2 otherwise, so the
        // list always holds three options.
        if (expType == ExperimentTypeInDef.Absolute || expType == ExperimentTypeInDef.Snp) {
            wellNameDrops.add(new DropItem(1, WellNameTypeInDef.maps.get(1), WellNameTypeInDef.maps.get(1)));
        } else {
            wellNameDrops.add(new DropItem(2, WellNameTypeInDef.maps.get(2), WellNameTypeInDef.maps.get(2)));
        }
        wellNameDrops.add(new DropItem(3, WellNameTypeInDef.maps.get(3), WellNameTypeInDef.maps.get(3)));
        wellNameDrops.add(new DropItem(4, WellNameTypeInDef.maps.get(4), WellNameTypeInDef.maps.get(4)));
    }

    /**
     * 设置 浓度因子 数据源
     */
    private void initConcentrationDrops() {
        this.concentrationDrops.clear();
        // Six options from 10^7 down to 10^2, each with the same power written in two notations;
        // all share key 0.
        concentrationDrops.add(new DropItem(0, "10^7", "1e+7"));
        concentrationDrops.add(new DropItem(0, "10^6", "1e+6"));
        concentrationDrops.add(new DropItem(0, "10^5", "1e+5"));
        concentrationDrops.add(new DropItem(0, "10^4", "1e+4"));
        concentrationDrops.add(new DropItem(0, "10^3", "1e+3"));
        concentrationDrops.add(new DropItem(0, "10^2", "1e+2"));
    }

    /**
     * 设置 任务类型
     *
     * @param dropItem 点选项
     */
    public void onAssayTaskTypeChange(DropItem dropItem) {
        // Nothing happens without a selected well, including any change to the table rows.
        if (selectedIndexs.isEmpty()) {
            Log.d(TAG, "selectedIndexs 为空 不处理。");
            return;
        }
        List<WellViewModel> wellSelectedViews = new ArrayList<>();
        for (Integer index : selectedIndexs) {
            WellViewModel wellViewModel = wells.get(index);
            int key = dropItem.getKey();
            // None removes the tasks from both the view model and the Well entity and blanks the
            // concentration; the continue below keeps these wells out of the sample propagation.
            if (key == AssayTaskTypeInDef.None) {
                wellViewModel.getTasks().clear();
                wellViewModel.setAssayTaskType(key);
                wellViewModel.setConcentration("");
                wellTable.stream().filter(x -> x.getWellIndex() == wellViewModel.getWellIndex())
                        .forEach(x -> {
                            x.setAssayTaskType(key);
                            x.setConcentration("");
                        });
                wellViewModel.getWell().getTasks().clear();
                continue;
            }
            // Only wells with no tasks get a fresh copy of the detector templates; wells that
            // already have tasks keep them.
            if (!ListUtils.isEmptyList(assayTasks) && ListUtils.isEmptyList(wellViewModel.getTasks())) {
                List<DetectorTask> detectorTasks = assayTasks.stream().map(x -> {
                    DetectorTask detectorTaskTemp;
                    try {
                        detectorTaskTemp = x.clone();
                    } catch (CloneNotSupportedException e) {
                        Log.e(TAG, "CloneNotSupportedException", e);
                        // If cloning fails, the template itself is added, so that well shares the
                        // object with the template list.
                        return x;
                    }
                    return detectorTaskTemp;
                }).collect(Collectors.toList());
                wellViewModel.getTasks().addAll(detectorTasks);
                // The same cloned DetectorTask objects go into both the view model and the Well
                // entity.
                wellViewModel.getWell().getTasks().addAll(detectorTasks);
            }

            wellSelectedViews.add(wellViewModel);
            wellViewModel.setAssayTaskType(key);
            //浓度设置
            if (dropItem.getKey() == AssayTaskTypeInDef.Standard) {
                wellViewModel.setConcentration("1");
            } else {
                wellViewModel.setConcentration("");
            }
            wellTable.stream().filter(x -> x.getWellIndex() == wellViewModel.getWellIndex())
                    .forEach(x -> {
                        x.setAssayTaskType(wellViewModel.getAssayTaskType());
                        x.setConcentration(ConcentrationHelper.format(wellViewModel.getConcentration()));
                    });
        }
        // Distinct, non-empty sample IDs of the changed wells; with None chosen this list is empty
        // and nothing propagates.
        List<String> sampleIds = wellSelectedViews.stream().map(WellViewModel::getSampleId)
                .filter(x -> !StringUtils.isEmpty(x)).distinct().collect(Collectors.toList());
        //设置 和 选中孔，同样样本的其他 孔
        wells.stream().filter(x -> !StringUtils.isEmpty(x.getSampleId())
                        && sampleIds.contains(x.getSampleId()))
                .forEach(x -> {
                    // Wells reached only through a shared sample ID get the same template copying,
                    // task type and concentration as the selected wells.
                    if (!ListUtils.isEmptyList(assayTasks) && ListUtils.isEmptyList(x.getTasks())) {
                        List<DetectorTask> detectorTasks = assayTasks.stream().map(t -> {
                            try {
                                return t.clone();
                            } catch (CloneNotSupportedException e) {
                                Log.e(TAG, "CloneNotSupportedException", e);
                                return t;
                            }
                        }).collect(Collectors.toList());
                        x.getTasks().addAll(detectorTasks);
                        x.getWell().getTasks().addAll(detectorTasks);
                    }
                    x.setAssayTaskType(dropItem.getKey());
                    if (dropItem.getKey() == AssayTaskTypeInDef.Standard) {
                        x.setConcentration("1");
                    } else {
                        x.setConcentration("");
                    }
                    wellTable.stream().filter(d -> d.getWellIndex() == x.getWellIndex())
                            .forEach(d -> {
                                d.setAssayTaskType(x.getAssayTaskType());
                                d.setConcentration(ConcentrationHelper.format(x.getConcentration()));
                            });
                });
    }

    /**
     * 设置 样品ID
     */
    public void onAutoSampleId(SampleRangeAddModel model) {
        if (selectedIndexs.isEmpty()) {
            return;
        }
        // Asks the helper for one Sample per selected well, so the returned list must be at least
        // that long.
        List<Sample> samples = SampleHelper.createAutoSampleId(model, this.selectedIndexs.size());
        int i = 0;
        // Sorted so that IDs follow well order rather than click order; with selection [5, 2],
        // well 2 gets the first sample and well 5 the second.
        for (Integer index : selectedIndexs.stream().sorted().collect(Collectors.toList())) {
            WellViewModel wellViewModel = wells.get(index);
            Sample sample = samples.get(i++);
            wellViewModel.setSampleId(sample.getSampleId());
            wellViewModel.setSampleName(sample.getSampleName());
            wellTable.stream().filter(x -> x.getWellIndex() == wellViewModel.getWellIndex())
                    .forEach(x -> {
                        x.setSampleId(sample.getSampleId());
                        x.setSampleName(sample.getSampleName());
                    });
        }
        // 与选择孔时一样，页面显示第一个编号孔的样本 ID 和名称
        setSampleId(samples.get(0).getSampleId());
        setSampleName(samples.get(0).getSampleName());
    }

    /**
     * 改变 样品ID
     */
    public void onSampleIdChange(String newSampleId) {
        if (selectedIndexs.isEmpty()) {
            return;
        }
        // Every selected well gets the new ID, and its name is taken from the bound sampleName
        // field, not from a parameter.
        for (Integer index : selectedIndexs) {
            WellViewModel wellViewModel = wells.get(index);
            wellViewModel.setSampleId(newSampleId);
            wellViewModel.setSampleName(sampleName);
            wellTable.stream().filter(x -> x.getWellIndex() == index)
                    .forEach(x -> {
                        x.setSampleId(newSampleId);
                        x.setSampleName(sampleName);
                    });
        }
    }

    /**
     * 改变名称
     */
    public void onSampleNameChange(String newSampleName) {
        // Renaming goes by the bound sample ID rather than by the selection; with no sample ID
        // set, nothing changes.
        if (StringUtils.isEmpty(sampleId)) {
            return;
        }
        // Every well carrying that ID is renamed, whether it is selected or not.
        for (WellViewModel wellViewModel : wells.stream().filter(x -> sampleId.equals(x.getSampleId())).collect(Collectors.toList())) {
            wellViewModel.setSampleName(newSampleName);
            wellTable.stream().filter(x -> x.getWellIndex() == wellViewModel.getWellIndex())
                    .forEach(x -> {
                        x.setSampleName(newSampleName);
                    });
        }
    }

    /**
     * 改变标准品浓度
     */
    public void onConcentrationChange(String newConcentration) {
        if (selectedIndexs.isEmpty()) {
            return;
        }
        List<WellViewModel> wellSelectedViews = new ArrayList<>();
        for (Integer index : selectedIndexs) {
            WellViewModel wellViewModel = wells.get(index);
            // Only wells whose task type is Standard take the new value.
            if (wellViewModel.getAssayTaskType() != AssayTaskTypeInDef.Standard) {
                //浓度只能给标准品孔设置
                continue;
            }
            wellSelectedViews.add(wellViewModel);
            wellViewModel.setConcentration(newConcentration);
            wellTable.stream().filter(x -> x.getWellIndex() == wellViewModel.getWellIndex())
                    .forEach(x -> x.setConcentration(ConcentrationHelper.format(newConcentration)));
        }
        // The sample IDs in this log line are joined with no separator.
        Log.d(TAG, String.format("设置浓度: %s for %s", newConcentration,
                wellSelectedViews.stream().map(WellViewModel::getSampleId).collect(Collectors.joining())));
        List<String> sampleIds = wellSelectedViews.stream().map(WellViewModel::getSampleId)
                .filter(x -> !StringUtils.isEmpty(x)).distinct().collect(Collectors.toList());
        //设置 和 选中孔，同样样本的其他 孔
        wells.stream().filter(x -> !StringUtils.isEmpty(x.getSampleId())
                        && sampleIds.contains(x.getSampleId()))
                .forEach(x -> {
                    x.setConcentration(newConcentration);
                    wellTable.stream().filter(d -> d.getWellIndex() == x.getWellIndex())
                            .forEach(d -> d.setConcentration(ConcentrationHelper.format(newConcentration)));
                });
    }

    /**
     * Page-level naming style with no change notification; onWellNameTypeChange writes to the
     * wells only, not to this field.
     */
    private int wellNameType = 3;

    /**
     * 改变板孔显示样式
     */
    public void onWellNameTypeChange(int type) {
        for (WellViewModel wellViewModel : wells) {
            wellViewModel.setWellNameType(type);
        }
    }

    /**
     * 设置板孔 数据源
     */
    public void initWell() {
        // Appends without clearing, so each call adds another full plate of view models.
        int wellCount = AppConfig.Plate.getWellCount();
        int colCount = AppConfig.Plate.getColumnCount();
        for (int i = 0; i < wellCount; i++) {
            WellViewModel wellViewModel = new WellViewModel();
            // Wells are numbered row by row; with 12 columns, index 13 is row 1, column 1.
            int colIndex = i % colCount;
            int rowIndex = i / colCount;
            String wellName = AppConfig.Plate.getWellName(rowIndex, colIndex);
            wellViewModel.setWellIndex(i);
            wellViewModel.setWellName(wellName);
            wellViewModel.setWellColIndex(colIndex);
            wellViewModel.setWellRowIndex(rowIndex);
            // New wells start as Unknown until initWellSource applies the types stored on the
            // plate.
            wellViewModel.setAssayTaskType(AssayTaskTypeInDef.Unknown);
            wells.add(wellViewModel);
        }
    }

    /**
     * 设置 列命名
     */
    public void initWellTitle() {
        // Appends one title per column, labelled from WellGridTables.titleMaps, and starts each
        // one unselected.
        for (int i = 0; i < AppConfig.Plate.getColumnCount(); i++) {
            WellTitle wellTitle = new WellTitle(WellGridTables.titleMaps.get(i), i);
            wellTitle.setItemSelected(false);
            wellTitles.add(wellTitle);
        }
    }

    /**
     * 设置板子选点事件
     */
    public void resetSelectedIndex(WellViewModel wellViewModel, boolean selected) {
        // The selection state is read from the view model itself; selectedIndexs holds each well
        // index at most once.
        int index = wellViewModel.getWellIndex();
        if (wellViewModel.isItemSelected()) {
            if (!this.selectedIndexs.contains(index)) {
                this.selectedIndexs.add(index);
            }
        } else {
            int ind = this.selectedIndexs.indexOf(index);
            if (ind >= 0) {
                // remove is given the list position found by indexOf, so it removes by position
                // and not by Integer value.
                selectedIndexs.remove(ind);
            }
        }
    }

    /**
     * 设置 行命名
     */
    public void initWellLeft() {
        // Appends one label per plate row from WellGridTables.leftMaps.
        for (int i = 0; i < AppConfig.Plate.getRowCount(); i++) {
            WellLeft wellleft = new WellLeft(WellGridTables.leftMaps.get(i), i);
            wellLefts.add(wellleft);
        }
    }

    /**
     * 板子全选
     */
    public void selectAll() {
        // Toggles the plate-wide flag, so two calls in a row select and then clear every well.
        isSelectedAll = !isSelectedAll;
        for (WellViewModel wellViewModel : wells) {
            wellViewModel.setItemSelected(isSelectedAll);
            if (isSelectedAll && !selectedIndexs.contains(wellViewModel.getWellIndex())) {
                this.selectedIndexs.add(wellViewModel.getWellIndex());
            }
        }
        for (WellTableRowModel wellTableRowModel : wellTable) {
            wellTableRowModel.setItemSelected(isSelectedAll);
            //显示全部，不需要设置 selectedIndexs
        }
        // Deselecting empties the list after the loop; selecting only adds the indexes that are
        // missing.
        if (!isSelectedAll) {
            this.selectedIndexs.clear();
        }
    }

    public void selectAll(boolean isSelectedAll) {
        // Sets the state outright instead of toggling, with the same list handling as the toggle
        // above.
        this.isSelectedAll = isSelectedAll;
        for (WellViewModel wellViewModel : wells) {
            wellViewModel.setItemSelected(isSelectedAll);
            if (isSelectedAll && !selectedIndexs.contains(wellViewModel.getWellIndex())) {
                this.selectedIndexs.add(wellViewModel.getWellIndex());
            }
        }
        for (WellTableRowModel wellTableRowModel : wellTable) {
            wellTableRowModel.setItemSelected(isSelectedAll);
            //显示全部，不需要设置 selectedIndexs
        }
        if (!isSelectedAll) {
            this.selectedIndexs.clear();
        }
    }

    public int getWellNameType() {
        return wellNameType;
    }

    public void setWellNameType(int wellNameType) {
        this.wellNameType = wellNameType;
    }

    private boolean readOnly;

    @Bindable
    public boolean getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        notifyPropertyChanged(BR.readOnly);
    }

    public boolean isNeedReanalysis() {
        return needReanalysis;
    }

    public void setNeedReanalysis( boolean needReanalysis ) {
        this.needReanalysis = needReanalysis;
    }
}
