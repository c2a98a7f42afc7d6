/*
 * Edits the header fields of a printed report and writes them back into an experiment's report
 * settings. The bound getters read from editSetting, and each setter writes to editSetting, keeps
 * a local copy and sends a change notice, so editSetting must be set before any of them is used.
 * setting, also exposed as expReportPrintSetting, is a separate object that is consulted only for
 * the curve-discrimination flag. save copies the edited values into the experiment's main settings
 * for print types 1 and 2 or into its melt settings for type 3. saveDefault first stores them
 * through ReportConfigHelper as well.
 */
package com.zalmelix.module_app.viewModel.experiment.report;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.config.ReportConfigHelper;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_app.viewModel.experiment.common.ReportPrintSetting;

import java.util.Objects;

public class ReportPrintSettingModel extends BaseObservable {
    private String hospitalName;
    private String reportName;
    private String tester;
    private String checker;
    private ReportPrintSetting expReportPrintSetting;

    // 曲线颜色判别
    @JSONField(serialize = false)
    private String pcrCurveDiscrimination;

    // 曲线颜色判别
    private boolean pcrCurveDiscriminatioFlg;

    /**
     * setting comes from the constructor or setSetting, and editSetting only from setEditSetting;
     * the no-argument constructor leaves both null.
     */
    private ReportPrintSetting setting;
    private ReportPrintSetting editSetting;

    public ReportPrintSettingModel() {

    }

    public ReportPrintSettingModel(ReportPrintSetting setting) {
        this.setting = setting;
    }

    /**
     * Reads through editSetting, so whatever value was last set there is what save and saveDefault
     * copy out.
     */
    @Bindable
    public String getHospitalName() {
        return editSetting.getHospitalName();
    }

    public void setHospitalName(String hospitalName) {
        // The getter reads editSetting rather than this field, so editSetting is the value that
        // counts.
        this.hospitalName = hospitalName;
        editSetting.setHospitalName(hospitalName);
        notifyPropertyChanged(BR.hospitalName);
    }

    @Bindable
    public String getReportName() {
        return editSetting.getReportName();
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
        editSetting.setReportName(reportName);
        notifyPropertyChanged(BR.reportName);
    }

    @Bindable
    public String getTester() {
        return editSetting.getTester();
    }

    public void setTester(String tester) {
        this.tester = tester;
        editSetting.setTester(tester);
        notifyPropertyChanged(BR.tester);
    }

    @Bindable
    public String getChecker() {
        return editSetting.getChecker();
    }

    public void setChecker(String checker) {
        this.checker = checker;
        editSetting.setChecker(checker);
        notifyPropertyChanged(BR.checker);
    }

    @Bindable
    public ReportPrintSetting getSetting() {
        return setting;
    }

    public void setSetting(ReportPrintSetting setting) {
        this.setting = setting;
    }

    public ReportPrintSetting getEditSetting() {
        return editSetting;
    }

    public void setEditSetting(ReportPrintSetting editSetting) {
        this.editSetting = editSetting;
    }

    /**
     * Both accessors for this property use the setting field, so it is another name for getSetting
     * and setSetting.
     */
    @Bindable
    public ReportPrintSetting getExpReportPrintSetting() {
        return setting;
    }

    public void setExpReportPrintSetting(ReportPrintSetting expReportPrintSetting) {
        this.setting = expReportPrintSetting;
    }

    /**
     * Unlike the four header fields, this value lives only in this model and is never written to
     * editSetting. fastjson leaves it out when serializing.
     */
    public String getPcrCurveDiscrimination() {
        return pcrCurveDiscrimination;
    }

    public void setPcrCurveDiscrimination(String pcrCurveDiscrimination) {
        this.pcrCurveDiscrimination = pcrCurveDiscrimination;
    }

    /**
     * The result comes from setting, not from pcrCurveDiscrimination or the stored flag. It is
     * true only when setting's value equals "color" exactly, case included, and a null value gives
     * false.
     */
    public boolean isPcrCurveDiscriminatioFlg() {
        if (Objects.equals(setting.getPcrCurveDiscrimination(), "color")) {
            return true;
        } else {
            return false;
        }
    }

    public void setPcrCurveDiscriminatioFlg(boolean pcrCurveDiscriminatioFlg) {
        this.pcrCurveDiscriminatioFlg = pcrCurveDiscriminatioFlg;
    }

    /**
     * Copies the four edited header fields and the discrimination value into the experiment's
     * report. Types 1 and 2 share the main setting, type 3 writes the melt setting, and any other
     * type leaves the experiment unchanged.
     */
    public void save(Experiment experiment, int printType) {
        if (printType == 1 || printType == 2) {
            experiment.getReport().getSetting().setHospitalName(this.getHospitalName());
            experiment.getReport().getSetting().setReportName(this.getReportName());
            experiment.getReport().getSetting().setTester(this.getTester());
            experiment.getReport().getSetting().setChecker(this.getChecker());
            experiment.getReport().getSetting().setPcrCurveDiscrimination(pcrCurveDiscrimination);
        } else if (printType == 3) {
            experiment.getReport().getMeltSetting().setHospitalName(this.getHospitalName());
            experiment.getReport().getMeltSetting().setReportName(this.getReportName());
            experiment.getReport().getMeltSetting().setTester(this.getTester());
            experiment.getReport().getMeltSetting().setChecker(this.getChecker());
            experiment.getReport().getMeltSetting().setPcrCurveDiscrimination(pcrCurveDiscrimination);
        }
    }

    /**
     * Builds a new ReportPrintSetting from the current values and passes it to ReportConfigHelper
     * under printType for every type, including types that the experiment update below ignores.
     * The experiment is then updated in the same way as in save.
     */
    public void saveDefault(Experiment  experiment, int printType) {
        ReportPrintSetting reportPrintSetting = new ReportPrintSetting();
        reportPrintSetting.setHospitalName(this.getHospitalName());
        reportPrintSetting.setReportName(this.getReportName());
        reportPrintSetting.setTester(this.getTester());
        reportPrintSetting.setChecker(this.getChecker());
        reportPrintSetting.setPcrCurveDiscrimination(this.getPcrCurveDiscrimination());
        ReportConfigHelper.saveSetting(printType, reportPrintSetting);

        if (printType == 1 || printType == 2) {
            experiment.getReport().getSetting().setHospitalName(this.getHospitalName());
            experiment.getReport().getSetting().setReportName(this.getReportName());
            experiment.getReport().getSetting().setTester(this.getTester());
            experiment.getReport().getSetting().setChecker(this.getChecker());
            experiment.getReport().getSetting().setPcrCurveDiscrimination(pcrCurveDiscrimination);
        } else if (printType == 3) {
            experiment.getReport().getMeltSetting().setHospitalName(this.getHospitalName());
            experiment.getReport().getMeltSetting().setReportName(this.getReportName());
            experiment.getReport().getMeltSetting().setTester(this.getTester());
            experiment.getReport().getMeltSetting().setChecker(this.getChecker());
            experiment.getReport().getMeltSetting().setPcrCurveDiscrimination(pcrCurveDiscrimination);
        }
    }

    /**
     * Resets the four header fields to empty strings through their setters, so editSetting is
     * updated and bindings are notified. The discrimination value is set to "Color" without any
     * notice.
     */
    public void clearAll(Experiment experiment, int printType) {
        this.setHospitalName("");
        this.setReportName("");
        this.setTester("");
        this.setChecker("");
        this.setPcrCurveDiscrimination("Color");
    }
}
