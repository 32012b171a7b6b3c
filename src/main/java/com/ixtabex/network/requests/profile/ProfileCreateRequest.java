/*
 * Serializes a ProfileInfo with the three-argument JsonUtils.toJson, both flags true, and sends it
 * as the only argument of profileCreate on ProfileAdapter, expecting a ProfileResponse.
 */
package com.ixtabex.network.requests.profile;

import com.ixtabex.network.model.ProfileInfo;
import com.ixtabex.network.model.profile.ProfileResponse;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

/**
 * Create regiser for non AerClub user.
 */
public class ProfileCreateRequest extends BaseRequest<ProfileResponse> {

	public ProfileCreateRequest(ProfileInfo profileInfo) {
		super("ProfileAdapter", "profileCreate", ProfileResponse.class, JsonUtils.toJson(profileInfo, true, true));
	}
}
