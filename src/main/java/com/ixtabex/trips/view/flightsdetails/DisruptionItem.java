/*
 * A list row with no data of its own that reports DISRUPTION, so the adapter builds a
 * DisruptionViewHolder for it.
 */
package com.ixtabex.trips.view.flightsdetails;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.NonNull;

@StabilityInferred(
        parameters = 0
)
public final class DisruptionItem extends FlightsDetailsItem {
    public static final int STABLE = 0;

    @Override
    @NonNull
    public ItemType getType() {
        return ItemType.DISRUPTION;
    }
}
