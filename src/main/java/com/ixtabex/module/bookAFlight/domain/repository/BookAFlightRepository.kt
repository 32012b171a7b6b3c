/*
 * Contract that the use cases call: suspend lookups for destination codes and the nearest airport,
 * saving a recent search, and a flex search returned as a flow.
 */
package com.ixtabex.module.bookAFlight.domain.repository

import android.location.Location
import com.ixtabex.core.model.FlexResponse
import com.ixtabex.module.bookAFlight.domain.model.NearestAirport
import com.ixtabex.module.bookAFlight.domain.model.SearchFlightData
import kotlinx.coroutines.flow.Flow

interface BookAFlightRepository {
    suspend fun getDestinationAirportsCodes(
        originCode: String,
    ): List<String>

    suspend fun getNearestAirport(location: Location, setDepartureAirportCode: Boolean): NearestAirport?

    suspend fun saveRecentSearch(airportCode: String)

    /**
     * GetFlightsFlexSearchUseCase reads only the first value of this flow.
     */
    suspend fun getFlightsFlexSearch(
        searchFlightData: SearchFlightData
    ): Flow<FlexResponse?>
}
