/*
 * Parcelable search snapshot in which only the two route codes and the fare category are required;
 * currency, dates and passenger numbers may be null.
 */
package com.ixtabex.module.flightSearchResult.model

import android.os.Parcelable

import com.ixtabex.search.model.fixed.PassengerNumbers

import kotlinx.parcelize.Parcelize

@Parcelize
data class BoxeverEventData(
    val currency: String?,
    val fromCode: String,
    val toCode: String,
    val departDate: String?,
    val returnDate: String?,
    val passengerNumbers: PassengerNumbers?,
    val fareCategory: String
) : Parcelable
