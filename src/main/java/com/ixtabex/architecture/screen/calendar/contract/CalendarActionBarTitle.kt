/*
 * Pairs a nullable title resource value with a selected day count, so both can be sent as one
 * parcelable value.
 */
package com.ixtabex.architecture.screen.calendar.contract

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CalendarActionBarTitle(
    val titleRes: Int?,
    val selectedNumberOfDays: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
}
