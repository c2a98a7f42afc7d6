package com.zalmelix.module_app.contants;

import java.util.HashMap;
import java.util.Map;

/**
 * Labels of the plate grid: column titles "1", "2", ... and row labels "A", "B", ..., keyed by
 * 0-based index. They cover 24 columns and 16 rows, enough for a 384-well plate.
 */
public class WellGridTables {
    public static final Map<Integer, String> titleMaps = new HashMap<Integer, String>() {
        {
            for (int i = 0; i < 24; i++) {
                put(i, String.valueOf(i + 1));
            }
        }
    };

    public static final Map<Integer, String> leftMaps = new HashMap<Integer, String>() {
        {
            for (int i = 0; i < 16; i++) {
                put(i, String.valueOf((char) ('A' + i)));
            }
        }
    };
}
