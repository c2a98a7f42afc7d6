/*
 * Sets up process-wide state when the application starts: a language-wrapped context for AppUtils,
 * crash handling, user settings, and a log line with the algorithm library's version. On
 * termination it releases the user and operator-log managers, and it offers a static shutdown
 * request.
 */
package com.zalmelix.module_app;

import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bigfish.alg.BigFishAlg;
import com.zalmelix.module_app.locale.MultiLanguage;
import com.zalmelix.module_app.manager.log.OperatorLogManager;
import com.zalmelix.module_app.manager.user.UserAccessorManager;
import com.zalmelix.module_common.config.UserSettings;
import com.zalmelix.module_common.mvvm.BaseApplication;
import com.zalmelix.module_common.utils.AppUtils;

import java.util.Locale;

public class MainApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.setLContext(MultiLanguage.setApplicationLanguage(this));

        // 初始化崩溃异常捕获
        ExceptionCrashHandler.getInstance().init(this.getApplicationContext());

        // 初始化配置信息
        UserSettings.init(this.getApplicationContext());

        Log.i("MainApplication", String.format(Locale.US, "Algorithm Version: v%s", BigFishAlg.version()));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onTerminate() {
        UserAccessorManager.getInstance().release();
        OperatorLogManager.getInstance().release();
        super.onTerminate();
    }

    /**
     * Only sends a broadcast with this action through the AppUtils context; what happens next
     * depends on whichever receiver handles it.
     */
    public static void shutdown() {
        Intent intent = new Intent("com.android.systemui.poweroff");
        AppUtils.getContext().sendBroadcast(intent);
    }
}
