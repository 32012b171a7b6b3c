package com.ixtabex.signin.contract;

import com.ixtabex.core.contract.BaseContract;
import com.ixtabex.network.model.ProfilesJson;

/**
 * Sign-in screen as seen by its presenter: the typed credentials and the success callback.
 */
public interface SignInView extends BaseContract.BaseView {

    String getUsername();

    String getPassword();

    /**
     * False once the screen has no context, so late answers are dropped.
     */
    boolean isActive();

    void onSignInSuccess(ProfilesJson profileResponse);
}
