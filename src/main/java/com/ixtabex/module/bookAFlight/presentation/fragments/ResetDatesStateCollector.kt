/*
 * Handles a nullable DatesState flow used when dates are reset: sends any non-null dates to the
 * fragment, then tells the view model.
 */
package com.ixtabex.module.bookAFlight.presentation.fragments

import com.ixtabex.module.bookAFlight.presentation.states.DatesState
import kotlinx.coroutines.flow.FlowCollector

internal class ResetDatesStateCollector(
    private val fragment: BookAFlightFragment
) : FlowCollector<DatesState?> {

    override suspend fun emit(state: DatesState?) {
        state?.let {
            fragment.onDatesStateChange(
                it.departureDate,
                it.returnDate
            )
        }

        // Runs for a null state too, so completion is always reported.
        fragment.viewModel.triggerResetDatesCompleted()
    }
}
