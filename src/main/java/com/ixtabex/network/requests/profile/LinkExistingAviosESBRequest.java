/*
 * Calls linkExistingAerClubProfile on ProfileAdapter, sending aerclub number, password and then
 * the ProfileModifyJson serialized with the one-argument JsonUtils.toJson, unlike the
 * linkNewAerclubProfile request, which passes true.
 */
package com.ixtabex.network.requests.profile;

import com.ixtabex.network.model.ProfileModifyJson;
import com.ixtabex.network.model.ProfilesJson;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

/**
 * Activates existing avios
 */
public class LinkExistingAviosESBRequest extends BaseRequest<ProfilesJson> {

	public LinkExistingAviosESBRequest(ProfileModifyJson profileModifyJson, String aerclubNumber, String aerclubPassword) {
		super("ProfileAdapter", "linkExistingAerClubProfile", ProfilesJson.class, aerclubNumber, aerclubPassword, JsonUtils.toJson(profileModifyJson));
	}
}
