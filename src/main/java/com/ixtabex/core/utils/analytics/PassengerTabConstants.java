/*
 * Holds a private format pattern whose %d takes one integer.
 */
package com.ixtabex.core.utils.analytics;

import org.jetbrains.annotations.NotNull;

public final class PassengerTabConstants {
    @NotNull
    private static final String passengerTabFormat = "Passenger%dTab";
}
