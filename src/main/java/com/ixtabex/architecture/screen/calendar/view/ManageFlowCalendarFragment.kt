/*
 * Shows a date picker for changing the dates of an existing booking and passes the chosen range on
 * to a flight results screen. Its view model is built lazily from the arguments that newInstance
 * writes, so the key names must match on both sides. Date taps go through onDataSelectionUpdate
 * into the view model, which also holds the Continue button state. Continue starts a search in the
 * view model, whose search-result and navigation events come back as either opening a results
 * fragment or showing a Saturday-night confirmation dialog. Cell decorators are picked from the
 * change mode and receive no-service dates from an activity-scoped view model.
 */
package com.ixtabex.architecture.screen.calendar.view

import analytics.AnalyticsTracker
import android.app.AlertDialog
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import flight.booking.ChangeMode
import com.ixtabex.architecture.screen.calendar.contract.BaseCalendarInitialConfig
import com.ixtabex.architecture.screen.calendar.contract.DateSelection
import com.ixtabex.architecture.screen.calendar.contract.SearchFlightManageScreenData
import com.ixtabex.architecture.screen.calendar.viewmodel.ManageFlowCalendarViewModel
import com.ixtabex.core.di.ViewModelFactories
import com.ixtabex.core.di.ViewModelLazy
import com.ixtabex.core.utils.BundleValueCache
import com.ixtabex.core.utils.DateHelper
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.utils.DebouncedClickListener
import com.ixtabex.core.utils.analytics.ClickEvent
import com.ixtabex.core.view.base.BaseIxtaBexFragment
import com.ixtabex.core.view.base.DateRangeCellDecorator
import com.ixtabex.ConfigsProvider
import com.ixtabex.mobile.R
import com.ixtabex.module.flightSearchResult.model.JourneyDetail
import com.ixtabex.module.flightSearchResult.presentation.fragments.FlightSearchResultFragment
import com.ixtabex.module.flightSearchResult.presentation.utils.withArguments
import com.ixtabex.noservicedates.NoServiceDatesViewModel
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.trips.adapter.ManageCalendarCellStyle
import com.ixtabex.trips.model.CoreJourneyData
import com.ixtabex.trips.view.MyTripSearchFlightFragment
import com.ixtabex.trips.view.CalendarCellDecorator as OneLegChangeDecorator
import com.ixtabex.trips.view.RangeDateDecorator
import com.ixtabex.trips.view.SingleDateDecorator
import com.squareup.timessquare.DayViewAdapter
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class ManageFlowCalendarFragment : CalendarFragment<ManageFlowCalendarViewModel>() {
    /**
     * Built on first access from the arguments, and fails with an error when coreFlightData is
     * absent. A journey without an arrival date is treated as a single-date selection.
     * extraForceDateReload stays false unless a caller adds it, since newInstance never writes it.
     */
    override val mViewModel: ManageFlowCalendarViewModel by ViewModelLazy(ManageFlowCalendarViewModel::class, this) {
        val coreFlightData = requireArguments().getParcelable<CoreJourneyData>("coreFlightData")
            ?: error("CoreJourneyData is null")
        val dateFrom = coreFlightData.departureDate
        val dateTo = coreFlightData.arrivalDate
        val isSingleSelection = coreFlightData.arrivalDate == null
        val isExtraForceReload = requireArguments().getBoolean("extraForceDateReload", false)
        // Read through BundleValueCache, the same path newInstance uses to store it, and written
        // there only when the caller passed a booking.
        val bookFlight = BundleValueCache.getFromBundle(
            requireArguments(),
            "bookFlight",
            BookFlight::class.java,
        )

        ViewModelFactories.createManageCalendarViewModel(
            dateFrom,
            dateTo,
            isSingleSelection,
            isExtraForceReload,
            coreFlightData,
            bookFlight,
            arguments?.getInt("mode") ?: 0
        )
    }

    /**
     * Assigned in onCreate, so it must not be used before then; it supplies the raw no-service
     * date strings that are observed in onViewCreated.
     */
    private lateinit var noServiceDatesViewModel: NoServiceDatesViewModel

    override fun getScreenName(): Int {
        return R.string.MNG_Calendar_SelectDate
    }

    override fun getCalendarCellAdapter(): DayViewAdapter {
        return ManageCalendarCellStyle()
    }

    override fun initBackgroundDecorators(
        dateFrom: Date?,
        dateTo: Date?,
        selectedFrom: Date?,
        selectedTo: Date?,
        isSingleSelection: Boolean,
        noServiceDates: List<Date>?,
    ) {
        // Replaces the whole decorator list on every call, so no decorator from an earlier mode or
        // selection is kept.
        cellDecorators = ArrayList()

        // Any mode other than the two one-leg changes, a null mode included, takes this branch: a
        // selector cell decorator plus either a single-date or a range-date decorator.
        if (mViewModel.getModeChange().value != ChangeMode.MODE_CHANGE_ONE_LEG_FROM.code &&
            mViewModel.getModeChange().value != ChangeMode.MODE_CHANGE_ONE_LEG_TO.code
        ) {
            val cellSelectorResId = if (isSingleSelection)
                R.drawable.calendar_cell_selector_single_manage
            else
                R.drawable.calendar_cell_selector_manage

            val cellDecorator = DateRangeCellDecorator(isSingleSelection, cellSelectorResId, noServiceDates)
            cellDecorators!!.add(cellDecorator)

            val decor = if (isSingleSelection) SingleDateDecorator(
                dateFrom,
                resources
            ) else RangeDateDecorator(
                dateFrom,
                dateTo, noServiceDates
            )

            cellDecorators!!.add(decor)

        } else {
            // This branch is reached only when the mode equals one of the two one-leg codes, so
            // the value is non-null here and the !! cannot throw.
            val decor = OneLegChangeDecorator(mViewModel.getModeChange().value!!,
                resources, dateFrom, dateTo, noServiceDates)

            cellDecorators!!.add(decor)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity rather than to this fragment, so its no-service dates are shared
        // with other fragments of the same activity.
        noServiceDatesViewModel = ViewModelProvider(requireActivity())
            .get(NoServiceDatesViewModel::class.java)
    }

    override fun onDataSelectionUpdate(dateSelection: DateSelection) {
        // In one-leg-from mode, with a known start for the default range, the calendar is reset
        // first. The tapped dates stay selected while the outer dates are pinned to the view
        // model's default range. Selection is single when the journey has no arrival date.
        if (
            mViewModel.getModeChange().value != null &&
            mViewModel.getModeChange().value == ChangeMode.MODE_CHANGE_ONE_LEG_FROM.code && mViewModel.getDefaultDateRange().value?.first != null
        ) {
            val dateFrom: Date = mViewModel.getDefaultDateRange().value?.first!!

            onResetCalendarRequested(
                BaseCalendarInitialConfig(
                    dateSelection.dateFrom,
                    dateSelection.dateTo,
                    dateFrom,
                    mViewModel.getDefaultDateRange().value?.second!!,
                    mViewModel.getJourneyState().value?.arrivalDate == null,
                )
            )
        }
        // The base class handles the selection only after that reset, and then the view model
        // stores the new range.
        super.onDataSelectionUpdate(dateSelection)

        mViewModel.updateDateRange(dateSelection.dateFrom, dateSelection.dateTo)

        if (mViewModel.getModeChange().value != null &&
            mViewModel.getModeChange().value == ChangeMode.MODE_CHANGE_BOTH.code
        ) {
            // When both legs change, Continue follows DateUtils.spansWeekend over the range just
            // stored, so it is recomputed on every tap. Other modes keep the value set earlier.
            mViewModel.getContinueEnabled().value = DateUtils.spansWeekend(
                mViewModel.getDateRange().value?.first,
                mViewModel.getDateRange().value?.second
            )
        }
    }

    override fun onSendAnalyticsRequested(isSelected: Boolean) {
        this.analytics.trackClickEvent(ClickEvent.CALENDAR_SELECT_DATE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Seeds Continue from the original journey dates before any tap. onDataSelectionUpdate
        // later overrides it only in MODE_CHANGE_BOTH.
        mViewModel.getContinueEnabled().value =
            DateUtils.spansWeekend(mViewModel.getJourneyState().value?.departureDate, mViewModel.getJourneyState().value?.arrivalDate)

        // The search runs in the view model. Its result arrives through getSearchResult below and
        // is not returned by this listener.
        continueButton.setOnClickListener(DebouncedClickListener { mViewModel.onContinue() })

        mViewModel.getSearchResult().observe(viewLifecycleOwner) { onOpenNextFragmentRequested(it) }
        // Every navigation event opens the Saturday-night dialog, whatever its payload.
        mViewModel.getNavigationEvent().observe(viewLifecycleOwner) { onShowSaturdayNightDialogUpdate() }

        // A null emission is ignored. A list that fails to parse becomes empty, which clears the
        // blocked dates from every decorator. Decorators of any type not listed below are left
        // unchanged.
        noServiceDatesViewModel.dates.observe(viewLifecycleOwner) { rawDates ->
            if (rawDates != null) {
                val parsedDates = DateUtils.parseDateList(rawDates) ?: emptyList()
                cellDecorators?.forEach { decorator ->
                    when(decorator) {
                        is DateRangeCellDecorator -> decorator.setNoServiceDates(parsedDates)
                        is OneLegChangeDecorator -> decorator.setNoServiceDates(parsedDates)
                        is SingleDateDecorator -> decorator.setNoServiceDates(parsedDates)
                        is RangeDateDecorator -> decorator.setNoServiceDates(parsedDates)
                    }
                }
            }
        }
        // Set week day names
        DateHelper.INSTANCE.getWeekdayLabels().forEachIndexed { index, name ->
            (_binding?.weekDaysContainer?.getChildAt(index) as TextView).text =
                name.uppercase(Locale.getDefault())
        }
        // Reports this screen to analytics with a fixed id and name each time the view is created.
        AnalyticsTracker.trackScreen(
            116,
            "Manage - Change Flight - Select Date"
        )
    }

    /**
     * Read from ConfigsProvider on each access, so the current value decides the results screen
     * every time a search completes.
     */
    private val isFareRedesignEnabled: Boolean
        get() = ConfigsProvider.getConfigs().features.isFareRedesignEnabled

    private fun onOpenNextFragmentRequested(data: SearchFlightManageScreenData) {
        // The selected range as epoch milliseconds. A missing start or end is passed on as 0L
        // below.
        val dateTo: Long? = mViewModel.getDateRange().value?.second?.time
        val dateFrom: Long? = mViewModel.getDateRange().value?.first?.time

        // Changes the payload's journey object in place, overwriting its dates with the selected
        // range. Both branches below pass this same object on.
        val coreFlightData: CoreJourneyData = data.coreJourneyData
        coreFlightData.arrivalDate = mViewModel.getDateRange().value?.second
        coreFlightData.departureDate = mViewModel.getDateRange().value?.first

        // The fare-redesign flag chooses between the two results screens. Both receive the same
        // journey data, mode and date values.
        val fragment: BaseIxtaBexFragment =
            if (this.isFareRedesignEnabled) {
                val flightSearchResultFragment = FlightSearchResultFragment()

                flightSearchResultFragment.withArguments(
                    JourneyDetail(
                        data.coreJourneyData,
                        data.flexResponse,
                        data.bookFlight,
                        data.mode,
                        data.stateWasChanged,
                        data.isSaturdayNightIncluded,
                        dateFrom ?: 0L,
                        dateTo ?: 0L
                    )
                )


            } else {
                MyTripSearchFlightFragment.createSearchFlightFragment(
                    data.coreJourneyData,
                    data.flexResponse,
                    data.bookFlight,
                    data.mode,
                    data.stateWasChanged,
                    data.isSaturdayNightIncluded,
                    dateFrom ?: 0L,
                    dateTo ?: 0L
                )

            }

        startFragment(fragment)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Every time the menu is prepared, the view model is also asked to refresh the action bar.
        mViewModel.refreshActionBar()
    }

    private fun onShowSaturdayNightDialogUpdate() {
        val dialog: AlertDialog.Builder = AlertDialog.Builder(activity)
        dialog.setMessage(R.string.saturday_night_dialog_message)
        dialog.setNegativeButton(getString(R.string.dialog_negative)) { dialog, which ->
            dialog.dismiss()
        }
        dialog.setPositiveButton(
            getString(R.string.continue_btn)
        ) { _, _ ->
            mViewModel.saturdayNightDialogConfirm()
        }
        // The dialog cannot be cancelled, so the user must choose. Continue confirms through the
        // view model, while the negative button only closes the dialog.
        dialog.setCancelable(false)
        dialog.create().show()
    }

    override fun onResume() {
        // When the user returns by back navigation, the view model refreshes before the base
        // onResume runs.
        if (isBackPressed()) {
            mViewModel.refresh()
        }
        super.onResume()
    }

    companion object {
        /**
         * Create new instance of fragment.
         * Use coreJourneyData for values
         *
         */
        fun newInstance(
            coreJourneyData: CoreJourneyData,
            mode: Int,
            bookFlight: BookFlight?,
            noServiceDates: ArrayList<String>?
        ) = ManageFlowCalendarFragment().apply {
            // Stores a newly built CoreJourneyData, not the caller's object, with both dates
            // passed through DateUtils.truncateToDay. Only origin, destination, passengers, flown
            // flag, both fare types and fare category are copied into it.
            arguments = Bundle().apply {
                putParcelable(
                    "coreFlightData", CoreJourneyData.Builder(
                        coreJourneyData.originCode,
                        coreJourneyData.destinationCode,
                        DateUtils.truncateToDay(coreJourneyData.departureDate),
                        DateUtils.truncateToDay(coreJourneyData.arrivalDate),
                        coreJourneyData.passengerNumbers
                    )
                        .isOutboundFlown(coreJourneyData.isOutBoundFlown)
                        .inboundFareType(coreJourneyData.inboundFareType)
                        .outboundFareType(coreJourneyData.outboundFareType)
                        .fareCategory(coreJourneyData.fareCategory)
                        .build()
                )
                // The view-model factory reads mode back and gets 0 when it is missing.
                putInt("mode", mode)
                putStringArrayList("noServiceDates", noServiceDates)
                // Stored through BundleValueCache rather than put in the bundle directly, and only
                // when non-null. The lazy view model reads it back the same way.
                bookFlight?.let {
                    BundleValueCache.putBundleValue(this, "bookFlight", it)
                }
            }
        }
    }
}
