package com.zalmelix.module_app.enums;

import androidx.annotation.IntDef;

import com.zalmelix.module_app.R;
import com.zalmelix.module_common.utils.AppUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

/**
 * Values of the isDisabled column of the user table. A disabled user cannot log in.
 */
public class DisableTypeInDef {
    public static final int Enabled = 0;
    public static final int Disabled = 1;

    @IntDef({Enabled, Disabled})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DisableType {
    }

    /**
     * Resolved once at class load. Other keys return null.
     */
    public static final Map<Integer, String> localNameMaps = new HashMap<Integer, String>() {
        {
            put(Enabled, AppUtils.getLContext().getString(R.string.DisableType_Enabled));
            put(Disabled, AppUtils.getLContext().getString(R.string.DisableType_Disabled));
        }
    };
}
