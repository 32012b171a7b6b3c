/*
 * Holds the Heathrow Express choice for one booking. It keeps the trips offered in the saved
 * travel-extra response, the index of the trip shown, an express or business flag, and the adult
 * and child counts, all seeded from any ticket already on the booking. Derived flows combine these
 * into the screen data for the shown trip and into the changed flag and price for the
 * confirmation. confirm adds the ticket marked as selected, or removes the booked one, through the
 * use cases. On success it updates bookFlight, and it reports each outcome through actions, which
 * the fragment collects.
 */
package com.ixtabex.module.heathrowExpress.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtabex.core.utils.BundleValueCache
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.utils.analytics.HeathrowClickTracker
import com.ixtabex.module.common.Resource
import com.ixtabex.module.common.domain.usecase.RemoveAncillaryUseCase
import com.ixtabex.module.heathrowExpress.domain.AddHeathrowExpressUseCase
import com.ixtabex.module.heathrowExpress.model.HeathrowExpressScreenData
import com.ixtabex.module.heathrowExpress.model.HeathrowExpressTripItem
import com.ixtabex.network.model.AncillaryType
import com.ixtabex.network.model.RemoveAncillariesRequest
import com.ixtabex.network.model.TypePassenger
import com.ixtabex.network.model.travelextra.HeathrowExpressRequestData
import com.ixtabex.network.model.travelextra.TravelExtraResponse
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.HeathrowExpress
import com.ixtabex.search.model.details.HeathrowExpressExtra
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

private const val PERSON_SELECTION_DELAY = 50L

@HiltViewModel
class HeathrowExpressViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val analytics: AnalyticsTracker,
    private val removeAncillaryUseCase: RemoveAncillaryUseCase,
    private val addHeathrowExpressUseCase: AddHeathrowExpressUseCase
) : ViewModel() {

    /**
     * Has no replay and no buffer. An emit with no active collector, for example while the
     * fragment is paused, is dropped, and an emit with a collector waits until the collector takes
     * it.
     */
    private val _actions = MutableSharedFlow<HeathrowExpressActions>()
    val actions: SharedFlow<HeathrowExpressActions> = _actions.asSharedFlow()

    private val bookFlight: BookFlight
    /**
     * Captured once at construction from the booking, and never updated after confirm. It is the
     * baseline that isConfirmationChanged compares against.
     */
    private val confirmedHEX: HeathrowExpress?
    private val _heathrowExpressTrip: MutableStateFlow<List<HeathrowExpressTripItem>>
    val heathrowExpressTrip: StateFlow<List<HeathrowExpressTripItem>>

    /**
     * The index of the trip whose details are shown. It is read directly by
     * selectedHeathrowExpress, so it must stay within the trip list.
     */
    private val _selectedHeathrowExpressTrip: MutableStateFlow<Int>
    /**
     * True means the star-class (business) ticket of a trip, and false means the express one.
     */
    private val _selectedHeathrowExpressBusiness: MutableStateFlow<Boolean>
    private val _adultsNumber: MutableStateFlow<Int>
    private val _childrenNumber: MutableStateFlow<Int>

    init {
        // Throws IllegalStateException if the cache returns null, so the screen cannot be built
        // without a booking.
        bookFlight = checkNotNull(
            BundleValueCache.getValue(
                savedStateHandle.get<String>("bookFlight") ?: "",
                BookFlight::class.java
            )
        )
        confirmedHEX = bookFlight.heathrowExpress?.heathrowExpress
        _heathrowExpressTrip = MutableStateFlow(
            savedStateHandle.get<TravelExtraResponse>("travelExtraResponse")?.hex?.offeredHexDetails?.tripDetails?.map {
                HeathrowExpressTripItem(
                    it.tktDetails.sortedBy { it.isTktStarClassFlag }.map {
                        // Only the listed ticket fields are copied. The adult and child counts are
                        // left as constructed until an add succeeds.
                        HeathrowExpress().apply {
                            tktClassCode = it.tktClassCode
                            tktCode = it.tktCode
                            tktId = it.tktId
                            tktPriceCalculated = it.tktPriceCalculated
                            isTktStarClassFlag = it.isTktStarClassFlag
                            tktType = it.tktType
                            tktChildFare = it.tktChildFare
                            tktAdultFare = it.tktAdultFare
                        }
                    },
                    it.tktDetails.any { it.tktId == confirmedHEX?.tktId }
                )
            }.orEmpty()
        )
        heathrowExpressTrip = _heathrowExpressTrip.asStateFlow()

        _selectedHeathrowExpressTrip = MutableStateFlow(
            if (confirmedHEX != null) _heathrowExpressTrip.value.indexOfFirst { it.selected } else 0
        )
        _selectedHeathrowExpressBusiness = MutableStateFlow(confirmedHEX?.isTktStarClassFlag ?: false)
        _adultsNumber =
            MutableStateFlow(confirmedHEX?.adultsNumber
                ?: bookFlight.passengersWithoutInfants.count {
                    it.type == TypePassenger.ADULT || it.type == TypePassenger.YOUNG_ADULT
                })
        _childrenNumber =
            MutableStateFlow(confirmedHEX?.childrenNumber
                ?: bookFlight.passengersWithoutInfants.count { it.type == TypePassenger.CHILD })
    }

    val personCount: Flow<Pair<Int, Int>> = combine(_adultsNumber, _childrenNumber) { a, c -> a to c }
        .debounce(50)
    /**
     * Finds the ticket from the trip marked as selected, not from the shown index. The index is
     * combined only so that a change to it triggers a new value. With no selection the price is 0.
     * For example, 2 adults at 25 and 1 child at 12.5 give 62.5.
     */
    val confirmedSelection: Flow<ConfirmedSelectionData> = combine(
        personCount,
        heathrowExpressTrip,
        _selectedHeathrowExpressBusiness,
        _selectedHeathrowExpressTrip
    ) { (a, c), trips, business, _ ->
        val currentHex = if (trips.indexOfFirst { it.selected } >= 0) {
            trips.firstOrNull { it.selected }?.heathrowExpresses?.firstOrNull { it.isTktStarClassFlag == business }
        } else {
            null
        }
        ConfirmedSelectionData(
            isConfirmationChanged(currentHex, a, c),
            if (currentHex != null) calculatePrice(currentHex, a, c) else 0f
        )
    }
    /**
     * Describes the trip at the shown index. The trip list is read from its current value rather
     * than combined, so a change to the list alone does not emit. The result is null when the list
     * is empty or the trip has no ticket for the chosen priority.
     */
    val selectedHeathrowExpress: Flow<HeathrowExpressScreenData?> = combine(
        _selectedHeathrowExpressTrip,
        _selectedHeathrowExpressBusiness,
        personCount
    ) { tripIndex, business, (a, c) ->
        val trips = _heathrowExpressTrip.value
        if (trips.isNotEmpty()) {
            val hex = trips[tripIndex]
                .heathrowExpresses
                .firstOrNull { it.isTktStarClassFlag == business }
            if (hex != null) {
                HeathrowExpressScreenData(
                    hex,
                    calculatePrice(hex, a, c),
                    bookFlight.currencyCode,
                    bookFlight.airJourneys[0].airsegments[0].sourceAirportCode.equals("lhr", ignoreCase = true),
                    getOutboundDate(),
                    bookFlight.heathrowExpress?.returnDate ?: getReturnDate()
                )
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Init blocks and property initializers run in textual order, so this runs after the flows
     * above and resets an unmatched index of −1 to 0.
     */
    init {
        val selectedRoute =
            bookFlight.heathrowExpress?.heathrowExpress?.let { hex ->
                heathrowExpressTrip.value.indexOfFirst {
                    it.heathrowExpresses.any {
                        it.tktId == hex.tktId
                    }
                }
            } ?: -1

        _selectedHeathrowExpressTrip.value = if (selectedRoute >= 0) selectedRoute else 0
    }

    private suspend fun addHeathrowExpress(hex: HeathrowExpress) {
        addHeathrowExpressUseCase(
            HeathrowExpressRequestData(
                selectedHexCode = hex.tktClassCode.name,
                selectedHexId = hex.tktCode,
                noOfChild = _childrenNumber.value,
                noOfAdult = _adultsNumber.value
            )
        ).collect { result ->
            when (result) {
                is Resource.Success -> {
                    bookFlight.heathrowExpress = HeathrowExpressExtra().apply {
                        // These calls run before bookFlight.heathrowExpress is replaced, so the
                        // dates of an existing extra are kept.
                        outboundDate = this@HeathrowExpressViewModel.getOutboundDate()
                        returnDate = this@HeathrowExpressViewModel.getReturnDate()
                        // The counts are written onto the ticket itself, which
                        // isConfirmationChanged compares when the screen is next built.
                        hex.adultsNumber = _adultsNumber.value
                        hex.childrenNumber = _childrenNumber.value
                        this.isExpress = !hex.isTktStarClassFlag
                        this.heathrowExpress = hex
                    }
                    _actions.emit(HeathrowExpressActions.AddHeathrowExpressSucceeded)
                }

                is Resource.Error -> _actions.emit(HeathrowExpressActions.AddHeathrowExpressFailed)
                Resource.Loading -> _actions.emit(HeathrowExpressActions.BookingUpdateOngoing)
            }
        }
    }

    /**
     * For example, 2 adults at 30.0 and 1 child at 15.0 give 75.0.
     */
    private fun calculatePrice(heathrowExpress: HeathrowExpress, adults: Int, children: Int): Float =
        adults * heathrowExpress.tktAdultFare + children * heathrowExpress.tktChildFare

    /**
     * Uses the same rule as confirmedSelection. A null result, meaning no trip is selected or it
     * has no ticket for the chosen priority, makes confirm remove instead of add.
     */
    private fun getConfirmedHeathrowExpress() =
        _heathrowExpressTrip.value.firstOrNull { it.selected }?.heathrowExpresses?.firstOrNull {
            it.isTktStarClassFlag == _selectedHeathrowExpressBusiness.value
        }

    /**
     * A stored outbound date wins. Otherwise the first journey's parsed arrival date, its first
     * segment's formatted departure time and 0L are passed to DateUtils.combineDateAndTime. The
     * result is 0 when there is no journey or segment.
     */
    private fun getOutboundDate() = bookFlight.heathrowExpress?.outboundDate
        ?: bookFlight.airJourneys?.firstOrNull()?.let { journey ->
            journey.airsegments?.firstOrNull()?.let { airsegment ->
                DateUtils.combineDateAndTime(
                    DateUtils.parseServiceDateMillis(journey.arrivalDateTimeStr),
                    DateUtils.formatServiceTime(airsegment.departDateTime),
                    0L
                )
            }
        } ?: 0L

    /**
     * A stored return date wins. It is computed only when there is more than one journey, from the
     * last journey's first segment date and the time of the second journey's last segment.
     * Otherwise it is 0, which the fragment treats as a single trip and hides the return row.
     */
    private fun getReturnDate() = bookFlight.heathrowExpress?.returnDate
        ?: (if ((bookFlight.airJourneys?.size ?: 0) > 1) bookFlight.airJourneys?.lastOrNull()
            ?.let { journey ->
                journey.airsegments?.firstOrNull()?.let { airsegment ->
                    DateUtils.combineDateAndTime(
                        DateUtils.parseServiceDateMillis(airsegment.departDateTime),
                        DateUtils.formatServiceTime(
                            bookFlight.airJourneys[1].airsegments?.lastOrNull()?.departDateTime ?: ""
                        ),
                        0L
                    )

                }
            } else null) ?: 0L

    /**
     * With nothing booked, the result is true only once a ticket is chosen. With a ticket booked
     * and nothing chosen, it is true, because that is a removal. With both present, it is true
     * when the id, the adult count or the child count differs. For example, booked id 5 with 2
     * adults, chosen id 5 with 3 adults gives true.
     */
    private fun isConfirmationChanged(newConfirmedHex: HeathrowExpress?, adults: Int, children: Int) =
        (confirmedHEX == null && newConfirmedHex != null) || confirmedHEX?.let { hex ->
            newConfirmedHex?.let {
                hex.tktId != it.tktId ||
                        hex.adultsNumber != adults ||
                        hex.childrenNumber != children
            } ?: true
        } ?: false

    private suspend fun removeHeathrowExpress() {
        // Precondition: the booking holds an extra that has a ticket, since both are dereferenced
        // with !!.
        removeAncillaryUseCase(
            RemoveAncillariesRequest(
                ancillaryType = AncillaryType.GROUND_TRANSPORT,
                uniqueID = listOf(bookFlight.heathrowExpress!!.heathrowExpress!!.tktCode)
            )
        ).collect { result ->
            when (result) {
                is Resource.Success -> {
                    // Clearing the extra is what later makes getOutboundDate and getReturnDate
                    // compute their dates again.
                    bookFlight.heathrowExpress = null
                    _actions.emit(HeathrowExpressActions.RemoveHeathrowExpressSucceeded)
                }

                is Resource.Error -> _actions.emit(HeathrowExpressActions.RemoveHeathrowExpressFailed)
                Resource.Loading -> _actions.emit(HeathrowExpressActions.BookingUpdateOngoing)
            }
        }
    }

    private fun sendAnalyticsEvent(eventName: String) {
        // The event is sent only when the first journey has both airport codes. A booking with at
        // most one journey counts as one-way.
        if (bookFlight.airJourneys[0].originAirportCode != null && bookFlight.airJourneys[0].destinationAirportCode != null) {
            val isOneWay = bookFlight.airJourneys.size <= 1
            HeathrowClickTracker.trackClick(
                eventName,
                analytics,
                isOneWay,
                bookFlight.isLonghaul,
                bookFlight.airJourneys[0].originAirportCode!!,
                bookFlight.airJourneys[0].destinationAirportCode!!,
                bookFlight.passengerNumbers
            )
        }
    }

    fun changePassengersCount(adults: Int, children: Int) {
        // Both values are set together, and the debounce on personCount turns them into one
        // emission.
        _adultsNumber.value = adults
        _childrenNumber.value = children
    }

    fun changeTripPriority(priority: HeathrowExpressPriority) {
        when (priority) {
            HeathrowExpressPriority.Express -> {
                _selectedHeathrowExpressBusiness.value = false
                sendAnalyticsEvent("heathrowExp_business2express_switch")
            }
            HeathrowExpressPriority.Business -> {
                _selectedHeathrowExpressBusiness.value = true
                sendAnalyticsEvent("heathrowExp_express2business_switch")
            }
            else -> {}
        }
    }

    /**
     * The index is stored without a bounds check.
     */
    fun changeTripType(tripIndex: Int) {
        _selectedHeathrowExpressTrip.value = tripIndex
    }

    /**
     * Toggles the clicked item and deselects all others, so at most one item is ever selected.
     * Selecting an item also moves the shown index to it. For example, with [A selected, B], a
     * click on B gives index 1 and [A, B selected]. A second click on B gives [A, B] and leaves
     * the index unchanged.
     */
    fun changeTripTypeConfirmation(heathrowExpressTripItem: HeathrowExpressTripItem) {
        if (!heathrowExpressTripItem.selected) {
            _heathrowExpressTrip.value.indexOf(heathrowExpressTripItem).let {
                if (it > -1) {
                    _selectedHeathrowExpressTrip.value = it
                }
            }
        }
        _heathrowExpressTrip.value = _heathrowExpressTrip.value.map {
            if (it == heathrowExpressTripItem) {
                it.copy(selected = !heathrowExpressTripItem.selected)
            } else {
                it.copy(selected = false)
            }
        }
    }

    fun confirm() {
        // The request runs in a separate coroutine. Its result arrives later through actions,
        // after the analytics event below has already been sent.
        viewModelScope.launch {
            getConfirmedHeathrowExpress()?.let {
                addHeathrowExpress(it)
            } ?: run {
                removeHeathrowExpress()
            }
        }
        sendAnalyticsEvent("heathrowExp_doneBtn")
    }

    fun openPassengersSelection() {
        viewModelScope.launch {
            _actions.emit(
                HeathrowExpressActions.OpenPassengerPickerDialog(
                    _adultsNumber.value,
                    _childrenNumber.value,
                    bookFlight.passengerNumbers.numAdults + bookFlight.passengerNumbers.numYoungAdults,
                    bookFlight.passengerNumbers.numChildren
                )
            )
        }
        sendAnalyticsEvent("heathrowExp_no_of_pax")
    }

    fun openTermsAndConditions() {
        // Emitted from a coroutine because emit suspends until the fragment's collector receives
        // the action.
        viewModelScope.launch {
            _actions.emit(HeathrowExpressActions.OpenTermsAndConditions)
        }
        sendAnalyticsEvent("heathrowExp_terms&CondLink")
    }
}
