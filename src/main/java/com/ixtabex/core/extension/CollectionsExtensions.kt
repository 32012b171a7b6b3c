/*
 * Small null-tolerant list helpers that return empty results, or do nothing, when the receiver is
 * null.
 */
package com.ixtabex.core.extension

import com.ixtabex.core.model.JourneyInfo

/**
 * Every journey needs at least one segment; with only one, the third value repeats that segment's
 * toCode.
 */
fun List<JourneyInfo>?.buildRouteTriples() = this?.map { journey ->
    Triple(
        journey.segments[0].fromCode,
        journey.segments[0].toCode,
        journey.segments[if (journey.segments.size >= 2) 1 else 0].toCode
    )
} ?: emptyList()

fun List<String>?.joinQuoted() = this?.joinToString(separator = ",", transform = { "'$it'" }) ?: ""

// For each item in this list try to find equivalent in `secondList`
// if found - execute action block
fun <A, B> List<A>?.forEachMatching(secondList: List<B>?, prediction: (A, B) -> Boolean, action: (A, B) -> Unit) {
    if (this?.isNotEmpty() == true && secondList?.isNotEmpty() == true) {
        this.forEach {
            // For each item, only the first match found in secondList is passed to action.
            secondList.find { item -> prediction(it, item) }
                ?.let { item -> action(it, item) }
        }
    }
}

fun <T> List<T>.secondOrNull() = if (size > 1) {
    this[1]
} else null
