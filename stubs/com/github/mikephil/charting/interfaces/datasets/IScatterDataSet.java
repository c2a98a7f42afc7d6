package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.charts.ScatterChart;

/**
 * Plain stand-in for the charting library (com.github.mikephil.charting), written for this
 * project: a data set drawn as separate points.
 */
public interface IScatterDataSet extends IDataSet {
    ScatterChart.ScatterShape getScatterShape();

    /** 点的大小 (dp) */
    float getScatterShapeSize();
}
