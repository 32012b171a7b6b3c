/*
 * Formats the date held in a selection state as a date-only string.
 */
package com.ixtabex.search.view.extras.carhire

import androidx.arch.core.util.Function
import com.ixtabex.core.utils.DateUtils

internal class DateToStringMapper : Function<DateSelectionState, String> {
    override fun apply(
        input: DateSelectionState
    ): String {
        // When the state holds no date, the result is an empty string rather than null.
        return input.date?.let { DateUtils.formatDateOnly(it) } ?: ""
    }
}
