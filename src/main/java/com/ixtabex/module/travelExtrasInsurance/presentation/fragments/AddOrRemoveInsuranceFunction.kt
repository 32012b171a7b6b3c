/*
 * A Boolean callback that hands each status straight to the fragment view model's
 * addOrRemoveInsurance.
 */
package com.ixtabex.module.travelExtrasInsurance.presentation.fragments

internal class AddOrRemoveInsuranceFunction(val fragment: TravelExtrasInsuranceFragment) : (Boolean) -> Unit {

    override operator fun invoke(status: Boolean) {
        fragment.viewModel.addOrRemoveInsurance(status)
    }
}
