package com.ixtabex.profile.utils;

import static com.ixtabex.core.model.FrequentFlyerProgram.AER_CLUB;

import androidx.annotation.Nullable;

import com.ixtabex.checkin.view.ProfileInfoHelper;
import com.ixtabex.network.model.Customer;
import com.ixtabex.network.model.ProfileInfo;
import com.ixtabex.network.model.ProfilesJson;

/**
 * AerClub membership checks used by the sign-in flow, on top of the tier and copy helpers of
 * ProfileUtils.
 */
public final class AerClubMembership {

    private AerClubMembership() {
    }

    /**
     * The tier of the profile's customer; BASIC when there is no customer.
     */
    public static ProfileUtils.AerClubTier getMembershipType(@Nullable ProfileInfo profileInfo) {
        return ProfileUtils.getAerClubTierFromProfile(profileInfo);
    }

    /**
     * True when the stored customer is a registered AerClub member.
     */
    public static boolean isMember() {
        return ProfileUtils.isAerClubRegistered();
    }

    /**
     * True when the first profile's customer holds an AerClub loyalty entry.
     */
    public static boolean isAerClubMember(@Nullable ProfilesJson profilesJson) {
        if (!ProfileUtils.hasCustomerInFirstProfile(profilesJson)) {
            return false;
        }
        Customer customer = ProfileInfoHelper.getProfileInfo(profilesJson, 0).getProfile().getCustomer();
        return customer.getCustLoyalties() != null && customer.getCustLoyalties().get(AER_CLUB) != null;
    }

    /**
     * A profile with a customer that is not yet a registered AerClub member can be migrated.
     */
    public static boolean isMigrationAvailable(@Nullable ProfileInfo profileInfo) {
        return ProfileUtils.hasCustomer(profileInfo)
                && ProfileUtils.isNotAerClubRegistered(profileInfo.getProfile().getCustomer());
    }

    /**
     * Copy of the profile without the customer's TPA extensions; null when there is no customer.
     */
    @Nullable
    public static ProfileInfo removeTpaExtensions(@Nullable ProfileInfo profileInfo) {
        return profileInfo == null ? null : ProfileUtils.copyProfileInfo(profileInfo);
    }
}
