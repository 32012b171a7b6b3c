/*
 * Drives a registration form that either creates a new loyalty profile and account or links an
 * existing Avios membership, then sends a verification email. submit validates the view, marks a
 * request started and calls submitRegistration. The new-profile path runs profileCreate, then
 * createAccount, then sendAccountVerificationEmail; the existing-Avios path runs linkAviosProfile
 * and then the same email step. The ServiceLoadListener fields chain these stages, and the
 * listeners that end a flow call onRequestFinished before telling the view. The shared context
 * field, set by attachContext and cleared by onStop, must be set for submit to act, and later
 * stages recheck it so a stopped presenter skips them.
 */
package com.ixtabex.signin.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.checkin.view.ProfileInfoHelper;
import com.ixtabex.core.model.Country;
import com.ixtabex.core.model.OptInStatus;
import com.ixtabex.core.model.ProfileTokenWrapper;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.network.base.NetworkRequests;
import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.data.remote.dto.EmailDto;
import com.ixtabex.mobile.R;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.Address;
import com.ixtabex.network.model.CountryName;
import com.ixtabex.network.model.CustLoyalty;
import com.ixtabex.network.model.Customer;
import com.ixtabex.network.model.PasswordHint;
import com.ixtabex.network.model.PersonName;
import com.ixtabex.network.model.Profile;
import com.ixtabex.network.model.ProfileInfo;
import com.ixtabex.network.model.ProfileModifyJson;
import com.ixtabex.network.model.ProfileReadRequest;
import com.ixtabex.network.model.ProfilesJson;
import com.ixtabex.network.model.ReadRequests;
import com.ixtabex.network.model.ReadRequestsJson;
import com.ixtabex.network.model.SecurityInfo;
import com.ixtabex.network.model.SendEmailRequest;
import com.ixtabex.network.model.StateProv;
import com.ixtabex.network.model.Telephone;
import com.ixtabex.network.model.profile.ProfileResponse;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.LoyaltyService;
import com.ixtabex.network.refactor.service.UtilityService;
import com.ixtabex.network.requests.profile.CommonPref;
import com.ixtabex.network.requests.profile.ContactPref;
import com.ixtabex.network.requests.profile.PrefCollection;
import com.ixtabex.network.requests.profile.PrefCollections;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.profile.adapter.PhoneTypeAdapter;
import com.ixtabex.profile.builder.AccountEmailBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import contract.ProfileRegisterContract;

public class AerClubRegisterPresenter implements ProfileRegisterContract.AerClubRegisterPresenterContract {

    /**
     * Message key whose value in the messages map is the help URL that loadMemberHelpLink opens.
     */
    private static final String memberHelpKey = "form.registerform.text.are_you_member_help";

    protected final ProfileRegisterContract.AerClubRegisterView view;
    /**
     * Set by attachContext and cleared by onStop; while it is null, submit, createAccount and
     * sendAccountVerificationEmail do nothing.
     */
    protected Context context;
    private final LoyaltyService loyaltyService;
    private final UtilityService utilityService;

    /**
     * Final stage of both registration paths, fed by the verification email send: it ends the
     * request started in submit and reports success or the error to the view.
     */
    private ServiceLoadListener registerResultListener = new ServiceLoadListener() {
        @Override
        public void onErrorLoad( ServiceError error) {
            InternetActionManager.getExisting().onRequestFinished();
            if (view != null) {
                view.onRegisterFailure(error);
            }
        }

        @Override
        public void onLoadDataFinish(Object data) {
            InternetActionManager.getExisting().onRequestFinished();
            if (view != null) {
                view.onRegisterSuccess();
            }
        }
    };

    /**
     * Runs after linking or account creation. Only its failure ends the request; success keeps the
     * request open and moves on to the verification email, whose result reaches
     * registerResultListener.
     */
    private ServiceLoadListener verificationListener = new ServiceLoadListener() {
        @Override
        public void onErrorLoad( ServiceError error) {
            InternetActionManager.getExisting().onRequestFinished();
            if (view != null) {
                view.onRegisterFailure(error);
            }
        }

        @Override
        public void onLoadDataFinish(Object data) {
            sendAccountVerificationEmail();
        }
    };

    /**
     * Runs after profileCreate succeeds, and chains into createAccount. Its onErrorLoad is also
     * reused for failures of profileCreate.
     */
    private ServiceLoadListener accountCreationListener = new ServiceLoadListener() {
        @Override
        public void onErrorLoad( ServiceError error) {
            InternetActionManager.getExisting().onRequestFinished();
            if (view != null) {
                view.onRegisterFailure(error);
            }
        }

        @Override
        public void onLoadDataFinish(Object data) {
            createAccount();
        }
    };

    /**
     * Context is not set here, so attachContext must be called before submit, which otherwise does
     * nothing.
     */
    public AerClubRegisterPresenter(ProfileRegisterContract.AerClubRegisterView view, LoyaltyService loyaltyService, UtilityService utilityService) {
        this.view = view;
        this.loyaltyService = loyaltyService;
        this.utilityService = utilityService;
    }

    /**
     * Fills the view from a found Avios profile, reading only the first profile info, the first
     * person name and that name's first title and given name, so each of these must be present.
     * Each part is trimmed and the parts are joined with single spaces: title " Mr", given name
     * "Ann " and surname "Lee" give "Mr Ann Lee".
     */
    private void applyProfilesResult(ProfilesJson profilesJson) {
        ProfileInfo profileInfo = ProfileInfoHelper.getProfileInfo(profilesJson, 0);
        Profile profile = profileInfo.getProfile();
        Customer customer = profile.getCustomer();

        PersonName personName = customer.getPersonNames().get(0);
        String customerName = personName.getNameTitles().get(0).trim()
                + " " + personName.getGivenNames().get(0).trim()
                + " " + personName.getSurname().trim();
        view.setAccountName(customerName);

        String membershipId = customer.getCustLoyalty().getMembershipID();
        view.setMembershipId(membershipId.trim());
        view.onLinkAviosSuccess();
    }

    @Override
    public void loadMemberHelpLink() {
        // The result arrives as a raw Map, and a failed load is ignored, so no link opens.
        InternetActionManager.getExisting().executeWithListener(NetworkRequests.getMessages(context), new ServiceLoadListener<Map<?, ?>>() {
            @Override
            public void onLoadDataFinish(Map messages) {
                Map<String, String> m = new HashMap<>();
                // only a map compatible with HashMap is read
                if (!messages.getClass().isAssignableFrom(m.getClass())) {
                    return;
                }
                m = (Map<String, String>) messages;
                String locationUrl = m.get(memberHelpKey);
                // A missing or empty URL opens nothing.
                if (!TextUtils.isEmpty(locationUrl)) {
                    view.onOpenWebView(locationUrl);
                }
            }

            @Override
            public void onErrorLoad( ServiceError error) {
            }
        });
    }

    @Override
    public void clearAddress() {
        view.onClearAddress();
    }

    /**
     * Body for linkNewAerclubProfile: the full customer details, including address and mobile, via
     * populateCustomer, plus the email-and-password loyalty from buildAviosLoyalty.
     */
    private ProfileInfo buildLinkProfileInfo() {
        ProfileInfo profileInfo = new ProfileInfo();
        profileInfo.setProfile(new Profile());
        Customer customer = new Customer();
        profileInfo.getProfile().setCustomer(customer);
        populateCustomer(profileInfo.getProfile());

        CustLoyalty aviosLoyalty = buildAviosLoyalty();
        customer.getCustLoyalties().put(null, aviosLoyalty);
        return profileInfo;
    }

    /**
     * Read request with a single ProfileReadRequest whose customer carries only the Avios username
     * and password, used to look up an existing membership.
     */
    private ReadRequestsJson buildFindAviosRequest() {
        ReadRequestsJson readRequestsJson = new ReadRequestsJson();
        ReadRequests readRequests = new ReadRequests();
        readRequestsJson.setReadRequests(readRequests);
        ProfileReadRequest profileReadRequest = new ProfileReadRequest();
        readRequests.getProfileReadRequests().add(profileReadRequest);
        Customer customer = new Customer();
        profileReadRequest.setCustomer(customer);
        CustLoyalty aviosLoyalty = buildAviosLoginLoyalty();
        customer.getCustLoyalties().put(null, aviosLoyalty);
        return readRequestsJson;
    }

    /**
     * Body for profileCreate on the new-profile path. Unlike populateCustomer, it adds name,
     * gender, birth date and email but no address or telephone. When the user is opted in, it
     * attaches one pref collection holding one CommonPref with one empty ContactPref; when opted
     * out, no prefs are sent.
     */
    private ProfileInfo buildRegisterProfileInfo() {
        ProfileInfo profileInfo = new ProfileInfo();
        profileInfo.setProfile(new Profile());
        Customer customer = new Customer();
        profileInfo.getProfile().setCustomer(customer);
        profileInfo.getProfile().setOptInStatus(view.isOptedIn() ? OptInStatus.OptedIn : OptInStatus.OptedOut);
        if (view.isOptedIn()) {
            PrefCollections prefCollections = new PrefCollections();
            PrefCollection prefCollection = new PrefCollection();
            prefCollection.getCommonPrefs().add(new CommonPref());
            prefCollection.getCommonPrefs().get(0).getContactPrefs().add(new ContactPref());

            prefCollections.getPrefCollections().add(prefCollection);
            profileInfo.getProfile().setPrefCollections(prefCollections);
        }

        customer.getPersonNames().add(buildPersonName());
        customer.setGender(view.getGender());
        customer.setBirthDate(view.getDateOfBirth());
        customer.getEmails().add(new EmailDto(view.getEmail()));

        CustLoyalty aviosLoyalty = buildAviosLoyalty();
        customer.getCustLoyalties().put(null, aviosLoyalty);
        return profileInfo;
    }

    /**
     * The username is always the view's email. The password is the Avios password when the view
     * reports an existing Avios membership, otherwise the new password. No password hints are set.
     */
    private CustLoyalty buildAviosLoyalty() {
        CustLoyalty aviosLoyalty = new CustLoyalty();
        SecurityInfo securityInfo = new SecurityInfo();
        securityInfo.setUsername(view.getEmail());
        securityInfo.setPassword(view.isAviosExisted() ? view.getAviosPassword() : view.getPassword());
        securityInfo.setPasswordHints(null);
        aviosLoyalty.setSecurityInfo(securityInfo);
        return aviosLoyalty;
    }

    @NonNull
    private PersonName buildPersonName() {
        PersonName Name = new PersonName();
        Name.getGivenNames().add(view.getFirstName());
        Name.getNameTitles().add(view.getTitle());
        Name.setSurname(view.getFamilyName());
        return Name;
    }

    /**
     * Appends to whatever the profile's customer already holds, so the customer must be set first.
     * A second call would add a second name, email, address and phone.
     */
    protected void populateCustomer(Profile profile) {
        Customer customer = profile.getCustomer();

        customer.getPersonNames().add(buildPersonName());
        customer.setGender(view.getGender());
        customer.setBirthDate(view.getDateOfBirth());
        customer.getEmails().add(new EmailDto(view.getEmail()));

        customer.getAddresses().add(buildAddress());
        customer.getTelephones().add(buildMobileTelephone());
    }

    @NonNull
    protected Address buildAddress() {
        Address address = new Address();
        ArrayList<String> addressLines = new ArrayList<>();
        if (!TextUtils.isEmpty(view.getAddressLine1())) {
            addressLines.add(view.getAddressLine1());
        }
        if (!TextUtils.isEmpty(view.getAddressLine2())) {
            addressLines.add(view.getAddressLine2());
        }
        address.setAddressLines(addressLines);
        address.setCityName(view.getCity());
        address.setPostalCode(view.getPostalCode());

        if (!TextUtils.isEmpty(view.getState())) {
            StateProv stateProv = new StateProv();
            stateProv.setValue((view.getState()));
            address.setStateProv(stateProv);
        }

        Country countryFrom = view.getCountry();
        if (countryFrom != null) {
            CountryName countryName = new CountryName(countryFrom.getCode());
            address.setCountryName(countryName);
        }

        return address;
    }

    @NonNull
    protected Telephone buildMobileTelephone() {
        Telephone tallyMobile = new Telephone();
        tallyMobile.setAreaCityCode(view.getMobilePrefix());
        Country country = view.getMobileNumberCountry();
        if (country != null) {
            tallyMobile.setCountryAccessCode(country.getPhoneCode());
        }

        tallyMobile.setPhoneNumber(view.getMobileNumber());
        tallyMobile.setPhoneTechType(PhoneTypeAdapter.PhoneType.MOBILE.getCode());

        return tallyMobile;
    }

    protected void submitRegistration() {
        if (view.isAviosExisted()) {
            linkAviosProfile(verificationListener);
        } else {

            // The loyalty passed alongside profileInfo is a second buildAviosLoyalty result with
            // the same username and password as the one stored inside profileInfo.
            ProfileInfo profileInfo = buildRegisterProfileInfo();
            CustLoyalty loyalty = buildAviosLoyalty();
            IxtaBexResponseListener profileCreateListener =
                    new IxtaBexResponseListener<ProfileResponse>() {
                        @Override
                        public void onFailure(@Nullable ProfileResponse data,
                                              @NonNull ServiceError error) {

                            // Status 325 is not reported as a failure: it ends the request and
                            // shows the view's verification dialog instead of calling
                            // onRegisterFailure.
                            if (error.getStatusCode() == 325) {
                                InternetActionManager.getExisting().onRequestFinished();
                                view.showVerificationDialog();
                            } else {
                                // Other errors go through accountCreationListener, which ends the
                                // request and calls onRegisterFailure.
                                accountCreationListener.onErrorLoad(error);
                            }
                        }

                        @Override
                        public void onSuccess(@Nullable ProfileResponse data) {
                            accountCreationListener.onLoadDataFinish(data);
                        }
                    };

            loyaltyService.profileCreate(profileInfo, loyalty, profileCreateListener);

        }
    }

    /**
     * Second stage, run after profileCreate succeeds. A stopped presenter returns here, so no
     * later stage or view callback runs.
     */
    protected void createAccount() {
        if (context == null) {
            return; // presenter has been stopped
        }

        // Rechecks isAviosExisted. If the view now reports an existing membership, the link path
        // runs instead of account creation.
        if (view.isAviosExisted()) {
            linkAviosProfile(verificationListener);
        } else {
            IxtaBexResponseListener createAerClubAccountListener = new IxtaBexResponseListener<Unit>() {
                @Override
                public void onFailure(@Nullable Unit data,
                                      @NonNull ServiceError error) {
                    verificationListener.onErrorLoad(error);
                }

                @Override
                public void onSuccess(@Nullable Unit data) {
                    verificationListener.onLoadDataFinish(data);
                }
            };
            ProfileModifyJson profileModifyJson = buildProfileModifyJson();
            // Both callbacks are forwarded to verificationListener: a failure ends the request,
            // and a success sends the verification email. The isAccountCreationEnabled flag and
            // the opt-in flag are passed as separate arguments.
            loyaltyService.createAerClubAccount(profileModifyJson, isAccountCreationEnabled(), view.isOptedIn(), createAerClubAccountListener);
        }
    }

    /**
     * Body for createAerClubAccount. It uses the same opt-in prefs shape as
     * buildRegisterProfileInfo and the full customer details with address and mobile. The loyalty
     * is the sign-in one, with username, password and two security answers.
     */
    protected ProfileModifyJson buildProfileModifyJson() {
        ProfileModifyJson profileModifyJson = new ProfileModifyJson();
        profileModifyJson.setProfileModify(new Profile());
        Customer customer = new Customer();
        profileModifyJson.getProfileModify().setCustomer(customer);
        if (view.isOptedIn()) {
            PrefCollections prefCollections = new PrefCollections();
            PrefCollection prefCollection = new PrefCollection();
            prefCollection.getCommonPrefs().add(new CommonPref());
            prefCollection.getCommonPrefs().get(0).getContactPrefs().add(new ContactPref());

            prefCollections.getPrefCollections().add(prefCollection);
            profileModifyJson.getProfileModify().setPrefCollections(prefCollections);
        }
        populateCustomer(profileModifyJson.getProfileModify());

        CustLoyalty aviosLoyalty = buildSignInLoyalty();
        customer.getCustLoyalties().put(null, aviosLoyalty);
        return profileModifyJson;
    }

    /**
     * Always true here. Being protected, it can be overridden by a subclass to pass a different
     * flag to createAerClubAccount.
     */
    protected boolean isAccountCreationEnabled() {
        return true;
    }

    /**
     * The username comes from getUsername, not from the email. The two security answers are sent
     * as PasswordHint entries, both labelled "Answer", with answer 1 first and answer 2 second.
     */
    protected CustLoyalty buildSignInLoyalty() {
        CustLoyalty aviosLoyalty = new CustLoyalty();
        SecurityInfo securityInfo = new SecurityInfo();
        securityInfo.setUsername(view.getUsername());
        securityInfo.setPassword(view.getPassword());
        securityInfo.setPasswordHints(new ArrayList<>());
        securityInfo.getPasswordHints().add(new PasswordHint("Answer", view.getSecurityAnswer1()));
        securityInfo.getPasswordHints().add(new PasswordHint("Answer", view.getSecurityAnswer2()));
        aviosLoyalty.setSecurityInfo(securityInfo);
        return aviosLoyalty;
    }

    /**
     * Holds only the existing Avios login, with no hints; used by the find request.
     */
    protected CustLoyalty buildAviosLoginLoyalty() {
        CustLoyalty aviosLoyalty = new CustLoyalty();
        SecurityInfo securityInfo = new SecurityInfo();
        securityInfo.setUsername(view.getAviosUsername());
        securityInfo.setPassword(view.getAviosPassword());
        securityInfo.setPasswordHints(null);
        aviosLoyalty.setSecurityInfo(securityInfo);
        return aviosLoyalty;
    }

    /**
     * Adapts the IxtaBexResponseListener callbacks to the given ServiceLoadListener, passing each
     * failure and success straight through.
     */
    protected void linkAviosProfile(ServiceLoadListener listener) {
        IxtaBexResponseListener profileCreateListener =
                new IxtaBexResponseListener<Unit>() {
                    @Override
                    public void onFailure(@Nullable Unit data,
                                          @NonNull ServiceError error) {

                        listener.onErrorLoad(error);
                    }

                    @Override
                    public void onSuccess(@Nullable Unit data) {
                        listener.onLoadDataFinish(data);
                    }
                };

        // Sends the full customer details together with the Avios username and membership id from
        // the view.
        loyaltyService.linkNewAerclubProfile(buildLinkProfileInfo(), view.getAviosUsername(), view.getMembershipId(), profileCreateListener);
    }

    /**
     * Third stage of both paths; a stopped presenter returns before sending. The token is read
     * from AccountStorageUtils rather than from a response, and the VERIFY_ACCOUNT email goes to
     * the view's email.
     */
    protected void sendAccountVerificationEmail() {
        if (context == null) {
            return;
        }

        final String PROFILE_TOKEN = AccountStorageUtils.getAuthToken();

        SendEmailRequest sendEmailRequest = AccountEmailBuilder.buildVerificationEmail(
                view.getEmail(),
                AccountEmailBuilder.EmailStep.VERIFY_ACCOUNT,
                PROFILE_TOKEN);

        IxtaBexResponseListener sendAccountVerificationEmailListener = new IxtaBexResponseListener<Unit>() {
            @Override
            public void onFailure(@Nullable Unit data, @NonNull ServiceError error) {
                registerResultListener.onErrorLoad(error);
            }

            @Override
            public void onSuccess(@Nullable Unit data) {
                registerResultListener.onLoadDataFinish(data);
            }
        };

        UtilityService utilityService = new UtilityService();
        utilityService.sendEmail(sendEmailRequest, sendAccountVerificationEmailListener);
    }

    /**
     * These getters return null; the request builders read form values from the view, not from
     * these methods.
     */
    @Override
    public String getPostalCode() {
        return null;
    }

    @Override
    public String getAddressLine1() {
        return null;
    }

    @Override
    public String getAddressLine2() {
        return null;
    }

    @Override
    public String getCity() {
        return null;
    }

    @Override
    public String getCountryAccessCode() {
        return null;
    }

    @Override
    public String getCountryName() {
        return null;
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public String getMobileCountryCode() {
        return null;
    }

    @Override
    public String getPhoneNumber() {
        return null;
    }

    @Override
    public String getState() {
        return null;
    }

    @Override
    public void attachContext(Context context) {
        this.context = context;
    }

    /**
     * Clearing context makes pending stages stop at their next context check.
     */
    @Override
    public void onStop() {
        context = null;
    }

    @Override
    public void submit() {
        // With no context nothing happens, not even validation.
        if (context != null) {
            String error = view.validate();
            if (!TextUtils.isEmpty(error)) {
                view.showMessage(error, -1);
            } else {
                // The request started here is ended by whichever listener finishes the flow.
                InternetActionManager.getExisting().onRequestStarted();
                submitRegistration();
            }
        }
    }

    /**
     * Sends a verification email with a token supplied by the caller. Success shows the email-sent
     * dialog; failure shows the generic error text unless the presenter is stopped. It does not
     * touch InternetActionManager.
     */
    public void sendVerificationEmail(String email, String PROFILE_TOKEN) {
        IxtaBexResponseListener serviceLoadListener = new IxtaBexResponseListener<Unit>() {
            @Override
            public void onFailure(@Nullable Unit data, @NonNull ServiceError error) {
                if (context == null) {
                    return; // presenter has been stopped
                }
                view.showMessage(context.getString(R.string.general_error_text), -1);
            }

            @Override
            public void onSuccess(@Nullable Unit data) {
                view.showEmailSentDialog();
            }
        };

        SendEmailRequest sendEmailRequest = AccountEmailBuilder.buildVerificationEmail(
                email,
                AccountEmailBuilder.EmailStep.VERIFY_ACCOUNT,
                PROFILE_TOKEN);

        utilityService.sendEmail(sendEmailRequest, serviceLoadListener);
    }

    /**
     * Works in two steps: resendVerification returns a token wrapper, and sendVerificationEmail
     * then sends the email using that token.
     */
    @Override
    public void resendVerificationEmail(String email) {
        IxtaBexResponseListener serviceLoadListener = new IxtaBexResponseListener<ProfileTokenWrapper>() {
            @Override
            public void onFailure(@Nullable ProfileTokenWrapper data, @NonNull ServiceError error) {
                if (context == null) {
                    return; // presenter has been stopped
                }
                view.showMessage(context.getString(R.string.general_error_text), -1);
            }

            @Override
            public void onSuccess(@Nullable ProfileTokenWrapper data) {

                // A null wrapper, or a null or empty token, ends silently, with no dialog and no
                // message.
                if (data != null && data.getToken() != null && !data.getToken().isEmpty()) {
                    sendVerificationEmail(email, data.getToken());
                }
            }
        };

        loyaltyService.resendVerification(email, serviceLoadListener);
    }

    @Override
    public void forgotPassword() {
        view.onForgotPasswordAction();
    }

    /**
     * Unlike submit, this neither checks context nor calls onRequestStarted, so a failure is
     * reported to the view without calling onRequestFinished. A null successful response
     * is ignored.
     */
    @Override
    public void findAviosAccount() {
        String error = view.validate();
        if (!TextUtils.isEmpty(error)) {
            view.showMessage(error, -1);
        } else {
            IxtaBexResponseListener ixtaBexResponseListener = new IxtaBexResponseListener<ProfilesJson>() {
                @Override
                public void onFailure(@Nullable ProfilesJson data, @NonNull ServiceError error) {
                    if (view != null) {
                        view.onRegisterFailure(error);
                    }
                }

                @Override
                public void onSuccess(@Nullable ProfilesJson data) {
                    if (data != null) {
                        applyProfilesResult(data);
                    }
                }
            };
            // On success, the found profile's name and membership id are passed to the view and
            // onLinkAviosSuccess is called.
            loyaltyService.findAviosAccount(buildFindAviosRequest(), ixtaBexResponseListener);
        }
    }

    @Override
    public void forgotUsername() {
        view.onForgotUsernameAction();
    }

    @Override
    public boolean isAddressRequired() {
        return true;
    }
}
