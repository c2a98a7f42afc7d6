/*
 * Reads the saved interface language from the app properties as a locale type, and turns a type
 * into a Java Locale; MultiLanguage uses the two together.
 */
package com.zalmelix.module_app.locale;

import com.zalmelix.module_app.config.ConfigHelper;
import com.zalmelix.module_common.utils.LogUtils;

import java.util.Locale;

/**
 * 界面语言。语言设置保存在 user.properties 的 locale 中（ConfigHelper.updateLanguage）：0 中文，1 English。
 */
public class LanguageUtils {
    public static final int LOCALE_ZH = 0;
    public static final int LOCALE_EN = 1;

    /**
     * 保存的语言。没有保存或无法解析时为 0（中文），与 ConfigHelper.updateSystemLanguage 的规则相同。
     */
    public static int getLocaleType() {
        String locale = (String) ConfigHelper.AppProperties().get("locale");
        if (locale == null) {
            return LOCALE_ZH;
        }
        try {
            // Any parsable number other than 0 means English: "1" and "7" both give LOCALE_EN,
            // while " 0 " gives LOCALE_ZH after trimming.
            return Integer.parseInt(locale.trim()) == LOCALE_ZH ? LOCALE_ZH : LOCALE_EN;
        } catch (NumberFormatException ex) {
            LogUtils.error(ex.getMessage());
            return LOCALE_ZH;
        }
    }

    public static Locale getLocale(int localeType) {
        // Any type other than LOCALE_ZH maps to English.
        return localeType == LOCALE_ZH ? Locale.SIMPLIFIED_CHINESE : Locale.ENGLISH;
    }
}
