/*
 * Pairs a booker bar response with fixed-flights data for a flight change.
 */
package com.ixtabex.data.repository

import com.ixtabex.network.model.trips.BookerBarResponse
import com.ixtabex.shopping.model.fixed.Data

data class ChangeFlightResponses(
    val bookerBarResponse: BookerBarResponse,
    val fixedFlightsManagedResponse: Data
)
