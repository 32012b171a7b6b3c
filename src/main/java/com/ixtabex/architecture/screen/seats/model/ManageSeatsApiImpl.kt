/*
 * Implements SeatsApi for the manage-booking seat flow by delegating to network services: seat
 * updates go to a SeatService, ancillary removal to a shared AncillaryService, the trip summary to
 * a TripsService, and the seat map to the travel-essentials service.
 */
package com.ixtabex.architecture.screen.seats.model

import app.booking.viewmodel.SeatsApi
import com.ixtabex.network.model.AncillariesRS
import com.ixtabex.network.model.BookingReferenceID
import com.ixtabex.network.model.RemoveAncillariesRequest
import com.ixtabex.network.model.UpdateSeatsRequest
import com.ixtabex.network.model.bags.Datum
import com.ixtabex.network.refactor.service.AncillaryService
import com.ixtabex.network.refactor.service.MMBTravelEssentialsService
import com.ixtabex.network.refactor.service.SeatService
import com.ixtabex.network.refactor.service.TripsService
import com.ixtabex.shopping.model.tripsummary.TripSummaryResponse

class ManageSeatsApiImpl : SeatsApi {

    /**
     * This one AncillaryService lasts as long as this object, while the other services are created
     * fresh inside each call.
     */
    private val ancillaryService: AncillaryService = AncillaryService()

    override suspend fun getAncillaries(id: BookingReferenceID): AncillariesRS {
        TODO("not implemented")
    }

    override suspend fun updateSeats(request: UpdateSeatsRequest) =
        SeatService().updateSeatsSuspended(request)

    override suspend fun removeAncillaries(request: RemoveAncillariesRequest) =
        ancillaryService.removeAncillaries(request)

    override suspend fun getTripSummary(): TripSummaryResponse? {
        val service = TripsService()
        val data = service.getTripSummaryS()
        // Only the payload of the response is returned, and it may be null.
        return data.data
    }

    override suspend fun getSeatMap(): Datum? {
        // Here the seat map comes from the travel-essentials service as a Datum, which may be
        // null.
        return MMBTravelEssentialsService().getMMBTravelEssentialsSuspended()
    }
}
