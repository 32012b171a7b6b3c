/*
 * Validates the personal details entered in a view and signals when they pass, which needs the
 * context set by attachContext and cleared by onStop.
 */
package com.ixtabex.signin.presenter;

import android.content.Context;
import android.text.TextUtils;

import contract.PersonDetailsContract;

public class ProfileRegisterPresenterImpl implements PersonDetailsContract.ProfileRegisterPresenterContract {

    protected Context context;
    protected PersonDetailsContract.PersonDetailsView view;

    public ProfileRegisterPresenterImpl(PersonDetailsContract.PersonDetailsView profileRegisterView) {
        this.view = profileRegisterView;
    }

    @Override
    public boolean isValidationEnabled() {
        return true;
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
     * A pass needs a context, an error that is exactly null and a true checkBirthDate. A non-empty
     * error is shown even when stopped. An empty string does neither: it is not null, and
     * TextUtils.isEmpty hides it.
     */
    @Override
    public void submit() {
        String error = view.validate();
        if (context != null && error == null) {
            if (view.checkBirthDate()) {
                view.onValidationPassed();
            }
        }

        if (!TextUtils.isEmpty(error)) {
            view.showMessage(error, -1);
        }
    }

    /**
     * These getters return null; the values stay in the view.
     */
    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getFirstName() {
        return null;
    }

    @Override
    public String getLastName() {
        return null;
    }

    @Override
    public String getGender() {
        return null;
    }

    @Override
    public String getBirthDate() {
        return null;
    }

}
