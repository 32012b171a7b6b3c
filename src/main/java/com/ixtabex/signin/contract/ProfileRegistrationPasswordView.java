package com.ixtabex.signin.contract;

import com.ixtabex.core.contract.BaseContract;
import com.ixtabex.network.model.ProfileInfo;

/**
 * Sign-up password screen as seen by its presenter.
 */
public interface ProfileRegistrationPasswordView extends BaseContract.BaseView {

    /**
     * The profile built by the previous sign-up steps, or null.
     */
    ProfileInfo getProfileJson();

    String getEmail();

    String getPassword();

    boolean isOfferReceiving();

    /**
     * Null when the form may be submitted, otherwise the message to show.
     */
    String validate();

    void showErrorEmailInUse(boolean isAerClubMembershipMigrate);

    void onResisterComplete();
}
