/*
 * Turns booked journeys into flight summaries, keeping the return flag as the separate-titles
 * setting.
 */
package com.ixtabex.core.viewmodel

import com.ixtabex.network.model.AirJourney

internal class FlightsConverter : (List<AirJourney>, Boolean) -> FlightsInfo {
    override fun invoke(airJourneys: List<AirJourney>, isReturn: Boolean): FlightsInfo {
        // A multi-segment journey collapses to first origin and last destination, and first() or
        // last() throws on a journey with no segments.
        val flightList: List<FlightInfo2> = airJourneys.map {
            FlightInfo2(
                    it.airsegments.first().sourceAirportCode,
                    it.airsegments.last().destinationAirportCode,
                    it.rph
            )
        }
        return FlightsInfo(
                flights = flightList,
                separateTitles = isReturn
        )
    }
}
