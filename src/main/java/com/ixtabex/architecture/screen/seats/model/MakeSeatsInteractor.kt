/*
 * Drives a seat-selection booking screen by turning repository streams into LiveData that the UI
 * observes, and by reacting to repository results and errors. The init block builds the booking
 * with the chosen seats, the flat seat list and the seat map tables. It also registers observers
 * that route a booked flight by bags and haul, start the bag step when the UI state is consumed,
 * and handle failures. updateSeatSelection reads the current journeys, passengers and seat maps,
 * then sends the seats, reports a missing passenger or asks the UI to focus a seat. The error
 * observer reads the boolean event, set to true before each send, to tell a failed send from other
 * failures.
 */
package com.ixtabex.architecture.screen.seats.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixtabex.architecture.screen.seats.util.SeatsLogic
import com.ixtabex.core.model.TripSummary
import com.ixtabex.core.utils.SingleUseValue
import com.ixtabex.core.utils.combineThree
import com.ixtabex.core.utils.combineTwo
import com.ixtabex.core.utils.filter
import com.ixtabex.core.utils.zipTwo
import com.ixtabex.mobile.R
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.model.AirJourney
import com.ixtabex.network.model.Airsegment
import com.ixtabex.search.model.BagItem
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.Passenger
import com.ixtabex.search.model.details.Seat
import app.booking.viewmodel.SeatMapDetails
import app.booking.viewmodel.SeatMapDisplay2
import app.booking.viewmodel.SeatPoint
import app.booking.viewmodel.SeatSelectionState
import app.booking.viewmodel.SeatsInteractor
import kotlinx.coroutines.cancel

class MakeSeatsInteractor(repository: MakeSeatsRepository) :
    BaseSeatsInteractor<MakeSeatsRepository>(repository),
    SeatsInteractor.BookingViewModel {

    /**
     * Only the bookFlightResult observer writes these three flight streams, and each unconsumed
     * result goes to exactly one of them.
     */
    private val shortHaulFlight = MutableLiveData<SingleUseValue<BookFlight>>()
    private val noBagsFlight = MutableLiveData<SingleUseValue<BookFlight>>()
    private val longHaulFlight = MutableLiveData<SingleUseValue<BookFlight>>()
    /**
     * Only updateSeatSelection sets this, and this class never clears it, so a value here also
     * marks that the UI has already been asked once to focus a seat.
     */
    private val seatSelection = MutableLiveData<SingleUseValue<SeatPoint>>()
    /**
     * Taken once at construction; resetSeats refreshes it through the repository and keeps this
     * reference.
     */
    private val tripSummary: LiveData<TripSummary> = repository.getTripSummary()
    override val bookFlight: LiveData<BookFlight>
    private val seats: LiveData<List<Seat>>
    private val seatMaps: LiveData<Map<Int, SeatMapDetails>>
    private val seatMapForSegment: LiveData<SingleUseValue<SeatMapDisplay2>>

    override val seatsList: LiveData<List<Seat>> get() {
        return seats
    }

    /**
     * Does nothing while journeys, passenger info or seat maps have no value yet.
     */
    override fun updateSeatSelection() {
        val journeys = repository.journeys.value ?: return
        val passengers = segmentPassengerInfo.value ?: return
        val seatMaps = seatMaps.value ?: return
        val seatsSelectionStatus = SeatsLogic.getSeatSelectionStatus(
            journeys, passengers, seatMaps
        )
        // Both ends of the range send: every seat chosen, or none chosen at all, and the true
        // event marks the send as in progress for the error observer.
        if (seatsSelectionStatus.state === SeatSelectionState.ALL_SELECTED || seatsSelectionStatus.state === SeatSelectionState.NONE_SELECTED) {
            mutableBooleanEvent.value = SingleUseValue(true)
            repository.sendSeats()
        } else if (seatsSelectionStatus.state === SeatSelectionState.PAX_MISSED) {
            // The status must carry a message in this state, since a null message throws here.
            mutableStateEvent.value = SingleUseValue(seatsSelectionStatus.message!!)
            postSeatPosition(seatsSelectionStatus)
        } else if (seatsSelectionStatus.state === SeatSelectionState.SOME_SELECTED) {
            // The first partial selection only points the UI at a seat; a later call with a
            // partial selection sends whatever is chosen.
            if (seatSelection.value == null) {
                seatSelection.value =
                    SingleUseValue(SeatPoint(seatsSelectionStatus.row, seatsSelectionStatus.column))
            } else {
                mutableBooleanEvent.value = SingleUseValue(true)
                repository.sendSeats()
            }
        }
    }

    override fun getSeatSelectionRequest(): LiveData<SingleUseValue<SeatPoint>> {
        return seatSelection
    }

    override fun getShortHaulFlight(): LiveData<SingleUseValue<BookFlight>> {
        return shortHaulFlight
    }

    override fun getNoBagsFlight(): LiveData<SingleUseValue<BookFlight>> {
        return noBagsFlight
    }

    override fun getLongHaulFlight(): LiveData<SingleUseValue<BookFlight>> {
        return longHaulFlight
    }

    override val placeTypeFares: LiveData<SingleUseValue<SeatMapDisplay2>> get() {
        return seatMapForSegment
    }

    override val passengerInfo: LiveData<Map<Airsegment, List<Passenger>>> get() {
        return segmentPassengerInfo
    }

    override val seatMapInfos: LiveData<Map<Int, SeatMapDetails>> get() {
        return seatMaps
    }

    override fun resetSeats() {
        repository.refreshTripSummary()
    }

    override fun getTripSummary(): LiveData<TripSummary> {
        return tripSummary
    }

    /**
     * True when every holder's list is empty, including when there are no holders; holders with
     * lists [] and [bag] give false.
     */
    private fun hasNoBags(flight: BookFlight): Boolean {
        for (holder in flight.bagItemHolders) {
            val list: List<BagItem> = holder.bagItemList
            if (list.isNotEmpty()) return false
        }
        return true
    }

    /**
     * Fixed at zero here.
     */
    override val selectedIndex: Int get() {
        return 0
    }

    /**
     * Cancels the repository through the kotlinx coroutines cancel extension, which stops the
     * coroutines running in its scope.
     */
    override fun clear() {
        repository.cancel()
    }

    init {
        // Copy each segment's chosen seat onto the matching passengers of a copy of the booking
        val passengersFlow =
            zipTwo(repository.getBookFlight(), segmentPassengerInfo) { data, checkInPassengers ->
                val flight = BookFlight(data)
                for ((key, value) in checkInPassengers) {
                    val paxSeatMap = key
                    for (bookFlightPax in flight.passengers) {
                        for (checkPax in value) {
                            // Passengers are matched by rph, and a match with no seat on that
                            // segment writes null for that segment.
                            if (bookFlightPax.rph == checkPax.rph) {
                                bookFlightPax.seats[paxSeatMap] = checkPax.seats[paxSeatMap]
                            }
                        }
                    }
                }
                flight
            }
        // The trip summary value plays no part in the result, only the flight is kept.
        val summary = combineTwo(passengersFlow, tripSummary) { flight, _ ->
            flight
        }
        // The filter drops null results first, so the !! cannot fail.
        bookFlight = filter(summary) { it != null }.map { it!! }
        val flatMap = segmentPassengerInfo
            .map {
                it.values.flatten()
            }

        // toSet keeps one of each set of equal passengers listed under several segments, so their
        // seats count once: a passenger on two segments holding 12A and 14C yields [12A, 14C], not
        // four seats.
        seats = flatMap
            .map {
                it.toSet()
            }
            .map { seats ->
                seats.map {
                    it.seats?.values ?: listOf()
                }.flatten()
            }
        // The value is consumed here, so one emission starts the bag preparation only once; the
        // false event turns off the progress shown for the send.
        repository.getUiState().observeForever {
            if (it != null && it.consume()) {
                mutableBooleanEvent.value = SingleUseValue(false)
                repository.prepareBookFlightForBags()
            }
        }

        repository.bookFlightResult.observeForever { it: SingleUseValue<BookFlight>? ->
            if (it != null && !it.isConsumed) {
                val peekValue: BookFlight = it.peekValue()
                val bookFlightSingleUseValue: SingleUseValue<BookFlight> =
                    SingleUseValue(peekValue)
                // Bags count only if travelEssentials reports them and at least one holder has a
                // non-empty list; otherwise the flight goes to noBagsFlight whatever its haul.
                if (peekValue.travelEssentials.hasBags() && !hasNoBags(peekValue)) {
                    if (!peekValue.isLonghaul) {
                        shortHaulFlight.postValue(bookFlightSingleUseValue)
                    } else {
                        longHaulFlight.postValue(bookFlightSingleUseValue)
                    }
                } else {
                    noBagsFlight.postValue(bookFlightSingleUseValue)
                }
            }
        }
        val seatMapDetailsStage = combineThree(repository.getSeatMaps(),
            repository.getJourneys(),
            repository.getCurrencyCode()) { seatMaps, journeys, currencyCode ->
            if (seatMaps != null && journeys != null && currencyCode != null) {
                SeatsLogic.buildSeatMaps(
                    seatMaps, journeys, currencyCode, null, false
                )
            } else null
        }
        val seatMapDetails = filter(seatMapDetailsStage) {
            it != null
        }
        // buildSeatMaps returns a pair: the first part feeds seatMaps and updateSeatSelection, and
        // the second is a table read by passenger position.
        val seatMapDetailsList = seatMapDetails.map {
            it!!.first
        }
        this.seatMaps = seatMapDetailsList
        val defaultSeatDetails = seatMapDetails.map {
            it!!.second
        }
        // getValue throws if the selected passenger index is not a key of the table.
        val seatMapJoin = zipTwo(
            defaultSeatDetails, selectedPassengerIndex
        ) { table, position ->
            SingleUseValue(
                table.getValue(position)
            )
        }
        seatMapForSegment = seatMapJoin
        repository.errors.observeForever { e: ServiceError? ->
            // Only a failed send still has its progress on. A failed reload shows its message but
            // reloads nothing, so a lasting failure cannot start an endless reload loop.
            val sending = mutableBooleanEvent.value?.peekValue() == true
            mutableBooleanEvent.value = SingleUseValue(false)
            // On status 1006 the exit-row error is shown, the repository filters exit seats by the
            // error title, and the status is worked out again to move the focus; journeys,
            // passenger info and seat maps must all have values here or the !! throws.
            if (e != null && e.statusCode == 1006) {
                mutableExitErrorEvent.value =
                    SingleUseValue(R.string.select_seats_exit_selection_error_msg)
                repository.applyExitSeatFilter(e.title)
                val journeys: List<AirJourney> = repository.getJourneys().value!!
                val abstractPassengerInfo: Map<Airsegment, List<Passenger>> = segmentPassengerInfo.value!!
                val maps = seatMaps.value!!
                val pair = SeatsLogic.getSeatSelectionStatus(journeys, abstractPassengerInfo, maps)
                postSeatPosition(pair)
            } else {
                val errorMsg: String? = e?.getErrorMsg()
                if (!errorMsg.isNullOrBlank()) {
                    mutableMessageEvent.value = SingleUseValue(errorMsg)
                } else {
                    mutableGuardianErrorEvent.value = SingleUseValue(R.string.wl_error)
                }
                // Other errors of a send reload seat data, after showing the server message or a
                // generic error when that message is blank.
                if (sending) repository.refreshSeatData()
            }
            // The trip summary is refreshed after every failed send, whichever branch ran.
            if (sending) repository.refreshTripSummary()
        }
    }
}
