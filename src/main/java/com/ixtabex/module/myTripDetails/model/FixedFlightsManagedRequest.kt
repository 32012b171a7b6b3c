/*
 * Serializable payload with fare, dates, route, passenger counts per category and flow type;
 * return date, destination and flow type may be null.
 */
package com.ixtabex.module.myTripDetails.model

import kotlinx.serialization.Serializable

@Serializable
data class FixedFlightsManagedRequest(
    val fare: String,
    val departureDate: String,
    val returnDate: String?,
    val origin: String,
    val destination: String?,
    val numAdults: Int,
    val numYouths: Int,
    val numInfants: Int,
    val numChildren: Int,
    val flowType: String?
)
