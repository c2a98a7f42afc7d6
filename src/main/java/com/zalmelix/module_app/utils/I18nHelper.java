package com.zalmelix.module_app.utils;

import android.content.Context;

import androidx.annotation.StringRes;

import com.zalmelix.module_common.utils.AppUtils;

/**
 * Localized texts for the view models. Strings are read through AppUtils.getLContext(), so they
 * follow the language chosen in the settings.
 */
public class I18nHelper {

    private I18nHelper() {
    }

    public static String getMessage(@StringRes int resId) {
        return AppUtils.getLContext().getString(resId);
    }

    /**
     * Looks a string up by its resource name. Dots stand for underscores, so
     * "Permission.Error.NoPermission" reads R.string.Permission_Error_NoPermission. An unknown name
     * returns the key itself.
     */
    public static String getMessage(String key) {
        Context context = AppUtils.getLContext();
        int resId = context.getResources().getIdentifier(key.replace('.', '_'), "string", context.getPackageName());
        if (resId == 0) {
            return key;
        }
        return context.getString(resId);
    }
}
