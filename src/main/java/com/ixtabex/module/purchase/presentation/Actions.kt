/*
 * Sealed set of one-off purchase screen events; only ShowError and ShowErrorDialog carry data, and
 * the rest are singletons.
 */
package com.ixtabex.module.purchase.presentation

sealed class Actions {
    object TncNeedsToBeAgreed : Actions()
    object FieldsNeedValidation : Actions()
    object ShowGenericError : Actions()
    object ShowPaymentError : Actions()
    object ShowInvalidCardError : Actions()
    object ShowAviosError : Actions()
    data class ShowError(val exception: Throwable) : Actions()
    /**
     * Data class equality compares the lambda by reference, so two dialogs with the same message
     * are not equal.
     */
    data class ShowErrorDialog(val message: String, val action: () -> Unit) : Actions()
    object TripSummaryUpdating : Actions()
    object OpenLoginScreen : Actions()
}
