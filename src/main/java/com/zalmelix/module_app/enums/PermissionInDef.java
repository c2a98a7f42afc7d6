/*
 * Permission codes as single bits with an IntDef for lint, a holder for one value, and a static
 * table of localized setting names built at class load.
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
 * Permission list
 */
public class PermissionInDef {
    /**
     * Each code is its own bit, from 0x01 to 0x10, so codes can be combined with OR and tested
     * with AND.
     */
    public static final int None = 0x01;
    public static final int Experiment = 0x02;
    public static final int DataExport = 0x04;
    public static final int Log = 0x08;
    public static final int System = 0x10;

    /**
     * All equals Experiment | DataExport | Log | System: 0x02 + 0x04 + 0x08 + 0x10 = 0x1E; None
     * (0x01) is not included.
     */
    public static final int All = 0x1E;

    @IntDef({None, Experiment, DataExport, Log, System, All})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionType {
    }

    @PermissionInDef.PermissionType
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    @PermissionInDef.PermissionType
    public int getType() {
        return type;
    }

    /**
     * Built with AppUtils.getString rather than getLContext; None maps to an empty string.
     */
    public static final Map<Integer, String> localMaps = new HashMap<Integer, String>() {
        {
            put(None, "");
            put(Experiment, AppUtils.getString(R.string.Setting_Experiment));
            put(DataExport, AppUtils.getString(R.string.Setting_DataExport));
            put(Log, AppUtils.getString(R.string.Setting_Log));
            put(System, AppUtils.getString(R.string.Setting_System));
        }
    };

    /**
     * All and other combined masks have no entry, so getLocalName returns null for them.
     */
    public static String getLocalName(@PermissionInDef.PermissionType int key) {
        return localMaps.get(key);
    }
}
