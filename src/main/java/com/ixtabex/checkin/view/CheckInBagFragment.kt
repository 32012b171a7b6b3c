/*
 * Shows the check-in bag selection screen on top of the shared bag fragment. It supplies a
 * check-in specific view model, a basket strategy and screen names, and keeps the basket hidden.
 * It also wires the continue button to the view model: the button's state follows canContinue, and
 * a fresh loading-state event sends the user back.
 */
package com.ixtabex.checkin.view

import android.os.Bundle
import android.view.View
import com.ixtabex.IxtaBexApplication
import com.ixtabex.core.di.ViewModelFactories
import com.ixtabex.core.di.ViewModelLazy
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.view.base.BagFragment
import com.ixtabex.core.view.custom.layout.BasketLayout
import com.ixtabex.core.viewmodel.CheckInFlowBagViewModel
import com.ixtabex.core.viewmodel.BagViewModelContract
import com.ixtabex.mobile.R
import app.format.ResourceStringProvider

class CheckInBagFragment : BagFragment() {

    /**
     * The factory block runs only when viewModel is first read, so bookFlight, screenName and
     * resources must be available by then.
     */
    override val viewModel: BagViewModelContract by ViewModelLazy(CheckInFlowBagViewModel::class, this) {
        val analytics = AnalyticsTracker.getInstance(IxtaBexApplication.getContext())
        ViewModelFactories.createCheckInBagViewModel(bookFlight, analytics, screenName, ResourceStringProvider(resources))
    }

    override fun getStrategy() = BasketLayout.BasketStrategyType.CHECK_IN

    override fun getScreenName(): Int = R.string.CHIN_AddBags
    override fun getBagInfoScreenName(): Int = R.string.CHIN_Bags_Info

    override fun isBasketVisible() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null values and values already marked consumed are ignored, and every other value
        // triggers back navigation.
        viewModel.loadingState.observe(viewLifecycleOwner) {
            if (it != null && !it.isConsumed) {
                onBackPressed()
            }
        }
        viewModel.canContinue.observe(viewLifecycleOwner) {
            // A null canContinue is treated as false.
            continueButton.applyPositions(it ?: false, false, false)
        }
        // LiveData delivers values only once the view lifecycle has started, which happens after
        // onViewCreated. So this initial false state is shown first, then replaced by the first
        // canContinue value.
        continueButton.apply {
            applyPositions(false, false, false)
            setTotalVisibility(false)
            setContinueButtonText(R.string.done)
        }
    }
}
