package com.ixtabex.core.utils.analytics;

import xg.l_2;

public final class FareUpsellConstants {
    /**
     * Prefix for fare upsell labels; the trailing space separates it from the text appended after
     * it.
     */
    @l_2
    private static final String fareUpsellPrefix = "Fare Upsell - ";
}
