package com.zalmelix.module_app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Analysed intensity curves, one per channel and well (for example the amplification curves of
 * the Ct analysis or the curves of the melt analysis).
 */
public class AnalysisData {
    private List<Intensity> intensities;

    /**
     * Returns the curve of the channel and well, or null when there is none.
     */
    public Double[] getIntensities(int channelIndex, int wellIndex) {
        for (Intensity item : getIntensities()) {
            if (item.getChannelIndex() == channelIndex && item.getWellIndex() == wellIndex)
                return item.getValues();
        }
        return null;
    }

    /**
     * Stores the curve of the channel and well, replacing an earlier one.
     */
    public void setIntensities(int channelIndex, int wellIndex, Double[] values) {
        for (Intensity item : getIntensities()) {
            if (item.getChannelIndex() == channelIndex && item.getWellIndex() == wellIndex) {
                item.setValues(values);
                return;
            }
        }
        Intensity item = new Intensity();
        item.setChannelIndex(channelIndex);
        item.setWellIndex(wellIndex);
        item.setValues(values);
        getIntensities().add(item);
    }

    /*region Get Set*/
    public List<Intensity> getIntensities() {
        if (intensities == null)
            intensities = new ArrayList<>();
        return intensities;
    }

    public void setIntensities(List<Intensity> intensities) {
        this.intensities = intensities;
    }
    /*endregion*/

    /**
     * The curve of one channel in one well.
     */
    public static class Intensity {
        private int channelIndex;
        private int wellIndex;
        private Double[] values;

        public int getChannelIndex() {
            return channelIndex;
        }

        public void setChannelIndex(int channelIndex) {
            this.channelIndex = channelIndex;
        }

        public int getWellIndex() {
            return wellIndex;
        }

        public void setWellIndex(int wellIndex) {
            this.wellIndex = wellIndex;
        }

        public Double[] getValues() {
            return values;
        }

        public void setValues(Double[] values) {
            this.values = values;
        }
    }
}
