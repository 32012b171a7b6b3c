/*
 * Holds two mutable SparseArray lookups keyed by integers, with passengers in one and air journeys
 * in the other.
 */
package com.ixtabex.checkin.model

import android.util.SparseArray

import com.ixtabex.network.model.AirJourney
import com.ixtabex.search.model.details.Passenger

data class PassengerFlightMap(
    var passengerRPHMap: SparseArray<Passenger> = SparseArray(),
    var journeyRPHMap: SparseArray<AirJourney> = SparseArray()
)
