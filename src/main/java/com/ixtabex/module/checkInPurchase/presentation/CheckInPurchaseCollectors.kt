package com.ixtabex.module.checkInPurchase.presentation

import com.ixtabex.databinding.CheckInPurchaseFragmentBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each payment options state to the fragment, which enables the card type spinner and sets
 * up the card selection.
 */
internal class PaymentTypesCollector(
    private val fragment: CheckInPurchaseFragment,
    private val binding: CheckInPurchaseFragmentBinding,
) : FlowCollector<PaymentOptionsState> {
    override suspend fun emit(value: PaymentOptionsState) {
        fragment.setupPaymentOptions(value, binding)
    }
}

/**
 * Fills the basket, the continue button and the terms text from the booking of each screen data.
 */
internal class ScreenDataCollector(
    private val fragment: CheckInPurchaseFragment,
    private val binding: CheckInPurchaseFragmentBinding,
) : FlowCollector<ScreenData> {
    override suspend fun emit(value: ScreenData) {
        fragment.initBasketLayout(value.bookFlight, binding.reviewBasket)
        fragment.initContinueButton(value.bookFlight, binding.continueButton)
        fragment.initTermsAndConditions(value.bookFlight, binding.termsAndConditions, binding.reviewBasket)
    }
}

/**
 * Hands each payment status to the fragment.
 */
internal class PaymentStatusCollector(
    private val fragment: CheckInPurchaseFragment,
    private val binding: CheckInPurchaseFragmentBinding,
) : FlowCollector<PaymentStatus> {
    override suspend fun emit(value: PaymentStatus) {
        fragment.setupPaymentStatus(value, binding)
    }
}
