/*
 * Loads, shows and edits a loyalty profile, working between a view and a LoyaltyService.
 * showLoading fetches all profiles and passes them to ProfileLoadListener, which fills the view.
 * hideLoading turns the view's Customer into a Passenger and sends it as an ADVANCED_INFO event,
 * together with a loyalty program list. updateCustomerProfile and selectPassenger write the edits
 * into a Customer, send delete requests for the parts that were cleared, then send one modify
 * request whose result goes to ProfileUpdateListener. The loading flag and needsRefresh decide
 * whether onBackPressed and showSuccessMessage reload, and context must be set through onAttach or
 * showCountryPicker before any call that passes it on.
 */
package com.ixtabex.profile.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.profile.ProfileContract;

import com.ixtabex.ConfigsProvider;
import com.ixtabex.core.model.FeatureTogglesHolder;
import com.ixtabex.core.model.FrequentFlyerProgram;
import com.ixtabex.core.model.LoyaltyProgram;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.utils.converters.FrequentFlyerProgramConverter;
import com.ixtabex.mobile.R;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.CitizenCountryName;
import com.ixtabex.network.model.CustLoyalty;
import com.ixtabex.network.model.Customer;
import com.ixtabex.network.model.DocType;
import com.ixtabex.network.model.Document;
import com.ixtabex.network.model.PersonName;
import com.ixtabex.network.model.PhysChallName;
import com.ixtabex.network.model.Profile;
import com.ixtabex.network.model.ProfileModifyJson;
import com.ixtabex.network.model.ProfilesJson;
import com.ixtabex.network.model.TypePassenger;
import com.ixtabex.network.model.profile.ProfileDelete;
import com.ixtabex.network.model.profile.ProfileResponse;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.LoyaltyService;
import com.ixtabex.profile.ProfileEvent;
import com.ixtabex.profile.utils.ProfileUtils;
import com.ixtabex.search.model.PhysChallNameEnum;
import com.ixtabex.search.model.details.Passenger;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.ResponseBody;

/**
 * Keeps the state of the profile<br/>
 * Defines the state of UI
 */
public class ProfileDetailsPresenter implements ProfileContract.ProfilePresenter {

    /**
     * Supplies the Customer and the current form values, and receives every event, message and
     * refresh this presenter produces.
     */
    private final ProfileContract.ProfileEditView view;
    private final LoyaltyService loyaltyService;
    /**
     * Within this class it is only ever cleared: by ProfileLoadListener on both outcomes and by
     * getAndSet in showSuccessMessage and onBackPressed. Any true value must come in through
     * getLoadingFlag.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Set by dismissDialog and consumed once by showSuccessMessage, which resets it to false when
     * it reloads.
     */
    private boolean needsRefresh;

    /**
     * When the feature config flag is off, this holds the fixed seven-entry list from the
     * constructor. When the flag is on, it stays null until the first successful
     * getLoyaltyPrograms in hideLoading, and that converted result is then cached for later calls.
     */
    private FrequentFlyerProgram[] frequentFlyerPrograms;
    /**
     * Text stored by addPassenger. applyAssistanceNeeded reads it only when the customer has more
     * than one PhysChallName entry.
     */
    private String assistanceNeeded;
    /**
     * Passed to every service request and to PhysChallNameEnum.getString, so it must be non-null
     * before those calls run.
     */
    private Context context;

    public ProfileDetailsPresenter(ProfileContract.ProfileEditView view, LoyaltyService loyaltyService) {
        this.view = view;
        this.loyaltyService = loyaltyService;

        // When getAjbFfnProfile is true the array is deliberately left null, which is what makes
        // hideLoading fetch the list from the service.
        if (!ConfigsProvider.getConfigs().getFeatureConfig().getAjbFfnProfile()) {
            frequentFlyerPrograms = new FrequentFlyerProgram[]{
                    FrequentFlyerProgram.AER_CLUB,
                    FrequentFlyerProgram.BRITISH_AIRWAYS,
                    FrequentFlyerProgram.CATHAY_PACIFIC,
                    FrequentFlyerProgram.QUANTAS,
                    FrequentFlyerProgram.UNITED,
                    FrequentFlyerProgram.ALASKA_AIRLINES,
                    FrequentFlyerProgram.IBERIA_AIRLINES
            };
        }
    }

    /**
     * With two or more entries and non-empty stored text, the stored text picks the enum.
     * Otherwise the first entry's value is mapped, so two entries with no stored text fall through
     * to the else branch and use entry 0. For example, a single entry whose value is X gives
     * returnPhysChallName(X).
     */
    private void applyAssistanceNeeded(Passenger selectedPassenger, List<PhysChallName> physChallNames) {
        PhysChallNameEnum physChallNameEnum = null;
        if (physChallNames.size() > 1 && assistanceNeeded != null && !assistanceNeeded.isEmpty()) {
            physChallNameEnum = PhysChallNameEnum.findPhysChallNameFromString(assistanceNeeded);
        } else if (!physChallNames.isEmpty()) {
            PhysChallName physChallName = physChallNames.get(0);
            if (physChallName != null && !TextUtils.isEmpty(physChallName.getValue())) {
                physChallNameEnum = PhysChallNameEnum
                        .returnPhysChallName(physChallName.getValue());
            }
        }
        // No match, an empty list or a null first entry all give an empty string, never null.
        // getString needs context, which onAttach sets.
        selectedPassenger.setAssistanceNeeded(physChallNameEnum != null
                ? physChallNameEnum.getString(context)
                : "");
    }

    /**
     * The passenger is always ADULT, and a null customer yields one with no profile fields set.
     * The customer must have at least one person-name entry, because entry 0 is read directly,
     * though that entry may itself be null.
     */
    private Passenger buildPassenger(Customer customer) {
        Passenger selectedPassenger = new Passenger(TypePassenger.ADULT);
        if (customer != null) {
            applyPersonName(selectedPassenger, customer.getPersonNames().get(0));
            applyDocuments(selectedPassenger, customer.getDocuments());
            applyCitizenship(selectedPassenger, customer.getCitizenCountryNames());
            selectedPassenger.setCountryOfResidence(customer.getResidentCountry());
            applyLoyalty(selectedPassenger, customer.getCustLoyalty());
            applyAssistanceNeeded(selectedPassenger, customer.getPhysChallNames());
        }
        return selectedPassenger;
    }

    /**
     * Only the first citizenship is copied. An empty list or a null first entry leaves the
     * citizenship unset.
     */
    private void applyCitizenship(Passenger selectedPassenger, List<CitizenCountryName> citizenCountryNames) {
        if (!citizenCountryNames.isEmpty() && citizenCountryNames.get(0) != null) {
            selectedPassenger.setCountryOfCitizenship(citizenCountryNames.get(0).getCode());
        }
    }

    /**
     * Documents with a null type are skipped, and types other than PASSPORT and REDRESS are
     * ignored. When several passports exist, each one overwrites the fields, so the last passport
     * in the list wins.
     */
    private void applyDocuments(Passenger selectedPassenger, List<Document> documents) {
        for (Document doc : documents) {
            if (doc.getDocType() == null) {
                continue;
            }
            switch (doc.getDocType()) {
                case PASSPORT:
                    selectedPassenger.setPassportNumber(doc.getDocID());
                    selectedPassenger.setPassportCountry(doc.getDocIssueCountry());
                    selectedPassenger.setPassportExpire(doc.getExpireDate());
                    break;
                case REDRESS:
                    selectedPassenger.setRedressNumber(doc.getDocID());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The membership ID is stored as the gold circle number. A null loyalty object leaves both
     * fields untouched.
     */
    private void applyLoyalty(Passenger selectedPassenger, CustLoyalty custLoyalty) {
        if (custLoyalty != null) {
            selectedPassenger.setProgramID(custLoyalty.getProgramID());
            selectedPassenger.setGoldCircleNumber(custLoyalty.getMembershipID());
        }
    }

    /**
     * A missing name yields empty strings, never null. The catch absorbs any failure reading the
     * first given name, such as a null or empty list, and leaves firstName as "".
     */
    private void applyPersonName(Passenger selectedPassenger, @Nullable PersonName personName) {
        String firstName = "";
        String lastName = "";
        if (personName != null) {
            try {
                firstName = personName.getGivenNames().get(0);
            } catch (Exception ignore) {
            }
            lastName = personName.getSurname();
            if (lastName == null) {
                lastName = "";
            }
        }
        selectedPassenger.setFirstName(firstName);
        selectedPassenger.setFamilyName(lastName);
    }

    /**
     * Each path through hideLoading ends with exactly one call here, either directly or from a
     * service callback.
     */
    private void sendAdvancedInfo(Bundle bundle) {
        view.sendEvent(ProfileEvent.ADVANCED_INFO, bundle);
    }

    /**
     * There are three paths, all gated by frequentFlyerEditable, which is true when the customer
     * is not AER club registered. With the feature on and no cached list, the event is sent later
     * from the service callback. With the feature on and a cached list, it is sent at once. With
     * the feature off, the fixed list is attached only when editable.
     */
    @Override
    public void hideLoading() {
        Customer customer = view.getCustomer();
        Bundle bundle = new Bundle();
        Passenger selectedPassenger = buildPassenger(customer);
        bundle.putParcelable("selectedPassenger", selectedPassenger);
        boolean frequentFlyerEditable = ProfileUtils.isNotAerClubRegistered(customer);
        bundle.putBoolean("frequentFlyerEditable", frequentFlyerEditable);

        if (frequentFlyerEditable && ConfigsProvider.getConfigs().getFeatureConfig().getAjbFfnProfile()) {
            if (frequentFlyerPrograms == null) {
                // The progress dialog shown here is hidden in both callbacks, before the event is
                // sent.
                InternetActionManager internetActionManager = InternetActionManager.getExisting();
                internetActionManager.showProgressDialog();
                loyaltyService.getLoyaltyPrograms(new IxtaBexResponseListener<List<LoyaltyProgram>>() {
                    @Override
                    public void onFailure(@Nullable List<LoyaltyProgram> loyaltyProgramList, @NonNull ServiceError serviceError) {
                        internetActionManager.hideProgressDialog();
                        // On failure the field is unchanged, so on a first load the array put here
                        // is null, but the event is still sent.
                        bundle.putParcelableArray("loyaltyPrograms", ProfileDetailsPresenter.this.frequentFlyerPrograms);
                        sendAdvancedInfo(bundle);
                    }

                    @Override
                    public void onSuccess(@Nullable List<LoyaltyProgram> loyaltyProgramList) {
                        // Caching the converted list lets later hideLoading calls take the else
                        // branch and skip this request.
                        frequentFlyerPrograms = new FrequentFlyerProgramConverter().convert(loyaltyProgramList);
                        internetActionManager.hideProgressDialog();

                        bundle.putParcelableArray("loyaltyPrograms", ProfileDetailsPresenter.this.frequentFlyerPrograms);
                        sendAdvancedInfo(bundle);
                    }
                });
            } else {
                bundle.putParcelableArray("loyaltyPrograms", frequentFlyerPrograms);
                sendAdvancedInfo(bundle);
            }
        } else {
            // When the customer is AER club registered, no loyaltyPrograms key is added to the
            // bundle at all.
            if (frequentFlyerEditable) {
                bundle.putParcelableArray("loyaltyPrograms", frequentFlyerPrograms);
            }
            sendAdvancedInfo(bundle);
        }
    }

    /**
     * The loading flag is not touched here; ProfileLoadListener clears it when the request
     * finishes. On success, Aer club analytics are sent before the view is filled.
     */
    @Override
    public void showLoading() {
        final ProfileLoadListener loadListener = new ProfileLoadListener(view, ProfileDetailsPresenter.this);
        IxtaBexResponseListener<ProfilesJson> profilesJsonIxtaBexResponseListener = new IxtaBexResponseListener<ProfilesJson>() {
            @Override
            public void onSuccess(@Nullable ProfilesJson profilesJson) {
                view.sendAerClubAnalytics();
                loadListener.onLoadDataFinish(profilesJson);
            }

            @Override
            public void onFailure(@Nullable ProfilesJson profilesJson, @NonNull ServiceError serviceError) {
                loadListener.onErrorLoad(serviceError);
            }
        };
        loyaltyService.getAllProfiles(view.getActivity(), profilesJsonIxtaBexResponseListener);
    }

    /**
     * Sends a CHANGE_EMAIL event with an empty bundle and changes no state here.
     */
    @Override
    public void clearForm() {
        view.sendEvent(ProfileEvent.CHANGE_EMAIL, new Bundle());
    }

    /**
     * Exposed so that ProfileLoadListener, a static class, can clear the flag on this instance.
     */
    public AtomicBoolean getLoadingFlag() {
        return loading;
    }

    /**
     * Сохраняет модифицированный пользователем профиль
     */
    public void updateCustomerProfile(Customer customer, String surname, String givenName, String docTitle, String areaNumber,
                                      String prefixAreaCode, String phoneNumber, String gender, String firstAddressLine,
                                      String secondAddressLine, String cityName, String postalCode, String stateProvince,
                                      String birthDate) {

        // A null customer ends the call without sending any request.
        if (customer == null) {
            return;
        }

        ProfileUtils.setCustomerName(customer, surname, givenName, docTitle);
        // A false result from updateTelephone clears the local phones and fires DELETE_PHONE. That
        // result is ignored and not awaited, so this delete and the modify below run as
        // independent requests.
        if (!ProfileUtils.updateTelephone(customer, areaNumber, prefixAreaCode, phoneNumber)) {
            customer.getTelephones().clear();

            IxtaBexResponseListener<ProfileResponse> profileResponseIxtaBexResponseListener = new IxtaBexResponseListener<ProfileResponse>() {
                @Override
                public void onSuccess(@Nullable ProfileResponse profileResponse) {
                    //Service call we don`t need noting to do
                }

                @Override
                public void onFailure(@Nullable ProfileResponse profileResponse, @NonNull ServiceError serviceError) {
                    //Service call we don`t need noting to do
                }
            };
            loyaltyService.deleteProfile(context, ProfileDelete.DELETE_PHONE.getMessage(), profileResponseIxtaBexResponseListener);
        }
        ProfileUtils.setTravelerGender(customer, StringUtils.toTitleCase(gender));
        // Here the sense is the opposite of the telephone branch: a true result fires
        // DELETE_ADDRESS. The country code and name come from the view, not from this method's
        // parameters.
        if (ProfileUtils.updateCustomerAddress(customer, firstAddressLine, secondAddressLine, cityName,
                view.getCountryCode(), view.getCountryName(), postalCode, stateProvince)) {

            IxtaBexResponseListener<ProfileResponse> profileResponseIxtaBexResponseListener = new IxtaBexResponseListener<ProfileResponse>() {
                @Override
                public void onSuccess(@Nullable ProfileResponse profileResponse) {
                    //Service call we don`t need noting to do
                }

                @Override
                public void onFailure(@Nullable ProfileResponse profileResponse, @NonNull ServiceError serviceError) {
                    //Service call we don`t need noting to do
                }
            };
            loyaltyService.deleteProfile(context, ProfileDelete.DELETE_ADDRESS.getMessage(), profileResponseIxtaBexResponseListener);
        }
        // The birth date is converted by reformatDashToShortServiceDate before it is stored on the
        // customer.
        ProfileUtils.setTravelerBirthDate(customer, DateUtils.reformatDashToShortServiceDate(birthDate));

        Profile profile = new Profile();
        // Documents without an ID are removed, and then the whole customer is sent.
        // selectPassenger, by contrast, sends only a diff.
        ProfileUtils.removeDocumentsWithoutId(customer);
        profile.setCustomer(customer);

        // Success refreshes the view and shows the profile_updated message; a failure produces no
        // visible result.
        final ProfileUpdateListener updateListener = new ProfileUpdateListener(view);
        IxtaBexResponseListener<ProfileResponse> profileResponseIxtaBexResponseListener = new IxtaBexResponseListener<ProfileResponse>() {
            @Override
            public void onSuccess(@Nullable ProfileResponse profileResponse) {
                updateListener.onLoadDataFinish(profileResponse);
            }

            @Override
            public void onFailure(@Nullable ProfileResponse profileResponse, @NonNull ServiceError serviceError) {
                updateListener.onErrorLoad(serviceError);
            }
        };
        loyaltyService.modifyProfile(context, new ProfileModifyJson(profile), profileResponseIxtaBexResponseListener);
    }

    @Override
    public void onSaveSuccess() {
        view.sendEvent(ProfileEvent.CHANGE_NAME, new Bundle());
    }

    /**
     * Builds an empty diff Customer next to the view's customer and applies most edits to both,
     * then sends only the diff. Citizenship reaches only the diff, while clearing assistance
     * touches only the full customer. The modify request at the end is always sent, even when
     * nothing changed.
     */
    @Override
    public void selectPassenger(final Passenger passenger) {
        Customer diff = new Customer();
        Customer customer = view.getCustomer();

        String passportNumber = passenger.getPassportNumber();
        // An empty passport number means no passport document is written. Country and expiry are
        // set only when non-empty, and the same Document instance is placed in both customers.
        if (!TextUtils.isEmpty(passportNumber)) {
            Document document = new Document();
            document.setDocID(passportNumber);
            document.setDocType(DocType.PASSPORT);

            String passportCountry = passenger.getPassportCountry();
            if (!TextUtils.isEmpty(passportCountry)) {
                document.setDocIssueCountry(passportCountry);
            }
            String passportExpire = passenger.getPassportExpire();
            if (!TextUtils.isEmpty(passportExpire)) {
                document.setExpireDate(passportExpire);
            }

            ProfileUtils.replaceDocument(document, customer);
            ProfileUtils.replaceDocument(document, diff);
        }

        // Only the value returned for the full customer decides the delete; the diff call's return
        // value is discarded. A non-empty result fires DELETE_DOCUMENTS with that number.
        String redressNumber = ProfileUtils.updateRedressNumber(customer, passenger.getRedressNumber());
        ProfileUtils.updateRedressNumber(diff, passenger.getRedressNumber());

        if (!TextUtils.isEmpty(redressNumber)) {
            IxtaBexResponseListener<ProfileResponse> profileResponseIxtaBexResponseListener = new IxtaBexResponseListener<ProfileResponse>() {
                @Override
                public void onSuccess(@Nullable ProfileResponse profileResponse) {
                    //Service call we don`t need noting to do
                }

                @Override
                public void onFailure(@Nullable ProfileResponse profileResponse, @NonNull ServiceError serviceError) {
                    //Service call we don`t need noting to do
                }
            };
            loyaltyService.deleteProfile(context, ProfileDelete.DELETE_DOCUMENTS.getMessage(), redressNumber, profileResponseIxtaBexResponseListener);
        }

        String countryOfResidence = passenger.getCountryOfResidence();
        if (!TextUtils.isEmpty(countryOfResidence)) {
            diff.setResidentCountry(countryOfResidence);
            customer.setResidentCountry(countryOfResidence);
        }
        String countryOfCitizenship = passenger.getCountryOfCitizenship();
        if (!TextUtils.isEmpty(countryOfCitizenship)) {
            CitizenCountryName citizenCountryName = new CitizenCountryName();
            citizenCountryName.setCode(countryOfCitizenship);
            diff.getCitizenCountryNames().add(citizenCountryName);
        }
        // Loyalty is edited only for customers who are not AER club registered. If the membership
        // does not remain and the passenger is marked for deletion, DELETE_FREQUENT_FLYER is sent.
        // On success PassengerDeleteListener clears that mark, so a later call does not send the
        // delete again.
        if (ProfileUtils.isNotAerClubRegistered(customer)) {
            boolean loyaltyPasRemain = ProfileUtils.updateLoyaltyMembership(
                    passenger.getProgramID(),
                    passenger.getGoldFrequentNumber(),
                    customer);
            ProfileUtils.updateLoyaltyMembership(
                    passenger.getProgramID(),
                    passenger.getGoldFrequentNumber(),
                    diff);
            if (!loyaltyPasRemain && passenger.isDeletePassenger()) {
                final PassengerDeleteListener listener = new PassengerDeleteListener(passenger);
                IxtaBexResponseListener<ProfileResponse> profileResponseIxtaBexResponseListener = new IxtaBexResponseListener<ProfileResponse>() {
                    @Override
                    public void onSuccess(@Nullable ProfileResponse profileResponse) {
                        listener.onLoadDataFinish(profileResponse);
                    }

                    @Override
                    public void onFailure(@Nullable ProfileResponse profileResponse, @NonNull ServiceError serviceError) {
                        listener.onErrorLoad(serviceError);
                    }
                };
                loyaltyService.deleteProfile(context, ProfileDelete.DELETE_FREQUENT_FLYER.getMessage(), profileResponseIxtaBexResponseListener);
            }
        }
        // The text is compared with the localized strings of WCHR, WCHS and WCHC, which needs
        // context. If none match, a PhysChallName with no value is still added to both customers.
        String assistanceNeeded = passenger.getAssistanceNeeded();
        if (!TextUtils.isEmpty(assistanceNeeded)) {
            PhysChallName physChallName = new PhysChallName();
            if (assistanceNeeded.equals(PhysChallNameEnum.WCHR.getString(context))) {
                physChallName.setValue(PhysChallNameEnum.WCHR.getType());
            }
            if (assistanceNeeded.equals(PhysChallNameEnum.WCHS.getString(context))) {
                physChallName.setValue(PhysChallNameEnum.WCHS.getType());
            }
            if (assistanceNeeded.equals(PhysChallNameEnum.WCHC.getString(context))) {
                physChallName.setValue(PhysChallNameEnum.WCHC.getType());
            }
            customer.getPhysChallNames().add(physChallName);
            diff.getPhysChallNames().add(physChallName);
        } else if (customer != null && !customer.getPhysChallNames().isEmpty()) {
            customer.getPhysChallNames().clear();
            IxtaBexResponseListener<ProfileResponse> profileResponseIxtaBexResponseListener = new IxtaBexResponseListener<ProfileResponse>() {
                @Override
                public void onSuccess(@Nullable ProfileResponse profileResponse) {
                    //Service call we don`t need noting to do
                }

                @Override
                public void onFailure(@Nullable ProfileResponse profileResponse, @NonNull ServiceError serviceError) {

                }
            };
            loyaltyService.deleteProfile(context, ProfileDelete.DELETE_SPEC_SERVICE_CODE.getMessage(), profileResponseIxtaBexResponseListener);
        }
        Profile profile = new Profile();
        profile.setCustomer(diff);

        final ProfileUpdateListener updateListener = new ProfileUpdateListener(view);
        IxtaBexResponseListener<ProfileResponse> profileResponseIxtaBexResponseListener = new IxtaBexResponseListener<ProfileResponse>() {
            @Override
            public void onSuccess(@Nullable ProfileResponse profileResponse) {
                updateListener.onLoadDataFinish(profileResponse);
            }

            @Override
            public void onFailure(@Nullable ProfileResponse profileResponse, @NonNull ServiceError serviceError) {
                updateListener.onErrorLoad(serviceError);
            }
        };
        loyaltyService.modifyProfile(context, new ProfileModifyJson(profile), profileResponseIxtaBexResponseListener);
    }

    /**
     * Only the assistance text is kept, for applyAssistanceNeeded to use on a later hideLoading;
     * the passenger object itself is not stored.
     */
    @Override
    public void addPassenger(Passenger passenger) {
        this.assistanceNeeded = passenger.getAssistanceNeeded();
    }

    /**
     * This is one of two places that set context. showCountryPicker is the other, and whichever
     * runs last wins.
     */
    @Override
    public void onAttach(Context context) {
        this.context = context;
    }

    /**
     * A non-empty view value wins, and otherwise the stored customer's value is used. For example,
     * with a view zip of "" and a stored postal code P, the result is P. The getters below follow
     * the same rule.
     */
    @Override
    public String getZip() {
        return !TextUtils.isEmpty(view.getZip())
                ? view.getZip()
                : ProfileUtils.getPostalCode(view.getCustomer());
    }

    @Override
    public String getAddressLine1() {
        return !TextUtils.isEmpty(view.getAddressLine1())
                ? view.getAddressLine1()
                : ProfileUtils.getFirstAddressLine(view.getCustomer());
    }

    @Override
    public String getAddressLine2() {
        return !TextUtils.isEmpty(view.getAddressLine2())
                ? view.getAddressLine2()
                : ProfileUtils.getSecondAddressLine(view.getCustomer());
    }

    @Override
    public String getCity() {
        return !TextUtils.isEmpty(view.getCity())
                ? view.getCity()
                : ProfileUtils.getCityName(view.getCustomer());
    }

    /**
     * Same rule as getZip, applied to the phone country access code.
     */
    @Override
    public String getCountryAccessCode() {
        return !TextUtils.isEmpty(view.getCountryAccessCode())
                ? view.getCountryAccessCode()
                : ProfileUtils.getCountryAccessCode(view.getCustomer());
    }

    @Override
    public String getCountryName() {
        return !TextUtils.isEmpty(view.getCountryName())
                ? view.getCountryName()
                : ProfileUtils.getCountryName(view.getCustomer());
    }

    @Override
    public String getPhoneNumber() {
        return !TextUtils.isEmpty(view.getPhoneNumber())
                ? view.getPhoneNumber()
                : ProfileUtils.getPhoneNumber(view.getCustomer());
    }

    /**
     * Same rule as getZip; the fallback reads the phone area code.
     */
    @Override
    public String getPrefixAreaCode() {
        return !TextUtils.isEmpty(view.getPrefixAreaCode())
                ? view.getPrefixAreaCode()
                : ProfileUtils.getPhoneAreaCode(view.getCustomer());
    }

    @Override
    public String getState() {
        return !TextUtils.isEmpty(view.getState())
                ? view.getState()
                : ProfileUtils.getStateProvince(view.getCustomer());
    }

    /**
     * Nothing is sent unless isValidFields passes. The values come from the view's own getters,
     * not from this class's fallback getters, so an empty field reaches updateCustomerProfile
     * exactly as the view returns it.
     */
    @Override
    public void onUpdateDone() {
        if (view.isValidFields()) {
            updateCustomerProfile(
                    view.getCustomer(),
                    view.getLastName(),
                    view.getFirstName(),
                    view.getTitle(),
                    view.getCountryAccessCode(),
                    view.getPrefixAreaCode(),
                    view.getPhoneNumber(),
                    view.getGender(),
                    view.getAddressLine1(),
                    view.getAddressLine2(),
                    view.getCity(),
                    view.getZip(),
                    view.getState(),
                    view.getBirthDate()
            );
        }
    }

    /**
     * Only marks that a reload is wanted; the reload happens on the next showSuccessMessage.
     */
    @Override
    public void dismissDialog() {
        needsRefresh = true;
    }

    @Override
    public void showDatePicker() {
        view.sendEvent(ProfileEvent.CHANGE_DATE_OF_BIRTH, new Bundle());
    }

    /**
     * When the profile toggle is on, this requests account deletion behind a progress dialog. On
     * success the view receives isAerClubRegistered; on failure the dialog is only hidden. With
     * the toggle off, nothing happens.
     */
    @Override
    public void onSaveFailed() {
        if (FeatureTogglesHolder.getApiGatewayFeatureToggles().isProfileAvailable()) {
            InternetActionManager.getExisting().showProgressDialog();
            loyaltyService.deleteAccount(new IxtaBexResponseListener<ResponseBody>() {
                @Override
                public void onSuccess(@Nullable ResponseBody responseBody) {
                    InternetActionManager.getExisting().hideProgressDialog();
                    view.onDeleteAccountApprove(ProfileUtils.isAerClubRegistered());
                }

                @Override
                public void onFailure(@Nullable ResponseBody responseBody, @NonNull ServiceError serviceError) {
                    InternetActionManager.getExisting().hideProgressDialog();
                }
            });
        }
    }

    @Override
    public void showSuccessMessage() {
        // getAndSet is the left operand, so it always runs and always leaves the flag false. With
        // loading false and needsRefresh true, the cache is cleaned, the flag is reset and data
        // reloads. With loading true, only the flag is cleared, and needsRefresh stays true for
        // the next call.
        if (!loading.getAndSet(false) && needsRefresh) {
            view.processCleanCache();
            needsRefresh = false;
            showLoading();
        }
    }

    @Override
    public void onBackPressed() {
        // In every case the flag ends false, and a reload starts only if it was already false.
        boolean wasLoading = loading.getAndSet(false);
        if (!wasLoading) {
            showLoading();
        }
    }

    /**
     * Only replaces context; no picker is opened here.
     */
    @Override
    public void showCountryPicker(Context context) {
        this.context = context;
    }

    @Override
    public void onStop() {

    }

    /**
     * Applies the loaded profiles to the view and clears the presenter's loading flag. When the
     * view reports a null activity, it returns before clearing the flag, so the flag keeps its
     * value.
     */
    public static class ProfileLoadListener implements ServiceLoadListener<ProfilesJson> {
        private final ProfileContract.ProfileEditView view;
        private final ProfileDetailsPresenter presenter;

        public ProfileLoadListener(ProfileContract.ProfileEditView view, ProfileDetailsPresenter presenter) {
            this.view = view;
            this.presenter = presenter;
        }

        @Override
        public void onLoadDataFinish(ProfilesJson profilesJson) {
            if (view.activityIsNull()) {
                return;
            }
            view.setViewByProfile(profilesJson);
            presenter.getLoadingFlag().set(false);
        }

        @Override
        public void onErrorLoad(ServiceError serviceError) {
            presenter.getLoadingFlag().set(false);
        }
    }

    /**
     * On success it refreshes the view and shows the profile_updated message; errors are ignored.
     */
    public static class ProfileUpdateListener implements ServiceLoadListener {
        private final ProfileContract.ProfileEditView view;

        public ProfileUpdateListener(ProfileContract.ProfileEditView view) {
            this.view = view;
        }

        @Override
        public void onLoadDataFinish(Object data) {
            view.onProfileUpdated();
            view.showMessage(R.string.profile_updated, 0);
        }

        @Override
        public void onErrorLoad(ServiceError errorMsg) {
        }
    }

    /**
     * Clears the passenger's delete mark only on success. After a failure the mark stays set, so a
     * later selectPassenger sends the delete again.
     */
    public static class PassengerDeleteListener implements ServiceLoadListener {
        private final Passenger passenger;

        public PassengerDeleteListener(Passenger passenger) {
            this.passenger = passenger;
        }

        @Override
        public void onLoadDataFinish(Object data) {
            passenger.setDeletePassenger(false);
        }

        @Override
        public void onErrorLoad(ServiceError errorMsg) {

        }
    }

}
