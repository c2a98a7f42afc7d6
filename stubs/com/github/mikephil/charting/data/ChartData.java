package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the charting library (com.github.mikephil.charting), written for this
 * project: the data sets of one chart and the range their entries cover.
 */
public abstract class ChartData<T extends IDataSet> {
    private final List<T> mDataSets;

    protected ChartData(List<T> dataSets) {
        // The caller's list is kept, so sets it adds or clears later show up in the chart.
        mDataSets = dataSets == null ? new ArrayList<>() : dataSets;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    /**
     * @return {xMin, xMax, yMin, yMax} over all entries of all sets, or null when there is none
     */
    public float[] getBounds() {
        float[] bounds = null;
        for (int i = 0; i < mDataSets.size(); i++) {
            List<Entry> entries = mDataSets.get(i).getEntries();
            for (int j = 0; j < entries.size(); j++) {
                Entry e = entries.get(j);
                if (bounds == null) {
                    bounds = new float[]{e.getX(), e.getX(), e.getY(), e.getY()};
                } else {
                    bounds[0] = Math.min(bounds[0], e.getX());
                    bounds[1] = Math.max(bounds[1], e.getX());
                    bounds[2] = Math.min(bounds[2], e.getY());
                    bounds[3] = Math.max(bounds[3], e.getY());
                }
            }
        }
        return bounds;
    }
}
