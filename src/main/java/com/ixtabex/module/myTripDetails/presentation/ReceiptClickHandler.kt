/*
 * Function object that forwards each invocation to the view model's displayReceipt.
 */
package com.ixtabex.module.myTripDetails.presentation

class ReceiptClickHandler(
    private val viewModel: MyTripDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.displayReceipt()
    }
}
