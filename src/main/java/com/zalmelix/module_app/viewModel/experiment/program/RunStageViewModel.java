package com.zalmelix.module_app.viewModel.experiment.program;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.enums.RunStageTypeInDef;
import com.zalmelix.module_app.utils.KeypadUtils;
import com.zalmelix.module_app.viewModel.experiment.common.RunStage;
import com.zalmelix.module_app.viewModel.experiment.common.RunStep;
import com.zalmelix.module_common.utils.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Data-binding wrapper around one RunStage. Its steps are wrapped once, in the constructor, in
 * stage order; the getters and setters read and write the stage itself.
 * 熔解段（类型3）的升温台阶和采集方式（连续/台阶）保存在熔解采集步上，台阶保持时间保存在段上。
 */
public class RunStageViewModel extends BaseObservable {

    private final RunStage runStage;
    private final List<RunStepViewModel> runSteps = new ArrayList<>();

    private int index;
    private final int height;
    private boolean editable;
    private boolean itemSelected;

    /**
     * @param height   step height passed on to every step view model
     * @param editable false for a program that is running or has results
     */
    public RunStageViewModel(RunStage runStage, int height, boolean editable) {
        this.runStage = runStage;
        this.height = height;
        this.editable = editable;
        for (RunStep step : runStage.getSteps()) {
            // The link is not saved, so steps read from a file may not have it yet.
            step.setStage(runStage);
            RunStepViewModel stepViewModel = new RunStepViewModel(this, step, height, editable);
            stepViewModel.setIndex(runSteps.size());
            runSteps.add(stepViewModel);
        }
    }

    public RunStage getRunStage() {
        return runStage;
    }

    public List<RunStepViewModel> getRunSteps() {
        return runSteps;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getHeight() {
        return height;
    }

    @Bindable
    public int getRunStageType() {
        return runStage.getStageType();
    }

    @Bindable
    public String getRunStageTypeNm() {
        return RunStageTypeInDef.getLocalName(runStage.getStageType());
    }

    @Bindable
    public String getCycleCount() {
        return String.valueOf(runStage.getCycleCount());
    }

    /**
     * Non-numeric text keeps the stored count; a count below 1 becomes 1. The property is notified
     * either way, so the field shows the stored count again.
     */
    public void setCycleCount(String cycleCount) {
        if (StringUtils.isNumber(cycleCount)) {
            int count = (int) Double.parseDouble(cycleCount);
            runStage.setCycleCount(Math.max(count, 1));
        }
        notifyPropertyChanged(BR.cycleCount);
    }

    /**
     * 熔解采集步：熔解段中标记为 dissociation 的最后一步；其他段为 null。
     */
    public RunStep getMeltStep() {
        RunStep meltStep = null;
        for (RunStep step : runStage.getSteps()) {
            if (step.isDissociation()) {
                meltStep = step;
            }
        }
        return meltStep;
    }

    @Bindable
    public String getStepTemp() {
        RunStep meltStep = getMeltStep();
        return meltStep == null || meltStep.getStepTemp() == null ? "" : String.valueOf(meltStep.getStepTemp());
    }

    /**
     * 升温台阶（℃），四舍五入到一位小数；非数字或不大于0时保持原值。
     */
    public void setStepTemp(String stepTemp) {
        RunStep meltStep = getMeltStep();
        if (meltStep != null && StringUtils.isNumber(stepTemp)) {
            double value = new BigDecimal(stepTemp).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            if (value > 0) {
                meltStep.setStepTemp(value);
            }
        }
        notifyPropertyChanged(BR.stepTemp);
    }

    @Bindable
    public String getStepHoldingSeconds() {
        return StringUtils.convertSecondsToTimeFormat(runStage.getStepHoldingSeconds());
    }

    /**
     * "mm:ss" or plain seconds; text that gives 0 seconds keeps the stored time.
     */
    public void setStepHoldingSeconds(String stepHoldingSeconds) {
        int seconds = StringUtils.convertTimeFormatToSeconds(stepHoldingSeconds);
        if (seconds > 0 && seconds != Integer.MAX_VALUE) {
            runStage.setStepHoldingSeconds(seconds);
        }
        notifyPropertyChanged(BR.stepHoldingSeconds);
    }

    /**
     * True when the melt stage reads in steps (step temperature and hold apply), false when it
     * reads continuously or the stage has no melt step.
     */
    @Bindable
    public boolean isStepTempStat() {
        RunStep meltStep = getMeltStep();
        return meltStep != null && !meltStep.isContinueScan();
    }

    public void setStepTempStat(boolean stepTempStat) {
        RunStep meltStep = getMeltStep();
        if (meltStep != null) {
            meltStep.setContinueScan(!stepTempStat);
        }
        notifyPropertyChanged(BR.stepTempStat);
    }

    @Bindable
    public boolean isEditable() {
        return editable;
    }

    /**
     * Passed on to every step, whose own setter does not notify, so the steps are notified here.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyPropertyChanged(BR.editable);
        for (RunStepViewModel step : runSteps) {
            step.setEditable(editable);
            step.notifyPropertyChanged(BR.editable);
        }
    }

    @Bindable
    public boolean isItemSelected() {
        return itemSelected;
    }

    public void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
        notifyPropertyChanged(BR.itemSelected);
    }

    /**
     * The keypad result is written back into the same EditText: mode 0 (number) here, mode 1
     * (time) in onTimeClick.
     */
    public void onNumberClick(View view) {
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            KeypadUtils.showKeypad(editText, editText.getText().toString(), 0, null,
                    keypadModel -> editText.setText(keypadModel.getInputValue()));
        }
    }

    public void onTimeClick(View view) {
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            KeypadUtils.showKeypad(editText, editText.getText().toString(), 1, null,
                    keypadModel -> editText.setText(keypadModel.getInputValue()));
        }
    }
}
