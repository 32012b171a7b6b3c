/*
 * A null value is skipped entirely. A non-null value is passed to the fragment to open the search
 * flight screen, and then the view model's completion trigger is called.
 */
package com.ixtabex.module.bookAFlight.presentation.fragments

import com.ixtabex.architecture.screen.calendar.contract.SearchFlightScreenData
import kotlinx.coroutines.flow.FlowCollector

class SearchFlightCollector(
    private val fragment: BookAFlightFragment
): FlowCollector<SearchFlightScreenData?> {

    override suspend fun emit(value: SearchFlightScreenData?) {
        value?.let {
            fragment.onOpenSearchFlightScreenRequested(it)
            fragment.viewModel.triggerOpenSearchFlightCompleted()
        }
    }
}
