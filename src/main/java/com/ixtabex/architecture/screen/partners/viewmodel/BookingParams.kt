package com.ixtabex.architecture.screen.partners.viewmodel

/** All parameters needed to build the partner redirect URL. */
data class BookingParams(
    val departureCode: String,
    val destinationCode: String,
    val departureDate: String,
    val returnDate: String?,
    val fareType: String,
    val fareCategory: String,
    val adults: Int,
    val youngAdults: Int,
    val children: Int,
    val infants: Int,
    val promocode: String?
)
