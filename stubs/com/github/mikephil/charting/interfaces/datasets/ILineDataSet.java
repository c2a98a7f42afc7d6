package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;

/**
 * Plain stand-in for the charting library (com.github.mikephil.charting), written for this
 * project: a data set drawn as a line.
 */
public interface ILineDataSet extends IDataSet {
    /** 线宽 (dp) */
    float getLineWidth();

    /** 虚线样式，实线为 null */
    DashPathEffect getDashPathEffect();
}
