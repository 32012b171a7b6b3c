/*
 * Lists the header kinds that FlightDetailItem.Header can hold.
 */
package com.ixtabex.module.myTripDetails.presentation

enum class HeaderType {
    Itinerary, ChooseSeats, Manage, ChooseBags, ChooseSeatsAndBags;
}
