package com.ixtabex.profile.contract;

import android.content.Context;

/**
 * Change-password presenter; the screen attaches it in onStart and detaches it in onStop.
 */
public interface ProfilePasswordPresenter {

    void onStart(Context context);

    void onStop();

    void changePassword();
}
