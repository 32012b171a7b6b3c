/*
 * Suspends while forwarding every ageState emission to an AgeStateCollector for this fragment.
 */
package com.ixtabex.module.carhire.presentation.fragments

internal suspend fun CarHireFragment.observeAgeState() {
    viewModel.ageState.collect(AgeStateCollector(this))
}
