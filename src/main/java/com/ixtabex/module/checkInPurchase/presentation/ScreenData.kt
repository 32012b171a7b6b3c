/*
 * Pairs a booked flight with its trip summary as one immutable screen value.
 */
package com.ixtabex.module.checkInPurchase.presentation

import com.ixtabex.core.model.TripSummary
import com.ixtabex.search.model.book.BookFlight

internal data class ScreenData(
    val bookFlight: BookFlight,
    val tripSummary: TripSummary
)
