package com.zalmelix.module_app.enums;

import androidx.annotation.IntDef;

import com.zalmelix.module_app.R;
import com.zalmelix.module_common.utils.AppUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

/**
 * What decides the colour of a fluorescence curve: its well, its sample, or its assay (the
 * assay's render colour). Assay is the default of the run and analysis charts.
 */
public class GraphColorDisplayTypeInDef {
    public static final int Well = 0;
    public static final int Sample = 1;
    public static final int Assay = 2;

    @IntDef({Well, Sample, Assay})
    @Retention(RetentionPolicy.SOURCE)
    public @interface GraphColorDisplayType {
    }

    /**
     * Resolved once at class load. Other keys return null.
     */
    public static final Map<Integer, String> maps = new HashMap<Integer, String>() {
        {
            put(Well, AppUtils.getLContext().getString(R.string.GraphColorDisplayType_Well));
            put(Sample, AppUtils.getLContext().getString(R.string.GraphColorDisplayType_Sample));
            put(Assay, AppUtils.getLContext().getString(R.string.GraphColorDisplayType_Assay));
        }
    };
}
