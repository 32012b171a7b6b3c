/*
 * On a true value it shows the flight-flown message, makes the host activity's content visible and
 * then calls the view model's completion trigger. The cast requires the fragment to be attached to
 * a MainActivity; false values do nothing.
 */
package com.ixtabex.module.bookAFlight.presentation.fragments

import android.view.View
import com.ixtabex.MainActivity
import kotlinx.coroutines.flow.FlowCollector

class FlightFlownCollector(
    private val fragment: BookAFlightFragment
): FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.showFlightFlownMessage()
            (fragment.requireActivity() as MainActivity)
                .setContentVisibility(View.VISIBLE)
            fragment.viewModel.triggerFlightFlownCompleted()
        }
    }
}
