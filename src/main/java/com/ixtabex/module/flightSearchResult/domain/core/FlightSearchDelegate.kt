package com.ixtabex.module.flightSearchResult.domain.core

import android.os.Bundle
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
import com.ixtabex.module.common.Resource
import com.ixtabex.module.flightSearchResult.domain.businesscases.InitializeCurrencyBusinessCase
import com.ixtabex.module.flightSearchResult.domain.businesscases.InitializeMinimumPriceBusinessCase
import com.ixtabex.module.flightSearchResult.domain.businesscases.IsJourneyInfoTheSameBusinessCase
import com.ixtabex.module.flightSearchResult.model.BoxeverEventData
import com.ixtabex.module.flightSearchResult.model.FixedResultViewInfoData
import com.ixtabex.module.flightSearchResult.model.FlightSummaryFragmentData
import com.ixtabex.module.flightSearchResult.model.NextBoundFragmentData
import com.ixtabex.module.flightSearchResult.presentation.states.FSRInfoHolder
import com.ixtabex.module.flightSearchResult.presentation.states.FixedInformationState
import com.ixtabex.module.flightSearchResult.presentation.states.FlexInformationState
import com.ixtabex.module.flightSearchResult.presentation.utils.DateConverterUtils
import com.ixtabex.module.flightSearchResult.presentation.viewmodels.Direction
import com.ixtabex.module.flightSearchResult.presentation.viewmodels.FlexDirection
import com.ixtabex.network.model.PassengerInfoResponse
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.shopping.model.fixed.Data
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import java.util.Date

/**
 * What the flight search results screen needs from its flow: the booking flow (MakeFlightSearchDelegate)
 * or the change-flight flow of a booked trip (ManageFlightSearchDelegate), chosen by
 * FlightSearchFactoryModule from the flow mode.
 */
interface FlightSearchDelegate {
    val initMinPriceBC: InitializeMinimumPriceBusinessCase
    val initCurrencyBC: InitializeCurrencyBusinessCase
    val isJourneyInfoTheSameBC: IsJourneyInfoTheSameBusinessCase
    val dateConverterUtils: DateConverterUtils

    var dateChanged: Boolean
    val flexDayItems: List<FlexDayItem>?
    val flexDayItem: FlexDayItem?
    val bookFlightData: BookFlight
    val selectedJourneyInfoMap: Map<Int, JourneyInfo>

    val openFlightSummaryFragment: MutableLiveData<FlightSummaryFragmentData>
    val openNextBoundFragment: LiveData<NextBoundFragmentData>
    val showSelectionErrorMessage: MutableLiveData<Boolean>
    val updateFixedResultViewInfo: MutableLiveData<FixedResultViewInfoData>
    val onShowFareUnavailableMessage: MutableLiveData<Boolean>
    val onShowFareMoreExpensiveMessage: MutableLiveData<Boolean>
    val loadedFixedInformation: MutableLiveData<FixedInformationState>
    val loadedFlexInformation: MutableLiveData<FlexInformationState>
    val sendBoxeverSearchAndClearCardEvents: MutableLiveData<BoxeverEventData>

    val openNextBoundFragmentFlow: SharedFlow<Bundle>
    val showNoChangesMadeMessageFlow: SharedFlow<Unit>
    val showPartnerAirlineInfoMessage: SharedFlow<Unit>
    val reloadFlexData: SharedFlow<Unit>
    val skipFlightSummaryFlow: SharedFlow<Unit>
    val manageOpenReviewAndPurchaseFlow: SharedFlow<Resource<TripSummary>>

    /**
     * The search state of the screen; set up by initFSRHolder.
     */
    fun getFSRHolder(): FSRInfoHolder

    val fsrHolder: FSRInfoHolder
        get() = getFSRHolder()

    /**
     * The flights chosen so far, outbound first.
     */
    val selectedFlights: List<JourneyInfo>
        get() = getFSRHolder().selectedFlights

    fun getMode(): Int

    fun getScreenName(flightBoundIndex: Int): Int

    fun initFSRHolder(savedStateHandle: SavedStateHandle)

    fun loadFixedResult(): Flow<Resource<Data>>

    fun loadFlexResult(departDate: String, returnDate: String?, direction: Direction?): Flow<Resource<FlexResponse>>

    fun hasAirportsHeader(mode: Int): Boolean

    fun onContinue(isDeepLinkCase: Boolean)

    fun onFixedSuccessResponse(data: Data?)

    fun onFlexFailureResponse(e: Throwable?, direction: Direction?)

    fun onFlexResultSuccess(direction: Direction?, dateLimitCount: Int)

    fun emitFlexResponseState(flexInfo: FlexResponse, direction: Direction?, direction1: FlexDirection?)

    fun onResultReceived(bundle: Bundle)

    fun prepareResultBundle(): Bundle?

    fun retrievePassengerInfo(): Flow<Pair<Resource<Array<LoyaltyProgram>>, Resource<PassengerInfoResponse>>>

    fun setFlexDayItem(flexDayItem: FlexDayItem)

    /**
     * Only the change-flight flow reports its time selection to the session analytics.
     */
    fun logQuantumMetricEvent() {
    }

    /**
     * With an outbound and an inbound chosen, the inbound must leave after the outbound lands; a
     * single flight, or a flight without dates, passes.
     */
    fun checkArrivalInboundTime(): Boolean {
        val flights = selectedFlights
        if (flights.size < 2) return true
        val outboundArrival = flights[0].arrivalDate ?: return true
        val inboundDeparture = flights[1].departDate ?: return true
        return inboundDeparture.after(outboundArrival)
    }

    /**
     * The minimum price and currency of the current bound's flights; a list without that bound
     * leaves both as they were.
     */
    fun updateInfoCurrencyMinPrice(tripInfoList: List<TripInfo>?) {
        tripInfoList?.getOrNull(fsrHolder.boundIndex)?.flightList?.let {
            fsrHolder.minPrice = initMinPriceBC.invoke(it)
            fsrHolder.currency = initCurrencyBC.invoke(it)
        }
    }

    /**
     * After new results, the journey already chosen for the current bound gets its chosen fare
     * back, so the screen shows it selected again.
     */
    fun updateSelectedFare() {
        val selected = selectedFlights.getOrNull(fsrHolder.boundIndex) ?: return
        fsrHolder.tripInfoList?.getOrNull(fsrHolder.boundIndex)?.flightList
            ?.firstOrNull { isJourneyInfoTheSameBC.invoke(selected, it) }
            ?.selectedFare = selected.selectedFare
    }

    /** True when any fare of any journey has a discount above zero. */
    fun hasFareDiscounts(journeys: List<JourneyInfo>): Boolean =
        journeys.any { journey -> journey.fareInfoList.orEmpty().any { (it.discount ?: 0.0) > 0 } }

    /** True when every journey has a fare with a discount above zero. */
    fun hasDiscountsOnAllFlights(journeys: List<JourneyInfo>): Boolean =
        journeys.isNotEmpty() && journeys.all { journey -> journey.fareInfoList.orEmpty().any { (it.discount ?: 0.0) > 0 } }

    /**
     * After a page of flex days in a direction: its loading is over, and more can be asked for only
     * when the page added days (more than dateLimitCount, the count before it); to the left, also
     * only while the first day is not today. No direction (the first load) gives null.
     */
    fun defineDirectionValues(
        flexResults: List<List<FlexDayItem>>,
        dir: Direction?,
        dateLimitCount: Int,
        localResultsTotalSize: Int
    ): FlexDirection? {
        dir ?: return null
        var isAllowed = localResultsTotalSize > dateLimitCount
        if (dir == Direction.LEFT) {
            val firstDate = dateConverterUtils.getFirstDate(flexResults, fsrHolder.boundIndex)
            isAllowed = isAllowed && firstDate != null && DateUtils.isDifferentDay(firstDate, Date())
        }
        return FlexDirection(isDirectionLoaded = false, isDirectionAllowed = isAllowed)
    }
}
