package com.ixtabex.network.model

import kotlinx.parcelize.Parcelize

/**
 * Defaults to "MOB"; the type is a constructor property, so a parcel can carry another value.
 */
@Parcelize
/**
 * Booking channel mobile definition.
 */
data class BookingChannelMobile(override val type: String = "MOB") : RequestChannel
