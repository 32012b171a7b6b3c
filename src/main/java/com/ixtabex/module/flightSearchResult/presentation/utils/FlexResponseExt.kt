/*
 * Reads per-bound results: totals the first two bounds, where bound 0 must exist, returns results
 * or null when empty, and flags a bound, even an empty one, where no item has a service flag or
 * price.
 */
package com.ixtabex.module.flightSearchResult.presentation.utils

import com.ixtabex.core.model.FlexResponse

fun FlexResponse.getLocalResultsTotalSize() = results[0].size + if (results.size > 1) {
    results[1].size
} else {
    0
}

fun FlexResponse?.isFlexInfoAvailable() = if (this != null && results.isNotEmpty()) results else null

fun FlexResponse.isFlexResponseIncomplete(boundIndex: Int) = results[boundIndex].none { it.isService != null || it.price != null }
