package com.ixtabex.module.myTripDetails.presentation

/**
 * Click handler that starts booking cancellation on the view model.
 */
class ExtraButton7(
    private val viewModel: MyTripDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.cancelBooking()
    }
}
