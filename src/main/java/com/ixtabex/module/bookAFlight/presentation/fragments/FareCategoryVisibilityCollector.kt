/*
 * Shows or hides the fare category layout from each Boolean it receives: true makes it VISIBLE,
 * and false sets it to GONE so it takes no space.
 */
package com.ixtabex.module.bookAFlight.presentation.fragments

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class FareCategoryVisibilityCollector(
    private val fragment: BookAFlightFragment
): FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.binding.fareCategoryLayout.visibility =
            if (value) View.VISIBLE else View.GONE
    }
}
