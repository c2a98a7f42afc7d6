/*
 * Backs the curve-setting dialog. onLoad fills two drop lists with localized entries: the plot
 * type and the fluorescence intensity range. Four bindable properties hold the chosen plot type,
 * intensity range, threshold-line switch and raw-data switch. Each setter notifies data binding,
 * so the dialog's controls follow the stored value. Both lists stay empty until onLoad runs.
 */
package com.zalmelix.module_app.viewModel.experiment.experimentAnalysis;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.enums.GraphIntensityInDef;
import com.zalmelix.module_app.viewModel.DropItem;
import com.zalmelix.module_common.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 曲线设置对话框的数据：坐标类型（0 线性，1 对数）、荧光强度范围（GraphIntensityInDef）、是否显示
 * 阈值线与原始数据。下拉项的位置即取值。
 */
public class CurveSettingModel extends BaseObservable {
    final List<DropItem> plotTypeDropItems = new ArrayList<>();
    final List<DropItem> intensityDropItems = new ArrayList<>();

    private int plotType;
    private int graphIntensity;
    private boolean showThreshold;
    private boolean showRawData;

    /**
     * The list is cleared first, so a second call rebuilds the items rather than appending
     * duplicates. Each item uses the same localized string for both of its text fields.
     */
    public void onLoad() {
        plotTypeDropItems.clear();
        String linear = AppUtils.getLContext().getString(R.string.Analysis_PlotLinear);
        String log = AppUtils.getLContext().getString(R.string.Analysis_PlotLog);
        plotTypeDropItems.add(new DropItem(0, linear, linear));
        plotTypeDropItems.add(new DropItem(1, log, log));
        intensityDropItems.clear();
        // Adds one item for each key from Auto up to Intensity20000 inclusive, in ascending order.
        // Each item's name comes from GraphIntensityInDef.getLocalName.
        for (int key = GraphIntensityInDef.Auto; key <= GraphIntensityInDef.Intensity20000; key++) {
            intensityDropItems.add(new DropItem(key, GraphIntensityInDef.getLocalName(key), GraphIntensityInDef.getLocalName(key)));
        }
    }

    @Bindable
    public int getPlotType() {
        return plotType;
    }

    /**
     * Notifying after the assignment makes bound controls read the new value. The same pattern
     * holds for the other three setters.
     */
    public void setPlotType(int plotType) {
        this.plotType = plotType;
        notifyPropertyChanged(BR.plotType);
    }

    @Bindable
    public int getGraphIntensity() {
        return graphIntensity;
    }

    public void setGraphIntensity(int graphIntensity) {
        this.graphIntensity = graphIntensity;
        notifyPropertyChanged(BR.graphIntensity);
    }

    @Bindable
    public boolean isShowThreshold() {
        return showThreshold;
    }

    public void setShowThreshold(boolean showThreshold) {
        this.showThreshold = showThreshold;
        notifyPropertyChanged(BR.showThreshold);
    }

    @Bindable
    public boolean isShowRawData() {
        return showRawData;
    }

    public void setShowRawData(boolean showRawData) {
        this.showRawData = showRawData;
        notifyPropertyChanged(BR.showRawData);
    }
}
