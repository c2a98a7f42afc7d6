package com.zalmelix.module_app.enums;

import androidx.annotation.IntDef;

import com.zalmelix.module_app.R;
import com.zalmelix.module_common.utils.AppUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

/**
 * Alert kinds, used as the tag of MsgBoxUtils.showAlert. The kind decides the dialog title.
 */
public class AlertInDef {
    public static final int Info = 0;
    public static final int Error = 1;

    @IntDef({Info, Error})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AlertType {
    }

    /**
     * Titles are resolved once at class load. Other tags return null.
     */
    public static final Map<Integer, String> localMaps = new HashMap<Integer, String>() {
        {
            put(Info, AppUtils.getLContext().getString(R.string.infoTitle));
            put(Error, AppUtils.getLContext().getString(R.string.errorTitle));
        }
    };

    public static String getLocalName(@AlertInDef.AlertType int key) {
        return localMaps.get(key);
    }
}
