/*
 * Lists the four experiment kinds as codes 1 to 4, with an IntDef for lint, and a static table
 * from each code to a localized name built once at class load.
 */
package com.zalmelix.module_app.enums;

import androidx.annotation.IntDef;

import com.zalmelix.module_app.R;
import com.zalmelix.module_common.utils.AppUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

/**
 * 实验类型
 */
public class ExperimentTypeInDef {
    public static final int Absolute = 0x01;
    public static final int Relative = 0x02;
    public static final int Snp = 0x03;
    public static final int HRM = 0x04;

    @IntDef({Absolute, Relative, Snp, HRM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ExperimentType {}

    public static final Map<Integer, String> localMaps = new HashMap<Integer, String>() {
        {
            put(Absolute, AppUtils.getLContext().getString(R.string.Absolute));
            put(Relative, AppUtils.getLContext().getString(R.string.Relative));
            put(Snp, AppUtils.getLContext().getString(R.string.SNP));
            put(HRM, AppUtils.getLContext().getString(R.string.HRM));
        }
    };

    /**
     * There is no entry for 0 or for any code above 4, so getLocalName returns null for them.
     */
    public static String getLocalName(@ExperimentTypeInDef.ExperimentType int key) {
        return localMaps.get(key);
    }
}
