/*
 * Calendar screen for picking departure and return dates, built from an arguments bundle that both
 * configures its view model and is later reused as the arguments for the flight search screen. The
 * view model drives navigation through LiveData: search-flight data opens SearchFlightFragment,
 * partner-redirect data opens PartnerRedirectFragment, and selected dates (in select-date mode) go
 * back to the target fragment before the screen closes. No-service dates come from an
 * activity-scoped view model and are pushed into the range decorator built by
 * initBackgroundDecorators. Results coming back from child screens are merged into the same
 * arguments bundle, so later navigations carry them forward.
 */
package com.ixtabex.architecture.screen.calendar.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ixtabex.architecture.screen.calendar.contract.PartnerRedirectScreenData
import com.ixtabex.architecture.screen.calendar.contract.SearchFlightScreenData
import com.ixtabex.architecture.screen.calendar.viewmodel.MakeFlowCalendarViewModel
import com.ixtabex.architecture.screen.partners.view.PartnerRedirectFragment
import com.ixtabex.core.di.ViewModelFactories
import com.ixtabex.core.di.ViewModelLazy
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.utils.DebouncedClickListener
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.view.base.BaseIxtaBexActivity
import com.ixtabex.core.view.base.DateRangeCellDecorator
import com.ixtabex.mobile.R
import com.ixtabex.noservicedates.NoServiceDatesViewModel
import com.ixtabex.search.callback.FragmentResultCallback
import com.ixtabex.search.model.fixed.PassengerNumbers
import com.ixtabex.search.view.SearchFlightFragment
import java.util.Date

class MakeFlowCalendarFragment : CalendarFragment<MakeFlowCalendarViewModel>() {
    /**
     * The view model is created lazily from the arguments, and the `!!` reads throw if
     * departureCode, destinationCode, fareCategory or passengerNumber is missing; newInstance
     * always writes all four. bagMessageShowed is not set by newInstance, so it reads false unless
     * a child result merged it in.
     */
    override val mViewModel by ViewModelLazy(MakeFlowCalendarViewModel::class, this) {
        val args = requireArguments()
        val dateFrom = parseDate(args, "dateFrom")
        val dateTo = parseDate(args, "returnSelect")
        val isOneWay = args.getBoolean("isOneWay", true)
        val forceDateReload = args.getBoolean("extraForceDateReload", false)
        val departureCode = args.getString("departureCode")!!
        val destinationCode = args.getString("destinationCode")!!
        val fare = args.getString("fareCategory")!!
        val passengerNumbers =
            args.getParcelable<PassengerNumbers>("passengerNumber")!!
        val promoCode = args.getString("promoCode")
        val bagMessageShowed = args.getBoolean("bagMessageShowed", false)
        val selectDateMode =
            args.getBoolean("selectDateMode", false)

        ViewModelFactories.createCalendarViewModel(
            dateFrom,
            dateTo,
            isOneWay,
            forceDateReload,
            departureCode,
            destinationCode,
            fare,
            passengerNumbers,
            promoCode,
            bagMessageShowed,
            selectDateMode
        )
    }

    private var callback: FragmentResultCallback? = null
    private var selectDateMode = false

    private lateinit var noServiceDatesViewModel: NoServiceDatesViewModel

    companion object {

        /**
         * Extends the bundle from createArguments with route, fare, passengers and mode; a null
         * promoCode is stored as null and read back as null.
         */
        fun newInstance(
            date: Date?,
            returnDate: Date?,
            isOneWay: Boolean,
            originCode: String,
            destinationCode: String,
            passengerNumbers: PassengerNumbers,
            forceDateReload: Boolean,
            fareCategory: String,
            promoCode: String?,
            selectDateMode: Boolean = false
        ) = with(createArguments(date, returnDate, isOneWay, forceDateReload)) {
            putString("departureCode", originCode)
            putString("destinationCode", destinationCode)
            putString("fareCategory", fareCategory)
            putString("promoCode", promoCode)
            putParcelable("passengerNumber", passengerNumbers)
            putBoolean("selectDateMode", selectDateMode)

            MakeFlowCalendarFragment().apply {
                arguments = this@with
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectDateMode = requireArguments().getBoolean("selectDateMode", false)
        this.analytics = AnalyticsTracker.from(context)

        // Scoped to the activity, so the dates it holds are shared with every fragment using the
        // same activity provider.
        noServiceDatesViewModel = ViewModelProvider(requireActivity()).get(
            NoServiceDatesViewModel::class.java
        )

        // Only a target that implements FragmentResultCallback receives selected dates; without
        // one, the selection still closes the screen but returns nothing.
        if (targetFragment is (FragmentResultCallback)) {
            callback = targetFragment as FragmentResultCallback?
        }
        if (selectDateMode) {
            actionBarController.setHomeAsUpIndicator(R.drawable.ic_rebranding_close)
        }
    }

    override fun onFragmentResult(data: Bundle?, requestCode: Int) {
        super.onFragmentResult(data, requestCode)
        // A "toBeCleared" result resets the selection and skips the merge; any other result
        // overwrites matching argument keys, e.g. a new "dateFrom" replaces the old one for the
        // next search.
        data?.run {
            if (getBoolean("toBeCleared", false)) {
                mViewModel.resetCalendarSelection(clearSelection = true)
                return
            }
            arguments?.run {
                putAll(data)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scrolls the calendar to the next available date; yields false once the binding is gone.
        _binding?.seasonalFlightView?.setOnNextDateClickListener {
            _binding?.calendarView?.scrollToDate(it) ?: false
        }

        // Wrapped in DebouncedClickListener so rapid taps do not trigger continue twice.
        _binding?.continueComponent?.setOnClickListener(
            DebouncedClickListener(
                View.OnClickListener {
                    mViewModel.onContinueButtonClick(requireActivity() as BaseIxtaBexActivity)
                }
            )
        )

        // Observers
        mViewModel.searchFlightData.observe(viewLifecycleOwner) {
            onOpenSearchFlightScreenRequested(it)
        }
        mViewModel.partnerRedirectData.observe(viewLifecycleOwner) {
            onPartnerRedirectScreenRequested(it)
        }
        mViewModel.getSeasonalDates().observe(viewLifecycleOwner) {
            onSeasonalDatesRetrieve(it)
        }
        // A null list is ignored, and a list that fails to parse becomes empty. Decorators are
        // updated before the reset, so the redrawn calendar shows the new dates. The `!!` on the
        // reset config throws if that LiveData has no value yet.
        noServiceDatesViewModel.dates.observe(viewLifecycleOwner) { noServiceDates ->
            noServiceDates?.let { list ->
                mViewModel.setNoServiceDates(list)

                val datesList = DateUtils.parseDateList(list) ?: emptyList()
                cellDecorators?.forEach {
                    if (it is DateRangeCellDecorator) {
                        it.setNoServiceDates(datesList)
                    }
                }
                onResetCalendarRequested(mViewModel.getResetConfig().value!!)
            }
        }

        // Sends the chosen dates under request code 1 with the same keys the arguments use, then
        // pops this screen.
        mViewModel.selectedDates.observe(viewLifecycleOwner) {
            callback?.run {
                val data = Bundle()
                data.putString("dateFrom", it.departureDate)
                data.putString("returnSelect", it.returnDate)
                onFragmentResult(data, 1)
            }
            onBackPressed()
        }
    }

    override fun getScreenName(): Int = R.string.BKNG_Calendar

    override fun onSendAnalyticsRequested(screenName: Boolean) {
    }

    private fun onOpenSearchFlightScreenRequested(data: SearchFlightScreenData?) {
        data?.let {
            // The same bundle object is reused rather than copied, so these puts also change this
            // fragment's own arguments; if arguments are null, the search screen gets null
            // arguments.
            val args = arguments
            val fragment = SearchFlightFragment().apply {
                // Targeting this fragment is what routes the search screen's results into
                // onFragmentResult.
                setTargetFragment(this@MakeFlowCalendarFragment, 0)
                args?.run {
                    putParcelable("flexResponse", it.flexResponse)
                    putString("departureName", it.departureAirportName)
                    putString("departureCode", it.departureCode)
                    putString("destinationName", it.destinationAirportName)
                    putString("destinationCode", it.destinationCode)
                    putString("dateFrom", it.dateFrom)
                    putString("returnSelect", it.dateReturn)
                    putString("fareCategory", it.fareCategory)
                    putParcelable("passengerNumber", it.passengerNumber)
                    putString("selectedFareType", it.fareType)
                    putString("promo_code", it.promoCode)
                    putBoolean("bagMessageShowed", it.isBagMessageShowed)
                }
                arguments = args
            }

            startFragment(fragment)
        }
    }

    private fun onPartnerRedirectScreenRequested(data: PartnerRedirectScreenData?) {
        data?.let {
            startFragment(PartnerRedirectFragment.newInstance(data.partnerData, data.bookingParams))
        }
    }

    /**
     * first sets whether the seasonal banner is visible; second is the date its next-date action
     * scrolls to, and may be null.
     */
    private fun onSeasonalDatesRetrieve(pair: Pair<Boolean, Date?>) {
        _binding?.seasonalFlightView?.setContentVisible(pair.first)
        _binding?.seasonalFlightView?.setNextAvailableDate(pair.second)
    }

    override fun initBackgroundDecorators(
        startDate: Date?,
        endDate: Date?,
        minDate: Date?,
        maxDate: Date?,
        isOneWayTrip: Boolean,
        noServiceDates: List<Date>?
    ) {
        // Each call replaces the list with exactly one DateRangeCellDecorator, which is the
        // instance the no-service observer later updates; one-way trips use the single-cell
        // selector drawable and round trips the range selector.
        cellDecorators = ArrayList()
        val bgDecorator = DateRangeCellDecorator(
            isOneWayTrip, if (isOneWayTrip) R.drawable.calendar_cell_selector_single
            else R.drawable.calendar_cell_selector, noServiceDates
        )
        cellDecorators!!.add(bgDecorator)
    }
}
