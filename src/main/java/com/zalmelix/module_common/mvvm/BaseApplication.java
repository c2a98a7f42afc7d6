package com.zalmelix.module_common.mvvm;

import android.app.Application;

import com.zalmelix.module_common.utils.AppUtils;

/**
 * Base of the app's Application. It hands itself to AppUtils before the subclass does its own
 * set-up, so AppUtils.getContext() works from anywhere afterwards.
 */
public abstract class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.init(this);
    }
}
