/*
 * Turns the activation form in its view into one profile-modify request and sends it through the
 * injected LoyaltyService. attachContext must run before activate, because activate does nothing
 * while the context is null, which is also the state after onStop. The service's answer goes
 * through a small listener adapter to ProfileLoadCallback, which only tells the view whether
 * activation succeeded or failed.
 */
package com.ixtabex.signin.presenter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.CustLoyalty;
import com.ixtabex.network.model.Customer;
import com.ixtabex.network.model.PasswordHint;
import com.ixtabex.network.model.Profile;
import com.ixtabex.network.model.ProfileModifyJson;
import com.ixtabex.network.model.ProfilesJson;
import com.ixtabex.network.model.SecurityInfo;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.LoyaltyService;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.profile.utils.ProfileUtils;

import contract.AccountActivateContract;

public class AccountActivatePresenter implements AccountActivateContract.Presenter {

    /**
     * Used only as a started/stopped flag: activate checks it for null and onStop clears it.
     */
    private Context context;

    private AccountActivateContract.AccountActivateView view;

    private final LoyaltyService loyaltyService;

    public AccountActivatePresenter(AccountActivateContract.AccountActivateView view, LoyaltyService loyaltyService) {
        this.view = view;
        this.loyaltyService = loyaltyService;
    }

    @Override
    public void attachContext(Context context) {
        this.context = context;
    }

    @Override
    public void onStop() {
        context = null;
    }

    /**
     * Combines two sources: the postal code of the stored customer's first address, and everything
     * else read from the view at call time (birth date, username, password, two security answers,
     * membership ID). The result holds one new Customer with exactly one loyalty entry.
     */
    public ProfileModifyJson buildActivateRequest() {

        ProfileModifyJson body =
                new ProfileModifyJson();
        body.setProfileModify(new Profile());
        body.getProfileModify().setCustomer(new Customer());

        Customer customer = AccountStorageUtils.getCustomer();
        // The postal code is copied only when a stored customer exists with at least one address;
        // otherwise the address is left untouched and the request is still built.
        if (customer != null && customer.getAddresses() != null && !customer.getAddresses().isEmpty()) {
            ProfileUtils.updateCustomerAddress(body.getProfileModify().getCustomer(), null, null, null, null, null, customer.getAddresses().get(0).getPostalCode(), null);
        }

        body.getProfileModify().getCustomer().setBirthDate(view.getDateOfBirth());

        CustLoyalty custLoyalty = new CustLoyalty();

        SecurityInfo securityInfo = new SecurityInfo();

        securityInfo.setUsername(view.getUsername());
        securityInfo.setPassword(view.getPassword());
        // Each security answer becomes its own PasswordHint with the same "Answer" label, so the
        // list ends with two hints: first answer, then second.
        PasswordHint answer1 = new PasswordHint("Answer", view.getSecurityAnswer1());
        securityInfo.getPasswordHints().add(answer1);
        PasswordHint answer2 = new PasswordHint("Answer", view.getSecurityAnswer2());
        securityInfo.getPasswordHints().add(answer2);

        custLoyalty.setMembershipID(view.getMembershipID());
        custLoyalty.setSecurityInfo(securityInfo);

        // The single loyalty entry is stored under a null key in the customer's loyalty map.
        body.getProfileModify().getCustomer().getCustLoyalties().put(null, custLoyalty);

        return body;
    }

    @Override
    public void activate() {
        if (context == null) {
            return;
        }
        // A null message means the form passed validation; any other value is shown to the user
        // and no request is made.
        final String errorMsg = view.validate();

        if (errorMsg == null) {
            final ProfileLoadCallback callback = new ProfileLoadCallback(view);
            IxtaBexResponseListener<ProfilesJson> ixtaBexResponseListener = new IxtaBexResponseListener<ProfilesJson>() {
                @Override
                public void onFailure(@Nullable ProfilesJson errorBody, @NonNull ServiceError serviceError) {
                    callback.onErrorLoad(serviceError);
                }

                @Override
                public void onSuccess(@Nullable ProfilesJson successBody) {
                    callback.onLoadDataFinish(successBody);
                }
            };

            loyaltyService.activateAerClubAccount(buildActivateRequest(), ixtaBexResponseListener);

        } else {
            view.showMessage(errorMsg, -1);
        }
    }

    /**
     * Static nested class, so it holds a reference to the view only, not to the presenter. The
     * response body is ignored, and only success or failure reaches the view.
     */
    public static class ProfileLoadCallback implements ServiceLoadListener<ProfilesJson> {

        private final AccountActivateContract.AccountActivateView view;

        public ProfileLoadCallback(AccountActivateContract.AccountActivateView view) {
            this.view = view;
        }

        @Override
        public void onLoadDataFinish(ProfilesJson successBody) {
            view.onMigrateSuccess();
        }

        @Override
        public void onErrorLoad(ServiceError errorMsg) {
            view.onMigrateFailure();
        }

    }
}
