/*
 * Shows the confirmed selection's price in the subtotal and animates the done action based on
 * whether the confirmation changed.
 */
package com.ixtabex.module.heathrowExpress.presentation

import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.databinding.HeathrowExpressFragmentBinding
import kotlinx.coroutines.flow.FlowCollector

internal class ConfirmationCollector(private val layoutBinding: HeathrowExpressFragmentBinding) :
    FlowCollector<ConfirmedSelectionData> {
    override suspend fun emit(value: ConfirmedSelectionData) {
        PriceUtils.setPriceOrClear(
            layoutBinding.baseSubtotalGroup.priceLayout,
            value.price
        )
        // Only the first flag depends on the value; the other two are always passed as false.
        layoutBinding.doneAction.animatePositions(value.isConfirmationChanged, false, false)
    }
}
