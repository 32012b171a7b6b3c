/*
 * Passes every emitted value, including null, to the fragment's partner redirect handler and then
 * always calls the view model's completion trigger.
 */
package com.ixtabex.module.bookAFlight.presentation.fragments

import com.ixtabex.architecture.screen.calendar.contract.PartnerRedirectScreenData
import kotlinx.coroutines.flow.FlowCollector

class PartnerRedirectCollector(
    private val fragment: BookAFlightFragment
): FlowCollector<PartnerRedirectScreenData?> {

    override suspend fun emit(value: PartnerRedirectScreenData?) {
        fragment.onPartnerRedirectScreenRequested(value)
        fragment.viewModel.triggerOpenPartnerRedirectCompleted()
    }
}
