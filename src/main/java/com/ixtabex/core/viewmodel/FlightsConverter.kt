package com.ixtabex.core.viewmodel

import com.ixtabex.network.model.AirJourney

internal class FlightsConverter : (List<AirJourney>, Boolean) -> FlightsInfo {
    override fun invoke(airJourneys: List<AirJourney>, isReturn: Boolean): FlightsInfo {
        // Each journey becomes one flight: from its first segment's origin to its last segment's
        // destination. A journey with no segments throws.
        val flightList: List<FlightInfo2> = airJourneys.map {
            FlightInfo2(
                    origin = it.airsegments.first().sourceAirportCode,
                    destination = it.airsegments.last().destinationAirportCode,
                    flightId = it.rph
            )
        }
        return FlightsInfo(
                flightId = flightList,
                isReturn = isReturn
        )
    }
}
