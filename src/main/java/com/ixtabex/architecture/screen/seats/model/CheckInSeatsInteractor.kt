/*
 * Drives the check-in seat step: it turns repository journeys, passengers, seat maps, currency and
 * booking into per-segment seat map details and display data, lets a whole segment be
 * auto-assigned and undone, and decides where navigation goes next. Segment-keyed passengers flow
 * from segmentPassengerInfo through passengerInfoData, which also pushes each update to the
 * helper's seat map, and into a merged BookFlight that refreshSeats can re-emit. checkSeatMap
 * checks that every required passenger has a seat, then either points the screen at the first gap
 * or moves on to ancillaries, whose loading is watched in init. Navigation results leave as
 * single-use events.
 */
package com.ixtabex.architecture.screen.seats.model

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixtabex.architecture.screen.seats.model.BaseSeatsInteractor.SelectionResult
import com.ixtabex.architecture.screen.seats.util.buildPlaceTypeItems
import com.ixtabex.checkin.utils.CheckInStatusChecker
import com.ixtabex.checkin.utils.CheckInUtils
import com.ixtabex.core.utils.SingleUseValue
import com.ixtabex.core.utils.combineTwo
import com.ixtabex.core.utils.filter
import com.ixtabex.core.utils.merge
import com.ixtabex.core.utils.zipFive
import com.ixtabex.core.utils.zipTwo
import com.ixtabex.core.viewmodel.LocalizedMessage
import com.ixtabex.mobile.R
import com.ixtabex.network.model.AdditionalCheckInInfo
import com.ixtabex.network.model.AirJourney
import com.ixtabex.network.model.Airsegment
import com.ixtabex.network.model.AncillariesRS
import com.ixtabex.network.model.FareTypeEnum
import com.ixtabex.network.model.PlaceType
import com.ixtabex.network.model.TypePassenger
import com.ixtabex.network.model.airplane.CabinClass
import com.ixtabex.network.model.airplane.SeatInfo
import com.ixtabex.network.model.airplane.SeatMapDetail
import com.ixtabex.network.model.airplane.SeatMapResponse
import com.ixtabex.network.model.airplane.SeatMapResponseJSON
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.Passenger
import com.ixtabex.search.model.details.Seat
import kotlinx.coroutines.cancel
import com.ixtabex.module.common.Resource
import app.booking.viewmodel.SeatLocation
import app.booking.viewmodel.SeatMapDetails
import app.booking.viewmodel.SeatMapDisplay2
import app.booking.viewmodel.SeatSelectionState
import app.booking.viewmodel.SeatsInteractor.ExtrasInteractor
import app.booking.viewmodel.SeatsInteractor.ExtrasInteractor.SeatsNavigation

class CheckInSeatsInteractor(
    repository: CheckInSeatRepository,
    private val dependencyInjectionHelper: SeatsModelListener
) : BaseSeatsInteractor<CheckInSeatRepository>(repository), ExtrasInteractor {
    /**
     * Each time the segment passengers or the seat map JSON changes, the helper is told to show
     * the seat map with both; the passengers themselves pass through unchanged.
     */
    private val passengerInfoData: LiveData<Map<Airsegment, List<Passenger>>> =
        segmentPassengerInfo.combineTwo(repository.getSeatMapResponseJson()) { passengers: Map<Airsegment, List<Passenger>>, seatMapResponse: SeatMapResponseJSON ->
            dependencyInjectionHelper.showSeatMap(seatMapResponse, passengers)
            passengers
        }
    /**
     * Original seats per segment, saved by setAllSeatsForSegment with selected true so the false
     * call can put them back; an entry exists only between those two calls.
     */
    private val selectedSeats = mutableMapOf<Airsegment, List<Pair<Passenger, Seat?>>>()
    private val navigationEventsMutable = MutableLiveData<SingleUseValue<SeatsNavigation>>()
    override val navigationEvents: LiveData<SingleUseValue<SeatsNavigation>> = navigationEventsMutable
    /**
     * Separate from the base refreshTrigger: a value posted here only makes bookFlight emit again,
     * through FlightPassthrough.
     */
    private val seatsRefreshTrigger = MutableLiveData<SingleUseValue<Any>>()

    /**
     * Only GDS bookings hide the map, and the reason says whether every passenger already holds a
     * prebooked seat. Example: gds true and prebooked false gives SEAT_MAP_HIDDEN_WITHOUT_SEATS;
     * gds false always gives null.
     */
    private fun hiddenMapReason(gds: Boolean, prebooked: Boolean): String? = when {
        gds && prebooked -> SEAT_MAP_HIDDEN_WITH_SEATS
        gds -> SEAT_MAP_HIDDEN_WITHOUT_SEATS
        else -> null
    }

    /**
     * A passenger not found in flight.passengers by equals, or without a seat on this segment,
     * makes the result false; an empty map gives true, since all over no elements holds.
     */
    private fun allPassengersPrebooked(
        map: Map<String, List<Passenger>>,
        flight: BookFlight,
        airsegment: Airsegment
    ): Boolean = map.values
        .flatten()
        .all { passenger ->
            flight.passengers.firstOrNull { checked -> checked == passenger }
                ?.let { passenger.seats[airsegment]?.isPrebooked }
                ?: false
        }

    /**
     * Both returned maps are keyed by a segment's position among the kept segments sorted by rph.
     * Only journeys whose rph is a key of passengers are kept: journeys "1" and "2" with
     * passengers keyed only "1" keep journey 1, and its segments get indices 0, 1 and so on in rph
     * order. placeTypeFares looks these keys up.
     */
    private fun buildSeatMaps(
        airJourneys: List<AirJourney>,
        passengers: Map<String, List<Passenger>>,
        seatMaps: List<SeatMapResponse>,
        currencyCode: String,
        bF: BookFlight
    ): Pair<Map<Int, SeatMapDetails>, Map<Int, SeatMapDisplay2>> {
        val seatsDisplay = mutableMapOf<Int, SeatMapDisplay2>()
        val seats = mutableMapOf<Int, SeatMapDetails>()
        val passengerSet = passengers.keys
        val filtered = airJourneys.filter { passengerSet.contains(it.rph) }
        // Reverse lookup from segment to its journey, so the owning journey's fare type can still
        // be read after the segments are flattened and sorted.
        val flightMap = mutableMapOf<Airsegment, AirJourney>()
        filtered.forEach { journey ->
            journey.airsegments.forEach { flightMap[it] = journey }
        }
        filtered
            .map { it.airsegments }
            .flatten()
            .sortedWith(compareBy { it.rph })
            .forEachIndexed { index: Int, airsegment: Airsegment ->
                flightMap[airsegment]?.let { airJourney ->
                    val isleIndicator = airJourney.fareType == FareTypeEnum.BUSINESS ||
                            airJourney.fareType == FareTypeEnum.BUSINESS_FLEX
                    val longhaul = airsegment.isLonghaul
                    // The returned seat infos are edited in place below. If any cabin class of a
                    // detail has layout "J", the conversion covers the seats of every cabin class
                    // in that detail, not only the J one.
                    val mapDetails = CheckInUtils.getSeatMapDetails(airsegment, seatMaps)
                    // In cabins with a "J" layout, standard and untyped seats are shown as business seats
                    mapDetails.forEach { details: SeatMapDetail ->
                        details
                            .cabinClasses
                            .takeUnless { classes: List<CabinClass> -> classes.none { it.layout == "J" } }
                            ?.flatMap { it.rowInfos }
                            ?.flatMap { it.seatInfos }
                            ?.filter { it.placeType == null || it.placeType == PlaceType.STANDARD || it.placeType == PlaceType.STANDARD_PAID }
                            ?.forEach { seatInfo: SeatInfo -> seatInfo.placeType = PlaceType.BUSINESS }
                    }
                    // flagE is always false from this interactor; the hidden-map reason is worked
                    // out per segment from the booking's GDS flag.
                    seats[index] = SeatMapDetails(
                        mapDetails,
                        longhaul,
                        isleIndicator,
                        hiddenMapReason(bF.isGDS, allPassengersPrebooked(passengers, bF, airsegment)),
                        flagE = false
                    )
                    // Checked over the passengers of all kept journeys, not just this segment, so
                    // one infant anywhere adds infant items to every segment's place types.
                    val infant = passengers.any { it.value.any { it.infant != null } }
                    val placeTypes = mapDetails.let { buildPlaceTypeItems(it, withInfant = infant) }
                    val display = SeatMapDisplay2(
                        placeTypeFloatMap = placeTypes,
                        fareFlag = longhaul,
                        currencyFlag = isleIndicator,
                        currency = currencyCode
                    )
                    seatsDisplay[index] = display
                }
            }
        return seats to seatsDisplay
    }

    /**
     * The helper decides whether clearance is needed. If it is, navigation goes to
     * ClearanceFailed; if not, the selection is cleared before Review is sent.
     */
    private fun proceedWithoutAncillaries() {
        dependencyInjectionHelper.showErrorMessage(object : CheckInStatusChecker.CheckInStatusListener {
            override fun onClearanceRequired() {
                navigationEventsMutable.value = SingleUseValue(SeatsNavigation.ClearanceFailed)
            }

            override fun onClearanceNotRequired() {
                dependencyInjectionHelper.clearSelection()
                navigationEventsMutable.value = SingleUseValue(SeatsNavigation.Review)
            }
        })
    }

    /**
     * Null responses, or ones without priced offers, take the no-extras path. Otherwise
     * isAncillariesValid fills the bundle: true also takes the no-extras path, while false clears
     * the selection, hands the bundle, the key "ancillariesRS" and the response to saveExtra, then
     * navigates to Extras.
     */
    private fun handleAncillaries(it: AncillariesRS?) {
        if (it == null || it.pricedOffers.isNullOrEmpty()) {
            proceedWithoutAncillaries()
        } else {
            val ancillariesBundle = Bundle()
            val validAncillaries = dependencyInjectionHelper.isAncillariesValid(it, ancillariesBundle)
            if (validAncillaries) {
                proceedWithoutAncillaries()
            } else {
                dependencyInjectionHelper.clearSelection()
                dependencyInjectionHelper.saveExtra(ancillariesBundle, "ancillariesRS", it)
                navigationEventsMutable.value = SingleUseValue(SeatsNavigation.Extras(it, ancillariesBundle))
            }
        }
    }

    // Finds the first non-infant passenger without a seat; GDS bookings are not checked
    private fun validateSeats(
        airJourneys: List<AirJourney>,
        passengerInfo: Map<Airsegment, List<Passenger>>,
        isGds: Boolean
    ): SeatLocation {
        // segmentIndex counts segments across all journeys in journey order, and passengerIndex
        // counts only the passengers left after the filter, so each infant shifts the indices of
        // later passengers down by one.
        airJourneys.map { it.airsegments }.flatten().forEachIndexed { segmentIndex, airsegment ->
            passengerInfo[airsegment]
                ?.filterNot { it.type == TypePassenger.INFANT || isGds }
                ?.forEachIndexed { passengerIndex, passenger ->
                    if (passenger.getSeat(airsegment) == null) {
                        // RES-controlled segments get the RES message; any other flight control
                        // system value, null included, gets the DCS message.
                        val message =
                            if (airsegment.flightControlSystem == AdditionalCheckInInfo.FlightControlSystem.RES) {
                                R.string.select_seats_res_error
                            } else {
                                R.string.select_seats_dcs_error
                            }
                        // Returns at the first gap, so later passengers and segments are not
                        // examined.
                        return SeatLocation(
                            segmentIndex,
                            passengerIndex,
                            SeatSelectionState.PAX_MISSED,
                            LocalizedMessage(message)
                        )
                    }
                }
        }
        return SeatLocation(state = SeatSelectionState.ALL_SELECTED)
    }

    override fun validateSelection(
        passenger: Passenger,
        seat: com.ixtabex.network.model.airplane.Seat,
        airsegment: Airsegment?,
    ): SelectionResult {
        // A segment filled by setAllSeatsForSegment holds an AUTO_ASSIGN placeholder, and such a
        // passenger is accepted at once without the base checks.
        return if (passenger.getSeat(airsegment)?.placeType == PlaceType.AUTO_ASSIGN) {
            SelectionResult.SELECTION_SELECTED
        } else {
            super.validateSelection(passenger, seat, airsegment)
        }
    }

    /**
     * Rebuilds both maps from scratch whenever zipFive combines the five repository sources; null
     * results are filtered out before the two views below split the pair.
     */
    private val seatMapsData =
        repository.journeys.zipFive(
            repository.passengers,
            repository.getSeatMapResponses(),
            repository.currencyCode,
            repository.getBookFlightLiveData()
        ) { airJourneys, passengers, seatMaps, currencyCode, bookFlight ->
            buildSeatMaps(airJourneys, passengers, seatMaps, currencyCode, bookFlight)
        }.filter(NotNullSeatMapsPredicate::invoke)

    override val seatMapInfos: LiveData<Map<Int, SeatMapDetails>> =
        seatMapsData.map { it.first }

    // Seat map display data of the currently selected segment
    override val placeTypeFares: LiveData<SingleUseValue<SeatMapDisplay2>> =
        seatMapsData
            .map { it.second }
            .zipTwo(selectedPassengerIndex, SeatMapByIndex)

    /**
     * With selected true, each passenger's current seat on the segment is saved and replaced by a
     * new AUTO_ASSIGN Seat, and refreshTrigger fires once per passenger; an empty list is saved if
     * passengerInfoData has no value yet. Two true calls in a row save the placeholders as the
     * originals, so the next false call restores placeholders.
     */
    override fun setAllSeatsForSegment(airsegment: Airsegment, selected: Boolean) {
        if (selected) {
            val localPassenger = mutableListOf<Pair<Passenger, Seat?>>()
            passengerInfoData.value?.get(airsegment)?.forEach { passenger ->
                localPassenger.add(passenger to passenger.getSeat(airsegment))
                passenger.seats[airsegment] = Seat().apply {
                    placeType = PlaceType.AUTO_ASSIGN
                }
                refreshTrigger.value = Any()
            }
            selectedSeats[airsegment] = localPassenger
        } else {
            selectedSeats[airsegment]?.forEach { (passenger, seat) ->
                passenger.seats[airsegment] = seat
            }
            selectedSeats.remove(airsegment)
            // Fires even when nothing had been saved for the segment.
            refreshTrigger.value = Any()
        }
    }

    override fun refreshSeats() {
        // postValue lets this be called off the main thread; the combiner behind bookFlight sees
        // the value on the main thread.
        seatsRefreshTrigger.postValue(SingleUseValue(Any()))
    }

    /**
     * Merges the current segment seats into a copy of the booking, then emits the latest merged
     * copy again whenever refreshSeats posts. The null filter followed by FlightRequireNonNull
     * turns the nullable result into a non-null stream.
     */
    private val bookFlightLiveData: LiveData<BookFlight> = combineTwo(
        repository.getBookFlightLiveData().combineTwo(segmentPassengerInfo, FlightPassengerSeatMerge),
        seatsRefreshTrigger,
        FlightPassthrough
    ).filter(FlightPresentPredicate::invoke)
        .map(FlightRequireNonNull::invoke)

    override val bookFlight: LiveData<BookFlight> get() {
        return bookFlightLiveData
    }

    override val passengerInfo: LiveData<Map<Airsegment, List<Passenger>>> get() =
        passengerInfoData

    /**
     * Works on current snapshot values, and does nothing until journeys and passenger info are
     * loaded; a missing booking counts as non-GDS. Once every seat is set, ancillaries that are
     * already loaded are handled at once; otherwise a request is made and the init observer
     * continues after it succeeds. Other states do nothing.
     */
    override fun checkSeatMap() {
        val airJourneys = journeys.value
        val passengerInfo = passengerInfoData.value
        val bookFlight = repository.getBookFlightLiveData().value
        if (airJourneys != null && passengerInfo != null) {
            val seatLocation = validateSeats(airJourneys, passengerInfo, bookFlight?.isGDS ?: false)
            when (seatLocation.state) {
                SeatSelectionState.ALL_SELECTED -> {
                    (repository.ancillaries.value as? Resource.Success)?.data?.let { handleAncillaries(it) } ?: repository.requestAncillaries()
                }
                SeatSelectionState.PAX_MISSED -> {
                    // The error message, if any, goes out as a single-use event before the screen
                    // is moved to the passenger who lacks a seat.
                    seatLocation.message?.let { mutableStateEvent.value = SingleUseValue(it) }
                    postSeatPosition(seatLocation)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Every seat of every passenger, across all segments that passenger holds. A passenger listed
     * under several segments is counted once, so its seats are not repeated.
     */
    override val seatsList: LiveData<List<Seat>> =
        segmentPassengerInfo
            .map(AllPassengersSelector)
            .map(DistinctPassengers)
            .map(AllSeatsCollector)

    /**
     * observeForever delivers the current value right away if one is set, so handleAncillaries can
     * run during construction; this block has to stay below navigationEventsMutable and the other
     * fields it uses. The loading flag is true only while the resource is Loading, and each
     * Success clears the selection and notifies the helper before routing.
     */
    init {
        // Tracks the ancillaries request and continues check-in once they are loaded
        repository.ancillaries.observeForever { resource ->
            mutableBooleanEvent.value = SingleUseValue(resource is Resource.Loading)
            when (resource) {
                is Resource.Success -> {
                    val ancillariesRS = resource.data
                    dependencyInjectionHelper.clearSelection()
                    dependencyInjectionHelper.onAncillariesLoaded(ancillariesRS)
                    handleAncillaries(ancillariesRS)
                }
                else -> Unit
            }
        }
    }

    private object SeatMapByIndex : (Map<Int, SeatMapDisplay2>, Int) -> SingleUseValue<SeatMapDisplay2> {
        override fun invoke(seatMaps: Map<Int, SeatMapDisplay2>, index: Int): SingleUseValue<SeatMapDisplay2> {
            // Throws if the index has no entry, for example index 2 when only segments 0 and 1
            // were built.
            return SingleUseValue(seatMaps[index]!!)
        }
    }

    private object FlightRequireNonNull : (BookFlight?) -> BookFlight {
        override fun invoke(bookFlight: BookFlight?): BookFlight {
            // Relies on FlightPresentPredicate having dropped null values earlier in the
            // bookFlightLiveData chain.
            return bookFlight!!
        }
    }

    private object FlightPresentPredicate : (BookFlight?) -> Boolean {
        override fun invoke(bookFlight: BookFlight?): Boolean {
            return bookFlight != null
        }
    }

    private object FlightPassthrough : (BookFlight?, SingleUseValue<Any>?) -> BookFlight? {
        override fun invoke(p1: BookFlight?, p2: SingleUseValue<Any>?): BookFlight? {
            // Ignores the trigger value; its arrival only makes the combiner emit the flight
            // again.
            return p1
        }
    }

    private object AllPassengersSelector : ((Map<Airsegment, List<Passenger>>) -> List<Passenger>) {
        override fun invoke(it: Map<Airsegment, List<Passenger>>): List<Passenger> {
            return it.values.flatten()
        }
    }

    private object DistinctPassengers : ((List<Passenger>) -> List<Passenger>) {
        override fun invoke(source: List<Passenger>): List<Passenger> {
            val result = ArrayList<Passenger>()
            source.forEach {
                // Compares by identity, not equals: a Passenger object listed under several
                // segments is kept once, in first-seen order, while distinct but equal objects all
                // stay.
                if (result.none { person -> person === it }) {
                    result.add(it)
                }
            }
            return result
        }
    }

    private object AllSeatsCollector : ((List<Passenger>) -> List<Seat>) {
        override fun invoke(passengers: List<Passenger>): List<Seat> {
            // Takes the seats for every segment held in the passenger's own seats map, not only
            // the segments in the source map.
            return passengers.flatMap { passenger ->
                passenger.seats?.values ?: emptyList()
            }.toList()
        }
    }

    private object NotNullSeatMapsPredicate : ((Pair<Map<Int, SeatMapDetails>, Map<Int, SeatMapDisplay2>>?) -> Boolean) {
        override fun invoke(it: Pair<Map<Int, SeatMapDetails>, Map<Int, SeatMapDisplay2>>?): Boolean {
            return it != null
        }
    }

    private object FlightPassengerSeatMerge : ((BookFlight, Map<Airsegment, List<Passenger>>) -> BookFlight) {
        override fun invoke(bF: BookFlight, checkInPassengers: Map<Airsegment, List<Passenger>>): BookFlight {
            // Works on a copy made by the BookFlight constructor and matches passengers by rph.
            // Example: segment S1 lists a passenger with rph "1" seated in 12A, so the copy's
            // passenger "1" gets seats[S1] = 12A, even when the listed seat is null; copy
            // passengers with no rph match keep their own seat.
            val flight = BookFlight(bF)
            checkInPassengers.forEach { entry: Map.Entry<Airsegment, List<Passenger>> ->
                flight.passengers.forEach { flightPassenger: Passenger ->
                    entry.value.forEach { localPassenger ->
                        if (flightPassenger.rph == localPassenger.rph) {
                            flightPassenger.seats[entry.key] = localPassenger.seats[entry.key]
                        }
                    }
                }
            }
            return flight
        }
    }

    override fun clear() {
        // Cancels the repository as a coroutine scope when the interactor is cleared.
        repository.cancel()
    }

    override val selectedIndex: Int = 0

    companion object {
        /**
         * These are the reasons hiddenMapReason stores in SeatMapDetails for GDS bookings.
         */
        const val SEAT_MAP_HIDDEN_WITH_SEATS = "map_should_be_hidden_for_gds_with_seats"
        const val SEAT_MAP_HIDDEN_WITHOUT_SEATS = "map_should_be_hidden_for_gds_without_seats"
    }
}
