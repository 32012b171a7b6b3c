package com.tl.uic.util;

import java.util.Map;

/**
 * Map helpers of the UIC model classes.
 */
public final class MapUtils {

    private MapUtils() {
    }

    /**
     * Empties the map; a null map is left alone.
     */
    public static void clearMap(final Map<?, ?> map) {
        if (map != null) {
            map.clear();
        }
    }
}
