/*
 * Function object that forwards each invocation to the view model's addBags.
 */
package com.ixtabex.module.myTripDetails.presentation

class AddBagsClickHandler(
    private val viewModel: MyTripDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.addBags()
    }
}
