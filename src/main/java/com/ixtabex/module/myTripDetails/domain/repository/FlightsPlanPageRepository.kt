/*
 * Declares two suspending lookups, one for destinations and one for origins, that take the same
 * plan-page request and each return a nullable airport list.
 */
package com.ixtabex.module.myTripDetails.domain.repository

import com.ixtabex.network.model.AirportLists
import com.ixtabex.network.model.PlanPageRequest

interface FlightsPlanPageRepository {

    suspend fun getPlanPageDestinations(
        planPageRequest: PlanPageRequest
    ): AirportLists?

    suspend fun getPlanPageOrigins(
        planPageRequest: PlanPageRequest
    ): AirportLists?
}
