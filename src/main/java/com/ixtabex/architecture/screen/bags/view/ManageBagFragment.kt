/*
 * Runs the add-bags step for an existing trip. A ManageFlowBagViewModel is built from the booking,
 * and its LiveData streams are observed for the view's lifetime from onViewCreated. Trip summaries
 * refresh the basket, and the continue event opens a purchase screen carrying this fragment's
 * bookFlight. Error, no-connection, session and carry-on events raise dialogs or leave the screen.
 * Back presses, the Add Later choice and session events leave through
 * clearBackStackToDatesFragment, which sets the trip title and pops to the trip details entry. The
 * continueClicked flag marks the time from the tap on continue until the screen resumes or an
 * error dialog is acknowledged.
 */
package com.ixtabex.architecture.screen.bags.view

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.format.ResourceStringProvider
import com.ixtabex.IxtaBexApplication
import com.ixtabex.Configs
import com.ixtabex.architecture.screen.bags.viewmodel.ManageFlowBagViewModel
import com.ixtabex.core.di.BagsViewModelFactory
import com.ixtabex.core.di.viewModelOf
import com.ixtabex.core.utils.BundleValueCache
import com.ixtabex.core.utils.DialogButton
import com.ixtabex.core.utils.FirebaseRemoteConfigWrapper
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.utils.analytics.ClickEvent
import com.ixtabex.core.view.base.BagFragment
import com.ixtabex.core.view.base.ReviewAndPurchaseFragment
import com.ixtabex.core.view.custom.layout.BasketLayout
import com.ixtabex.core.viewmodel.NoBagViewModel
import com.ixtabex.module.purchase.presentation.BookingFlowMode
import com.ixtabex.module.purchase.presentation.PurchaseFragment
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.trips.view.MyTripDetailsFragment
import com.ixtabex.mobile.R
import analytics.AnalyticsTracker.trackView

class ManageBagFragment : BagFragment() {

    /**
     * The factory lambda reads resources and requireContext(), both of which throw if run before
     * the fragment is attached.
     */
    override val viewModel: NoBagViewModel by viewModelOf<ManageFlowBagViewModel> {
        BagsViewModelFactory.createBagsViewModel(
                bookFlight,
                AnalyticsTracker.from(IxtaBexApplication.getContext()),
                screenName,
                ResourceStringProvider(resources),
                requireContext()
        )
    }

    private val bagInfoScreenName: Int = R.string.BKNG_Bags_Info
    /**
     * True from the continue tap until onResume or the error dialog's OK button resets it.
     */
    private var continueClicked: Boolean = false

    /**
     * Set once the user picks Add Bags in the no-checked-bags dialog; after that, a further
     * carry-on event skips the dialog and returns to trip details.
     */
    private var noCheckedBagsAddedDialogShowed = false

    override fun getBagInfoScreenName() = bagInfoScreenName

    override fun getStrategy(): BasketLayout.BasketStrategyType = BasketLayout.BasketStrategyType.SHOPPING

    /**
     * Returns true after continue is tapped, in addition to whatever the base class intercepts.
     */
    override fun isBackIntercepted(): Boolean = continueClicked || super.isBackIntercepted()

    /**
     * Back does not pop one entry; it returns all the way to the trip details screen.
     */
    override fun onBackPressed() {
        clearBackStackToDatesFragment()
    }

    override fun onContinueClicked() {
        continueClicked = true
        super.onContinueClicked()
    }

    override fun onErrorDialogOkayButtonClick() {
        super.onErrorDialogOkayButtonClick()
        continueClicked = false
    }

    override fun onResume() {
        continueClicked = false
        // When coming back to this screen after isBackPressed is set, the view model refreshes its
        // data before the base resume runs.
        if (isBackPressed) {
            viewModel.onResumeRefresh()
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeTripSummary()
        observeContinueEvent()
        observeBagNavigate()
        observeOnSessionExpiredEvent()
        observeErrorMessageToast()
        observeErrorMessageToastString()
        observeCheckedBagsError()
        observeNoInternetEvent()
        trackView(87, "Make - Add Bags View - Android")
    }

    override fun getScreenName(): Int = R.string.BKNG_AddBags

    private fun clearBackStackToDatesFragment() {
        // For example, a first journey whose last segment lands at Denver (DEN) gives
        // "<my_trip_to> Denver (DEN)"; with no journeys the generic trip title is used.
        val title = when (bookFlight.airJourneys.isNotEmpty()) {
            true -> {
                // last() throws NoSuchElementException if the first journey has no segments.
                val destinationAirportCode =
                    bookFlight.airJourneys[0].airsegments.last().destinationAirportCode
                "${getString(R.string.my_trip_to)} ${
                    bookFlight.airJourneys[0].airsegments.last().destinationAirportName
                } ($destinationAirportCode)"
            }
            false -> getString(R.string.home_my_trip_title)
        }
        actionBarController.setTitle(title)
        // Flags 0 pops everything above the newest entry named after MyTripDetailsFragment and
        // keeps that entry; if no such entry exists, nothing is popped.
        parentFragmentManager.popBackStack(MyTripDetailsFragment::class.qualifiedName, 0)
    }

    private fun displayNoCheckedBagsAddedDialog() {
        // The dialog is shown only until the user has chosen Add Bags once; later carry-on events
        // go straight back.
        when (noCheckedBagsAddedDialogShowed) {
            true -> clearBackStackToDatesFragment()
            false -> {
                val builder = AlertDialog.Builder(context)
                builder.apply {
                    setTitle(R.string.no_checked_bags_added)
                    setPositiveButton(DialogButton.ADD_LATER.labelResId) { dialog, which ->
                        dialog.dismiss()
                        clearBackStackToDatesFragment()
                    }
                    setNegativeButton(DialogButton.ADD_BAGS.labelResId) { dialog, which ->
                        dialog.dismiss()
                        if (!noCheckedBagsAddedDialogShowed) {
                            noCheckedBagsAddedDialogShowed = true
                        }
                    }
                }
                builder.create().show()
            }

        }


    }

    private fun displayUnableToCompleteRequestDialog() {
        val builder = AlertDialog.Builder(activity).apply {
            setMessage(R.string.my_trip_details_bags_unable_to_complete_request)
            setPositiveButton(R.string.dialog_dismiss) { dialogInterface: DialogInterface, i: Int ->
                dialogInterface.dismiss()
            }
        }

        builder.create()
        builder.show()
    }


    private fun observeBagNavigate() {
        // onBagsConfirmed runs on every emission, including null or already-consumed values, since
        // the result of consume() is not checked.
        viewModel.loadingState.observe(viewLifecycleOwner) {
            it?.consume()
            viewModel.onBagsConfirmed()
        }
    }

    private fun observeCheckedBagsError() {
        // Any non-null carry-on state triggers the checked-bags dialog; null is ignored.
        viewModel.carryOnState.observe(viewLifecycleOwner) {
            when (it) {
                null -> {
                }
                else -> displayNoCheckedBagsAddedDialog()
            }
        }
    }


    /**
     * The event is consumed before it is acted on, so it is not acted on again when the
     * observer is re-attached.
     */
    private fun observeContinueEvent() {
        viewModel.tripSummaryResult.observe(viewLifecycleOwner) {
            it.consume()?.let {
                analytics.trackClickEvent(ClickEvent.CONTINUE_MNG_BTN)
                // The PurchaseFragment in ADD_BAGS mode is used only when the local toggle is on
                // and remote config does not disable it; otherwise the review-and-purchase screen
                // is built.
                val nextFragment = if (Configs.getInstance()
                        .featureToggles.managePurchaseRefactoringEnabled && !FirebaseRemoteConfigWrapper.isPurchaseRefactoringDisabled()
                ) {
                    val mode = BookingFlowMode.ADD_BAGS
                    PurchaseFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("tripSummary", it)
                            putParcelable("mode", mode)
                        }
                    }
                } else {
                    ReviewAndPurchaseFragment.createAddBags(it)
                }
                // Keeps the arguments the next fragment already built and adds the bookFlight read
                // from this fragment's arguments; if this fragment has no arguments, bookFlight is
                // not copied.
                val oldBundle = nextFragment.arguments ?: Bundle()
                arguments?.let { BundleValueCache.putBundleValue(oldBundle, "bookFlight", BundleValueCache.getFromBundle(it, "bookFlight", BookFlight::class.java)) }
                nextFragment.arguments = oldBundle
                startFragment(nextFragment)
            }
        }
    }

    private fun observeErrorMessageToast() {
        viewModel.bagCountResult.observe(viewLifecycleOwner) {
            // Only unconsumed events show the dialog; null is ignored.
            if (it != null && !it.isConsumed()) {
                displayUnableToCompleteRequestDialog()
            }
        }
    }

    private fun observeErrorMessageToastString() {
        // Uses the same generic failure dialog as bag-count errors; the event's message text is
        // not shown.
        viewModel.messageResult.observe(viewLifecycleOwner) {
            if (it != null && !it.isConsumed()) {
                displayUnableToCompleteRequestDialog()
            }
        }
    }

    private fun observeNoInternetEvent() {
        viewModel.showDialog.observe(viewLifecycleOwner) {
            // Only true shows the no-connection dialog; false does nothing.
            if (it) {
                val builder = AlertDialog.Builder(activity).apply {
                    setMessage(R.string.no_internet_connection)
                    setPositiveButton(R.string.ok) { dialogInterface: DialogInterface, i: Int ->
                        dialogInterface.dismiss()
                    }
                }
                builder.create()
                builder.show()
            }
        }
    }

    private fun observeOnSessionExpiredEvent() {
        // An unconsumed bagState event leaves the screen by the same route as the back button.
        viewModel.bagState.observe(viewLifecycleOwner) {
            if (it != null && !it.isConsumed()) {
                onBackPressed()
            }
        }
    }

    private fun observeTripSummary() {
        viewModel.tripSummary.observe(viewLifecycleOwner) {
            // Null summaries leave the basket unchanged.
            it?.let { tripSummary -> refreshBasket(tripSummary) }
        }
    }
}
