/*
 * Turns the calibration parameter files of one instrument into display text keyed by calibration
 * type, for the calibration parameter page to list and export. getConfigInfos finds the serial
 * number's config folder and reads the baseline and crosstalk files through ConfigFile to judge
 * whether they hold measured data. It then hands each file path to state, which reports "not
 * exist", "not measured" or the file's last change time. Entries come back in the order they are
 * put, because the map is a LinkedHashMap.
 */
package com.zalmelix.module_app.manager.service;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.config.ConfigFile;
import com.zalmelix.module_app.enums.CaliParamsTypeInDef;
import com.zalmelix.module_app.model.CaliBackground;
import com.zalmelix.module_app.utils.FileUtils;
import com.zalmelix.module_app.viewModel.experiment.common.CaliCrosstalk;
import com.zalmelix.module_common.config.ConfigPath;
import com.zalmelix.module_common.utils.AppUtils;
import com.zalmelix.module_common.utils.DateUtils;
import com.zalmelix.module_common.utils.StringUtils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 仪器校准参数文件的状态，供校准参数页列出和导出。
 */
public class InstrumentCalibrationConfigService {

    /**
     * Keyed by CaliParamsTypeInDef (All excluded). Each value is the file's last change time, or
     * the Calibration_NotExist / Calibration_NotMeasured text. Empty when the instrument has no
     * config folder (or no serial number).
     */
    public Map<Integer, String> getConfigInfos(String serialNo) {
        Map<Integer, String> infos = new LinkedHashMap<>();
        // An empty serial number, or one without a config directory, gives an empty map rather
        // than a map of "not exist" entries.
        if (StringUtils.isEmpty(serialNo) || !new File(ConfigPath.getConfigSerialPath(serialNo)).isDirectory()) {
            return infos;
        }
        String serialPath = ConfigPath.getConfigSerialPath(serialNo);

        // Baseline counts as measured only when the parsed file exists and has a backgrounds
        // array. A file that is present but unparsable therefore shows "not measured", not a date.
        CaliBackground baseline = ConfigFile.getBaselineFile(serialNo);
        infos.put(CaliParamsTypeInDef.Baseline, state(FileUtils.combine(serialPath, ConfigPath.Baseline),
                baseline != null && baseline.getBackgrounds() != null));
        // Passing true here means only existence and a non-zero length decide the state of this
        // file and of the other files below that pass true.
        infos.put(CaliParamsTypeInDef.ReferenceGain, state(FileUtils.combine(serialPath, ConfigPath.Refergain), true));
        CaliCrosstalk crosstalk = ConfigFile.getCrosstalk(serialNo);
        String crosstalkState = state(FileUtils.combine(serialPath, ConfigPath.Intercross),
                crosstalk != null && crosstalk.getCoefficients() != null);
        // Crosstalk and CrosstalkGain read the same Intercross file, so both types always show the
        // same text.
        infos.put(CaliParamsTypeInDef.Crosstalk, crosstalkState);
        infos.put(CaliParamsTypeInDef.CrosstalkGain, crosstalkState);
        // Dye settings live in the shared config folder, not in the serial folder, so they are
        // reported even for a serial folder that lacks them.
        infos.put(CaliParamsTypeInDef.DyeSetting, state(FileUtils.combine(ConfigPath.getConfigPath(), ConfigPath.DyeSetting), true));
        infos.put(CaliParamsTypeInDef.BaseGain, state(FileUtils.combine(serialPath, ConfigPath.BasegainIni), true));
        infos.put(CaliParamsTypeInDef.WellDiffAdjust, state(FileUtils.combine(serialPath, ConfigPath.WellDiffAdjust), true));
        return infos;
    }

    private static String state(String path, boolean measured) {
        File file = new File(path);
        if (!file.isFile()) {
            return AppUtils.getLContext().getString(R.string.Calibration_NotExist);
        }
        // Example: the baseline file exists with 2 KB of data but has no backgrounds, so measured
        // is false and the result is Calibration_NotMeasured. An existing empty file gives the
        // same result even when measured is true.
        if (!measured || file.length() == 0) {
            return AppUtils.getLContext().getString(R.string.Calibration_NotMeasured);
        }
        return DateUtils.timeToSqlDateStr(file.lastModified());
    }
}
