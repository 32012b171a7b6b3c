package com.ixtabex.module.myTripDetails.presentation

/**
 * Click handler that also starts the add-bags flow on the view model.
 */
class ExtraButton3(
    private val viewModel: MyTripDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.addBags()
    }
}
