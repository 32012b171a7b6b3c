/*
 * A plain data class that is not parcelable; paxId defaults to 0 and segmentId to null.
 */
package com.ixtabex.network.model

data class CarryOnRequest(
    val paxId: Int = 0,
    val segmentId: Int? = null
)
