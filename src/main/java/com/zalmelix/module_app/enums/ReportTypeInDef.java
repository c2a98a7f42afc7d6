/*
 * Codes 0 to 5 for report kinds, with an IntDef for lint, a holder whose type is set and read
 * through setType and getType, and a static table of localized names filled once at class load.
 */
package com.zalmelix.module_app.enums;

import androidx.annotation.IntDef;

import com.zalmelix.module_app.R;
import com.zalmelix.module_common.utils.AppUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class ReportTypeInDef {
    /**
     * Unsetted is 0, the value the int field holds before setType is called.
     */
    public static final int Unsetted = 0;
    public static final int Absolute = 1;
    public static final int Snp = 2;
    public static final int Melt = 3;
    public static final int Custom1 = 4;
    public static final int Relative = 5;

    @IntDef({Unsetted, Absolute, Snp, Melt, Custom1, Relative})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ReportType {
    }

    @ReportTypeInDef.ReportType
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    @ReportTypeInDef.ReportType
    public int getType() {
        return type;
    }

    /**
     * There is one entry per constant, so only 0 to 5 resolve; the strings are fetched once
     * through getLContext.
     */
    public static final Map<Integer, String> localMaps = new HashMap<Integer, String>() {
        {
            put(Unsetted, AppUtils.getLContext().getString(R.string.ReportType_Unsetted));
            put(Absolute, AppUtils.getLContext().getString(R.string.ReportType_Absolute));
            put(Snp, AppUtils.getLContext().getString(R.string.ReportType_Snp));
            put(Melt, AppUtils.getLContext().getString(R.string.ReportType_Melt));
            put(Custom1, AppUtils.getLContext().getString(R.string.ReportType_Custom1));
            put(Relative, AppUtils.getLContext().getString(R.string.ReportType_Relative));
        }
    };

    /**
     * Returns null for any key outside 0 to 5.
     */
    public static String getLocalName(@ReportTypeInDef.ReportType int key) {
        return localMaps.get(key);
    }
}
