/*
 * Groups the inputs of a flight search: dates as strings, origin, optional return date,
 * destination, flow type and promo code, and four passenger counts.
 */
package com.ixtabex.module.bookAFlight.domain.model

data class SearchFlightData(
    val departureDate: String,
    val returnDate: String?,
    val origin: String,
    val destination: String?,
    val numAdults: Int,
    val numYouths: Int,
    val numInfants: Int,
    val numChildren: Int,
    val fareCategory: String,
    val flowType: String?,
    val promoCode: String?
)
