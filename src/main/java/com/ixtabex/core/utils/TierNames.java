/*
 * Holds two private string constants: a tier name and a suffix text.
 */
package com.ixtabex.core.utils;

public final class TierNames {
    @org.jetbrains.annotations.NotNull
    private static final String TIER_NAME_EMERALD = "Emerald";
    @org.jetbrains.annotations.NotNull
    private static final String UK_SUFFIX = "(U.K.)";
}
