/*
 * Applies each ContinueComponentParams to the continue button by setting the subtotal and the done
 * and details visibility. It then adjusts the fragment's main view padding from the same params.
 */
package com.ixtabex.module.carhire.presentation.fragments

import com.ixtabex.search.view.extras.carhire.ContinueComponentParams

import kotlinx.coroutines.flow.FlowCollector

internal class ContinueButtonCollector(
    private val fragment: CarHireFragment,
) : FlowCollector<ContinueComponentParams> {
    override suspend fun emit(value: ContinueComponentParams) {
        fragment.binding.continueButton.setDetailedSubTotalPrice(value.totalPriceValue)
        // Flight details are always hidden here.
        fragment.binding.continueButton.setDoneAndDetailsVisibility(
            /* isDoneVisible = */ value.isDoneVisibleValue,
            /* isFlightDetailsVisibility = */ false,
            /* isCarHireDetailsVisibility = */ value.isCarHireDetailsVisibleValue,
        )
        fragment.setPaddingToMainView(value)
    }
}
