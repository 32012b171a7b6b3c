package com.ixtabex.module.purchase.presentation

import com.ixtabex.databinding.RefactoredReviewPurchaseBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Offers paying in the card's own currency when rates for it are available, and hides the offer
 * otherwise.
 */
internal class DccRatesStateCollector(
    private val fragment: PurchaseFragment,
    private val binding: RefactoredReviewPurchaseBinding,
) : FlowCollector<DccRatesState> {
    override suspend fun emit(value: DccRatesState) {
        when (value) {
            is DccRatesState.Available -> fragment.showDcc(value, fragment.viewModel.tripSummary.value, binding)
            DccRatesState.None, DccRatesState.NotAvailable, DccRatesState.Error -> fragment.resetDcc(binding)
        }
    }
}
