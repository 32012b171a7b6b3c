/*
 * On each true value it shows the fragment's dates error, then calls the view model's dates-error
 * completion trigger; false values do nothing.
 */
package com.ixtabex.module.bookAFlight.presentation.fragments

import kotlinx.coroutines.flow.FlowCollector

class DatesErrorCollector(
    private val fragment: BookAFlightFragment
): FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.showDatesError()
            fragment.viewModel.triggerDatesErrorCompleted()
        }
    }
}
