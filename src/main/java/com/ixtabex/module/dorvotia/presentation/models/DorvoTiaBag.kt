/*
 * Groups location, allowance, passenger and flight models and a check-in request with a mutable
 * selection flag, in a form that can be parcelled between Android components.
 */
package com.ixtabex.module.dorvotia.presentation.models

import android.os.Parcelable
import com.ixtabex.network.model.AirCheckInRequest
import com.ixtabex.network.model.BaggageAllowanceDetails
import com.ixtabex.network.model.DestinationLocation
import com.ixtabex.network.model.FlightInfo
import com.ixtabex.network.model.OriginLocation
import com.ixtabex.network.model.PassengerFlightInfo
import com.ixtabex.network.model.PassengerInfo
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, selected included, so each model type must itself
 * be parcelable; because selected also takes part in equals and hashCode, toggling it changes
 * equality.
 */
@Parcelize
data class DorvoTiaBag(
    val bagTagOpen: Boolean,
    val originLocation: OriginLocation,
    val destinationLocation: DestinationLocation,
    val baggageAllowanceDetails: BaggageAllowanceDetails,
    val passengerInfo: PassengerInfo,
    val dcsSequenceNumber: String,
    val flightInfo: FlightInfo,
    val passengerFlightInfo: PassengerFlightInfo,
    val allowanceRequest: AirCheckInRequest,
    var selected: Boolean = false
) : Parcelable
