package com.ixtabex.module.myTripDetails.presentation

/**
 * Click handler that starts the add-bags flow on the view model.
 */
class ExtraButton2(
    private val viewModel: MyTripDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.addBags()
    }
}
