/*
 * Receives each location string from a flow and writes it, unchanged, into the fragment's location
 * field.
 */
package com.ixtabex.module.carhire.presentation.fragments

import kotlinx.coroutines.flow.FlowCollector

internal class LocationCollector(
    private val fragment: CarHireFragment,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        fragment.binding.carHireLocation.setText(value)
    }
}
