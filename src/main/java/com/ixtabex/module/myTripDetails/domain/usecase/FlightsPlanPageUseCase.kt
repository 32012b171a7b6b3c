/*
 * Builds a one-way MANAGE plan-page request from the given date and airports, then fetches origin
 * and destination lists from the repository and merges them into one AirportLists. The flow emits
 * Loading, then either Success with the merged lists or Error if either call throws or returns
 * null.
 */
package com.ixtabex.module.myTripDetails.domain.usecase

import com.ixtabex.module.common.Resource
import com.ixtabex.module.myTripDetails.domain.repository.FlightsPlanPageRepository
import com.ixtabex.network.model.AirportLists
import com.ixtabex.network.model.PlanPageRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FlightsPlanPageUseCase @Inject constructor(private val flightsPlanPageRepository: FlightsPlanPageRepository) {
    operator fun invoke(departureDate: String, origin: String, destination: String): Flow<Resource<AirportLists>> = flow {
        // Loading is emitted before any repository call, so collectors see it even when the
        // request fails.
        emit(Resource.Loading)
        try {
            val planPageRequest = PlanPageRequest()
            planPageRequest.setDepartureDate(departureDate)
            planPageRequest.setOrigin(origin)
            planPageRequest.setDestination(destination)
            planPageRequest.setFlow("MANAGE")
            planPageRequest.setTripType("SINGLE")
            planPageRequest.setIsOriginForMulticity(false)
            // Both calls share one request; a null result throws at !!, and the catch turns that
            // into Error.
            val airportLists: AirportLists = flightsPlanPageRepository.getPlanPageOrigins(planPageRequest)!!
            val airportListsDestinations: AirportLists = flightsPlanPageRepository.getPlanPageDestinations(planPageRequest)!!
            // The origins result carries the answer, with its destinations set from the second
            // call.
            airportLists.setDestinations(airportListsDestinations.getDestinationsData())
            emit(Resource.Success(airportLists))
        } catch (e: Exception) {
            emit(Resource.Error(e))
        }
    }
}
