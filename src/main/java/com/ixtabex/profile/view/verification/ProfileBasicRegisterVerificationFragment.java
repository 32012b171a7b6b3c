/*
 * Configures the shared verification screen with a teal banner background, its own banner image,
 * negative logo, title and description, and turns on the mail icon beside the title. Each
 * protected hook returns a resource id that ProfileRegisterVerificationFragment.onCreateView
 * applies when it builds the view. The public getScreenName returns a string id that replaces the
 * base class's screen name.
 */
package com.ixtabex.profile.view.verification;

import com.ixtabex.mobile.R;

public class ProfileBasicRegisterVerificationFragment extends ProfileRegisterVerificationFragment {
    @Override
    protected int getBkgColorResId() {
        return R.color.palette_teal;
    }

    @Override
    protected int getDescriptionResId() {
        return R.string.profile_verification_basic_desc;
    }

    @Override
    protected int getImageResId() {
        return R.drawable.ixtabex_visual;
    }

    @Override
    protected int getLogoResId() {
        return R.drawable.ic_rebranding_ixtabex_logo_negative;
    }

    @Override
    public int getScreenName() {
        return R.string.SignUpForm_ProfileCreated;
    }

    @Override
    protected int getTitleResId() {
        return R.string.profile_verification_basic_title;
    }

    @Override
    protected boolean isMailIconVisible() {
        return true;
    }
}
