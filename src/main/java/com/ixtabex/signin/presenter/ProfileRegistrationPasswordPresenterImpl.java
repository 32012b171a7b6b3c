package com.ixtabex.signin.presenter;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.model.OptInStatus;
import com.ixtabex.data.remote.dto.EmailDto;
import com.ixtabex.mobile.R;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.CustLoyalty;
import com.ixtabex.network.model.Customer;
import com.ixtabex.network.model.Profile;
import com.ixtabex.network.model.ProfileInfo;
import com.ixtabex.network.model.SecurityInfo;
import com.ixtabex.network.model.profile.ProfileResponse;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.LoyaltyService;
import com.ixtabex.network.requests.profile.CommonPref;
import com.ixtabex.network.requests.profile.ContactPref;
import com.ixtabex.network.requests.profile.PrefCollection;
import com.ixtabex.network.requests.profile.PrefCollections;
import com.ixtabex.signin.contract.ProfileRegistrationPasswordPresenter;
import com.ixtabex.signin.contract.ProfileRegistrationPasswordView;

/**
 * Creates the basic profile from the details of the earlier sign-up steps and the email and
 * password of this one.
 */
public class ProfileRegistrationPasswordPresenterImpl implements ProfileRegistrationPasswordPresenter {

    private final ProfileRegistrationPasswordView view;
    private Activity activity;

    public ProfileRegistrationPasswordPresenterImpl(ProfileRegistrationPasswordView view) {
        this.view = view;
    }

    @Override
    public void attachView(Activity activity) {
        this.activity = activity;
    }

    /**
     * Nothing is sent while the form is invalid; the view's message is shown instead.
     */
    @Override
    public void onContinueClicked() {
        String error = view.validate();
        if (error != null) {
            view.showMessage(error, -1);
            return;
        }

        new LoyaltyService().profileCreate(buildProfileInfo(), buildLoyalty(),
                new IxtaBexResponseListener<ProfileResponse>() {
                    @Override
                    public void onSuccess(@Nullable ProfileResponse response) {
                        view.onResisterComplete();
                    }

                    @Override
                    public void onFailure(@Nullable ProfileResponse response, @NonNull ServiceError error) {
                        // Status 1002 with one of the "already registered" titles means the email
                        // belongs to an existing basic or AerClub account.
                        if (activity != null && error.getStatusCode() == 1002
                                && activity.getString(R.string.profile_create_email_already_registered_aerclub).equalsIgnoreCase(error.getTitle())) {
                            view.showErrorEmailInUse(true);
                        } else if (activity != null && error.getStatusCode() == 1002
                                && activity.getString(R.string.profile_create_email_already_registered_basic).equalsIgnoreCase(error.getTitle())) {
                            view.showErrorEmailInUse(false);
                        } else {
                            view.showMessage(R.string.general_error_text, -1);
                        }
                    }
                });
    }

    /**
     * Starts from the profile handed over by the previous step, or an empty one, and adds the
     * email and the offers choice.
     */
    private ProfileInfo buildProfileInfo() {
        ProfileInfo profileInfo = view.getProfileJson();
        if (profileInfo == null) {
            profileInfo = new ProfileInfo();
        }
        if (profileInfo.getProfile() == null) {
            profileInfo.setProfile(new Profile());
        }
        Profile profile = profileInfo.getProfile();
        if (profile.getCustomer() == null) {
            profile.setCustomer(new Customer());
        }
        profile.getCustomer().getEmails().add(new EmailDto(view.getEmail()));

        profile.setOptInStatus(view.isOfferReceiving() ? OptInStatus.OptedIn : OptInStatus.OptedOut);
        if (view.isOfferReceiving()) {
            PrefCollections prefCollections = new PrefCollections();
            PrefCollection prefCollection = new PrefCollection();
            prefCollection.getCommonPrefs().add(new CommonPref());
            prefCollection.getCommonPrefs().get(0).getContactPrefs().add(new ContactPref());
            prefCollections.getPrefCollections().add(prefCollection);
            profile.setPrefCollections(prefCollections);
        }
        return profileInfo;
    }

    /**
     * The email is the username of the new account.
     */
    private CustLoyalty buildLoyalty() {
        CustLoyalty loyalty = new CustLoyalty();
        SecurityInfo securityInfo = new SecurityInfo();
        securityInfo.setUsername(view.getEmail());
        securityInfo.setPassword(view.getPassword());
        securityInfo.setPasswordHints(null);
        loyalty.setSecurityInfo(securityInfo);
        return loyalty;
    }
}
