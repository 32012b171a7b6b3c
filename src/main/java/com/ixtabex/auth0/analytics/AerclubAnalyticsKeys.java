/*
 * Holds twelve string keys as private constants. Nine share the aerclub_ prefix and cover user,
 * frequent flier, tier, balance, credit and profile values. The last three begin with locale_ and
 * cover language, country and origin. Because every field is private, only code inside this class
 * can read them.
 */
package com.ixtabex.auth0.analytics;

import androidx.annotation.NonNull;

public final class AerclubAnalyticsKeys {

    @NonNull
    private static final String userIdKey = "aerclub_user_id";
    @NonNull
    private static final String ffProgramKey = "aerclub_ff_program";
    @NonNull
    private static final String ffIdKey = "aerclub_ff_id";
    @NonNull
    private static final String remarkKey = "aerclub_remark";
    @NonNull
    private static final String tierKey = "aerclub_tier";
    @NonNull
    private static final String balanceKey = "aerclub_balance";
    @NonNull
    private static final String tierCreditsKey = "aerclub_tier_credits";
    @NonNull
    private static final String creditsToNextTierKey = "aerclub_crd_to_nxt_tier";
    @NonNull
    private static final String profileTypeKey = "aerclub_profile_type";
    @NonNull
    private static final String localeLanguageKey = "locale_language";
    @NonNull
    private static final String localeCountryKey = "locale_country";
    @NonNull
    private static final String localeOriginKey = "locale_origin";
}
