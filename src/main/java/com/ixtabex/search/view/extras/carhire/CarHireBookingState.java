/*
 * Immutable pair of an optional car-hire booking and a selected flag, which the booking view model
 * exposes as observable state.
 */
package com.ixtabex.search.view.extras.carhire;

import androidx.compose.runtime.internal.StabilityInferred;

import com.ixtabex.network.model.travelextra.CarHireBooking;

import androidx.annotation.Nullable;

@StabilityInferred(parameters = 0)
public final class CarHireBookingState {

    public static final int STABLE = 8;

    /**
     * Null when no booking is held, so callers must check it before use.
     */
    @Nullable
    private final CarHireBooking booking;
    private final boolean selected;

    public CarHireBookingState(@Nullable CarHireBooking booking, boolean selected) {
        this.booking = booking;
        this.selected = selected;
    }

    @Nullable
    public CarHireBooking getBooking() {
        return booking;
    }

    public boolean getSelected() {
        return selected;
    }
}
