/*
 * Suspends while handing each continue-button value to a collector bound to this fragment.
 */
package com.ixtabex.module.carhire.presentation.fragments

internal suspend fun CarHireFragment.observeContinueButton() {
    viewModel.continueButton.collect(ContinueButtonCollector(this))
}
