package com.ixtabex.signin.contract;

import android.app.Activity;

/**
 * Sign-in presenter: signs the user in and verifies the account of an email link token.
 */
public interface SignInPresenter {

    void attachView(Activity activity);

    void onStop();

    void onLoginClicked();

    void handleBundleToken(String bundleToken);
}
