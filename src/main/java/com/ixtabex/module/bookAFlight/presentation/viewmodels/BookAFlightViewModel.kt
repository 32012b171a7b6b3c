/*
 * Holds the state of a flight search form (origin and destination airports, trip type, dates,
 * passenger counts and fare category) and turns user actions into StateFlow values that the
 * screens observe. Many outputs are flags or nullable payloads that the UI reacts to and then
 * clears through the matching *Completed method, because a StateFlow does not re-emit a value
 * equal to its current one. The calendar works on private draft dates that initCalendar must set
 * up before the other calendar methods run, and only onContinueButtonClick copies them into the
 * committed datesState. Passenger and fare-category edits go into draft flows whose values are
 * published only once their dialog closes. A search goes through onTriggerSearchFlights, which
 * validates the form and then opens a partner redirect, reuses a cached flex response or fetches
 * one, which handleFlexResponse turns into results screen data.
 */
package com.ixtabex.module.bookAFlight.presentation.viewmodels

import android.location.Location
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtabex.ConfigsProvider
import com.ixtabex.architecture.screen.calendar.contract.BaseCalendarInitialConfig
import com.ixtabex.architecture.screen.calendar.contract.CalendarActionBarTitle
import com.ixtabex.architecture.screen.calendar.contract.ContinueComponentEnabling
import com.ixtabex.architecture.screen.calendar.contract.DateSelection
import com.ixtabex.architecture.screen.calendar.contract.PartnerRedirectScreenData
import com.ixtabex.architecture.screen.calendar.contract.SearchFlightScreenData
import com.ixtabex.architecture.screen.partners.view.PartnerRedirectFragment
import com.ixtabex.core.model.FlexResponse
import com.ixtabex.core.network.base.InternetActionManager
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.utils.CountryUtils
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.utils.PartnerDataUtils
import com.ixtabex.core.utils.TripType2
import com.ixtabex.mobile.R
import com.ixtabex.module.bookAFlight.domain.model.SearchFlightData
import com.ixtabex.module.bookAFlight.domain.useCase.GetDestinationAirportsCodesUseCase
import com.ixtabex.module.bookAFlight.domain.useCase.GetFlightsFlexSearchUseCase
import com.ixtabex.module.bookAFlight.domain.useCase.GetNearestAirportUseCase
import com.ixtabex.module.bookAFlight.domain.useCase.SaveRecentSearchUseCase
import com.ixtabex.module.bookAFlight.presentation.analytics.BookAFlightAnalytics
import com.ixtabex.module.bookAFlight.presentation.states.DatesState
import com.ixtabex.module.bookAFlight.presentation.states.NearestAirportState
import com.ixtabex.module.bookAFlight.presentation.states.OriginAndDestinationState
import com.ixtabex.module.common.Resource
import com.ixtabex.network.refactor.service.DateService
import com.ixtabex.search.model.fixed.PassengerNumbers
import app.state.SdkConfig
import app.voucher.SeasonalFlightUtils
import flight.booking.DaysSelection
import flight.booking.SelectionState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Hilt builds this ViewModel from the use cases, the connectivity check, the analytics tracker and
 * the saved state. Flows collected with launchIn(viewModelScope) and coroutines started with
 * viewModelScope.launch end when the ViewModel is cleared.
 */
@HiltViewModel
class BookAFlightViewModel @Inject constructor(
    private val getNearestAirportUseCase: GetNearestAirportUseCase,
    private val getDestinationAirportsCodesUseCase: GetDestinationAirportsCodesUseCase,
    private val saveRecentSearchUseCase: SaveRecentSearchUseCase,
    private val getFlightsFlexSearchUseCase: GetFlightsFlexSearchUseCase,
    private val internetActionManager: InternetActionManager,
    private val analytics: AnalyticsTracker,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Set when a search is attempted without connectivity. triggerOfflineCompleted sets it back to
     * false so the next offline attempt can raise it again.
     */
    private val _triggerOffline = MutableStateFlow(false)
    val triggerOffline: StateFlow<Boolean> = _triggerOffline

    /**
     * Raised only by the deep-link path in initFromArguments when the bundle marks the flight as
     * flown, and cleared by triggerFlightFlownCompleted.
     */
    private val _triggerFlightFlown = MutableStateFlow(false)
    val triggerFlightFlown: StateFlow<Boolean> = _triggerFlightFlown

    /**
     * Set by initFromArguments when saved state holds no departure code, so the UI can fetch a
     * location and call getNearestAirport. No method here sets it back to false.
     */
    private val _triggerGetNearestAirport = MutableStateFlow(false)
    val triggerGetNearestAirport: StateFlow<Boolean> = _triggerGetNearestAirport

    /**
     * The current airports as codes plus names looked up through CountryUtils.meaningOf. Every
     * setter rebuilds the whole object, and either code may be null until an airport is chosen.
     */
    private val _originAndDestinationState = MutableStateFlow(OriginAndDestinationState(null, null, null, null))
    val originAndDestinationState: StateFlow<OriginAndDestinationState> = _originAndDestinationState
    /**
     * Loading flag, result and error of the last nearest-airport lookup. Only getNearestAirport
     * writes it, and it is not exposed.
     */
    private val _nearestAirportState = MutableStateFlow<NearestAirportState>(NearestAirportState(false, null, null))

    /**
     * Asks the UI to open the destination picker. triggerSelectDestinationCompleted clears it.
     */
    private val _triggerSelectDestination = MutableStateFlow(false)
    val triggerSelectDestination: StateFlow<Boolean> = _triggerSelectDestination

    /**
     * Asks the UI to open the origin picker. triggerSelectOriginCompleted clears it.
     */
    private val _triggerSelectOrigin = MutableStateFlow(false)
    val triggerSelectOrigin: StateFlow<Boolean> = _triggerSelectOrigin

    /**
     * Raised by onTriggerSelectDates or onTriggerSearchFlights when the destination (or, for a
     * search, either airport) is missing.
     */
    private val _triggerDestinationError = MutableStateFlow(false)
    val triggerDestinationError: StateFlow<Boolean> = _triggerDestinationError

    /**
     * The committed departure and return dates, held as formatted strings. The calendar's draft
     * Date fields reach this flow only through onContinueButtonClick. Every origin or destination
     * change clears it through resetDates.
     */
    private val _datesState = MutableStateFlow(DatesState(null, null))
    val datesState: StateFlow<DatesState> = _datesState

    /**
     * Raised by validateDates when a one-way trip has no departure, or a round trip has neither
     * date.
     */
    private val _triggerDatesError = MutableStateFlow(false)
    val triggerDatesError: StateFlow<Boolean> = _triggerDatesError

    /**
     * Raised by validateDates when a round trip has no return date.
     */
    private val _triggerReturnDateError = MutableStateFlow(false)
    val triggerReturnDateError: StateFlow<Boolean> = _triggerReturnDateError

    /**
     * Asks the UI to open the calendar. Only onTriggerSelectDates sets it, and only when both
     * airports are valid.
     */
    private val _triggerSelectDates = MutableStateFlow(false)
    val triggerSelectDates: StateFlow<Boolean> = _triggerSelectDates

    /**
     * Carries the cleared DatesState after resetDates so the form can empty its date fields. Null
     * means nothing is pending.
     */
    private val _triggerResetDates = MutableStateFlow<DatesState?>(null)
    val triggerResetDates: StateFlow<DatesState?> = _triggerResetDates

    /**
     * True once the airports came from deep-link or popular-search arguments. While it is true,
     * getNearestAirport leaves the origin alone and initFromArguments skips restoring saved state.
     * reset sets it back to false.
     */
    var originAndDestinationSetFromBundle = false
        private set

    /**
     * The trip type. The calendar title, the selection rules and the validation read it. It
     * changes only through setIsOneWay, reset or a deep-link bundle.
     */
    private var _isOneWay = false

    fun getIsOneWay(): Boolean = _isOneWay

    /**
     * While true, draft passenger edits are held back from passengersNumbersState.
     */
    private val _dialogPassengersOpen = MutableStateFlow(false)
    val dialogPassengerOpen = _dialogPassengersOpen.asStateFlow()

    /**
     * Draft counts in the order adults, young adults, children, infants, edited by the add and
     * remove methods. Starts at one adult, the same as the published initial value.
     */
    private val _passengersNumbersState = MutableStateFlow(PassengerNumbers(1, 0, 0, 0))
    val dialogPassengersNumbersState: StateFlow<PassengerNumbers> = _passengersNumbersState

    // Publishes the passenger numbers only while the passengers dialog is closed
    val passengersNumbersState: StateFlow<PassengerNumbers> =
        combine(dialogPassengersNumbersState, _dialogPassengersOpen) { passengerNumbers, isOpen ->
            Pair(passengerNumbers, isOpen)
        }
            .filter { !it.second }
            .map { it.first }
            .stateIn(scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = PassengerNumbers(1, 0, 0, 0))

    /**
     * Asks the UI to open the passengers dialog. triggerSelectPassengersCompleted clears it.
     */
    private val _triggerSelectPassengers = MutableStateFlow(false)
    val triggerSelectPassengers: StateFlow<Boolean> = _triggerSelectPassengers

    /**
     * Raised by checkMaxPassengers when no passenger slot is free at the moment of an add.
     */
    private val _triggerMaxPassengers = MutableStateFlow(false)
    val triggerMaxPassengers: StateFlow<Boolean> = _triggerMaxPassengers

    /**
     * Raised by checkMaxInfants when no infant slot is free.
     */
    private val _triggerMaxInfants = MutableStateFlow(false)
    val triggerMaxInfants: StateFlow<Boolean> = _triggerMaxInfants

    /**
     * Raised instead of removing an adult when the unaccompanied-minors feature flag is on and the
     * minimum adults are already selected.
     */
    private val _triggerAdultRequiredWarning = MutableStateFlow(false)
    val triggerAdultRequiredWarning: StateFlow<Boolean> = _triggerAdultRequiredWarning

    /**
     * Raised by maybeHideInformativeMessages once both passenger and infant slots are free again.
     */
    private val _triggerHideInformativeMessages = MutableStateFlow(false)
    val triggerHideInformativeMessages: StateFlow<Boolean> = _triggerHideInformativeMessages

    /**
     * While true, draft fare-category changes are held back from fareCategoryState.
     */
    private val _dialogFareCategoryOpen = MutableStateFlow(false)
    val dialogFareCategoryOpen = _dialogFareCategoryOpen.asStateFlow()

    /**
     * Draft fare category. The select methods and the bundle normalisation only ever write
     * "Economy" or "Business".
     */
    private val _fareCategoryState = MutableStateFlow("Economy")
    val dialogFareCategoryState: StateFlow<String> = _fareCategoryState

    // Publishes the fare category only while the fare category dialog is closed
    val fareCategoryState: StateFlow<String> =
        combine(dialogFareCategoryState, _dialogFareCategoryOpen) { fareCategory, isOpen ->
            Pair(fareCategory, isOpen)
        }
            .filter { !it.second }
            .map { it.first }
            .stateIn(scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = "Economy")

    /**
     * Asks the UI to open the fare-category picker. triggerSelectFareCategoryCompleted clears it.
     */
    private val _triggerSelectFareCategory = MutableStateFlow(false)
    val triggerSelectFareCategory: StateFlow<Boolean> = _triggerSelectFareCategory

    /**
     * Whether the fare-category picker applies to the current route, as decided by
     * CountryUtils.isBusinessRoute.
     */
    private val _shouldShowFareCategory = MutableStateFlow(false)
    val shouldShowFareCategory: StateFlow<Boolean> = _shouldShowFareCategory

    /**
     * Payload for opening the partner redirect screen. Non-null means it should open, and
     * triggerOpenPartnerRedirectCompleted resets it to null.
     */
    private val _triggerOpenPartnerRedirect = MutableStateFlow<PartnerRedirectScreenData?>(null)
    val triggerOpenPartnerRedirect: StateFlow<PartnerRedirectScreenData?> = _triggerOpenPartnerRedirect

    /**
     * Payload for opening the search results. Set by handleFlexResponse and reset to null by
     * triggerOpenSearchFlightCompleted.
     */
    private val _triggerOpenSearchFlight = MutableStateFlow<SearchFlightScreenData?>(null)
    val triggerOpenSearchFlight: StateFlow<SearchFlightScreenData?> = _triggerOpenSearchFlight

    /**
     * The calendar draft: minDate and maxDate bound the selectable range, and fromDate and toDate
     * hold the taps so far. They stay null until initCalendar runs. The calendar methods
     * dereference minDate and maxDate with !!, so initCalendar must run first.
     */
    private var minDate: Date? = null
    private var maxDate: Date? = null
    private var fromDate: Date? = null
    private var toDate: Date? = null

    /**
     * Initial setup for the calendar view, rebuilt by initCalendarComponents and cleared by
     * initStates.
     */
    private val _baseCalendarInitialConfig = MutableStateFlow<BaseCalendarInitialConfig?>(null)
    val baseCalendarInitialConfig: StateFlow<BaseCalendarInitialConfig?> = _baseCalendarInitialConfig

    /**
     * Config of the current draft and range, published by onInvalidDateSelected.
     */
    private val _showInvalidDateSelectionMessage = MutableStateFlow<BaseCalendarInitialConfig?>(null)
    val showInvalidDateSelectionMessage: StateFlow<BaseCalendarInitialConfig?> = _showInvalidDateSelectionMessage

    /**
     * Whether the calendar's continue control is enabled, republished after every setup, tap and
     * reset.
     */
    private val _continueComponentEnabling = MutableStateFlow<ContinueComponentEnabling?>(null)
    val continueComponentEnabling: StateFlow<ContinueComponentEnabling?> = _continueComponentEnabling

    /**
     * Title resource and day count for the calendar action bar, computed by getCalendarTitle.
     */
    private val _actionBarTitle = MutableStateFlow<CalendarActionBarTitle?>(null)
    val actionBarTitle: StateFlow<CalendarActionBarTitle?> = _actionBarTitle

    /**
     * Current selection state and draft dates, republished on every calendar change.
     */
    private val _dateSelection = MutableStateFlow<DateSelection?>(null)
    val dateSelection: StateFlow<DateSelection?> = _dateSelection

    /**
     * Calendar config published by resetCalendarSelection after it clears the other calendar
     * flows.
     */
    private val _resetCalendar = MutableStateFlow<BaseCalendarInitialConfig?>(null)
    val resetCalendar: StateFlow<BaseCalendarInitialConfig?> = _resetCalendar

    private val _resetButton = MutableStateFlow(false)
    val resetButtonState: StateFlow<Boolean> = _resetButton

    /**
     * The first element is true only when every date in two months is out of service and the route
     * is listed. The second is the nearest available date. Set through setNoServiceDates.
     */
    private val _seasonalDates = MutableStateFlow<Pair<Boolean, Date?>?>(null)
    val seasonalDates: StateFlow<Pair<Boolean, Date?>?> = _seasonalDates

    /**
     * Asks the UI to close the calendar after continue. closeCalendarCompleted resets it.
     */
    private val _closeCalendar = MutableStateFlow(false)
    val closeCalendar: StateFlow<Boolean> = _closeCalendar

    /**
     * Dates without service for the route, fetched by getNoServicesDates. Null until a fetch
     * completes, and also null when the service returns no result.
     */
    private val _noServiceDates = MutableStateFlow<List<String>?>(null)
    val noServiceDates: StateFlow<List<String>?> = _noServiceDates

    /**
     * Reads the committed date from datesState, not the calendar draft. The search and the
     * analytics use this value.
     */
    val departureDate: String?
        get() {
            return _datesState.value.departureDate
        }

    /**
     * The committed return date. Null for one-way trips and after any reset.
     */
    val returnDate: String?
        get() {
            return _datesState.value.returnDate
        }

    /**
     * Updates the flag only when both codes are set. With either code missing, the previous value
     * stays.
     */
    private fun checkIfShouldShowFareCategory() {
        val originCode = _originAndDestinationState.value.originCode ?: return
        val destinationCode = _originAndDestinationState.value.destinationCode ?: return
        _shouldShowFareCategory.value =
            CountryUtils.getInstance().isBusinessRoute(originCode, destinationCode)
    }

    /**
     * Only raises the warning and never lowers it. Lowering it is left to
     * triggerMaxInfantsCompleted.
     */
    private fun checkMaxInfants() {
        if (!_passengersNumbersState.value.areInfantsSlotsAvailable()) {
            _triggerMaxInfants.value = true
        }
    }

    /**
     * Checks the counts before any increment, so the warning fires on the tap that finds the list
     * already full.
     */
    private fun checkMaxPassengers() {
        if (!_passengersNumbersState.value.arePassengerSlotsAvailable()) {
            _triggerMaxPassengers.value = true
        }
    }

    /**
     * Dereferences both airport codes with !!, so both must be set. The listing check is ANDed
     * into the first element; the nearest available date is passed through unchanged.
     */
    private fun configureSeasonalDatesView(listDatesNoService: List<String>) {
        val hasAllDatesInTwoMonths = SeasonalFlightUtils.hasAllDatesInTwoMonths(listDatesNoService)
        val nearestAvailableDate = SeasonalFlightUtils.findFirstAvailableDate(listDatesNoService)
        val isAirportListed = SeasonalFlightUtils.isAirportListed(
            _originAndDestinationState.value.originCode!!, _originAndDestinationState.value.destinationCode!!
        )
        _seasonalDates.value = Pair(hasAllDatesInTwoMonths && isAirportListed, nearestAvailableDate)
    }

    /**
     * The draft departure formatted with DateUtils.formats.dateFormat, or null when none is
     * picked. onContinueButtonClick commits this string.
     */
    private val calendarDepartureDate: String?
        get() {
            val formatDate = if (fromDate != null) {
                fromDate?.let {
                    return@let DateUtils.formats.dateFormat.format(it)
                }
            } else {
                return null
            }
            return formatDate
        }

    /**
     * Counts days inclusively: the millisecond gap is divided by 86400000, the length of one day,
     * and 1 is added. A departure two days before the return gives 2 + 1 = 3, and the same day
     * picked twice gives 0 + 1 = 1. The result is 0 while either end is missing.
     */
    private val calendarNumberOfSelectedDays: Int
        get() {
            return if (fromDate != null && toDate != null) {
                ((toDate!!.time - fromDate!!.time) / 86400000L + 1).toInt()
            } else {
                0
            }
        }

    /**
     * The draft return formatted the same way as the departure, or null when no return is picked.
     */
    private val calendarReturnDate: String?
        get() {
            val formatDate = if (toDate != null) {
                toDate?.let {
                    return@let DateUtils.formats.dateFormat.format(it)
                }
            } else {
                return null
            }
            return formatDate
        }

    /**
     * Three title cases: nothing picked, departure only, or anything else. A return without a
     * departure also falls into FEW_DAYS_SELECTED.
     */
    private val calendarTitleState: DaysSelection
        get() {
            return if (fromDate == null && toDate == null) {
                DaysSelection.NONE
            } else if (fromDate != null && toDate == null) {
                DaysSelection.ONE_DAY_SELECTED
            } else {
                DaysSelection.FEW_DAYS_SELECTED
            }
        }

    /**
     * One-way trips show the one-way string until a range exists. Round trips first ask for the
     * departure, then for the return. Once both ends exist, a one-day span uses the same-date
     * string and a longer span uses the range string. numberOfSelectedDays is passed along for the
     * text.
     */
    private fun getCalendarTitle(numberOfSelectedDays: Int): CalendarActionBarTitle {
        return when (calendarTitleState) {
            DaysSelection.NONE ->
                if (_isOneWay) {
                    CalendarActionBarTitle(R.string.date_fragment_selected_date_oneway, numberOfSelectedDays)
                } else {
                    CalendarActionBarTitle(R.string.date_fragment_select_departure_date, numberOfSelectedDays)
                }
            DaysSelection.ONE_DAY_SELECTED ->
                if (_isOneWay) {
                    CalendarActionBarTitle(R.string.date_fragment_selected_date_oneway, numberOfSelectedDays)
                } else {
                    CalendarActionBarTitle(R.string.date_fragment_select_return_date, numberOfSelectedDays)
                }
            DaysSelection.FEW_DAYS_SELECTED ->
                if (numberOfSelectedDays == 1) {
                    CalendarActionBarTitle(R.string.date_fragment_selected_same_date, numberOfSelectedDays)
                } else {
                    CalendarActionBarTitle(R.string.date_fragment_selected_dates_range, numberOfSelectedDays)
                }
        }
    }

    /**
     * Maps the pair of draft dates to four states. isContinueComponentAvailable needs
     * BOTH_SELECTED for round trips.
     */
    private val selectionState: SelectionState
        get() {
            return if (fromDate == null && toDate == null) {
                SelectionState.NONE_SELECTED
            } else if (fromDate != null && toDate != null) {
                SelectionState.BOTH_SELECTED
            } else if (fromDate != null) {
                SelectionState.FROM_SELECTED
            } else {
                SelectionState.TO_SELECTED
            }
        }

    /**
     * Resets the close request so the next continue can close the calendar again.
     */
    fun closeCalendarCompleted() {
        _closeCalendar.value = false
    }

    /**
     * Runs with an empty exception handler, so a failed request leaves noServiceDates as it was. A
     * null response sets the flow to null.
     */
    private fun getNoServicesDates(origin: String, destination: String) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            val noServicesDates = DateService().getNoServicesDates(origin, destination)
            _noServiceDates.value = noServicesDates?.values
        }
    }

    /**
     * Collects the use case's Resource stream into nearestAirportState: Loading shows progress,
     * Error keeps the exception and Success keeps the airport. A found airport becomes the origin
     * with no destination, unless the form was filled from arguments. That call also clears the
     * dates and logs the selection.
     */
    fun getNearestAirport(location: Location) {
        getNearestAirportUseCase.invoke(location, !originAndDestinationSetFromBundle).onEach {
            when (it) {
                is Resource.Success -> {
                    _nearestAirportState.value = NearestAirportState(false, it.data, null)
                    it.data?.let { nearestAirport ->
                        if (!originAndDestinationSetFromBundle) {
                            setOriginAndDestination(nearestAirport.code, null)
                        }
                    }
                }
                is Resource.Error -> {
                    _nearestAirportState.value = NearestAirportState(false, null, it.exception)
                }
                is Resource.Loading -> {
                    _nearestAirportState.value = NearestAirportState(true, null, null)
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Returns silently when there is no committed departure or when either code gets no name from
     * CountryUtils.meaningOf. Otherwise it posts the results screen data and logs the search. Here
     * the fare type follows whether a return date exists, not _isOneWay.
     */
    private fun handleFlexResponse(flexResponse: FlexResponse) {
        val departureDate = departureDate ?: return
        val originCode = _originAndDestinationState.value.originCode ?: return
        val originName = CountryUtils.meaningOf(originCode) ?: return
        val destinationCode = _originAndDestinationState.value.destinationCode ?: return
        val destinationName = CountryUtils.meaningOf(destinationCode) ?: return
        _triggerOpenSearchFlight.value = SearchFlightScreenData(
            flexResponse = flexResponse,
            departureAirportName = originName,
            departureCode = originCode,
            destinationAirportName = destinationName,
            destinationCode = destinationCode,
            dateFrom = departureDate,
            dateReturn = returnDate,
            fareCategory = fareCategoryState.value,
            passengerNumber = _passengersNumbersState.value,
            fareType = (if (returnDate == null) TripType2.ONEWAY else TripType2.RETURN).name,
            promoCode = null,
            isBagMessageShowed = false
        )
        // Logs the published fare category and passenger counts, the values the user last
        // confirmed in the dialogs.
        BookAFlightAnalytics.sendBookerBarSearchFlightsBtnEvent(
            analytics,
            _isOneWay,
            fareCategoryState.value,
            _originAndDestinationState.value.originCode!!,
            _originAndDestinationState.value.destinationCode!!,
            departureDate,
            returnDate,
            passengersNumbersState.value
        )
    }

    /**
     * Reads the deep-link bundle. departureCode and destinationCode must be present or the !!
     * throws. It writes the airports straight to the flow instead of calling
     * setOriginAndDestination, so the dates read just below are not cleared.
     */
    private fun initFromBundleAndNavigateToResults(bundle: Bundle) {
        _isOneWay = bundle.getBoolean("isOneWay")
        BookAFlightAnalytics.sendBookAFlightSelectTripTypeEvent(analytics, _isOneWay)
        val originCode = bundle.getString("departureCode")!!
        val destinationCode = bundle.getString("destinationCode")!!
        val originName = CountryUtils.meaningOf(originCode)
        val destinationName = CountryUtils.meaningOf(destinationCode)
        _originAndDestinationState.value = OriginAndDestinationState(
            originCode = originCode,
            originName = originName,
            destinationCode = destinationCode,
            destinationName = destinationName
        )
        BookAFlightAnalytics.sendBookAFlightSelectOriginAndDestinationEvent(
            analytics,
            _isOneWay,
            _originAndDestinationState.value.originCode,
            _originAndDestinationState.value.destinationCode
        )

        // Mirrors the codes into SdkConfig, as the other airport setters do.
        SdkConfig.environmentName = originCode
        SdkConfig.overrideName = destinationCode

        val departureDate = bundle.getString("dateFrom")
        val returnDate = bundle.getString("returnSelect")
        _datesState.value = DatesState(departureDate, returnDate)

        // The current passenger counts stay when the bundle has none.
        val pn: PassengerNumbers? = bundle.getParcelable("passengerNumber")
        pn?.let { _passengersNumbersState.value = it }

        // Normalises the category case-insensitively: "business" in any case becomes "Business",
        // and any other value becomes "Economy".
        val fareCategory = bundle.getString("fareCategory")
        fareCategory?.let {
            _fareCategoryState.value = fareCategory
            _fareCategoryState.value =
                if (fareCategory.lowercase(Locale.ROOT) == "Business".lowercase(Locale.ROOT)) {
                    "Business"
                } else {
                    "Economy"
                }
        }

        // Both codes are now set, so the fare-category flag is always recomputed here.
        checkIfShouldShowFareCategory()
    }

    /**
     * Clears the calendar output flows before initCalendarComponents republishes them. Unlike
     * resetCalendarStates, it leaves datesState alone.
     */
    private fun initStates() {
        _resetCalendar.value = null
        _baseCalendarInitialConfig.value = null
        _dateSelection.value = null
        _continueComponentEnabling.value = null
        _actionBarTitle.value = null
    }

    /**
     * A null or empty code counts as missing.
     */
    private fun isDestinationValid(): Boolean {
        val destinationCode = _originAndDestinationState.value.destinationCode ?: return false
        return destinationCode.isNotEmpty()
    }

    /**
     * A null or empty origin code counts as missing.
     */
    private fun isOriginValid(): Boolean {
        val originCode = _originAndDestinationState.value.originCode ?: return false
        return originCode.isNotEmpty()
    }

    /**
     * Runs after every passenger change. It only ever raises the hide flag and never lowers it.
     */
    private fun maybeHideInformativeMessages() {
        if (_passengersNumbersState.value.arePassengerSlotsAvailable() &&
            _passengersNumbersState.value.areInfantsSlotsAvailable()
        ) {
            _triggerHideInformativeMessages.value = true
        }
    }

    /**
     * Does nothing when either code is null. Otherwise it clears the destination at once, then
     * asks for the destinations reachable from the new origin and restores the old destination
     * only if that list contains it. Until the result arrives the destination is null, and each
     * setDestination call logs analytics and clears the dates.
     */
    private fun maybeResetDestination(originCode: String?) {
        originCode ?: return
        val destinationCode = _originAndDestinationState.value.destinationCode ?: return
        setDestination(null)
        // Error and Loading results are ignored, so a failed lookup leaves the destination
        // cleared.
        getDestinationAirportsCodesUseCase.invoke(originCode).onEach {
            when (it) {
                is Resource.Success -> {
                    if (it.data?.contains(destinationCode) != true) {
                        setDestination(null)
                    } else {
                        setDestination(destinationCode)
                    }
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Sets the range from today at midnight to 330 days later and parses the draft dates from the
     * committed strings. It then publishes the calendar components and fetches no-service dates,
     * which needs both airport codes set.
     */
    fun initCalendar() {
        minDate = setupMinDate()
        maxDate = setupMaxDate()
        fromDate = DateUtils.parseShortServiceDateOrNull(departureDate)
        toDate = DateUtils.parseShortServiceDateOrNull(returnDate)

        // A committed departure earlier than today lowers minDate to it, so the stored selection
        // stays selectable. A new Date object is built so the two fields do not share one mutable
        // instance.
        if (fromDate != null && fromDate!!.before(minDate)) {
            minDate = java.util.Date(fromDate!!.time)
        }

        initCalendarComponents()
        getNoServicesDates(
            _originAndDestinationState.value.originCode!!,
            _originAndDestinationState.value.destinationCode!!
        )
    }

    /**
     * Unlike initStates, it also clears the committed dates.
     */
    private fun resetCalendarStates() {
        _datesState.value = DatesState(null, null)
        _resetCalendar.value = null
        _dateSelection.value = null
        _continueComponentEnabling.value = null
        _actionBarTitle.value = null
    }

    /**
     * Clears the committed dates and publishes the cleared state on triggerResetDates so the form
     * empties its date fields.
     */
    private fun resetDates() {
        setDepartureAndReturnDate(null, null)
        _triggerResetDates.value = _datesState.value
    }

    /**
     * Fire-and-forget: the flow's result is not read, and collection ends with viewModelScope.
     */
    private fun saveRecentSearch(destination: String) {
        saveRecentSearchUseCase.invoke(destination).launchIn(viewModelScope)
    }

    /**
     * Sets both airports at once, logs the selection and clears the dates. Unlike setOrigin and
     * setDestination, it does not update shouldShowFareCategory or SdkConfig.
     */
    private fun setOriginAndDestination(originCode: String?, destinationCode: String?) {
        val originName = CountryUtils.meaningOf(originCode)
        val destinationName = CountryUtils.meaningOf(destinationCode)
        _originAndDestinationState.value = OriginAndDestinationState(
            originCode = originCode,
            originName = originName,
            destinationCode = destinationCode,
            destinationName = destinationName
        )
        BookAFlightAnalytics.sendBookAFlightSelectOriginAndDestinationEvent(
            analytics,
            _isOneWay,
            _originAndDestinationState.value.originCode,
            _originAndDestinationState.value.destinationCode
        )
        resetDates()
    }

    /**
     * Today with the time cleared, plus 330 days: the latest selectable date.
     */
    private fun setupMaxDate(): Date {
        val calendar = Calendar.getInstance()
        DateUtils.clearTime(calendar)
        calendar.add(Calendar.DATE, 330)
        return calendar.time
    }

    /**
     * Today with the time cleared. initCalendar lowers it when the committed departure is earlier.
     */
    private fun setupMinDate(): Date {
        val calendar = Calendar.getInstance()
        DateUtils.clearTime(calendar)
        return calendar.time
    }

    /**
     * Raised only from the flown-flight deep-link path.
     */
    private fun triggerFlightFlown() {
        _triggerFlightFlown.value = true
    }

    /**
     * Raised only by onTriggerSearchFlights when there is no connectivity.
     */
    private fun triggerOffline() {
        _triggerOffline.value = true
    }

    /**
     * Applies one tap to the draft range. One-way trips always restart at the tapped day. For
     * round trips, the tap starts a new range when both ends or neither end is set. With only a
     * departure on day 10, a tap on day 8 replaces the departure, while a tap on day 10 or day 12
     * becomes the return.
     */
    private fun updateSelectedDates(selectedDate: Date) {
        if (_isOneWay) {
            fromDate = selectedDate
            toDate = null
        } else if (fromDate == null == (toDate == null)) {
            fromDate = selectedDate
            toDate = null
        } else {
            // A positive result means the existing departure is later than the tap.
            val compareDate = fromDate!!.compareTo(selectedDate)
            if (compareDate > 0) {
                fromDate = selectedDate
                toDate = null
            } else {
                toDate = selectedDate
            }
        }
    }

    /**
     * Publishes the initial config, selection, continue enablement and title from the draft dates.
     * The !! on minDate and maxDate needs initCalendar to have run.
     */
    fun initCalendarComponents() {
        initStates()
        _baseCalendarInitialConfig.value =
            BaseCalendarInitialConfig(
                initialStartDate = fromDate, initialEndDate = toDate, minSelectableDate = minDate!!,
                maxSelectableDate = maxDate!!, isOneWay = _isOneWay
            )
        _dateSelection.value = DateSelection(selectionState, fromDate, toDate, true)
        _continueComponentEnabling.value =
            ContinueComponentEnabling(isContinueComponentAvailable(), false)
        _actionBarTitle.value = getCalendarTitle(calendarNumberOfSelectedDays)
    }

    /**
     * Copies the published category into the draft before opening, so the dialog starts from the
     * last confirmed value.
     */
    fun initDialogFareCategoryState() {
        _fareCategoryState.value = fareCategoryState.value
        _dialogFareCategoryOpen.value = true
    }

    /**
     * Copies the published counts into a fresh draft before opening, so the dialog starts from the
     * last confirmed counts.
     */
    fun initDialogPassengersNumbersState() {
        _passengersNumbersState.value = PassengerNumbers(
            passengersNumbersState.value.numAdults,
            passengersNumbersState.value.numYoungAdults,
            passengersNumbersState.value.numChildren,
            passengersNumbersState.value.numInfants
        )
        _dialogPassengersOpen.value = true
    }

    /**
     * A deep link fills the form from the bundle and removes its flag so a repeated call does not
     * replay it. A flown flight then raises triggerFlightFlown and clears the dates. Any other
     * deep link starts a search with the bundle's FlexResponse, and a null FlexResponse is handled
     * like a fresh search. Without a deep link, and unless arguments already set the airports, it
     * restores the airports from saved state.
     */
    fun initFromArguments(arguments: Bundle?) {
        if (arguments?.getBoolean("isDeepLink", false) == true) {
            arguments.remove("isDeepLink")
            originAndDestinationSetFromBundle = true
            if (arguments.getBoolean("flightFlown")) {
                arguments.remove("flightFlown")
                initFromBundleAndNavigateToResults(arguments)
                triggerFlightFlown()
                resetDates()
            } else {
                initFromBundleAndNavigateToResults(arguments)
                arguments.getParcelable<FlexResponse>("flexResponse").also { flexResponse ->
                    onTriggerSearchFlights(flexResponse)
                }
            }
        } else if (!originAndDestinationSetFromBundle) {
            val originCode = _originAndDestinationState.value.originCode
            val destinationCode = _originAndDestinationState.value.destinationCode
            val departureCode: String? = savedStateHandle.get<String>("departureCode") ?: null
            val savedDestinationCode: String? = savedStateHandle.get<String>("destinationCode") ?: null
            // Compares ignoring case. When the saved airports differ from the current ones, or a
            // current code is null, the saved bagMessageShowed flag is reset to false.
            if (originCode?.equals(departureCode, true) != true ||
                destinationCode?.equals(savedDestinationCode, true) != true
            ) {
                savedStateHandle["bagMessageShowed"] = false
            }
            // With no saved origin, the UI is asked for the nearest airport. Otherwise both saved
            // codes are restored and the dates cleared.
            if (departureCode.isNullOrEmpty()) {
                viewModelScope.launch {
                    _triggerGetNearestAirport.emit(true)
                }
            } else {
                setOriginAndDestination(departureCode, savedDestinationCode)
            }
        }
    }

    /**
     * Only a popular-search bundle sets the airports, and it marks the form as set from arguments
     * so later location results do not overwrite the origin.
     */
    fun initOriginAndDestination(arguments: Bundle?) {
        if (arguments?.getBoolean("popularSearch", false) == true) {
            val originCode = arguments.getString("departureCode")
            val destinationCode = arguments.getString("destinationCode")
            setOriginAndDestination(originCode, destinationCode)
            originAndDestinationSetFromBundle = true
        }
    }

    /**
     * One-way trips need a departure, and round trips need both ends. Connectivity is checked at
     * the moment of the call.
     */
    fun isContinueComponentAvailable(): Boolean {
        return ((_isOneWay && fromDate != null) || selectionState == SelectionState.BOTH_SELECTED) && internetActionManager.isInternetAvailable()
    }

    /**
     * The warning check runs before the increment. A tap on a full list raises the warning and
     * leaves the count unchanged, while a tap with a free slot adds one adult.
     */
    fun onAddAdultPassenger() {
        checkMaxPassengers()
        val numAdults: Int = if (_passengersNumbersState.value.arePassengerSlotsAvailable()) {
            _passengersNumbersState.value.numAdults.plus(1)
        } else {
            _passengersNumbersState.value.numAdults
        }
        _passengersNumbersState.value = PassengerNumbers(
            numAdults, _passengersNumbersState.value.numYoungAdults,
            _passengersNumbersState.value.numChildren, _passengersNumbersState.value.numInfants
        )
        maybeHideInformativeMessages()
    }

    /**
     * A child is added only when both a general passenger slot and a child slot are free.
     */
    fun onAddChildPassenger() {
        checkMaxPassengers()
        val numChildren: Int =
            if (_passengersNumbersState.value.arePassengerSlotsAvailable() && _passengersNumbersState.value.areChildrenSlotsAvailable()) {
                _passengersNumbersState.value.numChildren.plus(1)
            } else {
                _passengersNumbersState.value.numChildren
            }
        _passengersNumbersState.value = PassengerNumbers(
            _passengersNumbersState.value.numAdults, _passengersNumbersState.value.numYoungAdults,
            numChildren, _passengersNumbersState.value.numInfants
        )
        maybeHideInformativeMessages()
    }

    /**
     * Both warnings are checked first. An infant is added only when both passenger and infant
     * slots are free.
     */
    fun onAddInfantPassenger() {
        checkMaxInfants()
        checkMaxPassengers()
        val numInfants: Int =
            if (_passengersNumbersState.value.arePassengerSlotsAvailable() && _passengersNumbersState.value.areInfantsSlotsAvailable()) {
                _passengersNumbersState.value.numInfants.plus(1)
            } else {
                _passengersNumbersState.value.numInfants
            }
        _passengersNumbersState.value = PassengerNumbers(
            _passengersNumbersState.value.numAdults, _passengersNumbersState.value.numYoungAdults,
            _passengersNumbersState.value.numChildren, numInfants
        )
        maybeHideInformativeMessages()
    }

    /**
     * Young adults share the general passenger slots, with no slot check of their own.
     */
    fun onAddYoungAdultPassenger() {
        checkMaxPassengers()
        val numYoungAdults = if (_passengersNumbersState.value.arePassengerSlotsAvailable()) {
            _passengersNumbersState.value.numYoungAdults.plus(1)
        } else {
            _passengersNumbersState.value.numYoungAdults
        }
        _passengersNumbersState.value = PassengerNumbers(
            _passengersNumbersState.value.numAdults, numYoungAdults, _passengersNumbersState.value.numChildren,
            _passengersNumbersState.value.numInfants
        )
        maybeHideInformativeMessages()
    }

    /**
     * Commits the draft dates as formatted strings and asks the UI to close the calendar. It then
     * logs the departure event, and the return event only when a return date exists. Both events
     * need the airport codes set.
     */
    fun onContinueButtonClick() {
        setDepartureAndReturnDate(calendarDepartureDate, calendarReturnDate)
        _closeCalendar.value = true
        departureDate?.let {
            BookAFlightAnalytics.sendBookAFlightDepartureDateCalendarEvent(
                analytics,
                _isOneWay,
                _originAndDestinationState.value.originCode!!,
                _originAndDestinationState.value.destinationCode!!,
                it
            )
            returnDate?.let {
                BookAFlightAnalytics.sendBookAFlightReturnDateCalendarEvent(
                    analytics,
                    _isOneWay,
                    _originAndDestinationState.value.originCode!!,
                    _originAndDestinationState.value.destinationCode!!,
                    departureDate!!,
                    returnDate!!
                )
            }
        }
    }

    /**
     * Each tap updates the draft range and republishes the selection, the continue enablement and
     * the title.
     */
    fun onDateSelected(date: Date) {
        updateSelectedDates(date)
        _dateSelection.value = DateSelection(selectionState, fromDate, toDate, true)
        _continueComponentEnabling.value =
            ContinueComponentEnabling(isContinueComponentAvailable(), true)
        _actionBarTitle.value = getCalendarTitle(calendarNumberOfSelectedDays)
    }

    /**
     * Closing the dialog lets fareCategoryState publish the draft category, and then the event is
     * logged.
     */
    fun onDialogFareCategoryClose() {
        _dialogFareCategoryOpen.value = false
        BookAFlightAnalytics.sendBookAFlightFareClassDoneButtonEvent(
            analytics,
            _isOneWay,
            fareCategoryState.value,
            _originAndDestinationState.value.originCode!!,
            _originAndDestinationState.value.destinationCode!!,
            departureDate,
            returnDate,
            passengersNumbersState.value
        )
    }

    /**
     * Closing the dialog lets passengersNumbersState publish the draft counts. This event needs
     * only the origin code set.
     */
    fun onDialogPassengersClose() {
        _dialogPassengersOpen.value = false
        BookAFlightAnalytics.sendBookAFlightPassengerTypeDoneButtonEvent(
            analytics,
            _isOneWay,
            _originAndDestinationState.value.originCode!!,
            _originAndDestinationState.value.destinationCode,
            departureDate,
            returnDate,
            passengersNumbersState.value
        )
    }

    /**
     * Publishes a config of the current draft and range, then sets the flow back to null at once.
     */
    fun onInvalidDateSelected() {
        _showInvalidDateSelectionMessage.value =
            BaseCalendarInitialConfig(fromDate, toDate, minDate!!, maxDate!!, _isOneWay)
        _showInvalidDateSelectionMessage.value = null
    }

    /**
     * The infant check runs first, on the counts before removal. If the minimum adults are already
     * selected and the unaccompanied-minors flag is on, the warning is raised instead of removing.
     * Otherwise an adult is removed only when canAdultBeRemoved allows it.
     */
    fun onRemoveAdultPassenger() {
        if (_passengersNumbersState.value.shouldCheckMaxInfantsForAdults()) {
            checkMaxInfants()
        }
        if (_passengersNumbersState.value.minAdultsSelected() && ConfigsProvider.getConfigs().getFeatureFlags().enableCheckUnaccompaniedMinors) {
            _triggerAdultRequiredWarning.value = true
        } else {
            val numAdults: Int =
                if (_passengersNumbersState.value.canAdultBeRemoved()) _passengersNumbersState.value.numAdults - 1
                else _passengersNumbersState.value.numAdults

            _passengersNumbersState.value = PassengerNumbers(
                numAdults,
                _passengersNumbersState.value.numYoungAdults,
                _passengersNumbersState.value.numChildren,
                _passengersNumbersState.value.numInfants
            )
            maybeHideInformativeMessages()
        }
    }

    /**
     * Children and infants stop at zero and need no further checks.
     */
    fun onRemoveChildPassenger() {
        val numChildren: Int = if (_passengersNumbersState.value.numChildren > 0)
            _passengersNumbersState.value.numChildren - 1
        else
            0
        _passengersNumbersState.value = PassengerNumbers(
            _passengersNumbersState.value.numAdults, _passengersNumbersState.value.numYoungAdults,
            numChildren, _passengersNumbersState.value.numInfants
        )
        maybeHideInformativeMessages()
    }

    fun onRemoveInfantPassenger() {
        val numInfants: Int = if (_passengersNumbersState.value.numInfants > 0)
            _passengersNumbersState.value.numInfants - 1
        else
            0
        _passengersNumbersState.value = PassengerNumbers(
            _passengersNumbersState.value.numAdults, _passengersNumbersState.value.numYoungAdults,
            _passengersNumbersState.value.numChildren, numInfants
        )
        maybeHideInformativeMessages()
    }

    /**
     * The infant check runs on the counts before removal, and a young adult is removed only when
     * canYoungAdultBeRemoved allows it.
     */
    fun onRemoveYoungAdultPassenger() {
        if (_passengersNumbersState.value.shouldCheckMaxInfantsForYoungAdults()) {
            checkMaxInfants()
        }
        val numYoungAdults = if (_passengersNumbersState.value.canYoungAdultBeRemoved()) {
            _passengersNumbersState.value.numYoungAdults - 1
        } else {
            _passengersNumbersState.value.numYoungAdults
        }
        _passengersNumbersState.value = PassengerNumbers(
            _passengersNumbersState.value.numAdults, numYoungAdults,
            _passengersNumbersState.value.numChildren, _passengersNumbersState.value.numInfants
        )
        maybeHideInformativeMessages()
    }

    /**
     * Opens the fare-category picker and logs the published values. Both airport codes must be
     * set.
     */
    fun onTriggerSelectFareCategory() {
        _triggerSelectFareCategory.value = true
        BookAFlightAnalytics.sendBookAFlightFareClassEvent(
            analytics,
            _isOneWay,
            fareCategoryState.value,
            _originAndDestinationState.value.originCode!!,
            _originAndDestinationState.value.destinationCode!!,
            departureDate,
            returnDate,
            passengersNumbersState.value
        )
    }

    /**
     * Only asks the UI to open the origin picker.
     */
    fun onTriggerSelectOrigin() {
        _triggerSelectOrigin.value = true
    }

    /**
     * Opens the passengers dialog and logs the published counts. The origin code must be set.
     */
    fun onTriggerSelectPassengers() {
        _triggerSelectPassengers.value = true
        BookAFlightAnalytics.sendBookAFlightSelectPassengerEvent(
            analytics,
            _isOneWay,
            _originAndDestinationState.value.originCode!!,
            _originAndDestinationState.value.destinationCode,
            departureDate,
            returnDate,
            passengersNumbersState.value
        )
    }

    /**
     * Opens the calendar only when both airports are set. A missing destination raises the
     * destination error. A missing origin with a destination set does nothing.
     */
    fun onTriggerSelectDates() {
        if (isDestinationValid() && isOriginValid()) {
            viewModelScope.launch {
                _triggerSelectDates.emit(true)
            }
            BookAFlightAnalytics.sendBookAFlightSelectDatesEvent(
                analytics,
                _isOneWay,
                _originAndDestinationState.value.originCode!!,
                _originAndDestinationState.value.destinationCode!!
            )
        } else if (!isDestinationValid()) {
            _triggerDestinationError.value = true
            BookAFlightAnalytics.sendOpsMessagesEvent(analytics, "Select Destination")
        }
    }

    /**
     * Only asks the UI to open the destination picker.
     */
    fun onTriggerSelectDestination() {
        _triggerSelectDestination.value = true
    }

    /**
     * Restores round trip, one adult, no dates and a hidden fare category, and clears the
     * arguments flag. The airports and the chosen fare category are kept.
     */
    fun reset() {
        _isOneWay = false
        BookAFlightAnalytics.sendBookAFlightSelectTripTypeEvent(analytics, false)
        _passengersNumbersState.value = PassengerNumbers(1, 0, 0, 0)
        _datesState.value = DatesState(null, null)
        _shouldShowFareCategory.value = false
        originAndDestinationSetFromBundle = false
    }

    /**
     * reset set to true clears the draft, and false keeps it. Either way resetCalendarStates
     * clears the committed dates, and then the calendar flows are republished from the draft.
     */
    fun resetCalendarSelection(reset: Boolean) {
        if (reset) {
            fromDate = null
            toDate = null
        }
        resetCalendarStates()
        _resetCalendar.value =
            BaseCalendarInitialConfig(fromDate, toDate, minDate!!, maxDate!!, _isOneWay)
        _dateSelection.value = DateSelection(selectionState, fromDate, toDate, false)
        _continueComponentEnabling.value =
            ContinueComponentEnabling(isContinueComponentAvailable(), true)
        _actionBarTitle.value = getCalendarTitle(calendarNumberOfSelectedDays)
    }

    /**
     * Changes only the draft. fareCategoryState follows once the dialog closes.
     */
    fun selectBusinessFareCategory() {
        _fareCategoryState.value = "Business"
    }

    fun selectEconomyFareCategory() {
        _fareCategoryState.value = "Economy"
    }

    /**
     * Writes the committed dates directly, with no validation or ordering check.
     */
    fun setDepartureAndReturnDate(departureDate: String?, returnDate: String?) {
        _datesState.value = DatesState(departureDate, returnDate)
    }

    /**
     * Keeps the origin and replaces the destination, where null clears it. It then refreshes
     * fare-category visibility, SdkConfig and analytics, and clears the dates.
     */
    fun setDestination(destinationCode: String? = null) {
        val originCode = _originAndDestinationState.value.originCode
        val originName = _originAndDestinationState.value.originName
        val destinationName = CountryUtils.meaningOf(destinationCode)

        _originAndDestinationState.value = OriginAndDestinationState(
            originCode = originCode, originName = originName,
            destinationCode = destinationCode, destinationName = destinationName
        )
        BookAFlightAnalytics.sendBookAFlightSelectOriginAndDestinationEvent(
            analytics,
            _isOneWay,
            _originAndDestinationState.value.originCode,
            _originAndDestinationState.value.destinationCode
        )
        checkIfShouldShowFareCategory()
        SdkConfig.overrideName = destinationCode
        resetDates()
    }

    /**
     * Going one-way drops the return date and keeps the departure. Going back to a round trip
     * keeps the dates as they are.
     */
    fun setIsOneWay(isOneWay: Boolean) {
        _isOneWay = isOneWay
        if (isOneWay) {
            setDepartureAndReturnDate(_datesState.value.departureDate, null)
            BookAFlightAnalytics.sendBookAFlightTripTypeRound2OneWaySwapEvent(analytics, true)
        } else {
            BookAFlightAnalytics.sendBookAFlightTripTypeOneWay2RoundSwapEvent(analytics, false)
        }
        BookAFlightAnalytics.sendBookAFlightSelectTripTypeEvent(analytics, isOneWay)
    }

    /**
     * The list is expected to come from the UI, typically after noServiceDates emits. Both airport
     * codes must be set.
     */
    fun setNoServiceDates(listDatesNoService: List<String>) {
        configureSeasonalDatesView(listDatesNoService)
    }

    /**
     * Sets the origin and keeps the destination for the moment. maybeResetDestination then clears
     * the destination and restores it later only if the route exists from the new origin. So the
     * analytics event here reports a null destination whenever one was set.
     */
    fun setOrigin(originCode: String) {
        val destinationCode = _originAndDestinationState.value.destinationCode
        val originName = CountryUtils.meaningOf(originCode)
        val destinationName = _originAndDestinationState.value.destinationName

        _originAndDestinationState.value = OriginAndDestinationState(
            originCode = originCode, originName = originName,
            destinationCode = destinationCode, destinationName = destinationName
        )
        checkIfShouldShowFareCategory()

        maybeResetDestination(originCode)

        BookAFlightAnalytics.sendBookAFlightSelectOriginAndDestinationEvent(
            analytics,
            _isOneWay,
            _originAndDestinationState.value.originCode,
            _originAndDestinationState.value.destinationCode
        )
        SdkConfig.environmentName = originCode
        resetDates()
    }

    /**
     * Swaps only when both codes are set. The names are looked up again from the codes rather than
     * swapped. The dates are cleared.
     */
    fun switchDirections() {
        val originCode = _originAndDestinationState.value.originCode
        val destinationCode = _originAndDestinationState.value.destinationCode
        if (originCode != null && destinationCode != null) {
            val oldOriginName = CountryUtils.meaningOf(destinationCode)
            val oldDestinationName = CountryUtils.meaningOf(originCode)

            _originAndDestinationState.value = OriginAndDestinationState(
                originCode = destinationCode, originName = oldOriginName,
                destinationCode = originCode, destinationName = oldDestinationName
            )
            BookAFlightAnalytics.sendBookAFlightSelectOriginAndDestinationEvent(
                analytics,
                _isOneWay,
                _originAndDestinationState.value.originCode,
                _originAndDestinationState.value.destinationCode
            )

            SdkConfig.environmentName = destinationCode
            SdkConfig.overrideName = originCode
            resetDates()

            BookAFlightAnalytics.sendBookAFlightOriginDestinationCitySwapEvent(
                analytics,
                _isOneWay,
                _originAndDestinationState.value.originCode!!,
                _originAndDestinationState.value.destinationCode
            )
        }
    }

    /**
     * Like every *Completed method below, this resets its flag to false, or its payload to null,
     * after the UI has handled it, so the next identical event emits again.
     */
    fun triggerAdultsRequiredWarningCompleted() {
        _triggerAdultRequiredWarning.value = false
    }

    fun triggerDatesErrorCompleted() {
        _triggerDatesError.value = false
    }

    fun triggerDestinationErrorCompleted() {
        _triggerDestinationError.value = false
    }

    fun triggerFlightFlownCompleted() {
        _triggerFlightFlown.value = false
    }

    fun triggerHideInformativeMessagesCompleted() {
        _triggerHideInformativeMessages.value = false
    }

    fun triggerMaxInfantsCompleted() {
        _triggerMaxInfants.value = false
    }

    fun triggerMaxPassengersCompleted() {
        _triggerMaxPassengers.value = false
    }

    fun triggerOfflineCompleted() {
        _triggerOffline.value = false
    }

    fun triggerOpenPartnerRedirectCompleted() {
        _triggerOpenPartnerRedirect.value = null
    }

    fun triggerOpenSearchFlightCompleted() {
        _triggerOpenSearchFlight.value = null
    }

    fun triggerResetDatesCompleted() {
        _triggerResetDates.value = null
    }

    fun triggerReturnDateErrorCompleted() {
        _triggerReturnDateError.value = false
    }

    fun triggerSelectDatesCompleted() {
        _triggerSelectDates.value = false
    }

    fun triggerSelectDestinationCompleted() {
        _triggerSelectDestination.value = false
    }

    fun triggerSelectFareCategoryCompleted() {
        _triggerSelectFareCategory.value = false
    }

    fun triggerSelectOriginCompleted() {
        _triggerSelectOrigin.value = false
    }

    fun triggerSelectPassengersCompleted() {
        _triggerSelectPassengers.value = false
    }

    /**
     * Returns true to stop the search. It checks in order: one-way without a departure, a round
     * trip missing both dates, then a round trip missing the return. Each case raises its own flag
     * and analytics message. With valid dates it returns shouldReturn, so an airport error still
     * stops the search.
     */
    private fun validateDates(shouldReturn: Boolean): Boolean {
        if (_isOneWay && _datesState.value.departureDate.isNullOrEmpty()) {
            _triggerDatesError.value = true
            BookAFlightAnalytics.sendOpsMessagesEvent(analytics, "Select Date")
            return true
        } else if (!_isOneWay && _datesState.value.departureDate.isNullOrEmpty() &&
            _datesState.value.returnDate.isNullOrEmpty()
        ) {
            _triggerDatesError.value = true
            BookAFlightAnalytics.sendOpsMessagesEvent(analytics, "Select Dates")
            return true
        } else if (!_isOneWay && _datesState.value.returnDate.isNullOrEmpty()) {
            _triggerReturnDateError.value = true
            BookAFlightAnalytics.sendOpsMessagesEvent(analytics, "Return Date")
            return true
        }
        return shouldReturn
    }

    @JvmOverloads
    fun onTriggerSearchFlights(cachedFlexResponse: FlexResponse? = null) {
        // An airport failure raises the destination error but does not return yet, so date errors
        // can show in the same pass. With no destination and no dates, both errors are raised.
        val validDestination = isDestinationValid().and(isOriginValid())

        val shouldReturn: Boolean = if (validDestination) {
            false
        } else {
            _triggerDestinationError.value = true
            BookAFlightAnalytics.sendOpsMessagesEvent(analytics, "Select Destination")

            true
        }

        if (validateDates(shouldReturn)) return

        // Without connectivity, only the offline flag is set and nothing is saved.
        if (internetActionManager.isInternetAvailable()) {
            // Saves the destination as a recent search before a route is chosen.
            saveRecentSearch(_originAndDestinationState.value.destinationCode!!)

            val partnerMetadata = PartnerDataUtils.findMetadataForRoute(
                _originAndDestinationState.value.originCode!!,
                _originAndDestinationState.value.destinationCode!!
            )

            // A partner route takes precedence over a cached response. Here the fare type follows
            // _isOneWay.
            if (partnerMetadata != null) {
                val bookingParams = PartnerRedirectFragment.BookingParams(
                    departureCode = _originAndDestinationState.value.originCode!!,
                    destinationCode = _originAndDestinationState.value.destinationCode!!,
                    departureDate = departureDate!!,
                    returnDate = returnDate,
                    fareType = (if (_isOneWay) TripType2.ONEWAY else TripType2.RETURN).name,
                    fareCategory = fareCategoryState.value,
                    adults = passengersNumbersState.value.numAdults,
                    youngAdults = passengersNumbersState.value.numYoungAdults,
                    children = passengersNumbersState.value.numChildren,
                    infants = passengersNumbersState.value.numInfants,
                    promoCode = null
                )

                _triggerOpenPartnerRedirect.value =
                    PartnerRedirectScreenData(partnerMetadata, bookingParams)
            } else if (cachedFlexResponse != null) {
                handleFlexResponse(cachedFlexResponse)
            } else {
                // Fetches flex results. collectLatest cancels the handling of an older result when
                // a newer one arrives, and null results are skipped.
                viewModelScope.launch {
                    getFlightsFlexSearchUseCase.invoke(
                        SearchFlightData(
                            departureDate!!, returnDate, _originAndDestinationState.value.originCode!!,
                            _originAndDestinationState.value.destinationCode!!,
                            passengersNumbersState.value.numAdults, passengersNumbersState.value.numYoungAdults,
                            passengersNumbersState.value.numInfants, passengersNumbersState.value.numChildren,
                            fareCategoryState.value, null, null
                        )
                    ).collectLatest { flexResponse ->
                        flexResponse?.let { handleFlexResponse(it) }
                    }
                }
            }
        } else {
            triggerOffline()
        }
    }
}
