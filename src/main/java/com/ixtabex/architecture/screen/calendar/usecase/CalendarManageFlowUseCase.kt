/*
 * Runs the manage-booking flex search for the calendar as a Flow of raw FlexData. Each collection
 * first stores the journey's destination code as a recent search. It then takes request values for
 * the selected index from FlexSearchRequestFactory and sends them, with the journey's passenger
 * counts and fare, to FlightService.getManagedFlexSearch. The listener emits the response on
 * success and null on failure, and the flow stays open until cancelled.
 */
package com.ixtabex.architecture.screen.calendar.usecase

import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener
import com.ixtabex.network.refactor.service.FlightService
import com.ixtabex.search.database.SearchRepository
import com.ixtabex.shopping.model.flex.FlexBody
import com.ixtabex.shopping.model.flex.FlexData
import com.ixtabex.trips.model.CoreJourneyData
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import calendar.FlexSearchRequestFactory

/**
 * Use case that sends the manage flow flex search request for the calendar.
 */
class CalendarManageFlowUseCase {

    suspend fun sendManageFlexSearchRequest(
        data: CoreJourneyData,
        selectedIndex: Int,
    ): Flow<FlexData?> {
        return channelFlow {
            val responseListener = object : IxtaBexResponseListener<FlexData> {
                override fun onFailure(response: FlexData?, error: ServiceError) {
                    trySend(null)
                }

                override fun onSuccess(response: FlexData?) {
                    trySend(response)
                }
            }

            // This runs before the request is built, so the recent search is stored even if the
            // factory throws or the search fails.
            saveDestinationCode(data)
            val request = FlexSearchRequestFactory.buildRequest(data, selectedIndex)

            requestManagedFlexSearch(
                originCode = request.departureDate,
                originRegion = request.arrivalDate,
                destinationCode = request.originAirportCode,
                destinationRegion = request.destinationAirportCode,
                data = data,
                listener = responseListener
            )

            // Keeps the flow alive for the asynchronous callback; returning without suspending
            // would close the channel before a result arrives.
            awaitClose {
                channel.close()
            }
        }
    }

    /**
     * flowType is fixed to "change" and no promo code is sent. A null departure date fails the !!
     * check with a NullPointerException, which reaches the flow's collector.
     */
    private fun requestManagedFlexSearch(
        originCode: String?,
        originRegion: String?,
        destinationCode: String,
        destinationRegion: String?,
        data: CoreJourneyData,
        listener: IxtaBexResponseListener<FlexData>,
    ) {
        val service = FlightService()
        service.getManagedFlexSearch(
            FlexBody(
                departureDate = originCode!!,
                returnDate = originRegion,
                origin = destinationCode,
                destination = destinationRegion,
                numAdults = data.passengerNumbers.numAdults,
                numYouths = data.passengerNumbers.numYoungAdults,
                numInfants = data.passengerNumbers.numInfants,
                numChildren = data.passengerNumbers.numChildren,
                fare = data.fareCategory,
                flowType = "change",
                promoCode = null
            ),
            listener
        )
    }

    private fun saveDestinationCode(data: CoreJourneyData) {
        SearchRepository.getInstance(null).insertRecentSearch(data.destinationCode)
    }
}
