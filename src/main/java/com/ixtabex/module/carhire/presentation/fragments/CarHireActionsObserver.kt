/*
 * Suspends while routing each emitted action to a CarHireActionsCollector.
 */
package com.ixtabex.module.carhire.presentation.fragments

internal suspend fun CarHireFragment.observeActions() {
    viewModel.actions.collect(CarHireActionsCollector(this))
}
