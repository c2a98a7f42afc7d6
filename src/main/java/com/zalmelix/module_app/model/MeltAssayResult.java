/*
 * Groups one channel's per-well melt results under its detector name and index. The well list is
 * created on first read, so callers can add to it without a null check.
 */
package com.zalmelix.module_app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Melt results of one detector channel, one entry per well.
 */
public class MeltAssayResult {
    private String detectorName;
    /**
     * This is an int, while assay settings keep the channel as a byte, so matching the two widens
     * the byte.
     */
    private int channelIndex;
    private List<MeltWcResult> wcResults;

    /*region Get Set*/
    public String getDetectorName() {
        return detectorName;
    }

    public void setDetectorName(String detectorName) {
        this.detectorName = detectorName;
    }

    public int getChannelIndex() {
        return channelIndex;
    }

    public void setChannelIndex(int channelIndex) {
        this.channelIndex = channelIndex;
    }

    public List<MeltWcResult> getWcResults() {
        if (wcResults == null)
            wcResults = new ArrayList<>();
        return wcResults;
    }

    public void setWcResults(List<MeltWcResult> wcResults) {
        this.wcResults = wcResults;
    }
    /*endregion*/
}
