/*
 * On a true value it opens the airport fragment with false, where SelectDestinationCollector
 * passes true, then calls the view model's completion trigger.
 */
package com.ixtabex.module.bookAFlight.presentation.fragments

import kotlinx.coroutines.flow.FlowCollector

class SelectOriginCollector(
    private val fragment: BookAFlightFragment
): FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.onOpenAirportFragment(false)
            fragment.viewModel.triggerSelectOriginCompleted()
        }
    }
}
