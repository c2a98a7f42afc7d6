/*
 * Builds the per-channel reference gain array for an experiment. load reads the instrument's
 * refergain JSON, findGain looks up each used dye's gain in it, and getReferenceGains stores that
 * gain at the dye's channel index. Dyes without a usable gain are collected for the caller. A
 * missing or unreadable file behaves like an empty one, so each used dye with a valid channel is
 * then reported as unmeasurable.
 */
package com.zalmelix.module_app.manager.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalmelix.module_app.utils.FileUtils;
import com.zalmelix.module_app.viewModel.experiment.common.Assay;
import com.zalmelix.module_app.viewModel.experiment.common.Dye;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_common.config.ConfigPath;
import com.zalmelix.module_common.utils.LogUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/**
 * Reference gains measured for an instrument, read from Config/&lt;serialNo&gt;/refergain: a JSON
 * object of dye name to gain, for example {"FAM": 45, "VIC": 52}.
 */
public class ReferenceGainHelper {
    private static final String TAG = "ReferenceGainHelper";
    /**
     * 仪器通道数（Gain 个数）
     */
    private static final int ChannelCount = 8;

    // 防止被实例化
    private ReferenceGainHelper() {
    }

    /**
     * Gains per channel (index channel - 1) for the dyes the experiment uses. A channel whose dye
     * has no measured gain stays 0 and the dye name is added to unmeasurableDyes (once).
     */
    public static byte[] getReferenceGains(Experiment experiment, String serialNo, List<String> unmeasurableDyes) {
        // May be null; findGain then answers 0 for every dye.
        JSONObject referenceGains = load(serialNo);
        byte[] gains = new byte[ChannelCount];
        for (Assay assay : experiment.usedAssays()) {
            Dye dye = assay.getDye();
            // A dye without a channel in 1..8 is skipped silently and is not reported as
            // unmeasurable.
            if (dye == null || dye.getChannel() < 1 || dye.getChannel() > ChannelCount) {
                continue;
            }
            int gain = findGain(referenceGains, dye.getName());
            if (gain <= 0) {
                if (!unmeasurableDyes.contains(dye.getName())) {
                    unmeasurableDyes.add(dye.getName());
                }
                continue;
            }
            // Clamped to 255 before the cast, so the byte holds the value as unsigned bits: 200 is
            // stored as -56 and 300 as 255 (-1). A later dye on the same channel overwrites an
            // earlier one.
            gains[dye.getChannel() - 1] = (byte) Math.min(gain, 255);
        }
        return gains;
    }

    private static int findGain(JSONObject referenceGains, String dyeName) {
        if (referenceGains == null || dyeName == null) {
            return 0;
        }
        for (Map.Entry<String, Object> entry : referenceGains.entrySet()) {
            // Keys match ignoring case, so "fam" finds "FAM". Non-numeric values are passed over,
            // and intValue truncates, so 45.9 gives 45. Zero or negative values are treated as
            // unmeasured by the caller.
            if (dyeName.equalsIgnoreCase(entry.getKey()) && entry.getValue() instanceof Number) {
                return ((Number) entry.getValue()).intValue();
            }
        }
        return 0;
    }

    private static JSONObject load(String serialNo) {
        File file = new File(FileUtils.combine(ConfigPath.getConfigSerialPath(serialNo), ConfigPath.Refergain));
        if (!file.isFile()) {
            LogUtils.debugger("参比Gain文件不存在: " + file.getPath());
            return null;
        }
        try {
            // Any read or parse failure falls into the catch below, is logged and yields null.
            return JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (Exception ex) {
            LogUtils.error(TAG, "参比Gain文件已损坏: " + file.getPath() + ", " + ex.getMessage());
            return null;
        }
    }
}
