/*
 * Models the two kinds of row a passenger details list can show: one passenger with its booking
 * and air journeys, or the trip contact with an optional SMS value.
 */
package com.ixtabex.module.myTripDetails.presentation

import com.ixtabex.network.model.AirJourney
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.Passenger
import com.ixtabex.search.model.details.TripContact

sealed interface PassengerDetailItem {

    data class PassengerInfo(val bookFlight: BookFlight, val airJourneys: List<AirJourney>,
                             val passenger: Passenger) :
        PassengerDetailItem

    data class TripContactInfo(val tripContact: TripContact, val sms: String?) :
        PassengerDetailItem
}
