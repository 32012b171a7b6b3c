/*
 * Returns the profile info at the given index from the profiles response, reaching through
 * profiles to the profile info list; an index outside that list makes get throw.
 */
package com.ixtabex.checkin.view;

import com.ixtabex.network.model.ProfileInfo;
import com.ixtabex.network.model.ProfilesJson;

public final class ProfileInfoHelper {

    public static ProfileInfo getProfileInfo(ProfilesJson profilesJson, int index) {
        return profilesJson.getProfiles().getProfileInfos().get(index);
    }
}
