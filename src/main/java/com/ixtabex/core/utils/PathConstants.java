/*
 * Holds the dot used as a path separator string.
 */
package com.ixtabex.core.utils;

public final class PathConstants {

    @org.jetbrains.annotations.NotNull
    public static final String SEPARATOR = ".";
}
