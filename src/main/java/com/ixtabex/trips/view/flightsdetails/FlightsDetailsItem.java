/*
 * Base type for flight detail rows. Each subclass returns one ItemType, and the adapter uses that
 * constant's ordinal to choose the row's layout and holder.
 */
package com.ixtabex.trips.view.flightsdetails;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.NonNull;

@StabilityInferred(
        parameters = 0
)
public abstract class FlightsDetailsItem {
    public static final int STABLE = 0;

    @NonNull
    public abstract ItemType getType();

    public static enum ItemType {
        HEADER,
        FLIGHT,
        BUTTON,
        LINK,
        DISRUPTION;

        private ItemType() {
        }
    }
}
