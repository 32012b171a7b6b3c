/*
 * Holds the inflated disruption notice view in the flight details list. bind casts the generic
 * item to DisruptionItem before passing it to bindDisruption, so binding any other item type
 * throws ClassCastException.
 */
package com.ixtabex.trips.view.flightsdetails;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.Nullable;

@StabilityInferred(
        parameters = 0
)
public final class DisruptionViewHolder extends ItemViewHolder {
    public static final int STABLE = 0;


    public DisruptionViewHolder(@Nullable View itemView) {
        super(itemView);
    }

    @Override
    public void bind(FlightsDetailsItem item) {
        this.bindDisruption((DisruptionItem) item);
    }

    public void bindDisruption(@Nullable DisruptionItem item) {
    }
}
