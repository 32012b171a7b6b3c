/*
 * Shows the flight-booking date picker and keeps it in step with the activity-scoped
 * BookAFlightViewModel. onViewCreated calls initCalendar and then collects the view model's flows,
 * each routed to a handler that changes the CalendarPickerView, its cell decorators, the continue
 * button, the action bar or the reset menu item. User input goes back the other way through the
 * date listeners, the reset menu item, the continue button and onFragmentResult. The
 * cellDecorators list is built when the initial config arrives and is read by later selection and
 * no-service-date updates, so the config has to be handled first. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.ixtabex.module.bookAFlight.presentation.fragments

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.ixtabex.architecture.screen.calendar.contract.BaseCalendarInitialConfig
import com.ixtabex.architecture.screen.calendar.contract.CalendarActionBarTitle
import com.ixtabex.architecture.screen.calendar.contract.ContinueComponentEnabling
import com.ixtabex.architecture.screen.calendar.contract.DateSelection
import com.ixtabex.core.controller.ActionBarController
import com.ixtabex.core.listener.InternetChangeListener
import com.ixtabex.core.network.base.InternetActionManager
import com.ixtabex.core.utils.DateHelper
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.utils.DebouncedClickListener
import com.ixtabex.core.utils.SeasonalDestinations
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.view.SnackbarHelper
import com.ixtabex.core.view.base.BaseIxtaBexActivity
import com.ixtabex.core.view.base.BaseDateFragment
import com.ixtabex.core.view.base.DateRangeCellDecorator
import com.ixtabex.databinding.BookAFlightCalendarFragmentBinding
import com.ixtabex.mobile.R
import com.ixtabex.module.bookAFlight.presentation.viewmodels.BookAFlightViewModel
import com.ixtabex.search.adapter.CalendarDayCellRenderer
import com.ixtabex.search.callback.FragmentResultCallback
import com.google.android.material.snackbar.Snackbar
import com.squareup.timessquare.CalendarCellDecorator
import com.squareup.timessquare.CalendarCellView
import com.squareup.timessquare.CalendarPickerView
import com.squareup.timessquare.DayViewAdapter
import dagger.hilt.android.AndroidEntryPoint
import flight.booking.SelectionState
import java.text.DateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt injects internetActionManager before onStart reads it, and the FragmentResultCallback lets
 * another screen either clear the selection or merge extra arguments.
 */
@AndroidEntryPoint
class BookAFlightCalendarFragment : Hilt_BookAFlightCalendarFragment(), FragmentResultCallback {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views once its
     * view is gone.
     */
    private var _binding: BookAFlightCalendarFragmentBinding? = null

    /**
     * checkNotNull throws IllegalStateException if this is read outside the view's lifetime, for
     * example from a collector that outlives the view.
     */
    private val binding get() = checkNotNull(_binding)

    private lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var internetActionManager: InternetActionManager

    /**
     * The view model is scoped to the host activity, so the selection state outlives this fragment
     * and is shared with other fragments of that activity.
     */
    private val viewModel: BookAFlightViewModel by activityViewModels()

    private var actionBarControllerField: ActionBarController? = null

    /**
     * Medium-length date format in the device locale, fixed when the fragment is created; it
     * formats the bounds in the invalid-date message.
     */
    private val fullDateFormat: DateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())


    /**
     * Stays null until onPrepareOptionsMenu runs, and until then enableResetButton and
     * setResetMenuItemColor change nothing.
     */
    private var resetMenuItem: MenuItem? = null

    /**
     * Null until the first initial config arrives; it holds only the range decorator, while the
     * month decorator is added to a separate copy.
     */
    private var cellDecorators: ArrayList<CalendarCellDecorator>? = null

    /**
     * Returns a new renderer on each call; it is called once per initial config.
     */
    private fun getCalendarCellAdapter(): DayViewAdapter = CalendarDayCellRenderer()

    /**
     * Initializes background decorators, which depend on 'isFromBooking' flag.
     */
    private fun initBackgroundDecorators(isFromBooking: Boolean, noServiceDates: List<Date>) {
        // A new list on every call, so repeated configs replace the range decorator instead of
        // adding more.
        cellDecorators = ArrayList()
        // A one-way trip uses the single-day selector drawable and a return trip the range
        // selector; the no-service dates start empty and are set later by the noServiceDates
        // collector.
        val decorator =
            DateRangeCellDecorator(
                isFromBooking, if (isFromBooking)
                    R.drawable.book_a_flight_calendar_cell_selector_single
                else
                    R.drawable.calendar_cell_selector,
                noServiceDates
            )
        cellDecorators!!.add(decorator)
    }

    /**
     * Returns the action bar controller, creating it on first use.
     */
    fun getActionBarController(): ActionBarController? =
        actionBarControllerField ?: ActionBarController(activity as BaseIxtaBexActivity, this)
            .also { actionBarControllerField = it }

    /**
     * Called when closeCalendar emits true, letting the activity's normal back handling remove
     * this screen.
     */
    fun onBackPressed() {
        activity?.onBackPressed()
    }



    private fun enableResetButton(enable: Boolean) {
        resetMenuItem?.isEnabled = enable
    }

    /**
     * The reset label is teal once a departure date exists and dark grey when there is none, e.g.
     * a null dateFrom after a reset gives grey.
     */
    private fun setResetMenuItemColor(date: Date?) {
        val colorResource = if (date != null)
            R.color.palette_teal
        else
            R.color.palette_dark_grey

        val text = SpannableString(getString(R.string.flight_date_reset_button))
        // The span covers the whole label, from 0 to its length, with no span flags.
        text.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), colorResource)),
            0, text.length, 0
        )
        resetMenuItem?.title = text
    }



    /**
     * Updates the action bar title and its close indicator.
     */
    private fun onActionBarTitleUpdate(title: CalendarActionBarTitle?) {
        // Only the range title takes an argument, the number of selected days; all other titles
        // are used as plain strings. A null title leaves the text as it is, but the close icon is
        // set either way.
        title?.titleRes?.let {
            if (it == R.string.date_fragment_selected_dates_range) {
                getActionBarController()?.setTitle(resources.getString(it, title.selectedNumberOfDays))
            } else {
                getActionBarController()?.setTitle(resources.getString(it))
            }
        }
        getActionBarController()?.setHomeAsUpIndicator(R.drawable.ic_rebranding_close)
    }

    /**
     * Order matters: the picker is initialised and put in SINGLE or RANGE mode first, then the day
     * view, listener and decorators are attached to it. The same isOneWay flag chooses both the
     * selection mode and the range decorator's drawable.
     */
    private fun onBaseCalendarInitialConfigUpdate(baseCalendarInitialConfig: BaseCalendarInitialConfig) {
        binding.calendar.setOnInvalidDateSelectedListener(invalidDateSelectedListener)
        onResetCalendarRequested(baseCalendarInitialConfig)
        initBackgroundDecorators(baseCalendarInitialConfig.isOneWay, emptyList())
        binding.calendar.setCustomDayView(getCalendarCellAdapter())
        binding.calendar.setOnDateSelectedListener(selectedListener)
        val decorators: ArrayList<CalendarCellDecorator> = ArrayList()
        cellDecorators?.let { decorators.addAll(it) }
        // The month decorator is added to this local copy, so it reaches the picker without
        // entering cellDecorators.
        decorators.add(MonthIdCellDecorator(context))
        binding.calendar.setDecorators(decorators)
    }

    /**
     * Animated and immediate repositioning receive the same arguments. The enabled flag is set
     * afterwards in both cases.
     */
    private fun onContinueComponentEnablingUpdate(continueComponentEnabling: ContinueComponentEnabling) {
        if (continueComponentEnabling.useAnimation) {
            binding.calendarContinue.animatePositions(continueComponentEnabling.enable, false, false)
        } else {
            binding.calendarContinue.applyPositions(continueComponentEnabling.enable, false, false)
        }
        binding.calendarContinue.isEnabled = continueComponentEnabling.enable
    }


    /**
     * Updates selection and button state.
     */
    private fun onDataSelectionUpdate(dateSelection: DateSelection) {
        // The listener is detached while these dates are selected from code, so they do not reach
        // viewModel.onDateSelected and feed back into dateSelection; it is reattached afterwards.
        // A dateTo is only applied when a dateFrom exists.
        dateSelection.dateFrom?.let {
            binding.calendar.setOnDateSelectedListener(null)
            binding.calendar.selectDate(it, dateSelection.smoothScroll)
            dateSelection.dateTo?.let { it1 ->
                binding.calendar.selectDate(it1, dateSelection.smoothScroll)
            }
            binding.calendar.setOnDateSelectedListener(selectedListener)
        }

        // The !! requires the initial config to have been handled already, because that is where
        // cellDecorators is built.
        cellDecorators!!.forEach {
            if (it is BaseDateFragment.DateRangeDecorator) {
                // Numeric mode passed to the range decorator for each selection state
                val editMode = when (dateSelection.selectionState) {
                    SelectionState.NONE_SELECTED -> 1
                    SelectionState.FROM_SELECTED -> 2
                    SelectionState.TO_SELECTED -> 3
                    SelectionState.BOTH_SELECTED -> 4
                }
                // Only decorators of type BaseDateFragment.DateRangeDecorator get the new bounds
                // and mode. For example, FROM_SELECTED passes mode 2 with a null or stale dateTo.
                it.updateSelection(dateSelection.dateFrom, dateSelection.dateTo, editMode)
            }
        }
        setResetMenuItemColor(dateSelection.dateFrom)
    }

    /**
     * The message names both ends of the selectable range, each formatted with fullDateFormat.
     */
    private fun onInvalidDateSelectionMessage(baseCalendarInitialConfig: BaseCalendarInitialConfig) {
        val msg: String = resources.getString(R.string.calendar_picker_invalid_date,
            fullDateFormat.format(baseCalendarInitialConfig.minSelectableDate),
            fullDateFormat.format(baseCalendarInitialConfig.maxSelectableDate)
        )
        SnackbarHelper.show(view, msg, Snackbar.LENGTH_SHORT)
    }

    private fun onResetCalendarRequested(baseCalendarInitialConfig: BaseCalendarInitialConfig) {

        // CalendarPickerView.init treats its max date as exclusive, so one day is added to keep
        // the configured last day selectable; a max of 10 March is passed as 11 March.
        val maxDate: Date = DateUtils.addDaysToInitialDate(baseCalendarInitialConfig.maxSelectableDate, 1)
        // Initialising the picker again also clears any dates it had selected, so the reset and
        // no-service-date paths start from an empty picker.
        val calendarInitialiser = binding.calendar.init(baseCalendarInitialConfig.minSelectableDate, maxDate)
        calendarInitialiser?.inMode(
            if (baseCalendarInitialConfig.isOneWay)
                CalendarPickerView.SelectionMode.SINGLE
            else
                CalendarPickerView.SelectionMode.RANGE
            )
    }

    /**
     * The pair's first value sets whether the seasonal view's content is visible, and its second
     * value is the next available date, which may be null.
     */
    private fun onSeasonalDatesRetrieve(seasonalDateConfig: Pair<Boolean, Date?>) {
        binding.seasonalFlightView.setContentVisible(seasonalDateConfig.first)
        binding.seasonalFlightView.setNextAvailableDate(seasonalDateConfig.second)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics = AnalyticsTracker.from(requireContext())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The reset item is looked up later, in onPrepareOptionsMenu, and not here.
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.search_date_reset_menu, menu)

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BookAFlightCalendarFragmentBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(viewLifecycleOwner)
        // The continue button carries an InternetChangeListener under R.id.internet_view; the
        // listener answers from viewModel.isContinueComponentAvailable.
        binding.calendarContinue.setTag(R.id.internet_view, object: InternetChangeListener{
            override fun onInternetChange(): Boolean {
                return viewModel.isContinueComponentAvailable()
            }
        })
        // Without this call the options menu callbacks, and so the reset item, would never run.
        setHasOptionsMenu(true)
        return binding.root
    }

    /**
     * Restores the booking title and home icon on the shared action bar when this screen is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()

        getActionBarController()?.setTitle(R.string.book_a_flight)
        getActionBarController()?.setHomeAsUpIndicator(R.drawable.ic_home)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    /**
     * A null bundle is ignored. When toBeCleared is true, the selection is reset with false. Any
     * other bundle is merged into this fragment's arguments, if it has any.
     */
    override fun onFragmentResult(bundle: Bundle?, fragmentTag: Int) {
        if (bundle != null) {
            val shouldClear = bundle.getBoolean("toBeCleared", false)
            if (shouldClear) {
                viewModel.resetCalendarSelection(false)
            } else {
                arguments?.putAll(bundle)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_reset -> {
                // The reset menu item passes true, while the fragment-result clear path passes
                // false.
                viewModel.resetCalendarSelection(true)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // The item is looked up each time the menu is prepared, and its colour is taken from the
        // current dateSelection value at that moment.
        resetMenuItem = menu.findItem(R.id.action_reset)
        setResetMenuItemColor(viewModel.dateSelection.value?.dateFrom)
    }

    override fun onResume() {
        super.onResume()
        // Each time the screen resumes, the drawer is disabled and the title is reapplied from the
        // current value.
        getActionBarController()?.disableDrawer()
        onActionBarTitleUpdate(viewModel.actionBarTitle.value)
    }

    override fun onStart() {
        super.onStart()
        // Begins watching the continue button, which carries the InternetChangeListener tag set in
        // onCreateView.
        internetActionManager.watchView(binding.calendarContinue)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called before the collectors start, so the first values they receive come from this
        // initialisation.
        viewModel.initCalendar()

        // Each launchWhenStarted block is tied to the view's lifecycle: it is suspended while the
        // view is below STARTED and cancelled when the view is destroyed. Null emissions are
        // skipped.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.baseCalendarInitialConfig.collect { config ->
                if (config != null) {
                    onBaseCalendarInitialConfigUpdate(config)
                }
            }
        }

        // Each weekday label is written in upper case into the container child at the same index,
        // so the container needs at least as many TextView children as there are labels.
        DateHelper.INSTANCE.weekdayLabels.forEachIndexed { i, it ->
            val view: TextView = binding.weekDaysContainer.getChildAt(i) as TextView
            view.text = it.uppercase(Locale.getDefault())
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.showInvalidDateSelectionMessage.collect { config ->
                if (config != null) {
                    onInvalidDateSelectionMessage(config)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.continueComponentEnabling.collect { config ->
                if (config != null) {
                    onContinueComponentEnablingUpdate(config)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.actionBarTitle.collect { config ->
                if (config != null) {
                    onActionBarTitleUpdate(config)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.dateSelection.collect { config ->
                if (config != null) {
                    onDataSelectionUpdate(config)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.resetCalendar.collect { config ->
                if (config != null) {
                    onResetCalendarRequested(config)
                }
            }
        }

        // Unlike the other collectors, this one has no null check, and each state goes straight to
        // the reset item.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.resetButtonState.collect { state ->
                enableResetButton(state)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.seasonalDates.collect { config ->
                if (config != null) {
                    onSeasonalDatesRetrieve(config)
                }
            }
        }

        // After closing, closeCalendarCompleted is called so the same true value does not close
        // the screen again.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.closeCalendar.collect { config ->
                if (config) {
                    onBackPressed()
                    viewModel.closeCalendarCompleted()
                }
            }
        }

        // Tapping the next available date in the seasonal view scrolls the calendar to that date.
        binding.seasonalFlightView.setOnNextDateClickListener { binding.calendar.scrollToDate(it) }

        // Rapid repeated taps are debounced before onContinueButtonClick is called.
        binding.calendarContinue.setOnClickListener(DebouncedClickListener {
            viewModel.onContinueButtonClick()
        })




        // A non-null list of no-service dates reinitialises the picker from the current base
        // config, which must already be set or checkNotNull throws. It then has the view model
        // rebuild its components and store the raw list. The list is parsed into dates, with a
        // failed parse giving an empty list, and passed to each DateRangeCellDecorator.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.noServiceDates.collect { config ->
                if (config != null) {
                    onResetCalendarRequested(checkNotNull(viewModel.baseCalendarInitialConfig.value))
                    viewModel.initCalendarComponents()
                    viewModel.setNoServiceDates(config)
                    val noServiceDates: List<Date> = DateUtils.parseDateList(config) ?: emptyList()
                    cellDecorators?.forEach {
                        if (it is DateRangeCellDecorator) {
                            it.setNoServiceDates(noServiceDates)
                        }
                    }
                }

            }
        }
    }

    /**
     * The picker calls this when a tapped date is outside its selectable range; the view model
     * then decides whether to emit the invalid-date message.
     */
    private val invalidDateSelectedListener = CalendarPickerView.OnInvalidDateSelectedListener {
        viewModel.onInvalidDateSelected()
    }

    private val selectedListener = object : CalendarPickerView.OnDateSelectedListener {
        override fun onDateSelected(date: Date) {
            viewModel.onDateSelected(date)
        }

        // Unselections are not reported; the view model works out the selection state from the
        // selected dates alone.
        override fun onDateUnselected(date: Date) {
            /* no-op */
        }
    }

    /**
     * Gives each day cell's text view the view id listed for its month in R.array.calendar_months,
     * sets the text to all caps and adds the formatted date as content description.
     */
    private class MonthIdCellDecorator(context: Context?) : CalendarCellDecorator {
        private val monthIds: IntArray

        init {
            monthIds =
                SeasonalDestinations.getImageResourceIds(context, R.array.calendar_months)
        }

        @IdRes
        private fun getId(date: Date): Int {
            val calendar = Calendar.getInstance()
            calendar.time = date
            val month = calendar[Calendar.MONTH]
            return if (month in monthIds.indices) {
                monthIds[month]
            } else 0
        }

        override fun decorate(cellView: CalendarCellView?, date: Date?) {
            if (cellView != null && date != null) {
                // The first child is decorated when it is a TextView; otherwise the cell view
                // itself is used.
                var monthCellView: View = cellView
                val childCount = cellView.childCount
                if (childCount > 0) {
                    val firstChild = cellView.getChildAt(0)
                    if (firstChild is TextView) {
                        monthCellView = firstChild
                    }
                }
                monthCellView.id = getId(date)
                (monthCellView as TextView).also {
                    it.isAllCaps = true
                    it.contentDescription = DateUtils.getFormats().dateFormat.format(date)
                }
            }
        }
    }
}
