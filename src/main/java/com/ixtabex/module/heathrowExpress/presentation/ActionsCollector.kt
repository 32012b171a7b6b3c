/*
 * Turns each one-off action from the view model into a fragment call or a call on
 * InternetActionManager. Passenger-picker and terms actions open screens. An ongoing booking
 * update marks a request as started. Any add or remove result marks it finished and goes back.
 */
package com.ixtabex.module.heathrowExpress.presentation

import com.ixtabex.core.network.base.InternetActionManager
import kotlinx.coroutines.flow.FlowCollector

internal class ActionsCollector(private val fragment: HeathrowExpressFragment) :
    FlowCollector<HeathrowExpressActions> {
    override suspend fun emit(value: HeathrowExpressActions) {
        when (value) {
            is HeathrowExpressActions.OpenPassengerPickerDialog -> {
                fragment.openPassengerPickerDialogFragment(
                    value.adultsNumbers,
                    value.childrenNumbers,
                    value.maxAdultsNumbers,
                    value.maxChildrenNumbers
                )
            }
            HeathrowExpressActions.OpenTermsAndConditions -> {
                fragment.openTermsAndConditionsFragment()
            }
            HeathrowExpressActions.BookingUpdateOngoing -> {
                InternetActionManager.getInstance()
                    .onRequestStarted()
            }
            // Success and failure are handled alike: each finishes the request that
            // BookingUpdateOngoing started before leaving the screen, so the two calls stay
            // paired. Actions not listed reach the else branch and are ignored.
            HeathrowExpressActions.AddHeathrowExpressFailed,
            HeathrowExpressActions.AddHeathrowExpressSucceeded,
            HeathrowExpressActions.RemoveHeathrowExpressSucceeded,
            HeathrowExpressActions.RemoveHeathrowExpressFailed -> {
                InternetActionManager.getInstance().onRequestFinished()
                fragment.onBackPressed()
            }
            else -> Unit
        }
    }
}
