/*
 * Wraps one RunStep for data binding in a step editor. It converts the step's numeric fields to
 * and from the strings and floats the views edit, rounding or clamping each value before writing
 * it back. Nearly every getter reads straight from the wrapped RunStep, so one must be attached
 * (through a constructor that takes it, or setRunStep) before a view binds. Target temperature
 * edits also trim or clear the gradient so target plus gradient stays at or below 105. Scan and
 * selection flags decide which drawables are shown, and the click handlers open a keypad whose
 * result replaces the tapped EditText's text.
 */
package com.zalmelix.module_app.viewModel.experiment.program;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.utils.KeypadUtils;
import com.zalmelix.module_app.viewModel.experiment.common.RunStep;
import com.zalmelix.module_common.utils.AppUtils;
import com.zalmelix.module_common.utils.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class RunStepViewModel extends BaseObservable {

    /**
     * Backing step that holds every persisted value; the runStep-based getters dereference it, so
     * it must be non-null before they run.
     */
    private RunStep runStep;

    private int index;
    private boolean editable = true;

    private RunStageViewModel runStageViewModel;

    private double fromTemp = 0;
    private String gradTemp;

    public String getTempChange() {
        return runStep.getTempChange() != null ? String.valueOf(runStep.getTempChange()) : null ;
    }

    /**
     * Empty input clears the value to null. Non-empty input is parsed with Double.valueOf and
     * written only when its string form differs from the stored value's, so "1.5" over a stored
     * 1.5 is not rewritten. Text that Double.valueOf cannot parse throws NumberFormatException.
     */
    public void setTempChange(String tempChange) {
        if (!StringUtils.isEmpty(tempChange)) {
            if (!String.valueOf(runStep.getTempChange()).equals(tempChange)) {
                runStep.setTempChange(Double.valueOf(tempChange));
            }
        } else runStep.setTempChange(null);
    }

    public String getTimeChange() {
        return runStep.getTimeChange() != null ? String.valueOf(runStep.getTimeChange()) : null;
    }

    /**
     * Same rule as setTempChange: empty clears to null, and differing text is parsed and stored.
     */
    public void setTimeChange(String timeChangeStr) {
        if (!StringUtils.isEmpty(timeChangeStr)) {
            if (!String.valueOf(runStep.getTimeChange()).equals(timeChangeStr)) {
                runStep.setTimeChange(Double.valueOf(timeChangeStr));
            }
        } else runStep.setTimeChange(null);
    }

    private String tempChange;
    private String timeChange;

    private String holdingSecondsStr;

    private float startTemp = 0;


    private boolean itemSelected;

    private int height = 320;

    public byte getTempNp() {
        return runStep.getTempNp();
    }

    public void setTempNp(byte tempNp) {
        runStep.setTempNp(tempNp);
    }

    public byte getTimeNp() {
        return runStep.getTimeNp();
    }

    public void setTimeNp(byte timeNp) {
        runStep.setTimeNp(timeNp);
    }

    private byte tempNp;
    private byte timeNp;

    /**
     * Both melt-step flags come from the step's dissociation flag, so they are always opposite;
     * the matching fields are never read.
     */
    public boolean getIsNotLastMeltStep() {
        return !runStep.isDissociation();
    }

    public boolean isNotLastMeltStep;

    public boolean getIsLastMeltStep() {
        return runStep.isDissociation();
    }

    private boolean isLastMeltStep;

    public Double getStepTemp() {
        return runStep.getStepTemp();
    }

    /**
     * Null is ignored, and an unchanged value is skipped by comparing bit patterns. Otherwise the
     * value is rounded half-up to one decimal, e.g. 62.47 becomes 62.5.
     */
    public void setStepTemp(Double stepTemp) {
        if (stepTemp != null && Double.doubleToLongBits(runStep.getStepTemp()) != Double.doubleToLongBits(stepTemp)) {
            BigDecimal data = new BigDecimal(stepTemp);
            Double stepTemperature = data.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            runStep.setStepTemp(stepTemperature);
        }
    }

    public String getGradTemp() {
        return runStep.getGradTemp() == null ? null : String.valueOf(runStep.getGradTemp());
    }

    /**
     * Null clears the gradient. Otherwise the text is formatted with "#.#" and Locale.ROOT
     * symbols, so the decimal separator is always "." whatever the device locale, and at most one
     * decimal is kept, e.g. "2.34" becomes 2.3. An empty formatted string stores 0.
     */
    public void setGradTemp(String gradTemp) {
        if (gradTemp != null) {
            DecimalFormat decimalFormat = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ROOT));
            String formatGradTemp = decimalFormat.format(Double.valueOf(gradTemp));
            if(!"".equals(formatGradTemp)) {
                runStep.setGradTemp(Double.valueOf(formatGradTemp));
            }else{
                runStep.setGradTemp(0D);
            }
        } else {
            runStep.setGradTemp(null);
        }
    }

    private Integer extBeginCycle;

    public Integer getExtBeginCycle() {
        return runStep.getExtionBeginCycle();
    }

    public void setExtBeginCycle(Integer extBeginCycle) {
        runStep.setExtionBeginCycle(extBeginCycle);
    }

    private Double extionTargetTemp;

    public Double getExtionTargetTemp() {
        return runStep.getExtionTargetTemp();
    }

    /**
     * The raw value goes into the field, but the one-decimal rounded value goes into the step. The
     * getter reads the step, so bindings see the rounded value, e.g. 72.06 shows as 72.1.
     */
    public void setExtionTargetTemp(Double extionTargetTemp) {
        this.extionTargetTemp = extionTargetTemp;
        BigDecimal targetTempBigDecimal = new BigDecimal(extionTargetTemp);
        Double extEndTemp = targetTempBigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        runStep.setExtionTargetTemp(extEndTemp);
    }

    private boolean fluScan;
    private Drawable bgDrawable;
    private Drawable scanDrawable;

    public RunStepViewModel(RunStageViewModel _runStage) {
    }

    /**
     * Stores the stage, its type and the given values in this object's own fields only. No RunStep
     * is attached here, so setRunStep must supply one before the runStep-backed accessors are
     * used.
     */
    public RunStepViewModel(RunStageViewModel _runStage, float _targetTemp, String _holdingSecond, String _specialHoldingSecond) {
        runStageViewModel = _runStage;
        runStageType = runStageViewModel.getRunStageType();
        holdingSecondsStr = _holdingSecond;
        targetTemp = _targetTemp;
        bgDrawable = AppUtils.getContext().getResources().getDrawable(R.drawable.custom_seg_rectangle);
    }


    public RunStepViewModel(RunStageViewModel _runStage, float _targetTemp, String _rampRate, boolean _Scan) {
        runStageViewModel = _runStage;
        runStageType = runStageViewModel.getRunStageType();
        rampRate = _rampRate;
        fluScan = _Scan;
        targetTemp = _targetTemp;
        bgDrawable = AppUtils.getContext().getResources().getDrawable(R.drawable.custom_seg_rectangle);
    }

    public RunStepViewModel(RunStageViewModel _runStage, RunStep _step) {
        runStageViewModel = _runStage;
        runStageType = runStageViewModel.getRunStageType();
        runStep = _step;
        bgDrawable = AppUtils.getContext().getResources().getDrawable(R.drawable.custom_seg_rectangle);
    }

    /**
     * Unlike the other constructors, this one sets the row height (default 320) and whether the
     * row can be edited.
     */
    public RunStepViewModel(RunStageViewModel _runStage, RunStep _step, int _height, boolean _editable) {
        runStageViewModel = _runStage;
        runStageType = runStageViewModel.getRunStageType();
        runStep = _step;
        editable = _editable;
        bgDrawable = AppUtils.getContext().getResources().getDrawable(R.drawable.custom_seg_rectangle);
        height = _height;
    }

    public RunStep getRunStep() {
        return runStep;
    }

    public void setRunStep(RunStep runStep) {
        this.runStep = runStep;
    }

    private String rampRate;
    private int runStageType;


    @Bindable
    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Reads the stage's current type on every call, whereas setRampRate branches on the
     * runStageType copied at construction.
     */
    @Bindable
    public int getRunStageType() {
        return runStageViewModel.getRunStageType();
    }


    public int getHeight() {
        return height;
    }

    public interface OnTargetTempChange {
        void onChange(RunStepViewModel step);
    }

    OnTargetTempChange onTargetTempChange;

    public void setOnTargetTempChange(OnTargetTempChange onTargetTempChange) {
        this.onTargetTempChange = onTargetTempChange;
    }

    /**
     * Only numeric text is applied: it is rounded half-up to one decimal (e.g. "37.26" becomes
     * 37.3), passed to setTargetTemp for clamping, and only then reported to the listener. Null or
     * non-numeric text still triggers a notification, so the field redraws from the stored value.
     */
    public void onAfterTextChanged(Editable s) {
        if (s != null) {
            String str = s.toString();
            if (StringUtils.isNumber(str)) {
                setTargetTemp(new BigDecimal(str).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
                if (onTargetTempChange != null) {
                    onTargetTempChange.onChange(this);
                }
            }
        }
        notifyPropertyChanged(BR.targetTemp);
    }

    private Double stepTemp;

    /**
     * The start temperature lives only in this object (fromTemp) and is not written to the
     * RunStep.
     */
    @Bindable
    public float getStartTemp() {
        return (float) fromTemp;
    }

    public void setStartTemp(float startTemp) {
        this.fromTemp = startTemp;
        notifyPropertyChanged(BR.startTemp);
    }

    private float targetTemp;

    @Bindable
    public float getTargetTemp() {
        return (float) runStep.getTargetTemp();
    }

    /**
     * The whole update is skipped when the new value equals the stored one, but the notification
     * always fires so the view shows the stored value. Example: 110 is clamped to 105, and the
     * gradient is then cleared because the target sits at a limit.
     */
    public void setTargetTemp(float targetTemp) {
        if (Float.compare(getTargetTemp(), targetTemp) != 0) {
            BigDecimal targetTemperature = new BigDecimal(targetTemp);

            // clamp the target temperature to 4..105
            float targetTemperatureFloat = targetTemperature.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            if (targetTemperatureFloat > 105) {
                targetTemperatureFloat = 105;
            } else if (targetTemperatureFloat < 4) {
                targetTemperatureFloat = 4;
            }
            runStep.setTargetTemp(targetTemperatureFloat);
            if (getGradTemp() != null) {
                // For non-negative doubles, bit-pattern order matches numeric order, so this works
                // as a plain "greater than 105" check. Example: target 100 with gradient 8 trims
                // the gradient to 5.
                if ((Double.doubleToLongBits(Double.parseDouble(getGradTemp()) + runStep.getTargetTemp()) > Double.doubleToLongBits(105))) {
                    setGradTemp(Double.toString((105 - runStep.getTargetTemp())));
                }
            }
            // At either limit the gradient is cleared. This runs after the trim above, so a target
            // of exactly 105 ends with no gradient rather than 0.
            if (Double.doubleToLongBits(runStep.getTargetTemp()) == Double.doubleToLongBits(105) ||
                    Double.doubleToLongBits(runStep.getTargetTemp()) == Double.doubleToLongBits(4)) {
                setGradTemp(null);
            }
        }
        notifyPropertyChanged(BR.targetTemp);
    }

    @Bindable
    public String getHoldingSecondsStr() {
        return StringUtils.convertSecondsToTimeFormat(runStep.getHoldingSeconds());
    }

    /**
     * The "∞" text leaves the stored seconds unchanged. Any other text is converted by
     * StringUtils.convertTimeFormatToSeconds, and the view is refreshed either way.
     */
    public void setHoldingSecondsStr(String holdingSecondsStr) {
        if (!"∞".equals(holdingSecondsStr))
            runStep.setHoldingSeconds(StringUtils.convertTimeFormatToSeconds(holdingSecondsStr));
        notifyPropertyChanged(BR.holdingSecondsStr);
    }

    @Bindable
    public boolean isItemSelected() {
        return runStep.isSelected();
    }

    public void setItemSelected(boolean itemSelected) {
        runStep.setSelected(itemSelected);
        notifyPropertyChanged(BR.itemSelected);
    }

    @Bindable
    public Drawable getBgDrawable() {
        return bgDrawable;
    }

    public void setBgDrawable(Drawable bgDrawable) {
        this.bgDrawable = bgDrawable;
        notifyPropertyChanged(BR.bgDrawable);
    }

    /**
     * The icon is chosen from the step's scan flag on every call, so the scanDrawable field stored
     * by setScanDrawable is not what gets shown; that setter's effect is the refresh it triggers.
     */
    @Bindable
    public Drawable getScanDrawable() {
        if (runStep.isScan()) {
            return AppUtils.getContext().getResources().getDrawable(R.drawable.icon_fluo_active);
        } else {
            return AppUtils.getContext().getResources().getDrawable(R.drawable.icon_fluo);
        }
    }

    public void setScanDrawable(Drawable scanDrawable) {
        this.scanDrawable = scanDrawable;
        notifyPropertyChanged(BR.scanDrawable);
    }

    @Bindable
    public boolean getFluScan() {
        return runStep.isScan();
    }

    @Bindable
    public String getRampRate() {
        return String.valueOf(runStep.getRampRate());
    }

    public void setRampRate(String rampRate) {
        // stage type 3 only accepts a ramp rate when the step scans
        if ((runStageType != 3 || getFluScan()) && StringUtils.isNumber(rampRate)) {
            String tempRampRate;
            // Stage type 3 accepts 0.02 to 0.2 with two decimals, and any value outside that range
            // becomes 0.2, e.g. "0.5" or "0.01" gives 0.2 and "0.125" gives 0.13. Other stage
            // types accept 0.1 to 6.0 with one decimal, with 6.0 used for out-of-range input, e.g.
            // "2.35" gives 2.4.
            if (runStageType == 3) {
                BigDecimal BrampRate = new BigDecimal(rampRate);
                tempRampRate = (BrampRate.doubleValue() < 0.02 || BrampRate.doubleValue() > 0.2)
                        ? "0.2"
                        : BrampRate.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
            } else {
                BigDecimal BrampRate = new BigDecimal(rampRate);
                tempRampRate = (BrampRate.doubleValue() < 0.1 || BrampRate.doubleValue() > 6.0)
                        ? "6.0"
                        : BrampRate.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
            }
            runStep.setRampRate(Double.valueOf(tempRampRate));
        }
        // Notifies even when the input was rejected, so the field falls back to the stored rate.
        notifyPropertyChanged(BR.rampRate);
    }

    /**
     * Writes the flag first, so the icon chosen below and the one later returned by
     * getScanDrawable agree.
     */
    public void setFluScan(boolean fluScan) {
        runStep.setScan(fluScan);
        if (runStep.isScan()) {
            setScanDrawable(AppUtils.getContext().getResources().getDrawable(R.drawable.icon_fluo_active));
        } else {
            setScanDrawable(AppUtils.getContext().getResources().getDrawable(R.drawable.icon_fluo));
        }
    }


    /**
     * Toggles scanning and mirrors the new state onto the view's selected flag.
     */
    public void scanSelected(View view) {
        setFluScan(!runStep.isScan());
        view.setSelected(runStep.isScan());
    }


    /**
     * setItemSelected does not change the background, so this must be called after selection
     * changes for the highlight to follow.
     */
    public void updateBgDrawable() {
        if (runStep.isSelected()) {
            setBgDrawable(AppUtils.getContext().getResources().getDrawable(R.drawable.custom_seg_select_rectangle));
        } else {
            setBgDrawable(AppUtils.getContext().getResources().getDrawable(R.drawable.custom_seg_rectangle));
        }
    }


    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }



    public RunStageViewModel getRunStage() {
        return runStageViewModel;
    }

    public void setRunStage(RunStageViewModel runStage) {
        this.runStageViewModel = runStage;
    }


    /**
     * Only an EditText opens the keypad; the keypad's input value then replaces the field's text.
     * Other views are ignored.
     */
    public void onNumberClick(View view) {
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            KeypadUtils.showKeypad(editText, editText.getText().toString(), 0, null,
                    keypadModel -> ((EditText) view).setText(keypadModel.getInputValue()));
        }
    }

    public void onTimeClick(View view) {
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            KeypadUtils.showKeypad(editText, editText.getText().toString(), 1, null,
                    keypadModel -> ((EditText) view).setText(keypadModel.getInputValue()));
        }
    }

}
