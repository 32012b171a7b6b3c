/*
 * On a true value it shows the no-connection toast, then calls the view model's offline completion
 * trigger; false values are ignored.
 */
package com.ixtabex.module.bookAFlight.presentation.fragments

import kotlinx.coroutines.flow.FlowCollector

class OfflineCollector(
    private val fragment: BookAFlightFragment
): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.showToastNoConnection()
            fragment.viewModel.triggerOfflineCompleted()
        }
    }
}
