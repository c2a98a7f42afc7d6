package com.zalmelix.module_app.config;

import com.zalmelix.module_common.utils.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Gain parameters of one instrument, read from its basegain.ini, for example:
 * <pre>
 * [Gain]
 * GainZoom=1.5
 * CrosstalkFlag=1
 * AddGainValuePer3Cycle=5
 * CrosstalkStartCycleGain=40
 * BaselineStartCycleGain=10
 * MaxGainNum=10
 * PmtVoltageGain1=600
 * ...
 * PmtVoltageGain8=600
 * </pre>
 * Section names are ignored and key names are not case sensitive. Lines starting with ';' or '#'
 * are comments, as is the rest of a line after ';'. The values stay as read until the next
 * setGainConfig.
 */
public class GainSettingConfig {
    private static final String TAG = "GainSettingConfig";

    private static final double DefaultGainZoom = 1;
    /**
     * Not 0, because the baseline cycle count is divided by it.
     */
    private static final int DefaultAddGainValuePer3Cycle = 1;

    private static double gainZoom = DefaultGainZoom;
    private static int crosstalkFlag;
    private static int addGainValuePer3Cycle = DefaultAddGainValuePer3Cycle;
    private static int crosstalkStartCycleGain;
    private static int baselineStartCycleGain;
    private static int maxGainNum;
    /**
     * 通道1-8的PMT电压Gain
     */
    private static final int[] pmtVoltageGains = new int[8];

    // 防止被实例化
    private GainSettingConfig() {
    }

    /**
     * Loads the given ini file. Every value missing from it, or the whole file when it does not
     * exist or cannot be read, gets its default: GainZoom 1, AddGainValuePer3Cycle 1, all others 0.
     * A value that is not a number also keeps its default.
     */
    public static void setGainConfig(String path) {
        Map<String, String> values = new HashMap<>();
        File file = new File(path);
        if (file.isFile()) {
            try {
                values = readIni(file);
            } catch (Exception ex) {
                LogUtils.error(TAG, "读取Gain配置失败: " + path + ", " + ex.getMessage());
            }
        } else {
            LogUtils.error(TAG, "Gain配置文件不存在: " + path);
        }

        gainZoom = getDouble(values, "GainZoom", DefaultGainZoom);
        crosstalkFlag = getInt(values, "CrosstalkFlag", 0);
        addGainValuePer3Cycle = getInt(values, "AddGainValuePer3Cycle", DefaultAddGainValuePer3Cycle);
        crosstalkStartCycleGain = getInt(values, "CrosstalkStartCycleGain", 0);
        baselineStartCycleGain = getInt(values, "BaselineStartCycleGain", 0);
        maxGainNum = getInt(values, "MaxGainNum", 0);
        for (int i = 0; i < pmtVoltageGains.length; i++) {
            pmtVoltageGains[i] = getInt(values, "PmtVoltageGain" + (i + 1), 0);
        }
    }

    /**
     * Keys are lower-cased. A later key of the same name replaces an earlier one.
     */
    private static Map<String, String> readIni(File file) throws Exception {
        Map<String, String> values = new HashMap<>();
        try (BufferedReader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            String line;
            while ((line = reader.readLine()) != null) {
                // 去掉BOM与注释
                line = line.replace("\uFEFF", "");
                int comment = line.indexOf(';');
                if (comment >= 0) {
                    line = line.substring(0, comment);
                }
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#") || line.startsWith("[")) {
                    continue;
                }
                int eq = line.indexOf('=');
                if (eq <= 0) {
                    continue;
                }
                values.put(line.substring(0, eq).trim().toLowerCase(Locale.ROOT), line.substring(eq + 1).trim());
            }
        }
        return values;
    }

    private static double getDouble(Map<String, String> values, String key, double def) {
        String value = values.get(key.toLowerCase(Locale.ROOT));
        if (value == null) {
            return def;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException ex) {
            LogUtils.error(TAG, String.format("Gain配置值无效: %s=%s", key, value));
            return def;
        }
    }

    /**
     * A decimal value such as "5.0" is accepted and cut to its whole part.
     */
    private static int getInt(Map<String, String> values, String key, int def) {
        return (int) getDouble(values, key, def);
    }

    public static double getGainZoom() {
        return gainZoom;
    }

    public static int getCrosstalkFlag() {
        return crosstalkFlag;
    }

    public static int getAddGainValuePer3Cycle() {
        return addGainValuePer3Cycle;
    }

    public static int getCrosstalkStartCycleGain() {
        return crosstalkStartCycleGain;
    }

    public static int getBaselineStartCycleGain() {
        return baselineStartCycleGain;
    }

    public static int getMaxGainNum() {
        return maxGainNum;
    }

    public static int getPmtVoltageGain1() {
        return pmtVoltageGains[0];
    }

    public static int getPmtVoltageGain2() {
        return pmtVoltageGains[1];
    }

    public static int getPmtVoltageGain3() {
        return pmtVoltageGains[2];
    }

    public static int getPmtVoltageGain4() {
        return pmtVoltageGains[3];
    }

    public static int getPmtVoltageGain5() {
        return pmtVoltageGains[4];
    }

    public static int getPmtVoltageGain6() {
        return pmtVoltageGains[5];
    }

    public static int getPmtVoltageGain7() {
        return pmtVoltageGains[6];
    }

    public static int getPmtVoltageGain8() {
        return pmtVoltageGains[7];
    }
}
