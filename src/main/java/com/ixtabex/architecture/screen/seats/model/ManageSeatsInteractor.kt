package com.ixtabex.architecture.screen.seats.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixtabex.architecture.screen.seats.util.SeatsLogic
import com.ixtabex.core.model.TripSummary
import com.ixtabex.core.utils.OneShotFlag
import com.ixtabex.core.utils.SingleUseValue
import com.ixtabex.core.utils.combineThree
import com.ixtabex.core.utils.combineTwo
import com.ixtabex.core.utils.filter
import com.ixtabex.core.utils.zipTwo
import com.ixtabex.mobile.R
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.model.AirJourney
import com.ixtabex.network.model.Airsegment
import com.ixtabex.network.model.airplane.SeatMapResponse
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.Passenger
import com.ixtabex.search.model.details.Seat
import kotlinx.coroutines.cancel
import app.booking.viewmodel.SeatMapDetails
import app.booking.viewmodel.SeatMapDisplay2
import app.booking.viewmodel.SeatPoint
import app.booking.viewmodel.SeatSelectionState
import app.booking.viewmodel.SeatsInteractor

/**
 * Serves the seat-selection screen while managing a booking. It derives the seat lists, the flight
 * and the seat maps from the repository's live data, and it turns repository errors and the
 * selection state into the one-shot events it inherits from BaseSeatsInteractor.
 */
class ManageSeatsInteractor(
        repository: MakeSeatsRepository,
): BaseSeatsInteractor<MakeSeatsRepository>(repository),
        SeatsInteractor.TripViewModel {

    // set by the first reset trigger, the next one lets the trip summary through
    private var tripSummaryPending = false
    /**
     * Set to a fresh flag on each UI state emission. It is combined with the repository's trip
     * summary further down, so only one summary per arming is passed on to addPurchaseData.
     */
    private val seatsResetTrigger = MutableLiveData<OneShotFlag>()
    /**
     * Emitted only when a repository error has status code 43.
     */
    private val _seatsResetEvent = MutableLiveData<OneShotFlag>()

    override val tripSummary: LiveData<TripSummary> = repository.getTripSummary()

    /**
     * Stays null until the first SOME_SELECTED result in updateSeatSelectionState. From then on it
     * is non-null, so later SOME_SELECTED results send the seats instead of reporting the point
     * again.
     */
    private val _partialSelection = MutableLiveData<SingleUseValue<SeatPoint>>()

    /**
     * A passenger listed under several segments appears once per segment after the first step, and
     * the set keeps equal passengers once. For example, two segments each listing the same two
     * passengers give a list of four, then a set of two, then the seats of those two passengers.
     */
    override val seatsList: LiveData<List<Seat>> =
            segmentPassengerInfo
                    .map(PassengerListFlattener)
                    .map(PassengerSetConverter)
                    .map(SeatListFlattener)

    /**
     * The book flight only emits after both it and the passenger info have values, because of
     * zipTwo. The trip summary only makes combineTwo emit again; BookFlightPassThrough ignores its
     * value. Null flights are dropped before the non-null mapping runs.
     */
    val flight: LiveData<BookFlight> = filter(
            combineTwo(
                    zipTwo(repository.getBookFlight(), segmentPassengerInfo, BookFlightSeatMerger),
                    tripSummary,
                    BookFlightPassThrough
            ),
            NonNullFlightFilter
    ).map(BookFlightNonNullMapper)
    override val bookFlight: LiveData<BookFlight> get() = flight

    /**
     * A fixed value; it is never updated here.
     */
    override val selectedIndex: Int = 0

    override val seatMapInfos: LiveData<Map<Int, SeatMapDetails>>

    override val placeTypeFares: LiveData<SingleUseValue<SeatMapDisplay2>>

    init {
        // Every UI state emission re-arms the reset trigger and asks the repository to reload both
        // the seat data and the trip summary.
        repository.getUiState().observeForever {
            // reset seats selection and reload the seat maps; the trip summary with the seats sent
            // then passes the armed trigger
            seatsResetTrigger.value = OneShotFlag()
            repository.refreshSeatData()
            repository.refreshTripSummary()
        }
        // Yields null until seat maps, journeys and currency code are all present, and
        // NonNullPairFilter drops those nulls. The passenger info is read as a snapshot when the
        // maps are built, so a change to it alone does not rebuild the maps.
        val seatMapData = filter(combineThree(repository.getSeatMaps(),
            repository.getJourneys(),
            repository.getCurrencyCode()
        ) { t1: List<SeatMapResponse>?, t2: List<AirJourney>?, t3: String? ->
            if (t1 != null && t2 != null && t3 != null) {
                SeatsLogic.buildSeatMaps(t1, t2, t3, segmentPassengerInfo.value, true)
            } else {
                null
            }
        },
        NonNullPairFilter)
        // The first element of the pair holds the per-index details; the second holds the display
        // data used below.
        seatMapInfos = seatMapData.map(SeatMapsSelector)
        // Looks up the display entry for the selected passenger index. That index must be a key of
        // the display map.
        placeTypeFares = zipTwo(
            seatMapData.map(CheckInSeatMapsSelector),
            selectedPassengerIndex,
            SeatMapAtIndex
        )
        // Every error first posts false to the boolean event, and then exactly one of three
        // branches reports it.
        repository.getErrors().observeForever { error: ServiceError? ->
            mutableBooleanEvent.value = SingleUseValue(false)
            if (error != null && error.statusCode == 43) {
                mutableGuardianErrorEvent.value = SingleUseValue(R.string.message_timeout)
                _seatsResetEvent.value = OneShotFlag()
            } else if (error != null && error.statusCode == 1006) {
                // For status code 1006, the repository is given the error title to filter exit
                // seats. The selection status is then recomputed, which needs journeys, passenger
                // info and seat map details to be loaded already.
                mutableExitErrorEvent.value = SingleUseValue(R.string.select_seats_exit_selection_error_msg)
                repository.applyExitSeatFilter(error.title)
                val seatSelection = SeatsLogic.getSeatSelectionStatus(
                    repository.getJourneys().value!!,
                    segmentPassengerInfo.value!!,
                    seatMapInfos.value!!
                )
                postSeatPosition(seatSelection)
            } else {
                // A missing or blank message, or one containing that code, maps to the generic
                // error string. Any other message is shown as it is.
                error?.errorMsg.let {
                    if (it.isNullOrBlank() || it.contains("200078")) {
                        mutableGuardianErrorEvent.value = SingleUseValue(R.string.wl_error)
                    } else {
                        mutableMessageEvent.value = SingleUseValue(it)
                    }
                }
            }
        }

        // Once the trigger is set, the first firing only records tripSummaryPending and yields
        // null. The next firing posts false and passes the summary to addPurchaseData, then clears
        // the flag. The trigger itself stays set, so the firing after that arms again.
        combineTwo(seatsResetTrigger, repository.getTripSummary()) { trigger: OneShotFlag?, summary: TripSummary? ->
            if (trigger != null) {
                if (tripSummaryPending) {
                    tripSummaryPending = false
                    mutableBooleanEvent.value = SingleUseValue(false)
                    return@combineTwo summary
                }
                tripSummaryPending = true
            }
            null
        }.observeForever { summary ->
            if (summary != null) {
                repository.addPurchaseData(summary)
            }
        }
    }

    override val passengerInfo: LiveData<Map<Airsegment, List<Passenger>>>
        get() = segmentPassengerInfo

    override val seatsResetEvent: LiveData<OneShotFlag>
        get() = _seatsResetEvent

    override val partialSelection: LiveData<SingleUseValue<SeatPoint>>
        get() = _partialSelection

    override val tripSummaryResult
        get() = repository.getTripSummaryResultLive()

    /**
     * Cancels the repository as a coroutine scope through kotlinx.coroutines.cancel.
     */
    override fun clear() = repository.cancel()

    /**
     * Segments of all journeys are flattened in order, and the result is the position in that flat
     * list. A segment counts when its entry in seatMapInfos, looked up by numberInParty, has no
     * seat map and some passenger has no seat for it. For journeys [[A, B], [C]] where only C
     * matches, the result is 2. It also returns 0 if nothing matches or data is missing.
     */
    override fun findFirstUnselectedSegment(): Int {
        val passengers = segmentPassengerInfo.value?.values?.flatten()?.sortedWith(Comparator(PassengerIdComparator))
                ?: emptyList()

        return repository.getJourneys().value
                ?.asSequence()
                ?.map { it.airsegments }
                ?.flatten()
                ?.withIndex()
                ?.firstOrNull { (_, v) ->
                    seatMapInfos.value?.get(v.numberInParty)?.let {
                        it.seatMap == null && passengers.any { p -> p.seats[v] == null }
                    } ?: false
                }
                ?.index ?: 0
    }

    /**
     * Returns without any event if the journeys, passenger info or seat map details are not loaded
     * yet.
     */
    override fun updateSeatSelectionState() {
        val airJourneys = repository.getJourneys().value ?: return
        val response = segmentPassengerInfo.value?.let { passengerInfo ->
            seatMapInfos.value?.let { seatMapDetails ->
                SeatsLogic.getSeatSelectionStatus(airJourneys, passengerInfo, seatMapDetails)
            }
        } ?: return

        // Posts true before sending the seats; the error observer later posts false if the send
        // fails.
        if (response.state == SeatSelectionState.ALL_SELECTED) {
            mutableBooleanEvent.value = SingleUseValue(true)
            repository.sendSeats()
        } else if (response.state == SeatSelectionState.PAX_MISSED) {
            if (response.message != null) {
                mutableStateEvent.value = SingleUseValue(response.message)
            } else {
                mutableGuardianErrorEvent.value = SingleUseValue(R.string.select_seats_pax_seats_selection_error)
            }
            // Passes the status to the inherited postSeatPosition, which receives the selection
            // result.
            postSeatPosition(response)
        } else if (response.state == SeatSelectionState.NONE_SELECTED) {
            mutableGuardianErrorEvent.value = SingleUseValue(R.string.select_seats_pax_seats_selection_error_none)
            postSeatPosition(response)
        } else if (response.state == SeatSelectionState.SOME_SELECTED) {
            // the first partial selection is reported, a repeated one proceeds
            if (_partialSelection.value == null) {
                _partialSelection.value = SingleUseValue(SeatPoint(response.row, response.column))
            } else {
                mutableBooleanEvent.value = SingleUseValue(true)
                repository.sendSeats()
            }
        }
    }

    private object PassengerListFlattener: (Map<Airsegment,
            List<Passenger>>) -> List<Passenger>{
        override fun invoke(passengerMap: Map<Airsegment,
                List<Passenger>>): List<Passenger> =  passengerMap.values.flatten()
    }

    private object PassengerSetConverter: (List<Passenger>)
    -> Set<Passenger>{
        override fun invoke(passengerList: List<Passenger>): Set<Passenger> =  passengerList.toSet()
    }

    private object SeatListFlattener: (Set<Passenger>) -> List<Seat>{
        /**
         * A passenger whose seats map is null contributes no seats.
         */
        override fun invoke(passengerSet: Set<Passenger>): List<Seat> = passengerSet.flatMap {
            it.seats?.values ?: emptyList()
        }
    }

    /**
     * Only runs after NonNullFlightFilter, so the value is never null here.
     */
    private object BookFlightNonNullMapper: (BookFlight?) -> BookFlight{
        override fun invoke(flight: BookFlight?): BookFlight = flight!!

    }

    // copies the selected seats of each segment onto the matching passengers of the flight
    private object BookFlightSeatMerger: (BookFlight, Map<Airsegment, List<Passenger>>) -> BookFlight{
        /**
         * Builds a new BookFlight from the given one and writes into its passengers. For each
         * segment, every passenger with a matching rph gets that segment's seat overwritten with
         * whatever the segment list holds, including an absent seat.
         */
        override fun invoke(flight: BookFlight, seats: Map<Airsegment, List<Passenger>>): BookFlight = BookFlight(flight).also {
            for ((k, v) in seats) {
                for (p in it.passengers) {
                    for (pp in v) {
                        if (p.rph == pp.rph) {
                            p.seats[k] = pp.seats[k]
                        }
                    }
                }
            }
        }
    }

    private object BookFlightPassThrough: (BookFlight?, TripSummary?) -> BookFlight?{
        override fun invoke(flight: BookFlight?, tripSummary: TripSummary?): BookFlight? = flight
    }

    private object NonNullFlightFilter: (BookFlight?) -> Boolean{
        override fun invoke(flight: BookFlight?): Boolean = flight!=null
    }

    /**
     * Runs after NonNullPairFilter has removed null pairs.
     */
    private object SeatMapsSelector: (Pair<Map<Int, SeatMapDetails>, Map<Int, SeatMapDisplay2>>?) -> Map<Int, SeatMapDetails>{
        override fun invoke(x: Pair<Map<Int, SeatMapDetails>, Map<Int, SeatMapDisplay2>>?): Map<Int, SeatMapDetails> = x!!.first
    }

    private object CheckInSeatMapsSelector:(Pair<Map<Int, SeatMapDetails>, Map<Int, SeatMapDisplay2>>?) -> Map<Int, SeatMapDisplay2> {
        override fun invoke(x: Pair<Map<Int, SeatMapDetails>, Map<Int, SeatMapDisplay2>>?): Map<Int, SeatMapDisplay2> = x!!.second
    }

    private object SeatMapAtIndex:(Map<Int, SeatMapDisplay2>, Int) -> SingleUseValue<SeatMapDisplay2>{
        override fun invoke(seatMaps: Map<Int, SeatMapDisplay2>, index: Int) = SingleUseValue(seatMaps[index]!!)
    }

    private object PassengerIdComparator: (Passenger, Passenger) -> Int{
        /**
         * Orders passengers by ascending passengerId.
         */
        override fun invoke(a: Passenger, b: Passenger): Int = a.passengerId - b.passengerId
    }

    private object NonNullPairFilter: (Pair<Map<Int, SeatMapDetails>, Map<Int, SeatMapDisplay2>>?) -> Boolean{
        override fun invoke(x: Pair<Map<Int, SeatMapDetails>, Map<Int, SeatMapDisplay2>>?): Boolean  = x != null
    }
}
