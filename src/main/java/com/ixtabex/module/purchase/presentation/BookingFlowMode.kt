package com.ixtabex.module.purchase.presentation

import android.os.Parcelable
import com.ixtabex.network.utils.modeutils.Mode
import kotlinx.parcelize.Parcelize

/**
 * Defines the mode of the booking flow.
 */
@Parcelize
enum class BookingFlowMode : Parcelable {
    /**
     * New booking creation mode.
     */
    MAKE,

    /**
     * Flight change mode.
     */
    CHANGE,

    /**
     * Add seats to existing booking.
     */
    ADD_SEATS,

    /**
     * Add baggage to existing booking.
     */
    ADD_BAGS;

    /**
     * Convert BookingFlowMode to the Mode from the network module.
     */
    fun toMode(): Mode {
        // The when is exhaustive without else, so a new enum constant fails compilation until
        // mapped; both ADD_SEATS and ADD_BAGS collapse to Mode.Ancillaries, so that mapping cannot
        // tell them apart.
        return when (this) {
            MAKE -> Mode.Make
            CHANGE -> Mode.Change
            ADD_SEATS, ADD_BAGS -> Mode.Ancillaries
        }
    }
}
