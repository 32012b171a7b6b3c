package com.ixtabex.signin;

import com.ixtabex.core.utils.NamedEnum;

/**
 * The screens (states) of the sign-in and registration flow in {@link SignInActivity}.
 */
public enum SignInStep implements NamedEnum {
    SIGN_IN,
    SIGN_IN_IN_FLOW,
    SIGNED_IN,
    SIGN_UP,
    SIGN_UP_PASSWORD,
    SIGN_UP_AERCLUB_PASSWORD,
    VERIFICATION,
    FORGOT_PASSWORD,
    RETRIEVE_USERNAME,
    CHANGE_PASSWORD,
    LINK_AVIOS_ACCOUNT,
    TERMS_AND_CONDITIONS,
    AER_CLUB_TERMS,
    PRIVACY_POLICY,
    PRIVACY_STATEMENT,
    CONTACT_US,
    DONE
}
