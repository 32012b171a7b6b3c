package com.ixtabex.module.myTripDetails.presentation

/**
 * Click handler that asks the view model to display the receipt.
 */
class ExtraButton9(
    private val viewModel: MyTripDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.displayReceipt()
    }
}
