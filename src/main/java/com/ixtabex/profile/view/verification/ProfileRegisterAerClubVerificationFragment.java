/*
 * Sets the title and description strings of the shared verification screen and, unlike the base
 * default, shows the mail icon to the left of the title.
 */
package com.ixtabex.profile.view.verification;

import com.ixtabex.mobile.R;

public class ProfileRegisterAerClubVerificationFragment extends ProfileRegisterVerificationFragment {

    @Override
    protected int getDescriptionResId() {
        return R.string.profile_verification_aerclub_desc;
    }

    @Override
    protected int getTitleResId() {
        return R.string.profile_verification_aerclub_title;
    }

    @Override
    protected boolean isMailIconVisible() {
        return true;
    }
}
