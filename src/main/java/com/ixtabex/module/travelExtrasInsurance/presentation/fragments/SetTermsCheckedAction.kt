/*
 * A no-argument action that copies the fragment's current areTermsChecked result into the view
 * model.
 */
package com.ixtabex.module.travelExtrasInsurance.presentation.fragments

internal class SetTermsCheckedAction(val fragment: TravelExtrasInsuranceFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.areTheTermsChecked = fragment.areTermsChecked()
    }
}
