/*
 * Holds the four header texts of a printed report and a string map of further options. The curve
 * colouring option has typed accessors that read and write one key of that map.
 */
package com.zalmelix.module_app.viewModel.experiment.common;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.HashMap;
import java.util.Map;

/**
 * Header of a printed report. Further options are kept in properties; the curve colouring option
 * ("PcrCurveDiscrimination", e.g. "color") is one of them.
 */
public class ReportPrintSetting {
    private static final String PcrCurveDiscrimination = "PcrCurveDiscrimination";

    private String hospitalName;
    private String reportName;
    private String tester;
    private String checker;
    private Map<String, String> properties;

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public String getTester() {
        return tester;
    }

    public void setTester(String tester) {
        this.tester = tester;
    }

    public String getChecker() {
        return checker;
    }

    public void setChecker(String checker) {
        this.checker = checker;
    }

    public Map<String, String> getProperties() {
        // Built on first read, so the option accessors below never see a null map. Replacing the
        // map with setProperties also replaces the curve colouring option.
        if (properties == null)
            properties = new HashMap<>();
        return properties;
    }

    public void setProperties(Map<String, String> properties) {
        this.properties = properties;
    }

    /**
     * Left out of JSON because the value is already saved inside properties, and writing it again
     * would duplicate it. Returns null when the key was never set.
     */
    @JSONField(serialize = false)
    public String getPcrCurveDiscrimination() {
        return getProperties().get(PcrCurveDiscrimination);
    }

    public void setPcrCurveDiscrimination(String pcrCurveDiscrimination) {
        getProperties().put(PcrCurveDiscrimination, pcrCurveDiscrimination);
    }
}
