/*
 * Maps string keys to Android string resource ids in one shared static HashMap, and turns a key
 * into its text through the application context.
 */
package com.ixtabex.core.utils;

import com.ixtabex.IxtaBexApplication;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import kotlin.collections.MapsKt;

public final class StringResources {

    @NotNull
    private static final HashMap<String, Integer> resourceIds = new HashMap<>();

    @NotNull
    private static final ErrorMessageRegistry resolver = new ErrorMessageRegistry();

    /**
     * Returns the map itself rather than a copy, so entries put through it are exactly what
     * resolveString looks up.
     */
    public static final HashMap getResourceIds() {
        return resourceIds;
    }

    @Nullable
    public static final String resolveString(@Nullable String key) {
        // Null, blank or unmapped keys give null; the containsKey check keeps MapsKt.getValue from
        // throwing on a missing key.
        if (key != null && !StringUtils.isBlank(key)) {
            HashMap<String, Integer> ids = resourceIds;
            if (ids.containsKey(key)) {
                return IxtaBexApplication.getAppContext().getString(MapsKt.getValue(ids, key).intValue());
            }
        }
        return null;
    }
}
