package com.zalmelix.module_app.manager.helper;

import com.zalmelix.module_app.model.NegativeJudgementSetting;
import com.zalmelix.module_app.utils.JsonUtils;
import com.zalmelix.module_common.config.ConfigPath;

import java.io.File;

/**
 * 默认阴阳性判读设置，来自 Config/default_negative_judgement 配置文件。
 */
public class NegativeJudgementHelper {

    private NegativeJudgementHelper() {
    }

    /**
     * A new copy read from the config file each time; without a readable file the built-in
     * default (by Ct, reference Ct 35).
     */
    public static NegativeJudgementSetting getDefaultSetting() {
        String path = ConfigPath.getDefaultNegativeJudgementSettingFile();
        NegativeJudgementSetting setting = new File(path).isFile() ? JsonUtils.toObject(path, NegativeJudgementSetting.class) : null;
        return setting != null ? setting : new NegativeJudgementSetting();
    }
}
