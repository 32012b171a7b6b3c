package app.booking.viewmodel

import androidx.annotation.DrawableRes
import com.ixtabex.core.viewmodel.LocalizedMessage

/**
 * As a data class, equality and copy cover every field, so changing only selected gives a
 * non-equal value.
 */
data class PassengerInfo(
    /**
     * Passenger name
     */
    val passengerName: String,
    /**
     * Infant info
     */
    val infantInfo: LocalizedMessage? = null,
    /**
     * Controls display of infant info
     */
    val infantInfoVisibility: Boolean = false,
    /**
     * Seat info
     */
    val seatInfo: String,
    /**
     * Allocated seat number
     */
    val seatNumber: String?,
    /**
     * Icon resource
     */
    @DrawableRes val iconRes: Int,
    /**
     * Whether this passenger is selected
     */
    val selected: Boolean = false,
    /**
     * Passenger reference
     */
    val rph: String? = null
)
