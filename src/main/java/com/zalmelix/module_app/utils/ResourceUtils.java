package com.zalmelix.module_app.utils;

import android.content.Context;

/**
 * Resolves resources whose names are known only at run time, such as the layout named by a
 * custom view attribute.
 */
public class ResourceUtils {

    private ResourceUtils() {
    }

    /**
     * Accepts a plain name ("custom_drop_layout"), a reference ("@layout/custom_drop_layout") or
     * the file path a layout reference reads as ("res/layout/custom_drop_layout.xml"). Returns 0
     * when no such layout exists.
     */
    public static int getLayoutId(Context context, String name) {
        if (name == null) {
            return 0;
        }
        String layoutName = name.substring(name.lastIndexOf('/') + 1);
        if (layoutName.endsWith(".xml")) {
            layoutName = layoutName.substring(0, layoutName.length() - 4);
        }
        return context.getResources().getIdentifier(layoutName, "layout", context.getPackageName());
    }
}
