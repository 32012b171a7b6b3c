/*
 * Overrides only the title and description strings of ProfileRegisterVerificationFragment, so this
 * screen keeps the base layout, buttons, banner artwork, dark background, screen name and hidden
 * mail icon.
 */
package com.ixtabex.profile.view.verification;

import com.ixtabex.mobile.R;

public class ProfileBasicLinkedAviosVerificationFragment extends ProfileRegisterVerificationFragment {
    @Override
    protected int getDescriptionResId() {
        return R.string.profile_verification_basic_linked_avios_desc;
    }

    @Override
    protected int getTitleResId() {
        return R.string.profile_verification_basic_linked_avios_title;
    }
}
