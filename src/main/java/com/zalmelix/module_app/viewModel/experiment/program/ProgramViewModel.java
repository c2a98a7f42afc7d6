/*
 * Turns stage-table taps and toolbar actions into edits of the experiment's stage list, then calls
 * rebuild to wrap every stage in fresh view models and push them to the table. Selection is kept
 * in two places that must agree: the itemSelected flags on the view models, which getSelectedStep
 * scans, and the selectedStage/wholeStageSelected pair; clearSelection resets both as well as the
 * RunSteps' own selected flags. initSource must run first, because every edit action returns early
 * while experiment is null. resetStartTemps renumbers the table and chains start temperatures
 * after each rebuild, and again whenever a step's target temperature changes.
 */
package com.zalmelix.module_app.viewModel.experiment.program;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmelix.module_app.custom.CustomRunStageTable;
import com.zalmelix.module_app.enums.RunStageTypeInDef;
import com.zalmelix.module_app.manager.experiment.ExperimentEditor;
import com.zalmelix.module_app.utils.KeypadUtils;
import com.zalmelix.module_app.utils.WindowUtils;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_app.viewModel.experiment.common.RunStage;
import com.zalmelix.module_app.viewModel.experiment.common.RunStep;
import com.zalmelix.module_app.window.program.SeniorSettingWindow;
import com.zalmelix.module_common.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * View model of the program page. The stage and step view models wrap the experiment's own
 * program, so every edit goes straight into experiment.runProgram. The page is read-only while a
 * run is in progress or once the experiment has results.
 * 选择：点步骤只选中该步骤；点段的其他位置选中整段（段内所有步骤）。再点一次取消选择。
 */
public class ProgramViewModel extends ViewModel {
    /**
     * 程序页每个步骤的高度
     */
    private static final int StepHeight = 320;
    /**
     * 添加段时可选的段类型（顺序即菜单顺序）
     */
    private static final int[] StageTypes = {RunStageTypeInDef.Holding, RunStageTypeInDef.Cycle,
            RunStageTypeInDef.Melting, RunStageTypeInDef.Infinite};

    /**
     * Holds the single ProgramModel created in the constructor; getLiveModel returns it directly.
     */
    private final MutableLiveData<ProgramModel> liveModel = new MutableLiveData<>();
    private Experiment experiment;
    /**
     * A weak reference does not keep the table alive; rebuild skips the table refresh once the
     * table has been collected.
     */
    private WeakReference<CustomRunStageTable> stageTableRef;
    /**
     * 选中步骤所在的段，或整段选中时的段；wholeStageSelected 表示整段选中
     */
    private RunStage selectedStage;
    private boolean wholeStageSelected;

    public ProgramViewModel() {
        liveModel.setValue(new ProgramModel());
    }

    public ProgramModel getLiveModel() {
        return liveModel.getValue();
    }

    /**
     * The stage table shows the stage view models and reports clicks here. Binding the same table
     * again only refreshes it.
     */
    public ProgramViewModel bindRunStageTable(CustomRunStageTable table) {
        // Uses an identity check, so listeners are attached once per table instance; binding a
        // different table replaces the reference.
        if (stageTableRef == null || stageTableRef.get() != table) {
            stageTableRef = new WeakReference<>(table);
            table.setOnStageClickListener(this::onStageClick);
            table.setOnStepClickListener(this::onStepClick);
        }
        // Always pushes the current list, including when the same table is bound again.
        table.setRunStages(getLiveModel().getRunStageViewModels());
        return this;
    }

    public void initSource(Experiment experiment) {
        this.experiment = experiment;
        // Selection is cleared before rebuild so that no stage from a previous experiment is
        // marked as selected.
        this.selectedStage = null;
        this.wholeStageSelected = false;
        ProgramModel model = getLiveModel();
        // Reads experiment.getExperimentProperty() directly, so experiment must not be null here.
        model.setExperiment(experiment);
        model.setReadOnly(PrcDocument.getInstance().isRunning() || experiment.hasResult());
        rebuild();
    }

    /**
     * @param readOnly true while running, and after a run that left results
     */
    public void onRunningChange(boolean readOnly) {
        ProgramModel model = getLiveModel();
        model.setReadOnly(readOnly);
        for (RunStageViewModel stage : model.getRunStageViewModels()) {
            // Existing view models are updated in place, because rebuild passes editable only when
            // it creates them; no rebuild happens here.
            stage.setEditable(!readOnly);
        }
    }

    public void onHotLidCheck(View view) {
        ProgramModel model = getLiveModel();
        if (model.getReadOnly()) {
            return;
        }
        model.setHotLidEdit(!model.isHotLidEdit());
    }

    /**
     * Hot lid temperature and reaction volume: the keypad result is written into the EditText,
     * whose two-way binding stores it in the model.
     */
    public void onNumberClick(View view) {
        // Disabled fields are ignored. The keypad opens with the field's current text.
        if (view instanceof EditText && view.isEnabled()) {
            EditText editText = (EditText) view;
            KeypadUtils.showKeypad(editText, editText.getText().toString(), 0, null,
                    keypadModel -> editText.setText(keypadModel.getInputValue()));
        }
    }

    /**
     * 添加段：弹出段类型菜单，选中后插入到选中段之后（无选中时放在最后）。
     */
    public void addSeg(View view) {
        if (experiment == null || getLiveModel().getReadOnly()) {
            return;
        }
        PopupMenu menu = new PopupMenu(view.getContext(), view);
        for (int i = 0; i < StageTypes.length; i++) {
            // The item id is the stage type and the order is its position in StageTypes, so the
            // click listener gets the type back from getItemId.
            menu.getMenu().add(0, StageTypes[i], i, RunStageTypeInDef.getLocalName(StageTypes[i]));
        }
        menu.setOnMenuItemClickListener(item -> {
            insertStage(item.getItemId());
            return true;
        });
        menu.show();
    }

    /**
     * Inserts a default stage of the type (ExperimentEditor.createRunStage) after the selected
     * stage, or at the end. An infinite hold stays last and there is at most one of it.
     */
    public void insertStage(int stageType) {
        if (experiment == null || getLiveModel().getReadOnly()) {
            return;
        }
        List<RunStage> stages = experiment.getRunProgram().getStages();
        // After the loop, infiniteIndex holds the last infinite stage's index, or -1 if there is
        // none.
        int infiniteIndex = -1;
        for (int i = 0; i < stages.size(); i++) {
            if (stages.get(i).getStageType() == RunStageTypeInDef.Infinite) {
                infiniteIndex = i;
            }
        }
        int position;
        if (stageType == RunStageTypeInDef.Infinite) {
            // A second infinite stage is refused without any change.
            if (infiniteIndex >= 0) {
                return;
            }
            position = stages.size();
        } else {
            RunStage current = getCurrentStage();
            position = current == null ? stages.size() : stages.indexOf(current) + 1;
            // Clamping keeps the infinite hold last. With stages [Holding, Cycle, Infinite] and
            // Cycle selected, position = 1 + 1 = 2, which is unchanged; with the infinite stage
            // selected, position = 3 > 2, so the new stage goes in at 2, before the hold.
            if (infiniteIndex >= 0 && position > infiniteIndex) {
                position = infiniteIndex;
            }
        }
        RunStage stage = ExperimentEditor.createRunStage(stageType);
        stages.add(position, stage);
        clearSelection();
        // The new stage is marked after clearSelection and selectedStage/wholeStageSelected are
        // set, so rebuild shows it as a whole-stage selection.
        stage.getSteps().forEach(s -> s.setSelected(true));
        selectedStage = stage;
        wholeStageSelected = true;
        rebuild();
    }

    /**
     * 添加步骤：只能加到循环段和保持段。新步骤复制选中步骤（无选中时为段的最后一步）的温度、速率和时间，
     * 不采集荧光，不带高级设置，插在它之后。
     */
    public void addStep(View view) {
        if (experiment == null || getLiveModel().getReadOnly()) {
            return;
        }
        RunStage stage = getCurrentStage();
        // Melting and infinite stages never get extra steps, and nothing happens when no stage is
        // selected.
        if (stage == null || (stage.getStageType() != RunStageTypeInDef.Cycle
                && stage.getStageType() != RunStageTypeInDef.Holding)) {
            return;
        }
        List<RunStep> steps = stage.getSteps();
        RunStepViewModel selectedStep = getSelectedStep();
        // Falls back to the stage's last step; reference is null only when the stage has no steps.
        RunStep reference = selectedStep != null && selectedStep.getRunStep().getStage() == stage
                ? selectedStep.getRunStep()
                : (steps.isEmpty() ? null : steps.get(steps.size() - 1));

        RunStep step = new RunStep(stage);
        if (reference != null) {
            step.setTargetTemp(reference.getTargetTemp());
            step.setRampRate(reference.getRampRate());
            step.setHoldingSeconds(reference.getHoldingSeconds());
        } else {
            // Defaults are used when the stage has no steps: 60 ℃, a rate of 6 and 30 s.
            step.setTargetTemp(60d);
            step.setRampRate(6d);
            step.setHoldingSeconds(30);
        }
        // Inserts right after the reference step, or at the end when there is none.
        steps.add(reference == null ? steps.size() : steps.indexOf(reference) + 1, step);
        clearSelection();
        step.setSelected(true);
        selectedStage = stage;
        rebuild();
    }

    /**
     * Deletes the selected stage, or the selected step. A melt or infinite stage keeps its fixed
     * steps, so deleting one of them, or the only step of a stage, deletes the whole stage.
     */
    public void delete() {
        if (experiment == null || getLiveModel().getReadOnly()) {
            return;
        }
        List<RunStage> stages = experiment.getRunProgram().getStages();
        RunStepViewModel selectedStep = getSelectedStep();
        // Whole-stage selection is checked first: its steps are flagged too, but getSelectedStep
        // returns null in that mode anyway.
        if (wholeStageSelected && selectedStage != null) {
            stages.remove(selectedStage);
        } else if (selectedStep != null) {
            RunStep step = selectedStep.getRunStep();
            RunStage stage = step.getStage();
            int type = stage.getStageType();
            // For example, a cycle stage with two steps loses only the selected step, while a
            // cycle stage with one step, or any melting step, removes the whole stage.
            if (stage.getSteps().size() > 1 && (type == RunStageTypeInDef.Cycle || type == RunStageTypeInDef.Holding)) {
                stage.getSteps().remove(step);
            } else {
                stages.remove(stage);
            }
        } else {
            // With nothing selected, nothing changes and no rebuild runs.
            return;
        }
        clearSelection();
        rebuild();
    }

    /**
     * 高级设置：梯度、每循环温度/时间增减量、起始循环和升降温速率，作用于选中的步骤。
     */
    public void seniorSetting() {
        if (experiment == null || getLiveModel().getReadOnly()) {
            return;
        }
        // Needs a single selected step; with a whole-stage selection this is null and the dialog
        // does not open.
        RunStepViewModel step = getSelectedStep();
        if (step == null) {
            return;
        }
        SeniorSettingModel model = createSeniorSetting(step);
        // Only confirm applies the values, and they are written to the step view model captured
        // when the dialog opened.
        WindowUtils.showSeniorWindow(model, (clickType, result) -> {
            if (clickType == SeniorSettingWindow.TypeConfirm) {
                applySeniorSetting(step, result);
            }
        });
    }

    /**
     * The dialog model of a step. The gradient may span at most up to 105 ℃ and the auto-delta
     * may start from cycle 1 to the stage's cycle count (0 = not used).
     */
    public SeniorSettingModel createSeniorSetting(RunStepViewModel step) {
        RunStep runStep = step.getRunStep();
        SeniorSettingModel model = new SeniorSettingModel();
        model.setTargetTemp(step.getTargetTemp());
        model.setStartTemp(String.valueOf(step.getTargetTemp()));
        // Rounded to 0.1 ℃. For example, target 72.36 gives (105 − 72.36) × 10 = 326.4, rounded to
        // 326, so 32.6; a target above 105 gives 0.
        model.setMaxGradTem(Math.max(0, Math.round((105 - runStep.getTargetTemp()) * 10) / 10.0));
        // Without a gradient, the field is left empty and the default set temperature is the
        // step's target.
        if (step.getGradTemp() != null) {
            model.setGradTemp(step.getGradTemp());
        } else {
            model.setGradTemp("");
            model.setDefaultSetTemp(step.getTargetTemp());
        }
        model.setTempChangeVal(step.getTempChange());
        model.setTimeChangeVal(step.getTimeChange());
        model.setSpTempValue(step.getTempNp());
        model.setSpTimeValue(step.getTimeNp());
        model.setMinimum(1);
        // The maximum stays at least 1 even when the stage's cycle count is 0.
        model.setMaximum(Math.max(runStep.getStage().getCycleCount(), 1));
        model.setExtBeginCycle(step.getExtBeginCycle() == null ? null : String.valueOf(step.getExtBeginCycle()));
        model.setRampRate(step.getRampRate());
        return model;
    }

    /**
     * Writes the dialog values back: a gradient of 0 or empty removes it, an empty change per
     * cycle removes it, and begin cycle 0 means no auto-delta.
     */
    public void applySeniorSetting(RunStepViewModel step, SeniorSettingModel model) {
        String gradTemp = model.getGradTemp();
        // For example, "0", "-2" or non-numeric text clears the gradient, while "3.5" is kept.
        step.setGradTemp(StringUtils.isNumber(gradTemp) && Double.parseDouble(gradTemp) > 0 ? gradTemp : null);
        // Non-numeric text is stored as an empty string rather than null.
        step.setTempChange(StringUtils.isNumber(model.getTempChangeVal()) ? model.getTempChangeVal() : "");
        step.setTimeChange(StringUtils.isNumber(model.getTimeChangeVal()) ? model.getTimeChangeVal() : "");
        step.setTempNp((byte) model.getSpTempValue());
        step.setTimeNp((byte) model.getSpTimeValue());
        int beginCycle = StringUtils.convertInt(model.getExtBeginCycle());
        // A begin cycle of 0 or less is stored as null.
        step.setExtBeginCycle(beginCycle > 0 ? beginCycle : null);
        step.setRampRate(model.getRampRate());
    }

    private void onStageClick(RunStageViewModel stage) {
        // A second click on the stage that is already wholly selected clears the selection; any
        // other stage click selects the whole stage.
        boolean select = !(wholeStageSelected && selectedStage == stage.getRunStage());
        clearSelection();
        if (select) {
            stage.setItemSelected(true);
            // Every step of the stage is flagged and redrawn as well.
            for (RunStepViewModel step : stage.getRunSteps()) {
                step.setItemSelected(true);
                step.updateBgDrawable();
            }
            selectedStage = stage.getRunStage();
            wholeStageSelected = true;
        }
    }

    private void onStepClick(RunStepViewModel step) {
        // A click on the only selected step clears the selection. A click on a step inside a
        // wholly selected stage selects just that step.
        boolean select = !(step.isItemSelected() && !wholeStageSelected);
        clearSelection();
        if (select) {
            step.setItemSelected(true);
            step.updateBgDrawable();
            // Records the step's stage while wholeStageSelected stays false, so getCurrentStage
            // still finds it.
            selectedStage = step.getRunStage().getRunStage();
        }
    }

    private void clearSelection() {
        for (RunStageViewModel stage : getLiveModel().getRunStageViewModels()) {
            // Resets the view-model flags and redraws step backgrounds that were selected.
            if (stage.isItemSelected()) {
                stage.setItemSelected(false);
            }
            for (RunStepViewModel step : stage.getRunSteps()) {
                if (step.isItemSelected()) {
                    step.setItemSelected(false);
                    step.updateBgDrawable();
                }
            }
        }
        // Also clears the RunStep flags that insertStage and addStep set on the program itself.
        if (experiment != null) {
            for (RunStage stage : experiment.getRunProgram().getStages()) {
                for (RunStep step : stage.getSteps()) {
                    step.setSelected(false);
                }
            }
        }
        selectedStage = null;
        wholeStageSelected = false;
    }

    /**
     * The selected step; null when none or a whole stage is selected.
     */
    private RunStepViewModel getSelectedStep() {
        // Returns null here even though the stage's steps carry the selected flag.
        if (wholeStageSelected) {
            return null;
        }
        // Returns the first flagged step in table order.
        for (RunStageViewModel stage : getLiveModel().getRunStageViewModels()) {
            for (RunStepViewModel step : stage.getRunSteps()) {
                if (step.isItemSelected()) {
                    return step;
                }
            }
        }
        return null;
    }

    /**
     * The selected stage or the stage of the selected step; null when nothing is selected.
     */
    private RunStage getCurrentStage() {
        RunStepViewModel step = getSelectedStep();
        if (step != null) {
            return step.getRunStep().getStage();
        }
        // selectedStage counts only while it is still in the program, for example not after it has
        // been removed.
        return selectedStage != null && experiment.getRunProgram().getStages().contains(selectedStage) ? selectedStage : null;
    }

    /**
     * Wraps the program again, restores the selection and refreshes the stage table.
     */
    private void rebuild() {
        ProgramModel model = getLiveModel();
        List<RunStageViewModel> stageViewModels = model.getRunStageViewModels();
        // The list is cleared in place, so it remains the same instance that ProgramModel returns.
        stageViewModels.clear();
        if (experiment != null) {
            boolean editable = !model.getReadOnly();
            for (RunStage stage : experiment.getRunProgram().getStages()) {
                RunStageViewModel stageViewModel = new RunStageViewModel(stage, StepHeight, editable);
                // Stage view models are marked as selected only in whole-stage mode.
                stageViewModel.setItemSelected(wholeStageSelected && stage == selectedStage);
                for (RunStepViewModel step : stageViewModel.getRunSteps()) {
                    step.updateBgDrawable();
                    // Each step's target-change listener reruns the chain so that the next step's
                    // start temperature follows the new target.
                    step.setOnTargetTempChange(s -> resetStartTemps());
                }
                stageViewModels.add(stageViewModel);
            }
        }
        resetStartTemps();
        CustomRunStageTable table = stageTableRef == null ? null : stageTableRef.get();
        if (table != null) {
            table.setRunStages(stageViewModels);
        }
    }

    /**
     * Numbers stages and steps from 0 and chains the temperatures: each step starts at the previous
     * step's target, the first at 25 ℃.
     */
    private void resetStartTemps() {
        // For example, targets 95, 60 and 72 give start temperatures of 25, 95 and 60.
        float lastTargetTemp = 25;
        int index = 0;
        for (RunStageViewModel stage : getLiveModel().getRunStageViewModels()) {
            stage.setIndex(index++);
            int stepIndex = 0;
            for (RunStepViewModel step : stage.getRunSteps()) {
                step.setIndex(stepIndex++);
                // The start temperature is written only when it differs from the chained value.
                if (step.getStartTemp() != lastTargetTemp) {
                    step.setStartTemp(lastTargetTemp);
                }
                lastTargetTemp = step.getTargetTemp();
            }
        }
    }
}
