package com.ixtabex.module.purchase.presentation

import com.ixtabex.core.utils.CardTypeHelper
import com.ixtabex.databinding.RefactoredReviewPurchaseBinding
import com.ixtabex.module.common.isRevolutAvailable
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the card/Revolut chooser only when the payment options can be chosen between and Revolut
 * is one of them, and offers the card types as the check-in payment does: only options that can
 * be chosen between fill the card type spinner.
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
        val card = binding.reviewPurchaseCardDetailsContainer
        card.cardTypeSpinner.isEnabled = value is PaymentOptionsState.Selectable
        if (value is PaymentOptionsState.Selectable) {
            CardTypeHelper.setupCardSelection(
                cardSpinner = card.cardTypeSpinner,
                context = fragment.requireContext(),
                holderCountrySpinner = card.cardholderAddressDetails.countrySpinner,
                cardNumberEditText = card.cardNumberText,
                cardDateSpinner = card.expDateSpinner,
                bankIdEditText = card.cvvText,
                cardState = card.cardholderAddressDetails.stateCountry,
                paymentOptionList = value.options,
                callback = fragment.viewModel,
                addCheckForOtherView = {
                    fragment.viewModel.sendFieldAnalytics("pform_countrySelector")
                }
            )
        }
    }
}
