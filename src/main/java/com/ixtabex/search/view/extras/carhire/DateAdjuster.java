package com.ixtabex.search.view.extras.carhire;

import java.util.Date;

import androidx.annotation.Nullable;

/**
 * Gives the earliest drop-off for a pick-up date: the pick-up moment itself, as its own Date
 * instance (the new car hire screen bounds the drop-off the same way).
 */
final class DateAdjuster implements androidx.arch.core.util.Function<Date, Date> {

    @Nullable
    @Override
    public Date apply(@Nullable Date input) {
        return input == null ? null : new Date(input.getTime());
    }
}
