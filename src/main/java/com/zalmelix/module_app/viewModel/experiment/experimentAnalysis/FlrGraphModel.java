/*
 * Holds one plotted curve or genotyping point together with its well, assay and analysis results,
 * and colors its line data set according to the chosen display mode. setGraphColorDisplayType
 * reads wellInfo and assay, so both should be set before it is called; if neither is set, it falls
 * back to the well color for index 0. In sample mode, sampleOrder finds the sample in the
 * experiment held by the PrcDocument singleton, so the color depends on that shared document's
 * current sample list rather than on anything stored here.
 */
package com.zalmelix.module_app.viewModel.experiment.experimentAnalysis;

import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.zalmelix.module_app.contants.ColorTables;
import com.zalmelix.module_app.enums.GraphColorDisplayTypeInDef;
import com.zalmelix.module_app.model.CtWcResult;
import com.zalmelix.module_app.model.MeltWcResult;
import com.zalmelix.module_app.model.SnpWdResult;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.experiment.common.Assay;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_app.viewModel.experiment.common.Sample;
import com.zalmelix.module_app.viewModel.experiment.sample.WellViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 图表上一条曲线（或一个分型点）：数据集、所属孔与检测项目、对应的分析结果。
 */
public class FlrGraphModel {
    private LineDataSet lineDataSet;
    private ScatterDataSet pointDataSet;
    /**
     * Starts as an empty list, not null, so callers can add points without creating the list
     * first.
     */
    private List<SingleFlrLine> singleFlrLineList = new ArrayList<>();
    private WellViewModel wellInfo;
    private Assay assay;
    private int tag;
    private CtWcResult wdAnalysisResult;
    private MeltWcResult wdMeltResult;
    private SnpWdResult wdSnpAnalysisResult;

    /**
     * 按孔、样本或检测项目着色（GraphColorDisplayTypeInDef）：孔按孔号取曲线颜色，样本按其在样本表中的
     * 次序，检测项目用项目的颜色（未设置时按通道取项目颜色表）。
     */
    public void setGraphColorDisplayType(int type) {
        // Without a line data set there is nothing to color. The scatter data set is not recolored
        // here.
        if (lineDataSet == null) return;
        // A model with no well uses index 0, so sample and well modes still yield a color.
        int wellIndex = wellInfo == null ? 0 : wellInfo.getWellIndex();
        int color;
        if (type == GraphColorDisplayTypeInDef.Assay && assay != null) {
            color = assay.getRenderSetting().getBackColor();
            // A back color of 0 counts as unset. floorMod keeps the index inside the table even
            // for a negative channel index: with a five-entry table, channel 7 gives 7 mod 5 = 2
            // and channel -1 gives 4.
            if (color == 0)
                color = ColorTables.AssayColors[Math.floorMod(assay.getChannelIndex(), ColorTables.AssayColors.length)];
        } else if (type == GraphColorDisplayTypeInDef.Sample && wellInfo != null) {
            // The color index is the sample's position in the sample list, not the well number.
            // For example, every well of the sample at position 3 uses getWellColor(3), so all of
            // that sample's wells share a color.
            color = ColorTables.getWellColor(sampleOrder(wellInfo.getSampleId(), wellIndex));
        } else {
            // Used for well mode and for any other case, including assay mode without an assay and
            // sample mode without a well.
            color = ColorTables.getWellColor(wellIndex);
        }
        lineDataSet.setColor(color);
    }

    /**
     * Scans the samples in order and returns the first index whose id equals sampleId. Returns
     * fallback when there is no experiment, the sample list is null, sampleId is null, or no
     * sample matches.
     */
    private static int sampleOrder(String sampleId, int fallback) {
        Experiment experiment = PrcDocument.getInstance().getExperiment();
        if (experiment != null && experiment.getSamples() != null && sampleId != null) {
            List<Sample> samples = experiment.getSamples();
            for (int i = 0; i < samples.size(); i++) {
                if (Objects.equals(samples.get(i).getSampleId(), sampleId)) return i;
            }
        }
        return fallback;
    }

    /*region Get Set*/
    public LineDataSet getLineDataSet() {
        return lineDataSet;
    }

    public void setLineDataSet(LineDataSet lineDataSet) {
        this.lineDataSet = lineDataSet;
    }

    public ScatterDataSet getPointDataSet() {
        return pointDataSet;
    }

    public void setPointDataSet(ScatterDataSet pointDataSet) {
        this.pointDataSet = pointDataSet;
    }

    public List<SingleFlrLine> getSingleFlrLineList() {
        return singleFlrLineList;
    }

    public void setSingleFlrLineList(List<SingleFlrLine> singleFlrLineList) {
        this.singleFlrLineList = singleFlrLineList;
    }

    public WellViewModel getWellInfo() {
        return wellInfo;
    }

    public void setWellInfo(WellViewModel wellInfo) {
        this.wellInfo = wellInfo;
    }

    public Assay getAssay() {
        return assay;
    }

    public void setAssay(Assay assay) {
        this.assay = assay;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public CtWcResult getWdAnalysisResult() {
        return wdAnalysisResult;
    }

    public void setWdAnalysisResult(CtWcResult wdAnalysisResult) {
        this.wdAnalysisResult = wdAnalysisResult;
    }

    public MeltWcResult getWdMeltResult() {
        return wdMeltResult;
    }

    public void setWdMeltResult(MeltWcResult wdMeltResult) {
        this.wdMeltResult = wdMeltResult;
    }

    public SnpWdResult getWdSnpAnalysisResult() {
        return wdSnpAnalysisResult;
    }

    public void setWdSnpAnalysisResult(SnpWdResult wdSnpAnalysisResult) {
        this.wdSnpAnalysisResult = wdSnpAnalysisResult;
    }
    /*endregion*/
}
