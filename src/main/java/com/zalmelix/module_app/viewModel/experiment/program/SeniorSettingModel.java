/*
 * Holds the fields of an advanced step-settings form as bindable strings, clamping and
 * reformatting each edit before storing it. Setting the gradient also rebuilds two display strings
 * from targetTemp and the fixed scaleArray: a "low~high" range and a list of twelve temperatures.
 * Because of that, targetTemp and maxGradTem must be set before setGradTemp is called, and maximum
 * and minimum must be set before setExtBeginCycle. The bindable setters notify even when input is
 * rejected, so a bound field redraws from the stored value.
 */
package com.zalmelix.module_app.viewModel.experiment.program;

import android.icu.text.DecimalFormat;
import android.icu.text.DecimalFormatSymbols;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_common.utils.StringUtils;

import java.util.Locale;

public class SeniorSettingModel extends BaseObservable {


    /**
     * Upper bound applied by setGradTemp. It defaults to 0, so any positive gradient is clamped to
     * "0" until this is set.
     */
    private double maxGradTem;


    public int getMaximum() {
        return maximum;
    }

    public void setMaximum(int maximum) {
        this.maximum = maximum;
    }

    public int getMinimum() {
        return minimum;
    }

    public void setMinimum(int minimum) {
        this.minimum = minimum;
    }

    /**
     * maximum and minimum bound setExtBeginCycle; both default to 0.
     */
    private int maximum = 0;

    private int minimum = 0;

    public double getMaxGradTem() {
        return maxGradTem;
    }

    public void setMaxGradTem(double maxGradTem) {
        this.maxGradTem = maxGradTem;
    }

    public float getTargetTemp() {
        return targetTemp;
    }

    public void setTargetTemp(float targetTemp) {
        this.targetTemp = targetTemp;
    }

    private float targetTemp = 0;
    private String rampRate;
    @Bindable
    public String getGradTemRange() {
        return gradTemRange;
    }

    public void setGradTemRange(String gradTemRange) {
        this.gradTemRange = gradTemRange;
        notifyPropertyChanged(BR.gradTemRange);
    }

    private String gradTemRange;

    @Bindable
    public String getSetTemp() {
        return setTemp;
    }

    public void setSetTemp(String setTemp) {
        this.setTemp = setTemp;
        notifyPropertyChanged(BR.setTemp);
    }

    private String setTemp;

    private int spTempValue;
    private int spTimeValue;
    private String startTemp;

    public int getSpTempValue() {
        return spTempValue;
    }

    public void setSpTempValue(int spTempValue) {
        this.spTempValue = spTempValue;
    }

    public int getSpTimeValue() {
        return spTimeValue;
    }

    public void setSpTimeValue(int spTimeValue) {
        this.spTimeValue = spTimeValue;
    }

    @Bindable
    public String getTempChangeVal() {
        return tempChangeVal;
    }

    /**
     * Values above 9.9 store "9.9" and negative values store "0.0". The bit-pattern comparisons
     * work here because negative doubles map to negative longs. In-range values are formatted with
     * "0.#" and US symbols, e.g. "3.47" gives "3.5". Non-numeric input keeps the previous value.
     */
    public void setTempChangeVal(String tempChangeVal) {
        if (StringUtils.isNumber(tempChangeVal)) {
            DecimalFormat decimalFormat = new DecimalFormat("0.#", new DecimalFormatSymbols(Locale.US));
            if (Double.doubleToLongBits(Double.valueOf(tempChangeVal)) > Double.doubleToLongBits(9.9)) {
                this.tempChangeVal = String.valueOf(9.9);
            } else if (Double.doubleToLongBits(Double.valueOf(tempChangeVal)) < Double.doubleToLongBits(0)) {
                this.tempChangeVal = String.valueOf(0.0);
            } else {
                this.tempChangeVal = decimalFormat.format(Double.valueOf(tempChangeVal));
            }
        }
        notifyPropertyChanged(BR.tempChangeVal);
    }

    @Bindable
    public String getTimeChangeVal() {
        return timeChangeVal;
    }

    /**
     * Rounds to a whole number with "#", then clamps: "700" gives "599", "12.4" gives "12", and
     * negative results store the string "0.0".
     */
    public void setTimeChangeVal(String timeChangeVal) {
        if (StringUtils.isNumber(timeChangeVal)) {
            DecimalFormat decimalFormat = new DecimalFormat("#");
            int timeChangeVal1 = Integer.parseInt(decimalFormat.format(Double.valueOf(timeChangeVal)));
            if (timeChangeVal1 > 599) {
                this.timeChangeVal = String.valueOf(599);
            } else if (timeChangeVal1 < 0.0) {
                this.timeChangeVal = String.valueOf(0.0);
            } else {
                this.timeChangeVal = String.valueOf(timeChangeVal1);
            }
        }
        notifyPropertyChanged(BR.timeChangeVal);
    }

    private String tempChangeVal;
    private String timeChangeVal;



    @Bindable
    public String getStartTemp() {
        return startTemp;
    }

    public void setStartTemp(String startTemp) {
        this.startTemp = startTemp;
        notifyPropertyChanged(BR.startTemp);
    }

    private String gradTemp;

    @Bindable
    public String getGradTemp() {
        return gradTemp;
    }

    /**
     * Numeric input is clamped to 0..maxGradTem and kept to one decimal. Non-numeric input keeps
     * the previous gradient, but both display strings below are still rebuilt.
     */
    public void setGradTemp(String gradTemp) {
        if (StringUtils.isNumber(gradTemp)) {
            DecimalFormat decimalFormat = new DecimalFormat("0.#", new DecimalFormatSymbols(Locale.US));
            if (Double.doubleToLongBits(Double.valueOf(gradTemp)) > Double.doubleToLongBits(maxGradTem)) {
                this.gradTemp = decimalFormat.format(maxGradTem);
            } else if (Double.doubleToLongBits(Double.valueOf(gradTemp)) < Double.doubleToLongBits(0)) {
                this.gradTemp = "0";
            } else {
                this.gradTemp = decimalFormat.format(Double.valueOf(gradTemp));
            }

        }

        double val, target;
        val = StringUtils.isEmpty(this.gradTemp) ? 0 : Double.valueOf(this.gradTemp);
        target = this.targetTemp;
        // The first and last scale factors are 0 and 1, so the range runs from target to target
        // plus gradient, e.g. target 60 with gradient 5 gives "60.0~65.0".
        setGradTemRange(String.valueOf(target + scaleArray[0] * val) + "~" + String.valueOf(target + scaleArray[11] * val));

        StringBuilder temp = new StringBuilder();
        // Builds one entry per scale factor (twelve in all): target plus factor times gradient,
        // followed by ℃ and spacing. With no gradient, each entry is a blank "  ℃" placeholder
        // instead.
        for (int i = 0; i < scaleArray.length; i++) {
            if (StringUtils.isEmpty(this.gradTemp)) {
                temp.append("  ℃");
            } else {
                temp.append(target + scaleArray[i] * val);
                temp.append("℃");
            }
            temp.append("   ");

        }

        setSetTemp(temp.toString());
        notifyPropertyChanged(BR.gradTemp);
    }

    /**
     * Uses the same twelve-slot layout as setGradTemp, but every slot shows the given temperature,
     * as with a zero gradient.
     */
    public void setDefaultSetTemp(float temp) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < scaleArray.length; i++) {
            sb.append(temp);
            sb.append("℃   ");
        }
        setSetTemp(sb.toString());
    }

    @Bindable
    public String getExtBeginCycle() {
        return extBeginCycle;
    }

    /**
     * Non-numeric input stores "0" rather than keeping the old value. Numeric input is rounded to
     * a whole number and clamped, checking maximum first, e.g. maximum 40 turns "55" into "40".
     */
    public void setExtBeginCycle(String extBeginCycle) {
        int v = 0;
        if (StringUtils.isNumber(extBeginCycle)) {
            DecimalFormat decimalFormat = new DecimalFormat("#");
            v = Integer.valueOf(decimalFormat.format(Double.valueOf(extBeginCycle)));

            if (v > maximum) v = this.maximum;
            else if (v < minimum) v = this.minimum;
        }
        this.extBeginCycle = String.valueOf(v);

        notifyPropertyChanged(BR.extBeginCycle);
    }

    @Bindable
    public String getRampRate() {
        return rampRate;
    }

    public void setRampRate(String rampRate) {
        this.rampRate = rampRate;
        notifyPropertyChanged(BR.rampRate);
    }

    /**
     * Twelve factors from 0 to 1 that spread the gradient across positions in setGradTemp; the
     * first and last set the ends of the displayed range.
     */
    double scaleArray[] = new double[]{0.00, 0.01, 0.12, 0.26, 0.38, 0.46, 0.52, 0.6, 0.72, 0.88, 0.97, 1.00};

    private String extBeginCycle;
}
