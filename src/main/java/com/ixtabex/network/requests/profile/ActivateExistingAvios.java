/*
 * Calls activateAerClubExisting on ProfileAdapter for a ProfilesJson, sending the Avios account,
 * then its password, then the ProfileModifyJson serialized by JsonUtils.
 */
package com.ixtabex.network.requests.profile;

import com.ixtabex.network.model.ProfileModifyJson;
import com.ixtabex.network.model.ProfilesJson;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

/**
 * Activates Avios account
 */
public class ActivateExistingAvios extends BaseRequest<ProfilesJson> {

	public ActivateExistingAvios(ProfileModifyJson profileModifyJson, String aviosAccount, String aviosPassword) {
		super("ProfileAdapter", "activateAerClubExisting", ProfilesJson.class, aviosAccount, aviosPassword, JsonUtils.toJson(profileModifyJson));
	}
}
