/*
 * Runs local airport lookups on an injected dispatcher and exposes a callback-based flex fare
 * search as a Flow. The three data-source calls each run inside withContext(dispatcher), so
 * callers need not switch threads themselves. The flex search copies SearchFlightData into a
 * FlexBody, passes it to a new FlightService along with a listener, and emits either the mapped
 * result or null into a callbackFlow.
 */
package com.ixtabex.data.repository

import android.location.Location
import com.ixtabex.data.local.datasource.BookAFlightDataSource
import com.ixtabex.module.bookAFlight.domain.model.SearchFlightData
import com.ixtabex.module.bookAFlight.domain.repository.BookAFlightRepository
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener
import com.ixtabex.network.refactor.service.FlightService
import com.ixtabex.shopping.model.flex.FlexBody
import com.ixtabex.shopping.model.flex.FlexData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext
import app.flight.mapping.FlexDataMapper

class BookAFlightRepositoryImpl
@Inject
constructor(
    private val bookAFlightDataSource: BookAFlightDataSource,
    private val dispatcher: CoroutineDispatcher
) : BookAFlightRepository {

    override suspend fun getDestinationAirportsCodes(
        originCode: String
    ) = withContext(dispatcher) { bookAFlightDataSource.getDestinationAirportsCodes(originCode) }

    override suspend fun saveRecentSearch(airportCode: String) = withContext(dispatcher) {
        bookAFlightDataSource.saveRecentSearch(airportCode)
    }

    override suspend fun getNearestAirport(
        location: Location,
        setDepartureAirportCode: Boolean
    ) = withContext(dispatcher) {
        bookAFlightDataSource.getNearestAirport(location, setDepartureAirportCode)
    }

    // The flow never closes on its own after a result, so the collector must cancel it or take
    // only the first emission. Both failure and a null payload arrive as null.
    override suspend fun getFlightsFlexSearch(searchFlightData: SearchFlightData) =
        callbackFlow {
            val apiListener =
                object : IxtaBexResponseListener<FlexData> {
                    override fun onSuccess(data: FlexData?) {
                        if (data != null) {
                            val mapper = FlexDataMapper()
                            // trySend does not suspend; if the channel is already closed the value
                            // is silently dropped.
                            trySend(mapper.map(data))
                        } else {
                            trySend(null)
                        }
                    }

                    // The ServiceError is discarded, so collectors cannot tell a failure apart
                    // from an empty success.
                    override fun onFailure(data: FlexData?, error: ServiceError) {
                        trySend(null)
                    }
                }
            // Arguments are positional, so their order has to match the FlexBody constructor
            // exactly.
            val flexBody = FlexBody(
                searchFlightData.departureDate,
                searchFlightData.returnDate,
                searchFlightData.origin,
                searchFlightData.destination,
                searchFlightData.numAdults,
                searchFlightData.numYouths,
                searchFlightData.numInfants,
                searchFlightData.numChildren,
                searchFlightData.fareCategory,
                searchFlightData.flowType,
                searchFlightData.promoCode
            )
            val flightService = FlightService()
            flightService.getFlightsFlexSearch(flexBody, apiListener)

            // awaitClose keeps the producer suspended until cancellation; callbackFlow throws
            // IllegalStateException if the block returns without it.
            awaitClose {
                channel.close()
            }
        }
}
