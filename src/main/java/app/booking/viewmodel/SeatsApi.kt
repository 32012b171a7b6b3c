package app.booking.viewmodel

import com.ixtabex.network.model.AncillariesRS
import com.ixtabex.network.model.BookingReferenceID
import com.ixtabex.network.model.RemoveAncillariesRequest
import com.ixtabex.network.model.UpdateSeatsRequest
import com.ixtabex.network.model.bags.Datum
import com.ixtabex.shopping.model.tripsummary.TripSummaryResponse

/**
 * The server calls behind seat selection; the booking and the manage flow each have their own
 * implementation.
 */
interface SeatsApi {
    suspend fun getAncillaries(id: BookingReferenceID): AncillariesRS

    suspend fun updateSeats(request: UpdateSeatsRequest): String

    suspend fun removeAncillaries(request: RemoveAncillariesRequest): String

    suspend fun getTripSummary(): TripSummaryResponse?

    /**
     * The seat maps and other travel essentials of the trip.
     */
    suspend fun getSeatMap(): Datum?
}
