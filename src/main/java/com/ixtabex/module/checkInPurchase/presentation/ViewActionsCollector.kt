package com.ixtabex.module.checkInPurchase.presentation

import com.ixtabex.databinding.CheckInPurchaseFragmentBinding
import com.ixtabex.mobile.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * One-off events of the check-in purchase screen: validation of the card form before paying, and
 * the prompt to agree to the terms.
 */
internal class ViewActionsCollector(
    private val fragment: CheckInPurchaseFragment,
    private val binding: CheckInPurchaseFragmentBinding,
) : FlowCollector<ViewActions> {
    override suspend fun emit(value: ViewActions) {
        when (value) {
            ViewActions.TncNeedsToBeAgreed -> {
                fragment.showMessage(fragment.getString(R.string.agree_terms_and_conditions))
                binding.scrollView.smoothScrollTo(0, binding.agreeCheckbox.top)
            }
            ViewActions.FieldsNeedValidation -> {
                if (isCardFormValid()) {
                    fragment.viewModel.continuePurchaseProcess()
                } else {
                    fragment.showMessage(fragment.getString(R.string.fill_all_fields))
                }
            }
        }
    }

    private fun isCardFormValid(): Boolean {
        val card = binding.cardDetailsContainer
        val address = card.cardholderAddressDetails
        val helper = fragment.scrollToFirstInvalidFieldHelper
        helper.reset()
        val isValid = helper.validateFields(
            true,
            card.cardTypeSpinner,
            card.cardNumberText,
            card.expDateSpinner,
            card.cvvText,
            card.firstNameText,
            card.familyNameText,
            address.addressLine1,
            address.addressLine2,
            address.city,
            address.zip,
            address.stateCountry,
            address.countrySpinner,
        )
        helper.scrollToFirstInvalidField(binding.scrollView)
        return isValid
    }
}
