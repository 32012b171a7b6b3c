/*
 * Runs a data-bound car hire screen whose view model is built from the "travelExtraResponse"
 * argument and the current booking flight. A horizontally paged list of offers reports the card it
 * snaps to as a driver age. View-model LiveData drives the location text, the date-time pickers,
 * the in-app terms page, external links, back navigation and the bottom continue component. Each
 * user tap is forwarded to the view model and logged as a click event. Picked dates come back
 * through onDateSet, keyed by the tag each DateTimeSelectorObserver was given. The binding is
 * usable only between onCreateView and onDestroyView.
 */
package com.ixtabex.search.view.extras.carhire

import ui.carhire.CarHireAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.ixtabex.IxtaBexApplication
import com.ixtabex.core.di.ViewModelLazy
import com.ixtabex.core.di.ViewModelFactories.createCarHireViewModel
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.utils.analytics.CarHireClickTracker
import com.ixtabex.core.view.TermsAndConditionsFragment
import com.ixtabex.core.view.base.BaseBookFragment
import com.ixtabex.core.view.custom.DateTimePickerDialogFragment
import com.ixtabex.databinding.CarHireFragmentLayoutBinding
import com.ixtabex.mobile.R
import com.ixtabex.network.model.travelextra.TravelExtraResponse
import java.util.Date
import java.util.Locale

class CarHireFragment : BaseBookFragment(), DateTimePickerDialogFragment.OnDateTimeSetListener {

    private var _binding: CarHireFragmentLayoutBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    private val binding: CarHireFragmentLayoutBinding get() = _binding!!

    override fun getScreenName(): Int = R.string.BKNG_CarHire

    /**
     * The block combines the parcelable stored under "travelExtraResponse" with bookFlight, an
     * analytics tracker and the screen title string. The parcelable is null when the arguments or
     * the key are absent.
     */
    private val viewModelLazy = ViewModelLazy(MakeCarHireViewModel::class, this) {
        val analyticsTracker = AnalyticsTracker.from(IxtaBexApplication.getContext())
        val response = arguments?.getParcelable<TravelExtraResponse>("travelExtraResponse")
        createCarHireViewModel(response, bookFlight, analyticsTracker, getString(screenName))
    }

    val viewModel: CarHireFormViewModel get() = viewModelLazy.value

    /**
     * Reads airJourneys[0] without a check, so at least one journey is expected. The method
     * returns without logging if that journey lacks an origin or destination code. The third
     * argument is true for zero or one journeys.
     */
    private fun sendAnalyticsEvent(event: String) {
        val origin = bookFlight.airJourneys[0].originAirportCode ?: return
        val destination = bookFlight.airJourneys[0].destinationAirportCode ?: return
        CarHireClickTracker.trackClick(
            event,
            analytics,
            bookFlight.airJourneys.size <= 1,
            bookFlight.isLonghaul,
            origin,
            destination,
            bookFlight.passengerNumbers
        )
    }

    /**
     * Same guards as sendAnalyticsEvent, but the option is passed in for the %s slot of the event
     * template.
     */
    private fun sendAnalyticsEventWithOption(event: String, option: String) {
        val origin = bookFlight.airJourneys[0].originAirportCode ?: return
        val destination = bookFlight.airJourneys[0].destinationAirportCode ?: return
        CarHireClickTracker.trackClickWithOption(
            option,
            event,
            analytics,
            bookFlight.airJourneys.size <= 1,
            bookFlight.isLonghaul,
            origin,
            destination,
            bookFlight.passengerNumbers
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = DataBindingUtil.inflate(inflater, R.layout.car_hire_fragment_layout, container, false)
        // Lets LiveData expressions in the layout update with the view's lifecycle and stop when
        // it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // The listener is detached while paused so checked changes made outside the resumed state
        // reach neither the view model nor analytics. onResume attaches it again.
        binding.ageConfirmation.setOnCheckedChangeListener(null)
    }

    override fun onResume() {
        super.onResume()
        getActionBarController().setTitle(getString(R.string.travel_extras_car_hire))
        binding.ageConfirmation.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setLoading(isChecked)
            sendAnalyticsEvent("carHire_mainDriverAgeCheckbox")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A horizontal layout with PagerSnapHelper moves one card at a time, and ScrollListener
        // reads the card it settles on.
        binding.carHirePager.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.carHirePager)
        binding.carHirePager.addOnScrollListener(ScrollListener(snapHelper, this))

        binding.carHirePager.adapter = CarHireAdapter().also {
            it.listener = object : CarHireAdapter.OnItemActionListener {
                override fun onItemAction(position: Int, name: String?) {
                    viewModel.setDriverAge(position)
                    // A null name skips logging. A non-null name is lowercased in the default
                    // locale, and spaces, slashes and hyphens become underscores. For example,
                    // "Mid-Size / Auto" becomes "mid_size___auto", giving
                    // "carhire_mid_size___auto_add".
                    name?.let {
                        sendAnalyticsEventWithOption(
                            "carhire_%s_add",
                            name.lowercase(Locale.getDefault())
                                .replace(" ", "_")
                                .replace("/", "_")
                                .replace("-", "_")
                        )
                    }
                }

                override fun onItemSecondaryAction(position: Int, name: String?) {
                    // Removing an offer resets the view model and logs the same normalised name
                    // under the "_remove" template.
                    viewModel.reset()
                    name?.let {
                        sendAnalyticsEventWithOption(
                            "carhire_%s_remove",
                            name.lowercase(Locale.getDefault())
                                .replace(" ", "_")
                                .replace("/", "_")
                                .replace("-", "_")
                        )
                    }
                }
            }
        }

        // Selects the first card at position 0 before any scroll has happened.
        viewModel.selectDriverAge(0)

        viewModel.location.observe(viewLifecycleOwner) { location ->
            binding.carHireLocation.setText(location)
        }

        binding.carHireLocation.setOnClickListener {
            sendAnalyticsEvent("carHire_pickUp&dropOffLocationSelector")
        }

        // These tag strings must match the ones compared in onDateSet, or the picked date is
        // dropped.
        viewModel.pickUpLocationEvents.observe(
            viewLifecycleOwner,
            DateTimeSelectorObserver(context, childFragmentManager, "pickup")
        )

        viewModel.returnLocationEvents.observe(
            viewLifecycleOwner,
            DateTimeSelectorObserver(context, childFragmentManager, "dropoff")
        )
        binding.carHirePickUpDate.setOnClickListener {
            viewModel.submitSearch()
            sendAnalyticsEvent("carHire_pickUpCalendar")
        }
        binding.carHireDropOffDate.setOnClickListener {
            viewModel.openDatePicker()
            sendAnalyticsEvent("carHire_dropOffCalendar")
        }
        binding.carHireContinue.setOnClickListener {
            viewModel.refresh()
            sendAnalyticsEvent("carHire_doneBtn")
        }
        binding.ageInfo.setOnClickListener {
            viewModel.clearLocation()
            sendAnalyticsEvent("carHire_driver_age_surcharge_icon")
        }
        // The isConsumed check keeps the terms page from opening again when LiveData redelivers
        // its latest value to a new observer, for example after the view is recreated.
        viewModel.errorMessages.observe(viewLifecycleOwner) { message ->
            message?.let {
                if (!it.isConsumed) {
                    startFragment(
                        TermsAndConditionsFragment().also { fragment ->
                            fragment.arguments = Bundle().apply {
                                // consume() supplies the link that the terms fragment loads.
                                putString("webLink", it.consume())
                                putInt("title", R.string.car_hire_info_title)
                            }
                        }
                    )
                }
            }
        }
        viewModel.locationEvents.observe(
            viewLifecycleOwner,
            DateTimeSelectorObserver(context, childFragmentManager, "ageSelector", true)
        )
        binding.ageSelector.setOnClickListener {
            viewModel.onLocationClick()
            sendAnalyticsEvent("carHire_mainDriverDOBCalendar")
        }

        // Navigates back for each event that has not been consumed.
        viewModel.dialogEvents.observe(viewLifecycleOwner) { event ->
            event?.let {
                if (!it.isConsumed) {
                    onBackPressed()
                }
            }
        }
        // Opens the event's string as a URI in whatever activity handles ACTION_VIEW. Nothing
        // starts if the fragment is no longer attached to an activity.
        viewModel.toastEvents.observe(viewLifecycleOwner) { event ->
            event?.let {
                if (!it.isConsumed) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(it.consume())
                    activity?.startActivity(intent)
                }
            }
        }

        binding.carHireContinue.applyPositions(false, false, false)
        binding.carHireContinue.setDetailedSubTotalLinkClickListener {
            viewModel.reset()
            sendAnalyticsEvent("carhire_remove_link")
        }
        // The terms link, the subtotal price and the visibility of done and details all follow the
        // latest offers state.
        viewModel.carHireOffers.observe(viewLifecycleOwner) {
            it?.let { event ->
                binding.carHireTermsAndConds.visibility = (if (event.isCarHireDetailsVisibleValue) View.VISIBLE else View.GONE)
                binding.carHireContinue.setDetailedSubTotalPrice(event.totalPriceValue)
                binding.carHireContinue.setDoneAndDetailsVisibility(
                    /* isDoneVisible = */ event.isDoneVisibleValue,
                    /* isFlightDetailsVisibility = */ false,
                    /* isCarHireDetailsVisibility = */ event.isCarHireDetailsVisibleValue
                )
                // Bottom padding is chosen per combination of the two flags. Details shown with
                // done gives the combined height, and details alone gives the subtotal container
                // height. Done alone gives the continue-with-divider height, and neither gives 0.
                val paddingBottom = when {
                    event.isCarHireDetailsVisibleValue && event.isDoneVisibleValue -> {
                        resources.getDimensionPixelSize(R.dimen.continue_component_done_plus_subtotal_height)
                    }
                    event.isCarHireDetailsVisibleValue && !event.isDoneVisibleValue -> {
                        resources.getDimensionPixelSize(R.dimen.continue_component_detailed_subtotal_container_height)
                    }
                    !event.isCarHireDetailsVisibleValue && event.isDoneVisibleValue -> {
                        resources.getDimensionPixelSize(R.dimen.continue_component_continue_with_divider_height)
                    }
                    else -> 0
                }
                // Expects the scroll view to hold a child at index 0, and pads that child rather
                // than the scroll view itself.
                binding.carHireScroll.getChildAt(0).setPadding(0, 0, 0, paddingBottom)
            }
        }
        binding.carHireTermsAndConds.setOnClickListener {
            viewModel.showTerms()
            sendAnalyticsEvent("carHire_supplier_terms&CondLink")
        }
    }

    override fun onDateSet(tag: String?, year: Int, month: Int, day: Int, hour: Int, minute: Int) {
        // Builds the Date from the dialog's fields, then picks a view-model setter by the tag that
        // opened the dialog. A null or unknown tag changes nothing.
        val date = DateUtils.buildDate(year, month, day, hour, minute)
        if ("pickup" == tag) {
            viewModel.setPickUpDate(date)
        } else if ("dropoff" == tag) {
            viewModel.setMinDate(date)
        } else if ("ageSelector" == tag) {
            viewModel.setReturnDate(date)
        }
    }

    /**
     * Holds the fragment so it can reach its view model. When scrolling stops, it passes the
     * snapped card's position to selectDriverAge. It does nothing if there is no snap view or no
     * layout manager.
     */
    private class ScrollListener(
        private val snapHelper: PagerSnapHelper,
        private val fragment: CarHireFragment
    ) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val manager = recyclerView.layoutManager
                val view = snapHelper.findSnapView(manager)
                view?.let {
                    val position = manager?.getPosition(it)
                    position?.let { fragment.viewModel.selectDriverAge(position) }
                }
            }
        }
    }
}
