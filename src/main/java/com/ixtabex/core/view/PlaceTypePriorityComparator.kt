/*
 * Orders PlaceType values by ascending priorityOrder; equal priorities compare as 0.
 */
package com.ixtabex.core.view

import com.ixtabex.network.model.PlaceType

object PlaceTypePriorityComparator : Comparator<PlaceType> {
    override fun compare(p1: PlaceType, p2: PlaceType) = when {
        p1.priorityOrder > p2.priorityOrder -> 1
        p1.priorityOrder < p2.priorityOrder -> -1
        else -> 0
    }
}
