package com.zalmelix.module_app.enums;

import androidx.annotation.IntDef;

import com.zalmelix.module_app.R;
import com.zalmelix.module_common.utils.AppUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Calibration parameter types that can be imported from or exported to USB. Each type stands for
 * one file: 1 baseline, 2 refergain, 4 and 8 intercross, 16 dye setting, 18 basegain.ini and
 * 20 wellDiffAdjust. All (15) is only a filter choice and has no file of its own.
 */
public class CaliParamsTypeInDef {
    public static final int Baseline = 1;
    public static final int ReferenceGain = 2;
    public static final int Crosstalk = 4;
    public static final int CrosstalkGain = 8;
    public static final int All = 15;
    public static final int DyeSetting = 16;
    public static final int BaseGain = 18;
    public static final int WellDiffAdjust = 20;

    @IntDef({Baseline, ReferenceGain, Crosstalk, CrosstalkGain, All, DyeSetting, BaseGain, WellDiffAdjust})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CaliParamsType {
    }

    /**
     * A LinkedHashMap, because the settings page lists the types in this order. Resolved once at
     * class load.
     */
    public static final Map<Integer, String> localMaps = new LinkedHashMap<Integer, String>() {
        {
            put(All, AppUtils.getLContext().getString(R.string.CaliParamsType_All));
            put(Baseline, AppUtils.getLContext().getString(R.string.CaliParamsType_Baseline));
            put(ReferenceGain, AppUtils.getLContext().getString(R.string.CaliParamsType_ReferenceGain));
            put(Crosstalk, AppUtils.getLContext().getString(R.string.CaliParamsType_Crosstalk));
            put(CrosstalkGain, AppUtils.getLContext().getString(R.string.CaliParamsType_CrosstalkGain));
            put(DyeSetting, AppUtils.getLContext().getString(R.string.CaliParamsType_DyeSetting));
            put(BaseGain, AppUtils.getLContext().getString(R.string.CaliParamsType_BaseGain));
            put(WellDiffAdjust, AppUtils.getLContext().getString(R.string.CaliParamsType_WellDiffAdjust));
        }
    };
}
