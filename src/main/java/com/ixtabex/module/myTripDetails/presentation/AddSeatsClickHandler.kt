/*
 * Function object that forwards each invocation to the view model's addSeats.
 */
package com.ixtabex.module.myTripDetails.presentation

class AddSeatsClickHandler(
    private val viewModel: MyTripDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.addSeats()
    }
}
