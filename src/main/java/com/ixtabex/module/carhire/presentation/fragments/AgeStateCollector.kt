/*
 * Applies each emitted AgeState to the fragment's binding, showing or collapsing the birth-date
 * field and setting the age checkbox.
 */
package com.ixtabex.module.carhire.presentation.fragments

import android.view.View

import com.ixtabex.module.carhire.presentation.states.AgeState

import kotlinx.coroutines.flow.FlowCollector

internal class AgeStateCollector(
    private val fragment: CarHireFragment,
) : FlowCollector<AgeState> {
    override suspend fun emit(value: AgeState) {
        // GONE also frees the field's layout space.
        fragment.binding.carHireBirthDate.visibility = if (value.ageSelectorVisibility) {
            View.VISIBLE
        } else {
            View.GONE
        }
        fragment.binding.ageCheckBox.isChecked = value.isChecked
    }
}
