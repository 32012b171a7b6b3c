/*
 * Extension functions that each collect one view-model flow into its matching collector, handing
 * it the fragment and binding it needs. collect suspends until the flow ends or its coroutine is
 * cancelled, so running several of these at once needs one coroutine per call.
 */
package com.ixtabex.module.heathrowExpress.presentation

import com.ixtabex.databinding.HeathrowExpressFragmentBinding
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun HeathrowExpressFragment.collectActions() {
    viewModel.actions.collect(ActionsCollector(this))
}

internal suspend fun HeathrowExpressFragment.collectChangeGroup(layoutBinding: HeathrowExpressFragmentBinding) {
    // Null selections are dropped here, so the screen keeps showing the last non-null selection.
    viewModel.selectedHeathrowExpress.filterNotNull()
        .collect(ChangeGroupCollector(layoutBinding, this))
}

internal suspend fun HeathrowExpressFragment.collectConfirmation(layoutBinding: HeathrowExpressFragmentBinding) {
    viewModel.confirmedSelection.collect(ConfirmationCollector(layoutBinding))
}

internal suspend fun HeathrowExpressFragment.collectPagerData(layoutBinding: HeathrowExpressFragmentBinding) {
    viewModel.heathrowExpressTrip.collect(PagerDataCollector(this, layoutBinding))
}

/**
 * The adults and children counts chosen for the tickets, shown as the passenger summary.
 */
internal suspend fun HeathrowExpressFragment.collectPersonSelection(layoutBinding: HeathrowExpressFragmentBinding) {
    viewModel.personCount.collect(PersonSelectionCollector(layoutBinding, this))
}
