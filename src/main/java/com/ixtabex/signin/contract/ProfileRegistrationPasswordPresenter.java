package com.ixtabex.signin.contract;

import android.app.Activity;

/**
 * Sign-up password presenter: creates the profile from the form.
 */
public interface ProfileRegistrationPasswordPresenter {

    void attachView(Activity activity);

    void onContinueClicked();
}
