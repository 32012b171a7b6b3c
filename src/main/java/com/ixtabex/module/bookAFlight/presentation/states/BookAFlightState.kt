/*
 * Holds the flight search form's values, with defaults for a round-trip Economy search.
 */
package com.ixtabex.module.bookAFlight.presentation.states

import com.ixtabex.search.model.fixed.PassengerNumbers

/**
 * Codes and passengers are var and can change in place; the rest are val.
 */
data class BookAFlightState(
    var originCode: String = "",
    var destinationCode: String = "",
    val isOneWay: Boolean = false,
    var passengerNumbers: PassengerNumbers = PassengerNumbers(
        1,
        0,
        0,
        0
    ),
    val fareCategory: String = "Economy"
)
