package com.ixtabex.core.utils;

import java.util.List;

public class ListUtils {

    /**
     * True if list null or empty
     * @param list list to check
     * @return true if empty or null
     */
    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }
}
