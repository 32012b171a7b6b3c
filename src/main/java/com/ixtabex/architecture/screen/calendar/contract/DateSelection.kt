/*
 * Bundles a SelectionState with optional start and end dates and a smooth-scroll flag into one
 * parcelable value.
 */
package com.ixtabex.architecture.screen.calendar.contract

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize
import flight.booking.SelectionState

@Parcelize
data class DateSelection(
    val selectionState: SelectionState,
    val dateFrom: Date?,
    val dateTo: Date?,
    val smoothScroll: Boolean
) : Parcelable {
    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents(): Int = 0
}
