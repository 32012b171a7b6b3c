/*
 * On a true value it shows the destination error and then calls the view model's matching
 * completion trigger; false values change nothing.
 */
package com.ixtabex.module.bookAFlight.presentation.fragments

import kotlinx.coroutines.flow.FlowCollector

class DestinationErrorCollector(
    private val fragment: BookAFlightFragment
): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.showDestinationError()
            fragment.viewModel.triggerDestinationErrorCompleted()
        }
    }
}
