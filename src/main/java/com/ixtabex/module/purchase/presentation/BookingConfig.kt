package com.ixtabex.module.purchase.presentation

import com.ixtabex.search.model.details.TripContact

/**
 * Configuration for the booking flow.
 */
data class BookingConfig(
    /**
     * Trip contact for the booking.
     */
    val tripContact: TripContact,
    /**
     * Current total fare.
     */
    val total: Float,
    /**
     * Currency code of the total.
     */
    val currencyCode: String,
    /**
     * DCC transaction ID if available.
     */
    val dccTransactionId: String? = null
)
