/*
 * Holds the state of a date-picker calendar, either a single date or a from/to range, and pushes
 * it to the view through LiveData streams. The view drives it through onDateSelected,
 * onInvalidDateSelected and resetCalendarSelection. Each of these updates or keeps fromDate and
 * toDate, then republishes the selection, the continue-button enabling and the action bar title.
 * publishCalendarState must run before a reset or an invalid-date event, because those paths
 * force-unwrap minDate and maxDate, and only publishCalendarState assigns them. Subclasses supply
 * the title and may override the date bounds and the selection rules.
 */
package com.ixtabex.architecture.screen.calendar.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.voucher.SeasonalFlightUtils
import com.ixtabex.architecture.common.viewmodel.IxtabexViewModel
import com.ixtabex.architecture.screen.calendar.contract.BaseCalendarInitialConfig
import com.ixtabex.architecture.screen.calendar.contract.CalendarActionBarTitle
import com.ixtabex.architecture.screen.calendar.contract.ContinueComponentEnabling
import com.ixtabex.architecture.screen.calendar.contract.DateSelection
import com.ixtabex.architecture.screen.calendar.contract.PreCalendarData
import com.ixtabex.core.network.base.InternetActionManager
import com.ixtabex.core.utils.DateUtils
import flight.booking.CalendarViewModelApi
import flight.booking.DaysSelection
import flight.booking.SelectionState
import java.util.Calendar
import java.util.Date

abstract class BaseCalendarViewModel(
    config: PreCalendarData
) : IxtabexViewModel(), CalendarViewModelApi {

    /**
     * Kept public; origin and destination are read from it for the seasonal-route check.
     */
    val preCalendarData: PreCalendarData = config

    /**
     * Both stay null until publishCalendarState computes them.
     */
    protected var minDate: Date? = null
    protected var maxDate: Date? = null
    /**
     * The current selection; in single-selection mode a tap always leaves toDate null.
     */
    protected var fromDate: Date? = null
    protected var toDate: Date? = null

    protected val calendarEnabledLive: MutableLiveData<Boolean> = MutableLiveData()

    protected val continueLive: MutableLiveData<ContinueComponentEnabling> = MutableLiveData()

    private val resetConfigLive: MutableLiveData<BaseCalendarInitialConfig> = MutableLiveData()
    private val invalidInitialConfigLive: MutableLiveData<BaseCalendarInitialConfig> = MutableLiveData()
    private val initialConfigLive: MutableLiveData<BaseCalendarInitialConfig> = MutableLiveData()
    protected val actionBarTitleLive: MutableLiveData<CalendarActionBarTitle> = MutableLiveData<CalendarActionBarTitle>()
    protected val dateSelectionLive: MutableLiveData<DateSelection> = MutableLiveData()
    private val seasonalDatesLive: MutableLiveData<Pair<Boolean, Date?>> = MutableLiveData()

    private val dateTappedLive: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Read once from config.isOneWay and never changed afterwards.
     */
    private val singleSelectionMode = config.isOneWay

    init {
        // clamp initial from/to to today if forceReload is true
        fromDate = clampToToday(config.fromDate, config.forceReload)
        toDate = clampToToday(config.toDate, config.forceReload)
    }

    /**
     * Returns date unchanged when forceReload is false; otherwise a date before today becomes
     * today, e.g. yesterday's date becomes today's, and null stays null.
     */
    private fun clampToToday(date: Date?, forceReload: Boolean): Date? {
        if (!forceReload) return date
        val today = Date().apply { DateUtils.truncateToDay(this) }
        if (date == null) return null
        return if (date.before(today)) today else date
    }

    override fun onDataCleared() {}

    /**
     * Default lower bound: today with its time cleared.
     */
    protected open fun setupMinDate(): Date? {
        val truncatedToday = Calendar.getInstance().apply {
            DateUtils.clearTime(this)
        }

        return truncatedToday.time
    }

    protected open fun getMinDateValue(): Date? {
        return minDate
    }

    /**
     * Default upper bound: today plus 330 days, so a check on 1 January allows dates up to late
     * November.
     */
    protected open fun setupMaxDate(): Date? {
        val truncatedToday = Calendar.getInstance().apply {
            DateUtils.clearTime(this)
            add(Calendar.DAY_OF_MONTH, 330)
        }

        return truncatedToday.time
    }

    protected open fun getMaxDateValue(): Date? {
        return maxDate
    }

    protected fun isSingleSelection(): Boolean = singleSelectionMode

    /**
     * The bounds are computed first, then the published config and selection are built from them.
     */
    protected fun publishCalendarState() {
        this.minDate = setupMinDate()
        this.maxDate = setupMaxDate()

        // Lowers minDate to a preselected fromDate that lies earlier, so that date stays inside
        // the allowed range.
        if(fromDate?.before(minDate)==true){
            minDate = Date(fromDate!!.time)
        }

        initialConfigLive.value = BaseCalendarInitialConfig(
            fromDate, toDate, minDate!!, maxDate!!, singleSelectionMode
        )
        dateSelectionLive.value = DateSelection(getSelectionState(), fromDate, toDate, true)
        continueLive.value = ContinueComponentEnabling(isContinueComponentAvailable(), false)
        actionBarTitleLive.value = getCalendarTitle(getCalendarNumberOfSelectedDays())
    }

    override fun getContinueComponentLive(): LiveData<ContinueComponentEnabling> {
        return continueLive
    }

    override fun getInitialConfigLive(): LiveData<BaseCalendarInitialConfig> {
        return initialConfigLive
    }

    override fun getSelectedTo(): Date? {
        return toDate
    }

    override fun getCalendarEnabled(): LiveData<Boolean> {
        return calendarEnabledLive
    }

    override fun getResetConfig(): LiveData<BaseCalendarInitialConfig> {
        return resetConfigLive
    }

    override fun getActionBarTitle(): LiveData<CalendarActionBarTitle> {
        return actionBarTitleLive
    }

    /**
     * Counts days inclusively: from day 1 to day 3 gives 2 whole days, plus 1, so 3. The same date
     * counts as 1. Integer division drops partial days. The result is 0 when either end is
     * missing.
     */
    override fun getCalendarNumberOfSelectedDays(): Int {
        fromDate?.let { from ->
            toDate?.let { to ->
                val daysBetween =
                    (to.time - from.time) / ( 24 * 60 * 60 * 1000L)
                return (daysBetween+1).toInt()
            }
        }
        return 0
    }

    /**
     * Derives the state from which ends are set; a toDate without a fromDate maps to TO_SELECTED.
     */
    protected fun getSelectionState(): SelectionState {
        return when {
            (fromDate == null && toDate == null) -> SelectionState.NONE_SELECTED
            (fromDate != null && toDate != null) -> SelectionState.BOTH_SELECTED
            fromDate != null -> SelectionState.FROM_SELECTED
            else -> SelectionState.TO_SELECTED
        }
    }

    abstract fun getCalendarTitleState(): DaysSelection

    abstract fun getCalendarTitle(selectedDays: Int): CalendarActionBarTitle

    override fun getDateSelection(): LiveData<DateSelection> = dateSelectionLive

    /**
     * Enabled for a one-way trip once fromDate is set, or for a range once both ends are set, and
     * in both cases only while InternetActionManager reports a connection.
     */
    override fun isContinueComponentAvailable(): Boolean {
        return ((singleSelectionMode && fromDate != null) || getSelectionState() == SelectionState.BOTH_SELECTED) &&
                InternetActionManager.getInstance().isInternetAvailable()
    }

    override fun getSeasonalDates(): LiveData<Pair<Boolean, Date?>> = seasonalDatesLive

    override fun getInvalidInitialConfig(): LiveData<BaseCalendarInitialConfig> {
        return invalidInitialConfigLive
    }

    /**
     * Applies the tap, then republishes the selection, a tapped flag, the continue state and the
     * title computed from the new day count.
     */
    override fun onDateSelected(date: Date) {
        updateSelectedDates(date)
        dateSelectionLive.value = DateSelection(getSelectionState(), fromDate, toDate, true)
        dateTappedLive.value = true
        continueLive.value = ContinueComponentEnabling(isContinueComponentAvailable(), true)
        actionBarTitleLive.value = getCalendarTitle(getCalendarNumberOfSelectedDays())
    }

    /**
     * Republishes the unchanged selection and bounds so the view can restore them; this needs
     * minDate and maxDate to be already set.
     */
    override fun onInvalidDateSelected(date: Date) {
        invalidInitialConfigLive.value = BaseCalendarInitialConfig(
            fromDate, toDate, minDate!!, maxDate!!, singleSelectionMode
        )
    }

    /**
     * In range mode, a tap with nothing or both ends selected starts a new range. With only
     * fromDate set, a tap on or after it becomes toDate; an earlier tap restarts the range. For
     * example, with from set to the 10th, a tap on the 15th sets to to the 15th, while a tap on
     * the 5th sets from to the 5th and clears to.
     */
    protected open fun updateSelectedDates(date: Date) {
        if (singleSelectionMode) {
            fromDate = date
            toDate = null
        } else {
            val noneSelected = fromDate == null && toDate == null
            val bothSelected = fromDate != null && toDate != null

            when {
                noneSelected || bothSelected -> {
                    fromDate = date
                    toDate = null
                }
                else -> {
                    if (fromDate!! <= date) {
                        toDate = date
                    } else {
                        fromDate = date
                        toDate = null
                    }
                }
            }
        }
    }

    override fun getSelectedFrom(): Date? {
        return fromDate
    }

    /**
     * With clearSelection false the dates are kept and only the reset config and derived values
     * are republished.
     */
    override fun resetCalendarSelection(clearSelection: Boolean) {
        if (clearSelection) {
            fromDate = null
            toDate = null
        }
        resetConfigLive.value = BaseCalendarInitialConfig(
            fromDate, toDate,minDate!!,maxDate!!, singleSelectionMode
        )
        dateSelectionLive.value = DateSelection(getSelectionState(), fromDate, toDate, false)
        continueLive.value = ContinueComponentEnabling(isContinueComponentAvailable(), true)
        actionBarTitleLive.value = getCalendarTitle(getCalendarNumberOfSelectedDays())
    }

    /**
     * The seasonal view is shown only when the helper finds no-service dates covering two months
     * and the origin/destination pair is listed. The first available date is emitted either way.
     */
    private fun configureSeasonalDatesView(noService: List<String>) {
        val noService2MonthsFound = SeasonalFlightUtils.hasAllDatesInTwoMonths(noService)
        val firstAvailableDate = SeasonalFlightUtils.findFirstAvailableDate(noService)
        val airportListed = SeasonalFlightUtils.isAirportListed(
            preCalendarData.origin,
            preCalendarData.destination
        )
        val showSeasonalView = noService2MonthsFound && airportListed
        seasonalDatesLive.value = Pair(showSeasonalView, firstAvailableDate)
    }

    /**
     * Takes no-service dates as strings and publishes the seasonal-view decision at once.
     */
    fun setNoServiceDates(list: List<String>) {
        configureSeasonalDatesView(list)
    }

    override fun getDateTapped(): LiveData<Boolean> {
        return dateTappedLive
    }
}
