/*
 * Takes the saved locale from LanguageUtils and makes it the JVM default. It then updates the
 * given context's own resources in place and also returns a new context built from the same
 * configuration.
 */
package com.zalmelix.module_app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;

import java.util.Locale;

/**
 * 按保存的语言设置给定 Context 的资源并返回包装后的 Context：Application（AppUtils.getContext 的文字）
 * 和 Activity 的 attachBaseContext 使用，界面和 AppUtils.getLContext 的文字随之切换。
 */
public class MultiLanguage {

    public static Context setApplicationLanguage(Context context) {
        Locale locale = LanguageUtils.getLocale(LanguageUtils.getLocaleType());
        Locale.setDefault(locale);
        // The current configuration is copied first, so the locale change is applied only through
        // updateConfiguration.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // A one-entry LocaleList makes the chosen locale the only one used for resource lookup,
        // not just the first choice.
        configuration.setLocales(new LocaleList(locale));
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }
}
