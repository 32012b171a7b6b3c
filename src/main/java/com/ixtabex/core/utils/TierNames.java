package com.ixtabex.core.utils;

/**
 * Holds only private constants.
 */
public final class TierNames {
    @xg.l_2
    private static final String TIER_NAME_EMERALD = "Emerald";
    @xg.l_2
    private static final String UK_SUFFIX = "(U.K.)";
}
