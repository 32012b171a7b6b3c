/*
 * Serializes a ProfileModifyJson with the one-argument JsonUtils.toJson and sends that string to
 * activateAerClubAccount on ProfileAdapter, reading the reply as ProfilesJson.
 */
package com.ixtabex.network.requests.profile;

import com.ixtabex.network.model.ProfileModifyJson;
import com.ixtabex.network.model.ProfilesJson;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

/**
 * Activates Avios account
 */
public class ActivateAviosRequest extends BaseRequest<ProfilesJson> {

	public ActivateAviosRequest(ProfileModifyJson profileModifyJson) {
		super("ProfileAdapter", "activateAerClubAccount", ProfilesJson.class, JsonUtils.toJson(profileModifyJson));
	}
}
