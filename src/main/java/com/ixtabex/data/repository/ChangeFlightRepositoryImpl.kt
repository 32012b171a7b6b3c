package com.ixtabex.data.repository

import com.ixtabex.data.remote.api.ManageApiService
import com.ixtabex.module.myTripDetails.domain.repository.ChangeFlightRepository
import com.ixtabex.module.myTripDetails.model.FixedFlightsManagedRequest
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.model.trips.RetrievePNRRequest
import javax.inject.Inject

/**
 * Implementation of [ChangeFlightRepository].
 *
 * Orchestrates three sequential API calls:
 *
 *  1. PNR lookup — its result is not used.
 *  2. Booker Bar call — takes the first bookerBarResponse entry, or throws
 *     [BookerBarException] with the first message when there is none.
 *  3. Fixed flights call — built from the Booker Bar entry; returns its data
 *     together with the Booker Bar entry.
 */
class ChangeFlightRepositoryImpl @Inject constructor(
    private val manageApiService: ManageApiService,
) : ChangeFlightRepository {

    /**
     * The calls run strictly in sequence. An exception from any step stops the later steps.
     */
    override suspend fun executeChangeFlight(
        referenceNumber: String?,
        sourceAirport: String?,
        destinationAirport: String?,
        email: String?,
        isUpgradeCabinFlow: Boolean
    ): ChangeFlightResponses {
        // Step 1 — PNR lookup, no data captured.
        manageApiService.getPNR(
            RetrievePNRRequest(
                referenceNumber,
                sourceAirport,
                destinationAirport,
                email,
                isUpgradeCabinFlow
            )
        )

        // Step 2 — Booker Bar: its first entry feeds the fixed-flights call
        // and is returned to the caller.
        val bookerBarApiResponse = manageApiService.getBookerBar()
        // An empty bookerBarResponse ends the flow before the fixed-flights call. If messages is
        // also empty, errorMsg is null.
        val proposedFlightsRequestModel = bookerBarApiResponse.bookerBarResponse.firstOrNull()
            ?: throw BookerBarException(ServiceError().apply {
                errorMsg = bookerBarApiResponse.messages.firstOrNull()?.msg
            })

        // Step 3 — Fixed flights.
        val request: FixedFlightsManagedRequest = proposedFlightsRequestModel.toFixedFlightsManagedRequest()
        // Arguments are positional and must match getFixedFlights' parameter order. Note that
        // numInfants comes before numChildren.
        val fixedFlightsModel = manageApiService.getFixedFlights(
            request.fare,
            request.departureDate,
            request.returnDate,
            request.origin,
            request.destination,
            request.numAdults,
            request.numYouths,
            request.numInfants,
            request.numChildren,
            request.flowType
        )

        // The Booker Bar entry is returned too, so the caller gets the request values that
        // produced these fixed flights.
        return ChangeFlightResponses(
            proposedFlightsRequestModel,
            fixedFlightsModel.data,
        )
    }
}
