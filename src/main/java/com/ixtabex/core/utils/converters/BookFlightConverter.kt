/*
 * Builds a fresh BookFlight from an existing one, rebuilding its journeys and passengers from the
 * check-in selections and copying the remaining fields across. convert walks
 * selectedPassengersForCheckIn once. It collects journeys into a set ordered by rph and folds
 * repeated passengers into one merged copy through mergePassengers. It then strips prebooked seats
 * from each merged passenger for the segments of from.airJourneys. A null input gives null.
 */
package com.ixtabex.core.utils.converters

import com.ixtabex.network.model.AirJourney
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.Passenger
import java.util.LinkedList
import java.util.TreeSet

class BookFlightConverter : Converter<BookFlight?, BookFlight?> {

    /**
     * Returns a Passenger built from p1 whose seats, sport equipment and bags are overwritten key
     * by key with those of p; when p is null the result only passes through the copy constructor.
     */
    private fun mergePassengers(p1: Passenger, p: Passenger?): Passenger {
        val copy = Passenger(p1)
        if (p != null) {
            for (airsegment in p.seats.keys) {
                copy.addSeat(airsegment, p.getSeat(airsegment))
            }
            for (airJourney in p.sportEquipment.keys) {
                copy.sportEquipment[airJourney] = p.sportEquipment[airJourney]
            }
            for (airJourney in p.bags.keys) {
                copy.bags[airJourney] = p.bags[airJourney]
            }
        }
        return copy
    }

    override fun convert(from: BookFlight?): BookFlight? {
        if (from == null) {
            return null
        }
        val book = BookFlight()

        // Journeys are ordered and deduplicated by rph alone, so of two journeys with the same rph
        // only the first one added is kept.
        val airJourneysSorted = TreeSet<AirJourney> { o1, o2 -> o1.rph.compareTo(o2.rph) }
        val passengers = HashSet<Passenger>()

        for (p in from.selectedPassengersForCheckIn) {
            airJourneysSorted.add(p.journey)

            val passenger: Passenger =
                if (passengers.contains(p.passenger)) {
                    var passenger2: Passenger? = null
                    for (p2: Passenger in passengers) {
                        if (p2.hashCode() == p.passenger.hashCode()) {
                            passenger2 = p2
                            break
                        }
                    }
                    passengers.remove(p.passenger)
                    passengers.remove(passenger2)
                    mergePassengers(p.passenger, passenger2)
                } else {
                    mergePassengers(p.passenger, null)
                }
            // HashSet.add keeps an existing equal element, so any equal entry is removed first to
            // make the merged copy the one that stays.
            if (passengers.contains(passenger)) {
                passengers.remove(passenger)
            }
            passengers.add(passenger)
        }
        val passengersList = LinkedList(passengers)
        for (passenger2 in passengersList) {
            for (journey in from.airJourneys) {
                for (airsegment in journey.airsegments) {
                    // A seat held for any segment of from.airJourneys is removed when it is
                    // flagged isPrebooked, while a key mapped to null is left in place.
                    if (passenger2.seats.containsKey(airsegment)) {
                        if (passenger2.seats[airsegment] != null) {
                            if (passenger2.seats[airsegment]!!.isPrebooked) {
                                passenger2.seats.remove(airsegment)
                            }
                        }

                    }
                }
            }
        }


        // Lists are rewrapped in new LinkedLists; every other field is assigned as it is.
        book.airJourneys = LinkedList(airJourneysSorted)
        book.passengers = passengersList
        book.loungeAccessExtras = LinkedList(from.loungeAccessExtras)
        book.passengerNumbers = from.passengerNumbers
        book.travelExtras = LinkedList(from.travelExtras)
        book.arrivalDateTime = from.arrivalDateTime
        book.tripContact = from.tripContact
        book.travelInsurance = from.travelInsurance
        book.carHire = from.carHire
        book.carParking = from.carParking
        book.heathrowExpress = from.heathrowExpress
        book.surname = from.surname
        book.currencyCode = from.currencyCode
        book.selectedPassengersForCheckIn = from.selectedPassengersForCheckIn
        book.totalPrice = from.totalPrice
        book.setRoundTrip(from.isRoundTrip)
        book.setNonAstral(from.isNonAstral)
        book.fareCategory = from.fareCategory
        book.paymentType = from.paymentType
        book.previouslySelectedSports = from.previouslySelectedSports



        return book
    }

}
