package com.ixtabex.core.viewmodel

import app.codes.BagRule

/**
 * Keeps items whose bag is not an `SH_SMALL` bag and is either a single bag or an `SH_EXTRA` bag.
 */
class FilterPreBookedSHBag : androidx.arch.core.util.Function<List<SelectableBagItem>?, List<SelectableBagItem>?> {
    override fun apply(list: List<SelectableBagItem>?): List<SelectableBagItem>? {
        return list?.mapNotNull { item ->
            val bag = item.selectableBag.bag
            // An item is kept only if its subgroup is not in SH_SMALL, and it is either a single
            // bag or its subgroup is in SH_EXTRA.
            val shBag = !BagRule.SH_SMALL.codes.contains(bag.subGroup) &&
                    (bag.number == 1 || BagRule.SH_EXTRA.codes.contains(bag.subGroup))
            // Items that fail the check become null and are dropped by mapNotNull; a null list
            // returns null.
            item.takeIf { shBag }
        }
    }
}
