package com.ixtabex.module.purchase.presentation

import androidx.core.view.isVisible
import com.ixtabex.databinding.RefactoredReviewPurchaseBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps the Avios part of the payment options in step with the customer's loyalty state.
 */
internal class AviosStateCollector(
    private val fragment: PurchaseFragment,
    private val binding: RefactoredReviewPurchaseBinding,
    private val scope: CoroutineScope,
) : FlowCollector<AviosState> {
    override suspend fun emit(value: AviosState) {
        val aviosView = fragment.aviosView
        when (value) {
            AviosState.Loading -> aviosView.showLoading()
            is AviosState.NotMember -> aviosView.showNotMember(value.customerName)
            is AviosState.Loaded -> aviosView.showPointsAvailable(value.aviosBalance, value.points, value.customerName)
            AviosState.Error -> aviosView.showError()
            AviosState.AgeInfo -> aviosView.showAgeInfo()
            AviosState.Login -> aviosView.showLoggedOut()
        }
        // The title over the voucher and Avios options shows once they have been added.
        binding.payWithVoucherOrAvios.isVisible = binding.voucherContainer.childCount > 0
    }
}
