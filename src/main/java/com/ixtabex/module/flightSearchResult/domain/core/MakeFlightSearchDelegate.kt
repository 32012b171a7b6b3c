/*
 * Drives one bound of a flight search results screen. initFSRHolder builds the shared
 * FSRInfoHolder from saved navigation arguments, and every later method reads or changes that
 * holder, so it has to run first. Fixed and flex searches go through use cases with a FlexBody
 * built from the holder's route, dates, passengers and fare, and the results are passed back into
 * onFixedSuccessResponse, onFlexResultSuccess or onFlexFailureResponse, which update the holder
 * and publish states through LiveData. onContinue turns the selection into navigation to the next
 * bound, to a flight summary, or past the summary through a shared flow. onResultReceived and
 * prepareResultBundle carry dates and selections between screens.
 */
package com.ixtabex.module.flightSearchResult.domain.core

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.ixtabex.core.model.FlexDayItem
import com.ixtabex.core.model.FlexResponse
import com.ixtabex.core.model.JourneyInfo
import com.ixtabex.core.model.LoyaltyProgram
import com.ixtabex.core.model.TripInfo
import com.ixtabex.core.model.TripSummary
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.utils.LogUtils2
import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.core.utils.TripType2
import com.ixtabex.mobile.R
import com.ixtabex.module.common.Resource
import com.ixtabex.module.flightSearchResult.domain.businesscases.HasTheSameFareBusinessCase
import com.ixtabex.module.flightSearchResult.domain.businesscases.InitializeCurrencyBusinessCase
import com.ixtabex.module.flightSearchResult.domain.businesscases.InitializeMinimumPriceBusinessCase
import com.ixtabex.module.flightSearchResult.domain.businesscases.IsJourneyInfoTheSameBusinessCase
import com.ixtabex.module.flightSearchResult.domain.usecases.FixedFlightSearchResultUseCase
import com.ixtabex.module.flightSearchResult.domain.usecases.FlexFlightSearchResultUseCase
import com.ixtabex.module.flightSearchResult.domain.usecases.GetLoyaltyProgramsUseCase
import com.ixtabex.module.flightSearchResult.domain.usecases.RetrievePassengerInfoUseCase
import com.ixtabex.module.flightSearchResult.model.BoxeverEventData
import com.ixtabex.module.flightSearchResult.model.FixedResultViewInfoData
import com.ixtabex.module.flightSearchResult.model.FlightSummaryFragmentData
import com.ixtabex.module.flightSearchResult.model.NextBoundFragmentData
import com.ixtabex.module.flightSearchResult.presentation.states.FSRInfoHolder
import com.ixtabex.module.flightSearchResult.presentation.states.FixedInformationState
import com.ixtabex.module.flightSearchResult.presentation.states.FlexInformationState
import com.ixtabex.module.flightSearchResult.presentation.utils.DateConverterUtils
import com.ixtabex.module.flightSearchResult.presentation.utils.isFlexResponseIncomplete
import com.ixtabex.module.flightSearchResult.presentation.utils.getLocalResultsTotalSize
import com.ixtabex.module.flightSearchResult.presentation.viewmodels.Direction
import com.ixtabex.module.flightSearchResult.presentation.viewmodels.FlexDirection
import com.ixtabex.network.model.PassengerInfoResponse
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.shopping.model.fixed.Data
import com.ixtabex.shopping.model.flex.FlexBody
import app.flight.mapping.AirJourneyFromJourneyInfoConverter
import app.flight.mapping.BookingTripMapper
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import java.math.BigDecimal
import java.text.ParseException
import javax.inject.Inject

class MakeFlightSearchDelegate @Inject constructor(
    private val flexInfoUseCase: FlexFlightSearchResultUseCase,
    private val fixedInfoUseCase: FixedFlightSearchResultUseCase,
    private val retrievePassengerInfoUseCase: RetrievePassengerInfoUseCase,
    private val getLoyaltyProgramsUseCase: GetLoyaltyProgramsUseCase,
    override val initMinPriceBC: InitializeMinimumPriceBusinessCase,
    override val initCurrencyBC: InitializeCurrencyBusinessCase,
    override val isJourneyInfoTheSameBC: IsJourneyInfoTheSameBusinessCase,
    private val hasTheSameFareBC: HasTheSameFareBusinessCase,
    override val dateConverterUtils: DateConverterUtils,
    private val airJourneyConverter: AirJourneyFromJourneyInfoConverter
) : FlightSearchDelegate {

    /**
     * Reading this before initFSRHolder has run throws UninitializedPropertyAccessException, and
     * nearly every other method reads it.
     */
    private lateinit var infoHolder: FSRInfoHolder

    private val _openFlightSummaryFragment = MutableLiveData<FlightSummaryFragmentData>()
    override val openFlightSummaryFragment: MutableLiveData<FlightSummaryFragmentData> = _openFlightSummaryFragment

    private val _openNextBoundFragment = MutableLiveData<NextBoundFragmentData>()
    override val openNextBoundFragment: LiveData<NextBoundFragmentData> = _openNextBoundFragment

    override val showSelectionErrorMessage = MutableLiveData<Boolean>()

    override val updateFixedResultViewInfo = MutableLiveData<FixedResultViewInfoData>()

    override val onShowFareUnavailableMessage = MutableLiveData<Boolean>()

    override val onShowFareMoreExpensiveMessage = MutableLiveData<Boolean>()

    override val loadedFixedInformation = MutableLiveData<FixedInformationState>()

    override val loadedFlexInformation = MutableLiveData<FlexInformationState>()

    override val sendBoxeverSearchAndClearCardEvents = MutableLiveData<BoxeverEventData>()

    /**
     * With no replay, an emission made while no collector is active is lost. The one-slot buffer
     * lets the non-suspending tryEmit in onContinue succeed while a collector is still busy with
     * the previous signal.
     */
    private val _skipFlightSummaryFlow = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)
    override val skipFlightSummaryFlow: SharedFlow<Unit> = _skipFlightSummaryFlow

    /**
     * Replays its last signal to a new collector, which makes the first flex load, and delivers
     * every later signal, although Unit always equals Unit.
     */
    private val _reloadFlexData = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        .apply { tryEmit(Unit) }

    /**
     * Set to true after every fixed response, whether it failed or succeeded, and handed back to
     * the calling screen by prepareResultBundle.
     */
    override var dateChanged = false

    /**
     * Filled only on the one-way, single-segment path of onContinue, just before the skip signal
     * is sent.
     */
    private val _bookFlightData by lazy { BookFlight() }

    private var _flexDayItem: FlexDayItem? = null

    override val flexDayItem: FlexDayItem?
        get() = _flexDayItem

    override val bookFlightData: BookFlight
        get() = _bookFlightData

    override fun getFSRHolder(): FSRInfoHolder = infoHolder

    /**
     * Built afresh on each read, so it reflects the holder's current state. A missing departure
     * date becomes an empty string, a missing return date stays null, and missing passenger counts
     * become 0.
     */
    val flexBody: FlexBody
        get() = FlexBody(
            departureDate = DateUtils.convertIsoDateToSlashNullable(infoHolder.departureDate).orEmpty(),
            returnDate = DateUtils.convertIsoDateToSlashNullable(infoHolder.returnDate),
            origin = infoHolder.fromCode,
            destination = infoHolder.toCode,
            numAdults = infoHolder.passengerNumbers?.numAdults ?: 0,
            numYouths = infoHolder.passengerNumbers?.numYoungAdults ?: 0,
            numInfants = infoHolder.passengerNumbers?.numInfants ?: 0,
            numChildren = infoHolder.passengerNumbers?.numChildren ?: 0,
            fare = infoHolder.fareCategory,
            flowType = null,
            promoCode = null
        )

    override val openNextBoundFragmentFlow: SharedFlow<Bundle>
        get() = MutableSharedFlow(replay = 0, extraBufferCapacity = 1)

    override val reloadFlexData: SharedFlow<Unit>
        get() = _reloadFlexData

    override val selectedJourneyInfoMap: Map<Int, JourneyInfo>
        get() = emptyMap()

    override var flexDayItems: List<FlexDayItem>? = null
        private set

    override val showNoChangesMadeMessageFlow: SharedFlow<Unit>
        get() = MutableSharedFlow(replay = 0, extraBufferCapacity = 1)

    override val showPartnerAirlineInfoMessage: SharedFlow<Unit>
        get() = MutableSharedFlow(replay = 0, extraBufferCapacity = 1)

    override fun getMode(): Int = -1

    /**
     * Bound 0 maps to the outbound title, and every other index, negative ones included, maps to
     * the inbound title.
     */
    override fun getScreenName(flightBoundIndex: Int): Int {
        return when (flightBoundIndex) {
            0 -> R.string.BKNG_FlightSearchResults_Outbound
            else -> R.string.BKNG_FlightSearchResults_Inbound
        }
    }

    /**
     * Both fareType and tripType are read from the "selectedFareType" key. If that key is absent,
     * tripType falls back to an empty string while fareType stays null.
     */
    override fun initFSRHolder(savedStateHandle: SavedStateHandle) {
        infoHolder = savedStateHandle.run {
            FSRInfoHolder(
                fromCode = get("departureCode") ?: "",
                toCode = get("destinationCode") ?: "",
                fareCategory = get("fareCategory") ?: "",
                fareType = get("selectedFareType"),
                selectedFlights = retrieveSelectedFlightsFromSavedState(savedStateHandle),
                passengerNumbers = get("passengerNumber"),
                boundIndex = get("boundIndex") ?: 0,
                lastValidDate = get("returnSelect"),
                tripType = get("selectedFareType") ?: "",
                from = get("departureName"),
                to = get("destinationName"),
                flexResponse = get("flexResponse")
            )
        }

        // startDates is filled in order, outbound date first and then return date, so that it can
        // be indexed by boundIndex. If "dateFrom" is missing, the return date lands at index 0.
        savedStateHandle.get<String>("dateFrom")?.let {
            infoHolder.startDates.add(it)
        }
        savedStateHandle.get<String>("returnSelect")?.let {
            infoHolder.startDates.add(it)
        }

        // For example, boundIndex 1 with two start dates parses the return date, but with only one
        // date (size 1 is not above 1) the search date is null. A parse failure is logged and also
        // gives null.
        val date = try {
            if (infoHolder.startDates.size > infoHolder.boundIndex) {
                DateUtils.getFormats().getDateFormat().parse(infoHolder.startDates[infoHolder.boundIndex])
            } else {
                null
            }
        } catch (e: ParseException) {
            LogUtils2.logException(e)
            null
        }
        infoHolder.currentSearchDate = date
    }

    override fun loadFixedResult(): Flow<Resource<Data>> {
        // Sends the same request as flexBody, with dates converted from ISO to slash form.
        return fixedInfoUseCase.invoke(
            FlexBody(
                departureDate = DateUtils.convertIsoDateToSlashNullable(infoHolder.departureDate).orEmpty(),
                returnDate = DateUtils.convertIsoDateToSlashNullable(infoHolder.returnDate),
                origin = infoHolder.fromCode,
                destination = infoHolder.toCode,
                numAdults = infoHolder.passengerNumbers?.numAdults ?: 0,
                numYouths = infoHolder.passengerNumbers?.numYoungAdults ?: 0,
                numInfants = infoHolder.passengerNumbers?.numInfants ?: 0,
                numChildren = infoHolder.passengerNumbers?.numChildren ?: 0,
                fare = infoHolder.fareCategory,
                flowType = null,
                promoCode = null
            )
        )
    }

    /**
     * The caller's dates are sent exactly as given, with no format conversion, and direction does
     * not affect the request body.
     */
    override fun loadFlexResult(
        departDate: String,
        returnDate: String?,
        direction: Direction?
    ): Flow<Resource<FlexResponse>> {
        return flexInfoUseCase.invoke(
            FlexBody(
                departureDate = departDate,
                returnDate = returnDate,
                origin = infoHolder.fromCode,
                destination = infoHolder.toCode,
                numAdults = infoHolder.passengerNumbers?.numAdults ?: 0,
                numYouths = infoHolder.passengerNumbers?.numYoungAdults ?: 0,
                numInfants = infoHolder.passengerNumbers?.numInfants ?: 0,
                numChildren = infoHolder.passengerNumbers?.numChildren ?: 0,
                fare = infoHolder.fareCategory,
                flowType = null,
                promoCode = null
            )
        )
    }

    override fun hasAirportsHeader(mode: Int): Boolean = false

    override fun onContinue(isDeepLinkCase: Boolean) {
        // The first bound of a return trip always moves on to the next bound. Any other bound
        // continues only when checkArrivalInboundTime returns true, and otherwise shows the
        // selection error.
        if (infoHolder.boundIndex == 0 && TripType2.RETURN.toString() == infoHolder.fareType) {
            validateFlightSelection(isDeepLinkCase)
            // A return date is passed on only when two start dates exist. flightIndex moves the
            // next screen to the following bound.
            _openNextBoundFragment.value = NextBoundFragmentData(
                departure = infoHolder.startDates[0],
                returnDate = if (infoHolder.startDates.size > 1) infoHolder.lastValidDate else null,
                flightIndex = infoHolder.boundIndex + 1,
                selectedFlights = selectedFlights,
                tripInfoList = infoHolder.tripInfoList
            )
        } else if (checkArrivalInboundTime()) {
            // A one-way trip whose first selected journey has exactly one segment skips the
            // summary. It fills bookFlightData and signals the skip, returning before
            // validateFlightSelection runs.
            if (TripType2.ONEWAY.toString() == infoHolder.fareType && infoHolder.selectedFlights[0].segments.size == 1) {
                _bookFlightData.airJourneys = airJourneyConverter.convert(selectedFlights)
                _bookFlightData.fareCategory = infoHolder.fareCategory
                if (selectedFlights.isNotEmpty()) {
                    _bookFlightData.currencyCode =
                        PriceUtils.getCurrencyCode(infoHolder.selectedFlights[0].selectedFare.currency)
                }
                _skipFlightSummaryFlow.tryEmit(Unit)
                return
            }
            validateFlightSelection(isDeepLinkCase)
            _openFlightSummaryFragment.value = FlightSummaryFragmentData(
                fromCode = infoHolder.fromCode,
                from = infoHolder.from,
                toCode = infoHolder.toCode,
                to = infoHolder.to,
                passengerNumbers = infoHolder.passengerNumbers,
                fareCategory = infoHolder.fareCategory,
                selectedFlights = selectedFlights,
                isFromDeepLink = isDeepLinkCase
            )
        } else {
            showSelectionErrorMessage.value = true
        }
    }

    /**
     * Maps the fixed search data to trips, validates the current bound, refreshes prices and view
     * info, and reconciles long-haul fares before reporting success.
     */
    override fun onFixedSuccessResponse(data: Data?) {
        val trips = BookingTripMapper().convert(data)
        // Stored before the emptiness check, so even a failed response leaves the holder with the
        // latest trips.
        infoHolder.tripInfoList = trips?.toMutableList()

        updateInfoCurrencyMinPrice(trips)

        // The leg messages are copied only when the holder already has a flex response.
        infoHolder.flexResponse?.outboundLegMessage = data?.journey?.outbound?.message
        infoHolder.flexResponse?.inboundLegMessage = data?.journey?.inbound?.message

        // For example, boundIndex 1 with a single trip gives size 1 <= 1, so the load fails.
        // dateChanged is still set on this path.
        if (trips == null || trips.isEmpty() || trips.size <= infoHolder.boundIndex || trips[infoHolder.boundIndex]?.flightList.isNullOrEmpty()) {
            loadedFixedInformation.value = FixedInformationState.FixedInformationLoadFailed()
            dateChanged = true
            return
        }

        val journeyList = trips[infoHolder.boundIndex].flightList
        val isLongHaul = isFlightLongHaul(trips)

        if (journeyList != null) {
            // Min price and currency are worked out from this bound's journeys before
            // updateSelectedFare and the view-info update read them.
            infoHolder.minPrice = initMinPriceBC.invoke(journeyList)
            infoHolder.currency = initCurrencyBC.invoke(journeyList)
            infoHolder.tripInfoList = trips
            updateSelectedFare()
            updateFixedResultViewInfo.value = FixedResultViewInfoData(
                tripInfoList = trips,
                currency = infoHolder.currency,
                minimumPrice = PriceUtils.getStringByFloat(infoHolder.minPrice),
                hasFareDiscount = hasFareDiscounts(journeyList),
                hasDiscountsOnAllFlights = hasDiscountsOnAllFlights(journeyList)
            )
        }
        // On a later bound, the fare chosen for the first bound must still be on offer
        if (isLongHaul) run {
            // Searches the first trip's journeys for the one matching the first selected flight.
            val previouslySelectedFareInfo: JourneyInfo? = findPreviouslySelectedFare(trips)
            if (infoHolder.boundIndex > 0) {
                if (previouslySelectedFareInfo == null) {
                    onShowFareUnavailableMessage.value = true
                    return@run
                } else if (!hasTheSameFareBC.invoke(
                        infoHolder.selectedFlights[0],
                        previouslySelectedFareInfo
                    )
                ) {
                    onShowFareUnavailableMessage.value = true
                    return@run
                }
            }
            // To get here with boundIndex above 0, the lookup must have found a match, because a
            // null match has already left the run block. The check is true when the first trip
            // lists a higher price for the same fare type.
            if (infoHolder.boundIndex > 0 &&
                isPriceMoreExpensive(infoHolder.selectedFlights[0], previouslySelectedFareInfo)
            ) {
                val fare = infoHolder.selectedFlights[0].selectedFare.fareType
                // The selected journey takes the matched journey's fare list and tag, and the
                // matched journey is marked with the fare of the same type before the message is
                // shown.
                infoHolder.selectedFlights[0].fareInfoList = previouslySelectedFareInfo!!.fareInfoList
                infoHolder.selectedFlights[0].tag = previouslySelectedFareInfo.tag
                previouslySelectedFareInfo.selectedFare =
                    previouslySelectedFareInfo.getFlightFareInfo(fare)
                onShowFareMoreExpensiveMessage.value = true
            } else if (previouslySelectedFareInfo != null) {
                infoHolder.selectedFlights[0].fareInfoList = previouslySelectedFareInfo.fareInfoList
                infoHolder.selectedFlights[0].tag = previouslySelectedFareInfo.tag
            }
        }
        // Analytics data is sent before the success state, and both happen after the long-haul
        // checks, even when one of those checks showed a message.
        sendBoxeverSearchAndClearCardEvents()
        loadedFixedInformation.value = FixedInformationState.FixedInformationLoadSucceeded(trips)
        dateChanged = true
    }

    override fun onFlexFailureResponse(e: Throwable?, direction: Direction?) {
        // A null error produces no state at all. A null direction is also ignored.
        e?.let {
            when (direction) {
                Direction.LEFT -> {
                    loadedFlexInformation.value = FlexInformationState.FlexInformationLoadFailed(
                        isLeftLoaded = false,
                        isLeftAllowed = false
                    )
                }
                Direction.RIGHT -> {
                    loadedFlexInformation.value = FlexInformationState.FlexInformationLoadFailed(
                        isRightLoaded = false,
                        isRightAllowed = false
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Without a stored flex response, nothing is emitted.
     */
    override fun onFlexResultSuccess(direction: Direction?, dateLimitCount: Int) {
        val flexResponse = infoHolder.flexResponse ?: return
        val localResultsTotalSize = flexResponse.getLocalResultsTotalSize()
        val flexDirection = defineDirectionValues(
            flexResults = flexResponse.results,
            dir = direction,
            dateLimitCount = dateLimitCount,
            localResultsTotalSize = localResultsTotalSize
        )
        // A failure is reported only for a non-null direction with no local results. For example,
        // a total of 0 and a dateLimitCount of 0 gives 0 >= 0 and 0 <= 0, so LEFT fails. A null
        // direction with no results still emits a state.
        if (dateLimitCount >= localResultsTotalSize && localResultsTotalSize <= 0 && direction != null) {
            onFlexFailureResponse(Exception("No flex results for the requested direction"), direction)
        } else {
            emitFlexResponseState(flexResponse, direction, flexDirection)
        }
    }

    override fun emitFlexResponseState(flexInfo: FlexResponse, direction: Direction?, direction1: FlexDirection?) {
        // An incomplete response refreshes only the flex bar and leaves flexDayItems unchanged. In
        // both branches, any direction other than RIGHT (including null) fills the left-side
        // fields.
        if (flexInfo.isFlexResponseIncomplete(infoHolder.boundIndex)) {
            loadedFlexInformation.value = if (direction == Direction.RIGHT) {
                FlexInformationState.FlexBarShouldBeUpdated(isRightLoaded = direction1?.isDirectionLoaded, isRightAllowed = direction1?.isDirectionAllowed, flexResponse = flexInfo)
            } else {
                FlexInformationState.FlexBarShouldBeUpdated(isLeftLoaded = direction1?.isDirectionLoaded, isLeftAllowed = direction1?.isDirectionAllowed, flexResponse = flexInfo)
            }
            return
        } else {
            updateFlexDayItems(flexInfo)
        }
        loadedFlexInformation.value = if (direction == Direction.RIGHT) {
            FlexInformationState.FlexInformationLoadSucceeded(isRightLoaded = direction1?.isDirectionLoaded, isRightAllowed = direction1?.isDirectionAllowed, flexResponse = flexInfo)
        } else {
            FlexInformationState.FlexInformationLoadSucceeded(isLeftLoaded = direction1?.isDirectionLoaded, isLeftAllowed = direction1?.isDirectionAllowed, flexResponse = flexInfo)
        }
    }

    /**
     * Requires at least two trips and a non-empty selection. It returns the first journey of trip
     * 0 that the business case treats as the same as the first selected flight.
     */
    private fun findPreviouslySelectedFare(tripInfoList: List<TripInfo>?): JourneyInfo? {
        if (tripInfoList != null && tripInfoList.size >= 2 && selectedFlights.isNotEmpty()) {
            val journeyInfo = infoHolder.selectedFlights[0]
            val journeyInfoList = tripInfoList[0].flightList
            for (JourneyInfo in journeyInfoList) {
                if (isJourneyInfoTheSameBC.invoke(journeyInfo, JourneyInfo)) {
                    return JourneyInfo
                }
            }
        }
        return null
    }

    override fun onResultReceived(bundle: Bundle) {
        // Only a result flagged with dateChanged has any effect. startDates is replaced by exactly
        // two entries, with missing values stored as empty strings, so later size > 1 checks pass.
        if (bundle.getBoolean("dateChanged", false)) {
            infoHolder.startDates.clear()
            infoHolder.startDates.add(bundle.getString("dateFrom") ?: "")
            infoHolder.startDates.add(bundle.getString("returnSelect") ?: "")
            infoHolder.lastValidDate = bundle.getString("returnSelect") ?: ""
            // The reload flow replays its last value, so this signal reaches a collector even if
            // one subscribes later.
            _reloadFlexData.tryEmit(Unit)
        }
    }

    /**
     * The answer comes from the first journey of the first trip whose flight list is non-null and
     * non-empty. For example, with [null, a trip with an empty list, a trip with A and B], the
     * result is A.isLonghaul. With no such journey, the result is false.
     */
    private fun isFlightLongHaul(trips: List<TripInfo?>?): Boolean {
        if (trips != null) {
            for (i in trips) {
                if (i?.flightList != null) {
                    for (j in i.flightList!!) return j.isLonghaul
                }
            }
        }
        return false
    }

    private fun isPriceMoreExpensive(
        selectedFareInfo: JourneyInfo,
        previouslySelectedFareInfo: JourneyInfo?
    ): Boolean {
        // The current price is looked up by the selected fare's own type, and the previous journey
        // is queried with that same type.
        val currentPrice =
            selectedFareInfo.getFlightFareInfo(selectedFareInfo.selectedFare.fareType)
        val previousPrice = previouslySelectedFareInfo?.getFlightFareInfo(currentPrice.fareType)

        // A missing previous price counts as "0". For example, previous "120.50" against current
        // "99.99" compares as greater, so the result is true. A non-numeric price string makes the
        // BigDecimal constructor throw NumberFormatException.
        return BigDecimal(previousPrice?.price ?: "0").compareTo(BigDecimal(currentPrice.price)) > 0
    }

    /**
     * startDates must hold at least one entry, or reading index 0 throws
     * IndexOutOfBoundsException.
     */
    override fun prepareResultBundle(): Bundle {
        val resultBundle = bundleOf(
            "dateChanged" to dateChanged,
            "dateFrom" to infoHolder.startDates[0]
        )
        if (infoHolder.startDates.size > 1) {
            resultBundle.putString("returnSelect", infoHolder.lastValidDate)
        }
        // Clears every fare selection, both on the selected flights and on all listed trips, so
        // returning to this screen starts with nothing selected.
        for (journeyInfo in infoHolder.selectedFlights) {
            journeyInfo.selectedFare = null
        }
        for (i in infoHolder.tripInfoList ?: arrayListOf()) {
            for (j in i.flightList) {
                j.selectedFare = null
            }
        }
        return resultBundle
    }

    private fun sendBoxeverSearchAndClearCardEvents() {
        // currency comes from the day item set through setFlexDayItem, and is null if none was
        // set.
        sendBoxeverSearchAndClearCardEvents.value = BoxeverEventData(
            currency = flexDayItem?.currency,
            fromCode = infoHolder.fromCode,
            toCode = infoHolder.toCode,
            departDate = infoHolder.departureDate,
            returnDate = infoHolder.returnDate,
            passengerNumbers = infoHolder.passengerNumbers,
            fareCategory = infoHolder.fareCategory
        )
    }

    override fun retrievePassengerInfo(): Flow<Pair<Resource<Array<LoyaltyProgram>>, Resource<PassengerInfoResponse>>> {
        // flatMapLatest cancels a passenger-info request still in progress when a new fixed
        // resource arrives. Any resource that is neither Success nor Loading becomes an error.
        val passengerInfoFlow = fixedInfoUseCase.invoke(flexBody).flatMapLatest { resource ->
            if (resource is Resource.Success) {
                retrievePassengerInfoUseCase.invoke(infoHolder.selectedFlights, resource.data)
            } else if (resource is Resource.Loading) {
                flow { emit(Resource.Loading) }
            } else flow { emit(Resource.Error(Exception("Couldn't fetch fixed info"))) }
        }
        // combine emits the first pair only after both flows have emitted once, then again on each
        // update of either flow.
        return combine(getLoyaltyProgramsUseCase.invoke(), passengerInfoFlow) { a, b -> a to b }
    }

    override fun setFlexDayItem(flexDayItem: FlexDayItem) {
        _flexDayItem = flexDayItem
    }

    /**
     * If this bound's results are missing or empty, the earlier day items are kept rather than
     * cleared.
     */
    private fun updateFlexDayItems(response: FlexResponse) {
        if (response.results.isNotEmpty()
            && response.results.size > infoHolder.boundIndex
            && response.results[infoHolder.boundIndex].isNotEmpty()
        ) {
            flexDayItems = response.results[infoHolder.boundIndex]
        }
    }

    /**
     * Keeps a fare selection only on the journey equal to the current bound's selection and clears
     * it on the others. Nothing happens if this bound has no selection or no trip list.
     */
    private fun validateFlightSelection(isDeepLinkCase: Boolean) {
        if (selectedFlights.size <= infoHolder.boundIndex) return
        val refJourneyInfo = infoHolder.selectedFlights[infoHolder.boundIndex]
        val journeyInfoList = infoHolder.tripInfoList?.get(infoHolder.boundIndex)?.flightList ?: return

        journeyInfoList.forEach { journeyInfo ->
            if (journeyInfo.selectedFare != null && refJourneyInfo != journeyInfo) {
                journeyInfo.selectedFare = null
            }
            if (journeyInfo.selectedFare != null) {
                // While a kept selection exists on the first of two trips, outside a deep link,
                // every inbound selection is cleared as well.
                if (infoHolder.boundIndex == 0 && infoHolder.tripInfoList?.size == 2 && !isDeepLinkCase) {
                    infoHolder.tripInfoList?.get(1)?.flightList?.forEach { flightInfo ->
                        if (flightInfo.selectedFare != null) flightInfo.selectedFare = null
                    }
                }
            }
        }
    }

    /**
     * With no replay or buffer, emit suspends until every collector has taken the value, and a
     * value emitted with no collectors is dropped.
     */
    override var manageOpenReviewAndPurchaseFlow: MutableSharedFlow<Resource<TripSummary>> =
        MutableSharedFlow()
}

/**
 * Reads back the flights chosen on earlier bounds, as FlightSearchResultFragment and the deep-link
 * handler write them: the count under "airJourneysListSize" and each journey under
 * "airJourneysListItem0", "airJourneysListItem1", ...
 */
internal fun retrieveSelectedFlightsFromSavedState(savedStateHandle: SavedStateHandle): MutableList<JourneyInfo> {
    val selectedFlights = mutableListOf<JourneyInfo>()
    // A missing size key reads as 0, which gives an empty list.
    val count: Int = savedStateHandle["airJourneysListSize"] ?: 0
    for (i in 0 until count) {
        // A missing index entry is skipped, so the list can be shorter than the count, and later
        // journeys move to lower positions.
        savedStateHandle.get<JourneyInfo>("airJourneysListItem$i")?.let { selectedFlights.add(it) }
    }
    return selectedFlights
}
