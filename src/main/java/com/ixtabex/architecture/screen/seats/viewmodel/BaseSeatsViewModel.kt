/*
 * Builds the seat-selection screen state as LiveData derived from the SeatsInteractor's journeys,
 * passenger map, seat maps and costs, combined with two local values: the selected flight index
 * and the selected passenger index. Flight indexes address all air segments of all journeys
 * flattened in order, so with journeys of two and one segments, index 2 is the segment of the
 * second journey. User actions change those indexes or forward to the interactor, and the derived
 * streams recompute. Property initializers and init blocks run in declaration order, and the last
 * init seeds both indexes with 0 once every derived stream exists.
 */
package com.ixtabex.architecture.screen.seats.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import com.ixtabex.architecture.common.viewmodel.IxtabexViewModel
import com.ixtabex.architecture.screen.seats.util.getSeatIcon
import com.ixtabex.core.network.base.InternetActionManager
import com.ixtabex.core.utils.SingleUseValue
import com.ixtabex.core.utils.combineFour
import com.ixtabex.core.utils.combineTwo
import com.ixtabex.core.utils.zipTwo
import com.ixtabex.core.utils.analytics.AnalyticsEvents
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.utils.analytics.BaseAnalyticsEventSubclass
import com.ixtabex.core.utils.analytics.ManageJourneyEvent
import com.ixtabex.core.viewmodel.JourneyTitleItem
import com.ixtabex.core.viewmodel.LocalizedMessage
import com.ixtabex.mobile.R
import com.ixtabex.network.model.AirJourney
import com.ixtabex.network.model.Airsegment
import com.ixtabex.network.model.PlaceType
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.Passenger
import com.ixtabex.search.model.flex.SeatState
import com.ixtabex.search.utils.SeatNames
import app.format.PriceFormatter
import app.booking.viewmodel.BookingViewModel
import app.booking.viewmodel.PassengerInfo
import app.booking.viewmodel.SeatMapDetails
import app.booking.viewmodel.SeatMapDisplay2
import app.booking.viewmodel.SeatPoint
import app.booking.viewmodel.SeatsInteractor
import app.booking.viewmodel.PassengerInfoList
import java.util.Locale

abstract class BaseSeatsViewModel(
    private val interactor: SeatsInteractor,
    protected val numberUtils: PriceFormatter
) : IxtabexViewModel(), BookingViewModel {
    /**
     * Position in the flattened segment list; the same object is exposed as progress and
     * mutableSelectedFlightIndex.
     */
    private val selectedFlightIndex: MutableLiveData<Int> = MutableLiveData()
    /**
     * Position in the passenger list of the selected segment, reset to 0 when the flight changes
     * through selectPassenger.
     */
    private val selectedPassengerIndex: MutableLiveData<Int> = MutableLiveData()
    private val alerts: LiveData<SingleUseValue<LocalizedMessage>> = interactor.stateEvent

    /**
     * Recomputed from progress and the journeys, picking the segment at that flattened position.
     */
    protected val selectedAirSegment: LiveData<Airsegment> =
        zipTwo(progress, interactor.journeys) { position: Int, flightInfo: List<AirJourney> ->
            flightInfo.map { it.airsegments }.flatten()[position]
        }

    /**
     * Backing value for isLoading, written as a side effect of isSubmitEnabled.
     */
    private val loading: MutableLiveData<Boolean> = MutableLiveData()

    // A price is only shown for long-haul journeys
    override val priceChange: LiveData<Pair<Boolean, Double>> =
        interactor.seatsTotalCost.map { price: Double ->
            if (price <= 0.0) {
                // Zero or negative totals hide the price, e.g. 0.0 gives (false, 0.0).
                false to 0.0
            } else if (interactor.journeys.value?.firstOrNull()?.isLonghaul == true) {
                // Only the first journey's isLonghaul is checked, read from its current value, so
                // 45.5 on a long-haul first journey gives (true, 45.5).
                true to price
            } else {
                false to 0.0
            }
        }

    override val seatEvents: LiveData<SingleUseValue<SeatMapDisplay2>> =
        interactor.placeTypeFares.map { source: SingleUseValue<SeatMapDisplay2> ->
            val display = source.peekValue()
            // Rewrites the currency in place through peekValue, which leaves the event unconsumed,
            // then passes the same wrapper on.
            display.currency = numberUtils.convertCurrency(display.currency)
            source
        }

    final override val segments: LiveData<List<SeatMapDetails>> =
        interactor.seatMapInfos.map { details: Map<Int, SeatMapDetails> ->
            val dest = ArrayList<SeatMapDetails>()
            // Keys are flight positions, collected in order
            for (i in 0..details.size) {
                // The range 0..details.size is inclusive, so keys {0, 1} are checked as 0, 1 and
                // 2; absent keys are skipped and the list stays in flight order.
                details[i]?.let { dest.add(it) }
            }
            // postValue delivers later on the main thread, so the flight index updates after this
            // list is emitted.
            mutableSelectedFlightIndex.postValue(interactor.selectedIndex)
            dest
        }

    final override val selectionFlags: LiveData<Map<Int, Boolean>> =
        zipTwo(selectedAirSegment, interactor.journeys) { segment: Airsegment, flightInfo: List<AirJourney> ->
            val flightsAvailability: MutableMap<Int, Boolean> = LinkedHashMap()
            // Marks each flattened position by Airsegment equality, e.g. three segments with the
            // second selected give {0=false, 1=true, 2=false}.
            flightInfo.map { it.airsegments }.flatten().forEachIndexed { index, airsegment ->
                flightsAvailability[index] = airsegment == segment
            }
            flightsAvailability
        }

    final override val passengers: LiveData<PassengerInfoList> =
        combineTwo(
            combineFour(
                interactor.passengerInfo, interactor.journeys, interactor.bookFlight, progress
            ) { passengerInfo: Map<Airsegment, List<Passenger>>?, flights: List<AirJourney>?,
                bookFlight: BookFlight?, position: Int? ->
                if (passengerInfo != null && flights != null && position != null) {
                    // Seat-map details for the same position, read from the current segments
                    // value; only flagB is used, and false stands in while nothing is loaded.
                    val details = segments.value?.getOrNull(position)
                    val airsegment = flights.map { it.airsegments }.flatten()[position]
                    // Null when the segment has no passenger entry; the outer combine then yields
                    // an empty list.
                    passengerInfo[airsegment]?.map { passenger ->
                        val seat = passenger.seats[airsegment]
                        // Capitalise each word of the passenger's name
                        val name = "${passenger.firstName} ${passenger.familyName ?: ""}"
                            .split(" ")
                            .map { part ->
                                part.lowercase(Locale.ENGLISH).replaceFirstChar {
                                    // Each word is lowercased and its first letter titlecased, so
                                    // "JOHN smith" becomes "John Smith".
                                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                                }
                            }
                            .joinToString(" ")
                        val infantName = if (passenger.infant == null) {
                            null
                        } else {
                            "${passenger.infant?.firstName} ${passenger.infant?.familyName ?: ""}"
                        }
                        // Branches: a chosen seat shows its name and price, AUTO_ASSIGN shows "At
                        // Check in", and no seat shows "Select a seat".
                        val seatInfo = if (seat != null && seat.placeType != PlaceType.AUTO_ASSIGN) {
                            val seatName = SeatNames.getSeatName(seat.placeType, details?.flagB ?: false)
                            // "Incl" only when the cost is exactly 0 and the first amenity's fee
                            // is not marked as discounted; otherwise the currency symbol precedes
                            // the formatted price.
                            val price = if (seat.cost.cost == 0.0f &&
                                seat.amenities?.firstOrNull()?.fee?.hasDiscounts != true
                            ) {
                                "Incl"
                            } else {
                                numberUtils.convertCurrency(seat.cost.currency) +
                                    numberUtils.formatPrice(seat.cost.cost)
                            }
                            "$seatName / $price"
                        } else if (seat?.placeType == PlaceType.AUTO_ASSIGN) {
                            "At Check in"
                        } else {
                            "Select a seat"
                        }
                        val icon = if (seat != null && seat.placeType != PlaceType.AUTO_ASSIGN) {
                            getSeatIcon(false, seat.placeType)
                        } else {
                            // Default icon for auto-assigned or unchosen seats.
                            R.drawable.ic_rebranding_seat_selection
                        }
                        // GDS bookings show the raw seat number or "At Check in" and always the
                        // default icon, ignoring seatInfo and icon.
                        if (bookFlight != null && bookFlight.isGDS) {
                            PassengerInfo(
                                name,
                                LocalizedMessage(R.string.with_infant, infantName.toString()),
                                passenger.infant != null,
                                seat?.seatNumber ?: "At Check in",
                                seat?.seatNumber,
                                R.drawable.ic_rebranding_seat_selection,
                                rph = passenger.passengerId.toString()
                            )
                        } else {
                            PassengerInfo(
                                name,
                                LocalizedMessage(R.string.with_infant, infantName.toString()),
                                passenger.infant != null,
                                seatInfo,
                                seat?.seatNumber,
                                icon,
                                rph = passenger.passengerId.toString()
                            )
                        }
                    }
                } else {
                    // Any missing input gives no rows; the outer combine then marks nothing
                    // selected and falls back to index 0.
                    emptyList()
                }
            }, selectedPassengerIndex
        ) { items: List<PassengerInfo>?, selectedIndex: Int? ->
            PassengerInfoList(
                items?.mapIndexed { index, item ->
                    PassengerInfo(
                        item.passengerName,
                        item.infantInfo,
                        item.infantInfoVisibility,
                        item.seatInfo,
                        item.seatNumber,
                        item.iconRes,
                        selectedIndex == index,
                        item.rph
                    )
                } ?: emptyList(),
                selectedIndex ?: 0
            )
        }

    /**
     * One title per flattened segment, flagged true only if every passenger on it has a seat; a
     * segment with no passenger list gives false, while an empty list gives true.
     */
    final override val summaries: LiveData<List<JourneyTitleItem>> =
        zipTwo(
            interactor.journeys, interactor.passengerInfo
        ) { flights: List<AirJourney>, passengers: Map<Airsegment, List<Passenger>> ->
            flights.flatMap { it.airsegments } to passengers
        }.map { flightToPassengers: Pair<List<Airsegment>, Map<Airsegment, List<Passenger>>> ->
            flightToPassengers.first
                .map { it to flightToPassengers.second[it] }
                .map { (segment, passengers) -> segment to passengers?.all { it.getSeat(segment) != null } }
                .map { p: Pair<Airsegment, Boolean?> ->
                    JourneyTitleItem(
                        LocalizedMessage(
                            R.string.journey_title,
                            p.first.sourceAirportCode,
                            p.first.destinationAirportCode
                        ),
                        p.second ?: false
                    )
                }
        }

    init {
        // Applies the flight and passenger indexes of each unconsumed seat point through
        // peekValue, so the event stays unconsumed for other observers.
        interactor.seatPositionEvent.observeForever { point: SingleUseValue<SeatPoint>? ->
            if (point != null && !point.isConsumed) {
                val value = point.peekValue()
                mutableSelectedFlightIndex.value = value.flightIndex
                mutableSelectedPassengerIndex.value = value.passengerIndex
            }
        }
    }

    /**
     * True only when the flight at the index exists and has no seatMapName, except in
     * ManageSeatsViewModel with flagE set, which gives false and sets loading to true.
     */
    final override val isSubmitEnabled: LiveData<Boolean> =
        zipTwo(segments, selectedFlightIndex) { flights: List<SeatMapDetails>, index: Int ->
            if (flights.getOrNull(index) != null && flights[index].seatMapName == null) {
                if (this is ManageSeatsViewModel && flights[index].flagE) {
                    loading.value = true
                    false
                } else {
                    loading.value = false
                    true
                }
            } else {
                loading.value = false
                false
            }
        }

    /**
     * Maps true to onRequestStarted and false to onRequestFinished; observe() attaches an observer
     * because a mapped LiveData runs its lambda only while observed.
     */
    init {
        (interactor.booleanEvent.map { it: SingleUseValue<Boolean> ->
            if (!it.isConsumed) {
                if (it.peekValue()) {
                    InternetActionManager.getInstance().onRequestStarted()
                } else {
                    InternetActionManager.getInstance().onRequestFinished()
                }
            }
        }).observe()
    }

    /**
     * Keyed by seat number and limited to seats held by passengers on the selected segment.
     */
    final override val seatStates: LiveData<Map<String, SeatState>> =
        combineFour(
            interactor.passengerInfo, interactor.journeys, selectedFlightIndex, selectedPassengerIndex
        ) { passengerInfo: Map<Airsegment, List<Passenger>>?, flights: List<AirJourney>?,
            flightIndex: Int?, passengerIndex: Int? ->
            if (passengerInfo != null && flights != null && flightIndex != null && passengerIndex != null) {
                val states: MutableMap<String, SeatState> = LinkedHashMap()
                val airsegment = flights.map { it.airsegments }.flatten()[flightIndex]
                val segmentPassengers = passengerInfo[airsegment]
                val selectedPassenger = if (segmentPassengers != null) {
                    try {
                        // An out-of-range passenger index gives null, so no seat becomes
                        // JUST_BUSY.
                        segmentPassengers[passengerIndex]
                    } catch (e: IndexOutOfBoundsException) {
                        null
                    }
                } else {
                    null
                }
                segmentPassengers?.forEach { passenger ->
                    val seatNumber = passenger.seats[airsegment]?.seatNumber
                    if (seatNumber != null) {
                        // Passengers on 12A and 14C with index 1 give {12A=BUSY_BY_ME,
                        // 14C=JUST_BUSY}; a duplicate seat number keeps the later passenger's
                        // state.
                        states[seatNumber] =
                            if (passenger == selectedPassenger) SeatState.JUST_BUSY else SeatState.BUSY_BY_ME
                    }
                }
                states
            } else {
                emptyMap()
            }
        }

    init {
        // Runs after all derived streams are built, so these zeros drive their first values and
        // replace any index set earlier during construction.
        selectedFlightIndex.value = 0
        selectedPassengerIndex.value = 0
    }

    override fun onDataCleared() {
        // Hands cleanup to the interactor when the view model's data is cleared.
        interactor.clear()
    }

    /**
     * Gives subclasses write access to the same object as progress.
     */
    protected val mutableSelectedFlightIndex: MutableLiveData<Int>
        get() = selectedFlightIndex

    protected val mutableSelectedPassengerIndex: MutableLiveData<Int>
        get() = selectedPassengerIndex

    override val isLoading: MutableLiveData<Boolean>
        get() = loading

    override val navigationEvents: LiveData<SingleUseValue<LocalizedMessage>>
        get() = alerts

    override val errorEvents: LiveData<SingleUseValue<String>>
        get() = interactor.messageEvent

    override val counterEvents: LiveData<SingleUseValue<Int>>
        get() = interactor.guardianErrorEvent

    final override val progress: LiveData<Int>
        get() = selectedFlightIndex

    /**
     * Wraps the lambda in an Observer and passes it to the one-argument observe overload.
     */
    protected fun <T> observe(data: LiveData<T>, observer: (T) -> Unit) {
        data.observe(Observer<T> { observer(it) })
    }

    protected fun bindAnalyticsHandler(
        handler: BaseAnalyticsEventSubclass,
        analytics: AnalyticsTracker
    ) {
        // Sends the handler under the SEATS event.
        analytics.trackEvent(AnalyticsEvents.SEATS, handler)
    }

    protected fun bindAnalyticsTransactionHandler(
        handler: ManageJourneyEvent,
        analytics: AnalyticsTracker
    ) {
        // Sends the handler under the SELECT_SEATS_MNG event.
        analytics.trackEvent(AnalyticsEvents.SELECT_SEATS_MNG, handler)
    }

    override fun refresh() {
        // Passes the current flight index from progress, or 0 when unset, to
        // setSelectedPassengerIndex.
        interactor.setSelectedPassengerIndex(progress.value ?: 0)
    }

    override fun selectSeat(seat: com.ixtabex.network.model.airplane.Seat) {
        // Does nothing until both a passenger index and a segment are present.
        if (selectedPassengerIndex.value != null && selectedAirSegment.value != null) {
            interactor.selectSeat(selectedPassengerIndex.value!!, selectedAirSegment.value!!, seat)
        }
    }

    override fun clearSelection() {
        interactor.clearSelection()
    }

    override fun removePassenger(index: Int) {
        // Only changes the selected passenger index, which recomputes passengers and seatStates.
        if (selectedPassengerIndex.value != index) {
            selectedPassengerIndex.value = index
        }
    }

    override fun selectPassenger(index: Int) {
        // Changes the selected flight and resets the passenger to the first one; choosing the
        // current flight again changes nothing.
        if (selectedFlightIndex.value != index) {
            selectedFlightIndex.value = index
            selectedPassengerIndex.value = 0
        }
    }
}
