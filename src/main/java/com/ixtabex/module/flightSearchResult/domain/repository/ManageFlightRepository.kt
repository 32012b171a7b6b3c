/*
 * Turns a FlexBody search into query parameters for ManageFlightSearchService and unwraps the
 * service's replies. Both searches follow one recipe. A present return date turns origin and
 * destination into two-leg lists, the fare picks the class code, and the correlation id is read
 * from CrossServicesAuthStorage on each call. Only the flex search reformats dates with
 * DateUtils.convertIsoDateToSlash. Each method turns a null reply into an IllegalStateException
 * rather than returning null.
 */
package com.ixtabex.module.flightSearchResult.domain.repository

import com.ixtabex.core.utils.DateUtils
import com.ixtabex.data.remote.api.ManageFlightSearchService
import com.ixtabex.network.model.PassengerInfoResponse
import com.ixtabex.network.utils.CrossServicesAuthStorage
import com.ixtabex.shopping.model.fixed.Data
import com.ixtabex.shopping.model.flex.FlexBody
import com.ixtabex.shopping.model.flex.FlexData
import com.ixtabex.shopping.model.selected.SetSelectedRequest
import com.ixtabex.shopping.model.tripsummary.TripSummaryResponse
import javax.inject.Inject

class ManageFlightRepository @Inject constructor(
    private val manageFlightSearchService: ManageFlightSearchService
) {

    suspend fun getManagedFixedFlight(body: FlexBody): Data {
        var origin = body.origin
        var destination = body.destination
        var returnDate: String? = null

        // A return trip sends both legs as comma-separated codes
        if (body.returnDate != null) {
            // With origin AAA and destination BBB this gives origin AAA,BBB and destination
            // BBB,AAA; one-way searches keep the single codes and a null return date.
            origin = "${body.origin},${body.destination}"
            destination = "${body.destination},${body.origin}"
            returnDate = body.returnDate
        }

        // Matching ignores case, so business or BUSINESS also give bus; any other fare, including
        // null, gives low.
        val classType = if ("Business".equals(body.fare, true)) "bus" else "low"

        val response = manageFlightSearchService.getManagedFixedFlight(
            CrossServicesAuthStorage.correlationId,
            classType,
            body.departureDate,
            returnDate,
            origin,
            destination,
            body.numAdults,
            body.numYouths,
            body.numInfants,
            body.numChildren,
            body.flowType
        )
        return checkNotNull(response).data
    }

    suspend fun getManagedFlexSearch(body: FlexBody): FlexData {
        var origin = body.origin
        var destination = body.destination
        val departureDate = DateUtils.convertIsoDateToSlash(body.departureDate)
        var returnDate: String? = null

        // A return trip sends both legs as comma-separated codes
        val bodyReturnDate = body.returnDate
        if (bodyReturnDate != null) {
            origin = "${body.origin},${body.destination}"
            destination = "${body.destination},${body.origin}"
            returnDate = DateUtils.convertIsoDateToSlash(bodyReturnDate)
        }

        val classType = if ("Business".equals(body.fare, true)) "bus" else "low"

        val response = manageFlightSearchService.getManagedFlexFlight(
            CrossServicesAuthStorage.correlationId,
            classType,
            departureDate,
            returnDate,
            origin,
            destination,
            body.numAdults,
            body.numYouths,
            body.numInfants,
            body.numChildren,
            body.flowType
        )
        return checkNotNull(response).data
    }

    suspend fun getPassengerInfo(): PassengerInfoResponse {
        // Unlike the other calls, the whole response is returned rather than its data field.
        return checkNotNull(manageFlightSearchService.getPassengerInfo())
    }

    suspend fun getTripSummary(originId: String?, random: Double?): TripSummaryResponse {
        return checkNotNull(manageFlightSearchService.getTripSummary(originId = originId, random = random)).data
    }

    suspend fun selectTrips(request: SetSelectedRequest) {
        val response = manageFlightSearchService.selectTrips(fareIds = request)
        // A null response or a non-2xx status both fail here; the message then shows the HTTP
        // code, or null when there was no response.
        check(response?.isSuccessful == true) { "selectTrips failed: ${response?.code()}" }
    }
}
