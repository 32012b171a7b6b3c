package com.ixtabex.module.checkInPassengerDetailsItem.presentation.utils

import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModelState
import com.ixtabex.search.model.details.Passenger
import javax.inject.Inject

/**
 * Writes the text the form holds back into the passenger, the reverse of the fills in
 * InitStateUtils. Only enabled fields are written, so values the booking provided stay as given.
 */
class SavePassengerUtils @Inject constructor() {

    fun saveFieldsData(passenger: Passenger, state: CheckInPassengerDetailsItemViewModelState) {
        state.titleState.value.takeIf { it.enabled }?.let { passenger.title = it.dataAsString }
        state.firstNameState.value.takeIf { it.enabled }?.let { passenger.firstName = it.dataAsString }
        state.familyNameState.value.takeIf { it.enabled }?.let { passenger.familyName = it.dataAsString }
        state.emailAddressState.value.takeIf { it.enabled }?.let { passenger.email = it.dataAsString }
        state.redressNumberState.value.takeIf { it.enabled }?.let { passenger.redressNumber = it.dataAsString }
    }
}
