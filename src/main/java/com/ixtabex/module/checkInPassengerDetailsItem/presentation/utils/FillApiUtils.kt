/*
 * Copies what the passenger entered on the check-in details screen into Apiinfo requirement
 * objects. fillPassengerApiInfos is the entry point: address requirements go through fillAddress,
 * other requirements with a doc type are routed by that type to a dedicated filler, and anything
 * else yields null. Each filler reads the current value of one or more fields of
 * CheckInPassengerDetailsItemViewModelState and writes into the given Apiinfo in place, so the
 * object returned is the one passed in. Fields whose state holds no value are mostly left as they
 * were rather than cleared.
 */
package com.ixtabex.module.checkInPassengerDetailsItem.presentation.utils

import com.ixtabex.Configs
import com.ixtabex.core.model.Country
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModelState
import com.ixtabex.network.model.Address
import com.ixtabex.network.model.Apiinfo
import com.ixtabex.network.model.CardHolderNameDetails
import com.ixtabex.network.model.CountryName
import com.ixtabex.network.model.DocType
import com.ixtabex.network.model.State
import com.ixtabex.network.model.StateProv
import com.ixtabex.network.model.StreetNmbr
import com.ixtabex.network.model.TypePassenger
import com.ixtabex.search.model.details.Passenger

import java.text.ParseException

import javax.inject.Inject

class FillApiUtils @Inject constructor(
    private val apiInfoUtils: ApiInfoUtils,
    private val configs: Configs
) {
    fun fillPassengerApiInfos(
        apiInfo: Apiinfo,
        state: CheckInPassengerDetailsItemViewModelState,
        passenger: Passenger,
        passengerApiinfos: List<Apiinfo>?
    ): Apiinfo? {
        // The address check comes first because fillAddress only acts while docType is still set;
        // testing docType first would send address requirements to fillApiinfo instead.
        return when {
            apiInfoUtils.isAddressApiinfo(apiInfo) -> fillAddress(apiInfo, state)
            apiInfo.docType != null -> fillApiinfo(apiInfo, state, passenger, passengerApiinfos)
            else -> null
        }
    }

    private fun fillAddress(
        apiInfo: Apiinfo,
        state: CheckInPassengerDetailsItemViewModelState
    ): Apiinfo {
        return with(apiInfo) {
            // The doc type moves into a new address entry, which is then filled
            if (docType != null && addresses.isEmpty()) {
                val address = Address()
                address.type = docType
                addresses.add(address)
                // Clearing docType makes a second call on the same Apiinfo skip this block, so the
                // address is built and filled only once.
                docType = null
                addresses.firstOrNull()?.apply {
                    when (type) {
                        DocType.COUNTRY_OF_RESIDENCE -> {
                            fillResidence(this, state)
                            // Country of residence is written twice, as the address country and as
                            // the Apiinfo's docIssueCountry; this@with is the Apiinfo, not the
                            // Address.
                            fillCountryOfResidence(this@with, state)
                        }
                        DocType.DESTINATION_ADDRESS -> fillDestinationAddress(this, state)
                        else -> {}
                    }
                }
            }

            this
        }
    }

    private fun fillApiinfo(
        apiInfo: Apiinfo,
        state: CheckInPassengerDetailsItemViewModelState,
        passenger: Passenger,
        passengerApiinfos: List<Apiinfo>?
    ) = apiInfo.apply {
        when (docType) {
            DocType.PASSPORT -> fillPassport(this, state, passenger)
            DocType.ALIEN_RESIDENCE_DETAILS,
            DocType.PERMANENT_RESIDENT_CARD -> fillResidenceNumber(
                this,
                passengerApiinfos,
                state
            )
            // The nationality requirement is filled only while the check-in nationality feature
            // toggle is on; otherwise it is returned unchanged.
            DocType.NON_STANDARD -> if (configs.featureTogglesConfig.checkInNationalityEnabled) fillNationalityWithoutApis(
                this,
                state
            )
            DocType.REDRESS -> fillRedress(this, state)
            DocType.EMAIL -> fillEmail(this, state)
            DocType.PRIMARY_PHONE_NUMBER -> fillUsPrimaryPhoneNumber(this, state)
            DocType.SECONDARY_PHONE_NUMBER -> fillUsSecondaryPhoneNumber(this, state)
            else -> {}
        }
    }

    private fun fillCountryOfResidence(
        apiInfo: Apiinfo,
        state: CheckInPassengerDetailsItemViewModelState
    ) {
        val country = state.countryOfResidenceState.value.data
        // The is-check leaves docIssueCountry untouched when no Country has been chosen.
        if (country is Country) {
            apiInfo.docIssueCountry = country.code
        }
    }

    private fun fillDestinationAddress(
        address: Address,
        state: CheckInPassengerDetailsItemViewModelState
    ) {
        with(state) {
            address.addressLines = null
            address.cityName = addressCityState.value.dataAsString
            // Unlike the other fillers, this one overwrites every field: a missing country or
            // state becomes null, and an empty postal code or street becomes null instead of an
            // empty string.
            address.countryName = (addressCountryState.value.data as? Country)
                ?.let { CountryName(it.code) }
            address.postalCode = addressPostalState.value.dataAsString
                .let { if (it.isNullOrEmpty()) null else it }
            address.streetNmbr = addressStreetState.value.dataAsString.let {
                if (it.isNullOrEmpty()) null else StreetNmbr(it)
            }
            address.stateProv = (addressStateState.value.data as? State)
                ?.let { StateProv(it.code) }
        }
    }

    private fun fillEmail(
        apiInfo: Apiinfo,
        state: CheckInPassengerDetailsItemViewModelState
    ) {
        val email = state.emailAddressState.value.dataAsString
        if (email != null) {
            apiInfo.emailAddress = email
        }
    }

    private fun fillNationalityWithoutApis(
        apiInfo: Apiinfo,
        state: CheckInPassengerDetailsItemViewModelState
    ) {
        val nationalityWithoutApis = state.countryOfNationalityWithoutApisState.value.data
        if (nationalityWithoutApis != null) {
            // The dedicated nationality field wins, and the general nationality is used only when
            // it is empty; both casts require the data to be a Country and throw otherwise.
            apiInfo.docHolderNationality = (nationalityWithoutApis as Country).code
        } else {
            val nationality = state.countryOfNationalityState.value.data
            if (nationality != null) {
                apiInfo.docHolderNationality = (nationality as Country).code
            }
        }
    }

    private fun fillPassport(
        apiinfo: Apiinfo,
        state: CheckInPassengerDetailsItemViewModelState,
        passenger: Passenger
    ) {
        val gender = state.genderState.value.dataAsString
        if (gender != null) {
            apiinfo.gender = gender
        }
        val dateOfBirth = state.dateOfBirthState.value.dataAsString
        // A birth date already present is kept while the field is disabled, so only an empty value
        // or an editable field is overwritten; for example, a prefilled date with a disabled field
        // stays as it was.
        if (dateOfBirth != null && (apiinfo.birthDate.isNullOrEmpty()
                    || state.dateOfBirthState.value.enabled)
        ) {
            apiinfo.birthDate = DateUtils.reformatDashToShortServiceDate(dateOfBirth)
        }
        val docID = state.passportNumberState.value.dataAsString
        if (docID != null) {
            apiinfo.docID = docID
        }
        // The issuing country is cleared on every passport fill.
        apiinfo.docIssueCountry = null
        // A new name object replaces the previous one on each call, so an earlier name is never
        // kept; a missing first or family name is simply not added.
        val cardHolderNameDetails = CardHolderNameDetails()
        val firstName = state.firstNameState.value.dataAsString
        if (firstName != null) {
            cardHolderNameDetails.givenNames.add(firstName)
        }
        val familyName = state.familyNameState.value.dataAsString
        if (familyName != null) {
            cardHolderNameDetails.surname = familyName
        }
        apiinfo.docHolderFormattedName = cardHolderNameDetails
        val passportExpiry = state.passportExpiryState.value.dataAsString
        if (passportExpiry != null) {
            try {
                // The expiry is parsed with the shared parser and rewritten with the shared
                // formatter; an unparseable value leaves expireDate unchanged because the
                // ParseException is caught and ignored.
                val date = DateUtils.formats.parser.parse(passportExpiry)
                if (date != null) {
                    apiinfo.expireDate = DateUtils.formats.formatter.format(date)
                }
            } catch (ignored: ParseException) {
            }
        }
        // Set on every call, so it also becomes false for passengers who are not infants.
        apiinfo.isInfantInd = passenger.type == TypePassenger.INFANT
        val country = state.countryOfNationalityState.value.data
        if (country != null) {
            apiinfo.docHolderNationality = (country as Country).code
        }
    }

    private fun fillRedress(
        apiInfo: Apiinfo,
        state: CheckInPassengerDetailsItemViewModelState
    ) {
        val redressNumber = state.redressNumberState.value.dataAsString
        if (redressNumber != null) {
            apiInfo.docID = redressNumber
        }
    }

    private fun fillResidence(
        address: Address,
        state: CheckInPassengerDetailsItemViewModelState
    ) {
        address.addressLines = null
        val country = state.countryOfResidenceState.value.data
        if (country is Country) {
            address.countryName = CountryName(country.code)
        }
    }

    private fun fillResidenceNumber(
        apiInfo: Apiinfo,
        passengerApiinfos: List<Apiinfo>?,
        state: CheckInPassengerDetailsItemViewModelState
    ) {
        // The residence number is copied only if either residence doc type in the passenger's list
        // is marked MANDATORY.
        if (isResidenceNumberMandatory(passengerApiinfos)) {
            val residenceNumber = state.residenceNumberState.value.dataAsString
            if (residenceNumber != null) {
                apiInfo.docID = residenceNumber
            }
        }
    }

    private fun fillUsPrimaryPhoneNumber(
        apiInfo: Apiinfo,
        state: CheckInPassengerDetailsItemViewModelState
    ) {
        with(state.usPrimaryPhoneNumberState.value) {
            val access = accessCodeCountry
            // Without a selected access-code Country, the phone number is left unchanged.
            if (access is Country) {
                apiInfo.phoneNumber = getUsPhoneNumber(
                    access.code,
                    areaCityCode,
                    phoneNumber,
                    fullPhoneNumber
                )
            }
        }
    }

    private fun fillUsSecondaryPhoneNumber(
        apiInfo: Apiinfo,
        state: CheckInPassengerDetailsItemViewModelState
    ) {
        with(state.usSecondaryPhoneNumberState.value) {
            val access = accessCodeCountry
            if (access is Country) {
                // Secondary and primary both write the same phoneNumber field, each into the
                // Apiinfo of its own doc type.
                apiInfo.phoneNumber = getUsPhoneNumber(
                    access.code,
                    areaCityCode,
                    phoneNumber,
                    fullPhoneNumber
                )
            }
        }
    }

    // Uses the single-field number if present, otherwise joins the parts; keeps digits only
    private fun getUsPhoneNumber(
        accessCodeSpinner: String,
        areaCityCode: String?,
        phoneNumber: String?,
        singleFieldPhoneNumber: String?
    ): String {
        // Example: access code 1, area 212 and number 555-0100 give 12125550100; a null part is
        // templated as the text null, which the digit filter then removes, so a null area gives
        // 15550100.
        return (if (singleFieldPhoneNumber.isNullOrEmpty()) {
            "$accessCodeSpinner$areaCityCode$phoneNumber"
        } else {
            singleFieldPhoneNumber
        }).replace("\\D".toRegex(), "")
    }

    private fun isResidenceNumberMandatory(passengerApiinfos: List<Apiinfo>?): Boolean {
        val residenceInfo = apiInfoUtils.getApiinfo(
            passengerApiinfos, DocType.ALIEN_RESIDENCE_DETAILS
        )
        val residentCardInfo = apiInfoUtils.getApiinfo(
            passengerApiinfos, DocType.PERMANENT_RESIDENT_CARD
        )
        // Because && binds tighter than ||, each doc type is tested for presence and MANDATORY on
        // its own.
        return (residenceInfo != null && residenceInfo.remark == Apiinfo.Remark.MANDATORY
                || residentCardInfo != null && residentCardInfo.remark == Apiinfo.Remark.MANDATORY)
    }
}
