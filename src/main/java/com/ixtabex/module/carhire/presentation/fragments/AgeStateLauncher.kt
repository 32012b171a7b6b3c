/*
 * Starts the two age-related collectors in separate child coroutines, so neither suspending
 * collect blocks the other.
 */
package com.ixtabex.module.carhire.presentation.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchAgeObservers(fragment: CarHireFragment) {
    launch { fragment.observeAgeState() }
    launch { fragment.observeAgeViewGroupVisibility() }
}
