package com.zalmelix.module_app.config;

import com.zalmelix.module_app.model.CaliBackground;
import com.zalmelix.module_app.utils.FileUtils;
import com.zalmelix.module_app.utils.JsonUtils;
import com.zalmelix.module_app.viewModel.experiment.common.CaliCrosstalk;
import com.zalmelix.module_app.viewModel.experiment.common.DyeCollection;
import com.zalmelix.module_common.config.ConfigPath;
import com.zalmelix.module_common.utils.LogUtils;

import java.io.File;

/**
 * Reads the JSON config files named in ConfigPath: the dye setting from the config folder, the
 * calibration files from the instrument's serial folder. A missing or damaged file gives null.
 */
public class ConfigFile {
    private static final String TAG = "ConfigFile";

    // 防止被实例化
    private ConfigFile() {
    }

    /**
     * 染料配置，所有仪器共用
     */
    public static DyeCollection getDyeSetting() {
        return load(FileUtils.combine(ConfigPath.getConfigPath(), ConfigPath.DyeSetting), DyeCollection.class);
    }

    /**
     * 干扰（串扰）校准数据
     */
    public static CaliCrosstalk getCrosstalk(String serialNo) {
        return load(FileUtils.combine(ConfigPath.getConfigSerialPath(serialNo), ConfigPath.Intercross), CaliCrosstalk.class);
    }

    /**
     * 背景（基线）校准数据
     */
    public static CaliBackground getBaselineFile(String serialNo) {
        return load(FileUtils.combine(ConfigPath.getConfigSerialPath(serialNo), ConfigPath.Baseline), CaliBackground.class);
    }

    private static <T> T load(String path, Class<T> clazz) {
        if (!new File(path).isFile()) {
            LogUtils.debugger("配置文件不存在: " + path);
            return null;
        }
        T config = JsonUtils.toObject(path, clazz);
        if (config == null) {
            LogUtils.error(TAG, "配置文件已损坏: " + path);
        }
        return config;
    }
}
