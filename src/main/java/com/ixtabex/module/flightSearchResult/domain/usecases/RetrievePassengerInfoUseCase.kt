/*
 * Turns the user's picked journeys into a fare selection, then loads passenger details as a
 * Resource flow. invoke emits Loading, has getSelectedIDs match the picked flights against the
 * fixed response, sends selectTrips only when every needed fare resolved, then calls
 * getPassengerInfo and emits Success.
 */
package com.ixtabex.module.flightSearchResult.domain.usecases

import com.ixtabex.core.model.JourneyInfo
import com.ixtabex.core.utils.findFareIdForJourney
import com.ixtabex.module.common.Resource
import com.ixtabex.module.flightSearchResult.domain.repository.ManageFlightRepository
import com.ixtabex.network.model.PassengerInfoResponse
import com.ixtabex.shopping.model.fixed.Data
import com.ixtabex.shopping.model.selected.SetSelectedRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class RetrievePassengerInfoUseCase @Inject constructor(
    private val manageFlightRepository: ManageFlightRepository
) {

    // Returns null when the outbound fare, or the inbound fare of a return trip, cannot be resolved
    private fun getSelectedIDs(selectedFlights: List<JourneyInfo>, fixedResponse: Data?): SetSelectedRequest? {
        val ids = mutableListOf<String>()

        val inbound = fixedResponse?.journey?.inbound
        val outbound = fixedResponse?.journey?.outbound

        // The first picked flight is matched to the outbound journey and the second to the
        // inbound. getOrNull passes null when fewer flights were picked.
        val outboundFareId = findFareIdForJourney(outbound, selectedFlights.firstOrNull())
        outboundFareId?.let { ids.add(it) }
        var inboundFareId: String? = null
        if (inbound != null) {
            inboundFareId = findFareIdForJourney(inbound, selectedFlights.getOrNull(1))
            inboundFareId?.let { ids.add(it) }
        }

        // A one-way trip (inbound null) needs only the outbound fare, so a request with one ID is
        // complete.
        return if (outboundFareId == null || (inbound != null && inboundFareId == null)) {
            null
        } else {
            SetSelectedRequest().apply {
                fareIds = ids
            }
        }
    }


    operator fun invoke(
        selectedFlights: List<JourneyInfo>,
        fixedResponse: Data?
    ): Flow<Resource<PassengerInfoResponse>> = flow {
        emit(Resource.Loading)
        val selectedIDs: SetSelectedRequest? = getSelectedIDs(selectedFlights, fixedResponse)
        // When no request was built, selection is skipped but passenger info is still fetched.
        selectedIDs?.let { manageFlightRepository.selectTrips(it) }

        val passengerInfo = manageFlightRepository.getPassengerInfo()
        emit(Resource.Success(passengerInfo))

    }.catch {
        // Any exception from the steps above, including repository calls, ends the flow with Error
        // after Loading.
        emit(Resource.Error(it))
    }

}
