/*
 * Drives the lounge-access extras screen for a booking taken from BundleValueCache through the
 * saved-state key "bookFlight". readArgs turns that booking into two state flows: LoungeData,
 * holding the lounges per journey and the codes of passengers already selected, and DoneData,
 * holding the currency symbol, running total and infant flag. A stream of update changes then
 * adjusts the total and sends per-passenger analytics. onDone saves through the update use case
 * when online, writes the lounges back onto the booking and emits OnBack. Updates that arrive
 * while either state is still null are ignored.
 */
package com.ixtabex.module.travelExtrasLounge.presentation.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtabex.boardpass.view.AirportLabels
import com.ixtabex.core.network.base.InternetActionManager
import com.ixtabex.core.utils.BundleValueCache
import com.ixtabex.core.utils.CountryUtils
import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.utils.analytics.LoungeAccessTracker
import com.ixtabex.module.common.Resource
import com.ixtabex.module.travelExtrasLounge.domain.actions.LoungeActions
import com.ixtabex.module.travelExtrasLounge.domain.data.DoneData
import com.ixtabex.module.travelExtrasLounge.domain.data.LoungeData
import com.ixtabex.module.travelExtrasLounge.domain.data.LoungeUpdateDataChanges
import com.ixtabex.module.travelExtrasLounge.domain.useCase.GetLoungeUpdateDataChangesUseCase
import com.ixtabex.module.travelExtrasLounge.domain.useCase.ResetLoungeDataUseCase
import com.ixtabex.module.travelExtrasLounge.domain.useCase.UpdateTravelExtrasLoungeUseCase
import com.ixtabex.network.model.Action
import com.ixtabex.network.model.TypePassenger
import com.ixtabex.network.model.travelextra.Lounge
import com.ixtabex.network.model.travelextra.Lounges
import com.ixtabex.network.model.travelextra.Passenger
import com.ixtabex.search.model.book.BookFlight
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class TravelExtrasLoungeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val analytics: AnalyticsTracker,
    private val internetActionManager: InternetActionManager,
    private val updateTravelExtrasLoungeUseCase: UpdateTravelExtrasLoungeUseCase,
    private val getLoungeUpdateDataChangesUseCase: GetLoungeUpdateDataChangesUseCase,
    private val resetLoungeDataUseCase: ResetLoungeDataUseCase
) : ViewModel() {

    companion object {
        /**
         * START_INDEX and END_INDEX are substring bounds that take the fifth character of a
         * five-character passenger code as the pax label, so "ABCD2" gives "2".
         */
        const val START_INDEX = 4
        const val END_INDEX = 5
    }

    /**
     * Index into both bookFlight.airJourneys and the lounges list, read directly by both analytics
     * helpers, so it must be valid for both lists when an event is sent.
     */
    private var loungePosition = 0
    /**
     * A missing saved-state key is passed on as an empty string. If no booking comes back,
     * readArgs leaves both states null and every analytics helper returns early.
     */
    private val bookFlight: BookFlight? =
        BundleValueCache.getValue(savedStateHandle["bookFlight"] ?: "", BookFlight::class.java)

    /**
     * replay is zero, so tryEmit drops an action when nothing is collecting. The buffer of one
     * lets a non-suspending tryEmit hand one pending action to a slow collector.
     */
    private val _actions = MutableSharedFlow<LoungeActions>(extraBufferCapacity = 1)
    val actions = _actions.asSharedFlow()

    private val _loungeState: MutableStateFlow<LoungeData?> = MutableStateFlow(null)
    val loungeState = _loungeState.asStateFlow()
    private val _doneState: MutableStateFlow<DoneData?> = MutableStateFlow(null)
    val doneState = _doneState.asStateFlow()

    init {
        observeLoungeUpdateData()
        readArgs()
    }

    /**
     * Adds productPrice once per selected passenger and skips lounges whose price is not positive.
     * For example, a price of 25 with two of three passengers selected adds 50.
     */
    private fun calculateTotalPrice(loungesList: List<Lounge>): Float {
        var total = 0f
        for (lounge in loungesList) {
            for (lounges in lounge.lounges) {
                val price = lounges.productPrice
                if (price > 0f) {
                    for (passenger in lounges.passengers) {
                        if (passenger.loungeSelected) {
                            total += price
                        }
                    }
                }
            }
        }
        return total
    }

    /**
     * A null or blank currency code gives an empty symbol. The flag for existing lounges starts
     * false and only onLoungeUpdateDataReceived sets it.
     */
    private fun readDoneData(bookFlight: BookFlight, loungesList: List<Lounge>): DoneData {
        val currencyCode = bookFlight.currencyCode
        val currencySymbol = if (!currencyCode.isNullOrBlank()) {
            PriceUtils.convertCurrency(bookFlight.currencyCode)
        } else {
            ""
        }

        val totalPrice = calculateTotalPrice(loungesList)
        val hasInfants = bookFlight.getCountPassengerByType(TypePassenger.INFANT) > 0

        return DoneData(
            currencySymbol,
            totalPrice,
            false,
            hasInfants
        )
    }

    /**
     * Rebuilds each passenger as a new Passenger from its fields, skipping null lounge or
     * passenger lists. It also collects the codes of already-selected passengers from all journeys
     * into one list, which may therefore repeat a code.
     */
    private fun readLoungeData(bookFlight: BookFlight): LoungeData {
        val loungesList = mutableListOf<Lounge>()
        val selectedLounges = mutableListOf<String>()

        for (lounge in bookFlight.lounges) {
            val loungesData = mutableListOf<Lounges>()
            lounge.lounges?.forEach { loungeItem ->
                val passengers = mutableListOf<Passenger>()
                loungeItem.passengers?.forEach { passenger ->
                    if (passenger.loungeSelected) {
                        selectedLounges.add(passenger.code)
                    }
                    passengers.add(
                        Passenger(
                            passenger.loungeIncluded,
                            passenger.loungeSelected,
                            passenger.passengerName,
                            passenger.code,
                            passenger.selected,
                            passenger.passengerId,
                            passenger.mealCode
                        )
                    )
                }
                loungesData.add(Lounges(loungeItem, passengers))
            }
            loungesList.add(Lounge(lounge, loungesData))
        }

        return LoungeData(loungesList, selectedLounges)
    }

    /**
     * The event name only chooses the tracker call, and its %s placeholders are never filled here.
     * Any null along the lookup chain ends the method without sending anything.
     */
    private fun sendAnalyticsEvent(eventName: String, loungesList: List<Lounge>) {
        val bookFlight = bookFlight ?: return

        val originAirportCode = bookFlight.airJourneys[loungePosition].originAirportCode ?: return
        val destinationAirportCode = bookFlight.airJourneys[loungePosition].destinationAirportCode ?: return
        val originCity = loungesList[loungePosition].sourceCity ?: return
        // The country name is lowercased with spaces and hyphens turned into underscores, so
        // "South Africa" becomes "south_africa".
        val originCountry = AirportLabels.resolveCountry(CountryUtils.cityCountryMap, originCity)?.lowercase(Locale.getDefault())?.replace(" ", "_")?.replace("-", "_")
            ?: return

        when (eventName) {
            "loungeAccess_%s_terms&CondLink" -> {
                LoungeAccessTracker.trackLoungeTerms(
                    analytics,
                    originCountry,
                    bookFlight.airJourneys.size <= 1,
                    bookFlight.isLonghaul,
                    originAirportCode,
                    destinationAirportCode,
                    bookFlight.passengerNumbers
                )
            }

            "loungeAccess_%s_doneBtn" -> {
                LoungeAccessTracker.trackLoungeDone(
                    analytics,
                    originCountry,
                    bookFlight.airJourneys.size <= 1,
                    bookFlight.isLonghaul,
                    originAirportCode,
                    destinationAirportCode,
                    bookFlight.passengerNumbers
                )
            }
        }
    }

    private fun sendAnalyticsPassengerAddRemoveEvent(
        eventName: String,
        code: String?,
        loungesList: List<Lounge>
    ) {
        val bookFlight = bookFlight ?: return

        val originAirportCode = bookFlight.airJourneys[loungePosition].originAirportCode ?: return
        val destinationAirportCode = bookFlight.airJourneys[loungePosition].destinationAirportCode ?: return
        val originCity = loungesList[loungePosition].sourceCity ?: return
        val originCountry = AirportLabels.resolveCountry(CountryUtils.cityCountryMap, originCity)?.lowercase(Locale.getDefault())?.replace(" ", "_")?.replace("-", "_")
            ?: return

        // The code checks run after the journey and country lookups, so a failed lookup ends the
        // method before the code is examined.
        if (code == null) return
        if (code.length != 5) return

        // The pax label is the last character of the five-character code.
        val pax = code.substring(START_INDEX, END_INDEX)

        when (eventName) {
            "lounge_%s_pax%s_add" -> {
                LoungeAccessTracker.trackLoungePaxAdded(
                    analytics,
                    originCountry,
                    bookFlight.airJourneys.size <= 1,
                    bookFlight.isLonghaul,
                    originAirportCode,
                    destinationAirportCode,
                    bookFlight.passengerNumbers,
                    pax
                )
            }

            "lounge_%s_pax%s_remove" -> {
                LoungeAccessTracker.trackLoungePaxRemoved(
                    analytics,
                    originCountry,
                    bookFlight.airJourneys.size <= 1,
                    bookFlight.isLonghaul,
                    originAirportCode,
                    destinationAirportCode,
                    bookFlight.passengerNumbers,
                    pax
                )
            }
        }
    }

    fun setLoungePosition(loungePosition: Int) {
        this.loungePosition = loungePosition
    }

    /**
     * Each call starts a new collection in viewModelScope. Loading is ignored, and both Success
     * and Error navigate back.
     */
    private fun updateLounge() {
        updateTravelExtrasLoungeUseCase.invoke().onEach {
            when (it) {
                is Resource.Success -> {
                    val loungesList = _loungeState.value?.loungesList
                    // The edited lounge list is written onto the booking only after a successful
                    // update. The Error path leaves the booking unchanged.
                    bookFlight?.lounges = loungesList
                    loungesList?.let { list ->
                        sendAnalyticsEvent(
                            "loungeAccess_%s_doneBtn",
                            list
                        )
                    }
                    _actions.tryEmit(LoungeActions.OnBack)
                }

                is Resource.Error -> {
                    _actions.tryEmit(LoungeActions.OnBack)
                }

                is Resource.Loading -> {
                }
            }
        }.launchIn(viewModelScope)
    }

    fun observeLoungeUpdateData() {
        viewModelScope.launch {
            // Null change values are skipped. Non-null ones are applied to the current states.
            getLoungeUpdateDataChangesUseCase()
                .collect { loungeUpdateDataChanges ->
                    loungeUpdateDataChanges?.let {
                        onLoungeUpdateDataReceived(
                            it
                        )
                    }
                }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the lounge update data held by the reset use case when this ViewModel is cleared.
        resetLoungeDataUseCase()
    }

    fun onDone() {
        // When offline, the screen goes back without calling the update use case, so the selection
        // is not saved.
        if (internetActionManager.isInternetAvailable()) {
            updateLounge()
        } else {
            _actions.tryEmit(LoungeActions.OnBack)
        }
    }

    fun onLoungeUpdateDataReceived(loungeUpdateDataChanges: LoungeUpdateDataChanges) {
        // Both states come from readArgs, and the update is dropped if either is still null.
        val loungeState = _loungeState.value ?: return
        val loungesList = loungeState.loungesList
        val selectedLounges = loungeState.selectedLounges
        val doneState = _doneState.value ?: return
        var totalPrice = doneState.totalPrice

        val loungeUpdateData = loungeUpdateDataChanges.loungeUpdateData

        // ADD raises the total by the cost and REMOVE lowers it, so 50 with an ADD of 25 becomes
        // 75. Any other action leaves the total unchanged.
        when (loungeUpdateData.action) {
            Action.ADD -> totalPrice += loungeUpdateData.cost
            Action.REMOVE -> totalPrice -= loungeUpdateData.cost
            else -> {}
        }

        val code = loungeUpdateData.code

        // selectedLounges is the set built by readArgs and is never changed here. The
        // add-or-remove event is chosen by comparing the action with whether the code is in that
        // initial set.
        if ((loungeUpdateData.action == Action.ADD && !code.let { it in selectedLounges }) || (loungeUpdateData.action == Action.REMOVE && code.let { it in selectedLounges })) {
            sendAnalyticsPassengerAddRemoveEvent(
                "lounge_%s_pax%s_add",
                code,
                loungesList
            )
        } else {
            sendAnalyticsPassengerAddRemoveEvent(
                "lounge_%s_pax%s_remove",
                code,
                loungesList
            )
        }

        // Lounges count as existing whenever the change reports a positive list size. The currency
        // and infant flag carry over unchanged.
        val areExistingLounges = loungeUpdateDataChanges.listSize > 0
        _doneState.value = DoneData(
            doneState.currency,
            totalPrice,
            areExistingLounges,
            doneState.infantsPresent
        )
    }

    fun onOpenTerms() {
        // The terms action is emitted before the state check, so navigation happens even when no
        // lounge data has been loaded.
        _actions.tryEmit(LoungeActions.OnOpenTerms)
        val loungeState = _loungeState.value ?: return
        val loungesList = loungeState.loungesList
        sendAnalyticsEvent(
            "loungeAccess_%s_terms&CondLink",
            loungesList
        )
    }

    fun readArgs() {
        val bookFlight = bookFlight ?: return
        // The lounge state is set first because the done data derives its total from that state's
        // list.
        _loungeState.value = readLoungeData(bookFlight)
        val loungeState = _loungeState.value ?: return
        _doneState.value = readDoneData(bookFlight, loungeState.loungesList)
    }
}
