/*
 * Builds the manage-booking seat screen on top of SeatsFragment. It wires a seat-change view
 * model, built from the fragment's arguments, to the basket bar, analytics and dialogs.
 * onCreateView observes the view model's LiveData streams with the view lifecycle: trip summaries
 * refresh the basket, tab and info events are tracked, and single-use values show error dialogs or
 * navigate back. A continue event makes continueTriggered build the next purchase screen, copy the
 * bookFlight argument into it and start it. A fixed seat-map error message gets a special view
 * with a tappable contact link.
 */
package com.ixtabex.architecture.screen.seats.view

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.ixtabex.IxtaBexApplication
import com.ixtabex.ConfigsProvider
import com.ixtabex.architecture.screen.seats.viewmodel.ManageSeatsViewModel
import com.ixtabex.core.di.ViewModelFactories
import com.ixtabex.core.di.viewModel
import com.ixtabex.core.model.TripSummary
import com.ixtabex.core.utils.BundleValueCache
import com.ixtabex.core.utils.ErrorDialogFragment
import com.ixtabex.core.utils.FirebaseRemoteConfigWrapper
import com.ixtabex.core.utils.OneShotFlag
import com.ixtabex.core.utils.SingleUseValue
import com.ixtabex.core.utils.StringUtils
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.utils.analytics.ClickEvent
import com.ixtabex.core.view.TermsAndConditionsFragment
import com.ixtabex.core.view.base.ReviewAndPurchaseFragment
import com.ixtabex.core.view.custom.layout.BasketLayout
import com.ixtabex.mobile.R
import com.ixtabex.module.purchase.presentation.BookingFlowMode
import com.ixtabex.module.purchase.presentation.PurchaseFragment
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.view.SeatsSecondLegDialogFragment
import com.ixtabex.trips.model.CoreJourneyData
import constants.TermsConstants
import app.booking.viewmodel.SeatMapDisplay2
import app.booking.viewmodel.BookingViewModel
import analytics.AnalyticsTracker.trackScreen

/**
 * Manage flow changes seats for chosen journeys
 */
class ManageSeatsFragment : SeatsFragment() {

    /**
     * The arguments must hold "bookFlight" and "coreJourneyData" through BundleValueCache, or the
     * !! throws when the view model is first read; a missing "tripSummary" passes null and a
     * missing "changeMode" key reads as 0.
     */
    override val viewModel: BookingViewModel.PriceSummaryViewModel by viewModel<ManageSeatsViewModel> {
        ViewModelFactories.createSeatChangeViewModel(
            BundleValueCache.getFromBundle(arguments!!, "bookFlight", BookFlight::class.java)!!,
            arguments?.getParcelable("tripSummary"),
            AnalyticsTracker.from(IxtaBexApplication.getContext()),
            BundleValueCache.getFromBundle(arguments!!, "coreJourneyData", CoreJourneyData::class.java)!!,
            arguments?.getInt("changeMode") ?: 0
        )
    }

    /**
     * Tracks the manage seat-info click on every seatEvents emission, whatever the emitted value
     * holds.
     */
    private class SeatsInfoTracker constructor(private val tracker: AnalyticsTracker) :
        Observer<SingleUseValue<SeatMapDisplay2>> {

        override fun onChanged(value: SingleUseValue<SeatMapDisplay2>) {
            tracker.trackClickEvent(ClickEvent.SEATS_INFO_BTN_MNG)
        }
    }

    /**
     * Maps the selected tab index from progress to a click event: 0 is outbound, and any other
     * value, such as 1, is inbound.
     */
    private class TabSelectionTracker constructor(private val tracker: AnalyticsTracker) : Observer<Int> {
        override fun onChanged(value: Int) {
            if (value == 0) {
                tracker.trackClickEvent(ClickEvent.OUTBOUND_MNG_TAB)
            } else {
                tracker.trackClickEvent(ClickEvent.INBOUND_MNG_TAB)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs the base setup first, and the basket calls below go through binding after it.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val tracker = AnalyticsTracker.from(IxtaBexApplication.getContext())
        val bookFlight: BookFlight =
            BundleValueCache.getFromBundle(arguments!!, "bookFlight", BookFlight::class.java)!!

        // Long-haul status is passed with the SHOPPING strategy to set up the basket.
        val isLonghaul: Boolean = bookFlight.isLonghaul()
        binding.baseLayoutWithTotalContinueComponent.setupBasket(this, BasketLayout.BasketStrategyType.SHOPPING, isLonghaul)
        binding.baseLayoutWithTotalContinueComponent.setScreenName(requireContext().getString(R.string.MNG_FlightSummary))

        viewModel.tripSummary.observe(
            viewLifecycleOwner, Observer<TripSummary> {
                binding.baseLayoutWithTotalContinueComponent.updateBasket(it)
            }
        )

        // Every observer here is tied to viewLifecycleOwner, so it stops when the view is
        // destroyed and is registered again on each onCreateView.
        viewModel.progress.observe(viewLifecycleOwner, TabSelectionTracker(tracker))
        viewModel.tripSummaryEvents.observe(viewLifecycleOwner, Observer { s ->
            continueTriggered(tracker, s)
        })
        // The dialog is shown once for each value; it is consumed, so re-observation does not
        // show it again.
        viewModel.counterEvents2.observe(viewLifecycleOwner,
            Observer<SingleUseValue<Int>?> { value ->
                if (value != null && !value.isConsumed) {
                    // consume() returns the message for the dialog, and the !! assumes an
                    // unconsumed value always carries one.
                    val errorDialog = ErrorDialogFragment.newMessageDialog(value.consume()!!)
                    errorDialog.show(childFragmentManager, "DISABLED_EXIT_ERROR")
                }
            })
        viewModel.priceInfo.observe(viewLifecycleOwner,
            Observer<OneShotFlag?> { value ->
                if (value != null && !value.isConsumed) {
                    // Any unconsumed priceInfo flag leads out of the screen through onBackPressed.
                    onBackPressed()
                }
            })

        viewModel.seatEvents.observe(viewLifecycleOwner, SeatsInfoTracker(tracker))
        viewModel.priceSummaryState.observe(viewLifecycleOwner, Observer {
            it?.let {
                // The summary click is tracked only for a positive basket total, and the basket
                // expands only when seats are also chosen; for example, a total of 0 with seats
                // chosen keeps it collapsed and tracks nothing.
                val totalPrice = binding.baseLayoutWithTotalContinueComponent.totalPrice
                if (totalPrice > 0) {
                    tracker.trackClickEvent(ClickEvent.TRIP_SUMMERY_MNG)
                }
                binding.baseLayoutWithTotalContinueComponent.setExpandable(it.hasSelectedSeats && totalPrice > 0)
            }

        })
        // Each tripInfo emission opens the second-leg dialog, and its button reloads the view
        // model through refresh.
        viewModel.tripInfo.observe(viewLifecycleOwner, Observer<OneShotFlag> { value ->
            val secondDialog = SeatsSecondLegDialogFragment()
            secondDialog.setOnClickListener { _: DialogInterface?, _: Int ->
                viewModel.refresh()
            }

            secondDialog.show(childFragmentManager, ManageSeatsFragment::class.java.simpleName)
        })

        return view
    }

    /**
     * Held as a fragment field rather than in view-scoped state, so it survives view re-creation
     * and the identity check in continueTriggered still sees the last handled instance.
     */
    private var lastHandledTripSummary: SingleUseValue<TripSummary>? = null

    private fun continueTriggered(tracker: AnalyticsTracker, tripSummaryUse: SingleUseValue<TripSummary>?) {
        // The click is tracked and navigation happens only once for each unconsumed value. A value
        // replayed on view re-creation is the same instance and is skipped.
        if (tripSummaryUse != null && !tripSummaryUse.isConsumed && tripSummaryUse !== lastHandledTripSummary) {
            lastHandledTripSummary = tripSummaryUse
            tracker.trackClickEvent(ClickEvent.CONTINUE_MNG_BTN)
            // The summary is read with peekValue, so the identity check against
            // lastHandledTripSummary is what stops repeat handling.
            val fr = getNextFragment(tripSummaryUse.peekValue())
            // Keeps any arguments the next fragment already set, such as PurchaseFragment's
            // tripSummary and mode, so adding bookFlight does not drop them.
            val newArguments = if (fr.getArguments() != null) fr.getArguments() else Bundle()
            BundleValueCache.putBundleValue(
                newArguments!!,
                "bookFlight",
                BundleValueCache.getFromBundle(arguments!!, "bookFlight", BookFlight::class.java)
            )
            fr.setArguments(newArguments)
            startFragment(fr)
        }
    }

    private fun getNextFragment(peekContent: TripSummary): Fragment {
        val fragment: Fragment
        val isPurchaseRefactoringEnable =
            ConfigsProvider.getConfigs().featureFlags.managePurchaseRefactoringEnabled
        // PurchaseFragment is chosen only when the local managePurchaseRefactoringEnabled flag is
        // on and the remote config does not disable it; if either check fails, the flow falls back
        // to ReviewAndPurchaseFragment.
        if (isPurchaseRefactoringEnable && !FirebaseRemoteConfigWrapper.isPurchaseRefactoringDisabled()) {
            fragment = PurchaseFragment()
            val bundle = Bundle()
            bundle.putParcelable("tripSummary", peekContent)
            bundle.putParcelable("mode", BookingFlowMode.ADD_SEATS)
            fragment.setArguments(bundle)
        } else {
            fragment = ReviewAndPurchaseFragment.createAddAncillary(peekContent)
        }
        return fragment
    }

    /**
     * Returns the manage-flow titles as string resource IDs.
     */
    override fun getSeatInfoScreenName(): Int {
        return R.string.MNG_Seat_Info
    }

    override fun getScreenName(): Int {
        return R.string.MNG_SelectSeats
    }

    override fun getSeatMapErrorView(error: String): View {
        // Only an exact match with this message gets the contact view; any other error text, even
        // with a small wording change, shows the generic seats_not_available layout.
        if ("Unfortunately seats can't be changed online." == error) {
            val inflater = LayoutInflater.from(activity)
            // Inflated with attachToRoot false, so the root only supplies layout params and the
            // caller decides where the view goes.
            val view: View = inflater.inflate(R.layout.seats_pre_booked_manage, binding.root as ViewGroup, false)
            val messageText = view.findViewById<TextView>(R.id.change_seat_not_available_message)
            val messageString = getString(R.string.manage_seats_change_seats_unavailable_message)

            val spannableString = SpannableString(messageString)
            val clickSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(link: View) {
                    startFragment(
                        TermsAndConditionsFragment.create(
                            TermsConstants.CONTACT_URL,
                            R.string.setting_contact_aer_lingus, R.string.ContactUs
                        )
                    )
                }
            }
            // The click span covers the part of the message that matches the link string resource,
            // and a tap opens the contact page in TermsAndConditionsFragment.
            StringUtils.applyClickSpanFromResource(
                R.string.manage_seats_change_seats_unavailable_message_link, spannableString,
                clickSpan, resources
            )
            // Without LinkMovementMethod, the ClickableSpan would not receive taps.
            messageText.movementMethod = LinkMovementMethod.getInstance()
            messageText.setText(spannableString)
            return view
        } else {
            val inflater = LayoutInflater.from(activity)
            return inflater.inflate(R.layout.seats_not_available, binding.root as ViewGroup, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen view is tracked after the base class's onViewCreated has run.
        trackScreen(120, "Manage - Add Seats - Choose Seats")
    }
}
