/*
 * Declares what a seat-selection screen works against: it observes journeys, the booking,
 * passengers per segment, seat maps keyed by index and a running seat total through LiveData, and
 * drives choices through setSelectedPassengerIndex, selectSeat and clearSelection. One-off
 * outcomes such as guardian and exit errors, fares, seat positions and messages arrive wrapped in
 * SingleUseValue. Four nested interfaces extend this base contract. BookingViewModel,
 * TripViewModel and AncillariesInteractor add trip summary, reset and ancillary-loading
 * operations. ExtrasInteractor adds navigation events and seat toggling for a whole segment.
 */
package app.booking.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import app.base.BaseInteractor
import com.ixtabex.core.model.TripSummary
import com.ixtabex.core.utils.OneShotFlag
import com.ixtabex.core.utils.SingleUseValue
import com.ixtabex.core.viewmodel.LocalizedMessage
import com.ixtabex.network.model.AirJourney
import com.ixtabex.network.model.Airsegment
import com.ixtabex.network.model.AncillariesRS
import com.ixtabex.network.model.airplane.Seat
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.Passenger

interface SeatsInteractor : BaseInteractor {

    val journeys: LiveData<List<AirJourney>>
    /**
     * Unlike the members around it, this is a plain Int read on demand rather than a stream to
     * observe.
     */
    val selectedIndex: Int

    val bookFlight: LiveData<BookFlight>
    val guardianErrorEvent: LiveData<SingleUseValue<Int>>
    val exitErrorEvent: LiveData<SingleUseValue<Int>>
    val placeTypeFares: LiveData<SingleUseValue<SeatMapDisplay2>>
    val seatsTotalCost: LiveData<Double>
    val passengerInfo: LiveData<Map<Airsegment, List<Passenger>>>

    fun setSelectedPassengerIndex(selectedIndex: Int)
    fun selectSeat(
        index: Int,
        flight: Airsegment,
        seat: Seat
    )

    fun clearSelection()

    val seatMapInfos: LiveData<Map<Int, SeatMapDetails>>
    val seatPositionEvent: LiveData<SingleUseValue<SeatPoint>>

    val booleanEvent: LiveData<SingleUseValue<Boolean>>
    val stateEvent: LiveData<SingleUseValue<LocalizedMessage>>
    val messageEvent: LiveData<SingleUseValue<String>>

    interface BookingViewModel : SeatsInteractor {
        fun getTripSummary(): LiveData<TripSummary>
        fun getShortHaulFlight(): LiveData<SingleUseValue<BookFlight>>
        fun getSeatSelectionRequest(): LiveData<SingleUseValue<SeatPoint>>
        fun resetSeats()
        fun getLongHaulFlight(): LiveData<SingleUseValue<BookFlight>>
        fun getNoBagsFlight(): LiveData<SingleUseValue<BookFlight>>
        fun updateSeatSelection()
    }

    interface TripViewModel : SeatsInteractor {
        val tripSummary: LiveData<TripSummary>
        val tripSummaryResult: LiveData<SingleUseValue<TripSummary>>
        val partialSelection: LiveData<SingleUseValue<SeatPoint>>
        val seatsResetEvent: LiveData<OneShotFlag>
        fun findFirstUnselectedSegment(): Int
        fun updateSeatSelectionState()
    }

    interface AncillariesInteractor : SeatsInteractor {
        /**
         * Idle, Empty and Loaded are the only states, and only Loaded carries data: the response
         * together with a Bundle.
         */
        sealed class AncillaryState {
            object Idle : AncillaryState()

            object Empty : AncillaryState()

            class Loaded(
                val ancillariesRS: AncillariesRS,
                val bundle: Bundle
            ) : AncillaryState()
        }

        /**
         * Both the wrapper and its content are nullable, so observers must handle a missing value
         * at either level.
         */
        fun ancillaryState(): LiveData<SingleUseValue<AncillaryState?>?>

        fun resetAncillaries()

        fun loadAncillaries(segment: Airsegment, forseLoad: Boolean)
    }

    /**
     * The check-in variant: after the seats are checked it tells the screen where to go next, to
     * the travel extras (with their bundle), to the review, or to the failed-clearance screen.
     */
    interface ExtrasInteractor : SeatsInteractor {
        /**
         * Sealed, so a when over the target covers every case with these three branches.
         */
        sealed class SeatsNavigation {
            class Extras(val ancillariesRS: AncillariesRS, val bundle: Bundle) : SeatsNavigation()

            object Review : SeatsNavigation()

            object ClearanceFailed : SeatsNavigation()
        }

        val navigationEvents: LiveData<SingleUseValue<SeatsNavigation>>

        fun setAllSeatsForSegment(airsegment: Airsegment, selected: Boolean)

        fun refreshSeats()

        fun checkSeatMap()
    }
}
