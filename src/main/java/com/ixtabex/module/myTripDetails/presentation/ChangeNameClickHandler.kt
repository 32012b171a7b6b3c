/*
 * Function object that forwards each invocation to the view model's changeName.
 */
package com.ixtabex.module.myTripDetails.presentation

class ChangeNameClickHandler(
    private val viewModel: MyTripDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.changeName()
    }
}
