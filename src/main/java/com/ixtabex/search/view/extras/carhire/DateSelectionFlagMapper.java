/*
 * Reduces a date-selection state to its selected flag.
 */
package com.ixtabex.search.view.extras.carhire;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

final class DateSelectionFlagMapper implements androidx.arch.core.util.Function<DateSelectionState, Boolean> {

    @NonNull
    @Override
    public Boolean apply(@Nullable DateSelectionState state) {
        // A null state maps to false, so the result is never null.
        return state != null && state.getSelected();
    }
}
