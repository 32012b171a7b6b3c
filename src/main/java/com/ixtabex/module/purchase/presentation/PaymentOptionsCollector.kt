package com.ixtabex.module.purchase.presentation

import com.ixtabex.databinding.RefactoredReviewPurchaseBinding
import com.ixtabex.module.common.isRevolutAvailable
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the card/Revolut chooser only when the payment options can be chosen between and Revolut
 * is one of them.
 */
internal class PaymentOptionsCollector(
    private val binding: RefactoredReviewPurchaseBinding,
    private val fragment: PurchaseFragment,
) : FlowCollector<PaymentOptionsState> {
    override suspend fun emit(value: PaymentOptionsState) {
        if (value is PaymentOptionsState.Selectable && value.options.isRevolutAvailable()) {
            fragment.showPaymentChooser(binding)
        } else {
            fragment.hidePaymentChooser(binding)
        }
    }
}
