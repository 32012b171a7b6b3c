package com.ixtabex.profile.presenter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.data.remote.ancillary.executor.RequestExecutor;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.CustLoyalty;
import com.ixtabex.network.model.Customer;
import com.ixtabex.network.model.Profile;
import com.ixtabex.network.model.ProfileModifyJson;
import com.ixtabex.network.model.SecurityInfo;
import com.ixtabex.network.model.profile.ProfileResponse;
import com.ixtabex.network.requests.profile.ProfileChangePasswordWithAuthRequest;
import com.ixtabex.profile.contract.ProfilePasswordPresenter;
import com.ixtabex.profile.contract.ProfilePasswordView;

/**
 * Sets a new password from a reset-password link: the token of the link authorises the change,
 * so no current password is sent.
 */
public class ReauthPasswordChangePresenter implements ProfilePasswordPresenter {

    private final ProfilePasswordView view;

    private Context context;

    public ReauthPasswordChangePresenter(ProfilePasswordView view) {
        this.view = view;
    }

    @Override
    public void onStart(Context context) {
        this.context = context;
    }

    /**
     * Clearing the context makes later changePassword() calls return without doing anything.
     */
    @Override
    public void onStop() {
        context = null;
    }

    /**
     * Only the new password is sent; the loyalty entry is stored under a null key, the same as
     * the other loyalty requests.
     */
    private ProfileModifyJson buildChangePasswordRequest() {
        ProfileModifyJson body = new ProfileModifyJson(new Profile());
        body.getProfileModify().setCustomer(new Customer());

        SecurityInfo securityInfo = new SecurityInfo();
        securityInfo.setPassword(view.getNewPassword());
        securityInfo.setPasswordHints(null);

        CustLoyalty custLoyalty = new CustLoyalty();
        custLoyalty.setSecurityInfo(securityInfo);
        body.getProfileModify().getCustomer().getCustLoyalties().put(null, custLoyalty);
        return body;
    }

    @Override
    public void changePassword() {
        // No-op when the presenter has been stopped or never started.
        if (context == null) {
            return;
        }
        InternetActionManager.getExisting().executeWithListener(
                new RequestExecutor<>(context, new ProfileChangePasswordWithAuthRequest(
                        buildChangePasswordRequest(), view.getToken())),
                new ServiceLoadListener<ProfileResponse>() {
                    @Override
                    public void onLoadDataFinish(@Nullable ProfileResponse response) {
                        view.onPasswordChanged();
                    }

                    @Override
                    public void onErrorLoad(@Nullable ServiceError error) {
                        view.onPasswordChangeFailed();
                    }
                });
    }
}
