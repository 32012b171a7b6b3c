/*
 * Serializes the ProfileModifyJson with JsonUtils.toJson and the flag true and sends it as the
 * only argument of profileModify on ProfileAdapter, expecting a ProfileResponse.
 */
package com.ixtabex.network.requests.profile;

import com.ixtabex.network.model.ProfileModifyJson;
import com.ixtabex.network.model.profile.ProfileResponse;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

/**
 * Modify user profile data.
 */
public class UpdateProfileRequest extends BaseRequest<ProfileResponse> {

	public UpdateProfileRequest(ProfileModifyJson profileModifyJson) {
		super("ProfileAdapter", "profileModify", ProfileResponse.class, JsonUtils.toJson(profileModifyJson, true));
	}
}
