/*
 * Registration presenter for a user who already has a stored customer profile. It reuses the flow
 * inherited from AerClubRegisterPresenter, filling requests from stored data plus a few view
 * fields and reading form defaults from storage. submitRegistration starts account creation,
 * populateCustomer shapes the new customer, and linkAviosProfile links an existing profile using
 * the view's username and membership ID. The verification email step is replaced by finishing the
 * request and reporting success.
 */
package com.ixtabex.signin.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.model.OptInStatus;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.data.remote.dto.EmailDto;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.CustLoyalty;
import com.ixtabex.network.model.Customer;
import com.ixtabex.network.model.Profile;
import com.ixtabex.network.model.ProfileModifyJson;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.LoyaltyService;
import com.ixtabex.network.refactor.service.UtilityService;
import com.ixtabex.network.requests.profile.CommonPref;
import com.ixtabex.network.requests.profile.ContactPref;
import com.ixtabex.network.requests.profile.PrefCollection;
import com.ixtabex.network.requests.profile.PrefCollections;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.profile.utils.ProfileUtils;

import contract.ProfileRegisterContract;
import kotlin.Unit;

public class ProfileRegisterPresenter extends AerClubRegisterPresenter {

    public ProfileRegisterPresenter(ProfileRegisterContract.AerClubRegisterView view, LoyaltyService loyaltyService, UtilityService utilityService) {
        super(view, loyaltyService, utilityService);
    }

    /**
     * Order matters here: preferences are set to null before populateCustomer runs, so only an
     * opted-in user ends up with a preference collection. The loyalty entry from
     * buildSignInLoyalty is added last, under a null key.
     */
    private ProfileModifyJson buildLinkExistingProfileJson() {
        ProfileModifyJson json = new ProfileModifyJson();
        json.setProfileModify(new Profile());

        Customer customer = new Customer();

        json.getProfileModify()
                .setCustomer(customer);
       json.getProfileModify()
                .setPrefCollections(null);

        populateCustomer(json.getProfileModify());
        final CustLoyalty loyalty = buildSignInLoyalty();

        customer.getCustLoyalties().put(null, loyalty);

        return json;
    }

    /**
     * Returns the stored customer or null; the address and contact getters below pass this
     * possibly null value on to ProfileUtils.
     */
    private Customer getCustomer() {
        Customer customer = AccountStorageUtils.getCustomer();

        if (customer != null) {
            return customer;
        }
        return null;
    }


    @Override
    public void clearAddress() {
        // Instead of clearing fields itself, it asks the view to refill the address from this
        // presenter's getters.
        view.onFillAddressFromPresenter();
    }

    @Override
    protected void populateCustomer(Profile profile) {

        final Customer currentCustomer = AccountStorageUtils.getCustomer();

        // With no stored customer the method returns early, so the profile keeps an empty customer
        // and no opt-in status is set.
        if (currentCustomer == null) {
            return;
        }
        final Customer customerNew = profile.getCustomer();
        // Opt-in status follows view.isOptedIn(); only an opted-in user also gets one preference
        // collection with one common preference and one contact preference.
        profile.setOptInStatus(view.isOptedIn() ? OptInStatus.OptedIn : OptInStatus.OptedOut);

        if (view.isOptedIn()) {
            final PrefCollections prefCollections = new PrefCollections();
            final PrefCollection collection = new PrefCollection();
            collection.getCommonPrefs().add(new CommonPref());
            collection.getCommonPrefs().get(0).getContactPrefs().add(new ContactPref());

            prefCollections.getPrefCollections().add(collection);
            profile.setPrefCollections(prefCollections);
        }



        // The email comes from the view; names, gender and birth date are copied from the stored
        // customer. Address and mobile number come from the inherited builders.
        customerNew.getEmails().add(new EmailDto(view.getEmail()));
        customerNew.getPersonNames().addAll(currentCustomer.getPersonNames());
            customerNew.setGender(currentCustomer.getGender());
        customerNew.setBirthDate(currentCustomer.getBirthDate());

        customerNew.getAddresses().add(buildAddress());
        customerNew.getTelephones().add(buildMobileTelephone());

    }

    @Override
    public void submitRegistration() {
        createAccount();
    }

    @Override
    public String getMobileCountryCode() {
        return ProfileUtils.getPhoneAreaCode(getCustomer());
    }

    @Override
    public boolean isAddressRequired() {
        return false;
    }

    @Override
    protected void linkAviosProfile(ServiceLoadListener callback) {
        // Adapts the service's Unit-typed listener to the caller's ServiceLoadListener, passing
        // failures and the empty success body straight through.
        IxtaBexResponseListener<Unit> ixtaBexResponseListener = new IxtaBexResponseListener<Unit>() {
            @Override
            public void onFailure(@Nullable Unit errorBody, @NonNull ServiceError serviceError) {
                callback.onErrorLoad(serviceError);
            }

            @Override
            public void onSuccess(@Nullable Unit successBody) {
                callback.onLoadDataFinish(successBody);
            }
        };
        final LoyaltyService loyaltyService = new LoyaltyService();
        loyaltyService.linkExistingAerclubProfile(buildLinkExistingProfileJson(), view.getAviosUsername(), view.getMembershipId(), ixtaBexResponseListener);
    }

    @Override
    protected void sendAccountVerificationEmail() {
        // No email is sent here: the pending request on InternetActionManager is marked finished
        // and the view is told that registration succeeded.
        InternetActionManager.getExisting().onRequestFinished();
        view.onRegisterSuccess();
    }

    @Override
    protected boolean isAccountCreationEnabled() {
        return true;
    }

    @Override
    public String getPostalCode() {
        return ProfileUtils.getPostalCode(getCustomer());
    }

    @Override
    public String getAddressLine1() {
        return ProfileUtils.getFirstAddressLine(getCustomer());
    }

    @Override
    public String getAddressLine2() {
        return ProfileUtils.getSecondAddressLine(getCustomer());
    }

    @Override
    public String getCity() {
        return ProfileUtils.getCityName(getCustomer());
    }

    @Override
    public String getCountryAccessCode() {
        return ProfileUtils.getCountryAccessCode(getCustomer());
    }

    @Override
    public String getCountryName() {
        return ProfileUtils.getCountryName(getCustomer());
    }

    @Override
    public String getEmail() {
        Customer customer = getCustomer();
        // Returns the value of the first stored email only; null when there is no customer or no
        // email.
        if (customer != null && customer.getEmails() != null && !customer.getEmails().isEmpty()) {
            return customer.getEmails().get(0).getValue();
        }
        return null;
    }

    @Override
    public String getPhoneNumber() {
        return ProfileUtils.getPhoneNumber(getCustomer());
    }

    @Override
    public String getState() {
        return ProfileUtils.getStateProvince(getCustomer());
    }
}
