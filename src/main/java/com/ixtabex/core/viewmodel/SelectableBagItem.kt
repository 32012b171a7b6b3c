/*
 * Wraps one bag selection for display and derives its view tags, price, discount and weight texts
 * from the bag.
 */
package com.ixtabex.core.viewmodel

import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.mobile.R

/**
 * Represents a bag item that can be selected.
 *
 */
class SelectableBagItem(val selectableBag: BagSelection) {
    /**
     * The tags are keyed only by bag size, so two items of the same size share tags.
     */
    val tags: BagItemTags = BagItemTags("shcb_checked_bags_item_root_${selectableBag.bag.bagSize}",
            "bagItemIcon_${selectableBag.bag.bagSize}",
            "bagItemTitle_${selectableBag.bag.bagSize}",
            "bagItemSubTitle_${selectableBag.bag.bagSize}",
            "bagItemSelectorIcon_${selectableBag.bag.bagSize}")

    /**
     * Shows the full price, not the cost amount, and returns null when the bag has no cost.
     */
    fun getPriceText(): LocalizedMessage? = selectableBag.bag.cost?.let {
        LocalizedMessage(R.string.sh_bag_price_pattern, it.currency, selectableBag.bag.fullPrice)
    }

    fun hasDiscounts(): Boolean {
        return with(selectableBag.bag) {
            isHasDiscounts && fullPrice > 0
        }
    }

    /**
     * A cost of zero counts as included in the fare. Any other cost shows the cost amount.
     */
    fun getIncludedOrPriceText(): LocalizedMessage? = selectableBag.bag.cost.let {
        if (PriceUtils.isZeroFloat(it.cost)) {
            LocalizedMessage(R.string.sh_bag_price_included)
        } else {
            LocalizedMessage(R.string.sh_bag_price_pattern, it.currency, it.cost)
        }
    }

    fun getWeightText(): LocalizedMessage {
        // A number of 1 or less shows only the size, and 2 or more also shows the count. A null
        // number makes the !! throw.
        return selectableBag.bag.number?.let {
            if (it <= 1) {
                LocalizedMessage(R.string.sh_bag_weight_pattern, selectableBag.bag.bagSize)
            } else {
                LocalizedMessage(R.string.sh_bag_weight_pattern_with_size, selectableBag.bag.bagSize, selectableBag.bag.number)
            }
        }!!
    }

}
