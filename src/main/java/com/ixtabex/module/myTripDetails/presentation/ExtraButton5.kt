package com.ixtabex.module.myTripDetails.presentation

/**
 * Click handler that starts the change-flight flow on the view model.
 */
class ExtraButton5(
    private val viewModel: MyTripDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.changeFlight()
    }
}
