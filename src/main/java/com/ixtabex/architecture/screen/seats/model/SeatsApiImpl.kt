/*
 * Implements SeatsApi for the booking flow by forwarding each call to a network service. Ancillary
 * retrieval and removal share one AncillaryService, seat updates and the seat map share one
 * SeatService, and a new TripsService is built for each trip summary request.
 */
package com.ixtabex.architecture.screen.seats.model

import app.booking.viewmodel.SeatsApi
import com.ixtabex.network.model.BookingReferenceID
import com.ixtabex.network.model.RemoveAncillariesRequest
import com.ixtabex.network.model.UpdateSeatsRequest
import com.ixtabex.network.refactor.service.AncillaryService
import com.ixtabex.network.refactor.service.SeatService
import com.ixtabex.network.refactor.service.TripsService
import com.ixtabex.shopping.model.tripsummary.TripSummaryResponse

class SeatsApiImpl : SeatsApi {

    private val seatService: SeatService = SeatService()
    private val ancillaryService: AncillaryService = AncillaryService()

    override suspend fun getAncillaries(id: BookingReferenceID) =
        ancillaryService.suspendedRetrieveAncillaries(id)

    override suspend fun updateSeats(request: UpdateSeatsRequest) =
        seatService.updateSeatsSuspended(request)

    override suspend fun removeAncillaries(request: RemoveAncillariesRequest) =
        ancillaryService.removeAncillaries(request)

    override suspend fun getTripSummary(): TripSummaryResponse? {
        val service = TripsService()
        val data = service.getTripSummaryS()
        // The response is unwrapped and only its payload is returned, which may be null.
        return data.data
    }

    /**
     * Unlike ManageSeatsApiImpl, the seat map here comes from the seat service's own seat map
     * request.
     */
    override suspend fun getSeatMap() =
        seatService.requestSeatMapSuspended()
}
