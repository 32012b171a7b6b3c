/*
 * Function object that forwards a removed car hire item to the view model's carHireRemoved.
 */
package com.ixtabex.module.carhire.presentation.fragments

import com.ixtabex.search.view.extras.carhire.CarHireItem

internal class CarHireRemovedHandler(
    private val fragment: CarHireFragment,
) : (CarHireItem) -> Unit {
    override fun invoke(carHireItem: CarHireItem) {
        fragment.viewModel.carHireRemoved(carHireItem)
    }
}
