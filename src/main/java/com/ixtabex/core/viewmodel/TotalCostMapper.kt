/*
 * Builds a formatted total per bag identifier by summing the costs of selected bags and adding an
 * unpaid carry-on price, then prefixing the currency string.
 */
package com.ixtabex.core.viewmodel

import com.ixtabex.core.utils.PriceUtils

internal class TotalCostMapper : (Map<BagIdentifier, List<BagSelection>>?, CarryOnBagOptions?, String?, Boolean?) -> Map<BagIdentifier, String> {

    override fun invoke(
            bagSelectionList: Map<BagIdentifier, List<BagSelection>>?,
            carryOnBagOptions: CarryOnBagOptions?,
            currency: String?,
            bundlePolicyBagCostEnabled: Boolean?
    ): MutableMap<BagIdentifier, String> {
        val result = mutableMapOf<BagIdentifier, String>()

        // Only identifiers present as keys get an entry, and each carry-on is found by the pair of
        // flight rph and passenger rph.
        bagSelectionList?.keys?.forEach { bagIdentifier ->
            val carryOnBag = carryOnBagOptions?.carryOnBagMap?.get(bagIdentifier.flightRph to bagIdentifier.passengerRph)

            // A true flag sums unitCost and anything else sums cost, while a missing list gives
            // 0.0.
            var sum = if (bundlePolicyBagCostEnabled == true) {
                bagSelectionList[bagIdentifier]?.filter { it.selected }?.map { it.bag.cost.unitCost }
                    ?.fold(0.0) { accumulator, next -> accumulator + next } ?: 0.00
            } else {
                bagSelectionList[bagIdentifier]?.filter { it.selected }?.map { it.bag.cost.cost }
                    ?.fold(0.0) { accumulator, next -> accumulator + next } ?: 0.00
            }

            // For example, selected bags at 20.0 and 15.5 plus an added, not pre-purchased
            // carry-on at 10.0 give 45.5.
            if (carryOnBag?.isCarryOnAdded == true && !carryOnBag.isPrePurchased) {
                sum += carryOnBag.price
            }

            result[bagIdentifier] = "$currency${PriceUtils.formatDoubleTwoDecimals(sum)}"
        }

        return result
    }
}
