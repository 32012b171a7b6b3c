package flight.booking

import androidx.lifecycle.LiveData
import com.ixtabex.architecture.screen.calendar.contract.BaseCalendarInitialConfig
import com.ixtabex.architecture.screen.calendar.contract.CalendarActionBarTitle
import com.ixtabex.architecture.screen.calendar.contract.ContinueComponentEnabling
import com.ixtabex.architecture.screen.calendar.contract.DateSelection
import java.util.Date

/**
 * What a calendar screen reads from its view model: the picker setup and resets, the from/to
 * selection, the title, the continue state and the taps it reports back.
 */
interface CalendarViewModelApi {
    fun getContinueComponentLive(): LiveData<ContinueComponentEnabling>
    fun getInitialConfigLive(): LiveData<BaseCalendarInitialConfig>
    fun getInvalidInitialConfig(): LiveData<BaseCalendarInitialConfig>
    fun getResetConfig(): LiveData<BaseCalendarInitialConfig>
    fun getActionBarTitle(): LiveData<CalendarActionBarTitle>
    fun getDateSelection(): LiveData<DateSelection>
    fun getCalendarEnabled(): LiveData<Boolean>
    fun getSeasonalDates(): LiveData<Pair<Boolean, Date?>>
    fun getDateTapped(): LiveData<Boolean>
    fun getSelectedFrom(): Date?
    fun getSelectedTo(): Date?
    fun getCalendarNumberOfSelectedDays(): Int
    fun isContinueComponentAvailable(): Boolean
    fun onDateSelected(date: Date)
    fun onInvalidDateSelected(date: Date)
    fun resetCalendarSelection(clearSelection: Boolean)

    /** Dates between the picker's bounds are all selectable unless a flow narrows them. */
    fun isDateSelectable(date: Date): Boolean = true
}
