package com.ixtabex.signin;

import com.ixtabex.core.utils.SignInDestination;

/**
 * The events of the sign-in and registration flow that screens send to {@link SignInActivity}: a
 * choice the user made or a step that finished. The flow matches events by the constant's name.
 */
public enum SignInOption implements SignInDestination {
    SIGN_IN,
    SIGNED_IN,
    CREATE_NEW_ACCOUNT,
    SIGN_UP_CONTINUE,
    SIGN_UP_WITH_AERCLUB_CONTINUE,
    PASSWORD_CONTINUE,
    PASSWORD_AVIOS_LINKED_CONTINUE,
    VALIDATE_BIRTHDATE,
    AGE_RESTRICTION_FAILED,
    FORGOT_PASSWORD,
    RETRIEVE_USERNAME,
    RESET_PASSWORD_CHANGED,
    CHANGE_PASSWORD_CHANGED,
    AVIOS_FORGOT_PASSWORD_EVENT,
    AVIOS_FORGOT_USERNAME_EVENT,
    LINK_AVIOS_ACCOUNT,
    DONT_LINK_AVIOS_ACCOUNT,
    MIGRATE_SUCCESS,
    TERMS_AND_CONDITIONS,
    AER_CLUB_TERMS_AND_CONDITIONS,
    PRIVACY_POLICY,
    PRIVACY_STATEMENT,
    CONTACT_US,
    DONE
}
