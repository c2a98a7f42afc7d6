/*
 * Process-wide wrapper over a private SharedPreferences file named "user.settings", with typed get
 * and set calls that log each key and value. init must run before getInstance.
 */
package com.zalmelix.module_common.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class UserSettings {
    private static final String TAG = "UserSettings";

    private static volatile UserSettings instance;

    private final SharedPreferences sharedPref;

    private UserSettings(Context context) {
        sharedPref = context.getSharedPreferences("user.settings", Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking on the volatile instance. The unlocked check skips the lock once the
     * instance is set, and the locked check keeps two racing callers from both creating it. The
     * context of any later call is unused.
     */
    public static void init(Context context) {
        if(instance != null) {
            return;
        }

        Log.i(TAG, "初始化用户设置。");
        synchronized (UserSettings.class) {
            if (instance == null) {
                instance = new UserSettings(context);
            }
        }
    }

    /**
     * Before init has run, this logs an error and throws a NullPointerException via throw null.
     */
    public static UserSettings getInstance() {
        if (instance == null) {
            Log.e(TAG, "用户设置还未初始化！");
            throw null;
        }
        return instance;
    }

    public String getString(String name, String def) {
        String value = sharedPref.getString(name, def);
        Log.i(TAG, String.format("get settings: %s -> %s", name, value));
        return value;
    }

    /**
     * apply updates the in-memory value at once and writes to disk in the background, so a
     * following get already sees the new value.
     */
    public void setString(String name, String value) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(name, value);
        editor.apply();
        Log.i(TAG, String.format("set settings: %s -> %s", name, value));
    }

    public boolean getBoolean(String name, boolean def) {
        boolean value = sharedPref.getBoolean(name, def);
        Log.i(TAG, String.format("get settings: %s -> %s", name, value));
        return value;
    }

    public void setBoolean(String name, boolean value) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(name, value);
        editor.apply();
        Log.i(TAG, String.format("set settings: %s -> %s", name, value));
    }

    public int getInt(String name, int def) {
        int value = sharedPref.getInt(name, def);
        Log.i(TAG, String.format("get settings: %s -> %d", name, value));
        return value;
    }

    public void setInt(String name, int value) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(name, value);
        editor.apply();
        Log.i(TAG, String.format("set settings: %s -> %d", name, value));
    }
}
