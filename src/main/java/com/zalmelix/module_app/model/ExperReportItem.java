/*
 * Holds one report row: the well index, the sample id, the detector name, a printed flag and the
 * list of per-assay result items. Apart from creating that list on first access, it only stores
 * values.
 */
package com.zalmelix.module_app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One report row: a well, its sample and detector, and the result of each assay.
 */
public class ExperReportItem {
    private short wellIndex;
    private String sampleId;
    private String detectorName;
    private boolean printed;
    private List<AqReportAssayItem> aqAssays;

    /*region Get Set*/
    public short getWellIndex() {
        return wellIndex;
    }

    public void setWellIndex(short wellIndex) {
        this.wellIndex = wellIndex;
    }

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

    public boolean isPrinted() {
        return printed;
    }

    public void setPrinted(boolean printed) {
        this.printed = printed;
    }

    /**
     * Creates the list on first access, so callers can add items without a null check. After
     * setAqAssays(null), the next call starts a new empty list.
     */
    public List<AqReportAssayItem> getAqAssays() {
        if (aqAssays == null)
            aqAssays = new ArrayList<>();
        return aqAssays;
    }

    public void setAqAssays(List<AqReportAssayItem> aqAssays) {
        this.aqAssays = aqAssays;
    }
    /*endregion*/
}
