/*
 * Function object that forwards each invocation to the view model's changeFlight.
 */
package com.ixtabex.module.myTripDetails.presentation

class ChangeFlightClickHandler(
    private val viewModel: MyTripDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.changeFlight()
    }
}
