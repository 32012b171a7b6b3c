/*
 * Defines a closed set of actions that the trip details screen can request. The Open variants that
 * take a Bundle carry arguments for the next screen. Most other variants are objects with no data.
 * DisplayBookerBarError carries a message. Because the interface is sealed, a `when` over Action
 * can cover every case without an else branch.
 */
package com.ixtabex.module.myTripDetails.presentation

import android.os.Bundle

sealed interface Action {
    data class OpenSelectFlights(val bundle: Bundle) : Action
    data class OpenSelectFlightsReactNative(val bundle: Bundle) : Action
    data class OpenChangeFlights(val bundle: Bundle) : Action
    data class OpenSeatsScreen(val bundle: Bundle) : Action
    data class OpenBagsScreen(val bundle: Bundle) : Action
    data class OpenTravelExtras(val bundle: Bundle) : Action
    data class OpenDefaultTripSummary(val bundle: Bundle) : Action
    object DisplayNoInternet : Action
    object DisplayChangeName : Action
    object DisplayChangeFlightUnavailable : Action
    object DisplaySeatSelectionUnavailable : Action
    object DisplayBagsSelectionUnavailable : Action
    object DisplayManageUnavailable : Action
    object DisplayCancelBooking : Action
    object DisplayFlightFlown : Action
    object DisplayInvalidDate : Action
    object OpenChangeFeeLink : Action
    object OpenFullDetailsLink : Action
    /**
     * errorMessage is nullable, so any handler must cope with a missing message.
     */
    data class DisplayBookerBarError(val errorMessage: String?) : Action
}
