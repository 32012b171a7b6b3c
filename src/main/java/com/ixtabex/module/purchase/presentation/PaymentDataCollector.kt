package com.ixtabex.module.purchase.presentation

import com.ixtabex.databinding.RefactoredReviewPurchaseBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Redraws the basket, the card form and the pay button for the current trip summary and payment
 * type.
 */
internal class PaymentDataCollector(
    private val fragment: PurchaseFragment,
    private val binding: RefactoredReviewPurchaseBinding,
) : FlowCollector<PaymentData> {
    override suspend fun emit(value: PaymentData) {
        fragment.updatePaymentInfo(
            summary = value.tripSummary,
            paymentSelection = value.paymentType,
            isDcc = value.tripSummary.dccCurrencyCode != null,
            binding = binding,
        )
        // Third-party extras cannot be paid with Revolut, so the choice is not offered then.
        if (!value.isRevolutAvailable()) {
            fragment.hidePaymentChooser(binding)
        }
    }
}
