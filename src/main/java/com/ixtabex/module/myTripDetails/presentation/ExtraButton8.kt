package com.ixtabex.module.myTripDetails.presentation

/**
 * Click handler that starts the name change on the view model.
 */
class ExtraButton8(
    private val viewModel: MyTripDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.changeName()
    }
}
