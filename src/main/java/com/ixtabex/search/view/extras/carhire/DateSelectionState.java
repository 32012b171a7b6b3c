/*
 * Immutable value pairing an optional date with whether it is selected. DateSelectionFlagMapper
 * reads the flag, and the search view model exposes the whole state.
 */
package com.ixtabex.search.view.extras.carhire;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Date;

import androidx.annotation.Nullable;

@StabilityInferred(parameters = 0)
public final class DateSelectionState {

    public static final int STABLE = 8;

    /**
     * May be null together with either flag value.
     */
    @Nullable
    private final Date date;
    private final boolean selected;

    public DateSelectionState(@Nullable Date date, boolean selected) {
        this.date = date;
        this.selected = selected;
    }

    @Nullable
    public Date getDate() {
        return date;
    }

    public boolean getSelected() {
        return selected;
    }
}
