/*
 * Turns the callback-based fixed flight search in FlightService into a Flow. Each collection
 * starts one request, and the callback that fires is wrapped in a FixResponseWrapper and sent
 * downstream.
 */
package com.ixtabex.data.repository

import com.ixtabex.module.flightSearchResult.domain.repository.FixedFlightSearchResultRepository
import com.ixtabex.module.flightSearchResult.model.FixResponseWrapper
import com.ixtabex.network.refactor.service.FlightService
import com.ixtabex.shopping.model.flex.FlexBody
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

@Singleton
class FixedInfoRepositoryImpl @Inject constructor(
    private val flightService: FlightService
) : FixedFlightSearchResultRepository {

    override fun getFlightsFixedSearch(
        flexBody: FlexBody,
    ): Flow<FixResponseWrapper> = callbackFlow {
        // On success the wrapper carries the model. On failure it carries null data plus the
        // service error.
        flightService.getFlightsFixedSearch(
            body = flexBody,
            onSuccess = { fixedFlightModel ->
                trySend(FixResponseWrapper(data = fixedFlightModel))
            },
            onError = { error ->
                trySend(FixResponseWrapper(data = null, serviceError = error))
            }
        )
        // callbackFlow requires awaitClose. It keeps the flow open until the collector cancels, so
        // the flow does not complete after the first result.
        awaitClose { channel.close() }
    }
}
