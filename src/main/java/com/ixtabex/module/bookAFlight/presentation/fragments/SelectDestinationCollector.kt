/*
 * On a true value it opens the airport fragment with true, the flag that SelectOriginCollector
 * passes as false, then calls the view model's completion trigger.
 */
package com.ixtabex.module.bookAFlight.presentation.fragments

import kotlinx.coroutines.flow.FlowCollector

class SelectDestinationCollector(
    private val fragment: BookAFlightFragment
): FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.onOpenAirportFragment(true)
            fragment.viewModel.triggerSelectDestinationCompleted()
        }
    }
}
