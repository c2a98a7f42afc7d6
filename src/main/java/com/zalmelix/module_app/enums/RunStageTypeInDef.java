/*
 * Codes 1 to 4 for run stage kinds, with an IntDef for lint and a holder for one stage type. The
 * table named maps gives each code a localized name, fetched once at class load through
 * AppUtils.getLContext.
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
 * Stage Type
 */
public class RunStageTypeInDef {
    public static final int Cycle = 1;
    public static final int Holding = 2;
    public static final int Melting = 3;
    public static final int Infinite = 4;

    @IntDef({Cycle, Holding, Melting, Infinite})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RunStageType {
    }

    /**
     * Since no code is 0, a holder whose type was never set reports 0, which matches none of the
     * constants.
     */
    @RunStageTypeInDef.RunStageType
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    @RunStageTypeInDef.RunStageType
    public int getType() {
        return type;
    }

    public static final Map<Integer, String> maps = new HashMap<Integer, String>() {
        {
            put(Cycle, AppUtils.getLContext().getString(R.string.RunStageType_Cycle));
            put(Holding, AppUtils.getLContext().getString(R.string.RunStageType_Holding));
            put(Melting, AppUtils.getLContext().getString(R.string.RunStageType_Melting));
            put(Infinite, AppUtils.getLContext().getString(R.string.RunStageType_Infinite));
        }
    };

    public static String getLocalName(@RunStageTypeInDef.RunStageType int key) {
        // Returns null for 0 or any code above 4.
        return maps.get(key);
    }
}
