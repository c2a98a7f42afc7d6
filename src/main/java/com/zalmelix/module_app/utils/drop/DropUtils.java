package com.zalmelix.module_app.utils.drop;

import android.util.Log;

import com.zalmelix.module_app.enums.AssayTaskTypeInDef;

/**
 * Start-up work for the drop-down lists. LoadingActivity calls init() on its worker thread, before
 * MainActivity exists.
 */
public class DropUtils {
    private static final String TAG = "DropUtils";

    // 防止被實例化
    private DropUtils() {
    }

    /**
     * Loads the task-type icons the sample page's icon drops show (AssayTaskTypeInDef.maps decodes
     * them when the class is first used), so the page does not decode them on the UI thread.
     * Drops with text are left alone.
     */
    public static void init() {
        int count = AssayTaskTypeInDef.maps.size();
        Log.i(TAG, "下拉图标已加载: " + count);
    }
}
