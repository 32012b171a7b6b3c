package com.ixtabex.module.myTripDetails.presentation

/**
 * Click handler that also starts the change-flight flow on the view model.
 */
class ExtraButton6(
    private val viewModel: MyTripDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.changeFlight()
    }
}
