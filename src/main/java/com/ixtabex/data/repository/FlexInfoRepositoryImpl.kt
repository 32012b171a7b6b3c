/*
 * Turns the callback-based flex search in FlightService into a Flow of FlexData, starting one
 * request per collection.
 */
package com.ixtabex.data.repository

import com.ixtabex.module.flightSearchResult.domain.repository.FlexFlightSearchResultRepository
import com.ixtabex.network.refactor.service.FlightService
import com.ixtabex.shopping.model.flex.FlexBody
import com.ixtabex.shopping.model.flex.FlexData
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

@Singleton
class FlexInfoRepositoryImpl @Inject constructor(
    private val flightService: FlightService
) : FlexFlightSearchResultRepository {

    override suspend fun getFlightsFlexSearch(
        flexBody: FlexBody,
    ): Flow<FlexData?> = callbackFlow {
        // Errors are sent as null and their details are dropped, so a null emission means the
        // request failed.
        flightService.getFlightsFlexSearch(
            body = flexBody,
            onSuccess = { data -> trySend(data) },
            onError = { trySend(null) }
        )
        // Keeps the channel open until collection stops, which callbackFlow requires.
        awaitClose { channel.close() }
    }
}
