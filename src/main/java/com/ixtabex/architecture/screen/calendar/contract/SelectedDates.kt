/*
 * Pairs an optional departure date and return date into one Parcelable value; either may be null.
 */
package com.ixtabex.architecture.screen.calendar.contract

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedDates(
    val departureDate: String?,
    val returnDate: String?,
) : Parcelable
