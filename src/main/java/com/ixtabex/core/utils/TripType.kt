/*
 * Trip types, each tied to its code string.
 */
package com.ixtabex.core.utils

enum class TripType(val code: String) {
    RETURN("RETURN"), ONEWAY("ONEWAY");

    companion object {
        /**
         * Matching is exact and case-sensitive; a null or unknown code gives null.
         */
        fun fromCode(tripType: String?): TripType?  = TripType.values().firstOrNull { tripType == it.code }
    }
}
