/*
 * Wraps one AirJourney as a row of FLIGHT type.
 */
package com.ixtabex.trips.view.flightsdetails

import com.ixtabex.network.model.AirJourney

class FlightItem(val airJourney: AirJourney) : FlightsDetailsItem() {

    override fun getType(): ItemType = ItemType.FLIGHT
}
