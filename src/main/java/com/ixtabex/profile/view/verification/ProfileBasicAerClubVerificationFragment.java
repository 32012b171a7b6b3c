/*
 * Supplies only the title and description strings for this verification screen; banner colour,
 * image, logo, mail icon, screen name and buttons keep the ProfileRegisterVerificationFragment
 * defaults.
 */
package com.ixtabex.profile.view.verification;

import com.ixtabex.mobile.R;

public class ProfileBasicAerClubVerificationFragment extends ProfileRegisterVerificationFragment {
    @Override
    protected int getDescriptionResId() {
        return R.string.profile_verification_basic_aerclub_desc;
    }

    @Override
    protected int getTitleResId() {
        return R.string.profile_verification_basic_aerclub_title;
    }
}
