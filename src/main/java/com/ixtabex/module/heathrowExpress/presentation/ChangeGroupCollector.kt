/*
 * Refreshes the subtotal currency, the dates and the priority section each time a selected screen
 * data value arrives. Values are never null here because collectChangeGroup filters nulls out
 * before collecting.
 */
package com.ixtabex.module.heathrowExpress.presentation

import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.databinding.HeathrowExpressFragmentBinding
import com.ixtabex.module.heathrowExpress.model.HeathrowExpressScreenData
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeGroupCollector(
    private val layoutBinding: HeathrowExpressFragmentBinding,
    private val fragment: HeathrowExpressFragment
) : FlowCollector<HeathrowExpressScreenData> {
    override suspend fun emit(value: HeathrowExpressScreenData) {
        // The symbol comes from the value's own currency code, so the subtotal follows the current
        // selection's currency.
        layoutBinding.baseSubtotalGroup.priceLayout.currency =
            PriceUtils.resolveCurrencySymbol(value.currencyCode)
        fragment.populateDates(value, layoutBinding)
        fragment.populatePriority(value, layoutBinding)
    }
}
