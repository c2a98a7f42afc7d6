/*
 * Holds the already formatted Tm and derivative text of one melting peak for a result-table cell.
 * Each setter stores the string and then notifies data binding through the generated property id,
 * so any bound view re-reads only that property.
 */
package com.zalmelix.module_app.viewModel.experiment.experimentAnalysis;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;

/**
 * 分析结果表中一个熔解峰的 Tm 与导数（已格式化的文字）。
 */
public class AnalysisTableTmDerItem extends BaseObservable {
    private String tm;
    private String derivative;

    @Bindable
    public String getTm() {
        return tm;
    }

    public void setTm(String tm) {
        this.tm = tm;
        notifyPropertyChanged(BR.tm);
    }

    @Bindable
    public String getDerivative() {
        return derivative;
    }

    public void setDerivative(String derivative) {
        this.derivative = derivative;
        notifyPropertyChanged(BR.derivative);
    }
}
