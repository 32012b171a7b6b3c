/*
 * Copies the pick-up, drop-off and birth date flows into their text fields, returning once
 * collection has started.
 */
package com.ixtabex.module.carhire.presentation.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CarHireFragment.observeDates(scope: CoroutineScope) {
    // Each flow gets its own coroutine because collect suspends and would block the collections
    // after it.
    scope.launch {
        viewModel.carHirePickUpTime.collect { date ->
            binding.carHirePickUpTime.setText(date)
        }
    }
    scope.launch {
        viewModel.carHireDropOffTime.collect { date ->
            binding.carHireDropOffTime.setText(date)
        }
    }
    scope.launch {
        viewModel.birthDate.collect { birthDate ->
            binding.carHireBirthDate.setText(birthDate)
        }
    }
}
