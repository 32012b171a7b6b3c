/*
 * Turns each CarHireActions value from the view model into UI work: opening the date-time picker,
 * launching URLs, navigating back, and driving the InternetActionManager request indicator. A
 * loading action starts that indicator, and every success or error branch finishes it.
 */
package com.ixtabex.module.carhire.presentation.fragments

import com.ixtabex.core.network.base.InternetActionManager
import com.ixtabex.core.view.custom.DateTimePickerDialogFragment
import com.ixtabex.module.carhire.presentation.viewmodel.CarHireViewModel.CarHireActions

import kotlinx.coroutines.flow.FlowCollector

internal class CarHireActionsCollector(
    private val fragment: CarHireFragment,
) : FlowCollector<CarHireActions> {
    override suspend fun emit(value: CarHireActions) {
        when (value) {
            is CarHireActions.DateAndTime -> {
                // The picker is shown through the fragment's child fragment manager under the
                // action's tag, so it is tied to this fragment's lifecycle.
                DateTimePickerDialogFragment.create(
                    value.title,
                    value.minDate,
                    value.currentDateAndTime,
                    value.maxDate,
                    "",
                    "",
                    "",
                    "",
                    false,
                    value.showOnlyDate,
                ).show(fragment.childFragmentManager, value.tag)
            }

            is CarHireActions.AgeDetails -> {
                fragment.openAgeInfoUrl(value.ageDetailsUrl)
            }

            is CarHireActions.CarHireAddSuccess,
            CarHireActions.CarHireRemoveSuccess,
                -> {
                InternetActionManager.getInstance().onRequestFinished()
                fragment.onBackPressed()
            }

            is CarHireActions.CarHireSuccess -> {
                // A plain load success only ends the indicator, and the screen stays open.
                InternetActionManager.getInstance().onRequestFinished()
            }

            is CarHireActions.CarHireRequestLoading -> {
                InternetActionManager.getInstance().onRequestStarted()
            }

            is CarHireActions.CarHireAddError,
            CarHireActions.CarHireRemoveError,
            CarHireActions.CarHireError,
                -> {
                // Errors end the indicator without navigating, so the user stays on this screen.
                InternetActionManager.getInstance().onRequestFinished()
            }

            is CarHireActions.TermsAndConditions -> {
                fragment.openTermsAndConditions(value.termsAndConditionUrl)
            }
        }
    }
}
