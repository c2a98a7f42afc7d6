package com.zalmelix.module_app.enums;

import androidx.annotation.IntDef;

import com.zalmelix.module_app.R;
import com.zalmelix.module_common.utils.AppUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

/**
 * Lowest upper limit of the fluorescence axis, chosen in the curve settings. The values are
 * positions in the drop-down, and the name of every value but Auto is the limit itself, which
 * the charts parse as an integer.
 */
public class GraphIntensityInDef {
    /**
     * No lower bound for the upper limit: the data alone decides the axis.
     */
    public static final int Auto = 0;
    public static final int Intensity1000 = 1;
    public static final int Intensity2000 = 2;
    public static final int Intensity5000 = 3;
    public static final int Intensity10000 = 4;
    public static final int Intensity20000 = 5;

    @IntDef({Auto, Intensity1000, Intensity2000, Intensity5000, Intensity10000, Intensity20000})
    @Retention(RetentionPolicy.SOURCE)
    public @interface GraphIntensity {
    }

    /**
     * Only Auto is translated. Keys outside 0 to 5 return null.
     */
    public static final Map<Integer, String> maps = new HashMap<Integer, String>() {
        {
            put(Auto, AppUtils.getLContext().getString(R.string.GraphIntensity_Auto));
            put(Intensity1000, "1000");
            put(Intensity2000, "2000");
            put(Intensity5000, "5000");
            put(Intensity10000, "10000");
            put(Intensity20000, "20000");
        }
    };

    public static String getLocalName(@GraphIntensityInDef.GraphIntensity int key) {
        return maps.get(key);
    }
}
