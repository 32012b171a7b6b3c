/*
 * Holds a private label prefix, visible only inside this class.
 */
package com.ixtabex.core.utils.analytics;

import org.jetbrains.annotations.NotNull;

public final class FareUpsellConstants {
    @NotNull
    private static final String fareUpsellPrefix = "Fare Upsell - ";
}
