/*
 * Wraps one LoungeUpdateData together with an integer list size.
 */
package com.ixtabex.module.travelExtrasLounge.domain.data

data class LoungeUpdateDataChanges(
    val loungeUpdateData: LoungeUpdateData,
    val listSize: Int
)
