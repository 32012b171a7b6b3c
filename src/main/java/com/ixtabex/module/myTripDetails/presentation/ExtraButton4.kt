package com.ixtabex.module.myTripDetails.presentation

/**
 * Click handler that also starts the add-seats flow on the view model.
 */
class ExtraButton4(
    private val viewModel: MyTripDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.addSeats()
    }
}
