/*
 * Drives the date calendar used to change an existing flight booking, extending
 * BaseCalendarViewModel and publishing state through LiveData. The constructor builds a journey
 * from the booking config, seeds the mode and journey state, then publishes the calendar state and
 * the default and initial date ranges. Each pick goes through updateSelectedDates, which in
 * one-leg modes moves only the leg being changed, and onDateSelected, which enables the calendar
 * once the dates differ from the booked ones. onContinue either emits a navigation event or
 * rebuilds the journey and runs a flex search, whose result lands in searchResult and may switch
 * the mode to changing both legs.
 */
package com.ixtabex.architecture.screen.calendar.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtabex.architecture.screen.calendar.contract.CalendarActionBarTitle
import com.ixtabex.architecture.screen.calendar.contract.ContinueComponentEnabling
import com.ixtabex.architecture.screen.calendar.contract.DateSelection
import com.ixtabex.architecture.screen.calendar.contract.PreManageFlowCalendarData
import com.ixtabex.architecture.screen.calendar.contract.SearchFlightManageScreenData
import com.ixtabex.architecture.screen.calendar.usecase.CalendarManageFlowUseCase
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.mobile.R
import com.ixtabex.trips.model.CoreJourneyData
import flight.booking.ChangeMode
import flight.booking.Consumer
import flight.booking.DaysSelection
import flight.booking.SelectionState
import app.flight.mapping.FlexDataMapper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

/**
 * The booking config is kept for the whole lifetime; its ChangeMode code decides which leg may
 * move and which date bounds apply.
 */
class ManageFlowCalendarViewModel(private val manageFlowConfig: PreManageFlowCalendarData,
                                  var useCase: CalendarManageFlowUseCase) : BaseCalendarViewModel(manageFlowConfig.baseCalendarData),
        Consumer {

    /**
     * Rebuilt with the picked dates by saturdayNightDialogConfirm; onContinue reads its hasSaver
     * before that rebuild.
     */
    private var journeyData: CoreJourneyData
    /**
     * Handed out as MutableLiveData, so the view writes it; onContinue and the search handler
     * compare its value with datesMatch.
     */
    private val continueEnabled = MutableLiveData<Boolean>()
    private val searchResult = MutableLiveData<SearchFlightManageScreenData>()
    /**
     * A bare pulse: each post tells the view to navigate and carries no data.
     */
    private val navigationEvent = MutableLiveData<Unit>()
    /**
     * Holds a ChangeMode code; the search handler may overwrite it with MODE_CHANGE_BOTH.
     */
    private val modeChange = MutableLiveData<Int>()
    /**
     * The selectable bounds, min then max, as opposed to dateRange, which holds the chosen
     * departure and return.
     */
    private val defaultDateRange = MutableLiveData<Pair<Date?, Date?>>()
    private val dateRange = MutableLiveData<Pair<Date?, Date?>>()
    private val journeyState = MutableLiveData<CoreJourneyData>()

    init {
        // Fare types come from the booked journeys when they exist: index 0 is outbound and index
        // 1 is inbound. If the booking has no flights, the outbound falls back to the core
        // journey's outbound fare type. A null bookFlight or journey list uses the core journey's
        // fare types.
        journeyData = CoreJourneyData.Builder(manageFlowConfig.coreJourneyData.originCode,
                manageFlowConfig.coreJourneyData.destinationCode,
                fromDate, toDate, manageFlowConfig.coreJourneyData.passengerNumbers)
                .isOutboundFlown(manageFlowConfig.coreJourneyData.isOutBoundFlown)
                .outboundFareType(
                        if (!manageFlowConfig.bookFlight?.airJourneys.isNullOrEmpty()) manageFlowConfig.bookFlight!!.airJourneys[0].getFareType().eiCode
                        else manageFlowConfig.coreJourneyData.outboundFareType)
                .inboundFareType(
                        if ((manageFlowConfig.bookFlight?.airJourneys?.size ?: 0) > 1) manageFlowConfig.bookFlight!!.airJourneys[1].getFareType().eiCode
                        else manageFlowConfig.coreJourneyData.inboundFareType)
                .fareCategory(manageFlowConfig.coreJourneyData.fareCategory)
                .build()
        modeChange.value = manageFlowConfig.mode
        // Observers get the config's journey, not the rebuilt journeyData.
        journeyState.value = manageFlowConfig.coreJourneyData
    }

    // Start of the current day
    private val today: Date? = Calendar.getInstance().apply {
        // Clearing the time makes before(today) compare by day, so a date earlier today still
        // counts as today.
        DateUtils.clearTime(this)
    }.time
    /**
     * Captured once after the base class has set fromDate and toDate; resets, bounds and the
     * enabled check all compare against these booked dates.
     */
    private val initialDeparture: Date? = fromDate
    private val initialReturn: Date? = toDate
    /**
     * Stays true until the first updateSelectedDates and is set back by resetSelection; while true
     * the title state is NONE.
     */
    private var selectionPristine = true

    /**
     * This block must come after the properties above: Kotlin runs initializers in textual order,
     * and initDateRanges and the overrides here read today and the initial dates, which would
     * still be null in the first init block.
     */
    init {
        publishCalendarState()
        initDateRanges()
    }

    override fun getJourneyState(): LiveData<CoreJourneyData> {
        return journeyState
    }

    override fun onContinue() {
        // True when the picked range spans a weekend; it is stored for the search handler to
        // reuse.
        datesMatch = DateUtils.spansWeekend(fromDate, toDate)
        // Navigation happens only when continueEnabled differs from datesMatch, the booking is not
        // long-haul, the outbound is not flown, the journey has a saver fare and unbundled fares
        // are allowed. For example, continueEnabled false with a weekend span passes the first
        // test; failing any test goes straight to the search.
        if (continueEnabled.value != datesMatch && manageFlowConfig.bookFlight?.isLonghaul != true &&
                !manageFlowConfig.coreJourneyData.isOutBoundFlown && journeyData.hasSaver() &&
                isUnbundledFareAllowed()) {
            navigationEvent.postValue(Unit)
        } else {
            saturdayNightDialogConfirm()
        }
    }

    override fun getNavigationEvent(): LiveData<Unit> {
        return navigationEvent
    }

    override fun getModeChange(): LiveData<Int> {
        return modeChange
    }

    override fun isDateSelectable(date: Date): Boolean {
        // Only MODE_CHANGE_ONE_LEG_TO blocks past days here; in other modes every date passes and
        // only the min and max bounds limit the choice.
        return manageFlowConfig.mode != ChangeMode.MODE_CHANGE_ONE_LEG_TO.code || !date.before(today)
    }

    override fun isContinueComponentAvailable(): Boolean {
        // Continue is offered when nothing, or only the return, is selected; otherwise the base
        // rule decides.
        return getSelectionState() == SelectionState.NONE_SELECTED ||
                getSelectionState() == SelectionState.TO_SELECTED ||
                super.isContinueComponentAvailable()
    }

    override fun onDateSelected(date: Date) {
        super.onDateSelected(date)
        // Enabled when the departure moved, or when a booked return exists and moved; for a
        // one-way booking initialReturn is null, so only the departure counts.
        calendarEnabledLive.postValue(initialDeparture != fromDate || (initialReturn != null && initialReturn != toDate))
    }

    /**
     * Same rule as onDateSelected, for callers that change dates without a new pick.
     */
    override fun updateCalendarEnabled() {
        calendarEnabledLive.postValue(initialDeparture != fromDate
                || (initialReturn != null && initialReturn != toDate))
    }

    override fun getCalendarTitle(selectedNumberOfDays: Int): CalendarActionBarTitle {
        // A single selection shows "new date selected" once a day is picked and the one-way prompt
        // before; a range always shows the select-new-dates title.
        return if (isSingleSelection()) {
            if (getCalendarTitleState() == DaysSelection.ONE_DAY_SELECTED)
                CalendarActionBarTitle(R.string.change_date_new_date_selected, selectedNumberOfDays)
            else
                CalendarActionBarTitle(R.string.date_fragment_selected_date_oneway, selectedNumberOfDays)
        } else {
            CalendarActionBarTitle(R.string.change_date_select_new_dates, selectedNumberOfDays)
        }
    }

    override fun getCalendarTitleState(): DaysSelection {
        return when {
            // Checked first, so after a reset the title reads NONE even though the booked dates
            // are restored into fromDate and toDate.
            selectionPristine -> DaysSelection.NONE
            fromDate == null && toDate == null -> DaysSelection.NONE
            // Departure without return is one day; both dates, or a return alone, count as
            // several.
            fromDate != null && toDate == null -> DaysSelection.ONE_DAY_SELECTED
            else -> DaysSelection.FEW_DAYS_SELECTED
        }
    }

    override fun setupMaxDate(): Date? {
        // When only the departure changes, it may not pass the booked return.
        return if (manageFlowConfig.mode == ChangeMode.MODE_CHANGE_ONE_LEG_FROM.code)
            initialReturn else super.setupMaxDate()
    }

    override fun setupMinDate(): Date? {
        // When only the return changes, it may not come before the booked departure.
        return if (manageFlowConfig.mode == ChangeMode.MODE_CHANGE_ONE_LEG_TO.code)
            initialDeparture else super.setupMinDate()
    }

    override fun getMaxDateValue(): Date?
        = if (manageFlowConfig.mode == ChangeMode.MODE_CHANGE_ONE_LEG_FROM.code)
            initialReturn else super.getMaxDateValue()

    override fun getMinDateValue(): Date?
        = if (manageFlowConfig.mode == ChangeMode.MODE_CHANGE_ONE_LEG_TO.code)
            /**
             * Floors at today when the booked departure is already past, e.g. departure yesterday
             * gives today as the minimum; this mode needs a non-null booked departure.
             */
            if (initialDeparture!!.before(today)) today else initialDeparture
        else super.getMinDateValue()

    override
    fun saturdayNightDialogConfirm() {
        // Starts from the config's journey and applies the picked dates plus fare types from the
        // booked flights.
        journeyData = CoreJourneyData.Builder(manageFlowConfig.coreJourneyData)
                .departureDate(fromDate)
                .arrivalDate(toDate)
                .outboundFareType(
                        if (!manageFlowConfig.bookFlight?.airJourneys.isNullOrEmpty())
                            manageFlowConfig.bookFlight!!.airJourneys[0].getFareType().eiCode
                        else manageFlowConfig.coreJourneyData.inboundFareType)
                .inboundFareType(
                        if (manageFlowConfig.bookFlight?.airJourneys!!.size > 1) manageFlowConfig.bookFlight!!.airJourneys[1].getFareType().eiCode
                        else manageFlowConfig.coreJourneyData.inboundFareType)
                .build()


        // Runs in viewModelScope, so it is cancelled with the ViewModel; collectLatest abandons
        // handling of an older emission when a newer one arrives.
        viewModelScope.launch {
            useCase.sendManageFlexSearchRequest(journeyData, manageFlowConfig.mode)
                    .collectLatest { result ->
                        result?.run {
                            // The same test onContinue uses to choose navigation, here deciding
                            // whether the stay can be overridden.
                            val isOverrideModeStayAvailable = continueEnabled.value != datesMatch
                            if (isOverrideModeStayAvailable && !manageFlowConfig.coreJourneyData.isOutBoundFlown
                                    && manageFlowConfig.coreJourneyData.hasSaver() &&
                                    isUnbundledFareAllowed()) {
                                // Set before searchResult so the published result carries the
                                // switched mode.
                                modeChange.value = ChangeMode.MODE_CHANGE_BOTH.code
                            }
                            searchResult.value = SearchFlightManageScreenData(manageFlowConfig.bookFlight,
                                    journeyData, FlexDataMapper().convert(result), modeChange.value!!,
                                    isOverrideModeStayAvailable, datesMatch)
                        } ?: run {
                            // A null result is still published, with no flex data and the override
                            // flag false, so the view always gets an answer.
                            searchResult.value = SearchFlightManageScreenData(manageFlowConfig.bookFlight,
                                    journeyData, null, modeChange.value!!, false,
                                    datesMatch)
                        }
                    }
        }
    }

    override fun getSearchResult(): LiveData<SearchFlightManageScreenData> {
        return searchResult
    }

    override fun getContinueEnabled(): MutableLiveData<Boolean> {
        return continueEnabled
    }

    override fun resetCalendarSelection(isNoneSelected: Boolean) {
        // With nothing selected, the booked dates are restored rather than cleared.
        if (isNoneSelected) {
            fromDate = initialDeparture
            toDate = initialReturn
            resetSelection()
        } else {
            super.resetCalendarSelection(isNoneSelected)
        }
    }

    private fun resetSelection() {
        selectionPristine = true
        // Reports NONE_SELECTED while still carrying the restored booked dates.
        dateSelectionLive.value = DateSelection(SelectionState.NONE_SELECTED, fromDate, toDate, true)
        actionBarTitleLive.value = getCalendarTitle(getCalendarNumberOfSelectedDays())
        // False because the dates now equal the booked ones again.
        calendarEnabledLive.value = false
        continueLive.value = ContinueComponentEnabling(true, true)
    }

    private fun initDateRanges() {
        // Posted, so observers get both ranges on a later main-thread pass, not right away.
        defaultDateRange.postValue(minDate to maxDate)
        dateRange.postValue(initialDeparture to initialReturn)
    }

    /**
     * Written by onContinue before the search handler reads it.
     */
    private var datesMatch = false

    override fun getDefaultDateRange(): LiveData<Pair<Date?, Date?>> {
        return defaultDateRange
    }

    override fun getDateRange(): LiveData<Pair<Date?, Date?>> {
        return dateRange
    }

    override fun updateSelectedDates(date: Date) {
        selectionPristine = false
        // One-leg modes overwrite just that leg with no range logic; only changing both legs uses
        // the base selection rules.
        when (manageFlowConfig.mode) {
            ChangeMode.MODE_CHANGE_ONE_LEG_FROM.code -> fromDate = date
            ChangeMode.MODE_CHANGE_ONE_LEG_TO.code -> toDate = date
            else -> super.updateSelectedDates(date)
        }
    }

    /** Publishes the title again for the current selection, e.g. when the menu is rebuilt. */
    fun refreshActionBar() {
        actionBarTitleLive.value = getCalendarTitle(getCalendarNumberOfSelectedDays())
    }

    /** Publishes the calendar setup, selection, continue state and title again. */
    fun refresh() {
        publishCalendarState()
    }

    fun updateDateRange(from: Date?, to: Date?) {
        // Publishes a range the caller has already chosen; no bounds check is done here.
        dateRange.postValue(from to to)
    }

    private fun isUnbundledFareAllowed(): Boolean {
        // Both legs unbundled allows it. With exactly one unbundled, it is allowed only when the
        // kept leg is unbundled and the changed leg is not, e.g. MODE_CHANGE_ONE_LEG_FROM with an
        // unbundled inbound only gives true. Other modes give false.
        return if (manageFlowConfig.coreJourneyData.outboundFareType ==
                "unbundled" && manageFlowConfig.coreJourneyData.inboundFareType == "unbundled") {

            true
        } else if ((manageFlowConfig.coreJourneyData.outboundFareType == "unbundled" ||
                        manageFlowConfig.coreJourneyData.inboundFareType == "unbundled")) {
            if (manageFlowConfig.mode == ChangeMode.MODE_CHANGE_ONE_LEG_FROM.code) {
                val outboundFare = manageFlowConfig.coreJourneyData.outboundFareType
                val inboundFare = manageFlowConfig.coreJourneyData.inboundFareType
                if (outboundFare == "unbundled" && inboundFare != "unbundled") {
                    false
                } else if (outboundFare != "unbundled" && inboundFare == "unbundled") {
                    true
                } else {
                    false
                }
            } else if (manageFlowConfig.mode == ChangeMode.MODE_CHANGE_ONE_LEG_TO.code) {
                val inboundFare = manageFlowConfig.coreJourneyData.inboundFareType
                val outboundFare = manageFlowConfig.coreJourneyData.outboundFareType
                if (inboundFare == "unbundled" && outboundFare != "unbundled") {
                    false
                } else if (inboundFare != "unbundled" && outboundFare == "unbundled") {
                    true
                } else {
                    false
                }
            } else false
        } else {
            false
        }
    }
}
