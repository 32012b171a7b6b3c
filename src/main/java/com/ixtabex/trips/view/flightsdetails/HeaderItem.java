/*
 * A header row that stores the string resource id for its text. It reports HEADER, so the adapter
 * pairs it with a TextViewHolder, and the id is read back through getTextRes.
 */
package com.ixtabex.trips.view.flightsdetails;

import androidx.annotation.StringRes;
import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.NonNull;

@StabilityInferred(
        parameters = 0
)
public final class HeaderItem extends FlightsDetailsItem {
    public static final int STABLE = 0;
    @StringRes
    private final int textRes;

    @Override
    @NonNull
    public ItemType getType() {
        return ItemType.HEADER;
    }

    public HeaderItem(@StringRes int textRes) {
        this.textRes = textRes;
    }

    public final int getTextRes() {
        return this.textRes;
    }
}
