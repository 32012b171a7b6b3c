/*
 * Merges the user's bag choice into the computed carry-on state and produces a new
 * CarryOnBagOptions in which only the two added flags are recomputed for each entry.
 */
package com.ixtabex.core.viewmodel

class SelectionCombinationBusinessCase :
    (CarryOnBagOptions?, Map<Pair<String, String>, BagSelectionType>?) -> CarryOnBagOptions? {

    override fun invoke(
        baseState: CarryOnBagOptions?,
        selection: Map<Pair<String, String>, BagSelectionType>?,
    ): CarryOnBagOptions? {
        // If either input is missing, the result is null rather than a partial state.
        return if (baseState == null || selection == null) {
            null
        } else {
            val carryOnBags = mutableMapOf<Pair<String, String>, CarryOnBag>()
            // Only keys in the base state are output; selection keys without a bag are dropped,
            // and a bag with no selection gets a null status.
            baseState.carryOnBagMap.forEach { (key, carryOnBag) ->
                val isSoldout = carryOnBag.isSoldout
                val status = selection[key]
                val isIncluded = carryOnBag.isIncluded
                val isUnavailable = carryOnBag.isUnavailable
                // Sold-out or unavailable bags always have the cabin bag added, and included bags
                // always have the carry-on added, so both flags can be true. Example: a bag that
                // is not included, available and not sold out, with CARRY_ON selected, gives cabin
                // false and carry-on true.
                val updatedCarryOnBag = CarryOnBag(
                    isCabinBagEnabled = carryOnBag.isCabinBagEnabled,
                    isCabinBagAdded = isSoldout || isUnavailable ||
                            (!isIncluded && status == BagSelectionType.CABIN_BAG),
                    isCarryOnEnabled = carryOnBag.isCarryOnEnabled,
                    isCarryOnAdded = isIncluded || status == BagSelectionType.CARRY_ON,
                    isIncluded = isIncluded,
                    isPrePurchased = carryOnBag.isPrePurchased,
                    isSoldout = isSoldout,
                    isRegional = carryOnBag.isRegional,
                    isUnavailable = isUnavailable,
                    bagDepth = carryOnBag.bagDepth,
                    bagWidth = carryOnBag.bagWidth,
                    bagHeight = carryOnBag.bagHeight,
                    bagInventory = carryOnBag.bagInventory,
                    price = carryOnBag.price,
                    inventoryExtraValue = carryOnBag.inventoryExtraValue,
                    isEditable = carryOnBag.isEditable,
                )
                carryOnBags[key] = updatedCarryOnBag
            }
            CarryOnBagOptions(carryOnBags)
        }
    }
}
