/*
 * Immutable holder of a flight's from, to and rph strings, exposed only through getters. The
 * constructor rejects a null argument through Kotlin's Intrinsics check, which throws naming the
 * parameter. No equals or hashCode is declared, so equal fields do not make two instances equal.
 */
package com.ixtabex.core.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class FlightInfo2 {
    public static final int STABILITY = 0;

    @NotNull
    private final String from;

    @NotNull
    private final String to;

    @NotNull
    private final String flightRph;

    public FlightInfo2(@NotNull String from, @NotNull String to, @NotNull String flightRph) {
        Intrinsics.checkNotNullParameter(from, "from"); Intrinsics.checkNotNullParameter(to, "to"); Intrinsics.checkNotNullParameter(flightRph, "flightRph");
        this.from = from;
        this.to = to;
        this.flightRph = flightRph;
    }

    @NotNull
    public final String getFlightRph() {
        return flightRph;
    }

    @NotNull
    public final String getFrom() {
        return from;
    }

    @NotNull
    public final String getTo() {
        return to;
    }
}
