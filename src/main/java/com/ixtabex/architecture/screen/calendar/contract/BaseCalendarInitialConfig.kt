/*
 * Holds the dates a calendar screen starts with, its selectable bounds and a one-way flag; the
 * start and end dates may be null.
 */
package com.ixtabex.architecture.screen.calendar.contract

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class BaseCalendarInitialConfig(
    val initialStartDate: Date?,
    val initialEndDate: Date?,
    val minSelectableDate: Date,
    val maxSelectableDate: Date,
    val isOneWay: Boolean
) : Parcelable {

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0
}
