package com.zalmelix.module_app.utils;

import com.alibaba.fastjson.JSON;
import com.zalmelix.module_common.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads and writes objects as JSON files through fastjson. Failures are logged, never thrown: a
 * read gives null and a write gives 0.
 */
public class JsonUtils {
    private static final String TAG = "JsonUtils";

    /**
     * Files written on a PC may start with a UTF-8 BOM, which the parser does not accept.
     */
    private static final char BOM = '\uFEFF';

    // 防止被实例化
    private JsonUtils() {
    }

    /**
     * Parses the JSON file at path. A missing, empty or unparsable file gives null.
     */
    public static <T> T toObject(String path, Class<T> clazz) {
        File file = new File(path);
        if (!file.isFile()) {
            LogUtils.error(TAG, "文件不存在: " + path);
            return null;
        }
        try {
            return toObject(Files.readAllBytes(file.toPath()), clazz);
        } catch (Exception ex) {
            LogUtils.error(TAG, "读取文件失败: " + path + ", " + ex.getMessage());
            return null;
        }
    }

    /**
     * Parses UTF-8 JSON content. Null, empty or unparsable content gives null.
     */
    public static <T> T toObject(byte[] content, Class<T> clazz) {
        if (content == null || content.length == 0) {
            return null;
        }
        String text = new String(content, StandardCharsets.UTF_8);
        if (text.charAt(0) == BOM) {
            text = text.substring(1);
        }
        try {
            return JSON.parseObject(text, clazz);
        } catch (Exception ex) {
            LogUtils.error(TAG, "解析JSON失败: " + ex.getMessage());
            return null;
        }
    }

    /**
     * Writes obj as UTF-8 JSON over the file at path, creating missing parent folders. Objects
     * met twice are written as fastjson references, so back-references cannot loop. Returns 1 when
     * the content reached storage, 0 on any failure.
     */
    public static int writeJsonToFile(Object obj, String path) {
        try {
            String json = JSON.toJSONString(obj);
            File file = new File(path);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                //noinspection ResultOfMethodCallIgnored
                dir.mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
                out.flush();
                // flush only hands the bytes to the OS; sync waits until they are on storage.
                out.getFD().sync();
            }
            return 1;
        } catch (Exception ex) {
            LogUtils.error(TAG, "写入文件失败: " + path + ", " + ex.getMessage());
            return 0;
        }
    }
}
