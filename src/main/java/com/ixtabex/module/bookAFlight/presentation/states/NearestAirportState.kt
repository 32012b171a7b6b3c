/*
 * Loading flag, result and error for a nearest-airport lookup; the defaults describe an idle
 * state.
 */
package com.ixtabex.module.bookAFlight.presentation.states

import com.ixtabex.module.bookAFlight.domain.model.NearestAirport

data class NearestAirportState(
    val isLoading: Boolean = false,
    val nearestAirport: NearestAirport? = null,
    val error: Throwable? = null
)
