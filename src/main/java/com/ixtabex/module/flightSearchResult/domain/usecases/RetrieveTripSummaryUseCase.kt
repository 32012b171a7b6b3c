/*
 * Loads the fixed flight for a flex request, registers the fare IDs picked for the given mode,
 * then fetches and converts the trip summary. retrieve emits Loading, feeds the journey from
 * getManagedFixedFlight into getSelectedIDs, calls selectTrips before getTripSummary and emits
 * Success, while catch maps any exception to Error.
 */
package com.ixtabex.module.flightSearchResult.domain.usecases

import com.ixtabex.core.model.JourneyInfo
import com.ixtabex.core.model.TripSummary
import com.ixtabex.core.utils.findFareIdForJourney
import com.ixtabex.core.utils.toTripSummary
import com.ixtabex.module.common.Resource
import com.ixtabex.module.flightSearchResult.domain.repository.ManageFlightRepository
import com.ixtabex.shopping.model.fixed.Data
import com.ixtabex.shopping.model.flex.FlexBody
import com.ixtabex.shopping.model.selected.SetSelectedRequest
import java.security.SecureRandom
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class RetrieveTripSummaryUseCase @Inject constructor(
    private val manageFlightRepository: ManageFlightRepository
) {

    // Mode 4 selects only the inbound fare, mode 3 only the outbound fare, otherwise all selected flights
    private fun getSelectedIDs(
        mode: Int,
        selectedFlights: List<JourneyInfo>,
        fixResponse: Data
    ): SetSelectedRequest {
        val ids = mutableListOf<String>()
        if (mode == 4) {
            // Modes 4 and 3 read only selectedFlights[0]. An empty list or a null journey throws
            // here, and retrieve's catch turns that into Error.
            findFareIdForJourney(fixResponse.journey!!.inbound, selectedFlights[0])?.let { ids.add(it) }
        } else if (mode == 3) {
            findFareIdForJourney(fixResponse.journey!!.outbound, selectedFlights[0])?.let { ids.add(it) }
        } else {
            // Index 0 maps to outbound and every later index to inbound. Flights without a
            // selected fare ID are skipped, so if only the second of two has one, just its inbound
            // fare is sent.
            selectedFlights.forEachIndexed { index, f ->
                val selected = f.selectedFare
                if (selected?.id != null && fixResponse.journey != null) {
                    findFareIdForJourney(
                        if (index == 0) fixResponse.journey!!.outbound else fixResponse.journey!!.inbound,
                        f
                    )?.let { ids.add(it) }
                }
            }
        }
        // A request is always returned, even with no fare IDs, so retrieve always calls
        // selectTrips.
        return SetSelectedRequest().apply {
            fareIds = ids
        }
    }

    fun retrieve(
        mode: Int,
        selectedFlights: List<JourneyInfo>,
        body: FlexBody
    ): Flow<Resource<TripSummary>> = flow {
        emit(Resource.Loading)

        val fixResponse: Data = manageFlightRepository.getManagedFixedFlight(body)

        val selectedIDs: SetSelectedRequest = getSelectedIDs(mode, selectedFlights, fixResponse)
            .also { manageFlightRepository.selectTrips(it) }

        val tripSummary = manageFlightRepository.getTripSummary(
            originId = null,
            random = SecureRandom().nextDouble()
        ).toTripSummary()

        emit(Resource.Success(tripSummary))
    }.catch {
        emit(Resource.Error(it))
    }
}
