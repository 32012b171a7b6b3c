/*
 * Drives a check-in passenger details form, deciding which passport, residency, address, phone,
 * email, emergency-contact and COVID fields are shown, prefilled or locked. The decisions come
 * from API info lists: a flight-level list whose SELECT/SELECTED entries become residency selector
 * options, a per-passenger list and an optional guardian list. When the user picks a residency or
 * contact option, a retrieve-status check-in request is sent for that one passenger with the
 * chosen entry attached. Its response replaces the passenger list and, for visible requests,
 * reruns showLoading to rebuild the form. onAttach must run first, because showLoading and
 * response handling do nothing while the context is null, which is also the state after onStop.
 */
package com.ixtabex.checkin.presenter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.checkin.adapter.CheckInPassengerDetailsAdapter;
import com.ixtabex.checkin.model.CheckInStep;
import com.ixtabex.checkin.model.PassengerCheckInSelectMap;
import com.ixtabex.checkin.utils.ApisUtilsKt;
import com.ixtabex.checkin.utils.ApiInfoUtils2;
import com.ixtabex.checkin.utils.CheckInUtils;
import com.ixtabex.checkin.utils.PassengerCheckInUtils;
import com.ixtabex.core.model.Country;
import com.ixtabex.core.model.UctInfoAcknowledgementConfigData;
import com.ixtabex.core.utils.ConverterUtilsKt;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.FirebaseRemoteConfigWrapper;
import com.ixtabex.core.utils.ListUtils;
import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.utils.StringUtils2;
import com.ixtabex.core.utils.analytics.AdvisoryMessage;
import com.ixtabex.mobile.R;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.AdditionalCheckInInfo;
import com.ixtabex.network.model.Address;
import com.ixtabex.network.model.AirCheckInRequest;
import com.ixtabex.network.model.AirCheckInResponse;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.Apiinfo;
import com.ixtabex.network.model.CdcContactInfo;
import com.ixtabex.network.model.CdcContactInfoAddress;
import com.ixtabex.network.model.CdcContactInfoEmail;
import com.ixtabex.network.model.CdcContactInfoPhone;
import com.ixtabex.network.model.CdcPaxInfo;
import com.ixtabex.network.model.CdcPaxName;
import com.ixtabex.network.model.DocType;
import com.ixtabex.network.model.Document;
import com.ixtabex.network.model.PassengerFlightInfo;
import com.ixtabex.network.model.PassengerInfo;
import com.ixtabex.network.model.PersonName;
import com.ixtabex.network.model.RelatedTraveler;
import com.ixtabex.network.model.State;
import com.ixtabex.network.model.Telephone;
import com.ixtabex.network.model.checkin.ContactInfo;
import com.ixtabex.network.model.checkin.DocTypeField;
import com.ixtabex.network.model.checkin.DocTypeFieldType;
import com.ixtabex.network.model.checkin.OtherInfo;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.CheckInService;
import com.ixtabex.network.utils.JsonUtils;
import com.ixtabex.search.model.CanadaState;
import com.ixtabex.search.model.USAState;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.Passenger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonParseException;

import checkin.contract.PassengerDetailsContract;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class CheckInPassengerDetailsPresenter implements PassengerDetailsContract.PassengerDetailsActions {

    /**
     * Every visibility, enabled-state and prefill change goes through this view, and it is also
     * the source of the API info lists, the passenger and the selected check-in passengers.
     */
    private final PassengerDetailsContract.PassengerDetailsView view;
    /**
     * Prefill for the emergency-contact country access code, passed through formatPhoneCode, so
     * null falls back to Ireland's code and a missing plus sign is added.
     */
    private final String defaultPhoneCode;

    /**
     * Labels from setResidencyTypes; when set, getResidencyTypeText maps document types to index 0
     * or 1 of this array, otherwise it falls back to the us_citizenship_strings resource.
     */
    private CharSequence[] residencyTypeArray;
    /**
     * Non-null only between onAttach and onStop; isNotInitialized and handleCheckInResponse test
     * it, and string-array lookups read resources through it.
     */
    private Context context;
    /**
     * Flight-level entries loaded in onAttach; requestCheckIn changes the remarks on these same
     * objects, so later calls to getSelectedApiInfos and findSelectedOrNoneApiInfo see the current
     * choice.
     */
    private List<Apiinfo> flightApiInfos;
    /**
     * Used with the current passenger's selected segments to decide the COVID question and whether
     * APIS input is required.
     */
    private List<AdditionalCheckInInfo> additionalCheckInInfos;
    /**
     * Per-passenger entries, replaced by setPassengerApiInfos and by the merged list built from
     * each successful check-in response.
     */
    private List<Apiinfo> passengerApiInfos;
    /**
     * When non-null, its selectable entry drives the residency selector in place of the
     * passenger's entry.
     */
    private List<Apiinfo> guardianApiInfos;
    /**
     * CONTACT_INFO record taken from the latest response; showEmergencyContact shows the emergency
     * section only when it is non-null.
     */
    private OtherInfo contactOtherInfo;

    /**
     * Passed to initResidencyTypeSelector; setupContactInfoForCheckIn sets it false before sending
     * a request, and both the success and the failure callback set it back to true.
     */
    private boolean canProceed = true;
    /**
     * When true, populateCheckInFields shows and prefills the emergency contact;
     * refreshCheckInFields derives it from whether the selectable entry is a US passport.
     */
    private boolean emergencyContactEnabled;
    /**
     * When true, a check-in response hides the emergency contact section;
     * populateResidencySelector recomputes it from the selected label.
     */
    private boolean usCitizenshipSelected;
    /**
     * One advisory state is built per code in loadUctAdvisoryStates; a null or empty list makes
     * the view receive setupUct(null).
     */
    @Nullable
    private final List<String> uctCountryCodes;
    /**
     * Booking that responses are merged into and from which deeplink PNR parameters are built;
     * several methods also take a bookFlight parameter that hides this field inside them.
     */
    private final BookFlight bookFlight;
    /**
     * Decides whether position 0 prepares the emergency contact and whether showPassengerDetails
     * sends a request; it stays null until setNationalityCode is called.
     */
    private String nationalityCode;

    /**
     * Only stores its arguments; all view setup is deferred to onAttach, where the context first
     * becomes available.
     */
    public CheckInPassengerDetailsPresenter(
            @NonNull PassengerDetailsContract.PassengerDetailsView view,
            String defaultPhoneCode,
            @Nullable List<String> uctCountryCodes,
            BookFlight bookFlight
    ) {
        this.view = view;
        this.defaultPhoneCode = defaultPhoneCode;
        this.uctCountryCodes = uctCountryCodes;
        this.bookFlight = bookFlight;
    }

    /**
     * Locks the identity fields, snapshots the API info lists, flags the passenger when contact
     * infos already exist, hides every optional group so that showLoading can later reveal only
     * what the API info asks for, and finally builds the advisory states.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        this.context = context;
        view.setTitleEnabled(false);
        view.setFirstNameEnabled(false);
        view.setLastNameEnabled(false);
        view.setDateOfBirthEnabled(false);
        view.setGenderEnabled(false);
        view.setContactUsVisibility(false);

        // These are the lists as the view holds them at attach time; flightApiInfos keeps this
        // instance for the presenter's life, while passengerApiInfos is replaced after each
        // response.
        flightApiInfos = view.getFlightApiInfo();
        additionalCheckInInfos = view.getAdditionalCheckInInfo();
        passengerApiInfos = view.getPassengerApiInfo();
        guardianApiInfos = view.getGuardianApiInfo();

        // Only a non-empty contact list sets the flag; an absent or empty one leaves whatever
        // value the passenger already had.
        if (view.getPassengerInfo() != null) {
            if (view.getPassengerInfo().getContactInfos() != null && !view.getPassengerInfo().getContactInfos().isEmpty()) {
                view.getPassenger().setHasEmergencyContactInfo(true);
            }
        }

        // Everything starts hidden; showLoading and the check-in response path turn groups back on
        // as the API info requires.
        view.setDocumentTypeSelectorVisibility(false);
        view.setPassportGroupVisibility(false);
        view.setResidenceNumberVisibility(false);
        view.setResidenceNumberVisibility(false);
        view.setCountryOfResidenceVisibility(false);
        view.setEmergencyContactDetailsVisibility(false);
        hideAddressAndContactFields();

        // Runs last so the advisory section is set up after the form fields have been reset.
        loadUctAdvisoryStates();
    }

    /**
     * Stored for getResidencyTypeText; it has no effect until the next populateResidencySelector
     * call.
     */
    @Override
    public void setResidencyTypes(CharSequence[] residencyTypeArray) {
        this.residencyTypeArray = residencyTypeArray;
    }

    /**
     * Position 1 takes the contact path, which sends the doc-type-less option and blocks the
     * selector until the reply arrives; position 0 with a US nationality takes the
     * emergency-contact path with the passport option; any other case, for example position 0 with
     * a non-US nationality, only resets fields and sends nothing.
     */
    @Override
    public void navigateToPassengerDetails(int passengerPosition, BookFlight bookFlight, Passenger passenger) {
        if (passengerPosition == 1) {
            setupContactInfoForCheckIn(bookFlight, passenger);
        } else if (passengerPosition == 0 && PassengerCheckInUtils.isUnitedStatesNationality(nationalityCode)) {
            prepareEmergencyContact(bookFlight, passenger);
        } else {
            resetFieldsForNoCheckIn();
        }
    }

    /**
     * Rebuilds the whole form from the current lists; it returns early when the presenter is
     * detached or when both the flight and passenger lists are null.
     */
    @Override
    public void showLoading() {
        if (isNotInitialized()) return;
        if (hideFieldsIfNoApiInfo()) return;

        // Flight-level visibility is applied first, so the passenger-level pass in
        // refreshCheckInFields can override it.
        updateResidencyFields();
        refreshCheckInFields();

        updateCovidQuestion();
    }

    /**
     * Only for a non-US nationality: clears the selector and requests with the selected flight
     * entry that has no document type, or with a NONE placeholder when there is none; visible is
     * false, so the response updates data without rerunning showLoading.
     */
    @Override
    public void showPassengerDetails(BookFlight bookFlight, Passenger passenger) {
        if (!PassengerCheckInUtils.isUnitedStatesNationality(nationalityCode)) {
            view.clearResidencyTypeSpinner();
            Apiinfo apiinfo = findApiInfoByIndex(2, getSelectedApiInfos(flightApiInfos));
            requestCheckIn(apiinfo, bookFlight, passenger, false);
        }
    }

    /**
     * True when either the alien residence or the permanent resident card entry in the passenger
     * list is MANDATORY; a null list or missing entries give false.
     */
    @Override
    public boolean isResidenceNumberRequired() {
        Apiinfo apiinfo = findApiInfoByDocType(passengerApiInfos, DocType.ALIEN_RESIDENCE_DETAILS);
        Apiinfo apiinfoDocType = findApiInfoByDocType(passengerApiInfos, DocType.PERMANENT_RESIDENT_CARD);
        return (apiinfo != null && apiinfo.getRemark() == Apiinfo.Remark.MANDATORY) || (apiinfoDocType != null && apiinfoDocType.getRemark() == Apiinfo.Remark.MANDATORY);
    }

    /**
     * Builds the CDC passenger payload from loose form values; each contact part is included only
     * when all of its required pieces are non-null, and the whole contact block is dropped when
     * the passenger refused.
     */
    @Override
    public CdcPaxInfo buildCdcPaxInfo(Passenger passenger, String nameTitle, String givenName, String surname, String address, String city, String postalCode, String state, String country, String email, Integer primaryPhoneCountryCode,
                                      Integer primaryPhoneAreaCode, Integer primaryPhoneNumber, Integer secondaryPhoneCountryCode, Integer secondaryPhoneAreaCode, Integer secondaryPhoneNumber, boolean refused) {

        int passId;
        // The type code is read before the RPH is parsed, so it is evaluated even when the method
        // then returns null.
        String docType = passenger.getType().code;
        CdcPaxInfo cdcPaxInfo = null;
        try {
            // An RPH that is not a decimal integer makes the method return null; for example "2"
            // gives 2, while "P2" returns null.
            passId = Integer.parseInt(passenger.getRph());
        } catch (NumberFormatException e) {
            return cdcPaxInfo;
        }
        CdcPaxName cdcPaxName = new CdcPaxName(nameTitle, givenName, surname);

        CdcContactInfo cdcContactInfo = null;

        // A refused passenger gets a null contact info, but the name and the refused flag are
        // still sent.
        if (!refused) {

            CdcContactInfoAddress cdcContactInfoAddress = null;
            // Postal code is the only address part allowed to be null; a missing street, city,
            // state or country drops the whole address.
            if (address != null && city != null && state != null && country != null) {
                cdcContactInfoAddress = new CdcContactInfoAddress("Destination", address, city, postalCode, state, country);
            }

            CdcContactInfoEmail cdcContactInfoEmail = null;
            if (email != null) {
                cdcContactInfoEmail = new CdcContactInfoEmail(email);
            }

            CdcContactInfoPhone primary = null;
            // A phone needs all three parts; for example a country code and number without an area
            // code drop that phone.
            if (primaryPhoneCountryCode != null && primaryPhoneAreaCode != null && primaryPhoneNumber != null) {
                primary = new CdcContactInfoPhone("Primary", primaryPhoneCountryCode, primaryPhoneAreaCode, primaryPhoneNumber);
            }

            CdcContactInfoPhone secondary = null;
            if (secondaryPhoneCountryCode != null && secondaryPhoneAreaCode != null && secondaryPhoneNumber != null) {
                secondary = new CdcContactInfoPhone("Secondary", secondaryPhoneCountryCode, secondaryPhoneAreaCode, secondaryPhoneNumber);
            }

            // The list stays null, not empty, when neither phone is complete, so the contact check
            // below can treat it as absent.
            List<CdcContactInfoPhone> cdcContactInfoPhoneList = null;
            if (primary != null || secondary != null) {
                // Primary is added before secondary, so when both are present the primary phone
                // comes first.
                cdcContactInfoPhoneList = new ArrayList<>();
                if (primary != null) {
                    cdcContactInfoPhoneList.add(primary);
                }
                if (secondary != null) {
                    cdcContactInfoPhoneList.add(secondary);
                }
            }

            // Contact info is created only when at least one of address, email or phones exists;
            // otherwise it remains null.
            if (cdcContactInfoAddress != null || cdcContactInfoEmail != null || cdcContactInfoPhoneList != null) {
                cdcContactInfo = new CdcContactInfo(cdcContactInfoAddress, cdcContactInfoEmail, cdcContactInfoPhoneList);
            }
        }

        cdcPaxInfo = new CdcPaxInfo(docType, passId, cdcPaxName, cdcContactInfo, refused);

        return cdcPaxInfo;
    }

    /**
     * The new list is read by the next showLoading and by isResidenceNumberRequired; nothing is
     * refreshed here.
     */
    @Override
    public void setPassengerApiInfos(List<Apiinfo> l) {
        this.passengerApiInfos = l;
    }

    /**
     * Clearing the context makes showLoading and any check-in response that arrives later do
     * nothing until the next onAttach.
     */
    @Override
    public void onStop() {
        context = null;
    }

    /**
     * Position 0 maps to the permanent resident card and any other position to alien residence
     * details; when no selected flight entry has that type, requestCheckIn sends a fresh entry
     * with a NONE remark instead.
     */
    @Override
    public void navigateToPassengerCheckIn(int resPos, BookFlight bookFlight, Passenger passenger) {
        Apiinfo apiinfo;
        DocType selectedDocType;

        if (resPos == 0) {
            selectedDocType = DocType.PERMANENT_RESIDENT_CARD;
        } else {
            selectedDocType = DocType.ALIEN_RESIDENCE_DETAILS;
        }

        apiinfo = findApiInfoByDocType(getSelectedApiInfos(flightApiInfos), selectedDocType);
        requestCheckIn(apiinfo, bookFlight, passenger, true);
    }

    /**
     * For each country code, parses the advisory JSON from remote config into one advisory state;
     * the confirmation box is shown only when its text is not blank, and deeplink parameters are
     * attached only when the advisory asks for them.
     */
    private void loadUctAdvisoryStates() {
        if (!ListUtils.isNullOrEmpty(uctCountryCodes)) {
            List<PassengerDetailsContract.PassengerDetailsActions.AdvisoryState> valuesList = new ArrayList<>();
            String jsonCountryData;
            boolean shown;
            String messageBox;
            String confirmationBox;
            boolean messageVisible;
            Map params;
            for (String countryCode : uctCountryCodes) {
                // The configuration is looked up per country code, so each country can have its
                // own advisory text.
                jsonCountryData = FirebaseRemoteConfigWrapper.INSTANCE.getCheckInAdvisory(countryCode);
                AdvisoryMessage advisoryMessage = JsonUtils.fromJson(jsonCountryData, AdvisoryMessage.class);
                // A parse that yields null shows the configuration error and stops the loop, but
                // the states built so far are still passed on; for codes [A, B] where B fails,
                // setupUct gets a list with one state.
                if (advisoryMessage == null) {
                    view.showUctConfigurationError(R.string.uct_network_error);
                    break;
                }
                confirmationBox = advisoryMessage.getConfirmationText();
                shown = !StringUtils.isBlank(confirmationBox);
                // Parameters are built for this country, so each advisory's deeplink refers to the
                // first segment arriving in that country.
                params = advisoryMessage.isAddDeeplinkParams() ? buildPnrParams(countryCode) : null;
                messageBox = advisoryMessage.getText();
                messageVisible = advisoryMessage.isVisible();
                valuesList.add(new PassengerDetailsContract.PassengerDetailsActions.AdvisoryState(messageVisible, messageBox, shown, advisoryMessage.getConfirmationTitle(), confirmationBox, advisoryMessage.getConfirmationError(), params));
            }
            // Called once with all collected states, after the loop has finished or stopped.
            view.setupUct(valuesList);
        } else {
            view.setupUct(null);
        }
    }

    /**
     * Returns true only when both lists are null; one present list is enough for showLoading to
     * continue.
     */
    private boolean hideFieldsIfNoApiInfo() {
        if (flightApiInfos == null && passengerApiInfos == null) {
            view.setPassportGroupVisibility(false);
            view.setResidenceNumberVisibility(false);
            hideAddressAndContactFields();
            return true;
        }
        return false;
    }

    private boolean isNotInitialized() {
        return context == null || view == null;
    }

    /**
     * Passport and country-of-residence visibility come from the flight list first; then, without
     * SELECT/SELECTED options, the selector is hidden and redress and resident-card visibility
     * follow the flight list.
     */
    private void updateResidencyFields() {
        updatePassportVisibility(flightApiInfos);
        updateCountryOfResidenceVisibility(flightApiInfos);

        // This local hides the field of the same name, which is why the field itself is reached
        // through this below.
        Collection<Apiinfo> flightApiInfos = getSelectedApiInfos(this.flightApiInfos);
        if (flightApiInfos == null || flightApiInfos.isEmpty()) {
            view.setDocumentTypeSelectorVisibility(false);
            updateRedressVisibility(this.flightApiInfos);
            updateResidentCardVisibility(this.flightApiInfos);
        } else {
            // With options available, the selector starts with an empty selection and no
            // multiple-option editing, and residence number and address/contact fields stay hidden
            // until a choice has been processed.
            view.setDocumentTypeSelectorVisibility(true);
            view.initResidencyTypeSelector("", false, canProceed);
            view.setResidenceNumberVisibility(false);
            hideAddressAndContactFields();
        }
    }

    /**
     * Applies the passenger list: redress first, then passport, residence country, residency
     * selector and, when APIS input is needed, resident card, address, phone, email and emergency
     * contact.
     */
    private void refreshCheckInFields() {
        // Redress visibility and its number are refreshed whenever the passenger list contains a
        // redress entry, before the early return below.
        if (ApisUtilsKt.containsDocType(passengerApiInfos, DocType.REDRESS)) {
            updateRedressVisibility(passengerApiInfos);
            populateRedressNumber(passengerApiInfos);
        }

        // The rest runs only when ApisUtilsKt.hasNoRedressDocs reports true for the passenger
        // list.
        if (!ApisUtilsKt.hasNoRedressDocs(passengerApiInfos)) return;

        // The passenger's own provided or mandatory residency, address or passport entry is
        // preferred; only without one is the first SELECTED or NONE flight entry used.
        Apiinfo selectableApiInfo = findSelectableApiInfo(passengerApiInfos);
        if (selectableApiInfo == null) {
            selectableApiInfo = findSelectedOrNoneApiInfo(flightApiInfos);
        }

        // SELECT/SELECTED flight entries, one per document type, become the options offered by the
        // residency selector.
        Collection<Apiinfo> uiApiInfos = getSelectedApiInfos(flightApiInfos);
        // The emergency contact is enabled only when this chosen entry is a US passport, as judged
        // by ApisUtilsKt.isUsPassport.
        emergencyContactEnabled = ApisUtilsKt.isUsPassport(selectableApiInfo);

        updatePassportVisibility(passengerApiInfos);
        populatePassportFields(passengerApiInfos);

        updateCountryOfResidenceVisibility(passengerApiInfos);
        populateResidenceCountry(passengerApiInfos);

        // A guardian list, when present, decides the selector's current label and editability in
        // place of the passenger's entry, with the same flight-list fallback.
        if (this.guardianApiInfos != null) {
            Apiinfo selectableGuardianApiInfo = findSelectableApiInfo(this.guardianApiInfos);
            if (selectableGuardianApiInfo == null) {
                selectableGuardianApiInfo = findSelectedOrNoneApiInfo(flightApiInfos);
            }
            populateResidencySelector(selectableGuardianApiInfo, uiApiInfos);
        } else {
            populateResidencySelector(selectableApiInfo, uiApiInfos);
        }

        // Whether APIS input is required depends on the passenger list, the additional check-in
        // info and the segments selected for this passenger.
        if (ApisUtilsKt.requiresApisInput(passengerApiInfos, this.additionalCheckInInfos, getCovidPassengerSegments(view.getSelectedForCheckInPassengers()))) {
            updateResidentCardVisibility(passengerApiInfos);
            populateResidentCardFields(passengerApiInfos);
            populateCheckInFields();
        } else {
            hideAddressAndContactFields();
        }

        // Canadian permanent residents get the resident card fields even on the branch above that
        // hid address and contact fields.
        if (ApisUtilsKt.hasCanadianPermanentResident(passengerApiInfos)) {
            updateResidentCardVisibility(passengerApiInfos);
            populateResidentCardFields(passengerApiInfos);
        }
    }

    /**
     * Downgrades each SELECTED flight entry to SELECT, so that after requestCheckIn marks its
     * choice exactly one entry is SELECTED.
     */
    private void resetSelectedRemarks() {
        for (Apiinfo apiinfo : flightApiInfos) {
            if (apiinfo.getRemark() == Apiinfo.Remark.SELECTED) {
                apiinfo.setRemark(Apiinfo.Remark.SELECT);
            }
        }
    }

    /**
     * Sends a RETRIEVE_CHECK_IN_STATUS request for one passenger carrying exactly one API info:
     * the chosen entry marked SELECTED, or a new NONE entry when nothing was chosen; the reply is
     * passed to handleCheckInResponse.
     */
    private void requestCheckIn(final Apiinfo selectedApiInfo, final BookFlight bookFlight, final Passenger passenger, final boolean visible) {

        Apiinfo apiInfoToUse;

        // Clears the previous choice first; the new one is marked below on the same shared
        // objects.
        resetSelectedRemarks();

        AirCheckInRequest r = ConverterUtilsKt.toCheckInRequest(bookFlight, CheckInStep.RETRIEVE_CHECK_IN_STATUS);

        // The request built from the whole booking is narrowed in place to this passenger's
        // flights and records.
        filterRequestForPassenger(r, passenger);

        if (selectedApiInfo != null) {
            selectedApiInfo.setRemark(Apiinfo.Remark.SELECTED);
            apiInfoToUse = selectedApiInfo;
        } else {
            apiInfoToUse = new Apiinfo();
            apiInfoToUse.setRemark(Apiinfo.Remark.NONE);
        }

        for (PassengerFlightInfo pf : r.getPassengerFlightInfos()) {

            if (!pf.getPassengerRPH().equals(passenger.getRph())) {
                continue;
            }
            // Each remaining record of this passenger gets a new single-element list, replacing
            // whatever API infos the request carried.
            pf.setApiinfos(new ArrayList<>());
            pf.getApiinfos().add(apiInfoToUse);
        }

        // The RPH is read now and captured for the asynchronous callback.
        final String passengerRph = passenger.getRph();
        IxtaBexResponseListener<AirCheckInResponse> checkInListener =
                new IxtaBexResponseListener<AirCheckInResponse>() {
                    @Override
                    public void onSuccess(@Nullable AirCheckInResponse data) {
                        handleCheckInResponse(data, passengerRph, passenger, visible);
                        // Reset after handling the response, so the selector reopens once
                        // processing is complete.
                        canProceed = true;
                    }

                    @Override
                    public void onFailure(@Nullable AirCheckInResponse data, @NonNull ServiceError serviceError) {
                        // A failed request still releases the selector, but the form is left as it
                        // was.
                        canProceed = true;
                    }
                };
        // The call returns before the response arrives; results come back only through the
        // listener.
        new CheckInService().checkInResponseParsed(r, checkInListener);
    }

    /**
     * Merges two API info lists. Entries are matched by document type; when both lists have a match,
     * the entry whose remark has the higher ordinal is kept. Entries of the second list whose
     * document type is not yet in the result are appended.
     */
    private List<Apiinfo> mergeApiInfoLists(List<Apiinfo> first, List<Apiinfo> second) {

        // The null cases return new lists, so the caller can modify the result without touching
        // either input.
        if (first == null && second == null) {
            return new ArrayList<>();
        } else if (second == null) {
            return new ArrayList<>(first);
        } else if (first == null) {
            return new ArrayList<>(second);
        }

        List<Apiinfo> returnList = new ArrayList<>();
        Apiinfo secondApiInfo;

        // For each entry of the first list, the first entry of the second list with a matching
        // document type, as judged by ApiInfoUtils2.docTypesMatch, is its competitor.
        for (Apiinfo firstApiInfo : first) {

            secondApiInfo = null;

            for (Apiinfo arg : second) {
                //Match to a secondApiInfo if both are the same
                if (ApiInfoUtils2.docTypesMatch(firstApiInfo, arg)) {
                    secondApiInfo = arg;
                    break;
                }
            }

            // An entry without a remark is kept as is and is never replaced by its competitor.
            if (firstApiInfo.getRemark() == null) {
                returnList.add(firstApiInfo);
            } else {
                if (secondApiInfo != null && secondApiInfo.getRemark() != null) {
                    // The higher ordinal wins and ties keep the first list's entry; for example
                    // ordinals 1 against 3 keep the second list's entry, while 2 against 2 keep
                    // the first.
                    if (firstApiInfo.getRemark().ordinal() < secondApiInfo.getRemark().ordinal()) {
                        returnList.add(secondApiInfo);
                    } else {
                        returnList.add(firstApiInfo);
                    }
                } else {
                    returnList.add(firstApiInfo);
                }
            }
        }

        // This pass compares document types with == rather than docTypesMatch, and entries with a
        // null type match each other; a second-list entry whose type already appears is skipped,
        // so duplicate types within the second list are added once.
        boolean contains;
        //Any additional data within the second list needs to be added to the List
        for (Apiinfo apiinfo2 : second) {
            contains = false;
            for (Apiinfo apiinfo1 : returnList) {
                if (apiinfo2.getDocType() == apiinfo1.getDocType()) {
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                // Example: first [PASSPORT] and second [PASSPORT, EMAIL] give [winning PASSPORT,
                // EMAIL].
                returnList.add(apiinfo2);
            }
        }

        return returnList;
    }

    /**
     * Narrows the request in place to one passenger: the passenger's flight RPHs are collected
     * first, then flight infos on other flights and passenger infos and passenger-flight infos of
     * other passengers are removed; RPHs are compared without regard to case.
     */
    private static void filterRequestForPassenger(
            AirCheckInRequest request,
            Passenger passenger
    ) {
        // Built from the passenger-flight records before they are pruned; the pruning below
        // removes only other passengers' records, so this passenger's flights are all captured.
        TreeSet<String> relevantFlightRPHs = new TreeSet<>();

        for (PassengerFlightInfo info : request.getPassengerFlightInfos()) {
            if (info.getPassengerRPH().equalsIgnoreCase(passenger.getRph())) {
                relevantFlightRPHs.add(info.getFlightRPH());
            }
        }

        for (int i = 0; i < request.getFlightInfos().size(); i++) {
            // Decrementing i after each removal keeps the index on the element that shifted into
            // the removed slot; for flights [F1, F2] with the passenger only on F2, F1 is removed
            // and F2 is then checked at index 0.
            if (!relevantFlightRPHs.contains(request.getFlightInfos().get(i).getRph())) {
                request.getFlightInfos().remove(i);
                i--;
            }
        }

        for (int i = 0; i < request.getPassengerInfos().size(); i++) {
            if (!request.getPassengerInfos().get(i).getPassengerRPH().equalsIgnoreCase(passenger.getRph())) {
                request.getPassengerInfos().remove(i);
                i--;
            }
        }

        for (int i = 0; i < request.getPassengerFlightInfos().size(); i++) {
            if (!request.getPassengerFlightInfos().get(i).getPassengerRPH().equalsIgnoreCase(passenger.getRph())) {
                request.getPassengerFlightInfos().remove(i);
                i--;
            }
        }
    }

    /**
     * Folds response records into the booking: with no existing records the response list itself
     * becomes the booking's list; otherwise each booking record with the same passenger and flight
     * RPH as a new one is removed and all new records are appended.
     */
    private void mergePassengerFlightInfos(
            BookFlight bookFlight,
            List<PassengerFlightInfo> passengerFlightInfos
    ) {
        if (bookFlight.getPassengerFlightInfos() == null || bookFlight.getPassengerFlightInfos().isEmpty()) {
            bookFlight.setPassengerFlightInfos(passengerFlightInfos);
        } else {
            // Example: booking [(P1,F1), (P2,F1)] and response [(P1,F1)] give [(P2,F1), new
            // (P1,F1)]; replaced records move to the end.
            for (PassengerFlightInfo n : passengerFlightInfos) {
                for (int i = 0; i < bookFlight.getPassengerFlightInfos().size(); i++) {
                    PassengerFlightInfo o = bookFlight.getPassengerFlightInfos().get(i);
                    if (n.getPassengerRPH().equals(o.getPassengerRPH())
                            && n.getFlightRPH().equals(o.getFlightRPH())) {
                        bookFlight.getPassengerFlightInfos().remove(i);
                        i--;
                    }
                }
            }

            bookFlight.getPassengerFlightInfos().addAll(passengerFlightInfos);
        }
    }

    /**
     * Leaves the form in the state for a choice that sends no request: both flags cleared, contact
     * and primary phone inputs cleared, emergency section hidden, and card type and residence
     * number shown.
     */
    private void resetFieldsForNoCheckIn() {
        emergencyContactEnabled = false;
        usCitizenshipSelected = false;

        view.clearContactInfoFields();
        view.clearUsPrimaryPhoneFields();
        view.setEmergencyContactDetailsVisibility(false);
        // A text resource of 0 is passed here, unlike the named card type strings used elsewhere.
        view.setCardTypeText(0);
        view.setCardTypeVisibility(true);
        view.setResidenceNumberVisibility(true);
    }

    /**
     * Uses the selected passport option, shows an empty emergency section with the default country
     * access code, and sends a visible request so the response can repopulate the form.
     */
    private void prepareEmergencyContact(@NonNull BookFlight bookFlight, @NonNull Passenger passenger) {
        Apiinfo apiInfoToUse = findApiInfoByIndex(0, getSelectedApiInfos(flightApiInfos));

        emergencyContactEnabled = true;
        usCitizenshipSelected = false;
        view.setCardTypeVisibility(false);
        view.clearUsPrimaryPhoneFields();
        view.setEmergencyContactDetailsVisibility(true);
        view.setCountryAccessCode(formatPhoneCode(defaultPhoneCode));

        requestCheckIn(apiInfoToUse, bookFlight, passenger, true);
    }

    /**
     * Null falls back to Ireland's code; a plus sign is prepended only when the code contains none
     * anywhere, so "353" becomes "+353" and "+1" is kept.
     */
    private String formatPhoneCode(String phoneCode) {
        if (phoneCode == null) {
            phoneCode = Country.IRELAND.getPhoneCode();
        }
        StringBuilder phoneBuilder = new StringBuilder();
        if (!phoneCode.contains(PLUS_SIGN)) {
            phoneBuilder.append('+');
        }

        phoneBuilder.append(phoneCode);
        return phoneBuilder.toString();
    }

    /**
     * Two passes: any PROVIDED or MANDATORY residency card, alien residence or destination address
     * entry, matched by its own type or its first address's type, wins over a PROVIDED passport,
     * even when the passport appears earlier; for [passport PROVIDED, resident card MANDATORY] the
     * card is returned.
     */
    @Nullable
    private static Apiinfo findSelectableApiInfo(@Nullable List<Apiinfo> collection) {
        if (collection == null) return null;

        for (Apiinfo a : collection) {
            if (a.getRemark() == Apiinfo.Remark.PROVIDED || a.getRemark() == Apiinfo.Remark.MANDATORY) {
                if (a.getDocType() == DocType.PERMANENT_RESIDENT_CARD || a.getDocType() == DocType.ALIEN_RESIDENCE_DETAILS || a.getDocType() == DocType.DESTINATION_ADDRESS || (a.getAddresses() != null && !a.getAddresses().isEmpty() && a.getAddresses().get(0).getType() == DocType.DESTINATION_ADDRESS)) {
                    return a;
                }
            }
        }

        for (Apiinfo a : collection) {
            if (a.getRemark() == Apiinfo.Remark.PROVIDED && a.getDocType() == DocType.PASSPORT) {
                return a;
            }
        }

        return null;
    }

    /**
     * The selector appears only when there are options; it allows a change when there is more than
     * one option, the requesting entry is not PROVIDED and the passenger list has no editable
     * destination address; for example two options and a MANDATORY entry give true.
     */
    private void populateResidencySelector(Apiinfo apiInfoToRequest, Collection<Apiinfo> uiApiInfo) {
        boolean showSpinner = false;

        if (uiApiInfo != null && !uiApiInfo.isEmpty()) showSpinner = true;

        if (showSpinner) {
            view.setDocumentTypeSelectorVisibility(true);
            CharSequence selectedItem = getResidencyTypeText(residencyTypeArray);
            boolean hasMultipleOptions = uiApiInfo.size() > 1 && (apiInfoToRequest == null || apiInfoToRequest.getRemark() != Apiinfo.Remark.PROVIDED) && !ApisUtilsKt.hasEditableDestinationAddress(passengerApiInfos);
            view.initResidencyTypeSelector(selectedItem, hasMultipleOptions, canProceed);
            // The citizenship flag follows the label just shown, so a label equal to element 2 of
            // us_citizenship_strings sets it.
            usCitizenshipSelected = isUsCitizenship(selectedItem);
            showUsAcknowledgement();
        }
    }

    /**
     * Fills and locks residence country only when the entry's first address carries a country
     * name; otherwise the field keeps its current value and enabled state.
     */
    private void populateResidenceCountry(List<Apiinfo> list) {
        Apiinfo apiinfo = findApiInfoByDocType(list, DocType.COUNTRY_OF_RESIDENCE);
        if (apiinfo != null && apiinfo.getAddresses() != null && apiinfo.getAddresses().size() > 0 && apiinfo.getAddresses().get(0).getCountryName() != null) {
            Country country = Country.getCoutryByCode(apiinfo.getAddresses().get(0).getCountryName().getValue());
            view.setResidenceCountry(country);
            view.setResidenceCountryEnabled(false);
        }
    }

    /**
     * Prefills passport number, expiry, gender, date of birth and nationality from the passenger's
     * passport entry; a PROVIDED remark locks number, expiry and nationality and shows the
     * contact-us link.
     */
    private void populatePassportFields(List<Apiinfo> list) {
        Apiinfo apiinfo = findApiInfoByDocType(list, DocType.PASSPORT);
        if (apiinfo != null) {
            if (!StringUtils.isBlank(apiinfo.getDocID())) {
                view.setPassportNumber(apiinfo.getDocID());
            }
            String expireDate = apiinfo.getExpireDate();
            if (!StringUtils.isBlank(expireDate)) {
                try {
                    // When the API date cannot be parsed, the exception is logged and the raw
                    // string is shown instead of the display format.
                    Date date = DateUtils.getInstance().getApiDateFormat().parse(expireDate);
                    if (date != null) {
                        expireDate = DateUtils.getInstance().getDisplayDateFormat().format(date);
                    }
                } catch (Exception e) {
                    LogUtils2.logException(e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                view.setPassportExpire(expireDate);
            }
            // Gender and date of birth are locked only when the entry actually supplies them.
            if (!StringUtils.isBlank(apiinfo.getGender())) {
                view.setGender(apiinfo.getGender());
                view.setGenderEnabled(false);
            }
            if (!StringUtils.isBlank(apiinfo.getBirthDate())) {
                view.setDateOfBirth(DateUtils.formatBirthDate(apiinfo.getBirthDate()));
                view.setDateOfBirthEnabled(false);
            }

            Country country = Country.getCoutryByCode(apiinfo.getDocHolderNationality());
            boolean fieldsEdicible = apiinfo.getRemark() != Apiinfo.Remark.PROVIDED;
            view.setPassportNumberEnabled(fieldsEdicible);
            view.setPassportExpireEnabled(fieldsEdicible);
            view.setCountryOfNationalityEnabled(fieldsEdicible);

            if (!fieldsEdicible) {
                view.setContactUsVisibility(true);
            }

            // Nationality is set only when the code resolves to a known country; an unknown code
            // leaves the field untouched.
            if (country != null) {
                view.setCountryOfNationality(country, false, !fieldsEdicible);
            }
        }
    }

    /**
     * The redress number stays editable only while the entry's doc ID is blank.
     */
    private void populateRedressNumber(List<Apiinfo> list) {
        Apiinfo apiinfo = findApiInfoByDocType(list, DocType.REDRESS);
        if (apiinfo != null) {
            String docId = apiinfo.getDocID();
            view.setRedressNumber(docId);
            view.setRedressNumberEnabled(StringUtils.isBlank(docId));
        }
    }

    /**
     * Fills resident card fields from the alien residence entry, then the permanent resident card
     * entry; when both exist the second overwrites number, enabled state, card type and country.
     */
    private void populateResidentCardFields(List<Apiinfo> list) {
        Country country = null;
        Apiinfo apiinfo = findApiInfoByDocType(list, DocType.ALIEN_RESIDENCE_DETAILS);
        if (apiinfo != null) {
            view.setResidenceNumber(apiinfo.getDocID());
            view.setResidenceNumberEnabled(StringUtils.isBlank(apiinfo.getDocID()));
            view.setCardTypeEnabled(StringUtils.isBlank(apiinfo.getDocID()));
            view.setCardTypeText(R.string.type_alien_resident_card);
            if (apiinfo.getAddresses() != null && apiinfo.getAddresses().size() > 0 && apiinfo.getAddresses().get(0).getCountryName() != null) {
                country = Country.getCoutryByCode(apiinfo.getAddresses().get(0).getCountryName().getValue());
                view.setResidenceCountryEnabled(false);
            }
        }

        Apiinfo apiinfoDocType = findApiInfoByDocType(list, DocType.PERMANENT_RESIDENT_CARD);
        if (apiinfoDocType != null) {
            // A non-blank doc ID locks number and card type; a blank one leaves them editable.
            boolean isBlank = StringUtils.isBlank(apiinfoDocType.getDocID());
            view.setResidenceNumber(apiinfoDocType.getDocID());
            view.setResidenceNumberEnabled(isBlank);
            view.setCardTypeEnabled(StringUtils.isBlank(apiinfoDocType.getDocID()));
            view.setCardTypeText(R.string.type_permanent_resident_card);
            if (apiinfoDocType.getAddresses() != null && apiinfoDocType.getAddresses().size() > 0 && apiinfoDocType.getAddresses().get(0).getCountryName() != null) {
                country = Country.getCoutryByCode(apiinfoDocType.getAddresses().get(0).getCountryName().getValue());
                view.setResidenceCountryEnabled(false);
            }
            // For a Canadian issuer, a non-blank doc ID shows the switch checked and locked with
            // the number and card type visible and locked; a blank one leaves the switch
            // unchecked, editable, and the number and card type hidden.
            if (Country.CANADA.getCode().equals(apiinfoDocType.getDocIssueCountry())) {
                view.setCanadianResidentSwitchChecked(!isBlank);
                view.setCanadianResidentSwitchEnabled(isBlank);
                view.setResidenceNumberVisibility(!isBlank);
                view.setCardTypeVisibility(!isBlank);
                view.setResidenceNumberEnabled(isBlank);
                view.setCardTypeEnabled(isBlank);
                view.setCardTypeText(R.string.type_canadian_permanent_resident_card);
            }
        }

        // The country is applied once at the end, so the last matching entry with an address
        // country decides it.
        if (country != null) {
            view.setResidenceCountry(country);
        }
    }

    /**
     * Fills address fields from the first address of the destination address entry; street and
     * city are title-cased, and the state is looked up among US states, then Canadian provinces,
     * and is null when neither matches.
     */
    private void populateAddressFields(List<Apiinfo> list) {
        Apiinfo apiinfo = findApiInfoByDocType(list, DocType.DESTINATION_ADDRESS);

        if (apiinfo != null && apiinfo.getAddresses() != null && !apiinfo.getAddresses().isEmpty()) {
            Address address = apiinfo.getAddresses().get(0);

            Country country = address.getCountryName() != null ? Country.getCoutryByCode(address.getCountryName().getValue()) : null;
            if (country != null) {
                country.getCountryName(context);
            }
            view.setAddressCountry(country);
            view.setAddressCity(StringUtils2.toTitleCase(address.getCityName()));
            view.setAddressPostal(address.getPostalCode());
            view.setAddressStreet(StringUtils2.toTitleCase(address.getStreetNmbr() != null ? address.getStreetNmbr().getValue() : null));

            String stateProv = address.getStateProv() != null ? address.getStateProv().getValue() : null;
            State state = USAState.find(stateProv);
            if (state == null) {
                state = CanadaState.find(stateProv);
            }
            if (state != null) {
                state.getStateName(context);
            }
            view.setAddressState(state);
        }
    }

    /**
     * Shows the emergency section when selector options exist, then prefills and locks name and
     * phone from the first contact info that has a name and at least one telephone; without any
     * contact infos only the default country access code is filled.
     */
    private void populateEmergencyContact() {
        Collection<Apiinfo> uiApiInfos = getSelectedApiInfos(flightApiInfos);
        if (uiApiInfos != null && !uiApiInfos.isEmpty()) {
            view.setEmergencyContactDetailsVisibility(true);
        }

        PassengerInfo passengerInfo = view.getPassengerInfo();

        if (passengerInfo != null && passengerInfo.getContactInfos() != null && !passengerInfo.getContactInfos().isEmpty()) {
            for (ContactInfo contactInfo : passengerInfo.getContactInfos()) {

                if (contactInfo.getPersonName() != null && contactInfo.getTelephones() != null && !contactInfo.getTelephones().isEmpty()) {
                    // Takes the first given name, so a contact with a name but an empty given-name
                    // list is not expected here.
                    view.setEmergencyContactDetailsFirstName(StringUtils.toTitleCase(contactInfo.getPersonName().getGivenNames().get(0)));
                    view.setEmergencyContactDetailsFirstNameEnabled(false);

                    view.setEmergencyContactDetailsFamilyName(StringUtils.toTitleCase(contactInfo.getPersonName().getSurname()));
                    view.setEmergencyContactDetailsFamilyNameEnabled(false);
                    // The phone fields are filled and locked only when country code, area code and
                    // number are all present on the first telephone.
                    if (contactInfo.getTelephones().get(0).getCountryAccessCode() != null && contactInfo.getTelephones().get(0).getAreaCityCode() != null && contactInfo.getTelephones().get(0).getPhoneNumber() != null) {
                        view.setCountryAccessCode(formatPhoneCode(contactInfo.getTelephones().get(0).getCountryAccessCode()));
                        view.setCountryAccessCodeEnabled(false);
                        view.setAreaCityCode(contactInfo.getTelephones().get(0).getAreaCityCode());
                        view.setAreaCityCodeEnabled(false);
                        view.setPhoneNumber(contactInfo.getTelephones().get(0).getPhoneNumber());
                        view.setPhoneNumberEnabled(false);
                    }

                    // Stops at the first usable contact, so later contacts are ignored.
                    break;
                }
            }
        } else {
            view.setCountryAccessCode(formatPhoneCode(defaultPhoneCode));
        }
    }

    /**
     * Visibility depends only on whether the latest response carried a CONTACT_INFO record.
     */
    private void showEmergencyContact() {
        if (contactOtherInfo == null) {
            view.setEmergencyContactDetailsVisibility(false);
        } else {
            view.setEmergencyContactDetailsVisibility(true);
        }
    }

    /**
     * Hides the phone when the list has no entry of this type; PROVIDED prefills and locks it,
     * EDITABLE prefills it editable, and any other or null remark leaves it editable without
     * prefill.
     */
    private void populateUsPhone(List<Apiinfo> apiInfos, DocType docType) {
        Apiinfo usPhoneApiInfo = findApiInfoByDocType(apiInfos, docType);
        if (usPhoneApiInfo == null) {
            view.setUsPhoneVisibility(false, docType);
            return;
        }
        view.setUsPhoneVisibility(true, docType);

        switch (usPhoneApiInfo.getRemark() != null ? usPhoneApiInfo.getRemark() : Apiinfo.Remark.NONE) {
            case PROVIDED:
                view.setUsPhoneNumberPrefilledInSingleField(usPhoneApiInfo.getPhoneNumber(), docType);
                view.setUsPhoneEnable(false, docType);
                break;
            case EDITABLE:
                view.setUsPhoneNumberPrefilledInSingleField(usPhoneApiInfo.getPhoneNumber(), docType);
                view.setUsPhoneEnable(true, docType);
                break;
            default:
                view.setUsPhoneEnable(true, docType);
        }
    }

    /**
     * Shows email only when an EMAIL entry exists; PROVIDED prefills and locks, EDITABLE prefills
     * editable, and otherwise the passenger's own email is used as prefill when non-null.
     */
    private void populateEmailFields(List<Apiinfo> list) {
        Apiinfo apiinfo = findApiInfoByDocType(list, DocType.EMAIL);

        if (apiinfo != null) {
            view.setEmailAddressVisibility(true);

            String email_address = apiinfo.getEmailAddress();

            switch (apiinfo.getRemark() != null ? apiinfo.getRemark() : Apiinfo.Remark.NONE) {
                case PROVIDED:
                    view.setEmailAddressText(email_address);
                    view.setEmailAddressEnabled(false);
                    break;
                case EDITABLE:
                    view.setEmailAddressText(email_address);
                    view.setEmailAddressEnabled(true);
                    break;
                default:
                    String emailAddressTransferHook = view.getPassenger().getEmail();
                    if (emailAddressTransferHook != null) {
                        view.setEmailAddressText(emailAddressTransferHook);
                    }
                    view.setEmailAddressEnabled(true);

            }
        } else {
            view.setEmailAddressVisibility(false);
        }
    }

    /**
     * Find the applicable {@code OtherInfo} object from the provided flight info objects.
     */
    @Nullable
    private OtherInfo findApisSelectedOtherInfo(List<PassengerFlightInfo> passengerFlightInfos) {
        // Across all records, an APIS_SELECTED record with a document type is returned at once;
        // otherwise the first APIS_SELECTED record without a type is kept as the fallback.
        OtherInfo apisSelectedOtherInfo = null;
        for (PassengerFlightInfo p : passengerFlightInfos) {
            if (p.getTpaextensions() == null) continue;
            if (p.getTpaextensions().getOtherInfos() == null) continue;
            for (OtherInfo other : p.getTpaextensions().getOtherInfos()) {
                if (Apiinfo.Remark.APIS_SELECTED == other.getRemark() && other.getType() != null) {
                    return other;
                } else if (Apiinfo.Remark.APIS_SELECTED == other.getRemark() && apisSelectedOtherInfo == null) {
                    apisSelectedOtherInfo = other;
                }
            }
        }
        return apisSelectedOtherInfo;
    }

    /**
     * A missing passport entry or an empty field list without a PROVIDED remark hides the group;
     * otherwise each subfield shows when listed, and a PROVIDED remark shows them all.
     */
    private void updatePassportVisibility(List<Apiinfo> list) {
        Apiinfo apiinfo = findApiInfoByDocType(list, DocType.PASSPORT);
        List<DocTypeFieldType> types = getDocTypeFieldTypes(apiinfo);

        boolean isPassportFixed = apiinfo != null && apiinfo.getRemark() == Apiinfo.Remark.PROVIDED;

        if (types != null && (!types.isEmpty() || isPassportFixed)) {
            view.setPassportGroupVisibility(true);
            view.setPassportNumberVisibility(isPassportFixed || types.contains(DocTypeFieldType.DOC_ID));
            view.setPassportExpireDateVisibility(isPassportFixed || types.contains(DocTypeFieldType.EXPIRE_DATE));
            view.setPassportCountryVisibility(isPassportFixed || types.contains(DocTypeFieldType.DOC_HOLDER_NATIONALITY));

            view.setGenderVisibility(isPassportFixed || types.contains(DocTypeFieldType.GENDER));
            view.setDateOfBirthVisibility(isPassportFixed || types.contains(DocTypeFieldType.BIRTH_DATE));

            // Gender and date of birth become editable exactly when the view currently holds a
            // blank value for them.
            view.setGenderEnabled(StringUtils.isBlank(view.getGender()));
            view.setDateOfBirthEnabled(StringUtils.isBlank(view.getDateOfBirth()));

        } else {
            view.setPassportGroupVisibility(false);
            view.setGenderVisibility(false);
            view.setDateOfBirthVisibility(false);
        }
    }

    /**
     * This method only turns the field on when an entry exists, even one with no field list;
     * hiding is left to onAttach.
     */
    private void updateCountryOfResidenceVisibility(List<Apiinfo> list) {
        Apiinfo apiinfo = findApiInfoByDocType(list, DocType.COUNTRY_OF_RESIDENCE);
        List<DocTypeFieldType> types = getDocTypeFieldTypes(apiinfo);
        if (types != null) {
            view.setCountryOfResidenceVisibility(true);
        }
    }

    /**
     * The redress field is shown exactly when the list has a REDRESS entry.
     */
    private void updateRedressVisibility(List<Apiinfo> list) {
        Apiinfo apiinfo = findApiInfoByDocType(list, DocType.REDRESS);
        view.setRedressNumberVisibility(apiinfo != null);
    }

    /**
     * The COVID question appears when CheckInUtils.hasMandatoryCdc finds a mandatory requirement
     * for this passenger's selected segments, and the same-address checkbox is set up only then.
     */
    private void updateCovidQuestion() {
        Set<String> selectedPassengerSegments = getCovidPassengerSegments(view.getSelectedForCheckInPassengers());
        boolean covidQuestionVisible = CheckInUtils.hasMandatoryCdc(additionalCheckInInfos, selectedPassengerSegments);
        view.setCovidQuestionVisible(covidQuestionVisible);
        if (covidQuestionVisible) {
            view.setupCovidSameAddressCheckboxVisibility();
        }
    }

    /**
     * Visibility is applied before the values, then phones, email and acknowledgement; the
     * emergency contact is handled last and only when enabled.
     */
    private void populateCheckInFields() {
        populateAddressVisibility(passengerApiInfos);
        populateAddressFields(passengerApiInfos);
        populateUsPhone(passengerApiInfos, DocType.PRIMARY_PHONE_NUMBER);
        populateUsPhone(passengerApiInfos, DocType.SECONDARY_PHONE_NUMBER);
        populateEmailFields(passengerApiInfos);
        showUsAcknowledgement();

        if (emergencyContactEnabled) {
            showEmergencyContact();
            populateEmergencyContact();
        }
    }

    /**
     * Field-list entries decide which address parts show, then the remark overrides: PROVIDED
     * shows only parts with values, all locked, EDITABLE shows every part editable except country,
     * and other remarks keep the field-list result.
     */
    private void populateAddressVisibility(List<Apiinfo> list) {
        Apiinfo apiinfo = findApiInfoByDocType(list, DocType.DESTINATION_ADDRESS);
        if (apiinfo == null) {
            view.setAddressGroupVisibility(false);
            return;
        }

        List<DocTypeFieldType> documentTypes = getDocTypeFieldTypes(apiinfo);
        if (documentTypes != null && documentTypes.size() > 0) {
            view.setAddressGroupVisibility(true);
            view.setAddressCityVisibility(documentTypes.contains(DocTypeFieldType.CITY_NAME));
            view.setAddressCountryVisibility(documentTypes.contains(DocTypeFieldType.COUNTRY_NAME));
            view.setAddressPostalVisibility(documentTypes.contains(DocTypeFieldType.POSTAL_CODE));
            view.setAddressStateVisibility(documentTypes.contains(DocTypeFieldType.STATE_PROV));
            view.setAddressStreetVisibility(documentTypes.contains(DocTypeFieldType.STREET_NMBR));
        } else {
            view.setAddressGroupVisibility(false);
        }

        switch (apiinfo.getRemark() != null ? apiinfo.getRemark() : Apiinfo.Remark.NONE) {
            case PROVIDED:
                view.setAddressGroupVisibility(true);
                // The PROVIDED branch reads the first address, so a provided destination address
                // is expected to carry at least one.
                Address address = apiinfo.getAddresses().get(0);
                view.setAddressCityVisibility(!StringUtils.isBlank(address.getCityName()));
                view.setAddressCountryVisibility(address.getCountryName() != null && !StringUtils.isBlank(address.getCountryName().getValue()));
                view.setAddressPostalVisibility(!StringUtils.isBlank(address.getPostalCode()));
                view.setAddressStateVisibility(address.getStateProv() != null && !StringUtils.isBlank(address.getStateProv().getValue()));
                view.setAddressStreetVisibility(address.getStreetNmbr() != null && !StringUtils.isBlank(address.getStreetNmbr().getValue()));
                view.setAddressCityEnabled(false);
                view.setAddressCountryEnabled(false);
                view.setAddressPostalEnabled(false);
                view.setAddressStateEnabled(false);
                view.setAddressStreetEnabled(false);
                break;
            case EDITABLE:
                view.setAddressGroupVisibility(true);
                view.setAddressCityVisibility(true);
                view.setAddressCountryVisibility(true);
                view.setAddressPostalVisibility(true);
                view.setAddressStateVisibility(true);
                view.setAddressStreetVisibility(true);
                view.setAddressCityEnabled(true);
                view.setAddressCountryEnabled(false);
                view.setAddressPostalEnabled(true);
                view.setAddressStateEnabled(true);
                view.setAddressStreetEnabled(true);
                break;
        }
    }

    /**
     * Without residency entries all card fields are hidden; a permanent resident card with a blank
     * or Canadian issuing country shows only the switch, whose handler reveals the card fields;
     * any other residency entry shows card type and number directly.
     */
    private void updateResidentCardVisibility(List<Apiinfo> list) {
        boolean hasResidencyType = findApiInfoByDocType(list, DocType.ALIEN_RESIDENCE_DETAILS) != null || findApiInfoByDocType(list, DocType.PERMANENT_RESIDENT_CARD) != null;
        if (!hasResidencyType) {
            view.setCardTypeVisibility(false);
            view.setResidenceNumberVisibility(false);
            view.setCanadianResidentSwitchVisibility(false);
        } else {
            Apiinfo permanentResidentInfo = findApiInfoByDocType(list, DocType.PERMANENT_RESIDENT_CARD);
            if (permanentResidentInfo != null && (StringUtils.isBlank(permanentResidentInfo.getDocIssueCountry()) || permanentResidentInfo.getDocIssueCountry().equalsIgnoreCase(Country.CANADA.getCode()))) {
                view.setCanadianResidentSwitchVisibility(true);
                view.setCardTypeVisibility(false);
                view.setResidenceNumberVisibility(false);
                view.setResidenceNumberHint(R.string.canadian_resident_card_number_hint);
            } else {
                view.setCardTypeVisibility(true);
                view.setResidenceNumberVisibility(true);
            }
        }
    }

    /**
     * Compares against element 2 of the citizenship string array, which requires an attached
     * context.
     */
    private boolean isUsCitizenship(CharSequence selectedCitizenshipRadioOption) {
        return selectedCitizenshipRadioOption != null && selectedCitizenshipRadioOption.equals(context.getResources().getStringArray(R.array.us_citizenship_strings)[2]);
    }

    /**
     * Reads the acknowledgement config: a null parse result shows the section with null text,
     * visible true shows the text, and a parse exception is recorded and the section shown with
     * null text; visible false or null leaves the section as it was.
     */
    private void showUsAcknowledgement() {
        String uctInfoAcknowledgementJsonData = FirebaseRemoteConfigWrapper.INSTANCE.getCheckInAcknowledgement();
        String uctInfoAcknowledgementText = null;
        try {
            UctInfoAcknowledgementConfigData data = JsonUtils.fromJson(uctInfoAcknowledgementJsonData, UctInfoAcknowledgementConfigData.class);
            if (data == null) {
                view.displayUsAcknowledgementSection(null);
                return;
            }
            uctInfoAcknowledgementText = data.getText();
            if (Boolean.TRUE.equals(data.isVisible())) {
                view.displayUsAcknowledgementSection(uctInfoAcknowledgementText);
            }
        } catch (JsonParseException jse) {
            FirebaseCrashlytics.getInstance().recordException(jse);
            view.displayUsAcknowledgementSection(uctInfoAcknowledgementText);
        }
    }

    /**
     * Hides every address, phone, email and acknowledgement element, the common reset used before
     * an option has been processed.
     */
    private void hideAddressAndContactFields() {
        view.setAddressGroupVisibility(false);
        view.setUsPhoneVisibility(false, DocType.PRIMARY_PHONE_NUMBER);
        view.setUsPhoneVisibility(false, DocType.SECONDARY_PHONE_NUMBER);
        view.setEmailAddressVisibility(false);
        view.hideUsAcknowledgementSection();
    }

    /**
     * Returns the first entry whose own type, or whose first address's type, equals the desired
     * one; a null desired type matches entries with no type.
     */
    @Nullable
    private static Apiinfo findApiInfoByDocType(
            Collection<Apiinfo> collection,
            DocType desiredType
    ) {
        if (collection == null) return null;

        for (Apiinfo i : collection) {
            if (i.getDocType() == desiredType || (i.getAddresses() != null && !i.getAddresses().isEmpty() && i.getAddresses().get(0).getType() == desiredType)) {
                return i;
            }
        }

        return null;
    }

    /**
     * Distinguishes a missing entry, which gives null, from an entry without a field list, which
     * gives an empty list; visibility checks rely on that difference.
     */
    @Nullable
    private static List<DocTypeFieldType> getDocTypeFieldTypes(@Nullable Apiinfo apiinfo) {
        if (apiinfo == null) return null;

        if (apiinfo.getDocTypeFields() != null) {
            return toDocTypeFieldTypes(apiinfo.getDocTypeFields());
        } else {
            return new ArrayList<>();
        }
    }

    @NonNull
    private static List<DocTypeFieldType> toDocTypeFieldTypes(@NonNull List<DocTypeField> docTypeFields) {
        List<DocTypeFieldType> docTypeFieldTypes = new ArrayList<>();
        for (DocTypeField docTypeField : docTypeFields) {
            docTypeFieldTypes.add(docTypeField.getName());
        }

        return docTypeFieldTypes;
    }

    /**
     * Returns the first CONTACT_INFO record in the record's extensions, or null when there are
     * none.
     */
    private OtherInfo findContactOtherInfo(PassengerFlightInfo p) {
        if (p != null
                && p.getTpaextensions() != null
                && p.getTpaextensions().getOtherInfos() != null
                && !p.getTpaextensions().getOtherInfos().isEmpty()) {

            for (OtherInfo o : p.getTpaextensions().getOtherInfos()) {
                if (o.getType() == DocType.CONTACT_INFO) {
                    return o;
                }
            }
        }
        return null;
    }

    /**
     * Collects segment RPHs from every selected journey of the current passenger; repeated
     * segments collapse in the set, and a passenger with no selections gives an empty set.
     */
    @NonNull
    private Set<String> getCovidPassengerSegments(List<PassengerCheckInSelectMap> selected) {
        String currentPassengerReferenceId = view.getPassenger().getRph();
        Set<String> covidSegments = new HashSet<>();
        for (PassengerCheckInSelectMap selectedPassenger : selected) {
            if (currentPassengerReferenceId.equals(selectedPassenger.getPassenger().getRph())) {
                for (Airsegment airsegment : selectedPassenger.getJourney().getAirsegments()) {
                    covidSegments.add(airsegment.getRph());
                }
            }
        }
        return covidSegments;
    }

    // Index 0 picks the passport entry, index 2 the entry without a document type.
    private static Apiinfo findApiInfoByIndex(int id, Collection<Apiinfo> list) {
        // A null or empty list gives null, and any id other than 0 or 2 scans the list without a
        // match and returns null.
        if (list == null || list.isEmpty()) return null;

        for (Apiinfo i : list) {
            switch (id) {
                case 0:
                    if (i.getDocType() == DocType.PASSPORT) {
                        return i;
                    }
                    break;
                case 2:
                    if (i.getDocType() == null) {
                        return i;
                    }
                    break;
            }
        }

        return null;
    }

    /**
     * Returns the first entry in list order whose remark is SELECTED or NONE.
     */
    @Nullable
    private static Apiinfo findSelectedOrNoneApiInfo(@Nullable List<Apiinfo> list) {
        if (list != null) {
            for (Apiinfo a : list) {
                if (a.getRemark() == Apiinfo.Remark.SELECTED || a.getRemark() == Apiinfo.Remark.NONE) {
                    return a;
                }
            }
        }
        return null;
    }

    /**
     * Derives the selector label from the record's APIS_SELECTED type: a null type gives element 3
     * of us_citizenship_strings for USA-outbound-only trips and element 2 otherwise; with
     * residencyTypeArray set, passport and residency cards map to index 0 and destination address
     * to index 1.
     */
    private CharSequence getResidencyTypeText(CharSequence[] residency) {
        List<PassengerFlightInfo> flightInfoForPassenger = view.getFlightInfoForPassenger();

        if (flightInfoForPassenger == null || flightInfoForPassenger.isEmpty()) {
            return null;
        } else {
            OtherInfo apisOtherInfo = findApisSelectedOtherInfo(flightInfoForPassenger);
            if (apisOtherInfo == null) {
                return null;
            }

            DocType docType = apisOtherInfo.getType();

            if (view.isUsaOutboundFlightOnly() && docType == null) {
                return context.getResources().getStringArray(R.array.us_citizenship_strings)[3];
            }

            if (docType == null) {
                return context.getResources().getStringArray(R.array.us_citizenship_strings)[2];
            }

            if (residency != null) {
                switch (docType) {
                    case PASSPORT:
                    case ALIEN_RESIDENCE_DETAILS:
                    case PERMANENT_RESIDENT_CARD:
                        return residency[0];
                    case DESTINATION_ADDRESS:
                        return residency[1];
                    default:
                        return null;
                }
            } else {
                // Without the residency labels, passport maps to element 0, residency cards to
                // element 1 and destination address to element 2; other types give null.
                CharSequence[] citizenshipNames = context.getResources().getStringArray(R.array.us_citizenship_strings);
                switch (docType) {
                    case PASSPORT:
                        return citizenshipNames[0];
                    case ALIEN_RESIDENCE_DETAILS:
                    case PERMANENT_RESIDENT_CARD:
                        return citizenshipNames[1];
                    case DESTINATION_ADDRESS:
                        return citizenshipNames[2];
                    default:
                        return null;
                }
            }
        }
    }

    /**
     * Selects the option without a document type, clears contact inputs, hides the emergency
     * section and blocks the selector until the response returns.
     */
    private void setupContactInfoForCheckIn(@NonNull BookFlight bookFlight, @NonNull Passenger passenger) {
        emergencyContactEnabled = false;
        usCitizenshipSelected = true;
        Apiinfo apiInfoToUse;
        apiInfoToUse = findApiInfoByIndex(2, getSelectedApiInfos(flightApiInfos));

        view.setCardTypeVisibility(false);
        view.clearContactInfoFields();
        view.setEmergencyContactDetailsVisibility(false);
        view.clearUsPrimaryPhoneFields();
        canProceed = false;
        requestCheckIn(apiInfoToUse, bookFlight, passenger, true);
    }

    /**
     * Returns the API infos with a SELECT or SELECTED remark, one per document type.
     */
    @Nullable
    private static Collection<Apiinfo> getSelectedApiInfos(@Nullable List<Apiinfo> objects) {
        if (objects != null && !objects.isEmpty()) {
            // The set is keyed on document type alone, so when two entries share a type only the
            // first one in list order is kept. An entry without a document type sorts first.
            TreeSet<Apiinfo> docTypes = new TreeSet<>(Comparator.comparing(Apiinfo::getDocType, Comparator.nullsFirst(Comparator.naturalOrder())));

            for (Apiinfo a : objects) {
                if (a.getRemark() == Apiinfo.Remark.SELECTED || a.getRemark() == Apiinfo.Remark.SELECT) {
                    docTypes.add(a);
                }
            }

            // The set iterates in document-type order with the null type first, not in list order,
            // and findApiInfoByIndex scans it in that order.
            return docTypes;
        }

        // Null or empty input gives null, whereas a list with no SELECT or SELECTED entries gives
        // an empty set.
        return null;
    }

    /**
     * Ignores the response after onStop or when it has no additional check-in info; otherwise it
     * merges records into the booking, rebuilds passengerApiInfos from this passenger's records,
     * copies issue countries from the flight list and, for visible requests, rebuilds the form.
     */
    private void handleCheckInResponse(AirCheckInResponse r, String passengerRph, Passenger p, boolean visible) {
        if (context != null) {
            if (r.getTpaExtensions() != null && r.getTpaExtensions().getAdditionalCheckInInfos() != null) {
                // The records in the booking are replaced before this passenger's records are
                // read, so the booking reflects the latest status.
                mergePassengerFlightInfos(bookFlight, r.getAirCheckInInfo().getPassengerFlightInfos());
                List<Apiinfo> apiinfoList = new ArrayList<>();
                if (usCitizenshipSelected) {
                    view.setEmergencyContactDetailsVisibility(false);
                }

                for (PassengerFlightInfo p2 : r.getAirCheckInInfo().getPassengerFlightInfos()) {

                    if (!p2.getPassengerRPH().equals(passengerRph)) {
                        continue;
                    }

                    // contactOtherInfo ends up holding the value from this passenger's last record
                    // in the response.
                    contactOtherInfo = findContactOtherInfo(p2);

                    // The list starts empty, so the first merge copies the record's entries with
                    // one entry per document type, and later records compete by remark ordinal.
                    apiinfoList = mergeApiInfoLists(apiinfoList, p2.getApiinfos());
                }
                passengerApiInfos = apiinfoList;

                // When several passenger infos carry the RPH, the last one is kept.
                for (PassengerInfo pins : r.getAirCheckInInfo().getPassengerInfos()) {
                    if (pins.getPassengerRPH().equals(passengerRph)) {
                        p.setPassengerInfo(pins);
                    }
                }
                p.setApiinfos(passengerApiInfos);

                // The issue country is overwritten from the first flight entry of the same type,
                // which the Canadian resident card checks read afterwards.
                for (Apiinfo apiinfo2 : passengerApiInfos) {
                    Apiinfo apiinfoDocType = findApiInfoByDocType(flightApiInfos, apiinfo2.getDocType());
                    if (apiinfoDocType != null) {
                        apiinfo2.setDocIssueCountry(apiinfoDocType.getDocIssueCountry());
                    }
                }

                // Non-visible requests, such as the one from showPassengerDetails, update data
                // only; visible ones rerun showLoading to apply it.
                if (visible) {
                    showLoading();
                }
            }
        }
    }

    /**
     * Checking shows a locked Canadian permanent resident card type and the number field;
     * unchecking hides both.
     */
    @Override
    public void onCanadianResidentChecked(boolean isChecked) {
        if (isChecked) {
            view.setCardTypeVisibility(true);
            view.setCardTypeText(R.string.type_canadian_permanent_resident_card);
            view.setCardTypeEnabled(false);
            view.setResidenceNumberVisibility(true);
        } else {
            view.setCardTypeVisibility(false);
            view.setResidenceNumberVisibility(false);
        }
    }

    /**
     * Builds one contact info from the emergency contact inputs and replaces the passenger's
     * contact list with it, creating a PassengerInfo when the view has none.
     */
    @Override
    public void onPassengerUpdated(Passenger p) {
        view.setEmergencyContactDetailsVisibility(true);
        PassengerInfo passengerInfo = view.getPassengerInfo();

        if (passengerInfo == null) {
            passengerInfo = new PassengerInfo();
        }
        ContactInfo contactInfo = new ContactInfo();
        final PersonName name = new PersonName();
        name.getGivenNames().add(view.getEmergencyContactDetailsFirstName());
        name.setSurname(view.getEmergencyContactDetailsFamilyName());

        final Telephone telephone = new Telephone();
        final String phoneCodeText = view.getCountryAccessCode();
        // Dropping the first character assumes the plus sign leads; for example "+353" is stored
        // as "353", and "353" is kept.
        telephone.setCountryAccessCode(phoneCodeText.contains(PLUS_SIGN) ? phoneCodeText.substring(1) : phoneCodeText);
        telephone.setAreaCityCode(view.getAreaCityCode());
        telephone.setPhoneNumber(view.getPhoneNumber());
        telephone.setPhoneTechType(PHONE_TECH_TYPE);
        contactInfo.setPersonName(name);
        contactInfo.setTelephones(new ArrayList<Telephone>() {{
            add(telephone);
        }});
        passengerInfo.setContactInfos(new ArrayList<ContactInfo>() {{
            add(contactInfo);
        }});
        p.setPassengerInfo(passengerInfo);
    }

    /**
     * Copies the traveler's data only into fields that are still blank: gender, date of birth when
     * the age category matches, passport details, residence country and a non-blank redress
     * number.
     */
    @Override
    public void onRelatedTravelerSelected(
            @NonNull Passenger passenger,
            @Nullable RelatedTraveler relatedTraveler,
            long departureDate
    ) {
        if (relatedTraveler == null) return;

        if (StringUtils.isBlank(view.getGender())) {
            view.setGender(relatedTraveler.getGender());
        }

        if (CheckInPassengerDetailsAdapter.isAgeCategoryMatch(passenger, relatedTraveler, departureDate)
                && StringUtils.isBlank(view.getDateOfBirth())) {

            String dateOfBirth = relatedTraveler.getBirthDate();
            try {
                Date date = DateUtils.getInstance().getApiDateFormat().parse(relatedTraveler.getBirthDate());
                if (date != null) {
                    dateOfBirth = DateUtils.getInstance().getDisplayDateFormat().format(date);
                }
            } catch (Exception e) {
                LogUtils2.logException(e);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            view.setDateOfBirth(dateOfBirth);
        }

        Document passportDocument = findPassportDocument(relatedTraveler);
        // Passport number, expiry and nationality are filled together, and only when the number
        // field is blank.
        if (passportDocument != null && StringUtils.isBlank(view.getPassportNumber())) {
            view.setPassportNumber(passportDocument.getDocID());

            String expireDate = passportDocument.getExpireDate();
            try {
                Date date = DateUtils.getInstance().getApiDateFormat().parse(passportDocument.getExpireDate());
                if (date != null) {
                    expireDate = DateUtils.getInstance().getDisplayDateFormat().format(date);
                }
            } catch (Exception e) {
                LogUtils2.logException(e);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            view.setPassportExpire(expireDate);

            // Nationality from the traveler is set with the editable flag, unlike the locked value
            // from a PROVIDED passport entry.
            view.setCountryOfNationality(Country.getCoutryByCode(passportDocument.getDocIssueCountry()), true, false);
        }

        String residentCountry = getResidentCountry(relatedTraveler);
        if (residentCountry != null && view.getResidenceCountry() == null) {
            view.setResidenceCountry(Country.getCoutryByCode(residentCountry));
        }

        Document redressDocument = findRedressDocument(relatedTraveler);
        if (redressDocument != null && StringUtils.isBlank(view.getRedressNumber()) && !StringUtils.isBlank(redressDocument.getDocID())) {
            view.setRedressNumber(redressDocument.getDocID());
        }
    }

    /**
     * Used both to detect an existing prefix and in formatPhoneCode.
     */
    private static final String PLUS_SIGN = "+";
    /**
     * Telephone tech type written on each emergency contact phone.
     */
    private static final String PHONE_TECH_TYPE = "5";

    /**
     * Returns the traveler's first passport document, or null when there is none.
     */
    @Nullable
    private static Document findPassportDocument(@Nullable RelatedTraveler relatedTraveler) {
        if (relatedTraveler == null || relatedTraveler.getDocuments() == null) return null;

        for (Document d : relatedTraveler.getDocuments()) {
            if (d.getDocType() == DocType.PASSPORT) {
                return d;
            }
        }

        return null;
    }

    /**
     * Returns the traveler's first redress document, or null when there is none.
     */
    @Nullable
    private static Document findRedressDocument(@Nullable RelatedTraveler relatedTraveler) {
        if (relatedTraveler == null || relatedTraveler.getDocuments() == null) return null;

        for (Document d : relatedTraveler.getDocuments()) {
            if (d.getDocType() == DocType.REDRESS) {
                return d;
            }
        }

        return null;
    }

    /**
     * Prefers the issue country of the first country-of-residence document; when that is absent or
     * null, the traveler's own resident country is used.
     */
    @Nullable
    private String getResidentCountry(@Nullable RelatedTraveler relatedTraveler) {
        String residentCountry = null;

        if (relatedTraveler != null && relatedTraveler.getDocuments() != null) {
            for (Document document : relatedTraveler.getDocuments()) {
                if (document.getDocType() == DocType.COUNTRY_OF_RESIDENCE) {
                    residentCountry = document.getDocIssueCountry();
                    break;
                }
            }
        }

        if (relatedTraveler != null && residentCountry == null) {
            residentCountry = relatedTraveler.getResidentCountry();
        }

        return residentCountry;
    }

    /**
     * Stored only; it takes effect on the next navigation or showPassengerDetails call.
     */
    @Override
    public void setNationalityCode(String nationalityCode) {
        this.nationalityCode = nationalityCode;
    }

    /**
     * Builds deeplink parameters with PNR and passenger count, plus flight details of the first
     * segment, in journey order, whose destination country equals the code; without such a segment
     * only PNR and count are returned.
     */
    private Map<String, String> buildPnrParams(@NonNull String countryCode) {
        int pnrCounter = 0;
        Set<Passenger> passengerSet = new HashSet<>();
        for (PassengerCheckInSelectMap selectPassMap : bookFlight.getSelectedPassengersForCheckIn()) {
            passengerSet.add(selectPassMap.getPassenger());
        }
        // The count is distinct passengers under Passenger equality, so three selections for two
        // equal passengers give "2".
        pnrCounter = passengerSet.size();
        Map<String, String> pnrParamsMap = new HashMap<String, String>();
        pnrParamsMap.put("PNR", bookFlight.getPNR());
        pnrParamsMap.put("noOfPax", Integer.toString(pnrCounter));
        Airsegment selectionAirSegment = null;
        outerloop:
        for (AirJourney aj : bookFlight.getAirJourneys()) {
            for (Airsegment seg : aj.getAirsegments()) {
                if (countryCode.equals(seg.getDestinationAirportCountryCode())) {
                    selectionAirSegment = seg;
                    // The labeled break leaves both loops at the first matching segment, so later
                    // journeys are not scanned.
                    break outerloop;
                }
            }
        }
        if (selectionAirSegment != null) {
            bookFlight.getAirJourneys();

            pnrParamsMap.put("airlineCode", selectionAirSegment.getOperatingAirLineCode());
            pnrParamsMap.put("flightNo", selectionAirSegment.getFlightNumber());
            pnrParamsMap.put("depDate", DateUtils.formatDepartDate(selectionAirSegment.getDepartDate()));
            pnrParamsMap.put("schedDepTime", DateUtils.formatDepartTime(selectionAirSegment.getDepartDateTime()));
            pnrParamsMap.put("depAirport", selectionAirSegment.getSourceAirportCode());
            pnrParamsMap.put("arrAirport", selectionAirSegment.getDestinationAirportCode());

        }
        return pnrParamsMap;
    }
}
