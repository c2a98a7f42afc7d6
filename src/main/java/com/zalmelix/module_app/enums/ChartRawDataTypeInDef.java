package com.zalmelix.module_app.enums;

import androidx.annotation.IntDef;

import com.zalmelix.module_app.R;
import com.zalmelix.module_common.utils.AppUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

/**
 * Fluorescence shown in the run chart: calibrated values (the default), or the raw values read
 * from the instrument, which the raw-data pop-up switches on.
 */
public class ChartRawDataTypeInDef {
    public static final int Calibrated = 0;
    public static final int Raw = 1;

    @IntDef({Calibrated, Raw})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChartRawDataType {
    }

    /**
     * Resolved once at class load. Other keys return null.
     */
    public static final Map<Integer, String> maps = new HashMap<Integer, String>() {
        {
            put(Calibrated, AppUtils.getLContext().getString(R.string.ChartRawDataType_Calibrated));
            put(Raw, AppUtils.getLContext().getString(R.string.ChartRawDataType_Raw));
        }
    };
}
