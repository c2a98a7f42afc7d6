/*
 * Subclasses the MPAndroidChart Entry with only the empty and (x, y) constructors, adding no
 * state.
 */
package com.zalmelix.module_app.viewModel.experiment.experimentOperation;

import com.github.mikephil.charting.data.Entry;

/**
 * 曲线与分型图上的一个点。
 */
public class TargetEntry extends Entry {
    public TargetEntry() {
    }

    public TargetEntry(float x, float y) {
        super(x, y);
    }
}
