/*
 * Drives the check-in details form for one passenger. At construction it reads the booking, the
 * passenger and an optional travel companion from SavedStateHandle, then takes the booking-wide
 * and per-passenger document requirement lists (Apiinfo) from them. init() writes every observable
 * field in the shared state object through InitStateUtils. UI callbacks for nationality, residence
 * type, card type, address country and loyalty program change field data or visibility in that
 * state, and some of them send a retrieve-check-in-status request. When that request succeeds,
 * onSuccessLoad replaces the passenger's requirement list and calls init() again, so init() has to
 * give correct results when it runs more than once.
 */
package com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtabex.checkin.model.CheckInStep
import com.ixtabex.checkin.utils.PassengerCheckInUtils
import com.ixtabex.checkin.utils.hasCanadianPermanentResident
import com.ixtabex.checkin.utils.hasNoRedressDocs
import com.ixtabex.checkin.utils.requiresApisInput
import com.ixtabex.core.model.Country
import com.ixtabex.core.model.FrequentFlyerProgram
import com.ixtabex.core.model.FrequentFlyerProgramLegacy
import com.ixtabex.core.utils.BundleValueCache
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.utils.LogUtils2
import com.ixtabex.core.utils.toCheckInRequest
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.utils.ApiInfoUtils
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.utils.BookFlightUtils
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.utils.FillApiUtils
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.utils.InitStateUtils
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.utils.SavePassengerUtils
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.utils.ViewModelUtils
import com.ixtabex.module.common.Resource
import com.ixtabex.module.common.domain.usecase.CheckInUseCase
import com.ixtabex.network.model.AdditionalCheckInInfo
import com.ixtabex.network.model.AirCheckInRequest
import com.ixtabex.network.model.AirCheckInResponse
import com.ixtabex.network.model.Apiinfo
import com.ixtabex.network.model.DocType
import com.ixtabex.network.model.RelatedTraveler
import com.ixtabex.network.model.checkin.OtherInfo
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.Passenger
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import java.util.LinkedList
import javax.inject.Inject
import javax.inject.Named
import kotlin.math.max
import kotlinx.coroutines.launch

/**
 * Construction fails with IllegalStateException when the booking or the passenger cannot be read.
 * The state is injected, not created here; its getter is renamed to stateValue so that it does not
 * clash on the JVM with the explicit getState() below.
 */
@HiltViewModel
class CheckInPassengerDetailsItemViewModel @Inject internal constructor(
    private val makeAirCheckInRequestUseCase: CheckInUseCase,
    private val initStateUtils: InitStateUtils,
    private val apiInfoUtils: ApiInfoUtils,
    private val bookFlightUtils: BookFlightUtils,
    private val utils: ViewModelUtils,
    private val fillApiUtils: FillApiUtils,
    private val savePassengerUtils: SavePassengerUtils,
    @Named("usCitizenshipString") private val usCitizenshipStrings: Array<String>,
    private val configs: com.ixtabex.Configs,
    private val savedStateHandle: SavedStateHandle,
    @get:JvmName("stateValue") val state: CheckInPassengerDetailsItemViewModelState,
): ViewModel() {
    /**
     * The saved-state entry holds only a cache key, and the BookFlight itself comes from
     * BundleValueCache. If the cache yields null, the ViewModel cannot be built.
     */
    private val bookFlight: BookFlight = BundleValueCache.getValue(savedStateHandle.get<String>("bookFlight") ?: "",
        BookFlight::class.java
    ) ?: throw IllegalStateException("BookFlight is required")

    /**
     * This value is required; its getter is renamed to passengerValue so that it can sit beside
     * getPassenger() on the JVM.
     */
    @get:JvmName("passengerValue") val passenger: Passenger = savedStateHandle.get<Passenger>("selectedPassenger") ?: throw IllegalStateException("Passenger is required")
    /**
     * The companion is optional. It is only forwarded to the init helpers so they can prefill
     * fields; null is allowed.
     */
    private val relatedTraveler: RelatedTraveler? = savedStateHandle.get<RelatedTraveler?>("travelCompanion")
    /**
     * This flag is passed to initAndFillTypeOfResidence. onNonUsResidentSelected sets it to false
     * before sending a request, and it goes back to true only after the request fails or succeeds
     * with data. Because onSuccessLoad calls init() before resetting the flag, that re-run sees
     * false.
     */
    private var shouldResetResidency = true

    /**
     * This is the booking-wide requirement list, set once in initArguments. clearSelection and
     * makeAirCheckInRequest change the remark values of its entries in place.
     */
    private var apiinfos: List<Apiinfo>? = null
    private var additionalCheckInInfos: List<AdditionalCheckInInfo>? = null
    /**
     * This is the passenger's own requirement list. It starts as passenger.apiinfos and is
     * replaced by the merged lists from each successful check-in response.
     */
    private var passengerApiinfos: List<Apiinfo>? = null
    private var guardian: Passenger? = null
    private var guardianApiinfos: List<Apiinfo>? = null
    private var phoneCode: String? = null
    /**
     * This stays null until a nationality is chosen. fieldsNeedToBeCleared compares the current
     * residence type with its entry at SECOND_POSITION.
     */
    private var residencyTypeArray: Array<CharSequence>? = null
    /**
     * Only the residence-type branch of onCountrySelectedObjectChange and the test setter assign
     * this field. The US checks in onTypeOfResidenceChange and isNotUsNationality read it.
     */
    private var selectedNationalityCode: String? = null
    /**
     * This holds the nationality code from the previous call to onCountrySelectedObjectChange, or
     * the value given to setPreviouslySelectedNationality. It is compared with the new choice to
     * detect a switch to or from US nationality.
     */
    private var previouslySelectedNationality: String? = null
    private var isUsPassportHolder = false
    private var isNonUsResidenceType = false
    /**
     * This is overwritten for every passenger flight info in a response, so it ends up with the
     * value from the last entry, whichever passenger that entry belongs to.
     */
    private var otherApiInfo: OtherInfo? = null
    /**
     * This is the passport requirement from the booking-wide list. Its docHolderNationality seeds
     * both nationality fields.
     */
    private var passportInfo: Apiinfo? = null

    /**
     * Property initializers run before this block, so bookFlight and passenger already exist here.
     * Only the cached lists are prepared; the owner must call init() to fill the fields.
     */
    init {
        initArguments()
    }

    /**
     * Each call recomputes field values from the current lists. The order of the calls matters:
     * countryOfResidence is written at first and may be replaced later by the residence blocks,
     * and typeOfResidence depends on shouldResetResidency and residencyTypeArray as they stand at
     * call time.
     */
    fun init() {
        state.utcInfoState.value = initStateUtils.initUct(state, bookFlight, getUctCountryCodes())
        state.titleState.value = initStateUtils.initTitle(passenger)
        state.firstNameState.value = initStateUtils.initFirstName(passenger)
        state.familyNameState.value = initStateUtils.initFamilyName(passenger)
        
        // When the toggle is off, the nationality-without-APIs field is left untouched, so it
        // keeps any earlier value.
        if (configs.featureTogglesConfig.checkInNationalityEnabled) {
            state.countryOfNationalityWithoutApisState.value = initStateUtils.initCountryOfNationalityWithoutApis(
                passportInfo?.docHolderNationality,
                apiInfoUtils.getApiInfosToUse(apiinfos, passengerApiinfos),
                relatedTraveler,
                state
            )
        }
        
        state.countryOfNationalityState.value = initStateUtils.initCountryOfNationality(
            passportInfo?.docHolderNationality,
            apiInfoUtils.getApiInfosToUse(apiinfos, passengerApiinfos),
            relatedTraveler,
            state
        )
        state.birthdayDialogInfoState.value = initStateUtils.initBirthdayDialog(bookFlight, passenger)
        state.passportNumberState.value = initStateUtils.initAndFillPassportNumber(
            apiInfoUtils.getApiInfosToUse(apiinfos, passengerApiinfos),
            relatedTraveler,
            state
        )
        state.passportExpiryState.value = initStateUtils.initAndFillPassportExpire(
            apiInfoUtils.getApiInfosToUse(apiinfos, passengerApiinfos),
            relatedTraveler,
            state
        )
        state.dateOfBirthState.value = initStateUtils.initAndFillDateOfBirth(
            apiInfoUtils.getApiInfosToUse(apiinfos, passengerApiinfos),
            passenger,
            relatedTraveler,
            bookFlight.departureDateTime,
            state
        )
        state.genderState.value = initStateUtils.initAndFillGender(
            apiInfoUtils.getApiInfosToUse(apiinfos, passengerApiinfos),
            passenger,
            relatedTraveler,
            state
        )
        // The privacy notice depends only on the booking route check, not on any requirement list.
        state.secureFlightPrivacyState.value = bookFlight.isCanadaUSABarbados()
        state.countryOfResidenceState.value = initStateUtils.initAndFillCountryOfResidence(
            apiInfoUtils.getApiInfosToUse(apiinfos, passengerApiinfos),
            passengerApiinfos,
            relatedTraveler,
            state
        )

        // US-specific contact views are hidden whenever the booking-wide list has selectable
        // entries, even if they are turned on again later in this method.
        checkIfShouldHideUsApisSpecificViews(apiinfos)

        // Contact, phone, email and address fields are only set up when hasNoRedressDocs holds for
        // the passenger list. Otherwise they keep their previous values.
        if (hasNoRedressDocs(passengerApiinfos)) {
            state.contactUsState.value = initStateUtils.initAndFillContactUs(
                apiInfoUtils.getApiInfosToUse(apiinfos, passengerApiinfos)
            )
            // This recomputes the holder flag from the lists; later choices in
            // onTypeOfResidenceChange can change it again.
            isUsPassportHolder = initStateUtils.initIsUsPassportHolder(apiinfos, passengerApiinfos)
            state.usPrimaryPhoneNumberState.value = initStateUtils.initAndFillUsPhoneNumber(
                passengerApiinfos,
                DocType.PRIMARY_PHONE_NUMBER,
                hasUsApis()
            )
            state.usSecondaryPhoneNumberState.value = initStateUtils.initAndFillUsPhoneNumber(
                passengerApiinfos,
                DocType.SECONDARY_PHONE_NUMBER,
                hasUsApis()
            )
            // hasUsApis() returns false when either the passenger list or additionalCheckInInfos
            // is null, so in that case the email and address group are not initialised.
            if (hasUsApis()) {
                state.usAcknowledgementState.value = initStateUtils.initAcknowledgementDisplay(passenger)
                state.emailAddressState.value = initStateUtils.initAndFillEmailAddress(
                    passengerApiinfos,
                    passenger
                )
                state.addressGroupState.value = initStateUtils.initAndFillAddressGroup(passengerApiinfos)
                state.addressStreetState.value = initStateUtils.initAndFillAddressStreet(passengerApiinfos)
                state.addressCityState.value = initStateUtils.initAndFillAddressCity(passengerApiinfos)
                state.addressPostalState.value = initStateUtils.initAndFillAddressPostal(passengerApiinfos)
                state.addressCountryState.value = initStateUtils.initAndFillAddressCountry(passengerApiinfos, state)
                state.addressStateState.value = initStateUtils.initAndFillAddressState(passengerApiinfos, state)
            }
            // The contact fields use the phone code of the booking and the otherApiInfo stored by
            // the last successful response, which is null on the first run.
            if (isUsPassportHolder) {
                initStateUtils.initAndFillContactInfoFields(
                    apiinfos,
                    passenger,
                    otherApiInfo,
                    phoneCode,
                    state
                )
            }
        }

        // Residence-type setup receives the current shouldResetResidency. After a non-US-resident
        // request it is false, so that re-run is told not to reset the residence type.
        state.typeOfResidenceState.value = initStateUtils.initAndFillTypeOfResidence(
            bookFlight,
            apiinfos,
            passengerApiinfos,
            guardianApiinfos,
            passenger,
            shouldResetResidency,
            residencyTypeArray,
            usCitizenshipStrings,
            state
        )
        // This recomputes the non-US flag. onSuccessLoad reads it to decide whether to hide
        // contact fields.
        isNonUsResidenceType = initStateUtils.initIsNonUsResidenceType(
            bookFlight,
            passenger,
            apiinfos,
            passengerApiinfos,
            usCitizenshipStrings,
            residencyTypeArray
        )

        state.programState.value = initStateUtils.initAndFillProgram(passenger, state)
        state.goldFrequentNumberState.value = initStateUtils.initAndFillGoldFrequentNumber(passenger, state)
        state.redressNumberState.value = initStateUtils.initAndFillRedressNumber(
            passenger,
            apiinfos,
            passengerApiinfos,
            relatedTraveler
        )
        state.assistanceNeededState.value = initStateUtils.initAndFillAssistanceNeeded(passenger)

        // This is the second hiding path. The US views stay hidden if either the booking list had
        // selectable entries (the check above) or the passenger has no US requirement.
        if (!hasUsApis()) {
            hideUsApisSpecificViews()
        }

        // When the booking-wide list has no selectable entries, the residence fields are filled
        // from that list with the passenger flag set to false.
        if (shouldInitResidenceFields(apiinfos)) {
            state.canadianResidentSwitchState.value = initStateUtils.initAndFillCanadianResidentSwitch(apiinfos, false, state)
            state.cardTypeState.value = initStateUtils.initAndFillCardType(apiinfos, false, state)
            state.residenceNumberState.value = initStateUtils.initAndFillResidenceNumber(apiinfos, false, state)
            state.countryOfResidenceState.value = initStateUtils.updateCountryOfResidence(
                apiinfos,
                false,
                relatedTraveler,
                state
            )
        }

        // This block runs after the booking-wide one, so when both conditions hold the
        // passenger-list values win. Both blocks pass the booking-wide apiinfos to
        // updateCountryOfResidence and differ only in the flag.
        if (shouldInitAndFillResidenceFields(passengerApiinfos)) {
            state.canadianResidentSwitchState.value = initStateUtils.initAndFillCanadianResidentSwitch(passengerApiinfos, true, state)
            state.cardTypeState.value = initStateUtils.initAndFillCardType(passengerApiinfos, true, state)
            state.residenceNumberState.value = initStateUtils.initAndFillResidenceNumber(passengerApiinfos, true, state)
            state.countryOfResidenceState.value = initStateUtils.updateCountryOfResidence(
                apiinfos,
                true,
                relatedTraveler,
                state
            )
        }

        state.covidQuestionState.value = initStateUtils.initCovidData(bookFlight, passenger, additionalCheckInInfos)
    }

    /**
     * Field values are written back into the passenger by SavePassengerUtils; this ViewModel keeps
     * no copy of them.
     */
    fun saveFieldsData() {
        savePassengerUtils.saveFieldsData(passenger, state)
    }

    /**
     * Only the two card-type label strings trigger a request, and any other value does nothing. If
     * the matching document type is not among the selectable entries, makeAirCheckInRequest sends
     * a placeholder Apiinfo with remark NONE.
     */
    fun onCardTypeChange() {
        if (state.cardTypeState.value.data == CARD_TYPE_PERMANENT_RESIDENT) {
            makeAirCheckInRequest(
                apiInfoUtils.getApiinfo(
                    apiInfoUtils.getAllSelectableApiinfos(apiinfos),
                    DocType.PERMANENT_RESIDENT_CARD
                ),
                bookFlight,
                passenger
            )
        } else if (state.cardTypeState.value.data == CARD_TYPE_ALIEN_RESIDENT) {
            makeAirCheckInRequest(
                apiInfoUtils.getApiinfo(
                    apiInfoUtils.getAllSelectableApiinfos(apiinfos),
                    DocType.ALIEN_RESIDENCE_DETAILS
                ),
                bookFlight,
                passenger
            )
        }
    }

    /**
     * Turning the switch on shows a card type that is fixed and disabled, together with an
     * editable residence number. Turning it off hides both and keeps whatever data they held.
     */
    fun onCanadianResidenceChanged(canadianResidentSwitch: Boolean) {
        if (canadianResidentSwitch) {
            showCardType()
            showResidenceNumber()
        } else {
            hideCardType()
            hideResidenceNumber()
        }
    }

    /**
     * This reacts only when the nationality field holds a Country. It rebuilds the residence-type
     * options, may clear residence-dependent fields, changes whether the Canadian-resident switch
     * is enabled, and for USA-outbound-only bookings may send a new request.
     * previouslySelectedNationality is updated at the end.
     */
    fun onCountrySelectedObjectChange() {
        if (state.countryOfNationalityState.value.data is Country) {
            val selectedNationality = state.countryOfNationalityState.value.data as Country
            residencyTypeArray = utils.filterResidenceTypeByNationality(
                usCitizenshipStrings,
                selectedNationality.code,
                isUsaOutboundFlightOnly()
            )

            // Residence-type handling runs when that field is editable or has no selection yet
            // (null or an empty string). A disabled field with a value is left alone.
            if (state.typeOfResidenceState.value.enabled ||
                state.typeOfResidenceState.value.data == null ||
                (state.typeOfResidenceState.value.data is String &&
                    (state.typeOfResidenceState.value.data as String).isEmpty())
            ) {
                selectedNationalityCode = selectedNationality.code
                // The UI receives the filtered options before the current selection is kept or
                // dropped.
                state.actions.value = com.ixtabex.module.checkInPassengerDetailsItem.domain.actions.Actions.FillResidenceType(residencyTypeArray)
                val selectedReqType = state.typeOfResidenceState.value.data as String?
                val visible = state.typeOfResidenceState.value.visible
                var residenceTypeData: Any? = null

                // Example: the previous nationality was non-US, the new one is US, and the
                // residence type is not the second option, so every US-specific and residence
                // field is hidden and the selection becomes null.
                if (fieldsNeedToBeCleared(
                        selectedNationality,
                        selectedReqType
                    )
                ) {
                    setCardTypeVisibility(false)
                    setResidenceNumberVisibility(false)
                    state.contactInfoFieldsState.value = false
                    state.addressGroupState.value = false
                    hideEmailAddress()
                    hideUsPrimaryPhoneNumber()
                    hideUsSecondaryPhoneNumber()
                    hideUsAcknowledgement()
                } else {
                    // The current selection is carried into the rebuilt field.
                    residenceTypeData = state.typeOfResidenceState.value.data
                }

                // The field is rebuilt enabled and with any error cleared; only the data (possibly
                // null) and the old visibility are kept.
                state.typeOfResidenceState.value = com.ixtabex.module.checkInPassengerDetailsItem.domain.data.FieldData(
                    data = residenceTypeData,
                    enabled = true,
                    visible = visible,
                    error = null
                )
            }

            if (state.canadianResidentSwitchState.value.visible) {
                // selectedNationalityCode is set only inside the typeOfResidence branch above. If
                // that branch was skipped and nothing set it earlier, the selected code is used.
                if (PassengerCheckInUtils.isCanadianNationality(selectedNationalityCode ?: selectedNationality.code.orEmpty())) {
                    // A Canadian nationality turns the switch off and disables it, and also clears
                    // the residence number.
                    deselectCanadianResident()
                    setCanadianResidentEnabled(false)
                    resetResidenceNumber()
                } else {
                    setCanadianResidentEnabled(true)
                }
            }

            if (isUsaOutboundFlightOnly()) {
                // Because && binds tighter than ||, this fires when there is no previous
                // nationality, or when the code changed and either the old or the new code is US.
                if (previouslySelectedNationality == null || !previouslySelectedNationality!!.equals(selectedNationality.code) && (PassengerCheckInUtils.isUnitedStatesNationality(
                        previouslySelectedNationality
                    ) || PassengerCheckInUtils.isUnitedStatesNationality(selectedNationality.code))
                ) {
                    // This tests selectedNationalityCode, which may still hold an earlier value
                    // when the residence-type branch above was skipped.
                    if (!PassengerCheckInUtils.isUnitedStatesNationality(selectedNationalityCode)) {
                        clearResidencyType()
                        // The selectable entry at index 2 is sent as the selected document.
                        makeAirCheckInRequest(
                            apiInfoUtils.getSelectedApiinfo(
                                2,
                                apiInfoUtils.getAllSelectableApiinfos(apiinfos)
                            ),
                            bookFlight,
                            passenger
                        )
                    }
                }
            }
            // This is recorded after every handled change, so the next call compares against this
            // choice.
            previouslySelectedNationality = selectedNationality.code
        }
    }

    fun onContactUs() {
        state.actions.value = com.ixtabex.module.checkInPassengerDetailsItem.domain.actions.Actions.OnContactUs
    }

    /**
     * Any change clears the address state. The state field is enabled only when a Country is
     * selected, and only then does the UI get a FillAddressStates action for that country.
     */
    fun onAddressCountryChange() {
        var fill = false
        if (state.addressCountryState.value.data is Country) {
            state.fillCountryStates.value = com.ixtabex.module.checkInPassengerDetailsItem.domain.actions.Actions.FillAddressStates(
                state.addressCountryState.value.data as Country
            )
            fill = true
        }
        state.addressStateState.value = state.addressStateState.value.copy(
            data = null,
            enabled = fill
        )
    }

    /**
     * A current program sets the number prefix and length limit directly. A legacy program is
     * first matched by code against state.programs.
     */
    fun onProgramChange() {
        if (state.programState.value.data is FrequentFlyerProgram) {
            state.goldFrequentNumberState.value = initStateUtils.setFrequentNumberPrefixAndLimit(
                state.programState.value.data as FrequentFlyerProgram
            )

        } else if (state.programState.value.data is FrequentFlyerProgramLegacy) {
            // If no program matches the legacy code, or programs is null, null is passed on to
            // setFrequentNumberPrefixAndLimit.
            var frequentFlyerProgram: FrequentFlyerProgram? = null
            for (p in state.programs.orEmpty()) {
                if ((state.programState.value.data as FrequentFlyerProgramLegacy).code == p.code) {
                    frequentFlyerProgram = p
                    break
                }
            }
            state.goldFrequentNumberState.value = initStateUtils.setFrequentNumberPrefixAndLimit(frequentFlyerProgram)
        }
    }

    fun onRedressNumberHelp() {
        state.actions.value = com.ixtabex.module.checkInPassengerDetailsItem.domain.actions.Actions.OnRedressNumberHelp
    }

    /**
     * A null selection does nothing. The US passport path also needs a US nationality code, and
     * every other non-null value, such as US_PASSPORT_HOLDER with a non-US code, takes the
     * landed-resident path.
     */
    fun onTypeOfResidenceChange() {
        val typeOfResidence = state.typeOfResidenceState.value.data
        if(typeOfResidence != null) {
            if (typeOfResidence == US_PASSPORT_HOLDER && PassengerCheckInUtils.isUnitedStatesNationality(selectedNationalityCode)) {
                onUsPassportHolderSelected()
            } else if (typeOfResidence == NON_US_RESIDENT) {
                onNonUsResidentSelected()
            } else {
                onLandedUsResidentSelected()
            }
        }
    }

    /**
     * This copies the current loyalty number and program into the passenger's last-used fields;
     * nothing in state changes.
     */
    fun copyLastFrequentFlyerNumber() {
        passenger.lastFrequentFlyerNumber = passenger.goldFrequentNumber
        passenger.lastProgramID = passenger.programID
    }

    fun setPreviouslySelectedNationality(nationality: String) {
        this.previouslySelectedNationality = nationality
    }

    @VisibleForTesting
    fun setSelectedNationalityCodeForTesting(selectedNationalityCode: String) {
        this.selectedNationalityCode = selectedNationalityCode
    }

    fun getState(): CheckInPassengerDetailsItemViewModelState {
        return state
    }

    fun getSavedStateHandle(): SavedStateHandle {
        return savedStateHandle
    }

    fun disableCountryOfNationality() {
        state.countryOfNationalityState.value =
            state.countryOfNationalityState.value.copy(
                enabled = false
            )
    }

    fun disableCountryOfNationalityWithoutApis() {
        if (configs.featureTogglesConfig.checkInNationalityEnabled) {
            state.countryOfNationalityWithoutApisState.value =
                state.countryOfNationalityWithoutApisState.value.copy(
                    enabled = false
                )
        }
    }

    fun isFrequentFlyerHasBeenSet(): Boolean {
        return passenger.isFrequentFlyerHasBeenSet
    }

    fun isNotUsNationality(): Boolean {
        return !PassengerCheckInUtils.isUnitedStatesNationality(selectedNationalityCode)
    }

    fun isProgramIDUnavailable(): Boolean {
        return passenger.programID.isNullOrEmpty()
    }

    /**
     * Codes are compared with programID ignoring case. The loop stops at the first match, and the
     * result is false when programs is null.
     */
    fun isProgramInList(): Boolean {
        var contains = false
        val programID = passenger.programID
        if (state.programs != null) {
            var i = 0
            while (i < state.programs!!.size && !contains) {
                contains = state.programs!![i].code.equals(programID, ignoreCase = true)
                i++
            }
        }
        return contains
    }

    /**
     * The parameter named state hides the ViewModel's state property inside this method. The
     * method returns null when passenger.rph is not an integer. When refused is true, contact info
     * is null and only name, type and rph are sent.
     */
    fun getCdcPaxInfo(
        passenger: Passenger,
        nameTitle: String?,
        givenName: String?,
        surname: String?,
        address: String?,
        city: String?,
        postalCode: String?,
        state: String?,
        country: String?,
        email: String?,
        primaryPhoneCountryCode: Int?,
        primaryPhoneAreaCode: Int?,
        primaryPhoneNumber: Int?,
        secondaryPhoneCountryCode: Int?,
        secondaryPhoneAreaCode: Int?,
        secondaryPhoneNumber: Int?,
        refused: Boolean
    ): com.ixtabex.network.model.CdcPaxInfo? {
        val paxType = passenger.type.code
        val rph: Int
        rph = try {
            passenger.rph.toInt()
        } catch (nfe: NumberFormatException) {
            return null
        }
        // All three name parts are required, and `!!` throws if any of them is null.
        val cdcPaxName = com.ixtabex.network.model.CdcPaxName(nameTitle!!, givenName!!, surname!!)

        var cdcContactInfo: com.ixtabex.network.model.CdcContactInfo? = null
        if (!refused) {
            var cdcContactInfoAddress: com.ixtabex.network.model.CdcContactInfoAddress? = null
            // An address is built only when address, city, state and country are all present;
            // postalCode may be null. It is labelled "Destination".
            if (address != null && city != null && state != null && country != null) {
                cdcContactInfoAddress = com.ixtabex.network.model.CdcContactInfoAddress(
                    "Destination", address, city, postalCode, state, country
                )
            }
            var cdcContactInfoEmail: com.ixtabex.network.model.CdcContactInfoEmail? = null
            if (email != null) {
                cdcContactInfoEmail = com.ixtabex.network.model.CdcContactInfoEmail(email)
            }
            var cdcContactInfoPhonePrimary: com.ixtabex.network.model.CdcContactInfoPhone? = null
            // Each phone needs all three numeric parts; a partial number is dropped.
            if (primaryPhoneCountryCode != null && primaryPhoneAreaCode != null && primaryPhoneNumber != null) {
                cdcContactInfoPhonePrimary = com.ixtabex.network.model.CdcContactInfoPhone(
                    "Primary",
                    primaryPhoneCountryCode,
                    primaryPhoneAreaCode,
                    primaryPhoneNumber
                )
            }
            var cdcContactInfoPhoneSecondary: com.ixtabex.network.model.CdcContactInfoPhone? = null
            if (secondaryPhoneCountryCode != null && secondaryPhoneAreaCode != null && secondaryPhoneNumber != null) {
                cdcContactInfoPhoneSecondary = com.ixtabex.network.model.CdcContactInfoPhone(
                    "Secondary",
                    secondaryPhoneCountryCode,
                    secondaryPhoneAreaCode,
                    secondaryPhoneNumber
                )
            }

            var cdcContactInfoPhones: MutableList<com.ixtabex.network.model.CdcContactInfoPhone>? =
                null
            // The phone list stays null rather than empty when neither phone is complete.
            if (cdcContactInfoPhonePrimary != null || cdcContactInfoPhoneSecondary != null) {
                cdcContactInfoPhones = mutableListOf()
                if (cdcContactInfoPhonePrimary != null) {
                    cdcContactInfoPhones.add(cdcContactInfoPhonePrimary)
                }
                if (cdcContactInfoPhoneSecondary != null) {
                    cdcContactInfoPhones.add(cdcContactInfoPhoneSecondary)
                }
            }

            // Example: refused is false and only an email is given, so the result is
            // CdcContactInfo(null, email, null). If nothing is given, contact info stays null.
            if (cdcContactInfoAddress != null || cdcContactInfoEmail != null || cdcContactInfoPhones != null) {
                cdcContactInfo = com.ixtabex.network.model.CdcContactInfo(
                    cdcContactInfoAddress, cdcContactInfoEmail, cdcContactInfoPhones
                )
            }
        }

        return com.ixtabex.network.model.CdcPaxInfo(
            paxType,
            rph,
            cdcPaxName,
            cdcContactInfo,
            refused
        )
    }

    /**
     * This returns null when the key is absent, so initUct gets no country codes.
     */
    private fun getUctCountryCodes(): List<String>? {
        return if (savedStateHandle.contains(ARGS_UCT_COUNTRY_CODE)) {
            savedStateHandle.get<List<String>>(ARGS_UCT_COUNTRY_CODE)
        } else {
            null
        }
    }

    /**
     * The number is mandatory when either the alien-residence or the permanent-resident-card entry
     * in the passenger list has remark MANDATORY. An entry that is missing counts as not
     * mandatory.
     */
    fun isResidenceNumberMandatory(): Boolean {
        val alienResidenceDetails =
            apiInfoUtils.getApiinfo(passengerApiinfos, DocType.ALIEN_RESIDENCE_DETAILS)
        val permanentResidentCard =
            apiInfoUtils.getApiinfo(passengerApiinfos, DocType.PERMANENT_RESIDENT_CARD)
        return (alienResidenceDetails != null
                && alienResidenceDetails.remark === Apiinfo.Remark.MANDATORY
            || (permanentResidentCard != null
                && permanentResidentCard.remark === Apiinfo.Remark.MANDATORY))
    }

    fun getIsRoundTrip(): Boolean {
        return bookFlight.isRoundTrip
    }

    fun getPassenger(): Passenger {
        return passenger
    }

    val passengerApiInfo: List<Apiinfo>
        get() = passenger.apiinfos

    /**
     * The passenger list is used when it is not empty. Otherwise the method uses the apis of the
     * segment whose flightRPH matches, and the last matching segment wins because the loop does
     * not stop. Only entries that isApiInfoAcceptable rejects are filled and returned, and fills
     * that come back null are skipped.
     */
    fun getPassengerApis(flightRPH: String): List<Apiinfo> {
        val passengerApis: MutableList<Apiinfo> = ArrayList()
        val apis: List<Apiinfo?>?
        val fromPassenger =
            passenger.apiinfos
        if (fromPassenger != null && !fromPassenger.isEmpty()) {
            apis = LinkedList(fromPassenger)
        } else {
            var segmentApis: List<Apiinfo?>? = null
            for (segment in bookFlight.additionalCheckInInfos) {
                if (segment.flightRPH != null && segment.flightRPH == flightRPH) {
                    segmentApis = LinkedList(segment.apiinfos)
                }
            }
            apis = segmentApis ?: LinkedList<Apiinfo>()
        }
        for (api in apis) {
            val apiDto = Apiinfo(api)
            // The rph counts kept entries, not input positions. If the first input is skipped, the
            // next entry added still gets "1".
            apiDto.rph = (passengerApis.size + 1).toString()

            if (!apiInfoUtils.isApiInfoAcceptable(apiDto)) {
                val newApiDto = fillApiUtils.fillPassengerApiInfos(
                    apiDto, state, passenger, passengerApiinfos)
                if (newApiDto != null) {
                    passengerApis.add(newApiDto)
                }
            }
        }
        return passengerApis
    }

    val passengerRPH: String
        get() = passenger.rph

    /**
     * With a known arrival time, the minimum is one day after arrival. Example: if arrivalDateTime
     * is 0 and every journey arrived in the past, the current time is used.
     */
    val passportExpireMinDate: Date
        get() {
            return if (bookFlight.arrivalDateTime > 0) {
                DateUtils.addDaysToInitialDate(Date(bookFlight.arrivalDateTime), 1)
            } else {
                var endDate: Long = System.currentTimeMillis()
                for (journey in bookFlight.airJourneys) {
                    endDate =
                        max(journey.arrivalDateTime, endDate)
                }
                Date(endDate)
            }

        }

    // US flight checks
    private fun hasUsApis(): Boolean {
        // This is false when the passenger list or additionalCheckInInfos is null. Otherwise
        // requiresApisInput checks them against this passenger's segment RPHs among those selected
        // for check-in.
        return passengerApiinfos?.let { passengerApis ->
            additionalCheckInInfos?.let {
                val segmentIds = utils.getSegmentRphs(
                    passenger, bookFlight.selectedPassengersForCheckIn
                )
                requiresApisInput(passengerApis, it, segmentIds)
            }
        } ?: false
    }

    /**
     * Loyalty programs come straight from saved state and may be null. passportInfo is looked up
     * only after apiinfos has been computed, so this order must stay.
     */
    private fun initArguments() {
        state.programs = savedStateHandle[ARG_LOYALTY_PROGRAMS]
        guardian = passenger.guardian
        phoneCode = bookFlightUtils.getPhoneCode(bookFlight)
        apiinfos = apiInfoUtils.getApiInfos(bookFlight)
        additionalCheckInInfos = bookFlight.additionalCheckInInfos
        passengerApiinfos = passenger.apiinfos
        // guardianApiinfos stays null when there is no guardian or the guardian has no list.
        if (guardian != null && guardian!!.apiinfos != null) {
            guardianApiinfos = guardian!!.apiinfos
        }
        passportInfo = apiInfoUtils.getApiinfo(apiinfos, DocType.PASSPORT)
    }

    /**
     * This is true when the booking-wide list yields no selectable entries, whether the result is
     * null or empty.
     */
    private fun shouldInitResidenceFields(apiinfos: List<Apiinfo>?): Boolean {
        return apiInfoUtils.getAllSelectableApiinfos(apiinfos).isNullOrEmpty()
    }

    private fun shouldInitAndFillResidenceFields(passengerApiinfos: List<Apiinfo>?): Boolean {
        return hasUsApis() || hasCanadianPermanentResident(passengerApiinfos)
    }

    /**
     * These are visibility changes only, and the data in the fields is kept.
     */
    private fun hideUsApisSpecificViews() {
        state.addressGroupState.value = false
        hideUsPrimaryPhoneNumber()
        hideUsSecondaryPhoneNumber()
        hideEmailAddress()
        hideUsAcknowledgement()
    }

    private fun hideUsPrimaryPhoneNumber() {
        state.usPrimaryPhoneNumberState.value = state.usPrimaryPhoneNumberState.value.copy(
            visible = false
        )
    }

    private fun hideUsSecondaryPhoneNumber() {
        state.usSecondaryPhoneNumberState.value = state.usSecondaryPhoneNumberState.value.copy(
            visible = false
        )
    }

    private fun hideEmailAddress() {
        state.emailAddressState.value = state.emailAddressState.value.copy(
            visible = false
        )
    }

    private fun hideUsAcknowledgement() {
        state.usAcknowledgementState.value =
            state.usAcknowledgementState.value.copy(
                visible = false
            )
    }

    /**
     * The fields are cleared when the nationality crossed the US/non-US boundary and the current
     * residence type is not the second option. A null previous nationality counts as non-US, so
     * picking US first also clears.
     */
    private fun fieldsNeedToBeCleared(
        selectedNationality: Country,
        selectedReqType: String?
    ): Boolean {
        val nationalityIsUsa = PassengerCheckInUtils.isUnitedStatesNationality(selectedNationality.code)
        val wasUsResident = previouslySelectedNationality != null &&
                PassengerCheckInUtils.isUnitedStatesNationality(previouslySelectedNationality)
        // This comparison needs at least two options and a non-empty selection; any other case
        // counts as not a US resident type.
        val isUsResidentType = !selectedReqType.isNullOrEmpty() && residencyTypeArray != null && residencyTypeArray!!.size > 1 && (
                selectedReqType.contentEquals(residencyTypeArray!![SECOND_POSITION]))

        return !isUsResidentType && (wasUsResident != nationalityIsUsa)
    }

    /**
     * The emergency contact fields are reset to empty and left editable and visible; the access
     * code is set to null instead of an empty string.
     */
    private fun clearContactInfoFields() {
        state.emergencyContactDetailsFirstNameState.value = com.ixtabex.module.checkInPassengerDetailsItem.domain.data.FieldData(
            dataAsString = "",
            enabled = true,
            visible = true
        )
        state.emergencyContactDetailsFamilyNameState.value = com.ixtabex.module.checkInPassengerDetailsItem.domain.data.FieldData(
            dataAsString = "",
            enabled = true,
            visible = true
        )
        state.emergencyContactDetailsCountryAccessCodeState.value = com.ixtabex.module.checkInPassengerDetailsItem.domain.data.FieldData(
            data = null,
            enabled = true,
            visible = true
        )
        state.emergencyContactDetailsAreaCityCodeState.value = com.ixtabex.module.checkInPassengerDetailsItem.domain.data.FieldData(
            dataAsString = "",
            enabled = true,
            visible = true
        )
        state.emergencyContactDetailsPhoneNumberState.value = com.ixtabex.module.checkInPassengerDetailsItem.domain.data.FieldData(
            dataAsString = "",
            enabled = true,
            visible = true
        )
    }

    /**
     * Each phone field keeps its other properties, and only its first four copy parameters become
     * null.
     */
    private fun clearUsPhonesNumbers() {
        state.usPrimaryPhoneNumberState.value = state.usPrimaryPhoneNumberState.value.copy(
            null, null, null, null
        )
        state.usSecondaryPhoneNumberState.value = state.usSecondaryPhoneNumberState.value.copy(
            null, null, null, null
        )
    }

    private fun deselectCanadianResident() {
        state.canadianResidentSwitchState.value =
            state.canadianResidentSwitchState.value.copy(dataAsBoolean = false)
    }

    /**
     * A disabled residence type is never cleared.
     */
    private fun clearResidencyType() {
        if (state.typeOfResidenceState.value.enabled) {
            state.typeOfResidenceState.value =
                state.typeOfResidenceState.value.copy(data = null)
        }
    }

    /**
     * Any booking-wide entry still marked SELECTED is reset to SELECT, so that the next request
     * marks only its own document as selected.
     */
    private fun clearSelection() {
        if (apiinfos != null) {
            for (apiinfo in apiinfos!!.filterNotNull()) {
                if (apiinfo.remark === Apiinfo.Remark.SELECTED)
                    apiinfo.remark = Apiinfo.Remark.SELECT
            }
        }
    }

    /**
     * Landed residents drop the contact and US phone data, then see the card type (data 0) and the
     * residence number.
     */
    private fun onLandedUsResidentSelected() {
        isUsPassportHolder = false
        isNonUsResidenceType = false
        clearContactInfoFields()
        clearUsPhonesNumbers()
        state.contactInfoFieldsState.value = false
        setCardTypeText()
        setCardTypeVisibility(true)
        setResidenceNumberVisibility(true)
    }

    /**
     * This selects the document at index 2 and turns shouldResetResidency off until the request
     * finishes, so the init() re-run does not reset the residence choice.
     */
    private fun onNonUsResidentSelected() {
        isUsPassportHolder = false
        isNonUsResidenceType = true
        val apiinfo =
            apiInfoUtils.getSelectedApiinfo(2, apiInfoUtils.getAllSelectableApiinfos(apiinfos))
        setCardTypeVisibility(false)
        clearContactInfoFields()
        state.contactInfoFieldsState.value = false
        clearUsPhonesNumbers()
        shouldResetResidency = false
        makeAirCheckInRequest(apiinfo, bookFlight, passenger)
    }

    /**
     * This selects the document at index 0 and shows contact fields. The access code is written
     * into the current field's data object in place, not by assigning a new FieldData.
     */
    private fun onUsPassportHolderSelected() {
        val apiinfo =
            apiInfoUtils.getSelectedApiinfo(0, apiInfoUtils.getAllSelectableApiinfos(apiinfos))
        isUsPassportHolder = true
        isNonUsResidenceType = false
        setCardTypeVisibility(false)
        clearUsPhonesNumbers()
        state.contactInfoFieldsState.value = true
        state.emergencyContactDetailsCountryAccessCodeState.value.data =
            utils.prepareCountryAccessCode(phoneCode)
        makeAirCheckInRequest(apiinfo, bookFlight, passenger)
    }

    private fun setCardTypeText() {
        state.cardTypeState.value = state.cardTypeState.value.copy(
            data = 0
        )
    }

    private fun setCardTypeVisibility(visible: Boolean) {
        state.cardTypeState.value = state.cardTypeState.value.copy(
            visible = visible
        )
    }

    private fun setResidenceNumberVisibility(visible: Boolean) {
        state.residenceNumberState.value =
            state.residenceNumberState.value.copy(
                visible = visible
            )
    }

    private fun setCanadianResidentEnabled(enabled: Boolean) {
        state.canadianResidentSwitchState.value =
            state.canadianResidentSwitchState.value.copy(
                enabled = enabled
            )
    }

    @VisibleForTesting
    fun setTypeOfResidenceForTesting(typeOfResidence: String) {
        state.typeOfResidenceState.value = state.typeOfResidenceState.value.copy(
            data = typeOfResidence
        )
    }

    /**
     * Builds a retrieve-status request for this passenger alone, attaches the single chosen
     * document and collects the use case result in viewModelScope. The Apiinfo passed in is
     * changed in place to SELECTED.
     */
    private fun makeAirCheckInRequest(
        apiinfo: Apiinfo?,
        flight: BookFlight,
        passenger: Passenger
    ) {
        clearSelection()

        val airCheckInRequest =
            flight.toCheckInRequest(CheckInStep.RETRIEVE_CHECK_IN_STATUS)
        // Other passengers and flights they use alone are removed before the document is attached.
        removeUnneededPassengersFromRequest(airCheckInRequest, passenger)

        val api: Apiinfo = if (apiinfo != null) {
            apiinfo.apply {
                remark = Apiinfo.Remark.SELECTED
            }
        } else {
            Apiinfo().apply {
                remark = Apiinfo.Remark.NONE
            }
        }
        // Each of this passenger's flight infos gets a new one-element list holding the same
        // Apiinfo object.
        for (requestPassengerFlightInfo in airCheckInRequest.passengerFlightInfos) {
            if (requestPassengerFlightInfo.passengerRPH == passenger.rph) {
                requestPassengerFlightInfo.apiinfos = ArrayList()
                requestPassengerFlightInfo.apiinfos.add(api)
            }
        }

        // The RPH is captured before launching, so the response is matched to this passenger.
        val passengerRPH = passenger.rph

        // Loading emits are ignored. An error is logged and resets the flag. A success with null
        // data leaves shouldResetResidency as it was.
        viewModelScope.launch {
            makeAirCheckInRequestUseCase(airCheckInRequest).collect { result ->
                when(result) {
                    is Resource.Error -> {
                        LogUtils2.logThrowable(result.exception)
                        shouldResetResidency = true
                    }
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        result.data?.let { response ->
                            onSuccessLoad(response, passengerRPH, passenger)
                            shouldResetResidency = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Nothing happens, and init() does not run again, unless the response carries tpaExtensions
     * with additionalCheckInInfos.
     */
    private fun onSuccessLoad(response: AirCheckInResponse, passengerRPH: String, passenger: Passenger) {

        if (response.tpaExtensions != null && response.tpaExtensions.additionalCheckInInfos != null) {
            utils.setPassengerFlightInfoInProperPlace(
                bookFlight, response.airCheckInInfo.passengerFlightInfos
            )

            // The list starts empty and collects the merged apis from every flight info of this
            // passenger.
            var passengerInfoApiItems: List<Apiinfo> = ArrayList()

            if (isNonUsResidenceType) {
                state.contactInfoFieldsState.value = false
            }

            // otherApiInfo is reassigned for each flight info, including those of other
            // passengers.
            for (passengerFlightInfo in response.airCheckInInfo.passengerFlightInfos) {
                otherApiInfo = utils.getOtherContactInfo(passengerFlightInfo)

                if (passengerFlightInfo.passengerRPH == passengerRPH) {
                    passengerInfoApiItems = apiInfoUtils.mergeApiInfos(
                        passengerInfoApiItems, passengerFlightInfo.apiinfos
                    )
                }
            }

            // This replaces the passenger list; hasUsApis and the residence checks then use the
            // response data.
            passengerApiinfos = passengerInfoApiItems
            for (passengerInfo in response.airCheckInInfo.passengerInfos) {
                if (passengerInfo.passengerRPH == passengerRPH) {
                    passenger.passengerInfo = passengerInfo
                }
            }
            // The merged list is also written back into the passenger, so getPassengerApis and
            // saved data see it.
            passenger.apiinfos = passengerApiinfos

            // Each entry copies docIssueCountry from the booking-wide entry of the same docType.
            // Entries with no docType or no match keep their own value.
            for (apiinfo in passengerApiinfos!!) {
                apiinfo.docType?.let {
                    val generalApiinfo = apiInfoUtils.getApiinfo(apiinfos, it)
                    generalApiinfo?.let {
                        apiinfo.docIssueCountry = generalApiinfo.docIssueCountry
                    }
                }
            }

            // init() runs again with the new lists while shouldResetResidency still has its
            // pre-request value.
            init()
        }
    }

    /**
     * Elvis binds tighter than &&. A longhaul booking with a null booking list counts as
     * USA-outbound-only, and a booking that is not longhaul never does.
     */
    fun isUsaOutboundFlightOnly(): Boolean {
        val isLonghaulFlight = bookFlight.isLonghaul
        return isLonghaulFlight && apiinfos?.none { apiInfoUtils.isDestinationAddressApiinfo(it) } ?: true
    }

    private fun checkIfShouldHideUsApisSpecificViews(
        apiinfos: List<Apiinfo>?
    ) {
        // A non-empty selectable list hides the US contact views; null or empty leaves them as
        // they are.
        val usaApis: List<Apiinfo?>? = apiInfoUtils.getAllSelectableApiinfos(apiinfos)
        if (usaApis != null && usaApis.isNotEmpty()) {
            hideUsApisSpecificViews()
        }
    }

    /**
     * The card type holds a string resource id and is disabled, so the user cannot change it while
     * the Canadian switch is on.
     */
    private fun showCardType() {
        state.cardTypeState.value = state.cardTypeState.value.copy(
            data = com.ixtabex.mobile.R.string.type_canadian_permanent_resident_card,
            enabled = false,
            visible = true
        )
    }

    private fun hideCardType() {
        state.cardTypeState.value = state.cardTypeState.value.copy(
            visible = false
        )
    }

    private fun showResidenceNumber() {
        state.residenceNumberState.value =
            state.residenceNumberState.value.copy(
                enabled = true,
                visible = true
            )
    }

    /**
     * The residence number stays enabled while hidden, so showing it again needs no extra step.
     */
    private fun hideResidenceNumber() {
        state.residenceNumberState.value =
            state.residenceNumberState.value.copy(
                enabled = true,
                visible = false
            )
    }

    /**
     * Only the text is cleared; visibility and enabled stay as they are.
     */
    private fun resetResidenceNumber() {
        state.residenceNumberState.value =
            state.residenceNumberState.value.copy(
                dataAsString = null
            )
    }

    /**
     * Example: passenger "1" flies A and B, and passenger "2" flies C. After trimming, flightInfos
     * holds A and B and both passenger lists hold only "1". RPH matches ignore case.
     */
    private fun removeUnneededPassengersFromRequest(
        request: AirCheckInRequest,
        passenger: Passenger
    ) {
        val neededSegmentIds: MutableList<String?> = mutableListOf()
        request.passengerFlightInfos.filter { it.passengerRPH.equals(passenger.rph, ignoreCase = true) }
            .forEach { neededSegmentIds.add(it.flightRPH) }
        // The set drops null and duplicate flight RPHs; ordering plays no part in the contains
        // check.
        val sortedIds = neededSegmentIds.filterNotNull().toSortedSet()
        request.flightInfos.retainAll { sortedIds.contains(it.rph) }
        request.passengerInfos.retainAll { it.passengerRPH.equals(passenger.rph, ignoreCase = true) }
        request.passengerFlightInfos.retainAll { it.passengerRPH.equals(passenger.rph, ignoreCase = true) }
    }

    /**
     * The residence and card-type labels are compared with field data, SECOND_POSITION indexes
     * residencyTypeArray, and the ARG keys read SavedStateHandle entries.
     */
    companion object {

        const val FREQUENT_FLYER_LENGTH: Int = 16
        const val MAX_INFANT_AGE: Int = 2

        const val FIRST_POSITION: Int = 0

        const val PHONE_TECH_TYPE_MOBILE: String = "5"

        const val SECOND_POSITION: Int = 1
        /**
         * Residence-type data is compared with these exact strings in onTypeOfResidenceChange, so
         * the options shown must match them.
         */
        const val US_PASSPORT_HOLDER: String = "US Passport Holder"
        const val LANDED_US_RESIDENT: String = "Landed US Resident"

        const val NON_US_RESIDENT: String = "Non-US Resident"
        const val THIRD_POSITION: Int = 2
        const val FOURTH_POSITION: Int = 3
        const val PLUS_SIGN: String = "+"

        /**
         * onCardTypeChange compares card-type data with these strings to pick the document type to
         * request.
         */
        const val CARD_TYPE_PERMANENT_RESIDENT: String = "Permanent Resident"
        const val CARD_TYPE_ALIEN_RESIDENT: String = "Alien Registration"

        const val ARGS_UCT_COUNTRY_CODE: String = "ARGS_UCT_COUNTRY_CODE"

        const val ARG_LOYALTY_PROGRAMS: String = "ARG_LOYALTY_PROGRAMS"
    }
}
