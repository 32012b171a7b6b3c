/*
 * Drives the flight search result screen when an existing booking is being changed: it restores
 * screen state, builds search requests, turns responses into observable states and decides where
 * the user goes next. initFSRHolder must run first, because it fills the lateinit booking and info
 * holder and the ManageFSRState that every other method reads. Fixed results come back through
 * onFixedSuccessResponse, are converted into TripInfo lists and published through LiveData. Flex
 * results come back through onFlexResultSuccess or onFlexFailureResponse, which publish
 * per-direction flex states. onContinue either emits a Bundle for the next bound screen, or
 * compares the picked fares with the previously selected ones and then emits a no-changes signal
 * or streams a trip summary.
 */
package com.ixtabex.module.flightSearchResult.domain.core

import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.ixtabex.core.model.FlexDayItem
import com.ixtabex.core.model.FlexResponse
import com.ixtabex.core.model.JourneyInfo
import com.ixtabex.core.model.LoyaltyProgram
import com.ixtabex.core.model.TripInfo
import com.ixtabex.core.model.TripSummary
import com.ixtabex.core.utils.BundleValueCache
import com.ixtabex.core.utils.CountryUtils
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.core.utils.TripType
import com.ixtabex.core.utils.TripType2
import com.ixtabex.core.utils.analytics.AnalyticsEvents
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.utils.analytics.ChangeFlowEvent
import com.ixtabex.core.utils.analytics.FlightSearchInboundMngEvent
import com.ixtabex.mobile.R
import com.ixtabex.module.common.Resource
import com.ixtabex.module.flightSearchResult.domain.businesscases.InitializeCurrencyBusinessCase
import com.ixtabex.module.flightSearchResult.domain.businesscases.InitializeMinimumPriceBusinessCase
import com.ixtabex.module.flightSearchResult.domain.businesscases.IsJourneyInfoTheSameBusinessCase
import com.ixtabex.module.flightSearchResult.domain.usecases.ManagedFixedFlightSearchResultUseCase
import com.ixtabex.module.flightSearchResult.domain.usecases.ManagedFlexFlightSearchResultUseCase
import com.ixtabex.module.flightSearchResult.domain.usecases.RetrieveTripSummaryUseCase
import com.ixtabex.module.flightSearchResult.model.BoxeverEventData
import com.ixtabex.module.flightSearchResult.model.FixedResultViewInfoData
import com.ixtabex.module.flightSearchResult.model.FlightSummaryFragmentData
import com.ixtabex.module.flightSearchResult.model.NextBoundFragmentData
import com.ixtabex.module.flightSearchResult.presentation.states.FSRInfoHolder
import com.ixtabex.module.flightSearchResult.presentation.states.FixedInformationState
import com.ixtabex.module.flightSearchResult.presentation.states.FlexInformationState
import com.ixtabex.module.flightSearchResult.presentation.states.ManageFSRState
import com.ixtabex.module.flightSearchResult.presentation.utils.DateConverterUtils
import com.ixtabex.module.flightSearchResult.presentation.utils.getLocalResultsTotalSize
import com.ixtabex.module.flightSearchResult.presentation.utils.isFlexResponseIncomplete
import com.ixtabex.module.flightSearchResult.presentation.viewmodels.Direction
import com.ixtabex.module.flightSearchResult.presentation.viewmodels.FlexDirection
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.model.AirJourney
import com.ixtabex.network.model.PassengerInfoResponse
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.fixed.PassengerNumbers
import com.ixtabex.shopping.model.fixed.Data
import com.ixtabex.shopping.model.fixed.LegMessage
import com.ixtabex.shopping.model.flex.FlexBody
import com.ixtabex.trips.model.CoreJourneyData
import app.flight.mapping.BookingTripMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import qm.QmAnalytics
import java.util.Date
import java.util.LinkedList
import java.util.TreeMap
import javax.inject.Inject

/**
 * Implements FlightSearchDelegate for the change flow; the injected coroutineScope is used only to
 * launch the trip summary retrieval in openReviewAndPurchaseFragment.
 */
class ManageFlightSearchDelegate @Inject constructor(
    private val analytics: AnalyticsTracker,
    override val initMinPriceBC: InitializeMinimumPriceBusinessCase,
    override val isJourneyInfoTheSameBC: IsJourneyInfoTheSameBusinessCase,
    override val initCurrencyBC: InitializeCurrencyBusinessCase,
    private val managedFixedFlightSearchResultUseCase: ManagedFixedFlightSearchResultUseCase,
    private val managedFlexFlightSearchResultUseCase: ManagedFlexFlightSearchResultUseCase,
    private val retrieveTripSummaryUseCase: RetrieveTripSummaryUseCase,
    override val dateConverterUtils: DateConverterUtils,
    private val fixConverter: BookingTripMapper,
    private val coroutineScope: CoroutineScope
) : FlightSearchDelegate {

    /**
     * Assigned in initFSRHolder from BundleValueCache; reading it earlier throws
     * UninitializedPropertyAccessException. It supplies journeys, flight numbers and PNR to the
     * next-bound bundle and to analytics.
     */
    private lateinit var bookFlight: BookFlight
    /**
     * Set to true each time a fixed response passes the partner-airline check in processData.
     */
    override var dateChanged = false

    /**
     * Written only in onFlexResultSuccess: the flex row of the current bound, or row 0 when mode
     * is 4.
     */
    override var flexDayItems: List<FlexDayItem>? = null
        private set

    /**
     * Assigned only inside the coreFlightData branch of initFSRHolder, so the saved state is
     * expected to carry that entry before anything reads the holder.
     */
    private lateinit var infoHolder: FSRInfoHolder

    override val showSelectionErrorMessage = MutableLiveData<Boolean>()
    override val updateFixedResultViewInfo = MutableLiveData<FixedResultViewInfoData>()
    override val onShowFareUnavailableMessage = MutableLiveData<Boolean>()
    override val onShowFareMoreExpensiveMessage = MutableLiveData<Boolean>()
    override val loadedFixedInformation: MutableLiveData<FixedInformationState> = MutableLiveData()
    override val loadedFlexInformation: MutableLiveData<FlexInformationState> = MutableLiveData()

    override val sendBoxeverSearchAndClearCardEvents = MutableLiveData<BoxeverEventData>()
    /**
     * A buffer of one lets tryEmit from non-suspending code hand a value to a collector that is
     * still busy; with no collector the value is dropped, because replay is zero.
     */
    private val _openNextBoundFragmentFlow = MutableSharedFlow<Bundle>(extraBufferCapacity = 1)
    override val openNextBoundFragmentFlow: SharedFlow<Bundle> = _openNextBoundFragmentFlow
    private val _showNoChangesMadeMessageFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    override val showNoChangesMadeMessageFlow: SharedFlow<Unit> = _showNoChangesMadeMessageFlow
    private val _showPartnerAirlineInfoMessage = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    override val showPartnerAirlineInfoMessage: SharedFlow<Unit> = _showPartnerAirlineInfoMessage
    private val _manageOpenReviewAndPurchaseFlow = MutableSharedFlow<Resource<TripSummary>>(extraBufferCapacity = 1)

    override val reloadFlexData: MutableStateFlow<Unit> = MutableStateFlow(Unit)
    override val skipFlightSummaryFlow: SharedFlow<Unit> = MutableSharedFlow()

    /**
     * Holds mode, saved dates, the rebuilt CoreJourneyData and the selection map written by
     * onContinue.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    val manageFSRState = ManageFSRState()

    override fun getFSRHolder(): FSRInfoHolder = infoHolder

    /**
     * createFSRInfoHolder sets this to the ONEWAY or RETURN string depending on whether the
     * journey has an arrival date, and onContinue compares against the RETURN string.
     */
    val fareType: String?
        get() = infoHolder.fareType

    /**
     * Stays empty until onContinue stores the outbound and inbound selections.
     */
    override val selectedJourneyInfoMap: Map<Int, JourneyInfo> get() = manageFSRState.selectedJourneyInfoMap ?: emptyMap()

    override fun initFSRHolder(savedStateHandle: SavedStateHandle) {
        // The value was stored under "bookFlight" by createNextBoundFlightArguments; a missing key
        // or cache entry ends in IllegalStateException.
        bookFlight = BundleValueCache.getValue(savedStateHandle.get<String>("bookFlight")
            ?: "", BookFlight::class.java) ?:
                throw IllegalStateException("BookFlight is required")
        // Both dates travel as epoch milliseconds, written by createNextBoundFlightArguments and
        // putInboundDepartureDate; an absent key leaves the date null.
        manageFSRState.outboundArrivalDate =
            savedStateHandle.get<Long>(KEY_OUTBOUND_ARRIVAL_DATE)?.let { Date(it) }
        manageFSRState.inboundDepartureDate =
            savedStateHandle.get<Long>(KEY_INBOUND_DEPARTURE_DATE)?.let { Date(it) }

        savedStateHandle.get<CoreJourneyData>("coreFlightData")?.also {
            infoHolder = createFSRInfoHolder(
                it,
                savedStateHandle.get<Int>("boundIndex") ?: 0,
                savedStateHandle.get<FlexResponse>("flexResponse")
            )
            // Must follow the holder creation above, because tripType is read from the new
            // holder's fareType; only the listed fields are copied, so the PNR and changed flight
            // numbers are not carried.
            manageFSRState.coreJourneyData = CoreJourneyData.Builder(
                it.originCode, it.destinationCode, it.departureDate, it.arrivalDate,
                it.passengerNumbers
            )
                .fareCategory(it.fareCategory)
                .tripType(fareType)
                .isOutboundFlown(it.isOutBoundFlown)
                .inboundFareType(it.inboundFareType)
                .outboundFareType(it.outboundFareType)
                .build()
        }
        // Reads the "flightsCount"/"flights$i" pairs that putTripInfoList writes.
        infoHolder.tripInfoList = savedStateHandle.getTripInfo()
        infoHolder.selectedFlights = retrieveSelectedFlightsFromSavedState(savedStateHandle)
        // A missing mode defaults to 4, and mode 4 always works on bound index 1 whatever
        // boundIndex was saved.
        manageFSRState.mode = savedStateHandle.get<Int>("mode") ?: 4
        if (manageFSRState.mode == 4) {
            infoHolder.boundIndex = 1
        }
        // Mirrors "saturdayState", which createNextBoundFlightArguments writes from this same
        // field.
        manageFSRState.wasChanged = savedStateHandle.get<Boolean>("saturdayState")
        manageFSRState.isSaturdayNightIncluded =
            savedStateHandle.get<Boolean>("saturdayNightIncluded")
        // createNextBoundFlightArguments writes 0L when the initial date is null, so on the next
        // screen such a value comes back as Date(0), not null.
        manageFSRState.initialDepartureDate =
            savedStateHandle.get<Long>("departureTime")?.let { Date(it) }
        manageFSRState.initialArrivalDate =
            savedStateHandle.get<Long>("arrivalTime")?.let { Date(it) }
    }

    /**
     * Uses the holder's departure and return dates as request defaults.
     */
    override fun loadFixedResult(): Flow<Resource<Data>> =
        managedFixedFlightSearchResultUseCase.invoke(generateFlexBodyRequest())

    /**
     * Only the given dates differ from the fixed request; the direction matters later, when the
     * result is reported through onFlexResultSuccess or onFlexFailureResponse.
     */
    override fun loadFlexResult(
        departDate: String,
        returnDate: String?,
        direction: Direction?
    ): Flow<Resource<FlexResponse>> =
        managedFlexFlightSearchResultUseCase.invoke(generateFlexBodyRequest(
            departDate, returnDate
        ))

    /**
     * An empty flow completes at once without emitting, so collectors receive no passenger data.
     */
    override fun retrievePassengerInfo(): Flow<Pair<Resource<Array<LoyaltyProgram>>, Resource<PassengerInfoResponse>>> = emptyFlow()

    /**
     * A null error yields a failure state with null status code and null message.
     */
    private fun onFixedFailureResponse(error: ServiceError?) {
        loadedFixedInformation.value = FixedInformationState.FixedInformationLoadFailed(
            errorStatusCode = error?.statusCode,
            errorMessage = error?.errorMsg
        )
    }

    fun setCurrency(currency: String) {
        infoHolder.currency = currency
    }

    override val openNextBoundFragment: LiveData<NextBoundFragmentData>
        get() = MutableLiveData()

    private fun emitFixedResult(data: FixedResultViewInfoData) {
        updateFixedResultViewInfo.value = data
    }

    override val flexDayItem: Nothing? get() {
        return null
    }

    override fun setFlexDayItem(flexDayItem: FlexDayItem) {
    }

    override fun getMode(): Int {
        return manageFSRState.mode
    }

    override fun logQuantumMetricEvent() {
        QmAnalytics.trackQmEvent(117, "Manage - Change Flight - Select Time")
    }

    /**
     * Bound 0 maps to the outbound title resource; any other index maps to the inbound one.
     */
    override fun getScreenName(flightBoundIndex: Int): Int {
        return if (flightBoundIndex == 0) R.string.MNG_FlightSearchResults_Outbound else R.string.MNG_FlightSearchResults_Inbound
    }

    /**
     * Only mode 4 shows the airports header.
     */
    override fun hasAirportsHeader(mode: Int): Boolean = mode == 4

    override val bookFlightData: BookFlight get() = bookFlight

    override fun onResultReceived(bundle: Bundle) {
        // do nothing
    }

    override fun prepareResultBundle(): Bundle? = null

    /**
     * A missing "flights$i" entry becomes an empty TripInfo, so the list length always equals
     * flightsCount; for example, count 2 with only flights0 saved gives [saved, TripInfo()].
     */
    private fun SavedStateHandle.getTripInfo(): List<TripInfo> {
        val flightsList = mutableListOf<TripInfo>()
        val flightsCount: Int = this["flightsCount"] ?: 0
        for (i in 0 until flightsCount) {
            flightsList.add(this["flights$i"] ?: TripInfo())
        }
        return flightsList
    }

    /**
     * Airport names come from CountryUtils and are null when the instance or code is unavailable;
     * startDates always has two entries, with "" standing in for a missing date.
     */
    private fun createFSRInfoHolder(data: CoreJourneyData, index: Int, flexResponse: FlexResponse?): FSRInfoHolder {
        val originCode = data.originCode
        val depAirport = CountryUtils.getInstance()?.airportMeanings?.get(originCode)
        val destinationCode = data.destinationCode
        val arrAirport = CountryUtils.getInstance()?.airportMeanings?.get(destinationCode)

        val list = listOf(
            DateUtils.formatShortServiceDate(data.departureDate) ?: "",
            DateUtils.formatShortServiceDate(data.arrivalDate) ?: ""
        )
        // tripType and fareType both become ONEWAY when arrivalDate is null and RETURN otherwise.
        return FSRInfoHolder(
            fromCode = originCode,
            toCode = destinationCode,
            fareCategory = data.fareCategory,
            tripType = if (data.arrivalDate == null) TripType2.ONEWAY.toString() else TripType2.RETURN.toString(),
            startDates = list.toMutableList(),
            boundIndex = index,
            passengerNumbers = data.passengerNumbers,
            fareType = if (data.arrivalDate == null) TripType2.ONEWAY.toString() else TripType2.RETURN.toString(),
            flexResponse = flexResponse,
            from = depAirport,
            to = arrAirport)
    }

    /**
     * Builds the arguments for the next bound screen using the same keys initFSRHolder reads back,
     * so the two must change together.
     */
    private fun createNextBoundFlightArguments(flexResponse: FlexResponse?, originData: CoreJourneyData,
                                               selectedFlights: List<JourneyInfo>?, tripInfoList: List<TripInfo>?,
                                               boundIndex: Int, flightAction: Int, flight: BookFlight,
                                               saturdayNightIncluded: Boolean, saturdayState: Boolean,
                                               initDepartureDateMs: Long, initArrivalDateMs: Long): Bundle {
        return Bundle().apply {
            putSelectedFlights(this, selectedFlights)
            putParcelable("flexResponse", flexResponse)
            putParcelable("coreFlightData", originData)
            putTripInfoList(this, tripInfoList ?: listOf())
            putString("dateFrom", DateUtils.formatShortServiceDate(originData.departureDate))
            putString("returnSelect", DateUtils.formatShortServiceDate(originData.arrivalDate))
            putInt("boundIndex", boundIndex)
            putInt("mode", flightAction)
            putBoolean("saturdayNightIncluded", saturdayNightIncluded)
            // Expects the booking to have at least one air journey; its arrival time becomes the
            // next screen's outbound arrival bound for checkArrivalInboundTime.
            putLong(KEY_OUTBOUND_ARRIVAL_DATE, (flight.getAirJourneys()[0] as AirJourney).arrivalDateTime)
            // Written only for bookings with two or more journeys, so otherwise the next screen's
            // inbound departure date stays null.
            putInboundDepartureDate(this, flight)
            putLong("departureTime", initDepartureDateMs)
            putLong("arrivalTime", initArrivalDateMs)
            putBoolean("saturdayState", saturdayState)
            putString("flow_mode", FlowMode.MANAGE.modeName())
            BundleValueCache.putBundleValue(this, "bookFlight", flight)
        }
    }

    /**
     * Appends one entry per segment, the operating airline code directly followed by the flight
     * number, to the list it is given and returns that same list.
     */
    private fun fillListWithChangedFlightNumbers(flightNumbers: MutableList<String>, journeyInfo: JourneyInfo): List<String> {
        val segments = journeyInfo.segments
        for (segmentInfo in segments) {
            flightNumbers.add(segmentInfo.operatingAirlineCode + segmentInfo.flightNumber)
        }
        return flightNumbers
    }

    /**
     * Dates are converted from ISO to slash format; a missing departure becomes "" while a missing
     * return stays null. Passenger counts fall back to a default PassengerNumbers when no
     * CoreJourneyData was restored, and numYouths is filled from numYoungAdults.
     */
    private fun generateFlexBodyRequest(
        departDate: String? = infoHolder.departureDate,
        returnDate: String? = infoHolder.returnDate
    ): FlexBody {
        val options: PassengerNumbers = manageFSRState.coreJourneyData?.passengerNumbers ?: PassengerNumbers()
        return FlexBody(departureDate = DateUtils.convertIsoDateToSlashNullable(departDate) ?: "",
            returnDate = DateUtils.convertIsoDateToSlashNullable(returnDate),
            origin = infoHolder.fromCode,
            destination = infoHolder.toCode,
            numAdults = options.numAdults,
            numYouths = options.numYoungAdults,
            numInfants = options.numInfants,
            numChildren = options.numChildren,
            fare = infoHolder.fareCategory,
            flowType = "change", promoCode = null)
    }

    override val manageOpenReviewAndPurchaseFlow: SharedFlow<Resource<TripSummary>> get() {
        return _manageOpenReviewAndPurchaseFlow
    }

    /**
     * A new single-entry map keyed by bound, such as {1=selected} for an inbound pick.
     */
    private fun getSelectedInMakeFlightsList(boundIndex: Int, jurneyInfoSelected: JourneyInfo): MutableMap<Int, JourneyInfo> {
        val map: MutableMap<Int, JourneyInfo> = HashMap()
        map[boundIndex] = jurneyInfoSelected
        return map
    }

    private fun getTripInfoList(): List<TripInfo>? = infoHolder.tripInfoList

    /**
     * Works only when the list has an entry at boundIndex; for example, boundIndex 1 with a
     * one-element list skips to the generic failure at the end.
     */
    private fun initFixedResponse(tripInfoList: List<TripInfo>?) {
        tripInfoList?.let { list ->
            if (list.isNotEmpty() && list.size > infoHolder.boundIndex) {
                list[infoHolder.boundIndex].let {
                    // On success the holder gets min price, currency and a mutable copy of the
                    // list before the view data is emitted, so the emitted data reflects the same
                    // values.
                    it.flightList?.let { infoList ->
                        setMinPrice(initMinPriceBC.invoke(infoList))
                        infoHolder.currency = initCurrencyBC.invoke(infoList)
                        infoHolder.tripInfoList = list.toMutableList()
                        updateSelectedFare()
                        emitFixedResult(FixedResultViewInfoData(
                            tripInfoList = list,
                            currency = infoHolder.currency,
                            minimumPrice = PriceUtils.getStringByFloat(infoHolder.minPrice),
                            hasFareDiscount = hasFareDiscounts(infoList),
                            hasDiscountsOnAllFlights = hasDiscountsOnAllFlights(infoList)))

                    } ?: kotlin.run {
                        // A leg without flights but with an error message resets min price to 0
                        // and reports status -1 with that message; without a message the failure
                        // has no details.
                        if (!TextUtils.isEmpty(it.errorMessage)) {
                            setMinPrice(0f)
                            onFixedFailureResponse(ServiceError(-1, it.errorMessage))
                        } else {
                            onFixedFailureResponse(ServiceError())
                        }
                    }
                    // Returning here keeps the generic failure below from firing after a handled
                    // bound.
                    return
                }
            }
        }
        onFixedFailureResponse(ServiceError())
    }

    /**
     * True only when the booking has a journey at legIndex and that journey has at least one
     * segment.
     */
    private fun isBookFlightSegmentNotNull(bookFlight: BookFlight?, legIndex: Int): Boolean {
        return bookFlight?.airJourneys?.getOrNull(legIndex)?.airsegments.isNullOrEmpty().not()
    }

    /**
     * True when flex results exist, have an entry at the current bound, that entry is non-empty,
     * and the mode is not 4.
     */
    private fun isNotModeChangeOneLegTo(flexResponse: FlexResponse?): Boolean {
        return flexResponse?.results.isNullOrEmpty().not() &&
                (flexResponse?.results?.size ?: 0) > infoHolder.boundIndex &&
                flexResponse?.results?.get(infoHolder.boundIndex)?.isEmpty()?.not() == true &&
                manageFSRState.mode != 4
    }

    /**
     * Either leg carrying the "PARTNER_MARKET" message code counts as partner-operated.
     */
    private fun isOperatedByPartnerAirline(response: Data?): Boolean {
        val inboundCode = response?.journey?.inbound?.message?.code
        val outboundCode = response?.journey?.outbound?.message?.code
        return "PARTNER_MARKET" == inboundCode ||
                "PARTNER_MARKET" == outboundCode
    }

    /**
     * True when any stored entry equals the selected flight and its previouslySelectedFare has the
     * same fare type as the current selected fare; a null map gives false.
     */
    private fun isSelectedFaresEqual(journeyInfoMap: Map<Int, JourneyInfo>?, selectedFlight: JourneyInfo): Boolean {
        var areEqual = false
        journeyInfoMap?.onEach { mutableEntry ->
            val value = mutableEntry.value
            if (selectedFlight == value && value.previouslySelectedFare != null &&
                    selectedFlight.selectedFare.fareType == value.previouslySelectedFare.fareType) {
                areEqual = true
            }
        }
        return areEqual
    }

    /**
     * Checks only the first journey of the leg: it must exist and have at least one segment.
     */
    private fun isTripInfoSegmentNotNull(tripInfoList: List<TripInfo>, legIndex: Int): Boolean {
        val tripInfo = tripInfoList.getOrNull(legIndex)
        val journeyInfo = tripInfo?.flightList
        if (journeyInfo.isNullOrEmpty()) {
            return false
        }
        val segment = journeyInfo[0]
        val infoSegment = segment?.segments
        return infoSegment.isNullOrEmpty().not()
    }

    /**
     * Mode 3 accepts the pick when the stored inbound departure is after the selected flight's
     * arrival; mode 4 accepts it when the stored outbound arrival is before the selected
     * departure, e.g. arrival 10:00 and departure 14:00 compare to -1, which passes. Other modes
     * use the interface default.
     */
    override fun checkArrivalInboundTime(): Boolean =
        when (manageFSRState.mode) {
            3 -> {
                val inboundDepartureDateList = manageFSRState.inboundDepartureDate
                inboundDepartureDateList?.compareTo(selectedFlights[0].arrivalDate).let { comparison ->
                    comparison!! > 0
                }
            }
            4 -> {
                val outboundArrivalDate = manageFSRState.outboundArrivalDate
                outboundArrivalDate?.compareTo(selectedFlights[0].departDate).let { comparison ->
                    comparison!! < 0
                }
            }
            else -> super.checkArrivalInboundTime()
        }

    /**
     * The next screen gets boundIndex + 1; missing Saturday flags default to false and missing
     * initial dates to 0L.
     */
    private fun onOpenNextBoundFlightFragment() {
        val boundIndex = infoHolder.boundIndex + 1
        val flightResponse = infoHolder.flexResponse
        val flightCoreData = manageFSRState.coreJourneyData
            ?: throw IllegalStateException("CoreJourneyData is required")
        val selFlights = infoHolder.selectedFlights
        val tripInfoList = infoHolder.tripInfoList
        val flightAction = manageFSRState.mode
        val saturdayNightIncluded = manageFSRState.isSaturdayNightIncluded ?: false
        val saturdayState = manageFSRState.wasChanged ?: false
        val initDepartureDateMs = manageFSRState.initialDepartureDate?.time ?: 0L
        val initArrivalDateMs = manageFSRState.initialArrivalDate?.time ?: 0L
        val args = createNextBoundFlightArguments(flightResponse,
                    flightCoreData, selFlights, tripInfoList,
                    boundIndex, flightAction, bookFlight, saturdayNightIncluded, saturdayState,
                    initDepartureDateMs, initArrivalDateMs)
        // trigger navigation to next bound flight screen
        _openNextBoundFragmentFlow.tryEmit(args)
    }

    /**
     * Every emission of the retrieval flow is forwarded in order; with a collector whose single
     * buffer slot is full, emitAll suspends inside the launched job rather than dropping values.
     */
    private fun openReviewAndPurchaseFragment(): Job = coroutineScope.launch {
        _manageOpenReviewAndPurchaseFlow.emitAll(
            retrieveTripSummaryUseCase.retrieve(
                mode = manageFSRState.mode,
                selectedFlights = selectedFlights,
                body = generateFlexBodyRequest()
            )
        )
    }

    /**
     * A partner-operated response only emits the info message and leaves tripInfoList, prices and
     * leg messages untouched.
     */
    private fun processData(fixResponse: Data?) {
        if (isOperatedByPartnerAirline(fixResponse)) {
            _showPartnerAirlineInfoMessage.tryEmit(Unit)
        } else {
            val tripInfoList = fixConverter.convert(fixResponse)
            infoHolder.tripInfoList = tripInfoList
            updateInfoCurrencyMinPrice(tripInfoList)
            // The leg messages are attached to the stored flex response; when none is held, the
            // safe calls make these steps do nothing.
            setOutboundLegMessage(fixResponse?.journey?.outbound?.message)
            setInboundLegMessage(fixResponse?.journey?.inbound?.message)
            processOnFixResultSuccess(tripInfoList)
        }
    }

    /**
     * dateChanged is set before results are published, and analytics use the bound index current
     * at that moment.
     */
    private fun processOnFixResultSuccess(tripInfoList: List<TripInfo>?) {
        dateChanged = true
        initFixedResponse(tripInfoList)
        sendSearchScreensAnalytics(tripInfoList, infoHolder.boundIndex)
    }

    /**
     * Builds analytics journey data for one leg. Only the first two segments of the leg's first
     * flight are used: segments A→B and B→C give origin A and destination C, and an inbound leg
     * swaps them to C→A.
     */
    private fun provideDataForAnalytics(tripInfoList: List<TripInfo>, legIndex: Int, isInboundLeg: Boolean): CoreJourneyData {
        val segments = tripInfoList[legIndex]?.flightList?.get(0)?.segments
        val segment1 = segments?.getOrNull(0)
        val outboundSegment = segment1?.fromCode
        val outboundTo: String? = segments?.getOrNull(1)?.toCode ?: segments?.get(0)?.toCode
        var returnDate: Date? = null
        val defaultDate: Date? = tripInfoList[legIndex]?.flightList?.get(0)?.departDate

        // The start date is the leg's first flight truncated to the day; the loop below replaces
        // it with the untruncated departure of the selected journey.
        var outboundDate: Date? = DateUtils.truncateToDay(defaultDate)
        if (tripInfoList.size > 1){
            val defaultReturnDate: Date? = tripInfoList[legIndex]?.flightList?.get(0)?.departDate
            returnDate = DateUtils.truncateToDay(defaultReturnDate)
        }

        var tripType: String = TripType.ONEWAY.code
        var outboundFareType: String? = (bookFlight.airJourneys[0] as AirJourney).fareType.checkInCode
        var inboundFareType: String? = null

        // Starts from the booked leg 0 flight numbers; each journey with a selected fare clears
        // and refills the list, so the last such journey in leg 0 wins.
        val flightNumberList = bookFlight.getLegFlightNumbers(0)
        val tripInfoListList = tripInfoList[0]?.flightList ?: emptyList()
        for (journeyInfo: JourneyInfo? in tripInfoListList) {
            if (journeyInfo?.selectedFare != null) {
                outboundDate = journeyInfo.departDate
                outboundFareType = journeyInfo.selectedFare.fareType.checkInCode
                flightNumberList.clear()
                fillListWithChangedFlightNumbers(flightNumberList, journeyInfo)
            }
        }
        val flightsData = LinkedList(flightNumberList)
        // A second leg makes the trip RETURN, appends the booked leg 1 flight numbers and takes
        // the inbound fare type from the booked second journey.
        if (tripInfoList.size > 1) {
            flightsData.addAll(bookFlight.getLegFlightNumbers(1))
            tripType = TripType.RETURN.code
            inboundFareType = (bookFlight.airJourneys[1] as AirJourney).fareType.checkInCode
        }

        // an inbound leg travels in the opposite direction of its segments
        val originCode: String?
        val destinationCode: String?
        if (isInboundLeg){
            originCode = outboundTo
            destinationCode = outboundSegment
        } else {
            originCode = outboundSegment
            destinationCode = outboundTo
        }
        val coreFlightData = CoreJourneyData.Builder(originCode, destinationCode, outboundDate, returnDate, bookFlight.passengerNumbers)
            .pnr(bookFlight.pnr)
            .outboundFareType(outboundFareType)
            .inboundFareType(inboundFareType)
            .tripType(tripType)
            .changedFlightNumbers(flightsData)
            .build()
        return coreFlightData
    }

    /**
     * Skipped for single-journey bookings, so the key is simply absent.
     */
    private fun putInboundDepartureDate(bundle: Bundle, flight: BookFlight) {
        if (flight.airJourneys.size > 1) {
            bundle.putLong(
                KEY_INBOUND_DEPARTURE_DATE,
                (flight.airJourneys[1] as AirJourney).departDateTime
            )
        }
    }

    /**
     * Writes a count plus indexed parcelables; null and empty both give a count of 0.
     */
    private fun putSelectedFlights(bundle: Bundle, selectedFlights: List<JourneyInfo>?) {
        if (selectedFlights.isNullOrEmpty()) {
            bundle.putInt("airJourneysListSize", 0)
        } else {
            bundle.putInt("airJourneysListSize", selectedFlights.size)
            for ((i, selectedFlight) in selectedFlights.withIndex()) {
                bundle.putParcelable("airJourneysListItem$i", selectedFlight)
            }
        }
    }

    /**
     * Key names must match getTripInfo, which reads this layout back.
     */
    private fun putTripInfoList(bundle: Bundle, tripInfoList: List<TripInfo>) {
        bundle.putInt("flightsCount", tripInfoList.size)
        for (i in 0 until tripInfoList.size) {
            bundle.putParcelable("flights$i", tripInfoList[i])
        }
    }

    /**
     * Only leg 0 or leg 1 is tracked, and only when both the search results and the booking have
     * segments for that leg; any other index sends nothing.
     */
    private fun sendSearchScreensAnalytics(tripInfoList: List<TripInfo>?, legIndex: Int){
        if (tripInfoList.isNullOrEmpty()) {
            return
        }
        if (legIndex == 0 && isTripInfoSegmentNotNull(tripInfoList, legIndex) && isBookFlightSegmentNotNull(bookFlight, legIndex)) {
            val data = provideDataForAnalytics(tripInfoList, legIndex, false)
            analytics.trackEvent(AnalyticsEvents.FLIGHT_SEARCH_OUTBOUND_MNG, ChangeFlowEvent(data, bookFlight, manageFSRState.mode))
        } else if (legIndex == 1 && isTripInfoSegmentNotNull(tripInfoList, legIndex) && isBookFlightSegmentNotNull(bookFlight, legIndex)) {
            val data = provideDataForAnalytics(tripInfoList, legIndex, true)
            analytics.trackEvent(AnalyticsEvents.FLIGHT_SEARCH_INBOUND_MNG, FlightSearchInboundMngEvent(data, bookFlight, manageFSRState.mode))
        }
    }

    private fun setInboundLegMessage(legMessage: LegMessage?) {
        infoHolder.flexResponse?.inboundLegMessage = legMessage
    }

    private fun setMinPrice(minimumPrice: Float) {
        infoHolder.minPrice = minimumPrice
    }

    private fun setOutboundLegMessage(legMessage: LegMessage?) {
        infoHolder.flexResponse?.outboundLegMessage = legMessage
    }

    /**
     * Without an inbound map or flight, only the outbound fare is compared; otherwise both must be
     * unchanged for the no-changes message, and any difference opens the review flow.
     */
    private fun showSameFareMessageOrReviewPage(selectedOutboundFlightsList: Map<Int, JourneyInfo>?, selectedInboundFlightsList: Map<Int, JourneyInfo>?,
                                                selectedOutboundFlight: JourneyInfo, selectedInboundFlight: JourneyInfo?) {
        if (selectedInboundFlightsList == null || selectedInboundFlight == null) {
            if (isSelectedFaresEqual(selectedOutboundFlightsList, selectedOutboundFlight)) {
                _showNoChangesMadeMessageFlow.tryEmit(Unit)
            } else {
                openReviewAndPurchaseFragment()
            }
        } else if (isSelectedFaresEqual(selectedOutboundFlightsList, selectedOutboundFlight) && isSelectedFaresEqual(selectedInboundFlightsList, selectedInboundFlight)) {
            _showNoChangesMadeMessageFlow.tryEmit(Unit)
        } else {
            openReviewAndPurchaseFragment()
        }
    }

    override fun onFixedSuccessResponse(fixResponse: Data?) {
        processData(fixResponse)
    }

    /**
     * A null error emits nothing; so does a direction other than LEFT or RIGHT, including null.
     */
    override fun onFlexFailureResponse(errorState: Throwable?, direction: Direction?) {
        errorState?.let {
            if (direction == Direction.LEFT) {
                loadedFlexInformation.value = FlexInformationState.FlexInformationLoadFailed(
                    isLeftLoaded = false,
                    isLeftAllowed = false)
            } else if (direction == Direction.RIGHT) {
                loadedFlexInformation.value = FlexInformationState.FlexInformationLoadFailed(
                    isRightLoaded = false,
                    isRightAllowed = false)
            }
        }
    }

    /**
     * Reads the holder's flex response; when it is null nothing is emitted.
     */
    override fun onFlexResultSuccess(direction: Direction?, pricedItineraryCount: Int) {
        val flexInfo = infoHolder.flexResponse
        flexInfo?.let {
            if (isNotModeChangeOneLegTo(flexInfo)) {
                flexDayItems = flexInfo.results[infoHolder.boundIndex]
            } else if (manageFSRState.mode == 4) {
                flexDayItems = flexInfo.results[0]
            }

            // Total size of the locally held results, used both for the direction flags and for
            // the empty check below.
            val flexResponseResultsSize = flexInfo.getLocalResultsTotalSize()
            val flexDirection = defineDirectionValues(flexInfo.results, direction, pricedItineraryCount, flexResponseResultsSize)
            // With a direction set, an empty result set ends in the failure state for that side;
            // for example, count 0 and size 0 for LEFT. A call without a direction still emits a
            // state.
            if (pricedItineraryCount >= flexResponseResultsSize && flexResponseResultsSize <= 0 && direction != null) {
                onFlexFailureResponse(Exception("No flex results for the requested direction"), direction)
                return
            }
            emitFlexResponseState(flexInfo, direction, flexDirection)
        }
    }

    /**
     * The completeness check uses bound 0 in mode 4 and the holder's bound otherwise. RIGHT fills
     * the right-side flags; LEFT or null fill the left-side ones. An incomplete response yields
     * FlexBarShouldBeUpdated, a complete one FlexInformationLoadSucceeded.
     */
    override fun emitFlexResponseState(
        flexInfo: FlexResponse,
        direction: Direction?,
        flexDirection: FlexDirection?
    ) {
        if (flexInfo.isFlexResponseIncomplete(if (manageFSRState.mode == 4) 0 else getFSRHolder().boundIndex)) {
            loadedFlexInformation.value = if (direction == Direction.RIGHT) {
                FlexInformationState.FlexBarShouldBeUpdated(
                    isRightLoaded = flexDirection?.isDirectionLoaded,
                    isRightAllowed = flexDirection?.isDirectionAllowed,
                    flexResponse = flexInfo)
            } else {
                FlexInformationState.FlexBarShouldBeUpdated(
                    isLeftLoaded = flexDirection?.isDirectionLoaded,
                    isLeftAllowed = flexDirection?.isDirectionAllowed,
                    flexResponse = flexInfo)
            }
        } else  {
            loadedFlexInformation.value = if (direction == Direction.RIGHT) {
                FlexInformationState.FlexInformationLoadSucceeded(
                    isRightLoaded = flexDirection?.isDirectionLoaded,
                    isRightAllowed = flexDirection?.isDirectionAllowed,
                    flexResponse = flexInfo)
            } else {
                FlexInformationState.FlexInformationLoadSucceeded(
                    isLeftLoaded = flexDirection?.isDirectionLoaded,
                    isLeftAllowed = flexDirection?.isDirectionAllowed,
                    flexResponse = flexInfo)
            }
        }
    }

    override val openFlightSummaryFragment: MutableLiveData<FlightSummaryFragmentData>
        get() = MutableLiveData()

    /**
     * A return trip on bound 0 outside modes 3 and 4 moves on to the next bound. Otherwise the
     * times must pass checkArrivalInboundTime, or the selection error is shown.
     */
    override fun onContinue(hasBanner: Boolean) {
        if (infoHolder.boundIndex == 0 &&
            TripType2.RETURN.toString() == fareType &&
            manageFSRState.mode != 3 &&
            manageFSRState.mode != 4
        ) {
            // show next bound flights to enable selection
            onOpenNextBoundFlightFragment()
        } else if (checkArrivalInboundTime()) {
            // complete flights selection process and open review screen
            val modeBound = if (manageFSRState.mode == 3 || manageFSRState.mode == 1
                || manageFSRState.mode == 2) 0 else 1
            // Modes 1, 2 and 3 key the first pick as bound 0; every other mode, including 4, keys
            // it as bound 1.
            val selectedOutboundFlightsList = getSelectedInMakeFlightsList(modeBound, selectedFlights[0])
            val tripInfoList = getTripInfoList()
            var selectedInboundFlightsList: MutableMap<Int, JourneyInfo>? = null
            var selectedInboundFlight: JourneyInfo? = null
            // An inbound map is built only for multi-leg results: mode 1 uses the second pick,
            // mode 4 reuses the first pick as inbound.
            if (tripInfoList != null && tripInfoList.size > 1) {
                if (manageFSRState.mode == 1) {
                    selectedInboundFlight = selectedFlights[1]
                    selectedInboundFlightsList = getSelectedInMakeFlightsList(1, selectedInboundFlight)
                } else if (manageFSRState.mode == 4) {
                    selectedInboundFlight = selectedFlights[0]
                    selectedInboundFlightsList = getSelectedInMakeFlightsList(1, selectedInboundFlight)
                }
            }
            // TreeMap orders entries by bound, so bound 0 comes before bound 1; in mode 4 both
            // maps use key 1, so the inbound entry replaces the outbound one.
            manageFSRState.selectedJourneyInfoMap = TreeMap(selectedOutboundFlightsList)
            if (selectedInboundFlightsList != null) {
                manageFSRState.selectedJourneyInfoMap?.putAll(selectedInboundFlightsList)
            }
            when (manageFSRState.mode) {
                1 -> showSameFareMessageOrReviewPage(
                    selectedOutboundFlightsList, selectedInboundFlightsList, selectedFlights[0], selectedFlights[1])
                2, 3 -> showSameFareMessageOrReviewPage(
                    selectedOutboundFlightsList, null, selectedFlights[0], null)
                // Mode 4 compares against the inbound map; when that map is null, the comparison
                // is false and the review flow opens. Modes outside 1–4 only store the map.
                4 -> showSameFareMessageOrReviewPage(
                    selectedInboundFlightsList, null, selectedFlights[0], null)
            }
        } else {
            showSelectionErrorMessage.value = true
        }
    }

    /**
     * Bundle keys for the epoch-millisecond dates shared by createNextBoundFlightArguments,
     * putInboundDepartureDate and initFSRHolder.
     */
    companion object {
        private const val KEY_OUTBOUND_ARRIVAL_DATE = "outboundArrDate"
        private const val KEY_INBOUND_DEPARTURE_DATE = "idd"
    }
}
