/*
 * Forwards each DatesState collected from a flow to BookAFlightFragment by splitting it into its
 * departure and return dates.
 */
package com.ixtabex.module.bookAFlight.presentation.fragments

import com.ixtabex.module.bookAFlight.presentation.states.DatesState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes newly emitted dates on to the fragment.
 */

internal class DatesStateCollector(
    private val fragment: BookAFlightFragment
) : FlowCollector<DatesState> {

    override suspend fun emit(state: DatesState) {
        // Either date may be null and is passed on as it is.
        fragment.onDatesStateChange(
            state.departureDate,
            state.returnDate
        )
    }
}
