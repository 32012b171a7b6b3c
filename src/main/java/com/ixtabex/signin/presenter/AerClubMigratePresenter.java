/*
 * Migrates an account in two network steps run by InternetActionManager. First it looks up an
 * account with the view's username and password. It then activates the existing account using the
 * username and membership ID from that lookup's response. migrate starts only when the view
 * reports all fields valid, and the RetryPolicy picks each next call from the step index and
 * previous response. Errors end in onMigrateFailure on the view.
 */
package com.ixtabex.signin.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ixtabex.checkin.view.ProfileInfoHelper;
import com.ixtabex.core.network.base.BaseServiceCall;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.network.base.ServiceCall;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.CustLoyalty;
import com.ixtabex.network.model.Customer;
import com.ixtabex.network.model.Profile;
import com.ixtabex.network.model.ProfileInfo;
import com.ixtabex.network.model.ProfileModifyJson;
import com.ixtabex.network.model.ProfileReadRequest;
import com.ixtabex.network.model.ProfilesJson;
import com.ixtabex.network.model.ReadRequests;
import com.ixtabex.network.model.ReadRequestsJson;
import com.ixtabex.network.model.SecurityInfo;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.LoyaltyService;
import com.ixtabex.network.requests.profile.CommonPref;
import com.ixtabex.network.requests.profile.ContactPref;
import com.ixtabex.network.requests.profile.PrefCollection;
import com.ixtabex.network.requests.profile.PrefCollections;

import contract.AerClubMigrateContract;

public class AerClubMigratePresenter implements AerClubMigrateContract.Presenter {

    private final AerClubMigrateContract.AerClubMigrateView view;

    private Context context;

    public AerClubMigratePresenter(AerClubMigrateContract.AerClubMigrateView aerClubMigrateView) {
        this.view = aerClubMigrateView;
    }

    @Override
    public void attachContext(Context context) {
        this.context = context;
    }

    @Override
    public void onStop() {

    }

    /**
     * Builds a read request holding one profile read with one Customer. Its only loyalty entry,
     * stored under a null key, carries the view's username and password. Password hints are set to
     * null, so no hints are sent with the lookup.
     */
    private ReadRequestsJson buildReadRequest() {
        ReadRequestsJson readRequestsJson = new ReadRequestsJson();
        ReadRequests readRequests = new ReadRequests();
        readRequestsJson.setReadRequests(readRequests);

        ProfileReadRequest profile = new ProfileReadRequest();
        readRequests.getProfileReadRequests().add(profile);
        Customer customer = new Customer();

        profile.setCustomer(customer);
        CustLoyalty custLoyalty = new CustLoyalty();
        SecurityInfo securityInfo = new SecurityInfo();
        securityInfo.setUsername(view.getUserName());
        securityInfo.setPassword(view.getPassword());

        securityInfo.setPasswordHints(null);
        custLoyalty.setSecurityInfo(securityInfo);
        customer.getCustLoyalties().put(null, custLoyalty);
        return readRequestsJson;
    }

    @Override
    public void onForgotPassword() {
        view.onForgotPasswordAction();
    }

    @Override
    public void onForgotUsername() {
        view.onForgotUsernameAction();
    }

    @Override
    public void migrate() {
        if (!view.isAllFieldsValid()) {
            return;
        }


        // The calls in the chain are produced by the policy's onSuccess below, whose case -1
        // builds the first request.
        InternetActionManager.getExisting().execute(null, new InternetActionManager.RetryPolicy() {
            @Override
            public ServiceCall onSuccess(int i, Object lastResponse) {
                // i selects the step: -1 builds the lookup, 0 handles the lookup's response and
                // builds the activation, 1 reports success, and any other value reports failure. A
                // case that returns null builds no further call.
                switch (i) {
                    case -1:
                        // Step 1: Find aviosAccount
                        return new BaseServiceCall<ProfilesJson>() {
                            @Override
                            public void performRequest(@NonNull IxtaBexResponseListener<ProfilesJson> ixtaBexResponseListener) {
                                // A new LoyaltyService is created inside each call rather than
                                // injected, so this presenter cannot be handed a different service
                                // from outside.
                                LoyaltyService loyaltyService = new LoyaltyService();
                                loyaltyService.findAviosAccount(buildReadRequest(), ixtaBexResponseListener);
                            }
                        };

                    case 0:
                        // Step 2: Activate the existing AerClub account with the found account's data
                        ProfileInfo profileInfo = ProfileInfoHelper.getProfileInfo((ProfilesJson) lastResponse, 0);
                        Customer customer = profileInfo.getProfile().getCustomer();
                       final String userName = customer.getCustLoyalty().getSecurityInfo().getUsername();
                        final String aerClubNumbner = customer.getCustLoyalty().getMembershipID();

                        // The activation body carries no customer, only one preference collection
                        // with one common preference holding one empty contact preference. The
                        // account is identified instead by userName and aerClubNumbner, which are
                        // passed alongside the body.
                        final ProfileModifyJson
                                body = new ProfileModifyJson();
                        PrefCollections prefCollections = new PrefCollections();
                        body.setProfileModify(new Profile());
                        body.getProfileModify().setCustomer(null);
                        body.getProfileModify().setPrefCollections(prefCollections);
                        prefCollections.getPrefCollections().add(new PrefCollection());
                        prefCollections.getPrefCollections().get(0).getCommonPrefs().add(new CommonPref());
                        prefCollections.getPrefCollections().get(0).getCommonPrefs().get(0).getContactPrefs().add(new ContactPref());

                        return new BaseServiceCall<ProfilesJson>() {
                            @Override
                            public void performRequest(@NonNull IxtaBexResponseListener<ProfilesJson> ixtaBexResponseListener) {
                                new LoyaltyService().activateAerClubExisting(body, userName, aerClubNumbner, ixtaBexResponseListener);
                            }
                        };

                    case 1:
                        // Step 3: Migration finished
                        view.onMigrateSuccess();
                        return null;
                    default:
                        view.onMigrateFailure();
                        return null;
                }
            }

            @Override
            public ServiceCall onError(int i, ServiceError serviceError) {
                view.onMigrateFailure();
                return null;
            }
        });
    }
}
