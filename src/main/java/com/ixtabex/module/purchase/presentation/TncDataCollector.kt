package com.ixtabex.module.purchase.presentation

import com.ixtabex.databinding.RefactoredReviewPurchaseBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Rewrites the terms the customer agrees to whenever the amount, the Avios or the voucher used
 * change.
 */
internal class TncDataCollector(
    private val binding: RefactoredReviewPurchaseBinding,
    private val fragment: PurchaseFragment,
) : FlowCollector<TncData> {
    override suspend fun emit(value: TncData) {
        // The presenter is made with the static screen data, which arrives first.
        fragment.termsAndConditionsPresenter?.displayTermsAndConditions(
            value.paymentData.tripSummary,
            value.selectedPricePoint,
            value.selectedVoucher,
        )
        binding.baseCheckoutAgreeCheckbox.setOnCheckedChangeListener { _, isChecked ->
            fragment.viewModel.termsAgreed(isChecked)
        }
    }
}
