/*
 * Shows the whole age view group when the emitted flag is true and collapses it with GONE
 * otherwise.
 */
package com.ixtabex.module.carhire.presentation.fragments

import android.view.View

import kotlinx.coroutines.flow.FlowCollector

internal class AgeViewGroupVisibilityCollector(
    private val fragment: CarHireFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.carHireAgeViewGroup.visibility = if (value) View.VISIBLE else View.GONE
    }
}
