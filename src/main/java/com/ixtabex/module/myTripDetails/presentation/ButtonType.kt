/*
 * Lists the kinds of button that FlightDetailItem.Button can hold.
 */
package com.ixtabex.module.myTripDetails.presentation

enum class ButtonType {
    AddSeats, ChangeFlight, ChangeFlightWithInfo, CancelBooking, ChangeName, Receipt, AddBags;
}
