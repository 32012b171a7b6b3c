package com.ixtabex.search.view

import android.os.Bundle
import android.view.View
import com.ixtabex.IxtaBexApplication
import com.ixtabex.core.di.ViewModelFactories
import com.ixtabex.core.di.ViewModelLazy
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.view.base.BagFragment
import com.ixtabex.core.view.custom.layout.BasketLayout
import com.ixtabex.core.viewmodel.BagViewModel
import com.ixtabex.core.viewmodel.MakeFlowBagViewModel
import com.ixtabex.mobile.R
import app.format.ResourceStringProvider
import analytics.AnalyticsTracker.trackView

class MakeBagFragment : BagFragment() {
    /**
     * Set when Continue is tapped and cleared on resume or after the error dialog; while true,
     * back presses are intercepted so the user cannot leave during the bag update.
     */
    private var continueClicked = false

    /**
     * When continueClicked is true, the expression short-circuits and the base class check is not
     * consulted.
     */
    override fun isBackIntercepted(): Boolean = continueClicked || super.isBackIntercepted()

    override fun onContinueClicked() {
        // Set before delegating, so isBackIntercepted already returns true while the base handling
        // runs.
        continueClicked = true
        super.onContinueClicked()
    }

    override fun onErrorDialogOkayButtonClick() {
        super.onErrorDialogOkayButtonClick()
        // Cleared only after the base dialog handling, so back works again once the error has been
        // acknowledged.
        continueClicked = false
    }

    override fun onResume() {
        // Reset on every resume, such as returning from travel extras, so a stale flag from an
        // earlier Continue does not block back.
        continueClicked = false
        // Pending bag changes are flushed before the base resume logic runs.
        if (isBackPressed) {
            viewModel.flushBagChanges()
        }
        super.onResume()
    }

    override fun onBackPressed() {
        // back navigation is disabled on this screen
    }

    override fun getBagInfoScreenName(): Int {
        return R.string.BKNG_Bags_Info
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.tripSummary
            .observe(viewLifecycleOwner) { tripSummary ->
                if (tripSummary != null) {
                    // Null summaries are skipped, so the basket keeps its last content until a
                    // non-null summary arrives.
                    refreshBasket(tripSummary)
                }
            }
        // An unconsumed emission, success or failure of the bag update, moves on to travel extras
        // with this fragment's arguments.
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            // marks the value as used; a replayed, already consumed value does not navigate again
            if (isLoading?.consume() != null) {
                // The new fragment receives this fragment's own arguments bundle rather than a
                // copy.
                startBookFlightFragmentAfterTripSummary(
                    SearchTravelExtrasFragment().also { fragment ->
                        fragment.arguments = arguments
                    }, true
                )
            }
        }

        // Runs on each view creation, so a recreated view is tracked again.
        trackView(87, "Make - Add Bags View - Android")
    }

    override val viewModel: BagViewModel
        get() = viewModelLazy.value

    /**
     * getViewModel returns this instance, so viewModel throughout this class is the
     * MakeFlowBagViewModel made here.
     */
    private val viewModelLazy: Lazy<MakeFlowBagViewModel> = ViewModelLazy(MakeFlowBagViewModel::class, this) {
        // Built lazily on first access, so reading resources here requires the fragment to be
        // attached by then.
        ViewModelFactories.createMakeFlowBagViewModel(
            bookFlight,
            AnalyticsTracker.from(IxtaBexApplication.getContext()),
            screenName,
            ResourceStringProvider(resources)
        )
    }

    override fun getStrategy(): BasketLayout.BasketStrategyType {
        return BasketLayout.BasketStrategyType.SHOPPING
    }

    override fun getScreenName(): Int {
        return R.string.BKNG_AddBags
    }
}
