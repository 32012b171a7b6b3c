/*
 * Shows a date picker for a single date or a date range, with the view model as the owner of the
 * selection. onCreateView inflates the binding and registers an internet-change listener on the
 * continue button. onViewCreated then subscribes the view model's LiveData streams to private
 * handlers that configure the picker, mirror the selection, update the title and toggle the
 * buttons. Taps on the picker go to the view model, and the view model pushes a new DateSelection
 * back. When the fragment is destroyed, the chosen dates go to a target fragment that implements
 * FragmentResultCallback, keyed by DATE_REQUEST_CODE. Subclasses supply the view model, the
 * background decorators and the analytics handling.
 */
package com.ixtabex.architecture.screen.calendar.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import com.ixtabex.architecture.screen.calendar.contract.BaseCalendarInitialConfig
import com.ixtabex.architecture.screen.calendar.contract.CalendarActionBarTitle
import com.ixtabex.architecture.screen.calendar.contract.ContinueComponentEnabling
import com.ixtabex.architecture.screen.calendar.contract.DateSelection
import com.ixtabex.core.controller.ActionBarController
import com.ixtabex.core.controller.SearchDateActionBarController
import com.ixtabex.core.listener.InternetChangeListener
import com.ixtabex.core.network.base.InternetActionManager
import com.ixtabex.core.utils.FlightSegmentHelper
import com.ixtabex.core.utils.LogUtils2
import com.ixtabex.core.utils.SeasonalDestinations
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.view.SnackbarHelper
import com.ixtabex.core.view.base.BaseIxtaBexActivity
import com.ixtabex.core.view.base.BaseIxtaBexFragment
import com.ixtabex.core.view.base.BaseDateFragment
import com.ixtabex.core.view.custom.ContinueComponent
import com.ixtabex.core.view.custom.CustomCalendarView
import com.ixtabex.databinding.CalendarBinding
import com.ixtabex.mobile.R
import com.ixtabex.search.adapter.CalendarDayCellRenderer
import com.ixtabex.search.callback.FragmentResultCallback
import com.google.android.material.snackbar.Snackbar
import com.squareup.timessquare.CalendarCellDecorator
import com.squareup.timessquare.CalendarCellView
import com.squareup.timessquare.CalendarPickerView
import com.squareup.timessquare.DayViewAdapter
import flight.booking.CalendarViewModelApi
import flight.booking.SelectionState
import java.text.DateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

abstract class CalendarFragment<VM : CalendarViewModelApi> : BaseIxtaBexFragment() {

    companion object {

        /**
         * These keys are shared by createArguments, parseDate and the result Bundle built in
         * onDestroy, so the sender and the receiver read the same entries. ARG_RETURN_SELECT holds
         * the end date.
         */
        private const val ARG_DATE_FROM = "dateFrom"
        private const val ARG_RETURN_SELECT = "returnSelect"
        private const val ARG_IS_ONE_WAY = "isOneWay"
        private const val ARG_BAG_MESSAGE_SHOWED = "bagMessageShowed"

        /**
         * This code is passed along with the result Bundle so the receiving fragment can tell that
         * the result is a date selection.
         */
        const val DATE_REQUEST_CODE = 32167

        /**
         * Dates are stored as strings in FlightSegmentHelper's date format. A null date is stored
         * as a null string, which parseDate reads back as null.
         */
        fun createArguments(
            dateFrom: Date?,
            dateTo: Date?,
            bagSnackbarMessageShowed: Boolean,
            isOneWay: Boolean
        ): Bundle {
            val dateFromString = dateFrom?.let { FlightSegmentHelper.formats.dateFormat.format(it) }
            val dateToString = dateTo?.let { FlightSegmentHelper.formats.dateFormat.format(it) }
            return Bundle().apply {
                putBoolean(ARG_BAG_MESSAGE_SHOWED, bagSnackbarMessageShowed)
                putBoolean(ARG_IS_ONE_WAY, isOneWay)
                putString(ARG_DATE_FROM, dateFromString)
                putString(ARG_RETURN_SELECT, dateToString)
            }
        }

        /**
         * A missing key and an unparseable string both give null; a parse failure is also logged.
         */
        fun parseDate(args: Bundle, key: String): Date? {
            return args.getString(key)?.let {
                try {
                    FlightSegmentHelper.formats.dateFormat.parse(it)
                } catch (e: Exception) {
                    LogUtils2.logException(e)
                    null
                }
            }
        }
    }

    protected abstract val mViewModel: VM

    /**
     * This device-locale medium format is used only for the two dates in the invalid-date
     * snackbar.
     */
    private val fullDateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
    private var resetMenuItem: MenuItem? = null
    protected var _binding: CalendarBinding? = null

    /**
     * The combined picker decorator list copies these decorators and then adds MonthDecorator.
     * onDataSelectionUpdate dereferences this list with !!, so it must be non-null before any
     * selection update arrives.
     */
    protected var cellDecorators: ArrayList<CalendarCellDecorator>? = null
    protected lateinit var continueButton: ContinueComponent
    protected lateinit var calendarPicker: CustomCalendarView

    /**
     * Driven by getCalendarEnabled. Until onPrepareOptionsMenu has found the reset item, this call
     * does nothing.
     */
    private fun enableResetButton(enable: Boolean) {
        resetMenuItem?.isEnabled = enable
    }

    private val invalidDateSelectedListener = CalendarPickerView.OnInvalidDateSelectedListener { date ->
        mViewModel.onInvalidDateSelected(date)
    }

    /**
     * Only selections are forwarded. Unselections are ignored because the view model keeps the
     * selection and sends the resulting state back through getDateSelection.
     */
    private val selectedListener = object : CalendarPickerView.OnDateSelectedListener {
        override fun onDateUnselected(date: Date) {
        }

        override fun onDateSelected(date: Date) {
            mViewModel.onDateSelected(date)
        }
    }

    /**
     * Creates the controller on the first call and reuses it afterwards. The cast requires the
     * host activity to be a BaseIxtaBexActivity.
     */
    override fun getActionBarController(): ActionBarController = run {
        if (actionBarController == null) {
            actionBarController = SearchDateActionBarController(activity as BaseIxtaBexActivity, this)
        }
        actionBarController
    }

    /**
     * Subclasses may override this to supply a different cell renderer, or none.
     */
    protected open fun getCalendarCellAdapter(): DayViewAdapter? {
        return CalendarDayCellRenderer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics = AnalyticsTracker.from(context)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.search_date_reset_menu, menu)
    }

    /**
     * The lateinit picker and button fields are assigned here from the binding. The listener is
     * stored as a view tag under R.id.internet_view, and the view is registered with
     * InternetActionManager in onStart. The listener reports whether the continue button should be
     * available after a connectivity change.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = CalendarBinding.inflate(inflater, container, false)
        _binding?.lifecycleOwner = viewLifecycleOwner
        _binding?.calendarFragment = this
        setHasOptionsMenu(true)
        continueButton = _binding?.continueComponent!!
        calendarPicker = _binding?.calendarView!!
        _binding?.continueComponent?.setTag(R.id.internet_view, object: InternetChangeListener {
            override fun onInternetChange(): Boolean {
                return mViewModel.isContinueComponentAvailable()
            }
        })
        return _binding?.root
    }

    protected open fun onDataSelectionUpdate(dateSelection: DateSelection) {
        // The selection listener is detached while dates are selected in code, so these calls are
        // not reported to the view model as new taps, which would feed back into another update.
        // The end date is applied only when a start date is present.
        dateSelection.dateFrom?.let { dateFrom ->
            _binding?.calendarView?.setOnDateSelectedListener(null)
            _binding?.calendarView?.selectDate(dateFrom, dateSelection.smoothScroll)
            dateSelection.dateTo?.let { dateTo ->
                _binding?.calendarView?.selectDate(dateTo, dateSelection.smoothScroll)
            }
            _binding?.calendarView?.setOnDateSelectedListener(selectedListener)
        }

        cellDecorators!!
            .filterIsInstance<BaseDateFragment.DateRangeDecorator>()
            .forEach {
                // Maps the state to the integer codes that DateRangeDecorator takes; for example,
                // FROM_SELECTED becomes 2 and BOTH_SELECTED becomes 4.
                val selectionState = when (dateSelection.selectionState) {
                    SelectionState.NONE_SELECTED -> 1
                    SelectionState.FROM_SELECTED -> 2
                    SelectionState.TO_SELECTED -> 3
                    SelectionState.BOTH_SELECTED -> 4
                }

                it.updateSelection(dateSelection.dateFrom, dateSelection.dateTo, selectionState)
            }
    }

    private fun onActionBarTitleUpdate(title: CalendarActionBarTitle?) {
        // A null title or a null titleRes leaves the current title unchanged.
        val titleRes = title?.titleRes ?: return
        when (titleRes) {
            // Only the range title takes a format argument, the number of selected days. Every
            // other title resource is used as plain text.
            R.string.date_fragment_selected_dates_range ->
                getActionBarController().setTitle(resources.getString(titleRes, title.selectedNumberOfDays))
            else ->
                getActionBarController().setTitle(resources.getString(titleRes))
        }
    }

    private fun onContinueComponentEnablingUpdate(enabling: ContinueComponentEnabling) {
        // The flag only chooses animated or immediate movement of the button. The enabled state is
        // set afterwards in both cases.
        if (enabling.useAnimation) {
            _binding?.continueComponent?.animatePositions(enabling.enable, false, false)
        } else {
            _binding?.continueComponent?.applyPositions(enabling.enable, false, false)
        }
        _binding?.continueComponent?.isEnabled = enabling.enable
    }

    /**
     * Runs in this order: the invalid-date listener, picker initialisation through
     * onResetCalendarRequested, subclass background decorators, the custom day view, the selection
     * listener, and finally the decorator list.
     */
    private fun onBaseCalendarInitialConfigUpdate(config: BaseCalendarInitialConfig) {
        _binding?.calendarView?.setOnInvalidDateSelectedListener(invalidDateSelectedListener)
        onResetCalendarRequested(config)
        initBackgroundDecorators(
            startDate = config.initialStartDate,
            endDate = config.initialEndDate,
            minimumDate = config.minSelectableDate,
            maximumDate = config.maxSelectableDate,
            isOneDirection = config.isOneWay,
            highlightedDates = emptyList()
        )
        _binding?.calendarView?.setCustomDayView(getCalendarCellAdapter())
        _binding?.calendarView?.setOnDateSelectedListener(selectedListener)

        // Builds a new list so the picker does not hold cellDecorators itself. MonthDecorator is
        // added last, so it runs after the subclass decorators.
        _binding?.calendarView?.decorators = ArrayList<CalendarCellDecorator>()
            .also { if (cellDecorators != null) it.addAll(cellDecorators!!) }
            .also { it.add(MonthDecorator(context)) }
    }

    /**
     * The snackbar names the allowed range, with the minimum and maximum selectable dates in
     * fullDateFormat.
     */
    private fun onInvalidDateSelectionMessage(config: BaseCalendarInitialConfig) {
        val minimumSelectableDate = config.minSelectableDate
        val maximumSelectableDate = config.maxSelectableDate
        val message = resources.getString(R.string.calendar_picker_invalid_date,
            fullDateFormat.format(minimumSelectableDate),
            fullDateFormat.format(maximumSelectableDate)
        )
        SnackbarHelper.showSnackbar(
            view,
            message,
            Snackbar.LENGTH_SHORT
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        (targetFragment as? FragmentResultCallback)?.let {
            val result = Bundle()
            val dateFrom = mViewModel.getSelectedFrom()
            val dateTo = mViewModel.getSelectedTo()
            result.putString(ARG_DATE_FROM, dateFrom?.let { FlightSegmentHelper.formats.dateFormat.format(it) })
            result.putString(ARG_RETURN_SELECT, dateTo?.let { FlightSegmentHelper.formats.dateFormat.format(it) })
            val args = arguments
            result.putBoolean(ARG_BAG_MESSAGE_SHOWED, args?.getBoolean(ARG_BAG_MESSAGE_SHOWED, false) ?: false)

            it.onFragmentResult(result, DATE_REQUEST_CODE)
        }
    }

    /**
     * Called from onBaseCalendarInitialConfigUpdate with an empty highlightedDates list.
     */
    abstract fun initBackgroundDecorators(
        startDate: Date?, endDate: Date?, minimumDate: Date?,
        maximumDate: Date?, isOneDirection: Boolean, highlightedDates: List<Date>?
    )

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, every _binding?. call in the observers or the options-menu code does
        // nothing.
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_reset -> {
                // The view model clears the selection and publishes the new state, which comes
                // back through the observers.
                mViewModel.resetCalendarSelection(clearSelection = true)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The item is looked up again each time the menu is prepared, so enableResetButton works
        // on the current menu.
        resetMenuItem = menu.findItem(R.id.action_reset)
    }

    protected fun onResetCalendarRequested(baseCalendarConfig: BaseCalendarInitialConfig) {
        val maxSelectable = baseCalendarConfig.maxSelectableDate
        // CalendarPickerView treats the init end date as exclusive, so one day is added. For
        // example, a maximum of March 10 gives an end of March 11, and March 10 stays selectable.
        val upToDate = FlightSegmentHelper.addDaysToInitialDate(maxSelectable, 1)
        // The filter is set before init and delegates each date to the view model.
        _binding?.calendarView?.setDateSelectableFilter {
            mViewModel.isDateSelectable(it)
        }

        // One-way trips allow a single date; any other trip allows a start-to-end range.
        _binding?.calendarView?.init(baseCalendarConfig.minSelectableDate, upToDate)
            ?.inMode(
                if (baseCalendarConfig.isOneWay) CalendarPickerView.SelectionMode.SINGLE
                else CalendarPickerView.SelectionMode.RANGE
            )
    }

    override fun onResume() {
        super.onResume()
        // The drawer is disabled, and the current title value is reapplied on every resume.
        getActionBarController().disableDrawer()
        onActionBarTitleUpdate(mViewModel.getActionBarTitle().value)
    }

    override fun onStart() {
        super.onStart()
        // Starts watching the continue button, which carries the InternetChangeListener tag set in
        // onCreateView.
        InternetActionManager.getInstance().watchView(_binding?.continueComponent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are added again when a new view is created.
        mViewModel.getActionBarTitle().observe(viewLifecycleOwner, ::onActionBarTitleUpdate)
        mViewModel.getContinueComponentLive().observe(viewLifecycleOwner, ::onContinueComponentEnablingUpdate)
        mViewModel.getInitialConfigLive().observe(viewLifecycleOwner, ::onBaseCalendarInitialConfigUpdate)
        mViewModel.getDateSelection().observe(viewLifecycleOwner, ::onDataSelectionUpdate)
        mViewModel.getInvalidInitialConfig().observe(viewLifecycleOwner, ::onInvalidDateSelectionMessage)
        mViewModel.getResetConfig().observe(viewLifecycleOwner, ::onResetCalendarRequested)

        mViewModel.getDateTapped().observe(viewLifecycleOwner, ::onSendAnalyticsRequested)

        mViewModel.getCalendarEnabled().observe(viewLifecycleOwner, ::enableResetButton)
    }

    /**
     * Receives the values from the view model's getDateTapped stream.
     */
    abstract fun onSendAnalyticsRequested(isCalendarJust: Boolean)

    /**
     * Gives each decorated cell a view id chosen by the month of its date, plus a content
     * description in FlightSegmentHelper's description format.
     */
    private class MonthDecorator(context: Context?) : CalendarCellDecorator {

        private val monthIds: IntArray = SeasonalDestinations.getImageResourceIds(context, R.array.calendar_months)

        @IdRes
        private fun getMonthId(date: Date): Int {
            val calendar = Calendar.getInstance()
            calendar.time = date
            // Calendar.MONTH is zero-based, so January reads monthIds[0]. If the array has, for
            // example, 6 entries, July (index 6) falls outside it and gets 0.
            val monthIndex = calendar[Calendar.MONTH]
            return if (monthIndex in monthIds.indices) monthIds[monthIndex] else 0
        }

        override fun decorate(cellView: CalendarCellView?, date: Date?) {
            if (cellView != null && date != null) {
                // The id and description go on the first child if it is a TextView; otherwise they
                // go on the cell itself.
                val keyLabel = if (cellView.childCount > 0 && cellView.getChildAt(0) is TextView) {
                    cellView.getChildAt(0)
                } else {
                    cellView
                }
                keyLabel.id = getMonthId(date)
                keyLabel.contentDescription = FlightSegmentHelper.formats.descriptionFormat.format(date)
            }
        }
    }
}
