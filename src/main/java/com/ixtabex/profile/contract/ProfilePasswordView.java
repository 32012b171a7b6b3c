package com.ixtabex.profile.contract;

import com.ixtabex.core.contract.BaseContract;

/**
 * Change-password screen as seen by its presenter.
 */
public interface ProfilePasswordView extends BaseContract.BaseView {

    String getCurrentPassword();

    String getNewPassword();

    /**
     * The token of a reset-password link, or null when the current password is asked for.
     */
    String getToken();

    void onPasswordChanged();

    void onPasswordChangeFailed();
}
