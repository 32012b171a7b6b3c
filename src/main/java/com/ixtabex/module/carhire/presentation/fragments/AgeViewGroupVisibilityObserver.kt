/*
 * Suspends while feeding each ageViewGroupVisibility value to the matching collector.
 */
package com.ixtabex.module.carhire.presentation.fragments

internal suspend fun CarHireFragment.observeAgeViewGroupVisibility() {
    viewModel.ageViewGroupVisibility.collect(AgeViewGroupVisibilityCollector(this))
}
