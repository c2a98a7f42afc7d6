/*
 * Genotype result codes from -1 to 4, with an IntDef for lint and a static table giving each code
 * a localized name, filled once at class load through AppUtils.getLContext.
 */
package com.zalmelix.module_app.enums;

import androidx.annotation.IntDef;

import com.zalmelix.module_app.R;
import com.zalmelix.module_common.utils.AppUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class SnpGenotypeInDef {
    /**
     * The only negative code; as a boxed HashMap key, -1 is stored and looked up like any other
     * value.
     */
    public static final int ManualIdentification = -1;
    public static final int Undetermined = 0;
    public static final int Homozygote1 = 1;
    public static final int Homozygote2 = 2;
    public static final int Heterozygote = 3;
    public static final int NTC = 4;

    @IntDef({ManualIdentification, Undetermined, Homozygote1, Homozygote2, Heterozygote, NTC})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SnpGenotypeType {
    }

    /**
     * Each of the six constants has one entry, so a lookup outside -1 to 4 yields null.
     */
    public static final Map<Integer, String> maps = new HashMap<Integer, String>() {
        {
            put(ManualIdentification, AppUtils.getLContext().getString(R.string.manualIdentification));
            put(Undetermined, AppUtils.getLContext().getString(R.string.undetermined));
            put(Homozygote1, AppUtils.getLContext().getString(R.string.homozygote1));
            put(Homozygote2, AppUtils.getLContext().getString(R.string.homozygote2));
            put(Heterozygote, AppUtils.getLContext().getString(R.string.heterozygote));
            put(NTC, AppUtils.getLContext().getString(R.string.ntc));
        }
    };

    /**
     * Boxes the key and reads the name captured at class load.
     */
    public static String getLocalName(@SnpGenotypeInDef.SnpGenotypeType int key) {
        return maps.get(key);
    }
}
