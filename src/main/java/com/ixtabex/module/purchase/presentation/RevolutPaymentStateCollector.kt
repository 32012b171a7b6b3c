package com.ixtabex.module.purchase.presentation

import com.ixtabex.core.network.base.InternetActionManager
import com.ixtabex.core.utils.ErrorDialogFragment
import com.ixtabex.core.view.base.ConfirmationFragment
import com.ixtabex.mobile.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Follows a Revolut Pay payment: progress while the booking is made, then the confirmation, or an
 * error dialog whose buttons reset the payment (PurchaseFragment is its listener).
 */
internal class RevolutPaymentStateCollector(
    private val fragment: PurchaseFragment,
) : FlowCollector<RevolutPaymentState> {
    override suspend fun emit(value: RevolutPaymentState) {
        when (value) {
            RevolutPaymentState.PaymentNA -> Unit
            RevolutPaymentState.PaymentLoading -> InternetActionManager.getInstance().onRequestStarted()
            is RevolutPaymentState.PaymentCompleted -> {
                InternetActionManager.getInstance().hideProgressDialog()
                val bundle = value.bundle ?: fragment.viewModel.createConfirmationBundle()
                fragment.startIxtabexFlightFragment(
                    ConfirmationFragment().apply { arguments = bundle },
                    value.addToBackStack
                )
            }
            is RevolutPaymentState.PaymentFailed -> {
                InternetActionManager.getInstance().hideProgressDialog()
                ErrorDialogFragment.newTitledDialog(
                    R.string.payment_error_revolut_title,
                    R.string.payment_error_revolut,
                    true
                ).show(fragment.childFragmentManager, "errorMessage")
            }
        }
    }
}
