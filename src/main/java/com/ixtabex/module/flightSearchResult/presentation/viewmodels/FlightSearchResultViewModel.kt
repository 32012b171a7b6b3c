/*
 * Backs the flight search result screen by sharing most of its LiveData and SharedFlow streams
 * with the injected FlightSearchDelegate and by reading and changing the search state in
 * delegate.fsrHolder (bound index, start dates, selected flights, flex response). Fixed and flex
 * result loads run as delegate flows launched in viewModelScope, and each outcome becomes a
 * FixedInformationState or FlexInformationState. Moving to the previous or next day shifts
 * currentSearchDate, updates startDates and reloads. Continuing may first raise a saver upgrade
 * message, and skipping the summary fills bookFlightData before emitting a passenger-details or
 * sold-out event. delegate.initFSRHolder must run before anything reads fsrHolder, which is why it
 * comes first in init.
 */
package com.ixtabex.module.flightSearchResult.presentation.viewmodels

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtabex.core.model.FlexDayItem
import com.ixtabex.core.model.FlexResponse
import com.ixtabex.core.model.FlightFareInfo
import com.ixtabex.core.model.FrequentFlyerProgram
import com.ixtabex.core.model.JourneyInfo
import com.ixtabex.core.model.TripSummary
import com.ixtabex.core.utils.CountryUtils
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.core.utils.TripType2
import com.ixtabex.core.utils.converters.FrequentFlyerProgramConverter
import com.ixtabex.module.common.Resource
import com.ixtabex.module.common.collectInViewModelScope
import com.ixtabex.module.flightSearchResult.domain.core.FlightSearchAnalytics
import com.ixtabex.module.flightSearchResult.domain.core.FlightSearchDelegate
import com.ixtabex.module.flightSearchResult.domain.core.FlowMode
import com.ixtabex.module.flightSearchResult.domain.usecases.FlexFlightSearchResultUseCase
import com.ixtabex.module.flightSearchResult.model.BoxeverEventData
import com.ixtabex.module.flightSearchResult.model.FixedResultViewInfoData
import com.ixtabex.module.flightSearchResult.model.FlightSummaryFragmentData
import com.ixtabex.module.flightSearchResult.model.NextBoundFragmentData
import com.ixtabex.module.flightSearchResult.presentation.states.FixedInformationState
import com.ixtabex.module.flightSearchResult.presentation.states.FlexInformationState
import com.ixtabex.module.flightSearchResult.presentation.utils.DateConverterUtils
import com.ixtabex.module.flightSearchResult.presentation.utils.getLocalResultsTotalSize
import com.ixtabex.module.flightSearchResult.presentation.utils.isFlexInfoAvailable
import com.ixtabex.module.purchase.domain.CreateObeSessionUseCase
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.base.ServiceErrorException
import com.ixtabex.network.model.AirJourney
import com.ixtabex.network.model.FareTypeEnum
import com.ixtabex.network.model.TypePassenger
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.Passenger
import com.ixtabex.search.model.fixed.PassengerNumbers
import com.ixtabex.shopping.model.fixed.LegMessage
import app.flight.mapping.AirJourneyFromJourneyInfoConverter
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.session.AuthPreferences
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject

/**
 * One day in milliseconds (24 × 60 × 60 × 1000). It is added to or subtracted from
 * currentSearchDate.time to step the fixed search by one day.
 */
private const val DAY_MILLISECONDS = 86400000L

/**
 * Declared open, and loadFixedResult and loadFlexResult are open too, so a subclass can replace
 * both loaders.
 */
@HiltViewModel
internal open class FlightSearchResultViewModel @Inject constructor(
    private val flexInfoUseCase: FlexFlightSearchResultUseCase,
    private val encryptedAccountStorage: AuthPreferences,
    private val createObeSessionUseCase: CreateObeSessionUseCase,
    private val airJourneyConverter: AirJourneyFromJourneyInfoConverter,
    private val savedStateHandle: SavedStateHandle,
    private val delegate: FlightSearchDelegate,
    private val flowMode: FlowMode,
    private val flightSearchAnalytics: FlightSearchAnalytics
) : ViewModel() {
    /**
     * Built here rather than injected. It is used only in skipFlightSummary to convert the fetched
     * programs before they are stored in fsrHolder.programs.
     */
    private val frequentFlyerProgramConverter: FrequentFlyerProgramConverter = FrequentFlyerProgramConverter()

    /**
     * Read once from the delegate at construction. It builds the date lists and the first and last
     * flex dates used by the range loaders.
     */
    private val dateConverterUtils: DateConverterUtils = delegate.dateConverterUtils
    /**
     * Starts as the delegate's list. After that, only updateFlexDayItems replaces it, and only
     * when the current bound has a non-empty row.
     */
    var flexDayItems: List<FlexDayItem>? = delegate.flexDayItems
        private set

    /**
     * This and the streams below are the delegate's own MutableLiveData objects. A value set here
     * or inside the delegate reaches the same observers.
     */
    private val _loadedFixedInformation: MutableLiveData<FixedInformationState> =
        delegate.loadedFixedInformation
    val loadedFixedInformation: LiveData<FixedInformationState>
        get() = _loadedFixedInformation

    private val _loadedFlexInformation: MutableLiveData<FlexInformationState> =
        delegate.loadedFlexInformation
    val loadedFlexInformation: LiveData<FlexInformationState>
        get() = _loadedFlexInformation

    private val _updateFixedResultViewInfo: MutableLiveData<FixedResultViewInfoData> =
        delegate.updateFixedResultViewInfo
    val updateFixedResultViewInfo: LiveData<FixedResultViewInfoData>
        get() = _updateFixedResultViewInfo

    private val _onShowFareUnavailableMessage: MutableLiveData<Boolean> =
        delegate.onShowFareUnavailableMessage
    val onShowFareUnavailableMessage: LiveData<Boolean>
        get() = _onShowFareUnavailableMessage

    private val _onShowFareMoreExpensiveMessage: MutableLiveData<Boolean> =
        delegate.onShowFareMoreExpensiveMessage
    val onShowFareMoreExpensiveMessage: LiveData<Boolean>
        get() = _onShowFareMoreExpensiveMessage

    /**
     * Owned by this class rather than the delegate. onRequestContinue sets it to the currency
     * followed by the formatted saver upgrade price difference.
     */
    private val _showSaverMessage = MutableLiveData<String>()
    val showSaverMessage: LiveData<String>
        get() = _showSaverMessage

    /**
     * Exposed through getOpenNextBoundFragment rather than as a public property.
     */
    private val openNextBoundFragment: LiveData<NextBoundFragmentData> =
        delegate.openNextBoundFragment

    fun getOpenNextBoundFragment(): LiveData<NextBoundFragmentData> = openNextBoundFragment

    private val _openFlightSummaryFragment: MutableLiveData<FlightSummaryFragmentData> =
        delegate.openFlightSummaryFragment
    val openFlightSummaryFragment: LiveData<FlightSummaryFragmentData>
        get() = _openFlightSummaryFragment

    private val _showSelectionErrorMessage: MutableLiveData<Boolean> =
        delegate.showSelectionErrorMessage
    val showSelectionErrorMessage: LiveData<Boolean>
        get() = _showSelectionErrorMessage

    /**
     * Built with the MutableSharedFlow defaults (no replay, no buffer). An emission made while
     * nothing collects is dropped, so the screen must be collecting before skipFlightSummary
     * finishes.
     */
    private val _showPassengerDetailsFlow: MutableSharedFlow<Unit> = MutableSharedFlow()
    val showPassengerDetailsFlow: SharedFlow<Unit> = _showPassengerDetailsFlow
    private val _showSoldOutMessageFlow: MutableSharedFlow<Unit> = MutableSharedFlow()
    val showSoldOutMessageFlow: SharedFlow<Unit> = _showSoldOutMessageFlow

    /**
     * Stays null until onRequestContinue computes a saver price difference. onUpgradeSaverFare and
     * onKeepSaverFare send whatever value it holds, null included.
     */
    private var priceDifferenceForSaverUpgrade: Float? = null
    /**
     * Public and mutable. The init collector emits the trip summary here once the delegate reports
     * the review step is ready.
     */
    val openReviewAndPurchaseFragment = MutableSharedFlow<TripSummary?>()

    val openNextBoundFragmentFlow: SharedFlow<Bundle> =
        delegate.openNextBoundFragmentFlow
    private val showNoChangesMadeMessageFlow: SharedFlow<Unit> =
        delegate.showNoChangesMadeMessageFlow
    private val showPartnerAirlineInfoMessage: SharedFlow<Unit> =
        delegate.showPartnerAirlineInfoMessage

    /**
     * Runs first because every later step, and each property getter, reads delegate.fsrHolder.
     */
    init {
        delegate.initFSRHolder(savedStateHandle)

        // Runs only when fsrHolder already holds a flex response. initLeftAllowedFlag sets a
        // FlexInformationInitial state, then updateFlexInformation replaces it with LoadSucceeded
        // and refreshes flexDayItems.
        delegate.fsrHolder.flexResponse?.let {
            initLeftAllowedFlag()
            updateFlexInformation(it)
        }

        // Clears these delegate-owned streams when the view model is created. An observer that
        // attaches later receives the cleared value rather than one set earlier, because LiveData
        // redelivers its latest value.
        _onShowFareUnavailableMessage.value = false
        _onShowFareMoreExpensiveMessage.value = false
        _showSelectionErrorMessage.value = false
        _openFlightSummaryFragment.value = null

        // Only Success items are handled; Loading and Error are ignored. When the user is
        // authorized, the summary is emitted once for each item the OBE session flow produces, so
        // several session emissions mean several navigations.
        collectInViewModelScope(delegate.manageOpenReviewAndPurchaseFlow) { data ->
            if (data is Resource.Success) {
                if (encryptedAccountStorage.isAuthorized()) {
                    collectInViewModelScope(createObeSessionUseCase.invoke()) {
                        openReviewAndPurchaseFragment.emit(data.data)
                    }
                } else {
                    openReviewAndPurchaseFragment.emit(data.data)
                }
            }
        }

        // Each emission from the delegate runs skipFlightSummary, which starts a new
        // passenger-info collection.
        collectInViewModelScope(delegate.skipFlightSummaryFlow) {
            skipFlightSummary()
        }

        // Reloads flex data from the current departure and return dates, with no direction.
        collectInViewModelScope(delegate.reloadFlexData) {
            prepareToLoadFlexResult()
        }
    }

    fun onResultReceived(bundle: Bundle) = delegate.onResultReceived(bundle)

    fun prepareResultBundle(): Bundle? = delegate.prepareResultBundle()

    val selectedJourneyInfoMap: Map<Int, JourneyInfo>
        get() = delegate.selectedJourneyInfoMap

    val sendBoxeverSearchAndClearCardEvents: LiveData<BoxeverEventData?>
        get() = delegate.sendBoxeverSearchAndClearCardEvents

    // region runtime info data

    fun getFlightBoundIndex() = delegate.fsrHolder.boundIndex

    /**
     * Requires currentSearchDate to be non-null. The date is formatted once and stored as text
     * into startDates. A return slot holding the literal text "null" (in any case) is treated as
     * having no return date, so only the current bound's slot changes.
     */
    private fun onCurrentSearchDateUpdate() {
        val currentSearchDate = delegate.fsrHolder.currentSearchDate!!
        val currentDateStr = DateUtils.getFormats().dateFormat.format(currentSearchDate)
        if (!"null".equals(
                delegate.fsrHolder.startDates[1],
                ignoreCase = true
            ) &&
            shouldHaveSameStartDateAndLastValidDate(DateUtils.parseShortServiceDate(currentDateStr))
        ) {
            // When the rule in shouldHaveSameStartDateAndLastValidDate holds, the return start
            // date and lastValidDate follow the new date.
            delegate.fsrHolder.lastValidDate = currentDateStr
            delegate.fsrHolder.startDates[1] = currentDateStr
        }
        delegate.fsrHolder.startDates[getFlightBoundIndex()] = currentDateStr
    }

    /**
     * Both this and getFareInfoScreenName ask the delegate for the screen name of the current
     * bound.
     */
    fun getScreenName(): Int {
        return delegate.getScreenName(getFlightBoundIndex())
    }

    fun getFareInfoScreenName(): Int {
        return delegate.getScreenName(getFlightBoundIndex())
    }

    /**
     * An index of -1 skips all of this. The fromDeepLink flag is cleared except on the outbound
     * bound of a return trip, so the return bound still sees it.
     */
    fun checkProceedFromDeepLink(flightBoundIndex: Int) {
        if (flightBoundIndex != -1) {
            if (savedStateHandle.get<Boolean>("fromDeepLink") == true) {
                if (!(delegate.fsrHolder.boundIndex == 0
                            && TripType2.RETURN.toString() == delegate.fsrHolder.fareType)
                ) {
                    savedStateHandle["fromDeepLink"] = false
                }
                // Continues automatically unless the trip is one-way with a single-segment first
                // selection. That is the case in which shouldSkipFlightSummary returns true.
                if (!(TripType2.ONEWAY.toString() == delegate.fsrHolder.fareType && delegate.fsrHolder.selectedFlights[0].segments.size == 1)) {
                    onRequestContinue()
                }
            }
        }
    }

    /**
     * The delegate is updated first. A flex day with a null date stores an empty string and never
     * triggers the return-date update.
     */
    fun setFlexDayItem(flexDayItem: FlexDayItem) {
        delegate.setFlexDayItem(flexDayItem)
        val stringDay: String =
            if (flexDayItem.date != null) DateUtils.getFormats().dateFormat.format(flexDayItem.date!!) else ""
        if (shouldHaveSameStartDateAndLastValidDate(flexDayItem.date)) {
            delegate.fsrHolder.startDates[1] = stringDay
            delegate.fsrHolder.lastValidDate = stringDay
        }
        delegate.fsrHolder.startDates[getFlightBoundIndex()] = stringDay
    }

    val flexDayItem: FlexDayItem?
        get() = delegate.flexDayItem

    val mode: Int
        get() = delegate.getMode()

    /**
     * On the outbound bound (index 0), with at least two start dates and a non-null date, this
     * returns true when DateUtils.isDifferentDay(newStartDate, returnDate) holds. returnDate must
     * parse, because of the !!. Otherwise control falls to the return-bound check below, which is
     * false on bound 0.
     */
    private fun shouldHaveSameStartDateAndLastValidDate(newStartDate: Date?): Boolean {
        if (newStartDate != null && delegate.fsrHolder.startDates.size > 1 && delegate.fsrHolder.boundIndex == 0) {
            if (DateUtils.isDifferentDay(
                    newStartDate,
                    DateUtils.parseShortServiceDate(getReturnDate())!!
                )
            ) {
                return true
            }
        }
        // On the return bound this is true only when the new date falls on the same day as the
        // departure; a null newStartDate gives false.
        return (delegate.fsrHolder.boundIndex == 1 && newStartDate != null
                && !DateUtils.isDifferentDay(
            DateUtils.parseShortServiceDate(departureDate)!!, newStartDate
        ))
    }

    /**
     * When CountryUtils treats the from/to pair as a business route, prepareToLoadFixedResult
     * requests flex results before fixed ones.
     */
    private fun shouldLoadFlexResultsFirst(): Boolean {
        return CountryUtils.getInstance().isBusinessRoute(
            delegate.fsrHolder.fromCode,
            delegate.fsrHolder.toCode
        )
    }

    /**
     * Throws if index is outside startDates. Index 0 is the outbound bound and 1 the return bound,
     * matching how the other methods write them.
     */
    fun getStartDate(index: Int): String = delegate.fsrHolder.startDates[index]

    val departureDate: String?
        get() = delegate.fsrHolder.departureDate

    val selectedFlights: MutableList<JourneyInfo>
        get() = delegate.fsrHolder.selectedFlights

    fun getReturnDate(): String? = delegate.fsrHolder.returnDate

    fun getDepartureName(): String? = delegate.fsrHolder.from

    fun getDestinationName(): String? = delegate.fsrHolder.to

    // endregion

    // region data loading

    open fun loadFixedResult() {
        // Each call starts a new collection whose Job is not kept, so an earlier load still
        // running will also deliver its result. An error that is not a ServiceErrorException
        // yields a failed state with a null code and message.
        delegate.loadFixedResult()
            .onEach {
                when (it) {
                    is Resource.Success -> delegate.onFixedSuccessResponse(it.data)
                        .also {
                            // The analytics event is sent only in MAKE mode, after the delegate
                            // has handled the fixed response.
                            if (flowMode == FlowMode.MAKE) {
                                flightSearchAnalytics.sendFlightSearchResultEventForMakeFlow(delegate.fsrHolder)
                            }
                        }
                    is Resource.Error -> onFixedFailureResponse((it.exception as? ServiceErrorException)?.serviceError)
                    is Resource.Loading -> {}
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * A null direction means a full load with no left or right paging. The loading flags are
     * passed unchanged into the Loading state, and null means that side is not reported.
     */
    open fun loadFlexResult(
        departDate: String,
        returnDate: String?,
        direction: Direction?,
        loadingRightStatus: Boolean? = null,
        loadingLeftStatus: Boolean? = null,
    ) {
        // Like loadFixedResult, each call launches an independent collection in viewModelScope.
        delegate.loadFlexResult(departDate, returnDate, direction)
            .onEach {
                when (it) {
                    is Resource.Success -> onFlexSuccessResponse(it.data, direction)
                    is Resource.Error -> onFlexFailureResponse(it.exception, direction)
                    is Resource.Loading -> _loadedFlexInformation.value =
                        FlexInformationState.FlexInformationLoading(
                            isLeftLoaded = loadingLeftStatus,
                            isRightLoaded = loadingRightStatus
                        )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * The flex and fixed loads are both launched at once. Neither waits for the other; only the
     * launch order is fixed.
     */
    fun prepareToLoadFixedResult() {
        if (shouldLoadFlexResultsFirst()) {
            prepareToLoadFlexResult()
        }
        loadFixedResult()
    }

    /**
     * Requires a non-null departureDate. The return date may be null for one-way trips.
     */
    private fun prepareToLoadFlexResult() {
        loadFlexResult(
            departureDate!!,
            getReturnDate(),
            null,
        )
    }

    /**
     * Starts from [departure, return] and replaces the current bound's date with the last date
     * already loaded. On bound 0 with dates [D, R] and loaded last date L, this gives [L, R]. If
     * isShifted(L, R) holds, the request becomes [L, L].
     */
    fun onLoadFlexNextRange() {
        var nextRangeDates = dateConverterUtils.createDatesList(departureDate, getReturnDate()).toMutableList()
        val lastDepartData = delegate.fsrHolder.flexResponse.isFlexInfoAvailable()
        if (lastDepartData != null) {
            nextRangeDates[delegate.fsrHolder.boundIndex] =
                dateConverterUtils.getLastDateAsString(
                    lastDepartData,
                    delegate.fsrHolder.boundIndex
                )
        }
        // A one-way list has one entry, so there is no return date and no shift check.
        val returnRangeDate = if (nextRangeDates.size > 1) nextRangeDates[1] else null
        if (returnRangeDate != null && isShifted(
                DateUtils.parseShortServiceDate(nextRangeDates[0]),
                DateUtils.parseShortServiceDate(returnRangeDate)
            )
        ) {
            nextRangeDates[1] = nextRangeDates[0]
        }
        // The right-side Loading state reports isRightLoaded = true while the next range loads.
        loadFlexResult(
            nextRangeDates[0],
            if (nextRangeDates.size > 1) nextRangeDates[1] else null,
            Direction.RIGHT,
            loadingRightStatus = true
        )
    }

    /**
     * Mirrors onLoadFlexNextRange but uses the first loaded date, pages LEFT and does not adjust
     * the return date.
     */
    fun onLoadFlexPreviousRange() {
        var previousRangeDates = dateConverterUtils.createDatesList(departureDate, getReturnDate()).toMutableList()
        val lastDepartData = delegate.fsrHolder.flexResponse.isFlexInfoAvailable()
        if (lastDepartData != null) {
            previousRangeDates[delegate.fsrHolder.boundIndex] =
                dateConverterUtils.getFirstDateAsString(
                    lastDepartData,
                    delegate.fsrHolder.boundIndex
                )
        }
        loadFlexResult(
            previousRangeDates[0],
            if (previousRangeDates.size > 1) previousRangeDates[1] else null,
            Direction.LEFT,
            loadingLeftStatus = true
        )
    }

    /**
     * currentSearchDate is changed in place through its time field. The Date object stored in
     * fsrHolder itself moves forward 24 hours before startDates are rewritten. With no current
     * date, the reload runs on the unchanged dates.
     */
    fun loadFixedResultNextDay() {
        if (getCurrentSearchDate() != null) {
            getCurrentSearchDate()!!.time = getCurrentSearchDate()!!.time + DAY_MILLISECONDS
            onCurrentSearchDateUpdate()
        }
        prepareToLoadFixedResult()
    }

    /**
     * Same as loadFixedResultNextDay, but 24 hours earlier.
     */
    fun loadFixedResultPreviousDay() {
        if (getCurrentSearchDate() != null) {
            getCurrentSearchDate()!!.time = getCurrentSearchDate()!!.time - DAY_MILLISECONDS
            onCurrentSearchDateUpdate()
        }
        prepareToLoadFixedResult()
    }

    /**
     * Clears the fare only when a journey exists for the current bound; otherwise nothing changes.
     */
    fun resetSelectedFlightsFare() {
        if (selectedFlights.size > getFlightBoundIndex()) {
            delegate.fsrHolder.selectedFlights[getFlightBoundIndex()].selectedFare = null
        }
    }

    /**
     * Paging left is allowed only when the first loaded date for the bound is a different day from
     * now, as judged by DateUtils.isDifferentDay. With no first date, or no flex response, it is
     * false.
     */
    private fun initLeftAllowedFlag() {
        delegate.fsrHolder.flexResponse?.let {
            val firstDate = dateConverterUtils.getFirstDate(it.results, delegate.fsrHolder.boundIndex)
            _loadedFlexInformation.value = FlexInformationState.FlexInformationInitial(
                isLeftAllowed = firstDate?.let { date -> DateUtils.isDifferentDay(date, Date()) } ?: false,
            )
        } ?: run {
            _loadedFlexInformation.value = FlexInformationState.FlexInformationInitial(
                isLeftAllowed = false,
            )
        }
    }

    /**
     * Returns true only on the outbound bound, with both dates present and
     * DateUtils.isDifferentDay(startDate, endDate) true.
     */
    private fun isShifted(startDate: Date?, endDate: Date?): Boolean {
        return (getFlightBoundIndex() == 0
                && startDate != null && endDate != null
                && DateUtils.isDifferentDay(startDate, endDate))
    }

    /**
     * Both flags come from saved state and default to false when absent.
     */
    fun onRequestContinue() {
        val bagMessageShowed = savedStateHandle.get<Boolean>("bagMessageShowed") ?: false
        val isFromDeepLink = savedStateHandle.get<Boolean>("fromDeepLink") ?: false

        // The saver check applies only to a long-haul first flight, when the bag message has not
        // been shown and the flow did not come from a deep link.
        if (selectedFlights.isNotEmpty() &&
            selectedFlights[0]
                .isLonghaul &&
            !bagMessageShowed &&
            !isFromDeepLink
        ) {
            // A bound counts as saver when its selected fare is SAVER and a LOW fare exists for
            // the same journey.
            val isOnwardSaver = selectedFlights[0].selectedFare.fareType == FareTypeEnum.SAVER &&
                    selectedFlights[0].getFlightFareInfo(FareTypeEnum.LOW) != null

            val isReturnSaver = selectedFlights.size > 1 &&
                    selectedFlights[1].selectedFare.fareType == FareTypeEnum.SAVER &&
                    selectedFlights[1].getFlightFareInfo(FareTypeEnum.LOW) != null

            if (!isOnwardSaver && !isReturnSaver) {
                delegate.onContinue(false)
                return
            }

            // Does not continue here; the screen shows the message and the later upgrade or keep
            // choice follows. Example: LOW "120" and SAVER "100" give 20.0, shown as the currency
            // text followed by PriceUtils.getStringByFloat(20.0).
            priceDifferenceForSaverUpgrade = getPriceDifferencePerPassenger(selectedFlights)
            priceDifferenceForSaverUpgrade?.let {
                val price = PriceUtils.getStringByFloat(it)
                _showSaverMessage.value = delegate.fsrHolder.currency + price
            }
        } else {
            // Reached for short-haul flights, an empty selection, or after the bag message. Here
            // the deep-link flag is passed on, unlike the two false calls above.
            delegate.onContinue(isFromDeepLink)
        }
    }

    /**
     * On the return bound the names swap, because that flight departs from the search's
     * destination.
     */
    fun getFlightDepartureName() = if (getFlightBoundIndex() == 0) {
        getDepartureName()
    } else {
        getDestinationName()
    }

    fun getFlightDestinationName() = if (getFlightBoundIndex() == 0) {
        getDestinationName()
    } else {
        getDepartureName()
    }

    fun getBookFlight(): BookFlight = delegate.bookFlightData

    /**
     * A null serviceError still sets the failed state, with a null code and message.
     */
    private fun onFixedFailureResponse(serviceError: ServiceError?) {
        _loadedFixedInformation.value = FixedInformationState.FixedInformationLoadFailed(
            errorStatusCode = serviceError?.statusCode,
            errorMessage = serviceError?.errorMsg
        )
    }

    /**
     * Nothing is set when throwable is null, which is the case for the call from
     * onFlexSuccessResponse, or when direction is null. A failed left load marks left as neither
     * loaded nor allowed, and right likewise.
     */
    private fun onFlexFailureResponse(throwable: Throwable? = null, direction: Direction?) {
        throwable?.let {
            when (direction) {
                Direction.LEFT -> _loadedFlexInformation.value =
                    FlexInformationState.FlexInformationLoadFailed(
                        isLeftLoaded = false,
                        isLeftAllowed = false
                    )
                Direction.RIGHT -> _loadedFlexInformation.value =
                    FlexInformationState.FlexInformationLoadFailed(
                        isRightLoaded = false,
                        isRightAllowed = false
                    )
                else -> {}
            }
        }
    }

    /**
     * When there is no stored response yet, a new non-null response is stored as is and the item
     * count stays 0. A null new response ends the method before the delegate is told. Otherwise
     * the new data is merged into the stored response for the current bound.
     */
    private fun onFlexSuccessResponse(
        flexResponse: FlexResponse?,
        direction: Direction?,
    ) {
        var totalItemsCount = 0
        when {
            delegate.fsrHolder.flexResponse == null || flexResponse == null -> flexResponse?.let {
                delegate.fsrHolder.flexResponse = flexResponse
            } ?: return onFlexFailureResponse(direction = direction)
            else -> {
                delegate.fsrHolder.flexResponse?.let {
                    // This count is taken before the merge. If 7 items were held locally, 7 is
                    // passed on whatever the new range adds.
                    totalItemsCount = it.getLocalResultsTotalSize()
                    delegate.fsrHolder.flexResponse =
                        flexInfoUseCase.mergeFlexResults(
                            it,
                            flexResponse,
                            delegate.fsrHolder.boundIndex
                        )
                }
            }
        }
        delegate.onFlexResultSuccess(direction, totalItemsCount)
    }

    /**
     * Refreshes the day list first, so it is current when observers receive LoadSucceeded.
     */
    fun updateFlexInformation(updatedFlexInfo: FlexResponse) {
        updateFlexDayItems(updatedFlexInfo)
        _loadedFlexInformation.value = FlexInformationState.FlexInformationLoadSucceeded(
            flexResponse = updatedFlexInfo
        )
    }

    /**
     * Keeps the previous flexDayItems when the response has no row for the current bound or that
     * row is empty.
     */
    private fun updateFlexDayItems(flexInfo: FlexResponse) {
        if (flexInfo.results.isNotEmpty() && flexInfo.results.size > delegate.fsrHolder.boundIndex && flexInfo.results[delegate.fsrHolder.boundIndex].isNotEmpty()
        ) flexDayItems = flexInfo.results[delegate.fsrHolder.boundIndex]
    }

    // endregion

    // region passengers

    private fun updateBookFlightPassengerData() {
        // Does nothing without passenger numbers. Otherwise the passenger list is rebuilt from
        // scratch, dropping any earlier entries.
        val passengerNumbers: PassengerNumbers? = delegate.fsrHolder.passengerNumbers
        if (passengerNumbers != null) {
            // rph values run 1, 2, 3… across types in the order adults, young adults, children,
            // infants. With 2 adults, 1 child and 1 infant: adults get 1 and 2, the child 3, the
            // infant 4.
            var index = 1
            delegate.bookFlightData.passengers =
                ArrayList()
            delegate.bookFlightData.passengerNumbers = delegate.fsrHolder.passengerNumbers
            for (i in 0 until passengerNumbers.numAdults) {
                val pass = Passenger(TypePassenger.ADULT)
                pass.rph = index++.toString()
                delegate.bookFlightData.passengers.add(pass)
            }
            for (i in 0 until passengerNumbers.numYoungAdults) {
                val pass = Passenger(TypePassenger.YOUNG_ADULT)
                pass.rph = index++.toString()
                delegate.bookFlightData.passengers.add(pass)
            }
            for (i in 0 until passengerNumbers.numChildren) {
                val pass = Passenger(TypePassenger.CHILD)
                pass.rph = index++.toString()
                delegate.bookFlightData.passengers.add(pass)
            }
            for (i in 0 until passengerNumbers.numInfants) {
                val pass = Passenger(TypePassenger.INFANT)
                pass.rph = index++.toString()
                delegate.bookFlightData.passengers.add(pass)
            }
        }
    }
    // endregion

    // region analytics

    fun onFareClassSelected(
        screenName: String,
        flightFaresInfo: List<FlightFareInfo>
    ) {
        // The last argument is the price of the first fare in list order that still has seats.
        flightSearchAnalytics.sendFareClassSelectionEvent(
            screenName,
            flightFaresInfo,
            fsrInfoHolder = delegate.fsrHolder,
            flowMode = flowMode,
            findMinimumPrice(flightFaresInfo),
        )
    }

    /**
     * Takes the first fare with seatCount > 0, not the lowest price in the list. Returns null when
     * no fare has seats or its price text does not parse.
     */
    private fun findMinimumPrice(flightFaresInfo: List<FlightFareInfo>): Float? {
        return flightFaresInfo
            .firstOrNull { it.seatCount > 0 }
            ?.price
            ?.toFloatOrNull()
    }

    fun onFareSelected(
        fareInfoScreenName: String,
        flightFaresInfo: FlightFareInfo?
    ) {
        // The selection is stored even when null. Analytics and continuing happen only for a
        // non-null fare.
        validateFareSelection(flightFaresInfo)
        flightFaresInfo?.let {
            flightSearchAnalytics.sendFareTypeSelectionEvent(
                fareInfoScreenName,
                it,
                fsrInfoHolder = delegate.fsrHolder,
                flowMode = flowMode,
            )
            delegate.onContinue(false)
        }
    }

    fun onViewFareBenefitsClick(
        screenName: String,
        flightFareInfo: FlightFareInfo
    ) {
        flightSearchAnalytics.sendViewFareBenefitsEvent(
            screenName = screenName,
            flightFareInfo = flightFareInfo,
            infoHolder = delegate.fsrHolder,
            flowMode = flowMode
        )
    }

    fun onCloseFareBenefitsClick(
        screenName: String,
        flightFareInfo: FlightFareInfo
    ) {
        flightSearchAnalytics.sendCloseFareBenefitsEvent(
            screenName = screenName,
            flightFareInfo = flightFareInfo,
            infoHolder = delegate.fsrHolder,
            flowMode = flowMode
        )
    }

    /**
     * When no journey exists yet for the current bound, the fare goes onto the first selected
     * flight. An empty list leaves everything unchanged.
     */
    private fun validateFareSelection(flightFareInfo: FlightFareInfo?) {
        when {
            selectedFlights.size > getFlightBoundIndex() -> {
                selectedFlights[getFlightBoundIndex()].selectedFare = flightFareInfo
            }

            else -> {
                selectedFlights.firstOrNull()?.selectedFare = flightFareInfo
            }
        }
    }

    fun logQuantumMetricEvent() {
        delegate.logQuantumMetricEvent()
    }

    // endregion

    // region shared resources

    fun getPrograms(): Array<FrequentFlyerProgram>? {
        // Null when no programs have been stored. skipFlightSummary fills them from the
        // passenger-info request.
        return delegate.fsrHolder.programs?.toTypedArray()
    }

    val inboundLegMessage: LegMessage?
        get() = delegate.fsrHolder.flexResponse?.inboundLegMessage
    val outboundLegMessage: LegMessage?
        get() = delegate.fsrHolder.flexResponse?.outboundLegMessage

    fun hasAirportsHeader() = delegate.hasAirportsHeader(mode)

    /**
     * Returns the same Date object fsrHolder holds, so the day-step methods change it in place
     * through this getter.
     */
    fun getCurrentSearchDate(): Date? = delegate.fsrHolder.currentSearchDate

    // endregion

    private fun getSelectedAirJourneys(selectedFlights: List<JourneyInfo>): List<AirJourney> {
        return airJourneyConverter.convert(selectedFlights)
    }

    /**
     * bookFlightData is filled first (promo code from saved state, journeys, currency, fare
     * category, passengers), then passenger info is requested.
     */
    fun skipFlightSummary() {
        delegate.bookFlightData.promoCode =
            savedStateHandle.get<String>("promo_code")
        delegate.bookFlightData.airJourneys =
            getSelectedAirJourneys(delegate.selectedFlights)
        if (delegate.selectedFlights.isNotEmpty()) {
            // Currency comes only from the first selected journey's fare; with no selection it is
            // left as it was.
            delegate.bookFlightData.currencyCode =
                PriceUtils.getCurrencyCode(delegate.selectedFlights[0].selectedFare.currency)
        }
        delegate.bookFlightData.fareCategory =
            if (delegate.fsrHolder.fareCategory != null) delegate.fsrHolder.fareCategory else null
        if (delegate.fsrHolder.passengerNumbers != null) {
            updateBookFlightPassengerData()
        }
        // Each emitted pair is handled on its own: programs and passenger info are checked
        // separately, so either can succeed without the other.
        collectInViewModelScope(delegate.retrievePassengerInfo()) { (programsResource, passengerInfoResource) ->
            if (programsResource is Resource.Success) {
                programsResource.data?.let {
                    // Stored programs are what getPrograms later returns as an array.
                    delegate.fsrHolder.programs =
                        frequentFlyerProgramConverter.convert(it.toList())?.toList()
                }
            }
            if (passengerInfoResource is Resource.Success) {
                passengerInfoResource.data?.let {
                    delegate.bookFlightData.isTransatlantic = it.isTransatlantic
                    delegate.bookFlightData.isUkRoute = it.isUkRoute
                }
                // As in init, authorized users get one passenger-details event for each OBE
                // session emission; others get one at once.
                if (encryptedAccountStorage.isAuthorized()) {
                    collectInViewModelScope(createObeSessionUseCase.invoke()) {
                        _showPassengerDetailsFlow.emit(Unit)
                    }
                } else {
                    _showPassengerDetailsFlow.emit(Unit)
                }
            }
            // The backend refused the chosen fares (POST trips, e.g. fewer seats left than
            // passengers), so no passenger info follows: the user is told the flight sold out.
            if (passengerInfoResource is Resource.Error) {
                _showSoldOutMessageFlow.emit(Unit)
            }
        }
    }

    fun getShowNoChangesMadeMessageFlow() = showNoChangesMadeMessageFlow

    fun getShowPartnerAirlineInfoMessage() = showPartnerAirlineInfoMessage

    /**
     * Analytics only in MAKE mode. The price difference is null if onRequestContinue never
     * computed one.
     */
    fun onUpgradeSaverFare(screenName: String) {
        if (flowMode == FlowMode.MAKE) {
            flightSearchAnalytics.onUpgradeSaverFare(
                screenName,
                priceDifferenceForSaverUpgrade,
                delegate.fsrHolder
            )
        }
    }

    fun onKeepSaverFare(screenName: String) {
        if (flowMode == FlowMode.MAKE) {
            flightSearchAnalytics.onKeepSaverFare(
                screenName,
                priceDifferenceForSaverUpgrade,
                delegate.fsrHolder
            )
        }
    }

    fun onSaverMessageShown(screenName: String, message: String) {
        if (flowMode == FlowMode.MAKE) {
            flightSearchAnalytics.onSaverMessageShown(
                screenName,
                message,
                delegate.fsrHolder
            )
        }
    }

    /**
     * Unlike the saver events, this one is sent in every flow mode, with the mode passed along.
     */
    fun onSpecialOfferShown(screenName: String, message: String) {
        flightSearchAnalytics.sendSpecialOfferShownEvent(
            screenName,
            message,
            delegate.fsrHolder,
            flowMode
        )
    }

    /**
     * Removes everything from startPosition to the end by repeatedly removing at that index. When
     * startPosition is past the end, the count is negative and repeat does nothing.
     */
    private fun removeAllItemsFromPosition(list: MutableList<*>, startPosition: Int) =
        repeat(list.size - startPosition) { list.removeAt(startPosition) }

    /**
     * Truncates the list at the current bound, then appends. On bound 1, [out, ret] becomes [out,
     * new]. On bound 0, any return selection is dropped as well. If the list is shorter than the
     * bound index, the journey is appended at the end.
     */
    fun setJourneyInfoInSelectedFlightList(journeyInfo: JourneyInfo) {
        selectedFlights.apply {
            removeAllItemsFromPosition(this, getFlightBoundIndex())
            add(journeyInfo)
        }
    }

    /**
     * Uses the first journey when it is the saver-with-LOW one, otherwise the second. This assumes
     * a second journey exists, which onRequestContinue ensures before calling. Unparsable prices
     * count as 0, so SAVER "100" and LOW "abc" give -100.0.
     */
    private fun getPriceDifferencePerPassenger(journeyInfoList: List<JourneyInfo>): Float {
        val saverItemPrice: String
        val businessSaverItemPrice: String
        if (journeyInfoList[0].selectedFare.fareType == FareTypeEnum.SAVER
            && journeyInfoList[0].getFlightFareInfo(
                FareTypeEnum.LOW
            ) != null
        ) {
            saverItemPrice =
                journeyInfoList[0].getFlightFareInfo(FareTypeEnum.SAVER).price
            businessSaverItemPrice =
                journeyInfoList[0].getFlightFareInfo(FareTypeEnum.LOW).price
        } else {
            saverItemPrice =
                journeyInfoList[1].getFlightFareInfo(FareTypeEnum.SAVER).price
            businessSaverItemPrice =
                journeyInfoList[1].getFlightFareInfo(FareTypeEnum.LOW).price
        }
        return (PriceUtils.parseFloatOrZero(businessSaverItemPrice)
                - PriceUtils.parseFloatOrZero(saverItemPrice))
    }

    /**
     * Replaces the contents of the existing list in place, so the selectedFlights property and
     * delegate readers see the new journeys.
     */
    fun setSelectedFlights(flights: List<JourneyInfo>) {
        delegate.fsrHolder.selectedFlights.clear()
        delegate.fsrHolder.selectedFlights.addAll(flights)
    }

    /**
     * True only for one-way trips whose first selection has exactly one segment. An empty
     * selection compares null to 1 and gives false.
     */
    fun shouldSkipFlightSummary(): Boolean {
        return when {
            TripType2.ONEWAY.toString() == delegate.fsrHolder.fareType ->
                selectedFlights.firstOrNull()?.segments?.size == 1
            else -> false
        }
    }

}
