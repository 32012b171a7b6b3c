/*
 * Parcelable enum of the booking flows, with a display name for each value and a mapping to
 * BookingFlow for analytics events.
 */
package com.ixtabex.module.flightSearchResult.domain.core

import android.os.Parcelable
import com.ixtabex.core.utils.BookingFlow
import kotlinx.parcelize.Parcelize

@Parcelize
enum class FlowMode : Parcelable {
    MAKE,
    MANAGE,
    CHECK_IN;

    fun modeName(): String =
        when (this) {
            FlowMode.MAKE -> "Make"
            FlowMode.MANAGE -> "Manage"
            FlowMode.CHECK_IN -> "CheckIn"
        }

    fun toFlowEnum(): BookingFlow = when (this) {
        FlowMode.MAKE -> BookingFlow.MAKE
        FlowMode.MANAGE -> BookingFlow.MANAGE
        FlowMode.CHECK_IN -> BookingFlow.CHECKIN
    }

    companion object {
        /**
         * Inverse of modeName with exact matching: "Manage" gives MANAGE, while "manage", null or
         * any unknown text falls back to MAKE.
         */
        fun fromString(value: String?): FlowMode {
            return when (value) {
                "Make" -> MAKE
                "Manage" -> MANAGE
                "CheckIn" -> CHECK_IN
                else -> MAKE
            }
        }
    }
}
