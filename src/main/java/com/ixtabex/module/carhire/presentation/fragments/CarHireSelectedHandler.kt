/*
 * Function object used where a (CarHireItem) -> Unit is needed, forwarding a selection to the view
 * model's carHireSelected.
 */
package com.ixtabex.module.carhire.presentation.fragments

import com.ixtabex.search.view.extras.carhire.CarHireItem

internal class CarHireSelectedHandler(
    private val fragment: CarHireFragment,
) : (CarHireItem) -> Unit {
    override fun invoke(carHireItem: CarHireItem) {
        fragment.viewModel.carHireSelected(carHireItem)
    }
}
