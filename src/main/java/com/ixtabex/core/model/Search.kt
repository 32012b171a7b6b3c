/*
 * Holds flight search criteria; fromCode is required, while toCode and both dates may be null.
 */
package com.ixtabex.core.model

import java.util.Date

data class Search(
    val toCode: String?,
    val fromCode: String,
    val arrivingDate: Date?,
    val leavingDate: Date?,
    val adultsCount: Int,
    val infantsCount: Int,
    val business: Boolean,
    val childrenCount: Int,
    val youngAdultsCount: Int,
)
