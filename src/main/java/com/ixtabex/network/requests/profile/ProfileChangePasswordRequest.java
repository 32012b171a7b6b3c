/*
 * Calls profileModifyPassword on ProfileAdapter for a ProfileResponse, with the
 * externalProfileToken as the first argument and the ProfileModifyJson, serialized by
 * JsonUtils.toJson with the flag true, as the second.
 */
package com.ixtabex.network.requests.profile;

import com.ixtabex.network.model.ProfileModifyJson;
import com.ixtabex.network.model.profile.ProfileResponse;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

/**
 * Change password of logged in user with externalProfileToken and new password
 */
public class ProfileChangePasswordRequest extends BaseRequest<ProfileResponse> {

	public ProfileChangePasswordRequest(String externalProfileToken, ProfileModifyJson profileModifyJson) {
		super("ProfileAdapter", "profileModifyPassword", ProfileResponse.class, externalProfileToken, JsonUtils.toJson(profileModifyJson, true));
	}
}
