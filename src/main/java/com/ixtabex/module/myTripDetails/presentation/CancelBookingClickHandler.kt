/*
 * Function object that forwards each invocation to the view model's cancelBooking.
 */
package com.ixtabex.module.myTripDetails.presentation

class CancelBookingClickHandler(
    private val viewModel: MyTripDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.cancelBooking()
    }
}
