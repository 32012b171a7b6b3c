/*
 * Wraps the nearest-airport lookup in a cold flow that emits Loading, then Success or Error. The
 * boolean is passed to the repository unchanged.
 */
package com.ixtabex.module.bookAFlight.domain.useCase

import android.location.Location
import com.ixtabex.module.bookAFlight.domain.model.NearestAirport
import com.ixtabex.module.bookAFlight.domain.repository.BookAFlightRepository
import com.ixtabex.module.common.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetNearestAirportUseCase @Inject constructor(
    private val repository: BookAFlightRepository
) {
    operator fun invoke(location: Location, setDepartureAirportCode: Boolean): Flow<Resource<NearestAirport>> = flow {
        try {
            emit(Resource.Loading)
            val airport = repository.getNearestAirport(location, setDepartureAirportCode)
            // A null airport from the repository is emitted as Success carrying null, not as
            // Error, so Success does not guarantee an airport.
            emit(Resource.Success(airport))
        } catch (e: Exception) {
            emit(Resource.Error(e))
        }
    }
}
