/*
 * Departure and return dates as strings; either may be null.
 */
package com.ixtabex.module.bookAFlight.presentation.states

data class DatesState(
    val departureDate: String?,
    val returnDate: String?
)
