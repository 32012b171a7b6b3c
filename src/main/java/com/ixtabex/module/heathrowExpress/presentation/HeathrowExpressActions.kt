/*
 * Lists the one-off events the view model sends to the screen: open the passenger picker or the
 * terms page, and the outcome of an add or remove request.
 */
package com.ixtabex.module.heathrowExpress.presentation

sealed class HeathrowExpressActions {
    /**
     * Holds the current counts and the upper limits that the picker dialog should allow.
     */
    data class OpenPassengerPickerDialog(
        val adultsNumbers: Int,
        val childrenNumbers: Int,
        val maxAdultsNumbers: Int,
        val maxChildrenNumbers: Int
    ) : HeathrowExpressActions()

    object OpenTermsAndConditions : HeathrowExpressActions()
    object AddHeathrowExpressSucceeded : HeathrowExpressActions()
    object AddHeathrowExpressFailed : HeathrowExpressActions()
    object RemoveHeathrowExpressSucceeded : HeathrowExpressActions()
    object RemoveHeathrowExpressFailed : HeathrowExpressActions()
    /**
     * Sent whenever an add or remove request reports that it is still loading.
     */
    object BookingUpdateOngoing : HeathrowExpressActions()
}
