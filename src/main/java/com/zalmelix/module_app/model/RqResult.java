/*
 * Holds relative quantification rows in a list created on first read; nothing here computes the
 * values, it only stores them.
 */
package com.zalmelix.module_app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Relative quantification results (2^-ΔΔCt), one entry per sample and detector channel.
 */
public class RqResult {
    private List<Item> items;

    /**
     * Empties the list in place, and creates none when there is none.
     */
    public void clear() {
        if (items != null) {
            items.clear();
        }
    }

    /*region Get Set*/
    public List<Item> getItems() {
        if (items == null)
            items = new ArrayList<>();
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }
    /*endregion*/

    /**
     * ΔCt is the target Ct minus the reference gene Ct, ΔΔCt that minus the calibrator sample's
     * ΔCt, and rq = 2^-ΔΔCt.
     */
    public static class Item {
        /**
         * There is one row per sample and channel, but nothing here stops two rows for the same
         * pair.
         */
        private String sampleId;
        private String detectorName;
        private int channelIndex;
        /**
         * Worked example: a target Ct of 24 and a reference gene Ct of 20 give ΔCt 4; with a
         * calibrator ΔCt of 2, ΔΔCt is 2 and rq is 2^-2 = 0.25.
         */
        private double deltaCt;
        private double deltaDeltaCt;
        /**
         * The calibrator's own row has ΔΔCt 0 and so rq 1; a ΔΔCt of -1 gives rq 2.
         */
        private double rq;

        public String getSampleId() {
            return sampleId;
        }

        public void setSampleId(String sampleId) {
            this.sampleId = sampleId;
        }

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

        public double getDeltaCt() {
            return deltaCt;
        }

        public void setDeltaCt(double deltaCt) {
            this.deltaCt = deltaCt;
        }

        public double getDeltaDeltaCt() {
            return deltaDeltaCt;
        }

        public void setDeltaDeltaCt(double deltaDeltaCt) {
            this.deltaDeltaCt = deltaDeltaCt;
        }

        public double getRq() {
            return rq;
        }

        public void setRq(double rq) {
            this.rq = rq;
        }
    }
}
