/*
 * Wraps a date and flag in DateSelectionState, passing true only when hasDefaultDate is exactly
 * false, never for null.
 */
package com.ixtabex.search.view.extras.carhire

import java.util.Date

internal class DateSelectionMapper : kotlin.Function2<Date?, Boolean?, DateSelectionState> {
    override fun invoke(
        location: Date?,
        hasDefaultDate: Boolean?
    ): DateSelectionState {
        return DateSelectionState(location, hasDefaultDate == false)
    }
}
