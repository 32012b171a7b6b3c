/*
 * Turns a date into a localized message by filling the car-hire date template with the date part
 * and the time part, each formatted separately, for use as a LiveData mapping function.
 */
package com.ixtabex.search.view.extras.carhire;

import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.viewmodel.LocalizedMessage;
import com.ixtabex.mobile.R;

import java.util.Date;

import androidx.annotation.Nullable;

final class CarHireDateFormatter implements androidx.arch.core.util.Function<Date, LocalizedMessage> {

    @Nullable
    @Override
    public LocalizedMessage apply(@Nullable Date input) {
        // A null date maps to null rather than to a message with empty parts.
        if (input == null) return null;
        String datePart = DateUtils.formatDateOnly(input);
        String timePart = DateUtils.formatTimeOnly(input);
        return new LocalizedMessage(R.string.car_hire_date_format, datePart, timePart);
    }
}
