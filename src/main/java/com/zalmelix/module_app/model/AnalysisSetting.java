/*
 * Groups the settings of the Ct, melt, HRM, SNP and standard-curve analyses of one experiment.
 * Only the standard-curve setting is created on demand; the other four stay null until set. clone
 * starts from a field-by-field copy and then swaps each non-null part for that part's own clone.
 */
package com.zalmelix.module_app.model;

/**
 * All analysis settings of an experiment. clone() copies every part, so editing the copy leaves
 * this setting unchanged (the assays the parts link to stay shared).
 */
public class AnalysisSetting implements Cloneable {
    private CtAnalysisSetting ctSetting;
    private MeltAnalysisSetting meltSetting;
    private HrmAnalysisSetting hrmSetting;
    private SnpAnalysisSetting snpSetting;
    private StandardCurveSetting stdCurveSetting;

    @Override
    public AnalysisSetting clone() {
        try {
            // super.clone copies the fields one by one, so at first the copy shares every part
            // with this setting. The steps below replace each non-null part.
            AnalysisSetting copy = (AnalysisSetting) super.clone();
            // A null part is skipped and stays null in the copy. The fields are read directly, not
            // through the getters, so clone never creates the standard-curve setting that
            // getStdCurveSetting would.
            if (ctSetting != null)
                copy.ctSetting = ctSetting.clone();
            if (meltSetting != null)
                copy.meltSetting = meltSetting.clone();
            if (hrmSetting != null)
                copy.hrmSetting = hrmSetting.clone();
            if (snpSetting != null)
                copy.snpSetting = snpSetting.clone();
            if (stdCurveSetting != null)
                copy.stdCurveSetting = stdCurveSetting.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            // This cannot happen while the class implements Cloneable. Wrapping it keeps the
            // checked exception out of clone's signature.
            throw new IllegalStateException(e);
        }
    }

    /*region Get Set*/
    public CtAnalysisSetting getCtSetting() {
        return ctSetting;
    }

    public void setCtSetting(CtAnalysisSetting ctSetting) {
        this.ctSetting = ctSetting;
    }

    public MeltAnalysisSetting getMeltSetting() {
        return meltSetting;
    }

    public void setMeltSetting(MeltAnalysisSetting meltSetting) {
        this.meltSetting = meltSetting;
    }

    public HrmAnalysisSetting getHrmSetting() {
        return hrmSetting;
    }

    public void setHrmSetting(HrmAnalysisSetting hrmSetting) {
        this.hrmSetting = hrmSetting;
    }

    public SnpAnalysisSetting getSnpSetting() {
        return snpSetting;
    }

    public void setSnpSetting(SnpAnalysisSetting snpSetting) {
        this.snpSetting = snpSetting;
    }

    /**
     * Created on first access, so the standard-curve page always has a setting to edit.
     */
    public StandardCurveSetting getStdCurveSetting() {
        // After setStdCurveSetting(null), the next call creates a new empty setting.
        if (stdCurveSetting == null)
            stdCurveSetting = new StandardCurveSetting();
        return stdCurveSetting;
    }

    public void setStdCurveSetting(StandardCurveSetting stdCurveSetting) {
        this.stdCurveSetting = stdCurveSetting;
    }
    /*endregion*/
}
