/*
 * On a true value it opens the fare category fragment, then calls the view model's matching
 * completion trigger; false values change nothing.
 */
package com.ixtabex.module.bookAFlight.presentation.fragments

import kotlinx.coroutines.flow.FlowCollector

class SelectFareCategoryCollector(
    private val fragment: BookAFlightFragment
): FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.openFareCategoryFragment()
            fragment.viewModel.triggerSelectFareCategoryCompleted()
        }
    }
}
