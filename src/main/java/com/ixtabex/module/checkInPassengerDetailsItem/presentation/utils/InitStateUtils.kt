package com.ixtabex.module.checkInPassengerDetailsItem.presentation.utils

import android.text.TextUtils
import com.ixtabex.checkin.utils.containsDocType
import com.ixtabex.checkin.utils.hasEditableDestinationAddress
import com.ixtabex.checkin.utils.hasNoRedressDocs
import com.ixtabex.checkin.utils.isUsPassport
import com.ixtabex.core.model.Country
import com.ixtabex.core.model.FrequentFlyerProgram
import com.ixtabex.core.model.FrequentFlyerProgramLegacy
import com.ixtabex.core.model.UctInfoAcknowledgementConfigData
import com.ixtabex.core.utils.FirebaseRemoteConfigWrapper
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.utils.LogUtils2
import com.ixtabex.core.utils.StringUtils
import com.ixtabex.core.utils.StringUtils2
import com.ixtabex.core.utils.analytics.AdvisoryMessage
import com.ixtabex.mobile.R
import com.ixtabex.module.checkInPassengerDetailsItem.domain.actions.Actions
import com.ixtabex.module.checkInPassengerDetailsItem.domain.data.BirthdayDialogInfoData
import com.ixtabex.module.checkInPassengerDetailsItem.domain.data.FieldData
import com.ixtabex.module.checkInPassengerDetailsItem.domain.data.GoldFrequentNumberFieldData
import com.ixtabex.module.checkInPassengerDetailsItem.domain.data.PhoneFieldData
import com.ixtabex.module.checkInPassengerDetailsItem.domain.data.UctInfo
import com.ixtabex.module.checkInPassengerDetailsItem.domain.data.UtcInfoData
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModelState
import com.ixtabex.network.model.AdditionalCheckInInfo
import com.ixtabex.network.model.Apiinfo
import com.ixtabex.network.model.CountryName
import com.ixtabex.network.model.DocType
import com.ixtabex.network.model.RelatedTraveler
import com.ixtabex.network.model.TypePassenger
import com.ixtabex.network.model.checkin.DocTypeFieldType
import com.ixtabex.network.model.checkin.OtherInfo
import com.ixtabex.network.utils.JsonUtils
import com.ixtabex.search.model.CanadaState
import com.ixtabex.search.model.PhysChallNameEnum
import com.ixtabex.search.model.USAState
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.Passenger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonParseException
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Builds the starting state of each field on the check-in passenger details form. Most methods
 * look up an apiinfo entry by DocType through apiInfoUtils and turn its remark and field list into
 * a FieldData holding data plus enabled and visible flags. Several methods also read or write the
 * passed view-model state, so their results depend on which fields were set before them. For
 * example, initAndFillAddressState reads the address country already held in state.
 */
class InitStateUtils @Inject constructor(
    private val bookFlightUtils: BookFlightUtils,
    private val apiInfoUtils: ApiInfoUtils,
    private val utils: ViewModelUtils,
    private val firebaseRemoteConfigWrapper: FirebaseRemoteConfigWrapper
) {

    /**
     * Builds the read-only frequent number field for when no program can be matched. With both
     * attributes present, number is the number and program id joined by one space, and maxLength
     * is that text's length: "12345" and "XY" give "12345 XY" and 8. Otherwise number is null and
     * maxLength is 0. The field always stays visible and disabled.
     */
    private fun getUnavailableGoldFrequentNumber(
        goldFrequentNumber: String?,
        programId: String?,
        hasGoldFrequentNumberAttributes: Boolean
    ): GoldFrequentNumberFieldData {
        return GoldFrequentNumberFieldData(
            number = (if (hasGoldFrequentNumberAttributes) String.format(
                "%s %s",
                goldFrequentNumber,
                programId
            ) else null),
            prefix = null,
            maxLength = (if (hasGoldFrequentNumberAttributes) String.format(
                "%s %s",
                goldFrequentNumber,
                programId
            ).length else 0),
            enabled = false,
            visible = true
        )
    }

    fun initAcknowledgementDisplay(passenger: Passenger): FieldData {
        var text: String? = null
        var result = false
        // Remote config supplies the acknowledgement settings as JSON text, which is parsed on
        // every call.
        val configData = firebaseRemoteConfigWrapper.getCheckInAcknowledgement()
        try {
            val uctInfoAcknowledgementConfigData =
                JsonUtils.fromJson<UctInfoAcknowledgementConfigData>(
                    configData,
                    UctInfoAcknowledgementConfigData::class.java
                )
            // The text is shown only when the config parses to a non-null object, isVisible is
            // exactly true and the passenger has a type other than INFANT. A null type or an
            // infant keeps the field hidden with null text.
            if (uctInfoAcknowledgementConfigData != null &&
                uctInfoAcknowledgementConfigData.isVisible == true && passenger.type != null && passenger.type !== TypePassenger.INFANT
            ) {
                text = uctInfoAcknowledgementConfigData.text
                result = true
            }
        } catch (e: JsonParseException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return FieldData(dataAsString = text, visible = result)
    }

    /**
     * Prefills the destination city from the first address of the destination-address entry.
     * Without that entry the field is hidden and enabled with no text.
     */
    fun initAndFillAddressCity(apiinfos: List<Apiinfo>?): FieldData {
        var addressCity: String? = null
        var visible = false
        var enabled = true
        val apiinfo = apiInfoUtils.getApiinfo(apiinfos, DocType.DESTINATION_ADDRESS)
        if (apiinfo != null) {
            val fields = apiInfoUtils.getFields(apiinfo)
            // This is the baseline visibility, taken from whether the entry's field list includes
            // CITY_NAME; a null list counts as not included. The remark cases below may override
            // it.
            visible = (fields != null && fields.contains(DocTypeFieldType.CITY_NAME))
            when (apiinfo.remark) {
                // EDITABLE forces the field visible and leaves it editable, even when there is no
                // address to prefill from.
                Apiinfo.Remark.EDITABLE -> {
                    val address = apiinfo.addresses.firstOrNull()
                    if (address != null) {
                        addressCity = StringUtils2.toTitleCase(address.cityName)
                    }
                    visible = true
                }
                // PROVIDED locks the field and shows it only when the city is non-empty. If there
                // is no first address, both the field-list visibility and the enabled state are
                // left unchanged.
                Apiinfo.Remark.PROVIDED -> {
                    val address = apiinfo.addresses.firstOrNull()
                    if (address != null) {
                        visible = !address.cityName.isNullOrEmpty()
                        addressCity = StringUtils2.toTitleCase(address.cityName)
                        enabled = false
                    }
                }
                else -> Unit
            }
        }
        return FieldData(
            dataAsString = addressCity,
            enabled = enabled,
            visible = visible
        )
    }

    /**
     * Starts from the country already held in state, so a user choice survives when the entry
     * gives no address. Enabled becomes true only for an EDITABLE entry.
     */
    fun initAndFillAddressCountry(apiinfos: List<Apiinfo>?, state: CheckInPassengerDetailsItemViewModelState): FieldData {
        var visible = false
        var enabled = false
        val apiinfo = apiInfoUtils.getApiinfo(apiinfos, DocType.DESTINATION_ADDRESS)
        var addressCountry = state.addressCountryState.value.data as? Country
        if (apiinfo != null) {
            val fields = apiInfoUtils.getFields(apiinfo)
            visible = fields != null && fields.contains(DocTypeFieldType.COUNTRY_NAME)
            when (apiinfo.remark) {
                Apiinfo.Remark.EDITABLE -> {
                    enabled = true
                    visible = true
                }
                // For PROVIDED, the field is shown only when the first address has a non-blank
                // country value; a missing address or country gives false.
                Apiinfo.Remark.PROVIDED -> visible = apiinfo.addresses.firstOrNull()?.countryName?.value?.isNotBlank() ?: false
                else -> Unit
            }
            // This runs for every remark. The lookup result replaces the state value whenever a
            // first address exists, even if the lookup returns null.
            val address = apiinfo.addresses.firstOrNull()
            if (address != null) {
                addressCountry = Country.getCoutryByCode(address.countryName?.value)
            }
        }
        return FieldData(
            data = addressCountry,
            visible = visible,
            enabled = enabled
        )
    }

    /**
     * Decides whether the whole destination-address group shows. With no such entry the answer is
     * false. Otherwise the group shows when the field list is non-empty, and an EDITABLE or
     * PROVIDED remark shows it even when the list is empty or null.
     */
    fun initAndFillAddressGroup(apiinfos: List<Apiinfo>?): Boolean {
        val apiinfo = apiInfoUtils.getApiinfo(apiinfos, DocType.DESTINATION_ADDRESS) ?: return false
        var visible = false
        val fields = apiInfoUtils.getFields(apiinfo)
        if (fields != null) {
            visible = fields.isNotEmpty()
        }
        when (apiinfo.remark) {
            Apiinfo.Remark.EDITABLE,
            Apiinfo.Remark.PROVIDED -> visible = true
            else -> Unit
        }
        return visible
    }

    /**
     * Works like the city field without title casing. EDITABLE shows the field and prefills the
     * postal code from the first address. PROVIDED locks the field and shows it only for a
     * non-empty code. Other remarks depend on the field list containing POSTAL_CODE.
     */
    fun initAndFillAddressPostal(apiinfos: List<Apiinfo>?): FieldData {
        var visible = false
        var enabled = true
        var postal: String? = null
        val apiinfo = apiInfoUtils.getApiinfo(apiinfos, DocType.DESTINATION_ADDRESS)
        if (apiinfo != null) {
            val fields = apiInfoUtils.getFields(apiinfo)
            visible = fields != null && fields.contains(DocTypeFieldType.POSTAL_CODE)
            when (apiinfo.remark) {
                Apiinfo.Remark.EDITABLE -> {
                    val address = apiinfo.addresses.firstOrNull()
                    if (address != null) {
                        postal = address.postalCode
                    }
                    visible = true
                }
                Apiinfo.Remark.PROVIDED -> {
                    val address = apiinfo.addresses.firstOrNull()
                    if (address != null) {
                        visible = !address.postalCode.isNullOrEmpty()
                        postal = address.postalCode
                        enabled = false
                    }
                }
                else -> Unit
            }
        }
        return FieldData(
            dataAsString = postal,
            enabled = enabled,
            visible = visible
        )
    }

    /**
     * Returns the state or province of the destination address as a USAState or CanadaState
     * constant. It also pushes FillAddressStates actions into state so the matching list of states
     * can be loaded.
     */
    fun initAndFillAddressState(apiinfos: List<Apiinfo>?, state: CheckInPassengerDetailsItemViewModelState): FieldData {
        var visible = false
        var enabled = true
        var addressState: Enum<*>? = null
        val apiinfo = apiInfoUtils.getApiinfo(apiinfos, DocType.DESTINATION_ADDRESS)
        val addressCountryField = state.addressCountryState.value
        val addressCountry = addressCountryField.data as? Country
        // The action for the country already in state is emitted first. It is the only one when
        // there is no entry or no first address.
        if (addressCountry != null) {
            state.fillCountryStates.value = Actions.FillAddressStates(addressCountry)
        }
        if (apiinfo != null) {
            val fields = apiInfoUtils.getFields(apiinfo)
            // An empty field list hides the field here even though it is non-null, unless the
            // remark below forces it visible.
            visible = fields != null && fields.isNotEmpty() && fields.contains(DocTypeFieldType.STATE_PROV)
            when (apiinfo.remark) {
                Apiinfo.Remark.EDITABLE -> visible = true
                // PROVIDED shows the field only when stateProv has a non-empty value, and always
                // locks it. Any other non-EDITABLE remark keeps the field editable.
                Apiinfo.Remark.PROVIDED -> {
                    visible = apiinfo.addresses.firstOrNull()?.stateProv?.value?.isNotEmpty() ?: false
                    enabled = false
                }
                else -> Unit
            }
            val address = apiinfo.addresses.firstOrNull()
            if (address != null) {
                // When the address names a country the lookup resolves, a second FillAddressStates
                // replaces the value written above, so the address country wins over the state's
                // country.
                val country = Country.getCoutryByCode(address.countryName?.value)
                if (country != null) {
                    state.fillCountryStates.value = Actions.FillAddressStates(country)
                }
                // The code is searched in the US list first and the Canadian list second. A code
                // found in neither leaves data null.
                addressState = address.stateProv?.value?.let { USAState.find(it) ?: CanadaState.find(it) }
            }
        }
        return FieldData(
            data = addressState,
            visible = visible,
            enabled = enabled
        )
    }

    /**
     * Prefills the street and number line from the first address, in title case. EDITABLE forces
     * the field visible. PROVIDED shows it only with a non-empty street value and locks it. Other
     * remarks rely on STREET_NMBR being in the field list.
     */
    fun initAndFillAddressStreet(apiinfos: List<Apiinfo>?): FieldData {
        var visible = false
        var enabled = true
        var addressStreet: String? = null
        val apiinfo = apiInfoUtils.getApiinfo(apiinfos, DocType.DESTINATION_ADDRESS)
        if (apiinfo != null) {
            val fields = apiInfoUtils.getFields(apiinfo)
            visible = fields != null && fields.contains(DocTypeFieldType.STREET_NMBR)
            when (apiinfo.remark) {
                Apiinfo.Remark.EDITABLE -> visible = true
                Apiinfo.Remark.PROVIDED -> {
                    visible = apiinfo.addresses.firstOrNull()?.streetNmbr?.value?.isNotEmpty() ?: false
                    enabled = false
                }
                else -> Unit
            }
            val address = apiinfo.addresses.firstOrNull()
            if (address != null) {
                val streetNumber = address.streetNmbr
                // A streetNmbr object whose value is null leaves the text null rather than an
                // empty string.
                if (streetNumber != null) {
                    addressStreet = streetNumber.value?.let { StringUtils2.toTitleCase(it) }
                }
            }
        }
        return FieldData(
            dataAsString = addressStreet,
            enabled = enabled,
            visible = visible
        )
    }

    /**
     * The field is hidden only for infants. A non-empty assistanceNeeded text is matched against
     * PhysChallNameEnum. A match prefills and locks the field, while unknown text leaves data null
     * and the field editable. Empty text also leaves it editable.
     */
    fun initAndFillAssistanceNeeded(passenger: Passenger): FieldData {
        val assistanceNeededEnum: PhysChallNameEnum?
        var data: Any? = null
        var enabled = true
        val visible = TypePassenger.INFANT != passenger.type
        if (!TextUtils.isEmpty(passenger.assistanceNeeded)) {
            assistanceNeededEnum = PhysChallNameEnum.find(passenger.assistanceNeeded)
            data = assistanceNeededEnum
            enabled = assistanceNeededEnum == null
        }
        return FieldData(
            data = data,
            enabled = enabled,
            visible = visible
        )
    }

    /**
     * Controls the Canadian permanent resident switch. Once the stored value is marked filled, a
     * call with fill false returns it unchanged, so a refresh keeps what the user toggled. A call
     * with fill true always recomputes.
     */
    fun initAndFillCanadianResidentSwitch(
        apiinfos: List<Apiinfo>?,
        fill: Boolean,
        state: CheckInPassengerDetailsItemViewModelState
    ): FieldData {
        val current = state.canadianResidentSwitchState.value
        if (current.filled && !fill) {
            return current
        }

        // Starting from the current boolean keeps the user's value whenever nothing below
        // overwrites it.
        var data = current.dataAsBoolean
        var visible = false
        var enabled = true
        var filled = false

        val apiinfo = apiInfoUtils.getApiinfo(apiinfos, DocType.PERMANENT_RESIDENT_CARD)
        val apiInfoAbr = apiInfoUtils.getApiinfo(apiinfos, DocType.ALIEN_RESIDENCE_DETAILS)
        if (apiinfo != null) {
            val issueCountry = apiinfo.docIssueCountry
            // The switch shows only when there is a permanent resident card entry whose issue
            // country is empty or equals Canada's code, ignoring case.
            visible = issueCountry.isNullOrEmpty() || issueCountry.equals(Country.CANADA.code, ignoreCase = true)
        }
        // Filling happens only for a visible switch, so fill true with a hidden switch still
        // returns filled false. A card with a docID turns the switch on and locks it. An empty
        // docID leaves it off and editable.
        if (fill && visible) {
            val permanentResidentApiinfo = apiInfoUtils.getApiinfo(apiinfos, DocType.PERMANENT_RESIDENT_CARD)
            if (permanentResidentApiinfo != null) {
                enabled = permanentResidentApiinfo.docID.isNullOrEmpty()
                data = !enabled
            }
            filled = true
        }
        return FieldData(
            dataAsBoolean = data,
            enabled = enabled,
            visible = visible,
            filled = filled
        )
    }

    /**
     * Chooses the residence card type label. Data holds a string resource id, and 0 means no label
     * is chosen. The same filled and fill guard as the Canadian switch applies.
     */
    fun initAndFillCardType(
        apiinfos: List<Apiinfo>?,
        fill: Boolean,
        state: CheckInPassengerDetailsItemViewModelState
    ): FieldData {
        val current = state.cardTypeState.value
        if (current.filled && !fill) {
            return current
        }
        var data = 0
        var visible = false
        var enabled = true
        var filled = false

        val hasType6 = apiInfoUtils.getApiinfo(apiinfos, DocType.ALIEN_RESIDENCE_DETAILS) != null
        val hasType1or5 = apiInfoUtils.getApiinfo(apiinfos, DocType.PERMANENT_RESIDENT_CARD) != null
        // With a permanent resident card entry, the picker shows only when the issuing country is
        // non-empty and not Canada, ignoring case. With only an alien residence entry it always
        // shows.
        if (hasType6 || hasType1or5) {
            val apiinfo = apiInfoUtils.getApiinfo(apiinfos, DocType.PERMANENT_RESIDENT_CARD)
            visible = apiinfo?.let {
                !it.docIssueCountry.isNullOrEmpty() && !it.docIssueCountry.equals(Country.CANADA.code, ignoreCase = true)
            } ?: true
        }
        if (fill) {
            // An alien residence entry with no docID selects the alien card label. A permanent
            // resident card entry, checked next, overrides this label.
            if (hasType6) {
                val alienApiinfo = apiInfoUtils.getApiinfo(apiinfos, DocType.ALIEN_RESIDENCE_DETAILS)
                if (alienApiinfo != null && alienApiinfo.docID.isNullOrEmpty()) {
                    data = R.string.type_alien_resident_card
                }
            }
            enabled = if (hasType1or5) {
                apiInfoUtils.getApiinfo(apiinfos, DocType.PERMANENT_RESIDENT_CARD)?.let {
                    val docIdEmpty = it.docID.isNullOrEmpty()
                    // The match with Canada's code here uses ==, so it is case-sensitive, unlike
                    // the visibility check above. A Canadian card shows the picker only when it
                    // has a docID.
                    if (Country.CANADA.code == it.docIssueCountry) {
                        visible = !docIdEmpty
                        data = R.string.type_canadian_permanent_resident_card
                    } else {
                        data = R.string.type_permanent_resident_card
                    }
                    // The picker stays editable only while the card has no docID. Example: a
                    // non-Canadian card with docID "A1" gives data type_permanent_resident_card,
                    // enabled false and visible true.
                    docIdEmpty
                } ?: true
            } else {
                true
            }
            filled = true
        }
        return FieldData(
            data = data,
            enabled = enabled,
            visible = visible,
            filled = filled
        )
    }

    /**
     * Fills the emergency contact fields directly in state instead of returning them. It also sets
     * whether the contact section shows: always when selectable apiinfos exist, otherwise only
     * when otherInfo is non-null.
     */
    fun initAndFillContactInfoFields(
        apiinfos: List<Apiinfo>?,
        passenger: Passenger,
        otherInfo: OtherInfo?,
        countryAccessCode: String?,
        state: CheckInPassengerDetailsItemViewModelState
    ) {
        var visible = true
        val selectedApiinfos = apiInfoUtils.getAllSelectableApiinfos(apiinfos)
        if (selectedApiinfos.isNullOrEmpty()) {
            visible = otherInfo != null
        }
        val passengerInfo = passenger.passengerInfo
        if (!passengerInfo.contactInfos.isNullOrEmpty()) {
            // Each contact with a name and at least one telephone overwrites the emergency fields,
            // so the last such contact wins. Contacts without a name or a complete phone are skipped.
            for (contactInfo in passengerInfo.contactInfos) {
                // Only the first telephone is checked, and it must have the country access code,
                // area code and number all non-null. Only the first given name is used for the
                // first name.
                if (contactInfo.personName != null && !contactInfo.telephones.isNullOrEmpty() &&
                    contactInfo.telephones[0].let { it.countryAccessCode != null && it.areaCityCode != null && it.phoneNumber != null }
                ) {
                    state.emergencyContactDetailsFirstNameState.value =
                        FieldData(dataAsString = StringUtils.toTitleCase(contactInfo.personName.givenNames[0]), enabled = false)
                    state.emergencyContactDetailsFamilyNameState.value =
                        FieldData(dataAsString = StringUtils.toTitleCase(contactInfo.personName.surname), enabled = false)
                    val telephone = contactInfo.telephones[0]
                    state.emergencyContactDetailsCountryAccessCodeState.value =
                        FieldData(data = utils.prepareCountryAccessCode(telephone.countryAccessCode), enabled = false)
                    state.emergencyContactDetailsAreaCityCodeState.value =
                        FieldData(dataAsString = telephone.areaCityCode, enabled = false)
                    state.emergencyContactDetailsPhoneNumberState.value =
                        FieldData(dataAsString = telephone.phoneNumber, enabled = false)
                }
            }
        } else {
            // With no contacts, only the country access code is set, editable and taken from the
            // argument. The other emergency fields keep whatever state already held.
            state.emergencyContactDetailsCountryAccessCodeState.value =
                FieldData(data = utils.prepareCountryAccessCode(countryAccessCode))
        }
        state.contactInfoFieldsState.value = visible
    }

    /**
     * Returns true when there is no passport entry or the passport is PROVIDED. Any other passport
     * remark returns false.
     */
    fun initAndFillContactUs(apiinfos: List<Apiinfo>?): Boolean {
        val apiinfo = apiInfoUtils.getApiinfo(apiinfos, DocType.PASSPORT)
        return !(apiinfo != null && apiinfo.remark != Apiinfo.Remark.PROVIDED)
    }

    /**
     * The group's visibility comes from the passport entry's field list (non-empty, or PROVIDED),
     * while the field's own visibility only needs a non-null field list for the
     * country-of-residence entry.
     */
    fun initAndFillCountryOfResidence(
        apiinfos: List<Apiinfo>?,
        passengerApiinfos: List<Apiinfo>?,
        relatedTraveler: RelatedTraveler?,
        state: CheckInPassengerDetailsItemViewModelState
    ): FieldData {
        var data: Country?
        val visible: Boolean
        val enabled: Boolean
        val groupVisible: Boolean

        val passportApiinfo = apiInfoUtils.getApiinfo(apiinfos, DocType.PASSPORT)
        val passportFields = apiInfoUtils.getFields(passportApiinfo)
        val passportProvided = passportApiinfo?.remark == Apiinfo.Remark.PROVIDED
        groupVisible = passportFields != null && (passportFields.isNotEmpty() || passportProvided)
        // Starts from the state value so an earlier selection survives when nothing below replaces
        // it.
        data = state.countryOfResidenceState.value.data as Country?
        val apiinfo = apiInfoUtils.getApiinfo(apiinfos, DocType.COUNTRY_OF_RESIDENCE)
        visible = apiInfoUtils.getFields(apiinfo) != null
        // The entry's first address country is used and locked only when the passenger has no
        // redress documents. In every other case the field stays editable.
        if (hasNoRedressDocs(passengerApiinfos) && apiinfo != null && apiinfo.addresses != null &&
            apiinfo.addresses.size > 0 && apiinfo.addresses[0].countryName != null
        ) {
            data = Country.getCoutryByCode(apiinfo.addresses[0].countryName.value)
            enabled = false
        } else {
            enabled = true
        }
        // The related traveler's residence country is only a fallback. It fills an empty field but
        // never changes enabled.
        if (data == null) {
            data = utils.getResidenceCountry(relatedTraveler)?.let { Country.getCoutryByCode(it) }
        }
        return FieldData(
            data = data,
            visible = visible,
            enabled = enabled,
            groupVisible = groupVisible
        )
    }

    /**
     * Date of birth comes from one of three sources in order of priority: the apiinfo birth date
     * over the passenger's birth date, and the related traveler's date only when both are missing.
     */
    fun initAndFillDateOfBirth(
        apiinfos: List<Apiinfo>?,
        passenger: Passenger,
        relatedTraveler: RelatedTraveler?,
        departTime: Long,
        state: CheckInPassengerDetailsItemViewModelState
    ): FieldData {
        var dataAsString: String? = null
        var visible = false
        var enabled = false

        val apiinfo = apiInfoUtils.getApiinfo(apiinfos, DocType.PASSPORT)
        val fields = apiInfoUtils.getFields(apiinfo)
        val passportProvided = apiinfo?.remark == Apiinfo.Remark.PROVIDED
        // Visibility and the first enabled value apply only when the passport group is shown.
        // Enabled starts true only while state has no date yet, and stays false when the group is
        // hidden.
        if (fields != null && (fields.isNotEmpty() || passportProvided)) {
            visible = passportProvided || fields.contains(DocTypeFieldType.BIRTH_DATE)
            enabled = state.dateOfBirthState.value.dataAsString.isNullOrEmpty()
        }
        // A birth date on the booking locks the field. The apiinfo date below also locks it and
        // overwrites the text.
        if (passenger.birthDate != null) {
            dataAsString =
                DateUtils.getFormats().dateFormat.format(passenger.birthDate as Date)
            enabled = false
        }
        if (apiinfo != null && !apiinfo.birthDate.isNullOrEmpty()) {
            dataAsString = DateUtils.formatBirthDate(apiinfo.birthDate)
            enabled = false
        }
        // The related traveler's date is used only for the same passenger type at departTime, and
        // it does not lock the field. A parse failure is logged and recorded, and the field is
        // left empty.
        if (relatedTraveler != null
            &&
            utils.isSamePassengerType(passenger, relatedTraveler, departTime)
            && dataAsString.isNullOrEmpty()
        ) {
            try {
                val birthDate = DateUtils.getFormats().isoParser.parse(relatedTraveler.birthDate)
                if (birthDate != null) {
                    dataAsString =
                        DateUtils.getFormats().dateFormat.format(birthDate)
                }
            } catch (e: Exception) {
                LogUtils2.logException(e)
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        return FieldData(
            dataAsString = dataAsString,
            enabled = enabled,
            visible = visible
        )
    }

    /**
     * The field is visible exactly when an EMAIL entry exists. Lowercasing uses Locale.ROOT, so
     * the result does not depend on the device language.
     */
    fun initAndFillEmailAddress(apiinfos: List<Apiinfo>?, passenger: Passenger): FieldData {
        var data: String? = null
        val visible: Boolean
        val enabled: Boolean

        visible = apiInfoUtils.getApiinfo(apiinfos, DocType.EMAIL) != null
        val apiinfo = apiInfoUtils.getApiinfo(apiinfos, DocType.EMAIL)
        enabled = if (apiinfo != null) {
            val apiiEmailAddressValue = apiinfo.emailAddress
            when (apiinfo.remark) {
                // PROVIDED shows the entry's address locked, EDITABLE shows it editable, and any
                // other remark falls back to the passenger's email, editable.
                Apiinfo.Remark.PROVIDED -> {
                    data = apiiEmailAddressValue.lowercase(Locale.ROOT)
                    false
                }
                Apiinfo.Remark.EDITABLE -> {
                    data = apiiEmailAddressValue.lowercase(Locale.ROOT)
                    true
                }
                else -> {
                    data = passenger.email?.lowercase(Locale.ROOT)
                    true
                }
            }
        } else {
            data = passenger.email
            false
        }
        return FieldData(
            dataAsString = data,
            enabled = enabled,
            visible = visible
        )
    }

    /**
     * Follows the same rules as date of birth. Visibility and the first enabled value come from
     * the passport group, and gender from the booking or the apiinfo locks the field. The apiinfo
     * value has priority over the booking value.
     */
    fun initAndFillGender(
        apiinfos: List<Apiinfo>?,
        passenger: Passenger,
        relatedTraveler: RelatedTraveler?,
        state: CheckInPassengerDetailsItemViewModelState
    ): FieldData {
        var data: String? = null
        var visible = false
        var enabled = false

        val apiinfo = apiInfoUtils.getApiinfo(apiinfos, DocType.PASSPORT)
        val fields = apiInfoUtils.getFields(apiinfo)
        val passportProvided: Boolean = apiinfo != null && apiinfo.remark == Apiinfo.Remark.PROVIDED
        if (fields != null && (fields.isNotEmpty() || passportProvided)) {
            visible = passportProvided || fields.contains(DocTypeFieldType.GENDER)
            enabled = state.genderState.value.dataAsString.isNullOrEmpty()
        }

        if (!passenger.gender.isNullOrEmpty()) {
            data = passenger.gender
            enabled = false
        }
        if (apiinfo != null && !apiinfo.gender.isNullOrEmpty()) {
            data = apiinfo.gender
            enabled = false
        }
        // The related traveler's gender fills only an empty field and leaves enabled unchanged.
        if (data.isNullOrEmpty() && relatedTraveler != null) {
            if (!relatedTraveler.gender.isNullOrEmpty()) {
                data = relatedTraveler.gender
            }
        }
        return FieldData(
            dataAsString = data,
            enabled = enabled,
            visible = visible
        )
    }

    /**
     * Chooses one of three states for the number field, using the program list in state and the
     * programID that initAndFillProgram also resolves.
     */
    fun initAndFillGoldFrequentNumber(
        passenger: Passenger,
        state: CheckInPassengerDetailsItemViewModelState
    ): GoldFrequentNumberFieldData {
        val data: GoldFrequentNumberFieldData
        val programId = passenger.programID
        val goldFrequentNumber = passenger.goldFrequentNumber
        val hasGoldFrequentNumberAttributes = !TextUtils.isEmpty(programId) && !TextUtils.isEmpty(goldFrequentNumber)
        val programs = state.programs
        data = if (programs != null) {
            val program = utils.getProgram(passenger, programs)
            // When the passenger's program id matches a loaded program, the field is editable with
            // that program's length limit. The prefix is shown only when a number is already
            // present.
            if (!TextUtils.isEmpty(programId) && program != null && programs.isNotEmpty()) {
                val maxFrequentNumberLength = program.maxLength
                val editedFrequentNumber = if (passenger.goldFrequentNumber.isNullOrEmpty()) null else program.prefix
                GoldFrequentNumberFieldData(
                    number = passenger.goldFrequentNumber,
                    prefix = editedFrequentNumber,
                    maxLength = maxFrequentNumberLength,
                    enabled = true,
                    visible = true
                )
            } else if (TextUtils.isEmpty(programId) && programs.isNotEmpty()) {
                setFrequentNumberPrefixAndLimit(programs[0])
            } else {
                getUnavailableGoldFrequentNumber(goldFrequentNumber, programId, hasGoldFrequentNumberAttributes)
            }
        } else {
            getUnavailableGoldFrequentNumber(goldFrequentNumber, programId, hasGoldFrequentNumberAttributes)
        }
        return data
    }

    /**
     * Expiry date comes from one of three sources in order of priority: the passport entry's date
     * over the value already in state, and the related traveler's passport only when nothing else
     * is available. ISO dates are reformatted for display.
     */
    fun initAndFillPassportExpire(
        apiinfos: List<Apiinfo>?,
        relatedTraveler: RelatedTraveler?,
        state: CheckInPassengerDetailsItemViewModelState
    ): FieldData {
        var dataAsString: String?
        var visible = false
        val enabled: Boolean
        var groupVisible = false

        val apiinfo = apiInfoUtils.getApiinfo(apiinfos, DocType.PASSPORT)
        val fields = apiInfoUtils.getFields(apiinfo)
        val passportProvided: Boolean = apiinfo != null && apiinfo.remark == Apiinfo.Remark.PROVIDED
        dataAsString = state.passportExpiryState.value.dataAsString
        // The group shows whenever the passport field list is non-empty or the passport is
        // PROVIDED. The field itself then shows when PROVIDED or when EXPIRE_DATE is listed.
        if (fields != null && (fields.isNotEmpty() || passportProvided)) {
            visible = passportProvided || fields.contains(DocTypeFieldType.EXPIRE_DATE)
            groupVisible = true
        }
        if (apiinfo != null) {
            var expireDate = apiinfo.expireDate
            if (!expireDate.isNullOrEmpty()) {
                try {
                    val expireAt = DateUtils.getFormats().isoParser.parse(expireDate)
                    if (expireAt != null) {
                        expireDate = DateUtils.getFormats().dateFormat.format(expireAt)
                    }
                } catch (e: Exception) {
                    LogUtils2.logException(e)
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                // Falls back to the raw value when it cannot be reformatted
                dataAsString = expireDate
            }
        }
        // The field is editable only when a passport entry exists and is not PROVIDED, so with no
        // passport entry it is locked.
        enabled = apiinfo != null && apiinfo.remark != Apiinfo.Remark.PROVIDED
        if (dataAsString.isNullOrEmpty()) {
            // A parse failure in the fallback is logged and recorded, and the field is left empty.
            val passportDocument = utils.getPassportDocument(relatedTraveler)
            if (passportDocument != null) {
                try {
                    val expireAt = DateUtils.getFormats().isoParser.parse(passportDocument.expireDate)
                    if (expireAt != null) {
                        dataAsString = DateUtils.getFormats().dateFormat.format(expireAt)
                    }
                } catch (e: Exception) {
                    LogUtils2.logException(e)
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
        return FieldData(
            dataAsString = dataAsString,
            enabled = enabled,
            visible = visible,
            groupVisible = groupVisible
        )
    }

    /**
     * Passport number: the entry's docID overrides the state value, and the related traveler's
     * passport docID is used only when both are empty.
     */
    fun initAndFillPassportNumber(
        apiinfos: List<Apiinfo>?,
        relatedTraveler: RelatedTraveler?,
        state: CheckInPassengerDetailsItemViewModelState
    ): FieldData {
        val data: String?
        var dataAsString: String?
        var visible = false
        val enabled: Boolean
        var groupVisible = false

        val apiinfo = apiInfoUtils.getApiinfo(apiinfos, DocType.PASSPORT)
        val fields = apiInfoUtils.getFields(apiinfo)
        val passportProvided: Boolean = apiinfo != null && apiinfo.remark == Apiinfo.Remark.PROVIDED
        dataAsString = state.passportNumberState.value.dataAsString
        if (fields != null && (fields.isNotEmpty() || passportProvided)) {
            visible = passportProvided || fields.contains(DocTypeFieldType.DOC_ID)
            groupVisible = true
        }

        if (apiinfo != null && !apiinfo.docID.isNullOrEmpty()) {
            dataAsString = apiinfo.docID
        }
        // Editable only for a passport entry that is not PROVIDED. The fallback number below does
        // not change this.
        enabled = apiinfo != null && apiinfo.remark != Apiinfo.Remark.PROVIDED
        data = if (dataAsString.isNullOrEmpty()) {
            val passportDocument = utils.getPassportDocument(relatedTraveler)
            // If the traveler has no docID, the empty state value is returned as it is, which may
            // be null or "".
            passportDocument?.docID ?: dataAsString
        } else {
            dataAsString
        }
        return FieldData(
            dataAsString = data,
            enabled = enabled,
            visible = visible,
            groupVisible = groupVisible
        )
    }

    /**
     * Selects the frequent flyer program shown in the picker. On failure it also posts a
     * ShowProgramLoadingError action, which carries whether the passenger already has both a
     * number and a program id.
     */
    fun initAndFillProgram(
        passenger: Passenger,
        state: CheckInPassengerDetailsItemViewModelState
    ): FieldData {
        var data = FieldData()
        val programApi = passenger.programID
        val goldFrequentNumber = passenger.goldFrequentNumber
        val hasGoldFrequentNumberAttributes = !TextUtils.isEmpty(programApi) && !TextUtils.isEmpty(goldFrequentNumber)
        val programs = state.programs
        if (programs != null) {
            val program = utils.getProgram(passenger, programs)
            if (!TextUtils.isEmpty(programApi) && program != null && programs.isNotEmpty()) {
                data = FieldData(data = program, enabled = true, visible = true)
            } else if (TextUtils.isEmpty(programApi) && programs.isNotEmpty()) {
                data = FieldData(data = programs[0], enabled = true, visible = true)
            } else {
                data = FieldData(data = null, enabled = false, visible = !hasGoldFrequentNumberAttributes)
                state.actions.value = Actions.ShowProgramLoadingError(hasGoldFrequentNumberAttributes)
            }
            // An id unknown to FrequentFlyerProgram but known to FrequentFlyerProgramLegacy
            // replaces the result with that legacy program, enabled. Any error action posted above
            // remains in state.
            if (!TextUtils.isEmpty(passenger.programID) &&
                FrequentFlyerProgram.find(passenger.programID) == null &&
                FrequentFlyerProgramLegacy.find(passenger.programID) != null
            ) {
                val legacy = FrequentFlyerProgramLegacy.find(passenger.programID)
                // One of the two legacy constants is marked to be hidden in state. It is always
                // the one that is not the passenger's own program.
                var toHide = FrequentFlyerProgramLegacy.CATHAY_PACIFIC
                if (legacy == FrequentFlyerProgramLegacy.CATHAY_PACIFIC) {
                    toHide = FrequentFlyerProgramLegacy.QUANTAS
                }
                state.programToBeHiddenState.value = toHide
                data = FieldData(data = legacy, enabled = true, visible = true)
            }
        } else {
            data = FieldData(data = null, enabled = false, visible = !hasGoldFrequentNumberAttributes)
            state.actions.value = Actions.ShowProgramLoadingError(hasGoldFrequentNumberAttributes)
        }
        return data
    }

    /**
     * Redress number: the passenger's value is used first. A REDRESS entry in passengerApiinfos
     * overrides it, and the related traveler's document fills the value only when it is still
     * empty.
     */
    fun initAndFillRedressNumber(
        passenger: Passenger,
        apiinfos: List<Apiinfo>?,
        passengerApiinfos: List<Apiinfo>?,
        relatedTraveler: RelatedTraveler?
    ): FieldData {
        var data: String?
        val dataAsString: String?
        var visible: Boolean
        var enabled: Boolean

        data = passenger.redressNumber
        // Editable only while the value is blank. Whitespace-only text such as " " stays editable,
        // but it is not empty, so the traveler fallback below does not replace it.
        enabled = data.isNullOrBlank()
        visible = !apiInfoUtils.getAllSelectableApiinfos(apiinfos).isNullOrEmpty() ||
                apiInfoUtils.getApiinfo(apiinfos, DocType.REDRESS) != null
        if (containsDocType(passengerApiinfos, DocType.REDRESS)) {
            val apiinfo: Apiinfo? = apiInfoUtils.getApiinfo(passengerApiinfos, DocType.REDRESS)
            if (apiinfo != null) {
                data = apiinfo.docID
                enabled = data.isNullOrBlank()
            }
            // When passengerApiinfos contain REDRESS, visibility depends only on whether
            // getApiinfo found that entry, and the broader check above is ignored.
            visible = apiinfo != null
        }
        dataAsString = if (data.isNullOrEmpty()) {
            val redressDocument = utils.getRedressDocument(relatedTraveler)
            if (redressDocument != null && redressDocument.docID != null) {
                redressDocument.docID
            } else {
                data
            }
        } else {
            data
        }
        return FieldData(
            dataAsString = dataAsString,
            enabled = enabled,
            visible = visible
        )
    }

    /**
     * Residence card number, with the same filled and fill guard as the card type. Data holds the
     * resource id of a hint and is 0 when there is none.
     */
    fun initAndFillResidenceNumber(
        apiinfos: List<Apiinfo>?,
        fill: Boolean,
        state: CheckInPassengerDetailsItemViewModelState
    ): FieldData {
        val current = state.residenceNumberState.value
        if (current.filled && !fill) {
            return current
        }

        var dataAsString: String? = state.residenceNumberState.value.dataAsString
        var data = 0
        var visible = false
        var enabled = true
        var filled = false

        val type61apiinfo = apiInfoUtils.getApiinfo(apiinfos, DocType.ALIEN_RESIDENCE_DETAILS)
        val type15apiinfo = apiInfoUtils.getApiinfo(apiinfos, DocType.PERMANENT_RESIDENT_CARD)

        if (type61apiinfo != null || type15apiinfo != null) {
            visible = if (type15apiinfo != null) {
                val issueCountry = type15apiinfo.docIssueCountry
                // A permanent resident card with an empty or Canadian issuing country hides the
                // field and sets the Canadian number hint. Only a non-Canadian issuer shows it.
                if (!issueCountry.isNullOrEmpty() && !issueCountry.equals(Country.CANADA.code, ignoreCase = true)) {
                    true
                } else {
                    data = R.string.canadian_resident_card_number_hint
                    false
                }
            } else {
                true
            }
        }
        if (fill) {
            // When filling, the alien residence docID is applied first. A permanent resident card
            // then overrides both the text and enabled, even with a null docID.
            if (type61apiinfo != null) {
                dataAsString = type61apiinfo.docID
                enabled = type61apiinfo.docID.isNullOrEmpty()
            }
            if (type15apiinfo != null) {
                enabled = type15apiinfo.docID.isNullOrEmpty()
                dataAsString = type15apiinfo.docID
                // For a card issued by Canada, compared with == and so case-sensitive, the field
                // is visible only when a docID locked it.
                if (Country.CANADA.code == type15apiinfo.docIssueCountry) {
                    visible = !enabled
                }
            }
            filled = true
        }
        return FieldData(
            data = data,
            dataAsString = dataAsString,
            enabled = enabled,
            visible = visible,
            filled = filled
        )
    }

    /**
     * Resolves the residence type selector. It starts from the data already held in state and also
     * fills usAcknowledgementState as a side effect.
     */
    fun initAndFillTypeOfResidence(
        bookFlight: BookFlight,
        apiinfos: List<Apiinfo>?,
        passengerApiinfos: List<Apiinfo>?,
        guardianApiinfos: List<Apiinfo>?,
        passenger: Passenger,
        shouldResetResidency: Boolean,
        residencyTypeArray: Array<CharSequence>?,
        usCitizenshipStrings: Array<String>?,
        state: CheckInPassengerDetailsItemViewModelState
    ): FieldData {
        var data: Any? = state.typeOfResidenceState.value.data
        var enabled = false
        var visible = !apiInfoUtils.getAllSelectableApiinfos(apiinfos).isNullOrEmpty()
        if (hasNoRedressDocs(passengerApiinfos)) {
            // The selected type prefers a PROVIDED selection from the passenger's apiinfos. When
            // guardianApiinfos is non-null, the guardian's PROVIDED selection replaces that
            // choice.
            var type: Apiinfo? = apiInfoUtils.providedSelectedApiinfo(passengerApiinfos)
                ?: apiInfoUtils.getSelectedApiinfo(apiinfos)
            val typeUs = apiInfoUtils.getAllSelectableApiinfos(apiinfos)
            if (guardianApiinfos != null) {
                type = apiInfoUtils.providedSelectedApiinfo(guardianApiinfos)
                    ?: apiInfoUtils.getSelectedApiinfo(apiinfos)
            }
            if (!typeUs.isNullOrEmpty()) {
                val residence = apiInfoUtils.getResidenceName(
                    bookFlight, passenger, apiinfos,
                    residencyTypeArray, usCitizenshipStrings
                )
                // The selector is editable only with more than one selectable option, a type that
                // is not PROVIDED, and no editable destination address. On this path
                // passengerApiinfos must be non-null, because !! throws otherwise.
                val isEnabled = typeUs.size > 1 &&
                        (type == null || type.remark != Apiinfo.Remark.PROVIDED) &&
                        !hasEditableDestinationAddress(passengerApiinfos!!)
                if (residence != null) {
                    data = residence
                }
                // Any data, whether resolved here or already held in state, locks the selector.
                enabled = if (data == null) isEnabled else false
                state.usAcknowledgementState.value = initAcknowledgementDisplay(passenger)
                visible = true
            }
        }
        return FieldData(
            data = data,
            enabled = enabled,
            visible = visible,
            shouldResetResidency = shouldResetResidency
        )
    }

    /**
     * When hasUsApis is false, the lookup is skipped and every flag stays false. When an entry is
     * found, hasApis is true whatever its remark.
     */
    fun initAndFillUsPhoneNumber(
        apiinfos: List<Apiinfo>?,
        docType: DocType,
        hasUsApis: Boolean
    ): PhoneFieldData {
        var phoneNumber: String? = null
        var visible = false
        var enabled = false
        var required = false
        var hasApis = false
        val apiinfo = if (hasUsApis) apiInfoUtils.getApiinfo(apiinfos, docType) else null

        if (apiinfo != null) {
            hasApis = true
            when (apiinfo.remark) {
                Apiinfo.Remark.PROVIDED -> {
                    phoneNumber = apiinfo.phoneNumber
                    visible = true
                }
                Apiinfo.Remark.EDITABLE -> {
                    phoneNumber = apiinfo.phoneNumber
                    visible = true
                    enabled = true
                }
                else -> {
                    enabled = true
                    required = true
                }
            }
        }

        return PhoneFieldData(
            phoneNumber = phoneNumber,
            enabled = enabled,
            visible = visible,
            required = required,
            hasApis = hasApis
        )
    }

    fun initBirthdayDialog(bookFlight: BookFlight, passenger: Passenger): BirthdayDialogInfoData {
        // The dialog pairs the passenger type with the nearest departure that bookFlightUtils
        // finds in the booking.
        val dateOfDeparture = bookFlightUtils.getNearestDepart(bookFlight)
        return BirthdayDialogInfoData(passenger.type, dateOfDeparture)
    }

    /**
     * Nationality sources, later ones winning: the state value, then the docHolderNationality
     * argument, then the passport entry's nationality. Only a lookup that finds a country replaces
     * an earlier value.
     */
    fun initCountryOfNationality(
        docHolderNationality: String?,
        apiinfos: List<Apiinfo>?,
        relatedTraveler: RelatedTraveler?,
        state: CheckInPassengerDetailsItemViewModelState
    ): FieldData {
        var data: Any? = state.countryOfNationalityState.value.data
        val coutryByCode = Country.getCoutryByCode(docHolderNationality)
        if (coutryByCode != null) {
            data = coutryByCode
        }
        val apiinfo = apiInfoUtils.getApiinfo(apiinfos, DocType.PASSPORT)
        val fields = apiInfoUtils.getFields(apiinfo)
        var enabled = false
        val passportProvided = apiinfo != null && apiinfo.remark == Apiinfo.Remark.PROVIDED
        val visible: Boolean
        val groupVisible: Boolean
        if (fields != null && (!fields.isEmpty() || passportProvided)) {
            visible = passportProvided || fields.contains(DocTypeFieldType.DOC_HOLDER_NATIONALITY)
            groupVisible = true
        } else {
            groupVisible = false
            visible = false
        }
        if (apiinfo != null) {
            // Editable only when a passport entry exists and is not PROVIDED, so with no passport
            // entry the field is locked.
            enabled = apiinfo.remark != Apiinfo.Remark.PROVIDED
            val coutryByCode1 = Country.getCoutryByCode(apiinfo.docHolderNationality)
            if (coutryByCode1 != null) {
                data = coutryByCode1
            }
        }
        // As a last resort, the related traveler's passport issuing country is used as the
        // nationality.
        if (data == null) {
            val passportDocument = utils.getPassportDocument(relatedTraveler)
            if (passportDocument != null && passportDocument.docIssueCountry != null) {
                data = Country.getCoutryByCode(passportDocument.docIssueCountry)
            }
        }
        return FieldData(
            data = data,
            enabled = enabled,
            visible = visible,
            groupVisible = groupVisible
        )
    }

    /**
     * Variant that reads the NON_STANDARD entry. Unlike the passport version, the field is
     * editable when no entry exists, and a null field list is treated as empty.
     */
    fun initCountryOfNationalityWithoutApis(
        docHolderNationality: String?,
        apiinfos: List<Apiinfo>?,
        relatedTraveler: RelatedTraveler?,
        state: CheckInPassengerDetailsItemViewModelState
    ): FieldData {
        val apiinfo = apiInfoUtils.getApiinfo(apiinfos, DocType.NON_STANDARD)
        val fields = apiInfoUtils.getFields(apiinfo) ?: emptyList<DocTypeFieldType>()
        val passportProvided = apiinfo != null && apiinfo.remark == Apiinfo.Remark.PROVIDED
        val enabled = apiinfo == null || apiinfo.remark != Apiinfo.Remark.PROVIDED
        val visible = passportProvided || fields.contains(DocTypeFieldType.DOC_HOLDER_NATIONALITY)
        // Sources in priority order: the entry's nationality, the argument, the state value, and
        // then the related traveler's passport issuing country. Each source is tried only when the
        // ones before it resolve to null.
        var data: Any? = Country.getCoutryByCode(apiinfo?.docHolderNationality)

        if (data == null) {
            data = Country.getCoutryByCode(docHolderNationality)

            if (data == null) {
                data = state.countryOfNationalityWithoutApisState.value.data

                if (data == null) {
                    val passportDocument = utils.getPassportDocument(relatedTraveler)
                    data = Country.getCoutryByCode(passportDocument?.docIssueCountry)
                }
            }
        }

        return FieldData(
            data = data,
            enabled = enabled,
            visible = visible
        )
    }

    fun initCovidData(
        bookFlight: BookFlight,
        passenger: Passenger,
        additionalCheckInInfos: List<AdditionalCheckInInfo>?
    ): Boolean {
        // Collects the segment RPHs this passenger is selected for, then asks utils whether
        // isCDCInfoRequired holds for those segments.
        val passengerCheckInSelectMaps = bookFlight.selectedPassengersForCheckIn
        val segmentRphs = utils.getSegmentRphs(passenger, passengerCheckInSelectMaps)
        return utils.isCDCInfoRequired(additionalCheckInInfos, segmentRphs)
    }

    fun initFamilyName(passenger: Passenger): FieldData {
        // Name fields are copied from the booking and always shown read-only.
        return FieldData(
            dataAsString = passenger.familyName,
            enabled = false,
            visible = true
        )
    }

    fun initFirstName(passenger: Passenger): FieldData {
        return FieldData(
            dataAsString = passenger.firstName,
            enabled = false,
            visible = true
        )
    }

    fun initIsNonUsResidenceType(
        bookFlight: BookFlight,
        passenger: Passenger,
        apiinfos: List<Apiinfo>?,
        passengerApiinfos: List<Apiinfo>?,
        usCitizenshipStrings: Array<String>?,
        residencyTypeArray: Array<CharSequence>?
    ): Boolean {
        // Returns false when the passenger has redress documents or no selectable entries exist.
        // Otherwise the resolved residence label decides the result.
        return if (hasNoRedressDocs(passengerApiinfos)) {
            val typeUs = apiInfoUtils.getAllSelectableApiinfos(apiinfos)
            if (!typeUs.isNullOrEmpty()) {
                val usResidentTypeLabel = apiInfoUtils.getResidenceName(
                    bookFlight, passenger, apiinfos,
                    residencyTypeArray, usCitizenshipStrings
                )
                utils.getNonUsResidenceType(usResidentTypeLabel, usCitizenshipStrings)
            } else false
        } else false
    }

    fun initIsUsPassportHolder(apiinfos: List<Apiinfo>?, passengerApiinfos: List<Apiinfo>?): Boolean {
        // Prefers the PROVIDED selection from the passenger's own apiinfos and falls back to the
        // flight's selected entry. The result may be null when isUsPassport is checked.
        var type = apiInfoUtils.providedSelectedApiinfo(passengerApiinfos)
        if (type == null) {
            type = apiInfoUtils.getSelectedApiinfo(apiinfos)
        }
        return isUsPassport(type)
    }

    fun initTitle(passenger: Passenger): FieldData {
        // Carries the passenger type along with the read-only title.
        return FieldData(
            dataAsString = passenger.title,
            enabled = false,
            visible = true,
            typePassenger = passenger.type
        )
    }

    fun initUct(
        state: CheckInPassengerDetailsItemViewModelState,
        bookFlight: BookFlight,
        uctCountryCodes: List<String>?
    ): UtcInfoData {

        // A null or empty code list gives UtcInfoData(null) without reading remote config.
        return if (uctCountryCodes.isNullOrEmpty()) {
            UtcInfoData(null)
        } else {
            val uctInfoList = mutableListOf<UctInfo>()

            for (code in uctCountryCodes) {

                // Each country code has its own advisory JSON in remote config.
                val checkInAdvisory =
                    JsonUtils.fromJson(
                        firebaseRemoteConfigWrapper.getCheckInAdvisory(code),
                        AdvisoryMessage::class.java
                    )

                if (checkInAdvisory != null) {

                    val uctConfirmationConfig = checkInAdvisory.confirmationText

                    // Deeplink parameters are generated only when the advisory asks for them, and
                    // they are null otherwise.
                    val checkInAdvisoryAdditionalDeeplinkParams = if (checkInAdvisory.isAddDeeplinkParams) {
                        bookFlightUtils.generateUctUrlParams(bookFlight, code)
                    } else null

                    val data = UctInfo(
                        isAdvisoryMessageVisible = checkInAdvisory.isVisible,
                        advisoryMessage = checkInAdvisory.text,
                        isConfirmationVisible = !uctConfirmationConfig.isNullOrEmpty(),
                        confirmationTitle = checkInAdvisory.confirmationTitle,
                        confirmationTextHtml = uctConfirmationConfig,
                        confirmationError = checkInAdvisory.confirmationError,
                        urlParams = checkInAdvisoryAdditionalDeeplinkParams
                    )

                    uctInfoList.add(data)

                } else {
                    // A missing advisory posts OnUctNetworkError and stops the loop. Entries built
                    // before it are still returned, so a failure on the second of three codes
                    // returns one item.
                    state.actions.value = Actions.OnUctNetworkError
                    break
                }
            }
            return UtcInfoData(uctInfoList = uctInfoList)
        }

    }

    /**
     * The number always starts empty. A null program gives a null prefix and a limit of 16.
     */
    fun setFrequentNumberPrefixAndLimit(program: FrequentFlyerProgram?): GoldFrequentNumberFieldData {
        val prefix = program?.prefix
        val limit = program?.maxLength ?: 16
        return GoldFrequentNumberFieldData(
            number = "",
            prefix = prefix,
            maxLength = limit,
            enabled = true,
            visible = true
        )
    }

    fun updateCountryOfResidence(
        apiinfos: List<Apiinfo>?,
        fill: Boolean,
        relatedTraveler: RelatedTraveler?,
        state: CheckInPassengerDetailsItemViewModelState
    ): FieldData {
        // Starts from the current state. Visible and groupVisible are always copied, and data and
        // enabled change only when fill is true.
        var enabled = state.countryOfResidenceState.value.enabled
        val visible = state.countryOfResidenceState.value.visible
        val groupVisible = state.countryOfResidenceState.value.groupVisible
        var data: Any? = state.countryOfResidenceState.value.data
        if (fill) {
            val alienResidenceApiinfo = apiInfoUtils.getApiinfo(apiinfos, DocType.ALIEN_RESIDENCE_DETAILS)
            val alienResidenceCountryName = alienResidenceApiinfo?.addresses?.getOrNull(0)?.countryName
            var coutryByCode: Country? = null
            // The alien residence address country locks the field even when the lookup returns
            // null. In that case data keeps its earlier value.
            if (alienResidenceCountryName != null) {
                coutryByCode = Country.getCoutryByCode(alienResidenceApiinfo!!.addresses[0].countryName.value)
                enabled = false
            }
            var permanentResidentCountryName: CountryName? = null
            val permanentResidentApiinfo = apiInfoUtils.getApiinfo(apiinfos, DocType.PERMANENT_RESIDENT_CARD)
            permanentResidentApiinfo?.let {
                val addresses = it.addresses
                addresses?.let {
                    it.getOrNull(0)?.let {
                        permanentResidentCountryName = it.countryName
                    }
                }
            }
            // The permanent resident card's country is applied after the alien one, so it wins
            // when both exist. The !! re-reads the first address that was just checked.
            if (permanentResidentCountryName != null) {
                coutryByCode = Country.getCoutryByCode(
                    permanentResidentApiinfo!!.addresses[0].countryName.value
                )
                enabled = false
            }
            if (coutryByCode != null) {
                data = coutryByCode
            }
            // The related traveler's residence country fills only an empty field and does not
            // change enabled.
            if (data == null) {
                val residenceCountry = utils.getResidenceCountry(relatedTraveler)
                if (residenceCountry != null) {
                    data = Country.getCoutryByCode(residenceCountry)
                }
            }
        }
        return FieldData(
            data = data,
            enabled = enabled,
            visible = visible,
            groupVisible = groupVisible,
        )
    }
}
