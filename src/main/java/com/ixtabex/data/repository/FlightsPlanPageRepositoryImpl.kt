/*
 * Fetches plan-page airport lists by unpacking a PlanPageRequest into the five arguments the API
 * service expects and returning its AirportLists unchanged. Both methods pass the same fields in
 * the same order: flow, trip type, departure date, origin, destination.
 */
package com.ixtabex.data.repository

import com.ixtabex.data.remote.api.FlightsPlanPageApiService
import com.ixtabex.module.myTripDetails.domain.repository.FlightsPlanPageRepository
import com.ixtabex.network.model.AirportLists
import com.ixtabex.network.model.PlanPageRequest
import javax.inject.Inject

class FlightsPlanPageRepositoryImpl @Inject constructor(
    private val flightsPlanPageApiService: FlightsPlanPageApiService
) : FlightsPlanPageRepository {

    /**
     * Suspends until the service call finishes, and nothing here catches errors, so any exception
     * it throws reaches the caller.
     */
    override suspend fun getPlanPageDestinations(planPageRequest: PlanPageRequest): AirportLists {
        return flightsPlanPageApiService.getPlanPageDestinations(
            planPageRequest.flow, planPageRequest.tripType,
            planPageRequest.departureDate, planPageRequest.origin,
            planPageRequest.destination
        )
    }

    override suspend fun getPlanPageOrigins(planPageRequest: PlanPageRequest): AirportLists {
        return flightsPlanPageApiService.getPlanPageOrigins(
            planPageRequest.flow, planPageRequest.tripType,
            planPageRequest.departureDate, planPageRequest.origin,
            planPageRequest.destination
        )
    }
}
