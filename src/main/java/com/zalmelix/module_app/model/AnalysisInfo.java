package com.zalmelix.module_app.model;

/**
 * The analysis part of an experiment: its settings, the intensity data the Ct and melt analyses
 * work on, and the results. The data and result getters create their object on first access, so
 * they never return null; the setting stays null until one is created or set.
 */
public class AnalysisInfo {
    private AnalysisSetting setting;
    private AnalysisData ctData;
    private AnalysisData meltData;
    private AnalysisResult result;

    /*region Get Set*/
    public AnalysisSetting getSetting() {
        return setting;
    }

    public void setSetting(AnalysisSetting setting) {
        this.setting = setting;
    }

    public AnalysisData getCtData() {
        if (ctData == null)
            ctData = new AnalysisData();
        return ctData;
    }

    public void setCtData(AnalysisData ctData) {
        this.ctData = ctData;
    }

    public AnalysisData getMeltData() {
        if (meltData == null)
            meltData = new AnalysisData();
        return meltData;
    }

    public void setMeltData(AnalysisData meltData) {
        this.meltData = meltData;
    }

    public AnalysisResult getResult() {
        if (result == null)
            result = new AnalysisResult();
        return result;
    }

    public void setResult(AnalysisResult result) {
        this.result = result;
    }
    /*endregion*/
}
