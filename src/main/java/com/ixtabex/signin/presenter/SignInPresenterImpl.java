package com.ixtabex.signin.presenter;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.auth0.android.Auth0Exception;
import com.ixtabex.auth0.AuthHelper;
import com.ixtabex.mobile.R;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.ProfilesJson;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.LoyaltyService;
import com.ixtabex.signin.contract.SignInPresenter;
import com.ixtabex.signin.contract.SignInView;

import kotlin.Unit;

/**
 * Signs the user in through AuthHelper and verifies the account of an email link token.
 */
public class SignInPresenterImpl implements SignInPresenter {

    private final SignInView view;
    /**
     * Set in attachView (the screen's onStart) and cleared in onStop.
     */
    private Activity activity;

    public SignInPresenterImpl(SignInView view) {
        this.view = view;
    }

    @Override
    public void attachView(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStop() {
        activity = null;
    }

    @Override
    public void onLoginClicked() {
        if (activity == null) {
            return;
        }
        AuthHelper.login(activity, view.getUsername(), view.getPassword(), new AuthHelper.ProfileListener() {
            @Override
            public void onSuccess(@Nullable ProfilesJson json) {
                if (view.isActive() && json != null) {
                    view.onSignInSuccess(json);
                }
            }

            @Override
            public void onFailure(@NonNull Auth0Exception error) {
                if (view.isActive()) {
                    view.showMessage(R.string.general_error_text, -1);
                }
            }
        });
    }

    /**
     * The token of a verification link activates the account; an expired link (status 309) is
     * reported, other failures are silent.
     */
    @Override
    public void handleBundleToken(String bundleToken) {
        new LoyaltyService().verifyAccount(bundleToken, new IxtaBexResponseListener<Unit>() {
            @Override
            public void onSuccess(@Nullable Unit unit) {
                if (view.isActive()) {
                    view.showMessage(R.string.msg_account_activate, -1);
                }
            }

            @Override
            public void onFailure(@Nullable Unit unit, @NonNull ServiceError error) {
                if (view.isActive() && error.getStatusCode() == 309) {
                    view.showMessage(R.string.msg_registration_expired, -1);
                }
            }
        });
    }
}
