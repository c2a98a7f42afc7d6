/*
 * Keeps user-level settings in a properties file named user.properties inside the configured
 * config directory. AppProperties reads the file, creating the directory and an empty file when
 * missing, while setProperties merges key-value pairs into a shared Properties instance and
 * rewrites the whole file. The update methods each build a small map of keys and pass it to
 * setProperties, and initUUID reads or stores a device identifier. Read and write errors are
 * logged rather than thrown.
 */
package com.zalmelix.module_app.config;

import android.content.Intent;
import android.os.Environment;
import android.util.ArrayMap;

import com.zalmelix.module_app.accessor.table.AppUserTable;
import com.zalmelix.module_app.utils.FileUtils;
import com.zalmelix.module_common.config.ConfigPath;
import com.zalmelix.module_common.utils.AppUtils;
import com.zalmelix.module_common.utils.DateUtils;
import com.zalmelix.module_common.utils.LogUtils;
import com.zalmelix.module_common.utils.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

public class ConfigHelper {
    private static final String TAG = "ConfigHelper";

    private static final String configPath = ConfigPath.getConfigPath();
    private static final String userConfig = "user.properties";
    private static Properties properties = null;
    /**
     * Path of the Download folder under external storage.
     */
    public static final String install = FileUtils.combine(Environment.getExternalStorageDirectory().getPath(), "Download");
    /**
     * Returns the shared instance once setProperties has created it; until then each call reads
     * the file into a new Properties object, which stays empty if reading fails.
     */
    public static Properties AppProperties() {
        if (properties != null) return properties;
        Properties prop = new Properties();
        try {
            File dir = new File(configPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File configFile = new File(FileUtils.combine(configPath, userConfig));
            if (!configFile.exists()) {
                configFile.createNewFile();
            }
            InputStream inputStream = Files.newInputStream(configFile.toPath());
            prop.load(inputStream);
            inputStream.close();
        } catch (Exception ex) {
            LogUtils.error(TAG, ex.getMessage());
        }
        return prop;
    }

    public static void setProperties(Map<String, String> map) {
        try {
            File configFile = new File(FileUtils.combine(configPath, userConfig));
            // 输入文件流，若文件不存在则抛出异常
            if (properties == null) {
                properties = new Properties();
                InputStream inputStream = Files.newInputStream(configFile.toPath());
                properties.load(inputStream);
            }
            // Keys in the map overwrite existing ones and other loaded keys keep their values, so
            // store below writes the full merged set, not only the new entries.
            for (Map.Entry<String, String> item : map.entrySet()) {
                String key = item.getKey();
                String value = item.getValue();
                properties.setProperty(key, value);
            }
            // 保存文件
            FileOutputStream out = new FileOutputStream(configFile);
            properties.store(out, null);
            out.flush();
            // Opening the file in rwd mode and forcing its channel asks the system to flush the
            // written contents to storage.
            RandomAccessFile rf = new RandomAccessFile(configFile, "rwd");
            rf.getChannel().force(false);
            rf.close();
            out.close();
        } catch (Exception ex) {
            LogUtils.error(TAG, ex.getMessage());
        }
    }

    public static void updateLoginInfo(AppUserTable user) {
        // The stored login stays effective for 30 days from now, in the format DateUtils produces.
        String dateTime = DateUtils.nowAddDaysString(30);
        Map<String, String> map = new ArrayMap<>();
        map.put("EffectiveTime", dateTime);
        map.put("LogUserId", String.valueOf(user.id));
        ConfigHelper.setProperties(map);
    }

    public static void updateLanguage(int localIndex) {
        Map<String, String> map = new ArrayMap<>();
        map.put("locale", String.valueOf(localIndex));
        ConfigHelper.setProperties(map);
    }

    public static void updateSystemLanguage() {
        // 获取语言文化信息
        int local = 0;
        // A missing value, or one that fails to parse, leaves local at 0, which selects Chinese;
        // any other number selects English. The choice is sent as a broadcast for a receiver to
        // apply.
        String deviceLocale = (String) ConfigHelper.AppProperties().get("locale");
        try {
            local = deviceLocale != null ? Integer.parseInt(deviceLocale) : 0;
        } catch (Exception ex) {
            LogUtils.error(ex.getMessage());
        }
        Intent intent = new Intent("edit.system.language");
        if (local == 0) {
            intent.putExtra("language", "zh");
        } else {
            intent.putExtra("language", "en");
        }
        AppUtils.getLContext().sendBroadcast(intent);
    }

    public static void updateLogoutTime(int hour, String min, String sec) {
        Map<String, String> map = new ArrayMap<>();
        map.put("logout_time", String.valueOf(hour));
        // Minutes and seconds are written only when non-null, so a null keeps the value already in
        // the file; for example updateLogoutTime(2, null, "30") writes logout_time=2 and
        // logout_time_sec=30 and leaves logout_time_min as it was.
        if (min != null) {
            map.put("logout_time_min", min);
        }
        if (sec != null) {
            map.put("logout_time_sec", sec);
        }
        ConfigHelper.setProperties(map);
    }

    public static void updatePwdAlarmTime(int day, String hour, String min) {
        Map<String, String> map = new ArrayMap<>();
        map.put("pwd_alarm_time", String.valueOf(day));
        // As with the logout time, a null hour or minute leaves the stored value unchanged.
        if (hour != null) {
            map.put("pwd_alarm_time_hour", hour);
        }
        if (min != null) {
            map.put("pwd_alarm_time_min", min);
        }
        ConfigHelper.setProperties(map);
    }

    public static void updateLastPwdAlarmTime(String dateString) {
        Map<String, String> map = new ArrayMap<>();
        map.put("last_pwd_alarm_time", dateString);
        ConfigHelper.setProperties(map);
    }

    public static String initUUID() {
        String uuid = (String) ConfigHelper.AppProperties().get("uuid");
        // A new random UUID is created and saved only when none is stored; later calls return the
        // stored value, so the identifier stays the same across runs.
        if (StringUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            Map<String, String> map = new ArrayMap<>();
            map.put("uuid", uuid);
            ConfigHelper.setProperties(map);

            ConfigHelper.AppProperties().setProperty("uuid", uuid);
        }
        return uuid;
    }
}
