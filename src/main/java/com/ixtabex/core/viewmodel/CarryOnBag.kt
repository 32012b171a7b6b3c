package com.ixtabex.core.viewmodel

/**
 * Carry-on state for one passenger on one flight; inventoryFreeSpaceExtra is null when not
 * supplied.
 */
data class CarryOnBag(
    val cabinBagEnabled: Boolean,
    val cabinBagAdded: Boolean,
    val carryOnEnabled: Boolean,
    val carryOnAdded: Boolean,
    val included: Boolean,
    val prepurchased: Boolean,
    val soldout: Boolean,
    val isRegional: Boolean,
    val unavailable: Boolean,
    val bagWidth: Int,
    val bagHeight: Int,
    val bagDepth: Int,
    val weight: Int,
    val price: Float,
    val inventoryFreeSpaceExtra: Int? = null,
    val onlineData: Boolean
) {
}
