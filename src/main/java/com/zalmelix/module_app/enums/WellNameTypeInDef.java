package com.zalmelix.module_app.enums;

import androidx.annotation.IntDef;

import com.zalmelix.module_app.R;
import com.zalmelix.module_common.utils.AppUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

/**
 * What a well of the plate shows as its label (WellViewModel.setWellNameType).
 */
public class WellNameTypeInDef {
    public static final int DetectorName = 1;
    public static final int AssayName = 2;
    public static final int SampleId = 3;
    public static final int SampleName = 4;
    /**
     * Offered on the analysis page only, where Ct values exist.
     */
    public static final int CtValue = 5;

    @IntDef({DetectorName, AssayName, SampleId, SampleName, CtValue})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WellNameType {
    }

    /**
     * Resolved once at class load. Keys outside 1 to 5 return null.
     */
    public static final Map<Integer, String> maps = new HashMap<Integer, String>() {
        {
            put(DetectorName, AppUtils.getLContext().getString(R.string.WellNameType_DetectorName));
            put(AssayName, AppUtils.getLContext().getString(R.string.WellNameType_AssayName));
            put(SampleId, AppUtils.getLContext().getString(R.string.WellNameType_SampleId));
            put(SampleName, AppUtils.getLContext().getString(R.string.WellNameType_SampleName));
            put(CtValue, AppUtils.getLContext().getString(R.string.WellNameType_CtValue));
        }
    };
}
