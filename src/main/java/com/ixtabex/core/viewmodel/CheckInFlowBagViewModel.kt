/*
 * Check-in variant of the bag view model that exposes the inherited bag list after
 * FilterPreBookedSHBag, plus a continue flag built from bag state and carry-on options.
 */
package com.ixtabex.core.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.utils.combineTwo
import app.format.ResourceProvider

class CheckInFlowBagViewModel(
    bagInteractor: BagInteractor,
    analytics: AnalyticsTracker,
    bagTitleResId: Int,
    resources: ResourceProvider
) : BaseBagViewModelImpl(bagInteractor, analytics, bagTitleResId, resources), BagViewModelContract {

    private val totalsCalculator = BagStateChangeDetector()
    private val distinctFilter = DistinctChangeFilter()
    private val bagItems = super.bags.map {
        FilterPreBookedSHBag().apply(it)
    }

    /**
     * combineTwo pairs the BagStateChangeDetector result with carryOnBags, and
     * DistinctChangeFilter returns true when that result is true; otherwise it returns false for
     * the first carry-on options and true once later options differ from them.
     */
    private val validationResult = combineTwo(
        bagInteractor.bags.map {
            totalsCalculator.apply(it)
        },
        bagInteractor.carryOnBags,
        distinctFilter
    )

    override fun getCanContinue(): LiveData<Boolean> = validationResult

    override fun onDataCleared() {
    }

    override fun getBags(): LiveData<List<SelectableBagItem>?> = bagItems
}
