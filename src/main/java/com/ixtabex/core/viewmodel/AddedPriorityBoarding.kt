package com.ixtabex.core.viewmodel

/**
 * Priority boarding (the carry-on) of one passenger on one journey: whether it was added, whether
 * the fare includes it, the bag's weight limit and price, and whether the journey is regional. The
 * regional flag defaults to false, so callers may omit it.
 */
data class AddedPriorityBoarding(val added: Boolean, val included: Boolean, val weight: Int, val price: Float, val isRegional: Boolean = false) {

    fun hasAdded(): Boolean = added

    val isAdded: Boolean
        get() = added

    val priceValue: Float
        get() = price
}
