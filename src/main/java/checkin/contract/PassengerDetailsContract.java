/*
 * Declares the two sides of a passenger details form under the shared base contract.
 * PassengerDetailsView exposes its form fields through getters and takes values, enabled flags and
 * visibility flags through separate setters. PassengerDetailsActions is the presenter role. The
 * screen reports passenger updates, related-traveler picks, the Canadian resident switch and
 * navigation to it, and it can assemble a CdcPaxInfo from individual field values. Data goes from
 * the view's getters to the actions role and comes back through the view's setters. AdvisoryState
 * is a value with final fields, handed to the view through setupUct to describe advisory and
 * confirmation content.
 */
package checkin.contract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.ixtabex.checkin.model.PassengerCheckInSelectMap;
import com.ixtabex.core.contract.BaseContract;
import com.ixtabex.core.model.Country;
import com.ixtabex.network.model.AdditionalCheckInInfo;
import com.ixtabex.network.model.Apiinfo;
import com.ixtabex.network.model.CdcPaxInfo;
import com.ixtabex.network.model.DocType;
import com.ixtabex.network.model.PassengerFlightInfo;
import com.ixtabex.network.model.PassengerInfo;
import com.ixtabex.network.model.RelatedTraveler;
import com.ixtabex.network.model.State;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.Passenger;

import java.util.List;
import java.util.Map;

public interface PassengerDetailsContract extends BaseContract {

    /**
     * For most fields the value, editability and visibility are set by separate calls. A presenter
     * usually has to call several setters to bring one field into the state it wants. The getters
     * return whatever the form currently holds.
     */
    interface PassengerDetailsView extends BaseView {

        void setFirstNameEnabled(boolean enabled);

        void setLastNameEnabled(boolean enabled);

        String getGender();

        void setGender(String mGender);

        void setGenderEnabled(boolean enabled);

        void setGenderVisibility(boolean visible);

        /**
         * The flight, passenger and guardian Apiinfo lists are requested separately. The
         * additional check-in info comes in its own list type.
         */
        List<Apiinfo> getFlightApiInfo();

        List<AdditionalCheckInInfo> getAdditionalCheckInInfo();

        List<Apiinfo> getPassengerApiInfo();

        List<Apiinfo> getGuardianApiInfo();

        String getPhoneNumber();

        void setPhoneNumber(String phoneNumber);

        void setPhoneNumberEnabled(boolean enabled);

        String getCountryAccessCode();

        void setCountryAccessCode(String countryAccessCode);

        void setCountryAccessCodeEnabled(boolean enabled);

        /**
         * Sets the value, hint flag and enabled flag in one call. setCountryOfNationalityEnabled
         * below changes only editability and leaves the value as it is.
         */
        void setCountryOfNationality(Country nationality, boolean showHint, boolean enabled);

        void setCountryOfNationalityEnabled(boolean enabled);

        String getDateOfBirth();

        void setDateOfBirth(String dateOfBirth);

        void setDateOfBirthEnabled(boolean enabled);

        void setDateOfBirthVisibility(boolean visible);

        void setAreaCityCode(String areaCityCode);

        void setAreaCityCodeEnabled(boolean enabled);

        void setCountryOfResidenceVisibility(boolean visible);

        String getAreaCityCode();

        /**
         * The default value may be null. Enabled and canBeProvided are independent flags, so the
         * selector can be disabled while still marked as providable, or the reverse.
         */
        void initResidencyTypeSelector(@Nullable CharSequence defaultValue,
                                       boolean enabled,
                                       boolean canBeProvided);

        /**
         * May return null, so callers must handle a missing list as well as an empty one.
         */
        @Nullable
        List<PassengerFlightInfo> getFlightInfoForPassenger();

        void setDocumentTypeSelectorVisibility(boolean visible);

        Country getResidenceCountry();

        void setResidenceCountry(Country residenceCountry);

        void setResidenceCountryEnabled(boolean enabled);

        Country getPassportCountry();

        void setPassportCountryVisibility(boolean visible);

        String getPassportNumber();

        void setPassportNumber(String passportNum);

        void setPassportNumberEnabled(boolean enabled);

        void setPassportNumberVisibility(boolean visible);

        String getExpireDate();

        void setPassportExpire(String expDate);

        void setPassportExpireEnabled(boolean enabled);

        void setPassportExpireDateVisibility(boolean visible);

        void setPassportGroupVisibility(boolean visible);

        String getRedressNumber();

        void setRedressNumber(String redressNumber);

        void setRedressNumberVisibility(boolean visible);

        void setTitleEnabled(boolean enabled);

        void setRedressNumberEnabled(boolean enabled);

        String getAddressStreet();

        void setAddressStreet(String street);

        String getAddressPostal();

        void setAddressPostal(String street);

        void setAddressPostalEnabled(boolean enabled);

        String getAddressCity();

        void setAddressCity(String city);

        void setAddressCityVisibility(boolean visible);

        String getAddressState();

        /**
         * Takes a State object, while getAddressState returns a String. The value read back is not
         * the same type as the one set.
         */
        void setAddressState(State address);

        void setAddressStateVisibility(boolean visible);

        Country getAddressCountry();

        void setAddressCountry(Country country);

        void setAddressGroupVisibility(boolean visible);

        void setAddressStreetVisibility(boolean visible);

        void setAddressStreetEnabled(boolean enabled);

        void setAddressCityEnabled(boolean enabled);

        void setAddressStateEnabled(boolean enabled);

        void setAddressCountryEnabled(boolean enabled);

        void setAddressCountryVisibility(boolean visible);

        void setAddressPostalVisibility(boolean visible);

        Passenger getPassenger();

        PassengerInfo getPassengerInfo();

        void setPrivacyVisibility(boolean visible);

        /**
         * Takes a string resource id rather than literal text, unlike setEmailAddressText, which
         * takes the text itself.
         */
        void setCardTypeText(@StringRes int detailsDocument);

        void setCardTypeEnabled(boolean enabled);

        void setEmailAddressText(String email);

        void setEmailAddressEnabled(boolean enabled);

        void setCardTypeVisibility(boolean visible);

        void setEmailAddressVisibility(boolean visible);

        void setCanadianResidentSwitchEnabled(boolean enabled);

        void setCanadianResidentSwitchChecked(boolean checked);

        void setCanadianResidentSwitchVisibility(boolean visible);

        void setResidenceNumberVisibility(boolean visible);

        void setResidenceNumberEnabled(boolean enabled);

        void setResidenceNumberHint(int identityResidenceNumber);

        void setResidenceNumber(String residenceNumber);

        void setCovidQuestionVisible(boolean visible);

        void setSameAddressCheckBoxVisibility(boolean visible);

        /**
         * The list may be null. Each AdvisoryState entry describes one advisory message and
         * confirmation block to show.
         */
        void setupUct(@Nullable List<PassengerDetailsActions.AdvisoryState> advisoryStates);

        /**
         * A query on the view rather than on the presenter. The answer is derived from what the
         * view holds.
         */
        boolean isUsaOutboundFlightOnly();

        List<PassengerCheckInSelectMap> getSelectedForCheckInPassengers();


        /**
         * Clearing is a separate call from hiding. Callers that hide contact fields must also call
         * this if the stored values should be dropped.
         */
        void clearContactInfoFields();

        void clearResidencyTypeSpinner();

        String getEmergencyContactDetailsFirstName();

        void setEmergencyContactDetailsFirstName(String mEmcontactFirstName);

        void setEmergencyContactDetailsFirstNameEnabled(boolean enabled);

        String getEmergencyContactDetailsFamilyName();

        void setEmergencyContactDetailsFamilyName(String mEmcontactFamilyName);

        void setEmergencyContactDetailsFamilyNameEnabled(boolean enabled);

        /**
         * A single flag covers the emergency contact section, while its first and family name
         * fields each have their own enabled setter.
         */
        void setEmergencyContactDetailsVisibility(boolean emergencyContactViewVisibility);

        void setupCovidSameAddressCheckboxVisibility();

        void setContactUsVisibility(boolean visibility);

        /**
         * Visibility and enablement of the US phone fields are set per DocType. The same boolean
         * can therefore apply differently to different document types.
         */
        void setUsPhoneVisibility(boolean b, DocType type);

        void clearUsPrimaryPhoneFields();

        /**
         * Puts the whole number into one field for the given DocType, instead of splitting it
         * across the access code, area code and number setters.
         */
        void setUsPhoneNumberPrefilledInSingleField(String fullPhoneNumber, DocType docType);

        void setAssistanceNeededEnabled(boolean b);

        /**
         * The passport number is passed in for the section to show. hideUsAcknowledgementSection
         * is the matching call that removes it.
         */
        void displayUsAcknowledgementSection(String passportNumber);

        void setUsPhoneEnable(boolean b, DocType type);

        void hideUsAcknowledgementSection();

        /**
         * Takes a string resource id for the message, like setCardTypeText.
         */
        void showUctConfigurationError(@StringRes int storedApiDataUctError);

    }

    /**
     * Presenter role driven by the view. It accepts field values such as the nationality code and
     * residency types, and handles navigation by passenger index.
     */
    interface PassengerDetailsActions extends BasePresenter {
        void setNationalityCode(String nationalityCode);

        boolean isResidenceNumberRequired();

        /**
         * Notify presenter that details for a passenger were updated.
         */
        void onPassengerUpdated(Passenger passenger);

        /**
         * Show passenger details for data entry.
         */
        void showPassengerDetails(BookFlight from, Passenger passenger);

        /**
         * Notify presenter that another related traveler was selected for the current passenger.
         */
        void onRelatedTravelerSelected(@NonNull Passenger currentPassenger,
                                             @Nullable RelatedTraveler toPassenger,
                                             long toPassengerId);

        void onCanadianResidentChecked(boolean isChecked);

        /**
         * paxIndex picks the passenger position. The flight and passenger are passed alongside it
         * rather than looked up by the index.
         */
        void navigateToPassengerDetails(int paxIndex, BookFlight from, Passenger passenger);

        void navigateToPassengerCheckIn(int index, BookFlight from, Passenger passenger);

        void showLoading();

        void setResidencyTypes(CharSequence[] residencyTypes);

        void setPassengerApiInfos(List<Apiinfo> apiInfos);

        /**
         * Dates arrive twice: as strings and as boxed Integer day, month and year parts. Because
         * the parts are boxed, each may be null, and implementations must handle that before
         * unboxing. The residence fields and trustedTraveller flag sit alongside the passenger's
         * own document fields in the same call.
         */
        CdcPaxInfo buildCdcPaxInfo(Passenger mPassenger,
                                          String firstName,
                                          String lastName,
                                          String gender,
                                          String dateOfBirth,
                                          String ppNumber,
                                          String ppExpiryDate,
                                          String countryOfResidenceIsoCode,
                                          String residenceTypeValue,
                                          String residenceNumber,
                                          Integer birthDay, Integer birthMonth, Integer birthYear,
                                          Integer expDay, Integer expMonth, Integer expYear,
                                          boolean trustedTraveller);

        /**
         * Holds one advisory and confirmation configuration for setupUct. Every field is final and
         * set only in the constructor, so an instance never changes which values or map it refers
         * to.
         */
        class AdvisoryState {
            private final boolean advisoryMessageVisible;
            @Nullable
            private final String advisoryMessage;
            private final boolean confirmationVisible;
            @Nullable
            private final String confirmationTitle;
            @Nullable
            private final String confirmationTextHtml;
            @Nullable
            private final String confirmationError;
            /**
             * Marked nullable on the field and getter. The constructor parameter carries no
             * annotation, so a null map is accepted without complaint.
             */
            @Nullable
            private final Map<String, String> urlParams;

            /**
             * Stores each argument exactly as given. It performs no null checks and makes no
             * defensive copy of the map.
             */
            public AdvisoryState(boolean advisoryMessageVisible,
                                 @Nullable String advisoryMessage,
                                 boolean confirmationVisible,
                                 @Nullable String confirmationTitle,
                                 @Nullable String confirmationTextHtml,
                                 @Nullable String confirmationError,
                                 Map<String, String> urlParams) {
                this.advisoryMessageVisible = advisoryMessageVisible;
                this.advisoryMessage = advisoryMessage;
                this.confirmationVisible = confirmationVisible;
                this.confirmationTitle = confirmationTitle;
                this.confirmationTextHtml = confirmationTextHtml;
                this.confirmationError = confirmationError;
                this.urlParams = urlParams;
            }

            public boolean isAdvisoryMessageVisible() {
                return advisoryMessageVisible;
            }

            @Nullable
            public String getAdvisoryMessage() {
                return advisoryMessage;
            }

            public boolean isConfirmationVisible() {
                return confirmationVisible;
            }

            @Nullable
            public String getConfirmationTitle() {
                return confirmationTitle;
            }

            @Nullable
            public String getConfirmationTextHtml() {
                return confirmationTextHtml;
            }

            @Nullable
            public String getConfirmationError() {
                return confirmationError;
            }

            /**
             * Returns the same map reference passed to the constructor. Changes the caller makes
             * to that map later are visible here.
             */
            @Nullable
            public Map<String, String> getUrlParams() {
                return urlParams;
            }
        }
    }
}
