package com.zalmelix.module_app.enums;

import androidx.annotation.IntDef;

import com.zalmelix.module_app.R;
import com.zalmelix.module_common.utils.AppUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

/**
 * Conclusion of an absolute quantification report item, as set by
 * ExperimentEditor.autoDecideAbsoluteQuanAssayConclusion.
 */
public class AqResultConclusionInDef {
    /**
     * Not judged, e.g. no reference value or no valid result. Shown as an empty cell.
     */
    public static final int None = 0;
    public static final int Negative = 1;
    public static final int Positive = 2;

    @IntDef({None, Negative, Positive})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AqResultConclusion {
    }

    /**
     * Names are resolved once at class load. Keys outside 0 to 2 return null.
     */
    public static final Map<Integer, String> localMaps = new HashMap<Integer, String>() {
        {
            put(None, "");
            put(Negative, AppUtils.getLContext().getString(R.string.AqResultConclusion_Negative));
            put(Positive, AppUtils.getLContext().getString(R.string.AqResultConclusion_Positive));
        }
    };

    public static String getLocalName(@AqResultConclusionInDef.AqResultConclusion int key) {
        return localMaps.get(key);
    }
}
