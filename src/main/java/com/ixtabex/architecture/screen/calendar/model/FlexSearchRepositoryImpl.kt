/*
 * Turns a callback-based flex flight search into a cold Flow. Each collection creates a
 * FlightService, sends one request built from the arguments, and emits what the listener reports.
 * A success is converted with FlexDataMapper, and a failure or a null response emits null. After
 * that value the flow does not finish; it stays open in awaitClose until the collector cancels.
 */
package com.ixtabex.architecture.screen.calendar.model

import com.ixtabex.core.model.FlexResponse
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener
import com.ixtabex.network.refactor.service.FlightService
import com.ixtabex.shopping.model.flex.FlexBody
import com.ixtabex.shopping.model.flex.FlexData
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import flight.booking.FlightSearchService
import app.flight.mapping.FlexDataMapper

public class FlexSearchRepositoryImpl : FlightSearchService {

    override suspend fun searchFlights(
        originCode: String,
        originRegion: String?,
        destinationCode: String,
        destinationRegion: String?,
        adults: Int,
        youngAdults: Int,
        infants: Int,
        children: Int,
        fareCategory: String,
        flexType: String?,
        changeType: String?,
    ): Flow<FlexResponse?> {
        return channelFlow {
            // Get the flight service instance
            val service = FlightService()

            // Create listener that sends the result into the channel
            val listener = object : IxtaBexResponseListener<FlexData> {
                // The error is dropped, so collectors get null here, the same value a success with
                // no body gives.
                override fun onFailure(response: FlexData?, error: ServiceError) {
                    // Notify failure
                    trySend(null)
                }

                override fun onSuccess(response: FlexData?) {
                    // Map the result to a FlexResponse and send it
                    trySend(response?.let { FlexDataMapper().convert(it) })
                }
            }

            // Create FlexBody with provided parameters
            val body = FlexBody(
                departureDate = originCode,
                returnDate = originRegion,
                origin = destinationCode,
                destination = destinationRegion,
                numAdults = adults,
                numYouths = youngAdults,
                numInfants = infants,
                numChildren = children,
                fare = fareCategory,
                flowType = flexType,
                promoCode = changeType
            )

            // Send FlexSearch request
            service.getFlightsFlexSearch(body, listener)

            // Suspends until the collector cancels, which keeps the channel open for the later
            // callback; without it the block would return and close the channel before any
            // response.
            awaitClose {
                channel.close() // Close the channel when complete
            }
        }
    }
}
