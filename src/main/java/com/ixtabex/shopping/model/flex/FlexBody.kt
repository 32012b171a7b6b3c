/*
 * Immutable request data with dates, origin and destination, four passenger counts and fare;
 * returnDate, destination, flowType and promoCode may be null, and promoCode defaults to null.
 */
package com.ixtabex.shopping.model.flex

data class FlexBody(
    val departureDate: String,
    val returnDate: String?,
    val origin: String,
    val destination: String?,
    val numAdults: Int,
    val numYouths: Int,
    val numInfants: Int,
    val numChildren: Int,
    val fare: String,
    val flowType: String?,
    val promoCode: String? = null
)
