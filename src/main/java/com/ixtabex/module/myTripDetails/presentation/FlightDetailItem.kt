/*
 * Models list rows as a sealed type: a header, a journey, a button with its click callback and
 * optional fee, or a data-free disruption row.
 */
package com.ixtabex.module.myTripDetails.presentation

import com.ixtabex.network.model.AirJourney

sealed interface FlightDetailItem {
    data class Header(val headerType: HeaderType) : FlightDetailItem
    data class Flight(val airJourney: AirJourney) : FlightDetailItem
    /**
     * Data class equality compares the action lambda by reference, so equal-looking buttons may
     * not be equal.
     */
    data class Button(val buttonType: ButtonType, val action: () -> Unit, val changeFee: String? = null) : FlightDetailItem
    object Disruption : FlightDetailItem
}
