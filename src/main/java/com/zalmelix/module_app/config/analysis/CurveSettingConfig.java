package com.zalmelix.module_app.config.analysis;

/**
 * 曲线显示设置。
 * Held by PrcDocument for the whole session and copied into the curve setting dialog; it is not
 * saved to a file.
 */
public class CurveSettingConfig {
    /**
     * 坐标类型：0 线性，1 对数。It is also the index in the plot type drop.
     */
    private int plotType = 0;
    /**
     * 荧光强度范围：0 自动，其他值为 GraphIntensityInDef 中的编号。It is also the index in the
     * intensity drop.
     */
    private int graphIntensity = 0;
    /**
     * 显示阈值线
     */
    private boolean showThreshold = true;
    /**
     * 显示原始数据
     */
    private boolean showRawData = false;

    public int getPlotType() {
        return plotType;
    }

    public void setPlotType(int plotType) {
        this.plotType = plotType;
    }

    public int getGraphIntensity() {
        return graphIntensity;
    }

    public void setGraphIntensity(int graphIntensity) {
        this.graphIntensity = graphIntensity;
    }

    public boolean isShowThreshold() {
        return showThreshold;
    }

    public void setShowThreshold(boolean showThreshold) {
        this.showThreshold = showThreshold;
    }

    public boolean isShowRawData() {
        return showRawData;
    }

    public void setShowRawData(boolean showRawData) {
        this.showRawData = showRawData;
    }
}
