package com.ixtabex.core.utils;

public final class PathConstants {

    /**
     * Path parts are joined with a dot, not a slash.
     */
    @xg.l_2
    public static final String SEPARATOR = ".";
}
