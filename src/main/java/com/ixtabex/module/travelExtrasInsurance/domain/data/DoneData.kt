/*
 * Holds current and previous selection flags with a currency and a price that defaults to zero.
 */
package com.ixtabex.module.travelExtrasInsurance.domain.data

data class DoneData(
    val isSelected: Boolean,
    val wasSelected: Boolean,
    val price: Float = 0F,
    val currency: String
)
