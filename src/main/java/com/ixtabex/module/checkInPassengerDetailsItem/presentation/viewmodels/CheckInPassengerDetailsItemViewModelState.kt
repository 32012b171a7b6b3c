package com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels

import androidx.compose.runtime.internal.StabilityInferred

import com.ixtabex.core.model.Country
import com.ixtabex.core.model.FrequentFlyerProgram
import com.ixtabex.core.model.FrequentFlyerProgramLegacy
import com.ixtabex.module.checkInPassengerDetailsItem.domain.actions.Actions
import com.ixtabex.module.checkInPassengerDetailsItem.domain.data.BirthdayDialogInfoData
import com.ixtabex.module.checkInPassengerDetailsItem.domain.data.FieldData
import com.ixtabex.module.checkInPassengerDetailsItem.domain.data.GoldFrequentNumberFieldData
import com.ixtabex.module.checkInPassengerDetailsItem.domain.data.PhoneFieldData
import com.ixtabex.module.checkInPassengerDetailsItem.domain.data.UtcInfoData

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

@StabilityInferred(parameters = 0)
class CheckInPassengerDetailsItemViewModelState @Inject constructor() {

    var programs: Array<FrequentFlyerProgram>? = null

    val fillCountryStates: MutableStateFlow<Actions.FillAddressStates?> =
        MutableStateFlow(null)

    val actions = MutableStateFlow<Actions?>(null)

    val utcInfoState = MutableStateFlow<UtcInfoData?>(null)

    /**
     * State of title field
     */
    val titleState = MutableStateFlow(FieldData())

    /**
     * State of first name field
     */
    val firstNameState = MutableStateFlow(FieldData())

    /**
     * State of second name field
     */
    val familyNameState = MutableStateFlow(FieldData())

    /**
     * State of countryOfNationality field
     */
    val countryOfNationalityWithoutApisState =
        MutableStateFlow(FieldData())

    val countryOfNationalityState = MutableStateFlow(FieldData())

    /**
     * State of passport number field
     */
    val passportNumberState = MutableStateFlow(FieldData())

    /**
     * State of passport expiry field
     */
    val passportExpiryState = MutableStateFlow(FieldData())

    /**
     * State of date of birth field
     */
    val dateOfBirthState = MutableStateFlow(FieldData())

    /**
     * State of birthday dialog information field
     */
    val birthdayDialogInfoState = MutableStateFlow(BirthdayDialogInfoData(null, 0L))

    /**
     * State of gender field
     */
    val genderState = MutableStateFlow(FieldData())

    /**
     * State of Secure Flight Privacy info expanded field
     */
    val secureFlightPrivacyState = MutableStateFlow(false)

    /**
     * State of country of residence field
     */
    val countryOfResidenceState = MutableStateFlow(FieldData())

    /**
     * State of type of residence field
     */
    val typeOfResidenceState = MutableStateFlow(FieldData())

    /**
     * State of canadian resident switch field
     */
    val canadianResidentSwitchState = MutableStateFlow(FieldData())

    /**
     * State of the card type or how do you identify yourself field
     */
    val cardTypeState = MutableStateFlow(FieldData())

    /**
     * State of residence number field
     */
    val residenceNumberState = MutableStateFlow(FieldData())

    val contactUsState = MutableStateFlow(false)

    /**
     * State of acknowledgement field (US)
     */
    val usAcknowledgementState = MutableStateFlow(FieldData())

    val contactInfoFieldsState = MutableStateFlow(false)

    /**
     * State of first name field in emergency contact details section
     */
    val emergencyContactDetailsFirstNameState =
        MutableStateFlow(FieldData(isRequired = true, alwaysVisible = true))

    /**
     * State of second name field in emergency contact details section
     */
    val emergencyContactDetailsFamilyNameState =
        MutableStateFlow(FieldData(isRequired = true, alwaysVisible = true))

    /**
     * State of country access code field
     */
    val emergencyContactDetailsCountryAccessCodeState =
        MutableStateFlow(FieldData(isRequired = true, alwaysVisible = true))

    /**
     * State of area city code field
     */
    val emergencyContactDetailsAreaCityCodeState =
        MutableStateFlow(FieldData(isRequired = true, alwaysVisible = true))

    /**
     * State of phone number field
     */
    val emergencyContactDetailsPhoneNumberState =
        MutableStateFlow(FieldData(isRequired = true, alwaysVisible = true))

    /**
     * State of U.S. primary phone number input
     */
    val usPrimaryPhoneNumberState = MutableStateFlow(PhoneFieldData())

    /**
     * State of U.S. secondary phone number input
     */
    val usSecondaryPhoneNumberState = MutableStateFlow(PhoneFieldData())

    /**
     * State of email address field
     */
    val emailAddressState =
        MutableStateFlow(FieldData(isRequired = true))

    /**
     * Group State of address
     */
    val addressGroupState = MutableStateFlow(false)

    /**
     * State of street field
     */
    val addressStreetState = MutableStateFlow(FieldData(isRequired = true))

    /**
     * State of city field
     */
    val addressCityState = MutableStateFlow(FieldData(isRequired = true))


    /**
     * State of postal field
     */
    val addressPostalState = MutableStateFlow(FieldData(isRequired = true))

    /**
     * State of country of address field
     */
    val addressCountryState =
        MutableStateFlow(FieldData(Country.UNITED_STATES))

    /**
     * State of state field
     */
    val addressStateState = MutableStateFlow(FieldData(isRequired = true))

    /**
     * Frequent flyer program to be hidden
     */
    val programToBeHiddenState =
        MutableStateFlow(FrequentFlyerProgramLegacy.CATHAY_PACIFIC)

    /**
     * State of frequent flyer program field
     */
    val programState =
        MutableStateFlow(FieldData(FrequentFlyerProgramLegacy.AER_CLUB))

    /**
     * Gold frequent number state
     */
    var goldFrequentNumberState: MutableStateFlow<GoldFrequentNumberFieldData> =
        MutableStateFlow(GoldFrequentNumberFieldData())

    /**
     * State of redress number
     */
    val redressNumberState =
        MutableStateFlow(FieldData(isRequired = true, alwaysVisible = true))

    /**
     * State of assistance needed field
     */
    val assistanceNeededState = MutableStateFlow(FieldData())

    /**
     * Covid question state
     */
    val covidQuestionState = MutableStateFlow(false)
}
