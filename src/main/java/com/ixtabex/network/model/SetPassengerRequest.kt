/*
 * Mutable request describing passengers, with passenger counts, route flags and an optional
 * passenger list.
 */
package com.ixtabex.network.model

/**
 * Defaults to one adult and one young adult, with source "App-Booking".
 */
data class SetPassengerRequest(
    var email: String? = null,
    val source: String = "App-Booking",
    var numberOfAdult: Int = 1,
    var numberOfYoungAdult: Int = 1,
    var numberOfChild: Int = 0,
    var numberOfInfant: Int = 0,
    var passengerList: List<PassengerItem>? = null,
    var isUkRoute: Boolean = false,
    var isTransatlantic: Boolean = false
)
