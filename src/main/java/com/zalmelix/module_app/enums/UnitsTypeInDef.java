package com.zalmelix.module_app.enums;

import com.zalmelix.module_app.R;
import com.zalmelix.module_common.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Concentration units offered for standards. They come from the comma-separated ConcentrationUnits
 * string, so key n is its n-th entry (0-based) and the first entry is the default unit.
 */
public class UnitsTypeInDef {
    /**
     * Filled once at class load, in the language current at that time.
     */
    public static final Map<Integer, String> maps = new HashMap<Integer, String>() {
        {
            String[] units = AppUtils.getLContext().getString(R.string.ConcentrationUnits).split(",");
            for (int i = 0; i < units.length; i++) {
                put(i, units[i].trim());
            }
        }
    };
}
