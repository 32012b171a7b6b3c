package com.ixtabex.module.purchase.presentation

import com.ixtabex.core.network.base.InternetActionManager
import com.ixtabex.databinding.RefactoredReviewPurchaseBinding
import com.ixtabex.mobile.R
import com.ixtabex.network.base.ServiceErrorException
import kotlinx.coroutines.flow.FlowCollector

/**
 * One-off events of the purchase screen: validation of the card form before paying, and the
 * errors of a failed payment.
 */
internal class ActionsCollector(
    private val fragment: PurchaseFragment,
    private val binding: RefactoredReviewPurchaseBinding,
) : FlowCollector<Actions> {
    override suspend fun emit(value: Actions) {
        when (value) {
            Actions.TncNeedsToBeAgreed -> {
                fragment.showMessage(fragment.getString(R.string.agree_terms_and_conditions))
                binding.reviewPurchaseScrollView.smoothScrollTo(0, binding.baseCheckoutAgreeCheckbox.top)
            }
            Actions.FieldsNeedValidation -> {
                // The purchase goes on only once every visible card and address field is valid;
                // otherwise the form scrolls to the first field in error.
                if (isCardFormValid()) {
                    fragment.viewModel.continuePurchaseProcess()
                } else {
                    fragment.showMessage(fragment.getString(R.string.fill_all_fields))
                }
            }
            Actions.ShowGenericError -> fragment.showMessage(fragment.getString(R.string.general_error_text))
            Actions.ShowPaymentError -> {
                fragment.showMessage(fragment.getString(R.string.general_error_text))
                fragment.clearForm(binding)
            }
            Actions.ShowInvalidCardError -> {
                fragment.showMessage(fragment.getString(R.string.error_invalid_card))
                fragment.clearForm(binding)
            }
            Actions.ShowAviosError -> fragment.showMessage(fragment.getString(R.string.review_and_purchase_avios_error))
            is Actions.ShowError -> {
                // A service error carries the server's own text; anything else gets the general one.
                val message = (value.exception as? ServiceErrorException)?.serviceError?.errorMsg
                fragment.showMessage(message ?: fragment.getString(R.string.general_error_text))
            }
            is Actions.ShowErrorDialog -> fragment.showDialog(value.message, value.action)
            Actions.TripSummaryUpdating -> InternetActionManager.getInstance().onRequestStarted()
            Actions.OpenLoginScreen -> fragment.mainViewModel.onLoginClicked()
        }
    }

    private fun isCardFormValid(): Boolean {
        val card = binding.reviewPurchaseCardDetailsContainer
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
        helper.scrollToFirstInvalidField(binding.reviewPurchaseScrollView)
        return isValid
    }
}
