/*
 * On a true value it opens the dates fragment, then calls the view model's completion trigger;
 * false values do nothing.
 */
package com.ixtabex.module.bookAFlight.presentation.fragments

import kotlinx.coroutines.flow.FlowCollector

class SelectDatesCollector(
    private val fragment: BookAFlightFragment
): FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.openDatesFragment()
            fragment.viewModel.triggerSelectDatesCompleted()
        }
    }
}
