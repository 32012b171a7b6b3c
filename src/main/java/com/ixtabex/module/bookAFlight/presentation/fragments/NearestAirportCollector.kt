/*
 * On a true value it asks the view model for the nearest airport, passing the last known location
 * that LocationHelper gives for the fragment's context; false values do nothing.
 */
package com.ixtabex.module.bookAFlight.presentation.fragments

import com.ixtabex.core.utils.LocationHelper
import kotlinx.coroutines.flow.FlowCollector

class NearestAirportCollector(
    private val fragment: BookAFlightFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.viewModel.getNearestAirport(
                LocationHelper.getLastKnownLocation(fragment.context))
        }
    }
}
