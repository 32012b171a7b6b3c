/*
 * Adapts the shared bag view-model logic to the booking flow. It exposes a trip summary that falls
 * back to an empty TripSummary, and a loading state that logs an analytics event and marks bags as
 * changed whenever a true value passes. flushBagChanges resets the interactor only if such a
 * change was seen since the last flush, and clears the mark.
 */
package com.ixtabex.core.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.format.ResourceProvider
import com.ixtabex.core.model.TripSummary
import com.ixtabex.core.utils.SingleUseValue
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.utils.analytics.BaseAnalyticsEventSubclass
import com.ixtabex.core.utils.onEach

class MakeFlowBagViewModel(
    private val bagInteractor: BagSelectionViewModel,
    analytics: AnalyticsTracker,
    bagTitleResId: Int,
    resources: ResourceProvider,
) : BaseBagViewModelImpl(bagInteractor, analytics, bagTitleResId, resources), BagViewModel {
    /**
     * Set by the loading-state chain and cleared only through consumeBagChanged.
     */
    private var bagChanged = false

    override fun getTripSummary() = tripSummary
    private val tripSummary = bagInteractor.tripSummary.map { tripSummary ->
        tripSummary ?: TripSummary()
    }

    override fun onDataCleared() {}

    override fun getLoadingState() = loadingState
    private val loadingState: LiveData<SingleUseValue<Boolean>> =
        super.loadingState.onEach {
            if (it?.peekValue() == true) {
                addAnalyticsHandler(BaseAnalyticsEventSubclass())
            }
        }.onEach { if (it?.peekValue() == true) bagChanged = true }

    override fun flushBagChanges() {
        if (consumeBagChanged()) {
            bagInteractor.reset()
        }
    }

    // Returns the pending flag and clears it
    private fun consumeBagChanged(): Boolean {
        val result = bagChanged
        bagChanged = false
        return result
    }
}
