/*
 * On a true value it shows the return date error, then calls the view model's matching completion
 * trigger; false values are ignored.
 */
package com.ixtabex.module.bookAFlight.presentation.fragments

import kotlinx.coroutines.flow.FlowCollector

class ReturnDateErrorCollector(
    private val fragment: BookAFlightFragment
): FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.showReturnDateError()
            fragment.viewModel.triggerReturnDateErrorCompleted()
        }
    }
}
