/*
 * Compares two travel extras by typeExtra through compareValues, which orders a null type before
 * any non-null one.
 */
package com.ixtabex.module.myTripDetails.presentation

import com.ixtabex.search.model.book.TravelExtras
import java.util.Comparator

// Orders travel extras by their type
class TypeExtraComparator : Comparator<TravelExtras> {
    override fun compare(o1: TravelExtras, o2: TravelExtras): Int {
        return compareValues(o1.typeExtra, o2.typeExtra)
    }
}
