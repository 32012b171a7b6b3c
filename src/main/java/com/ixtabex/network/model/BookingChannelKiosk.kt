package com.ixtabex.network.model

import kotlinx.parcelize.Parcelize

/**
 * Defaults to "KIOSK"; the type is a constructor property, so a parcel can carry another value.
 */
@Parcelize
/**
 * Booking channel kiosk definition.
 */
data class BookingChannelKiosk(override val type: String = "KIOSK") : RequestChannel
