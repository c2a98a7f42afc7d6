package com.zalmelix.module_app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;

import java.util.Locale;

/**
 * 按保存的语言包装 Context，Activity 在 attachBaseContext 中使用，界面和 AppUtils.getLContext 的文字
 * 随之切换。
 */
public class MultiLanguage {

    public static Context setApplicationLanguage(Context context) {
        Locale locale = LanguageUtils.getLocale(LanguageUtils.getLocaleType());
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(configuration);
    }
}
