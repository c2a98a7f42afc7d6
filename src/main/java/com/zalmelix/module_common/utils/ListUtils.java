package com.zalmelix.module_common.utils;

import java.util.Collection;

public class ListUtils {
    /**
     * True for a null or empty collection.
     */
    public static boolean isEmptyList(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
