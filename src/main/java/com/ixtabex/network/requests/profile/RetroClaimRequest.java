/*
 * Calls createAerClubRetroClaim on ProfileAdapter for a ProfilesJson, sending the aerclub number
 * first and the ProfileModifyJson second, serialized by the one-argument JsonUtils.toJson.
 */
package com.ixtabex.network.requests.profile;

import com.ixtabex.network.model.ProfileModifyJson;
import com.ixtabex.network.model.ProfilesJson;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

public class RetroClaimRequest extends BaseRequest<ProfilesJson> {

	public RetroClaimRequest(String aerclubNumber, ProfileModifyJson profileModifyJson) {
		super("ProfileAdapter", "createAerClubRetroClaim", ProfilesJson.class, aerclubNumber, JsonUtils.toJson(profileModifyJson));
	}
}
