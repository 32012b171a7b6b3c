/*
 * Gives the shared verification screen its migration title and description strings, and otherwise
 * relies on ProfileRegisterVerificationFragment for layout, artwork, buttons and screen name.
 */
package com.ixtabex.profile.view.verification;

import com.ixtabex.mobile.R;

public class ProfileMigrateVerificationFragment extends ProfileRegisterVerificationFragment {
    @Override
    protected int getDescriptionResId() {
        return R.string.profile_verification_migrate_desc;
    }

    @Override
    protected int getTitleResId() {
        return R.string.profile_verification_migrate_title;
    }
}
