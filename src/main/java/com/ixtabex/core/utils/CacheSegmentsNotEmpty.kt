/*
 * A predicate that is true when a segment array has any elements.
 */
package com.ixtabex.core.utils

import com.ixtabex.core.model.CacheSegment

object CacheSegmentsNotEmpty : (Array<CacheSegment>) -> Boolean {
    override fun invoke(arr: Array<CacheSegment>) = arr.isNotEmpty()
}
