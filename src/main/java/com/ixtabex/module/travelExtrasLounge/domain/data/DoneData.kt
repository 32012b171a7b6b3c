/*
 * Holds a currency with its total price, plus flags for menu availability and infants present.
 */
package com.ixtabex.module.travelExtrasLounge.domain.data

data class DoneData(
    val currency: String,
    val totalPrice: Float,
    val isMenuAvailable: Boolean,
    val infantsPresent: Boolean
)
