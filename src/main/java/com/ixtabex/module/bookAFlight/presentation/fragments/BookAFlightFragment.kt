/*
 * Drives the flight-booking form: origin and destination airports, return or one-way direction,
 * dates, passengers and fare category. The form's state lives in a BookAFlightViewModel scoped to
 * the host activity. onViewCreated resets it, seeds it from the arguments, and subscribes to its
 * flows; each flow goes to a collector object built with this fragment. The public methods restyle
 * fields or open the calendar, passenger, fare, airport, partner and search-result screens.
 * Airport choices come back as fragment results or through onFragmentResult, and both paths lead
 * to setOrigin or setDestination.
 */
package com.ixtabex.module.bookAFlight.presentation.fragments

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import analytics.AnalyticsTracker
import com.ixtabex.ConfigsProvider
import com.ixtabex.MainActivity
import com.ixtabex.architecture.screen.calendar.contract.PartnerRedirectScreenData
import com.ixtabex.architecture.screen.calendar.contract.SearchFlightScreenData
import com.ixtabex.architecture.screen.partners.view.PartnerRedirectFragment
import com.ixtabex.core.network.base.InternetActionManager
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.view.base.BaseIxtaBexActivity
import com.ixtabex.databinding.BookAFlightFragmentBinding
import com.ixtabex.mobile.R
import com.ixtabex.module.airportSelection.presentation.AirportSelectionFragment
import com.ixtabex.module.bookAFlight.presentation.adapters.BookAFlightPagerAdapter
import com.ixtabex.module.bookAFlight.presentation.viewmodels.BookAFlightViewModel
import com.ixtabex.module.flightSearchResult.presentation.fragments.FlightSearchResultFragment
import com.ixtabex.search.FlightFlownDialogFragment
import com.ixtabex.search.view.SearchFlightFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BookAFlightFragment : Hilt_BookAFlightFragment(), FlightFlownDialogFragment.FlightFlownDialogListener {

    /**
     * The view model is shared with the host activity, so its state outlives this fragment's view.
     * Any fragment of the same activity that asks for this type gets the same instance.
     */
    internal val viewModel: BookAFlightViewModel by activityViewModels()

    private var _binding: BookAFlightFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException on the null backing field.
     */
    internal val binding get() = _binding!!

    @Inject
    lateinit var internetActionManager: InternetActionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate, before any view exists, so a result posted under this key is
        // handled whenever the fragment is next started.
        setFragmentResultListener("search_request_key") { key, data ->
            if (key == "search_request_key") {
                handleSearchRequestResult(data)
            }
        }
    }

    private fun isFareRedesignEnabled() = ConfigsProvider.getInstance().getConfig().isFareRedesignEnabled

    override fun getScreenName() = R.string.BKNG_BookAFlight

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BookAFlightFragmentBinding.inflateWithParent(inflater, container, false)
        // Lets data-binding expressions observe with the view's lifecycle, so observation stops
        // when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Must run after the binding exists, because it wires the tabs to the pager and may move
        // to the one-way page from the arguments.
        setupPager()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // itself is kept.
        _binding = null
    }

    private fun checkCurrentFlow() {
        // Other host activities are skipped, so the check only happens when hosted by
        // MainActivity.
        if (activity is MainActivity) {
            (activity as MainActivity?)?.checkCurrentFlow(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        checkCurrentFlow()

        // Because the view model outlives the view, reset clears what an earlier visit left before
        // the arguments seed origin and destination.
        viewModel.reset()
        viewModel.initOriginAndDestination(arguments)

        // Collectors
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each launchWhenStarted block starts only once the view lifecycle reaches STARTED,
            // which is after onViewCreated returns. Each block is suspended while the view is
            // stopped and cancelled when the view is destroyed.
            viewModel.triggerOffline.collect(OfflineCollector(this@BookAFlightFragment))
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.triggerFlightFlown.collect(FlightFlownCollector(this@BookAFlightFragment))
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Shows the airports; a chosen destination clears the red destination error styling.
            viewModel.originAndDestinationState.collect(OriginAndDestinationCollector(this@BookAFlightFragment))
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.triggerSelectDestination.collect(SelectDestinationCollector(this@BookAFlightFragment))
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.triggerSelectOrigin.collect(SelectOriginCollector(this@BookAFlightFragment))
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // True asks for the nearest airport, which becomes the origin.
            viewModel.triggerGetNearestAirport.collect(NearestAirportCollector(this@BookAFlightFragment))
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.triggerDestinationError.collect(DestinationErrorCollector(this@BookAFlightFragment))
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.datesState.collect(DatesStateCollector(this@BookAFlightFragment))
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.triggerResetDates.collect(ResetDatesStateCollector(this@BookAFlightFragment))
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.triggerSelectDates.collect(SelectDatesCollector(this@BookAFlightFragment))
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.triggerDatesError.collect(DatesErrorCollector(this@BookAFlightFragment))
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.triggerReturnDateError.collect(ReturnDateErrorCollector(this@BookAFlightFragment))
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.passengersNumbersState.collect(PassengerNumbersCollector(this@BookAFlightFragment))
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.triggerSelectPassengers.collect(SelectPassengersCollector(this@BookAFlightFragment))
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.fareCategoryState.collect { }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.shouldShowFareCategory.collect(FareCategoryVisibilityCollector(this@BookAFlightFragment))
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.triggerSelectFareCategory.collect(SelectFareCategoryCollector(this@BookAFlightFragment))
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.triggerOpenPartnerRedirect.collect(PartnerRedirectCollector(this@BookAFlightFragment))
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.triggerOpenSearchFlight.collect(SearchFlightCollector(this@BookAFlightFragment))
        }

        // initFromArguments runs synchronously here, before any of the blocks above starts
        // collecting.
        viewModel.initFromArguments(arguments)

    }

    private fun handleSearchRequestResult(data: Bundle) {
        // A missing code becomes an empty string, and a missing flag reads as false. For example
        // {extraSearchAirportCode: "X", destinationAirport: true} calls setDestination("X"), while
        // a bundle without the flag sets "X" as the origin.
        val airportCode = data.getString("extraSearchAirportCode") ?: ""
        val isDestination = data.getBoolean("destinationAirport")
        if (isDestination) {
            viewModel.setDestination(airportCode)
        } else {
            viewModel.setOrigin(airportCode)
        }
    }

    override fun onFlightFlownDialogOKClick() {
        // Leaves the flight-flown dialog by passing this class and false to
        // goBackToParentFragment.
        goBackToParentFragment(BookAFlightFragment::class.java, false)
    }

    override fun onFragmentResult(result: Bundle, requestCode: Int) {
        super.onFragmentResult(result, requestCode)
        // Results under request code 2 carry the same keys as the search_request_key result;
        // results under any other code are only passed to the superclass.
        if (requestCode == 2) {
            handleSearchRequestResult(result)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title, drawer and toolbar background are set again after
        // returning from a pushed screen.
        setupToolbar()
        handleForceUpdate()
    }

    private fun handleForceUpdate() {
        (requireActivity() as? MainActivity)?.observeConsent(true)
    }

    private fun setupToolbar() {
        (activity as BaseIxtaBexActivity).apply {
            title = getText(R.string.book_a_flight)
            enableDrawer()
            if (toolbar != null) {
                toolbar.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.toolbar_background
                )
            }
            findViewById<View>(R.id.activity_logo).visibility = View.GONE
        }
    }

    @Suppress("detekt.UnusedPrivateMember")
    private fun setupPager() {
        binding.directionPager.adapter = BookAFlightPagerAdapter(requireContext())
        binding.directionTabs.setViewPager(binding.directionPager)
        binding.directionTabs.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Page 1 is one-way; every other page is treated as a return trip.
                val isOneWay = position == 1
                viewModel.setIsOneWay(isOneWay)
                // Redraws the date summary, because its placeholder and format differ between
                // one-way and return.
                onDatesStateChange(viewModel.departureDate, viewModel.returnDate)
            }
            override fun onPageScrollStateChanged(state: Int) { /* not implemented */ }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { /* not implemented */ }
        })

        val nonNullArguments = arguments
        // A missing arguments bundle or a missing flag leaves the pager on its first page.
        if (nonNullArguments != null && nonNullArguments.getBoolean("isOneWay", false)) {
            binding.directionPager.currentItem = 1
        }
    }

    // Show new Search Flight Fragment
    fun onOpenSearchFlightScreenRequested(data: SearchFlightScreenData) {
        // Hands the search data to MainActivity as well; under any other host only the bundle
        // carries it.
        if (activity != null && activity is MainActivity) {
            (activity as MainActivity).setSearchData(data)
        }
        actionBarController?.setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material)
        // When arguments exist, the same Bundle object is filled and given to the new fragment, so
        // these keys are also written into this fragment's own arguments.
        val bundle = arguments ?: Bundle()
        bundle.putParcelable("flexResponse", data.flexResponse)
        bundle.putString("departureName", data.departureAirportName)
        bundle.putString("departureCode", data.departureCode)
        bundle.putString("destinationName", data.destinationAirportName)
        bundle.putString("destinationCode", data.destinationCode)
        bundle.putString("dateFrom", data.dateFrom)
        bundle.putString("returnSelect", data.dateReturn)
        bundle.putString("fareCategory", data.fareCategory)
        bundle.putParcelable("passengerNumber", data.passengerNumber)
        bundle.putString("selectedFareType", data.fareType)
        bundle.putString("promo_code", data.promoCode)
        bundle.putBoolean("bagMessageShowed", data.isBagMessageShowed)
        bundle.putInt("boundIndex", 0)

        // The remote-config flag picks which results screen opens; both receive the same bundle
        // and this fragment as target with request code 0.
        val fragment = if (isFareRedesignEnabled()) FlightSearchResultFragment() else SearchFlightFragment()
        fragment.setTargetFragment(this@BookAFlightFragment, 0)
        fragment.arguments = bundle
        startFragment(fragment)
    }

    // Open Partner Redirect Fragment
    fun onPartnerRedirectScreenRequested(data: PartnerRedirectScreenData?) {
        // A null request is ignored and nothing opens.
        if (data != null) {
            startFragment(PartnerRedirectFragment.newInstance(data.partnerData, data.bookingParams))
        }
    }

    fun showToastNoConnection() {
        // Passes null to the manager and leaves the message's look to it.
        internetActionManager.showNoInternetMessage(null);
    }

    fun openDatesFragment() {
        startFragment(BookAFlightCalendarFragment())
    }

    fun openPassengersFragment() {
        val dialog = BookAFlightPassengersFragment()
        // Shown as a child dialog with no tag, so the child fragment manager can hold several at
        // once if this is called repeatedly.
        dialog.show(childFragmentManager, null)
    }

    fun showReturnDateError() {
        binding.dateLeftIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.book_a_flight_date_error_icon))
        // Colors only the first case-sensitive match of the return-date label in the current
        // summary. For "10 Jun - <return label>", the span covers just the label part. The text
        // must contain the label, which the two-argument date handler writes when only a departure
        // is set; otherwise indexOf gives -1 and setSpan throws.
        val fullDatesString = binding.dateSelectedText.text
        val spannable = SpannableString(fullDatesString)
        val returnDateText = getString(R.string.book_a_flight_return_date)
        val color = ForegroundColorSpan(
            ContextCompat.getColor(requireContext(), R.color.palette_error_red)
        )
        spannable.setSpan(
            color, fullDatesString.indexOf(returnDateText, 0, false),
            fullDatesString.indexOf(returnDateText, 0, false) + returnDateText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.dateSelectedText.text = spannable
        // Unlike showDatesError, the summary's base text color is left alone; only the label is
        // red.
        binding.dateRightIcon.visibility = View.VISIBLE
    }

    fun openFareCategoryFragment() {
        val dialog = BookAFlightFareCategoryFragment()
        dialog.show(childFragmentManager, null)
    }

    fun onOpenAirportFragment(isDestinationAirport: Boolean) {
        // The flag tells the airport screen which side it is choosing for;
        // handleSearchRequestResult reads a flag under the same key.
        val nextFragment: Fragment = AirportSelectionFragment()
        val arguments = Bundle()
        arguments.putBoolean("destinationAirport", isDestinationAirport)
        nextFragment.arguments = arguments
        startFragment(nextFragment)
        AnalyticsTracker.trackView(85, "Make - Select Destination View - Android");
    }

    fun showFlightFlownMessage() {
        val dialog = FlightFlownDialogFragment()
        // Back and outside taps cannot dismiss it, so the flow continues through
        // onFlightFlownDialogOKClick, which this fragment implements as the dialog's listener.
        dialog.isCancelable = false
        dialog.show(childFragmentManager, "FlightFlownDialogFragment")
    }

    fun showDestinationError() {
        // Both the label and the chosen-destination text turn red; resetDestinationError reverses
        // both.
        binding.toLabelText.setTextColor(ContextCompat.getColor(requireContext(), R.color.palette_error_red))
        binding.destinationSelectText.setTextColor(ContextCompat.getColor(requireContext(), R.color.palette_error_red))
    }

    fun showDatesError() {
        // Unlike showReturnDateError, the whole summary text turns red rather than a span.
        binding.dateLeftIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.book_a_flight_date_error_icon))
        binding.dateSelectedText.setTextColor(ContextCompat.getColor(requireContext(), R.color.palette_error_red))
        binding.dateRightIcon.visibility = View.VISIBLE
    }

    fun onDatesStateChange(departureDate: String?, returnDate: String?) {
        // With both dates null, the placeholder is singular for one-way and plural for return, and
        // any error styling is cleared. If departure is null but return is set, no branch writes
        // text, so the summary stays as it was.
        if (departureDate == null && returnDate == null) {
            if (viewModel.getIsOneWay()) {
                binding.dateSelectedText.text = context?.getString(R.string.book_a_flight_select_date)
            } else {
                binding.dateSelectedText.text = context?.getString(R.string.book_a_flight_select_dates)
            }
            resetDatesError()
        } else if (viewModel.getIsOneWay()) {
            handleOnDatesStateChangeForReturnFlights(departureDate)
        } else {
            handleOnDatesStateChangeForReturnFlights(departureDate, returnDate)
        }
    }

    private fun resetDatesError() {
        // Restores the normal icon, dark grey text and hidden right icon. Callers then set new
        // text, which also drops any red span left by showReturnDateError.
        binding.dateLeftIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.book_a_flight_date_icon))
        binding.dateSelectedText.setTextColor(ContextCompat.getColor(requireContext(), R.color.palette_dark_grey))
        binding.dateRightIcon.visibility = View.GONE
    }

    private fun handleOnDatesStateChangeForReturnFlights(departureDate: String?, returnDate: String?): Unit {
        when {
            // Both dates give "departure - return", each formatted by DateUtils. A departure alone
            // is followed by the return-date label as a prompt. A null departure matches no case
            // and leaves the text unchanged.
            departureDate != null && returnDate != null -> {
                resetDatesError()
                binding.dateSelectedText.text = DateUtils.formatDateFlightSummary(departureDate) + " - " + DateUtils.formatDateFlightSummary(returnDate)
            }
            departureDate != null -> {
                resetDatesError()
                binding.dateSelectedText.text = DateUtils.formatDateFlightSummary(departureDate) + " - " +
                        context?.getString(R.string.book_a_flight_return_date)
            }
        }
    }

    private fun handleOnDatesStateChangeForReturnFlights(date: String?): Unit {
        // Shows only the formatted departure date; a null date leaves both the text and any error
        // styling unchanged.
        if (date != null) {
            resetDatesError()
            binding.dateSelectedText.text = DateUtils.formatDateFlightSummary(date)
        }
    }

    fun resetDestinationError() {
        // Undoes showDestinationError by setting the label back to teal and the destination text
        // back to black.
        binding.toLabelText.setTextColor(ContextCompat.getColor(requireContext(), R.color.palette_hover_teal))
        binding.destinationSelectText.setTextColor(ContextCompat.getColor(requireContext(), R.color.palette_greyscale_black))
    }

}
