/*
 * Bindable holder of the four text inputs for batch sample ID creation, preName, startValue,
 * splitValue and length, which SampleModel.onAutoSampleId passes to
 * SampleHelper.createAutoSampleId.
 */
package com.zalmelix.module_app.viewModel.experiment.sample;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;

/**
 * 样品ID批量生成参数
 */
public class SampleRangeAddModel extends BaseObservable {
    private String preName;
    @Bindable
    public String getPreName() {
        return preName;
    }
    public void setPreName(String preName) {
        this.preName = preName;
        // Each setter notifies its own BR id, so the bound input field refreshes when the value is
        // set in code.
        notifyPropertyChanged(BR.preName);
    }

    private String startValue;

    @Bindable
    public String getStartValue() {
        return startValue;
    }

    public void setStartValue(String startValue) {
        this.startValue = startValue;
        notifyPropertyChanged(BR.startValue);
    }
    private String splitValue;

    @Bindable
    public String getSplitValue() {
        return splitValue;
    }

    public void setSplitValue(String splitValue) {
        this.splitValue = splitValue;
        notifyPropertyChanged(BR.splitValue);
    }
    private String length;

    @Bindable
    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
        notifyPropertyChanged(BR.length);
    }
}
