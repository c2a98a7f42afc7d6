package com.zalmelix.module_app.enums;

import androidx.annotation.IntDef;

import com.zalmelix.module_app.R;
import com.zalmelix.module_common.utils.AppUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

/**
 * Concentration gradient of the standards, stored as the experiment's gradType: whether the
 * concentrations of consecutive standard wells fall or rise.
 */
public class GradTypeInDef {
    public static final int None = 0;
    public static final int Descend = 1;
    public static final int Ascend = 2;

    @IntDef({None, Descend, Ascend})
    @Retention(RetentionPolicy.SOURCE)
    public @interface GradType {
    }

    /**
     * Resolved once at class load. Small integer keys iterate in key order, which is the order of
     * the drop-down.
     */
    public static final Map<Integer, String> maps = new HashMap<Integer, String>() {
        {
            put(None, AppUtils.getLContext().getString(R.string.GradType_None));
            put(Descend, AppUtils.getLContext().getString(R.string.GradType_Descend));
            put(Ascend, AppUtils.getLContext().getString(R.string.GradType_Ascend));
        }
    };
}
