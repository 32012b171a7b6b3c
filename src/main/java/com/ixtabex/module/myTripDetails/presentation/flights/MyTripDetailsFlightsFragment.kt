/*
 * Shows a trip's flight details as a list and turns one-shot actions from a view model shared with
 * the parent fragment into screen navigation, dialogs and snackbars. onViewCreated attaches the
 * adapter to the RecyclerView, then, tied to the RESUMED state, feeds it loaded flight items and
 * calls observeActions to handle the action stream. The two clickable spans given to the adapter
 * only call back into the view model, so the view model decides what a link tap leads to.
 * showContactUs and startTnc each accept a fixed set of inputs and throw IllegalStateException for
 * anything else.
 */
package com.ixtabex.module.myTripDetails.presentation.flights

import android.app.AlertDialog
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.ixtabex.architecture.screen.bags.view.ManageBagFragment
import com.ixtabex.architecture.screen.bags.view.ManageLHBagFragment
import com.ixtabex.architecture.screen.seats.view.ManageSeatsFragment
import com.ixtabex.core.utils.ErrorDialogFragment
import com.ixtabex.core.view.SnackbarHelper
import com.ixtabex.core.view.TermsAndConditionsFragment
import com.ixtabex.core.view.base.BaseIxtaBexFragment
import com.ixtabex.databinding.MyTripDetailsFlightRefactoredBinding
import com.ixtabex.mobile.R
import com.ixtabex.module.common.repeatObserving
import com.ixtabex.module.myTripDetails.presentation.Action
import com.ixtabex.module.myTripDetails.presentation.FlightDetailItem
import com.ixtabex.module.myTripDetails.presentation.MyTripDetailsState
import com.ixtabex.module.myTripDetails.presentation.MyTripDetailsViewModel
import com.ixtabex.module.rn.ReactRouter
import com.ixtabex.search.model.Constants
import com.ixtabex.search.view.SeatSelectionNotAvailableDialogFragment
import com.ixtabex.trips.view.CancelBookingDialogFragment
import com.ixtabex.trips.view.ContactUsDialogFragment
import com.ixtabex.trips.view.MyTripChangeFlightFragment
import com.ixtabex.trips.view.MyTripSelectFlightFragment
import com.ixtabex.trips.view.MyTripsFareSummaryFragment
import com.ixtabex.trips.view.TripButtonDividerDecoration
import kotlinx.coroutines.flow.filter
import constants.TermsConstants.CONTACT_URL

class MyTripDetailsFlightsFragment :
    BaseIxtaBexFragment(
        R.layout.my_trip_details_flight_refactored
    ) {

    /**
     * Scoped to the parent fragment, so this tab uses the parent's view model instance rather than
     * its own. requireParentFragment throws if this fragment is not hosted inside another
     * fragment.
     */
    private val viewModel: MyTripDetailsViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Created once per fragment and handed to the adapter, so every row's change-fee link reports
     * to the view model without knowing its position.
     */
    private val changeFeeLink = object : ClickableSpan() {
        override fun onClick(widget: View) {
            viewModel.changeFee()
        }
    }
    private var fullDetailsLink: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            viewModel.fullDetails()
        }
    }

    /**
     * Lazy, so the adapter is built on first access in onViewCreated, after both spans above are
     * initialised. The same instance is reused if the view is recreated.
     */
    private val adapter: MyTripDetailsFlightsAdapter by lazy {
        MyTripDetailsFlightsAdapter(changeFeeLink, fullDetailsLink)
    }

    private fun observeActions() {
        repeatObserving(lifecycleState = Lifecycle.State.RESUMED) {
            viewModel.actions.collect { action ->
                when (action) {
                    // Both link actions pass a constant that startTnc maps to a header, so these
                    // are the only link URLs it must recognise besides CONTACT_URL.
                    Action.OpenChangeFeeLink -> startTnc(Constants.CHANGE_FEE_LINK)
                    Action.OpenFullDetailsLink -> startTnc(Constants.CHANGE_BOOKING_LINK)
                    is Action.OpenDefaultTripSummary ->
                        startFragment(
                            MyTripsFareSummaryFragment(),
                            action.bundle
                        )
                    is Action.OpenSeatsScreen ->
                        startFragment(
                            ManageSeatsFragment(),
                            action.bundle
                        )
                    is Action.OpenBagsScreen ->
                        if (!action.bundle.getBoolean("LH")) {
                            // Bundle.getBoolean returns false when the "LH" key is absent, so a
                            // bundle without that flag opens ManageBagFragment. Only an explicit
                            // true selects ManageLHBagFragment.
                            startFragment(
                                ManageBagFragment(),
                                action.bundle
                            )
                        } else {
                            startFragment(
                                ManageLHBagFragment(),
                                action.bundle
                            )
                        }
                    is Action.OpenSelectFlightsReactNative ->
                        ReactRouter().getProperReactEntryFlowActivity(requireContext())
                            ?.let { activity ->
                                activity.putExtras(action.bundle)
                                // If the router returns null, the let block is skipped and the
                                // action is dropped without any message to the user.
                                startActivity(activity)
                            }
                    Action.DisplayInvalidDate -> SnackbarHelper.show(
                        requireView(),
                        getString(R.string.invalid_date_format)
                    )
                    Action.DisplayFlightFlown -> SnackbarHelper.show(
                        requireView(),
                        getString(R.string.flight_flown_error)
                    )
                    // Each of these three string ids is one that showContactUs maps to a tag.
                    // Passing any other id there would throw.
                    Action.DisplayChangeFlightUnavailable -> showContactUs(R.string.my_trips_change_flight_message_text)
                    Action.DisplayManageUnavailable -> showContactUs(R.string.my_trips_change_flight_message_error)
                    Action.DisplayChangeName -> showContactUs(R.string.my_trips_change_name_message_text)
                    Action.DisplayCancelBooking -> CancelBookingDialogFragment().show(
                        parentFragmentManager,
                        "cancel_booking_unavailable"
                    )
                    // Unlike the other dialogs, this one goes through childFragmentManager via
                    // showIfPossible. Its click listener opens the contact page through
                    // startTnc(CONTACT_URL).
                    Action.DisplaySeatSelectionUnavailable -> SeatSelectionNotAvailableDialogFragment.create(
                        R.string.my_trip_details_unable_change_seats_title,
                        R.string.my_trip_details_unable_change_seats_message
                    )
                        .apply { setOnClickListener { _, _ -> startTnc(CONTACT_URL) } }
                        .showIfPossible(childFragmentManager)
                    // The dialog is built from the host activity, and its positive button only
                    // dismisses it.
                    Action.DisplayNoInternet -> AlertDialog.Builder(activity).apply {
                        setMessage(R.string.no_internet_connection)
                        setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                        create()
                        show()
                    }
                    Action.DisplayBagsSelectionUnavailable -> AlertDialog.Builder(activity)
                        .apply {
                            setMessage(R.string.my_trip_details_bags_unable_to_complete_request)
                            setPositiveButton(R.string.dialog_dismiss) { dialog, _ -> dialog.dismiss() }
                            create()
                            show()
                        }
                    is Action.OpenSelectFlights -> startFragment(
                        MyTripSelectFlightFragment(),
                        action.bundle
                    )
                    is Action.OpenChangeFlights -> startFragment(
                        MyTripChangeFlightFragment(),
                        action.bundle
                    )
                    is Action.OpenTravelExtras -> Unit
                    is Action.DisplayBookerBarError -> ErrorDialogFragment.newTextDialog(
                        null, action.errorMessage ?: getString(
                            R.string.general_error_text
                        )
                    ).show(parentFragmentManager, null)
                }
            }
        }
    }

    private fun showContactUs(@StringRes text: Int) {
        val contactUs = ContactUsDialogFragment()
            .setMessageId(text)
        // The tag is derived from the message id. For example,
        // my_trips_change_flight_message_error gives "change_flight_unavailable", the same tag as
        // the change-flight text variant, while the change-name text gives
        // "change_name_unavailable".
        val tag = when (text) {
            R.string.my_trips_change_flight_message_text, R.string.my_trips_change_flight_message_error -> "change_flight_unavailable"
            R.string.my_trips_change_name_message_text -> "change_name_unavailable"
            else -> throw IllegalStateException("Unknown text resource: $text")
        }
        contactUs.show(parentFragmentManager, tag)
    }

    private fun startTnc(url: String) {
        // Maps the URL to a (header, section) pair of string resources by string equality. For
        // example, CHANGE_FEE_LINK gives (my_trip_details_change_flight_modal_title, 0). Only
        // CONTACT_URL supplies a real section resource, and an unrecognised URL throws before any
        // fragment starts.
        val (header, section) = when (url) {
            CONTACT_URL -> R.string.setting_contact_aer_lingus to R.string.ContactUs
            Constants.CHANGE_BOOKING_LINK -> R.string.my_trip_details_change_booking_modal_title to 0
            Constants.CHANGE_FEE_LINK -> R.string.my_trip_details_change_flight_modal_title to 0
            else -> throw IllegalStateException("Unknown url: $url")
        }
        startFragment(TermsAndConditionsFragment.create(url, header, section))
    }

    override fun getScreenName(): Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = MyTripDetailsFlightRefactoredBinding.bind(view)

        binding.summaryList.adapter = adapter
        binding.summaryList.addItemDecoration(TripButtonDividerDecoration(requireContext()))

        repeatObserving(lifecycleState = Lifecycle.State.RESUMED) {
            // Only ListItemsLoaded states pass the filter. Any other state is ignored here, so the
            // list keeps showing the last submitted items.
            viewModel.flightsScreenState.filter { it is MyTripDetailsState.ListItemsLoaded<*> }
                .collect {
                    // The type argument is erased at runtime, so this cast cannot check it. It
                    // relies on the flights state stream only carrying FlightDetailItem lists.
                    it as MyTripDetailsState.ListItemsLoaded<FlightDetailItem>
                    // submitList hands the new list to the list adapter, which replaces what is
                    // shown.
                    adapter.submitList(it.items)
                }
        }
        // Action collection is started separately from state collection, so actions are handled
        // whether or not a list has loaded yet.
        observeActions()
    }

}
