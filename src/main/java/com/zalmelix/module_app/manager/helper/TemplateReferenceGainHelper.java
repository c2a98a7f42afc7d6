package com.zalmelix.module_app.manager.helper;

import com.zalmelix.module_common.config.ConfigPath;
import com.zalmelix.module_common.utils.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Gains stored per template for an instrument, read from Config/&lt;serialNo&gt;/
 * Configtemplate_refergain.csv. Each line is: category,template name,gain of channel 1,...,gain
 * of channel 8. Lines that do not parse (a header, for example) are skipped.
 */
public class TemplateReferenceGainHelper {
    private static final String TAG = "TemplateReferenceGain";

    // 防止被实例化
    private TemplateReferenceGainHelper() {
    }

    /**
     * The gains of the template, or null when the file or a line for the template is missing.
     */
    public static byte[] getGain(String serialNo, String templateCategory, String templateName) {
        File file = new File(ConfigPath.getTemplateReferenceGainFilePath(serialNo));
        if (!file.isFile() || templateName == null) {
            return null;
        }
        try (BufferedReader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] items = line.split(",");
                if (items.length < 3 || !templateName.equals(items[1].trim())
                        || (templateCategory != null && !templateCategory.equals(items[0].trim()))) {
                    continue;
                }
                byte[] gains = parseGains(items);
                if (gains != null) {
                    return gains;
                }
            }
        } catch (Exception ex) {
            LogUtils.error(TAG, "读取模板Gain失败: " + file.getPath() + ", " + ex.getMessage());
        }
        return null;
    }

    private static byte[] parseGains(String[] items) {
        byte[] gains = new byte[items.length - 2];
        for (int i = 2; i < items.length; i++) {
            try {
                int gain = Integer.parseInt(items[i].trim());
                gains[i - 2] = (byte) Math.max(0, Math.min(gain, 255));
            } catch (NumberFormatException ex) {
                return null;
            }
        }
        return gains;
    }
}
