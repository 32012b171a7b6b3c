/*
 * Calendar view model for the booking flow that turns the chosen date range into an outcome when
 * continue is pressed. In selection-only mode it just publishes the formatted dates. Otherwise,
 * once a departure date exists, it records a recent search and then either publishes partner
 * redirect data or launches a flight search and publishes each emitted result. The range ends,
 * fromDate and toDate, are held by the base class, and the title logic derives the selection state
 * from which of them are set. The view reacts through three separate LiveData streams, one per
 * outcome.
 */
package com.ixtabex.architecture.screen.calendar.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtabex.architecture.screen.calendar.contract.CalendarActionBarTitle
import com.ixtabex.architecture.screen.calendar.contract.PartnerRedirectScreenData
import com.ixtabex.architecture.screen.calendar.contract.PreMakeFlowCalendarData
import com.ixtabex.architecture.screen.calendar.contract.SearchFlightScreenData
import com.ixtabex.architecture.screen.calendar.contract.SelectedDates
import com.ixtabex.architecture.screen.partners.view.PartnerRedirectFragment
import com.ixtabex.core.utils.CountryUtils
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.utils.PartnerDataUtils
import com.ixtabex.core.utils.TripType2
import com.ixtabex.core.view.base.BaseIxtaBexActivity
import com.ixtabex.mobile.R
import com.ixtabex.search.database.SearchRepository
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import flight.booking.CalendarViewModelContract
import flight.booking.DaysSelection
import flight.booking.FlightSearchService

/**
 * The selectionOnly flag decides whether continue only hands the dates back or goes on to a
 * partner redirect or a flight search.
 */
class MakeFlowCalendarViewModel(
    private val interactor: FlightSearchService,
    private val makeFlowConfig: PreMakeFlowCalendarData,
    private val selectionOnly: Boolean
) : BaseCalendarViewModel(makeFlowConfig.baseCalendarData), CalendarViewModelContract {

    override fun onDataCleared() {

    }

    private val searchFlightLiveData: MutableLiveData<SearchFlightScreenData> = MutableLiveData()
    override val searchFlightData: LiveData<SearchFlightScreenData>
        get() = searchFlightLiveData

    private val partnerRedirectLiveData: MutableLiveData<PartnerRedirectScreenData> = MutableLiveData()
    override val partnerRedirectData: LiveData<PartnerRedirectScreenData>
        get() = partnerRedirectLiveData

    private val selectedDatesLiveData: MutableLiveData<SelectedDates> = MutableLiveData()
    val selectedDates: LiveData<SelectedDates>
        get() = selectedDatesLiveData

    init {
        // Runs the base class's publish step at construction, before any observer attaches.
        publishCalendarState()
    }

    private fun saveRecentSearch() {
        // Only the destination code is stored, not the origin or the dates.
        SearchRepository.getInstance(null).insertRecentSearch(makeFlowConfig.baseCalendarData.destination)
    }

    /**
     * Recomputed from fromDate on every read, so each access reflects the selection at that
     * moment; null while no start date is chosen.
     */
    private val departureDate: String?
        private get() = if (fromDate != null) DateUtils.formats.dateFormat.format(
            fromDate
        ) else null

    private val returnDate: String?
        private get() = if (toDate != null) DateUtils.formats.dateFormat.format(
            toDate
        ) else null

    override fun onContinueButtonClick(activity: BaseIxtaBexActivity) {

        // Either date may be null here, for example a one-way pick leaves returnDate null, and the
        // observer receives them as they are.
        if (selectionOnly) {
            selectedDatesLiveData.value = SelectedDates(departureDate = departureDate, returnDate = returnDate)
        } else {
            // Without a departure date the click does nothing and publishes nothing.
            if (departureDate != null) {

                // Saved before the partner check, so partner routes are recorded as recent
                // searches too.
                saveRecentSearch()
                val depCode = makeFlowConfig.baseCalendarData.origin
                val destCode = makeFlowConfig.baseCalendarData.destination

                // The lookup uses the origin and destination pair; a non-null result means the
                // route is served by a partner.
                val partnerMetadata = PartnerDataUtils.findMetadataForRoute(depCode, destCode)

                if (partnerMetadata != null) {
                    // Partner route: redirect to the partner instead of searching flights
                    val params = PartnerRedirectFragment.BookingParams(
                        depCode,
                        destCode,
                        departureDate!!,
                        returnDate,
                        if (makeFlowConfig.baseCalendarData.isOneWay) TripType2.ONEWAY.name else TripType2.RETURN.name,
                        makeFlowConfig.fareCategory,
                        makeFlowConfig.passengerNumbers.numAdults,
                        makeFlowConfig.passengerNumbers.numYoungAdults,
                        makeFlowConfig.passengerNumbers.numChildren,
                        makeFlowConfig.passengerNumbers.numInfants,
                        makeFlowConfig.promoCode
                    )
                    partnerRedirectLiveData.value = PartnerRedirectScreenData(partnerMetadata, params)
                    // Returning here keeps a partner route from also starting a flight search.
                    return
                }

                // If searchFlights returns null, the safe call skips collecting and nothing is
                // published. collectLatest cancels the handling of an older emission when a newer
                // one arrives.
                viewModelScope.launch {
                    interactor.searchFlights(
                        departureDate!!,
                        returnDate,
                        makeFlowConfig.baseCalendarData.origin,
                        makeFlowConfig.baseCalendarData.destination,
                        makeFlowConfig.passengerNumbers.numAdults,
                        makeFlowConfig.passengerNumbers.numYoungAdults,
                        makeFlowConfig.passengerNumbers.numInfants,
                        makeFlowConfig.passengerNumbers.numChildren,
                        makeFlowConfig.fareCategory,
                        null,
                        makeFlowConfig.promoCode
                    )?.collectLatest {
                        // The getter is read again because fromDate can change while the search
                        // runs; if it has been cleared, the result is dropped.
                        val depDate = departureDate
                        if (depDate != null) {
                            // The trip type is taken from whether returnDate is set, whereas the
                            // partner path uses the isOneWay flag.
                            searchFlightLiveData.value =
                                SearchFlightScreenData(
                                    it,
                                    CountryUtils.getInstance().airportMeanings[depCode]!!,
                                    depCode,
                                    CountryUtils.getInstance().airportMeanings[destCode]!!,
                                    destCode,
                                    depDate,
                                    returnDate,
                                    makeFlowConfig.fareCategory,
                                    makeFlowConfig.passengerNumbers,
                                    if (returnDate == null) TripType2.ONEWAY.name else TripType2.RETURN.name,
                                    makeFlowConfig.promoCode,
                                    isBagMessageShowed = makeFlowConfig.isBagMessageShowed
                                )
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks a string resource by selection state and trip kind and passes totalDays along, for
     * example two chosen ends on the same day give FEW_DAYS_SELECTED with totalDays 1 and the
     * same-date title.
     */
    override fun getCalendarTitle(totalDays: Int): CalendarActionBarTitle =
        when (getCalendarTitleState()) {
            DaysSelection.NONE -> if (makeFlowConfig.baseCalendarData.isOneWay)
                CalendarActionBarTitle(R.string.date_fragment_selected_date_oneway, totalDays)
            else
                CalendarActionBarTitle(R.string.date_fragment_select_departure_date, totalDays)

            // A one-way trip keeps the selected-date title once a day is picked, while a return
            // trip asks for the return date next.
            DaysSelection.ONE_DAY_SELECTED -> if (makeFlowConfig.baseCalendarData.isOneWay)
                CalendarActionBarTitle(R.string.date_fragment_selected_date_oneway, totalDays)
            else
                CalendarActionBarTitle(R.string.date_fragment_select_return_date, totalDays)

            DaysSelection.FEW_DAYS_SELECTED -> if (totalDays == 1)
                CalendarActionBarTitle(R.string.date_fragment_selected_same_date, totalDays)
            else
                CalendarActionBarTitle(R.string.date_fragment_selected_dates_range, totalDays)
        }

    /**
     * Any case with toDate set, even when fromDate is null, falls through to FEW_DAYS_SELECTED.
     */
    override fun getCalendarTitleState(): DaysSelection = if (fromDate == null && toDate == null) {
        DaysSelection.NONE
    } else if (fromDate != null && toDate == null) {
        DaysSelection.ONE_DAY_SELECTED
    } else {
        DaysSelection.FEW_DAYS_SELECTED
    }
}
