/*
 * Loads and saves report print settings as JSON in a per-report-type folder under the report path,
 * and derives report names and report type codes from an experiment's type. getReportName and the
 * two mapping methods translate experiment types into these codes.
 */
package com.zalmelix.module_app.config;

import com.zalmelix.module_app.utils.FileUtils;
import com.zalmelix.module_app.utils.JsonUtils;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_app.viewModel.experiment.common.ReportPrintSetting;
import com.zalmelix.module_common.config.ConfigPath;
import com.zalmelix.module_common.utils.LogUtils;

import java.io.File;

public class ReportConfigHelper {
    public static final String reportFileExt = ".rpt";

    /**
     * A stored file is read as JSON; otherwise a fresh default is returned without being saved,
     * and only type 1 gets the PcrCurveDiscrimination property preset to color.
     */
    public static ReportPrintSetting LoadSetting(int printType) {
        String settingFile = getSettingFile(printType);
        ReportPrintSetting setting;
        if (new File(settingFile).exists()) {
            setting = JsonUtils.toObject(settingFile, ReportPrintSetting.class);
        } else {
            setting = new ReportPrintSetting();
            if (printType == 1) {
                setting.getProperties().put("PcrCurveDiscrimination", "color");
            }

        }
        return setting;
    }

    /**
     * The file is created first when missing and then overwritten with the setting as JSON;
     * failures are only logged.
     */
    public static void saveSetting(int printType, ReportPrintSetting setting) {
        String settingFile = getSettingFile(printType);
        File file = new File(settingFile);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            JsonUtils.writeJsonToFile(setting, settingFile);
        } catch (Exception ex) {
            LogUtils.error(ex.getMessage());
        }
    }

    private static String getSettingFile(int printType) {
        // report types: 1 = absolute, 2 = SNP, 3 = melting
        String dir = FileUtils.combine(ConfigPath.getReportPath(),
                printType == 3
                        ? "Melt"
                        : printType == 2
                        ? "Snp"
                        : printType == 1
                        ? "Absolute"
                        : "");
        // The folder is ensured on every lookup, so loading and saving both work on first use. Any
        // print type other than 1, 2 or 3 uses an empty folder name.
        ConfigPath.ensureDirExist(dir);
        return FileUtils.combine(dir, "report_print.cfg");
    }

    /**
     * The melt report (report type 3) is named "Melt_<name>". The other reports follow the
     * experiment type: "Absolute_<name>", "Snp_<name>" or "_<name>"; for example, experiment type
     * 3 named "A" gives "Snp_A".
     */
    public static String getReportName(Experiment experiment, int reportType) {
        int printType = reportType == 3 ? 3 : getSnpOrAbsoluteReportType(experiment.getExperimentProperty().getExperimentType());
        String experimentName = experiment.getExperimentProperty().getExperimentName();
        StringBuilder reportName = new StringBuilder();
        if (printType == 1) {
            reportName.append("Absolute");
        }
        if (printType == 2) {
            reportName.append("Snp");
        }
        if (printType == 3) {
            reportName.append("Melt");
        }
        reportName.append("_").append(experimentName);
        return reportName.toString();
    }

    /**
     * Maps experiment types 1, 3 and 2 to 1, 2 and 5; any other type throws an Exception whose
     * message is that type.
     */
    public static int snpOrAbsoluteReportType(int type) throws Exception {
        switch (type) {
            case 1:
                return 1;
            case 3:
                return 2;
            case 2:
                return 5;
            default:
                throw new Exception(String.valueOf(type));
        }
    }

    /**
     * Non-throwing mapping used for naming: 3 gives 2 (Snp), 1 gives 1 (Absolute), and every other
     * type, including 2, gives 0.
     */
    public static int getSnpOrAbsoluteReportType(int type) {
        return type == 3
                ? 2
                : type == 1
                ? 1
                : 0;
    }
}
