/*
 * Carries a flight search's route, dates, fare, passenger counts, promo code and an optional flex
 * response as one Parcelable value.
 */
package com.ixtabex.architecture.screen.calendar.contract

import android.os.Parcelable
import com.ixtabex.core.model.FlexResponse
import com.ixtabex.search.model.fixed.PassengerNumbers
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchFlightScreenData(
    val flexResponse: FlexResponse?,
    val departureAirportName: String,
    val departureCode: String,
    val destinationAirportName: String,
    val destinationCode: String,
    val dateFrom: String,
    val dateReturn: String?,
    val fareCategory: String,
    val passengerNumber: PassengerNumbers,
    val fareType: String,
    val promoCode: String?,
    val isBagMessageShowed: Boolean
) : Parcelable
