package com.ixtabex.core.viewmodel

/**
 * Carry-on state of one passenger on one flight: which of the cabin bag (the small free bag) and
 * the carry-on (with priority boarding) can be and are chosen, how the offer stands (included,
 * pre-purchased, sold out, regional, unavailable), the bag's dimensions in cm and weight limit in
 * kg, its price, the inventory left when known, and whether the state can be edited (it came from
 * the service).
 */
data class CarryOnBag(
    val isCabinBagEnabled: Boolean,
    val isCabinBagAdded: Boolean,
    val isCarryOnEnabled: Boolean,
    val isCarryOnAdded: Boolean,
    val isIncluded: Boolean,
    val isPrePurchased: Boolean,
    val isSoldout: Boolean,
    val isRegional: Boolean,
    val isUnavailable: Boolean,
    val bagDepth: Int,
    val bagWidth: Int,
    val bagHeight: Int,
    val bagInventory: Int,
    val price: Float,
    val inventoryExtraValue: Int? = null,
    val isEditable: Boolean,
)
